/*
 * Holds process-wide ad and favorites state behind one shared instance that is built eagerly and
 * rebuilt by getInstance after destroy clears it. Two interstitials are created lazily on the
 * first getter call that supplies a Context, and each is reloaded on a three-step counter cycle.
 * Native ads are requested in one batch of four, and getNativeAd hands out the ones that have
 * arrived so far by index. The favorites list is rebuilt from the JSON history held in SharedPrefs
 * each time it is requested.
 */
package com.rendanix.tech.language.translator.utilities;

import android.content.Context;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Singleton {
    private static Singleton singleton = new Singleton();
    InterstitialAd mStatusInterstitialAd;
    InterstitialAd mSavedStatusInterstitialAd;
    List<FavoriteTranslation> favoriteTranslationList = new ArrayList<>();

    int statusAdCounter = 0;
    int savedStatusAdCounter = 0;

    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    private Singleton() {

    }

    /**
     * Builds a new instance only when destroy has set the static to null; otherwise it returns the
     * eagerly created one.
     */
    public static Singleton getInstance() {
        if (singleton == null) {
            singleton = new Singleton();
        }
        return singleton;
    }

    public int getStatusAdCounter() {
        return statusAdCounter;
    }

    /**
     * The counter goes 1, 2, 0 on successive calls, and a fresh load starts only on the step to 2,
     * so one load per three calls. getStatusInterstitialAd must have run first, or the ad field is
     * still null here.
     */
    public void setStatusAdCounter() {
        statusAdCounter++;
        if (statusAdCounter == 3)
            statusAdCounter = 0;

        if (statusAdCounter == 2) {
            mStatusInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public int getSavedStatusAdCounter() {
        return savedStatusAdCounter;
    }

    /**
     * Same three-step cycle as setStatusAdCounter, applied to the saved-status interstitial, which
     * getSavedStatusInterstitialAd must have created first.
     */
    public void setSavedAdCounter() {
        savedStatusAdCounter++;
        if (savedStatusAdCounter == 3)
            savedStatusAdCounter = 0;

        if (savedStatusAdCounter == 2) {
            mSavedStatusInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The Context is used only on the first call, to create the ad and start its first load; later
     * calls return the same object and ignore the argument.
     */
    public InterstitialAd getStatusInterstitialAd(Context context) {
        if (mStatusInterstitialAd == null) {
            mStatusInterstitialAd = new InterstitialAd(context);
            mStatusInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_id_admob));
            mStatusInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return mStatusInterstitialAd;
    }

    public InterstitialAd getSavedStatusInterstitialAd(Context context) {
        if (mSavedStatusInterstitialAd == null) {
            mSavedStatusInterstitialAd = new InterstitialAd(context);
            mSavedStatusInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_id_admob));
            mSavedStatusInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return mSavedStatusInterstitialAd;
    }


    /**
     * Asks for up to four native ads in one request and appends each one to the shared list as it
     * arrives, so the list fills in callback order. Load failures are ignored and leave the list
     * shorter.
     */
    public void loadNativeAdForFragments(final Context context) {

        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_native_advance_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            // OnUnifiedNativeAdLoadedListener implementation.
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                mNativeAds.add(unifiedNativeAd);
            }

        })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                }).build()
                .loadAds(new AdRequest.Builder().build(), 4);

    }

    /**
     * Returns null for any index not yet filled, for example index 3 while only two ads have
     * arrived.
     */
    public UnifiedNativeAd getNativeAd(int position) {
        if (position < mNativeAds.size() && mNativeAds.size() != 0)
            return mNativeAds.get(position);
        else
            return null;
    }


    /**
     * An empty stored history gives the empty model instead of being parsed. The result is also
     * cached in the field.
     */
    public List<FavoriteTranslation> getFavoriteTranslationList(Context context) {
        TranslationModel model;
        String history = new SharedPrefs(context).getHistory();
        if (history.isEmpty()) {
            model = TranslationModel.createEmpty();
        } else {
            model = new Gson().fromJson(history, TranslationModel.class);
        }
        return favoriteTranslationList = model.favoriteTranslationList;
    }

    /**
     * Dropping the shared instance makes the next getInstance call build a new one, with empty ad
     * lists. The old instance keeps an empty list, for ads that its pending loads still deliver.
     */
    public void destroy() {
        // A caller that still holds this instance will build and load new interstitials on the
        // next getter call.
        mStatusInterstitialAd = null;
        mSavedStatusInterstitialAd = null;
        if (mNativeAds != null)
            mNativeAds.clear();
        mNativeAds = new ArrayList<>();
        singleton = null;
    }
}
