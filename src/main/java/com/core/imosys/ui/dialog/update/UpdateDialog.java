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

import com.google.android.gms.ads.formats.i_2;
import com.dorsato.iptv.R;

import javax.inject.Inject;

/**
 * Choosing a radio button saves the frequency and closes at once. There is no confirm button, and
 * cancel leaves the stored value unchanged.
 */
public class UpdateDialog extends BaseActivity implements UpdateView {
    @BindView TextView dilogTitle;
    @BindView LinearLayout scrollview;
    @Inject UpdatePresenter<UpdateView> presenter;
    @BindView RadioButton rd30;
    @BindView RadioButton rd1h;
    @BindView RadioButton rd2h;
    @BindView RadioButton rd3h;
    @BindView RadioGroup radioGroup;

    @Override protected void initData() {
        dilogTitle.setText(R.string.update_frequency_title);
        presenter.loadCurrentFrequency(this);
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_update_frequency;
    }

    /**
     * Injection must come before attachView, since presenter is null until it is injected.
     */
    @Override public void initViews() {
        getAppComponent().inject(this);
        setUnbinder(ButterKnife.a(this));
        presenter.attachView(this);
    }

    @Override protected void initListeners() {

    }

    @Override protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override public void showTemplateAd(i_2 nativeContentAd) {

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
                // These values must match those in loadCurrentFrequency, or the stored choice will
                // not show as checked next time.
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
