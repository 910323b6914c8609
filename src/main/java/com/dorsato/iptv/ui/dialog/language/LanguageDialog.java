/*
 * Activity shown as a dialog that lists languages as radio buttons and lets the user pick one.
 * setupData injects the presenter, binds the views and attaches itself. setupViews then asks the
 * presenter to fill the radio group. OK hands control back to the presenter, which reads the
 * checked id and calls closeDialog. When launched with the first-run command, the dialog cannot be
 * cancelled or backed out of, and closing it opens UnitsActivity with that same command.
 */
package com.dorsato.iptv.ui.dialog.language;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;
import com.dorsato.iptv.data.network.model.lang.Language;
import com.dorsato.iptv.ui.base.BaseActivity;
import com.dorsato.iptv.ui.units.UnitsActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class LanguageDialog extends BaseActivity implements LanguageDialogView {
    @BindView(R.id.dilog_title)
    TextView screenTitle;
    @BindView(R.id.group_language)
    RadioGroup groupLanguage;
    @BindView(R.id.cmd_cancel)
    Button buttonCancel;

    @Inject
    LanguageDialogPresenter<LanguageDialogView> presenter;
    /**
     * Set only when the launch intent carries the first-run command; it hides cancel, blocks back
     * and makes closeDialog chain to the units screen.
     */
    private boolean firstRun;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public RadioGroup getLanguageGroup() {
        return groupLanguage;
    }

    @Override
    protected void setupListeners() {
    }

    @Override
    protected void setupViews() {

        presenter.loadLanguages(this);

        screenTitle.setText(R.string.select_language_title);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string before the
        // case-insensitive compare.
        String command = getIntent().getStringExtra("EXTRA_COMMAND");
        if (!TextUtils.isEmpty(command)) {
            if (command.equalsIgnoreCase("EXTRA_FIST_RUN")) {
                buttonCancel.setVisibility(View.INVISIBLE);
                firstRun = true;

            }
        }
    }

    @Override
    public void showAdmobNativeAd(UnifiedNativeAd iUnifiedNativeAd) {

    }

    @Override
    public void showLanguages(ArrayList<Language> languages, String currentLanguage) {
        RadioButton radioButton;
        for (int i = 0; i < languages.size(); i++) {
            radioButton = new RadioButton(this);
            radioButton.setText(languages.get(i).getLocalizedName());
            // The button id is the list index, read back when the choice is confirmed
            radioButton.setId(i);
            radioButton.setPadding(10,20,10,20);
            // A saved code that matches no entry's ISO leaves nothing checked, and confirming then
            // does nothing until the user picks one.
            if (currentLanguage.equals(languages.get(i).getISO()))
                radioButton.setChecked(true);
            groupLanguage.addView(radioButton);
        }
    }

    @Override
    public void closeDialog() {
        // On first run the units screen is started with the same first-run flag before this dialog
        // finishes.
        if(firstRun){
            Intent intent = new Intent(this, UnitsActivity.class);
            intent.putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void setupData() {
        getComponent().injectLanguageDialog(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

    }

    @Override
    public void onBackPressed() {
        // During first run back is ignored, so confirming a language is the only way out.
        if (!firstRun)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.cmd_cancel, R.id.cmd_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            case R.id.cmd_ok:
                // The presenter calls closeDialog only after a valid selection is saved; with
                // nothing checked the dialog stays open.
                presenter.confirmLanguage();
                break;


        }
    }


}
