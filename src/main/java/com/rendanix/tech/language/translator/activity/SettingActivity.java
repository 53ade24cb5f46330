/*
 * Provides a settings screen for clearing stored translation history or favorites, toggling
 * automatic history saving, changing the app language and opening the store page to rate the app.
 * The TranslationModel is parsed from the history preference once, in onCreate. Each confirmed
 * clear empties one list of that in-memory model and writes the whole model back, so the other
 * list is kept. All button taps go through the single onClick switch on view ids, and a cached
 * native ad is shown when one is held and the device is online.
 */
package com.rendanix.tech.language.translator.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.adapter.onRecyclerViewItemClick;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.nativetemplates.TemplateView;
import com.rendanix.tech.language.translator.utilities.ConnectionDetector;
import com.rendanix.tech.language.translator.utilities.Singleton;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener, onRecyclerViewItemClick {

    SharedPrefs prefs;
    /**
     * A snapshot read in onCreate; every clear writes this object back, replacing whatever JSON is
     * stored at that moment.
     */
    TranslationModel translationModel;
    TextView appCurrentLanguage;
    SwitchCompat autoSaveHistorySwitch;
    Singleton singleton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        final TextView toolBarTitle=findViewById(R.id.toolBarTitle);
        toolBarTitle.setText(getResources().getString(R.string.title_setting));


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);

        singleton=Singleton.getInstance();

        appCurrentLanguage=findViewById(R.id.appCurrentLanguage);

        prefs=new SharedPrefs(this);
        // Shows the stored display name of the app language, not its code.
        appCurrentLanguage.setText(prefs.getAppLocalizationName());

        String data = prefs.getHistory();
        Gson gson = new Gson();

        // An empty stored string means nothing has been saved, so a fresh empty model is used.
        if (data.isEmpty())
            translationModel = TranslationModel.createEmpty();
        else
            translationModel = gson.fromJson(data, TranslationModel.class);

        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.clearTranslationHistoryBtn).setOnClickListener(this);
        findViewById(R.id.clearFavoriteTranslationHistoryBtn).setOnClickListener(this);
        findViewById(R.id.RateNowBnt).setOnClickListener(this);
        findViewById(R.id.changeAppLanguageBtn).setOnClickListener(this);


        autoSaveHistorySwitch=findViewById(R.id.autoSaveHistorySwitch);
        // The saved state is applied before the listener is attached, so this setChecked call does
        // not write the preference back.
        autoSaveHistorySwitch.setChecked(prefs.isAutoSaveHistory());
        autoSaveHistorySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, with no confirmation step.
                prefs.setAutoSaveHistory(isChecked);

            }
        });


        // The ad is shown only if the singleton holds one for this slot and a connection is
        // reported.
        UnifiedNativeAd nativeAd= singleton.getNativeAd(3);

        if(nativeAd!=null && ConnectionDetector.isConnectingToInternet(this)){

            TemplateView templateView=findViewById(R.id.my_template);
            templateView.setVisibility(View.VISIBLE);
            templateView.setNativeAd(nativeAd);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_clear:
                // Follows the same confirm-and-clear flow as the clear-history button, with the
                // extra step of showing the empty-history view.
                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle(getResources().getString(R.string.clearHistory))
                        .setMessage(getResources().getString(R.string.areYouSureToClearTranslationHistory))
                        .setPositiveButton(getResources().getString(R.string.yesClear), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                translationModel.historyTranslationList.clear();

                                prefs.setHistory(new Gson().toJson(translationModel));
                                /**
                                 * Toast for successful delete
                                 */
                                Utility.Toast(SettingActivity.this,getResources().getString(R.string.translationHistoryCleared));
                                findViewById(R.id.noTranslationHistoryFoundLayout).setVisibility(View.VISIBLE);

                                dialog.dismiss();

                            }
                        })

                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        })
                        .create()
                        .show();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.RateNowBnt:
                rateUsClick();
                break;
            case R.id.clearFavoriteTranslationHistoryBtn:

                 // Nothing is cleared unless the user confirms; Cancel only dismisses the dialog.
                 new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.clearFavoriteHistory))
                        .setMessage(getResources().getString(R.string.areYouSureToClearFavoriteTranslationHistory))
                        .setPositiveButton(getResources().getString(R.string.yesClear), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                translationModel.favoriteTranslationList.clear();

                                // The whole model is serialized into the single history
                                // preference, which holds the favorites as well.
                                prefs.setHistory(new Gson().toJson(translationModel));
                                /**
                                 * Toast for successful delete
                                 */
                                Utility.Toast(SettingActivity.this,getResources().getString(R.string.favoriteTranslationHistoryCleared));

                                dialog.dismiss();

                            }
                        })

                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.clearTranslationHistoryBtn:


                new AlertDialog.Builder(SettingActivity.this)
                        .setTitle(getResources().getString(R.string.clearHistory))
                        .setMessage(getResources().getString(R.string.areYouSureToClearTranslationHistory))
                        .setPositiveButton(getResources().getString(R.string.yesClear), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                translationModel.historyTranslationList.clear();

                                prefs.setHistory(new Gson().toJson(translationModel));
                                /**
                                 * Toast for successful delete
                                 */
                                Utility.Toast(SettingActivity.this,getResources().getString(R.string.translationHistoryCleared));

                                dialog.dismiss();

                            }
                        })

                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        })
                        .create()
                        .show();

                break;
            case R.id.changeAppLanguageBtn:
                startActivity(new Intent(this,ChangeAppLanguageActivity.class));
                // This slide animation is the reverse of the one onBackPressed plays when a screen
                // closes.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    @Override
    public void onItemClick(Object object, int position) {

    }

    void rateUsClick(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }
}
