/*
 * Activity that lets the user pick how often data is refreshed, from four fixed radio buttons.
 * initViews injects the presenter, binds the views and attaches this view. initData then sets the
 * title and has the presenter check the button that matches the stored interval. A click on any
 * frequency button saves it at once through the presenter, which closes the screen, so there is no
 * separate confirm step. Cancel just finishes.
 */
package com.core.imosys.ui.dialog.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import javax.inject.Inject;

public class UpdateDialog extends BaseActivity implements UpdateView {
    @BindView(R.id.dilog_title) TextView dilogTitle;
    @BindView(R.id.scrollview) LinearLayout scrollview;
    @Inject UpdatePresenter<UpdateView> presenter;
    @BindView(R.id.rd_30) RadioButton rd30;
    @BindView(R.id.rd_1h) RadioButton rd1h;
    @BindView(R.id.rd_2h) RadioButton rd2h;
    @BindView(R.id.rd_3h) RadioButton rd3h;
    @BindView(R.id.radio_group) RadioGroup radioGroup;

    @Override protected void initData() {
        dilogTitle.setText(R.string.update_frequency_title);
        // Must run after initViews, since the presenter reads the radio buttons through the
        // getters below.
        presenter.loadCurrentFrequency(this);
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_update_frequency;
    }

    @Override public void initViews() {
        getAppComponent().injectUpdateDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override protected void initListeners() {

    }

    @Override protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override public void showTemplateAd(UnifiedNativeAd nativeContentAd) {

    }

    @Override public void closeScreen() {
        finish();
    }

    // Frequencies are in minutes
    @OnClick public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            case R.id.rd_30:
                // Each case passes the minute count that loadCurrentFrequency compares against.
                // For example, rd_1h sends 60, and a stored 60 re-checks rd_1h the next time the
                // dialog opens.
                presenter.setFrequency(30);
                break;
            case R.id.rd_1h:
                presenter.setFrequency(60);
                break;
            case R.id.rd_2h:
                presenter.setFrequency(120);
                break;
            case R.id.rd_3h:
                presenter.setFrequency(180);
                break;
        }
    }

    /**
     * These getters let the presenter read the buttons' ids and the group without holding the
     * views itself.
     */
    @Override public RadioButton getRd30() {
        return rd30;
    }

    @Override public RadioButton getRd1h() {
        return rd1h;
    }

    @Override public RadioButton getRd2h() {
        return rd2h;
    }

    @Override public RadioButton getRd3h() {
        return rd3h;
    }

    @Override public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
