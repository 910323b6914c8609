/*
 * Activity that shows a language picker. initData has the presenter read the language list and
 * fill the radio group with it. Clicking OK hands the checked button back to the presenter, which
 * saves the choice and calls onLanguageSaved. When started with the first-run command extra,
 * cancel is hidden and back is ignored, and a saved choice opens the units screen with the same
 * first-run extra. initViews must run before initData, because it injects the presenter, binds the
 * views and attaches this view to the presenter.
 */
package com.core.imosys.ui.dialog.language;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsato.iptv.data.network.model.lang.Language;
import com.dorsato.iptv.ui.units.UnitsActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.dorsato.iptv.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class LanguageDialog extends BaseActivity implements LanguageView {
    @Inject LanguagePresenter<LanguageView> presenter;
    /**
     * Set only in initData when the first-run extra is present. It blocks back presses and decides
     * whether saving leads on to the units screen.
     */
    private boolean firstRun;
    @BindView(R.id.dilog_title) TextView screenTitle;
    @BindView(R.id.cmd_cancel) Button buttonCancel;

    @BindView(R.id.group_language) RadioGroup groupLanguage;

    @Override public int getLayoutResId() {
        return R.layout.activity_language;
    }

    @Override public RadioGroup getGroupLanguage() {
        return groupLanguage;
    }

    @Override protected void initData() {
        // The presenter calls showLanguages back from inside this call, so the radio group must
        // already be bound.
        presenter.loadLanguages(this);

        screenTitle.setText(R.string.select_language_title);
        String command = getIntent().getStringExtra("EXTRA_COMMAND");
        // On first run the language must be chosen, so cancelling is not offered
        if (!TextUtils.isEmpty(command) && command.equalsIgnoreCase("EXTRA_FIST_RUN")) {
            buttonCancel.setVisibility(View.INVISIBLE);
            firstRun = true;
        }
    }

    @Override public void showLanguages(ArrayList<Language> languages, String selectedId) {
        for (int i = 0; i < languages.size(); i++) {
            RadioButton rdbtn = new RadioButton(this);
            rdbtn.setText(languages.get(i).getDisplayName());
            // Each button's id is its list position, and the presenter uses the checked id
            // directly as a list index: the third language gets id 2, and confirming it reads
            // entry 2.
            rdbtn.setId(i);
            rdbtn.setPadding(10, 20, 10, 20);
            // Compares the stored language code with each entry's ISO code. If none match, no
            // button starts checked.
            if (selectedId.equals(languages.get(i).getISO())) {
                rdbtn.setChecked(true);
            }
            groupLanguage.addView(rdbtn);
        }
    }

    @Override public void initViews() {
        getAppComponent().injectLanguageDialog(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override protected void initListeners() {

    }

    @Override public void onBackPressed() {
        // During first run back does nothing, so the screen can only be left by confirming a
        // language.
        if (!firstRun) super.onBackPressed();
    }

    @Override protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override public void showTemplateAd(UnifiedNativeAd nativeContentAd) {

    }

    @OnClick public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_cancel:
                finish();
                break;
            case R.id.cmd_ok:
                presenter.confirmLanguage();
                break;
        }
    }

    @Override public void onLanguageSaved() {
        if (firstRun) {
            // Only on first run does saving chain to the units screen, passing the first-run extra
            // on. Otherwise the dialog just closes.
            Intent intent = new Intent(LanguageDialog.this, UnitsActivity.class);
            intent.putExtra("EXTRA_COMMAND", "EXTRA_FIST_RUN");
            startActivity(intent);
        }
        finish();
    }
}
