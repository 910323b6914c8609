/*
 * Activity shown as a dialog for choosing how often data is refreshed. After setupData injects and
 * attaches the presenter, setupViews has it check the radio button matching the saved interval.
 * Tapping any of the four buttons passes its minute value to the presenter, which saves it and
 * closes the dialog; cancel just finishes.
 */
package com.dorsato.iptv.ui.dialog.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.ui.base.BaseActivity;

import javax.inject.Inject;

public class UpdateDialog extends BaseActivity implements UpdateDialogView {

    @BindView(R.id.dilog_title)
    TextView dilogTitle;
    @BindView(R.id.scrollview)
    LinearLayout scrollview;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rd_30)
    RadioButton rd30;
    @BindView(R.id.rd_1h)
    RadioButton rd1h;
    @BindView(R.id.rd_2h)
    RadioButton rd2h;
    @BindView(R.id.rd_3h)
    RadioButton rd3h;

    @Inject
    UpdateDialogPresenter<UpdateDialogView> presenter;

    @Override
    protected void setupListeners() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_frequency;
    }

    @Override
    public void setupData() {

        getComponent().injectUpdateDialog(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
    }

    @Override
    protected void setupViews() {
        dilogTitle.setText(R.string.update_frequency_title);
        // The presenter reads the buttons back through the view getters, so the bindings must
        // already be in place.
        presenter.showSavedFrequency(this);

    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd iUnifiedNativeAd) {

    }

    @Override
    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public RadioButton getRadio1hButton() {
        return rd1h;
    }

    @Override
    public RadioButton getRadio2hButton() {
        return rd2h;
    }

    @Override
    public RadioButton getRadio3hButton() {
        return rd3h;
    }

    @Override
    public RadioButton getRadio30Button() {
        return rd30;
    }

    @Override
    public void closeDialog() {
        finish();
    }

    /**
     * RadioGroup.check in the presenter fires no click listener, so preselecting neither saves nor
     * closes. A real tap, e.g. on rd_2h, stores 120 and closes at once, even when that button was
     * already checked.
     */
    @OnClick({R.id.cmd_cancel, R.id.rd_30, R.id.rd_1h, R.id.rd_2h, R.id.rd_3h})
    public void onViewClicked(View view) {
        // Frequencies are given in minutes
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            case R.id.rd_30:
                presenter.setUpdateFrequency(30);
                break;
            case R.id.rd_1h:
                presenter.setUpdateFrequency(60);
                break;
            case R.id.rd_2h:
                presenter.setUpdateFrequency(120);
                break;
            case R.id.rd_3h:
                presenter.setUpdateFrequency(180);
                break;
        }
    }

}
