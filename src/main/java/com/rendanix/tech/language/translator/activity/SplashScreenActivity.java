/*
 * Serves as the launch screen: it starts the Mobile Ads SDK and preloads native ads into the
 * shared Singleton for later screens, then routes the user after 1.2 seconds. If privacy-policy
 * acceptance has not been stored, it opens PrivacyPolicyActivity. Otherwise it opens MainActivity,
 * first applying the saved app language when that code is not "en". A Back press cancels the
 * pending route.
 */
package com.rendanix.tech.language.translator.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.utilities.Singleton;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Locale;

public class SplashScreenActivity extends AppCompatActivity {

    Handler mHandler;
    Runnable mRunable;
    SharedPrefs prefs;

    //isMoveToNext is cleared on back press so the delayed navigation does not run
    boolean isMoveToNext = true, isAdLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        setContentView(R.layout.activity_splash);

        prefs= new SharedPrefs(this);
        // Starts loading the ads that FavoriteTranslationActivity and SettingActivity later read
        // with getNativeAd.
        Singleton.getInstance().loadNativeAdForFragments(this);

        mHandler = new Handler();

        mRunable = new Runnable() {
            @Override
            public void run() {
                if (isMoveToNext) {
                    if (!prefs.isPrivacyPolicyLinkChecked()) {
                        Intent intent = new Intent(getBaseContext(), PrivacyPolicyActivity.class);
                        startActivity(intent);
                    } else {
                        // The code "en" skips the locale change; any other code, for example "fr",
                        // goes through setLocale, which opens MainActivity itself.
                        if(prefs.getAppLocalizationCode().equals("en")){
                            Intent intent = new Intent(getBaseContext(), MainActivity.class);
                            startActivity(intent);
                        }
                        else
                            setLocale(prefs.getAppLocalizationCode());

                    }
                finish();
                }
            }
        };

        // The delay is in milliseconds, so the route runs 1.2 seconds after creation.
        mHandler.postDelayed(mRunable,1200);
    }



    @Override
    public void onBackPressed() {
        isMoveToNext = false;
        // The cleared flag and the removed callback together keep the route from opening a new
        // screen after Back.
        mHandler.removeCallbacks(mRunable);
        super.onBackPressed();
    }

    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changing the resources configuration makes strings in the next activity resolve in the
        // chosen language, for example Locale("fr") for the code "fr".
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        Intent refresh = new Intent(this, MainActivity.class);
        startActivity(refresh);
        finish();
    }



}
