/*
 * Runs the main translation screen, where text is typed, dictated through the speech recognizer,
 * or read from a gallery or camera image by on-device text recognition, then sent with Volley to a
 * translation URL, and the result is shown, spoken or copied. The chosen languages live in
 * SharedPrefs, which the language chooser, swapLanguage and setResult all write; this activity
 * reads them back whenever it builds a request or labels. Every view listener set in onCreate is
 * this activity, so onClick records the view id in clickId and dispatches through onItemClick.
 * Most navigation entries first show a loaded interstitial, and its close callback replays
 * onItemClick with the same clickId so the interrupted action still happens. History and favorites
 * share one TranslationModel that is stored as a single Gson JSON string under the history
 * preference.
 */
package com.rendanix.tech.language.translator.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.Language;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.nativetemplates.TemplateView;
import com.rendanix.tech.language.translator.utilities.ConnectionDetector;
import com.rendanix.tech.language.translator.utilities.Singleton;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    //ads
    InterstitialAd mInterstitialAd;

    //Other
    SharedPrefs mPrefs;
    /**
     * Searched by getSelectedLanguage to turn the source code detected by the translation response
     * into a Language with a display name.
     */
    List<Language> supportedLanguages;
    /**
     * Copies of the stored codes, set only in onCreate and onActivityResult; after the chooser
     * returns they are compared with SharedPrefs to tell whether a language changed.
     */
    String fromLanguageCode, toLanguageCode;
    /**
     * Base of every translation request; doTranslation appends the target code, the encoded text
     * and the format directly to it.
     */
    String translationUrl;
    RequestQueue requestQueue;
    /**
     * Holds both the history and the favorite lists; addToHistory and addToFavorite each append to
     * it and then rewrite the whole model as JSON.
     */
    TranslationModel translationModel;
    /**
     * Keeps translation requests from overlapping; doTranslation sets it and setResult, the JSON
     * error branch and the network error branch clear it.
     */
    boolean isTranslating = false;
    /**
     * Becomes true once a native ad is placed in the template; after that, clearing just shows the
     * template again and onResume stops asking for an ad.
     */
    boolean isNativeAdLoad = false;


    TextToSpeech textToSpeech;
    /**
     * Written by getSelectedLanguage with the language the response detected and read by
     * setResult; null when the detected code is not in supportedLanguages.
     */
    Language sourceLanguageModel;
    Singleton singleton;
    // request code.
    private int REQUEST_CHOOSE_LANGUAGE = 1; // Start for ChooseLanguageActivity activity
    private int REQUEST_HISTORY_TRANSLATION = 2; // Start for TranslationHistoryActivity activity
    private int REQUEST_FAVORITE_TRANSLATION = 3; // Start for FavoriteTranslationActivity activity
    private final int REQ_CODE_SPEECH = 100;
    /**
     * Permission request codes come back only through onRequestPermissionsResult, which matches
     * them to decide whether to open the gallery or the camera.
     */
    final int REQUEST_STORAGE_PERMISSION_CODE = 112;
    final int REQUEST_CAMERA_PERMISSION_CODE = 113;
    final int CAMERA_REQUEST = 52;
    final int PICK_REQUEST = 53;


    //view
    TemplateView template;
    LinearLayout otherContentLayout;
    NavigationView mNavigationView;
    DrawerLayout drawer;
    TextView fromLanguage, toLanguage;
    EditText inputEditText;
    TextView outPutEditText;
    ImageView translateIv, addToFavorite;
    ProgressBar translateProgressBar;
    CardView fromLanguageCardView;
    //click id
    int clickId;
    /**
     * Zero until an interstitial closes; while nonzero, the gated navigation cases skip the ad,
     * and onClick resets it to zero and loads a new ad.
     */
    int adCounter = 0;


    /**
     * Prefs and the stored model are loaded before the views are looked up, because setLanguage at
     * the end reads names from mPrefs into the language labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView title = findViewById(R.id.toolBarTitle);
        title.setText(getResources().getString(R.string.app_name));


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigation);


        // Only the base URL comes from Utility; the target language and query are added per
        // request in doTranslation.
        translationUrl = Utility.getApiUrl(2);
        requestQueue = Volley.newRequestQueue(this);
        singleton = Singleton.getInstance();
        mPrefs = new SharedPrefs(this);
        String history = mPrefs.getHistory();
        Gson gson = new Gson();

        // An empty history string means nothing was ever saved, so a fresh model is created
        // instead of parsing.
        if (history.isEmpty()) {
            translationModel = TranslationModel.createEmpty();
        } else {
            translationModel = gson.fromJson(history, TranslationModel.class);
        }


        fromLanguageCode = mPrefs.getFromLanguageCode();
        toLanguageCode = mPrefs.getToLanguageCode();
        supportedLanguages = Language.getCountryLanguages();
        // The init listener ignores the status, so later setLanguage and speak calls run without
        // checking whether the engine started.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {

            }
        });


        template = findViewById(R.id.my_template);
        otherContentLayout = findViewById(R.id.otherContentLayout);
        mNavigationView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);
        // Header view 0 holds the drawer entries (more apps, rate, privacy, share) whose clicks
        // also go to onClick.
        View hView = mNavigationView.getHeaderView(0);
        fromLanguage = findViewById(R.id.fromLanguage);
        toLanguage = findViewById(R.id.toLanguage);
        fromLanguageCardView = findViewById(R.id.fromLanguageCardView);


        inputEditText = findViewById(R.id.inputEditText);
        outPutEditText = findViewById(R.id.outPutEditText);

        translateIv = findViewById(R.id.translateIv);
        translateProgressBar = findViewById(R.id.translateProgressBar);


        hView.findViewById(R.id.more_apps).setOnClickListener(this);
        hView.findViewById(R.id.rate_us).setOnClickListener(this);
        hView.findViewById(R.id.privacy_policy).setOnClickListener(this);
        hView.findViewById(R.id.share_app).setOnClickListener(this);
        findViewById(R.id.fromLanguageLayout).setOnClickListener(this);
        findViewById(R.id.toLanguageLayout).setOnClickListener(this);
        findViewById(R.id.translateTextLayout).setOnClickListener(this);
        findViewById(R.id.clearIv).setOnClickListener(this);
        findViewById(R.id.toSpeakIv).setOnClickListener(this);
        findViewById(R.id.fromSpeakIv).setOnClickListener(this);
        findViewById(R.id.translatedTxtCopy).setOnClickListener(this);
        findViewById(R.id.micIv).setOnClickListener(this);
        findViewById(R.id.swapLanguage).setOnClickListener(this);
        findViewById(R.id.fromCameraIv).setOnClickListener(this);
        findViewById(R.id.layoutConversation).setOnClickListener(this);
        findViewById(R.id.layoutHistory).setOnClickListener(this);
        findViewById(R.id.translationHistoryLayoutCV).setOnClickListener(this);
        findViewById(R.id.layoutSetting).setOnClickListener(this);
        findViewById(R.id.layoutFavorite).setOnClickListener(this);
        findViewById(R.id.appIcon).setOnClickListener(this);
        findViewById(R.id.currencyConverterLayout).setOnClickListener(this);
        findViewById(R.id.rateUsLayout).setOnClickListener(this);
        addToFavorite = findViewById(R.id.addToFavorite);
        addToFavorite.setOnClickListener(this);
        // Shows the stored language names; the interstitial is loaded last so later clicks can
        // test isLoaded.
        setLanguage();

        initInterstitialAd();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Reads names from SharedPrefs rather than from the code fields, so it reflects whatever the
     * chooser, swap or detection last stored.
     */
    void setLanguage() {
        fromLanguage.setText(mPrefs.getFromLanguageName());
        toLanguage.setText(mPrefs.getToLanguageName());
    }


    /**
     * Only native ad slot 0 is used; with no ad or no connection, nothing changes and
     * isNativeAdLoad stays false, so onResume and the clear button try again later.
     */
    void showNativeAd() {
        final UnifiedNativeAd unifiedNativeAd = singleton.getNativeAd(0);
        if (unifiedNativeAd != null && ConnectionDetector.isConnectingToInternet(this)) {
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(unifiedNativeAd);
            isNativeAdLoad = true;
        }
    }



    @Override
    public void onClick(View v) {
        // clickId must be set before onItemClick because every case switches on it, and the ad
        // close callback reuses the same value.
        clickId = v.getId();
        onItemClick();
        // The reset comes after the action, so an action replayed by an ad still sees adCounter as
        // set and skips the ad. Example: settings tapped, ad shown and closed, adCounter becomes
        // 1; the next tap navigates directly, then resets to 0 and loads a new ad.
        if (adCounter != 0) {
            adCounter = 0;
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }


    }

    void onItemClick() {
        // Every click first shows the unselected favorite icon; only the addToFavorite case
        // switches it to the selected one.
        addToFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite));
        switch (clickId) {
            case R.id.addToFavorite:
                addToFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_select));
                addToFavorite();
                break;

            case R.id.appIcon:
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.clearIv:
                // Clearing hides the result card and empties both boxes, then brings back the
                // native ad area and the other content hidden by a translation.
                fromLanguageCardView.setVisibility(View.GONE);

                inputEditText.setText("");
                outPutEditText.setText("");

                if (!isNativeAdLoad) {
                    showNativeAd();
                } else {
                    template.setVisibility(View.VISIBLE);
                }
                otherContentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.currencyConverterLayout:
                if (ConnectionDetector.isConnectingToInternet(this)) {
                    startActivity(new Intent(this, CurrencyConverterActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    Utility.Toast(this, getResources().getString(R.string.internetConnectionRequired));
                }

                break;
            case R.id.fromCameraIv:
                chooseImageFromGalleryOrCamera();
                break;
            case R.id.fromLanguageLayout:
                // Navigation goes ahead if an ad was just closed or none is loaded; otherwise the
                // ad is shown and onAdClosed replays this case.
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    Intent langIntent = new Intent(MainActivity.this, ChooseLanguageActivity.class);
                    // Tells the chooser which side to set; both sides share
                    // REQUEST_CHOOSE_LANGUAGE because onActivityResult compares both stored codes.
                    langIntent.putExtra("isFromLanguage", true);
                    langIntent.putExtra("isFromMainActivity", true);
                    startActivityForResult(langIntent, REQUEST_CHOOSE_LANGUAGE);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }


                break;
            case R.id.fromSpeakIv:
                speakInPutText();
                break;
            case R.id.layoutConversation:
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    startActivity(new Intent(MainActivity.this, ConversationActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }

                break;


            case R.id.layoutFavorite:


                // Favorites open without the interstitial check the other screens use.
                Intent favoriteIntent = new Intent(MainActivity.this, FavoriteTranslationActivity.class);
                startActivityForResult(favoriteIntent, REQUEST_FAVORITE_TRANSLATION);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.layoutHistory:
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    Intent historyIntent = new Intent(MainActivity.this, TranslationHistoryActivity.class);
                    startActivityForResult(historyIntent, REQUEST_HISTORY_TRANSLATION);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }

                break;

            case R.id.layoutSetting:
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }

                break;
            case R.id.micIv:
                speechToText();
                break;

            case R.id.more_apps:
                moreAppsClick();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.privacy_policy:
                privacyPolicyClick();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.rateUsLayout:
                // This on-screen entry is not in the drawer, so unlike rate_us it does not close
                // the drawer.
                rateUsClick();

                break;
            case R.id.rate_us:
                rateUsClick();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.share_app:
                shareAppClick();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.swapLanguage:
                swapLanguage();
                break;
            case R.id.toLanguageLayout:
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    Intent chooseToLanguageIntent = new Intent(MainActivity.this, ChooseLanguageActivity.class);
                    chooseToLanguageIntent.putExtra("isFromLanguage", false);
                    chooseToLanguageIntent.putExtra("isFromMainActivity", true);
                    startActivityForResult(chooseToLanguageIntent, REQUEST_CHOOSE_LANGUAGE);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }

                break;


            case R.id.toSpeakIv:
                speakOutPutText();
                break;
            case R.id.translateTextLayout:
                // The keyboard is hidden first, so it goes away even when the connection check
                // below returns early.
                hideKeyboard(MainActivity.this);


                if (!ConnectionDetector.isConnectingToInternet(this)) {
                    Utility.Toast(this, getResources().getString(R.string.internetConnectionRequired));
                    // Returning here leaves onItemClick only; onClick still runs its adCounter
                    // reset afterwards.
                    return;
                }

                if (inputEditText.getText().toString().length() > 0) {

                    // A tap while a request is in flight is ignored; the other content is hidden
                    // only when a new request actually starts.
                    if (!isTranslating) {
                        doTranslation();
                        otherContentLayout.setVisibility(View.GONE);
                    }


                } else {
                    Utility.Toast(MainActivity.this, getResources().getString(R.string.enterAnyTextFirst));
                }
                break;
            case R.id.translatedTxtCopy:
                copyToClipBoard(outPutEditText.getText().toString());
                break;
            case R.id.translationHistoryLayoutCV:

                // Same ad gate as layoutHistory, opening the same screen with the same request
                // code.
                if (adCounter != 0 || !mInterstitialAd.isLoaded()) {
                    Intent historyLayoutCvIntent = new Intent(MainActivity.this, TranslationHistoryActivity.class);
                    startActivityForResult(historyLayoutCvIntent, REQUEST_HISTORY_TRANSLATION);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else {
                    mInterstitialAd.show();
                }

                break;
        }

    }

    @Override
    public void onDestroy() {
        // Stopping and shutting down frees the speech engine held since onCreate; the Volley queue
        // is stopped before the activity goes.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        requestQueue.stop();


        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request, including image and speech, stops here when the user backs out, so
        // nothing below reads data after a cancel.
        if (resultCode == RESULT_CANCELED) {
            return;
        }


        // The chooser's pick is read back from SharedPrefs, not from data; a new translation runs
        // only when a code differs, the device is online, input is not empty and no request is
        // pending.
        if (requestCode == REQUEST_CHOOSE_LANGUAGE) {

            if (!fromLanguageCode.equals(mPrefs.getFromLanguageCode()) || !toLanguageCode.equals(mPrefs.getToLanguageCode())) {
                fromLanguageCode = mPrefs.getFromLanguageCode();
                toLanguageCode = mPrefs.getToLanguageCode();

                setLanguage();
                if (ConnectionDetector.isConnectingToInternet(this) && inputEditText.getText().toString().length() > 0 && !isTranslating) {

                    doTranslation();

                }
            }
        } else if (requestCode == REQUEST_HISTORY_TRANSLATION || requestCode == REQUEST_FAVORITE_TRANSLATION) {

            // The codes are reread from prefs, while both texts come from the returned extras, so
            // the chosen entry appears as if just translated with the native ad hidden.
            fromLanguageCode = mPrefs.getFromLanguageCode();
            toLanguageCode = mPrefs.getToLanguageCode();

            setLanguage();
            inputEditText.setText(data.getStringExtra("FromLanguageText"));
            outPutEditText.setText(data.getStringExtra("ToLanguageText"));
            template.setVisibility(View.GONE);
            fromLanguageCardView.setVisibility(View.VISIBLE);


        } else if (requestCode == REQ_CODE_SPEECH) {
            if (resultCode == RESULT_OK && null != data) {

                // Only the recognizer's first candidate is used; a non-empty one becomes the input
                // and is translated at once.
                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                String text = result.get(0);
                if (text.length() > 0) {
                    inputEditText.setText(text);
                    doTranslation();
                }

            }
        } else if (requestCode == PICK_REQUEST) {
            try {
                // The picked content URI is decoded into a full bitmap; a read failure is reported
                // as no recognised text.
                final Uri imageUri = data.getData();


                imageToText(MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri));


            } catch (IOException e) {
                e.printStackTrace();
                Utility.Toast(this, getResources().getString(R.string.noTextRecognizePleaseTryAgainLater));
            }


        } else if (requestCode == CAMERA_REQUEST) {
            // With no output URI given, the capture intent returns a small bitmap in the data
            // extra, which is read here.
            imageToText((Bitmap) data.getExtras().get("data"));

        }

    }

    @Override
    public void onResume() {
        // Tries again each time the screen resumes until a native ad has been placed.
        if (!isNativeAdLoad) {
            showNativeAd();
        }
        super.onResume();
    }

    /**
     * This returns the first supported language whose code equals code, or null with no match.
     */
    private Language getSelectedLanguage(String code) {
        // The field is cleared first, so a code with no match leaves it null instead of holding
        // the previous detection. Example: detected "fr" with French in the list returns that
        // entry; an unlisted code returns null.
        sourceLanguageModel = null;
        for (int i = 0; i < supportedLanguages.size(); i++) {
            if (supportedLanguages.get(i).getCode().equals(code)) {
                sourceLanguageModel = supportedLanguages.get(i);

                break;

            }
        }

        return sourceLanguageModel;
    }

    void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The new clip replaces the primary clip, even when the output text is empty.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Utility.Toast(this, getResources().getString(R.string.textCopiedToClipBoard));
    }


    private void hideKeyboard(Activity activity) {
        // The content root's window token is used, so the keyboard hides whichever field has
        // focus.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


    }


    private void speakOutPutText() {
        String text = outPutEditText.getText().toString();
        // The voice follows the stored target code; QUEUE_FLUSH drops anything still being spoken,
        // and devices below API 21 get the older three-argument speak call.
        textToSpeech.setLanguage(Locale.forLanguageTag(mPrefs.getToLanguageCode()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }


    }

    private void speakInPutText() {

        String text = inputEditText.getText().toString();
        // Same as speakOutPutText but with the stored source language and the input text.
        textToSpeech.setLanguage(Locale.forLanguageTag(mPrefs.getFromLanguageCode()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }


    }


    void addToHistory() {
        // Codes and names are read from prefs at call time, so after setResult they are the
        // detected source and the chosen target. Repeated translations each add an entry,
        // duplicates included.
        translationModel.historyTranslationList.add(new FavoriteTranslation
                (mPrefs.getFromLanguageCode(), mPrefs.getFromLanguageName(),
                        inputEditText.getText().toString(), mPrefs.getToLanguageCode(), mPrefs.getToLanguageName(),
                        outPutEditText.getText().toString()));

        mPrefs.setHistory(new Gson().toJson(translationModel));
    }

    void addToFavorite() {
        // The current texts are stored as they are, even when no translation has been made.
        translationModel.favoriteTranslationList.add(new FavoriteTranslation
                (mPrefs.getFromLanguageCode(), mPrefs.getFromLanguageName(),
                        inputEditText.getText().toString(), mPrefs.getToLanguageCode(), mPrefs.getToLanguageName(),
                        outPutEditText.getText().toString()));

        // Favorites are saved under the history key because both lists belong to the same
        // serialized model.
        mPrefs.setHistory(new Gson().toJson(translationModel));
        Utility.Toast(this, getResources().getString(R.string.addedToFavoriteList));
    }


    void speechToText() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        //get language code from preference.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, mPrefs.getFromLanguageCode());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getResources().getString(R.string.saySomething));

        startActivityForResult(intent, REQ_CODE_SPEECH);

    }

    void swapLanguage() {
        //swap language
        String tempCode = mPrefs.getFromLanguageCode();
        String tempName = mPrefs.getFromLanguageName();

        mPrefs.setFromLanguageCode(mPrefs.getToLanguageCode());
        mPrefs.setFromLanguageName(mPrefs.getToLanguageName());

        mPrefs.setToLanguageCode(tempCode);
        mPrefs.setToLanguageName(tempName);

        //swap TextView text
        String tempInputTextString = inputEditText.getText().toString();
        inputEditText.setText(outPutEditText.getText().toString());
        outPutEditText.setText(tempInputTextString);
        // Only prefs and labels change here; fromLanguageCode and toLanguageCode keep their old
        // values.
        setLanguage();


    }

    boolean hasReadStoragePermission() {
        // Below API 23 permissions are granted at install time, so the runtime check runs only on
        // newer versions.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    boolean hasCameraPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED;
    }


    void chooseImageFromGalleryOrCamera() {
        // Item 0 is the gallery and item 1 the camera, matching the which test in the click
        // handler.
        String[] images = {getResources().getString(R.string.galleryImage), getResources().getString(R.string.cameraImage)};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(getResources().getString(R.string.pickTextFrom))
                .setItems(images, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without the permission, the same intent is started later from
                        // onRequestPermissionsResult once it is granted, so the user need not pick
                        // again.
                        if (which == 0) {
                            if (hasReadStoragePermission()) {
                                Intent photoPickerIntent = new Intent();
                                photoPickerIntent.setType("image/*");
                                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(photoPickerIntent,
                                        getResources().getString(R.string.selectPicture)), PICK_REQUEST);
                            } else {

                                ActivityCompat.requestPermissions(MainActivity.this, new String[]
                                        {Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION_CODE);

                            }
                        } else {

                            if (hasCameraPermission()) {
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                            } else {
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]
                                        {Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
                            }
                        }
                    }
                });

        builder.create().show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for one permission, so only the first result is read; an empty result
        // array, as from an interrupted request, does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE || requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0) {
                boolean isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (isPermissionGranted && requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
                    Intent photoPickerIntent = new Intent();
                    photoPickerIntent.setType("image/*");
                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.selectPicture)), PICK_REQUEST);
                } else if (isPermissionGranted && requestCode == REQUEST_CAMERA_PERMISSION_CODE) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {

                    Utility.Toast(this, getResources().getString(R.string.readStroagePermissionDeniedMessage));

                } else if (requestCode == REQUEST_CAMERA_PERMISSION_CODE) {

                    Utility.Toast(this, getResources().getString(R.string.cameraPermissionDeniedMessage));

                }
            }
        }
    }


    void imageToText(Bitmap bitmap) {
        // This recognizer is built only to check isOperational and is released right away; the
        // background task builds its own.
        final TextRecognizer detector = new TextRecognizer.Builder(MainActivity.this).build();

        try {
            if (detector.isOperational()) {
                // When recognition is available the work runs off the main thread; otherwise the
                // user is told it is not set up and the input is cleared.
                new ImageToTextTask(bitmap).execute();
            } else {
                new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this)
                        .setMessage(getResources().getString(R.string.textRecognizationNotSetUpOnYourDevice)).show();
                inputEditText.setText("");
            }
            detector.release();
        } catch (Exception e) {

        }


    }

    /**
     * Shows a progress dialog on the main thread, recognises text in doInBackground, and puts the
     * result into the input box without translating it.
     */
    class ImageToTextTask extends AsyncTask<Void, Void, String> {
        ProgressDialog dialog;
        Bitmap bitmap;

        public ImageToTextTask(Bitmap bitmap) {

            this.bitmap = bitmap;

        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(MainActivity.this);
            dialog.setMessage(getResources().getString(R.string.loading));
            dialog.show();

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            StringBuilder myStringBuilder = new StringBuilder();

            TextRecognizer textRecognizer = new TextRecognizer.Builder(MainActivity.this).build();
            try {
                // Recognition runs on the whole bitmap; detect returns blocks keyed in a
                // SparseArray.
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<TextBlock> sparseArray = textRecognizer.detect(frame);


                List<TextBlock> myList = new ArrayList<>();
                // Values are copied into a list because a SparseArray is iterated in key order and
                // cannot be sorted.
                for (int i = 0; i < sparseArray.size(); ++i) {
                    TextBlock item = sparseArray.valueAt(i);
                    myList.add(item);
                }

                //sort it top to bottom, then left to right

                Collections.sort(myList, new Comparator<TextBlock>() {
                    @Override
                    public int compare(TextBlock o1, TextBlock o2) {
                        // Orders by the top edge, then by the left edge for equal tops. Example: A
                        // at top 10 left 200 and B at top 10 left 50 give a top difference of 0
                        // and a left difference of 150, so B comes first.
                        int diffOfTops = o1.getBoundingBox().top - o2.getBoundingBox().top;
                        int diffOfLefts = o1.getBoundingBox().left - o2.getBoundingBox().left;
                        if (diffOfTops != 0) {
                            return diffOfTops;
                        }
                        return diffOfLefts;
                    }
                });


                for (TextBlock tb : myList) {
                    // Each non-null block value is followed by a newline, so blocks appear one per
                    // line in reading order.
                    if (tb != null && tb.getValue() != null) {
                        myStringBuilder.append(tb.getValue());
                        myStringBuilder.append("\n");
                    }
                }


            } finally {
                // Released in finally so the recognizer's native resources are freed even if
                // detection throws.
                textRecognizer.release();
            }


            return myStringBuilder.toString();
        }

        @Override
        protected void onPostExecute(String myText) {
            dialog.dismiss();
            // Whitespace-only output counts as nothing recognised; otherwise it replaces the
            // input.
            if (myText.trim().length() > 0) {
                inputEditText.setText(myText);

            } else {
                Utility.Toast(MainActivity.this, getResources().getString(R.string.noTextRecognizePleaseTryAgainLater));

            }

            super.onPostExecute(myText);
        }
    }


    protected void rateUsClick() {

        try {
            // The market scheme opens the store app for this package; when no app handles it, the
            // catch opens the web store page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName())));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }
    }

    protected void shareAppClick() {
        try {

            // Shares the store page link as plain text through a chooser; any failure is only
            // printed.
            String link = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.shareVia)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void privacyPolicyClick() {
        // The policy address comes from a string resource and is opened with whatever app handles
        // the view intent.
        Uri uri = Uri.parse(getResources().getString(R.string.privacyPolicy));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    protected void moreAppsClick() {

        try {

            // Same fallback as rateUsClick: the store app search first, the web developer page
            // when no app handles the market scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.moreAppsLink))));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.moreAppsLink))));

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the drawer like the app icon; all cases still return the
        // superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.openDrawer(Gravity.LEFT);
                break;
            case R.id.action_findMoreApp:
                moreAppsClick();
                break;
            case R.id.action_share:
                shareAppClick();
                break;
            case R.id.action_rate_us:
                rateUsClick();
                break;
            case R.id.action_privacy_policy:
                privacyPolicyClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes the back press before any exit logic.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The count rises on every exit attempt and the dialog shows only on even counts,
            // while fewer than 4 rate taps are recorded and the device is online. Example: count 0
            // shows the dialog and becomes 1; the next back press sees 1 and finishes, leaving 2.
            if (mPrefs.getCount() % 2 == 0 && mPrefs.getRateClickCount() < 4 && ConnectionDetector.isConnectingToInternet(this)) {
                rateUsDialog();
                mPrefs.setCount(mPrefs.getCount() + 1);
            } else {
                mPrefs.setCount(mPrefs.getCount() + 1);
                finish();
            }

        }

    }

    private void rateUsDialog() {


        // Built from a custom layout; Rate Now keeps the activity open, while cancel and No Thanks
        // both dismiss and finish it.
        final View mView = getLayoutInflater().inflate(R.layout.rate_us_dialog_layout, null);
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        final Button okBtn = mView.findViewById(R.id.RateNow);
        TextView noTextView = mView.findViewById(R.id.noThanks);
        // The text resource holds HTML markup, so it is converted to styled text before display.
        noTextView.setText(Html.fromHtml(getResources().getString(R.string.no_thanks_Html)));

        mBuilder.setView(mView);
        final androidx.appcompat.app.AlertDialog alertDialog = mBuilder.create();


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each Rate Now tap counts toward the limit of 4 that stops onBackPressed showing
                // this dialog.
                mPrefs.setRateClickCount(mPrefs.getRateClickCount() + 1);
                rateUsClick();
                alertDialog.dismiss();
            }
        });
        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();


                finish();
            }
        });
        noTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();


                finish();
            }
        });


        Window window = alertDialog.getWindow();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        alertDialog.show();


    }


    //for fetching result.
    //translation model and get language.
    void doTranslation() {
        // The button is swapped for the progress bar until a callback restores it; setResult, the
        // JSON error branch and the network error branch each undo these steps.
        isTranslating = true;
        translateIv.setVisibility(View.GONE);
        translateProgressBar.setVisibility(View.VISIBLE);
        // The target code is appended straight after translationUrl, so it must end where that
        // value belongs. No source language is sent; the detected one is read from the response.
        // Example: target "fr" and input "a b" give translationUrl + "fr&q=a%20b&format=text".
        String url = translationUrl + mPrefs.getToLanguageCode() + "&q=" + Uri.encode(inputEditText.getText().toString()) + "&format=text";
        JsonObjectRequest jsonOblect = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response must hold data.translations[0] with translatedText and
                // detectedSourceLanguage; a missing key throws JSONException, which restores the
                // controls and leaves the texts unchanged.
                String finalText = "", detectedSourceLanguage = "";
                try {
                    JSONObject resultJsonObj = response.getJSONObject("data");
                    JSONObject translationObject = resultJsonObj.getJSONArray("translations")
                            .getJSONObject(0);

                    finalText = translationObject.getString("translatedText");
                    detectedSourceLanguage = translationObject.getString("detectedSourceLanguage");


                    // Matches the detected code against supportedLanguages, leaving
                    // sourceLanguageModel for setResult to read.
                    sourceLanguageModel = getSelectedLanguage(detectedSourceLanguage);


                    setResult(finalText);


                } catch (JSONException e) {
                    Utility.logCatMsg("Error JSONException " + e.getMessage());
                    e.printStackTrace();

                    translateProgressBar.setVisibility(View.GONE);
                    translateIv.setVisibility(View.VISIBLE);
                    isTranslating = false;

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle error

                NetworkResponse networkResponse = error.networkResponse;
                // The error body is logged when one is present; the output text stays as it was
                // and no message is shown.
                if (networkResponse != null && networkResponse.data != null) {
                    String jsonError = new String(networkResponse.data);
                    // Print Error!
                    Utility.logCatMsg("onErrorResponse " + jsonError);
                }

                translateProgressBar.setVisibility(View.GONE);
                translateIv.setVisibility(View.VISIBLE);
                isTranslating = false;

            }
        });

        // Volley runs the request on its own threads and delivers both callbacks on the main
        // thread, where the views are updated.
        requestQueue.add(jsonOblect);

    }

    void setResult(String finalText) {
        // Controls and the flag are reset before the length check, so an empty translation still
        // re-enables translating; the native ad is hidden either way.
        translateIv.setVisibility(View.VISIBLE);
        translateProgressBar.setVisibility(View.GONE);
        template.setVisibility(View.GONE);
        isTranslating = false;
        if (finalText.length() > 0) {

            // The stored from-language is overwritten with the detected one, so the source label
            // follows what the text was recognised as. A code outside the supported list keeps it.
            if (sourceLanguageModel != null) {
                mPrefs.setFromLanguageName(sourceLanguageModel.getName());
                mPrefs.setFromLanguageCode(sourceLanguageModel.getCode());
            }
            // Labels refresh after the prefs update so the source label shows the detected
            // language.
            setLanguage();
            outPutEditText.setText(finalText);
            // The output is set before addToHistory runs because it reads the stored translation
            // from outPutEditText.
            if (mPrefs.isAutoSaveHistory()) {
                addToHistory();
            }

            fromLanguageCardView.setVisibility(View.VISIBLE);
        }
    }

    //ads methods

    void initInterstitialAd() {
        //for intersatial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id_admob));
        // Closing the ad replays the interrupted click, then increments adCounter so the next
        // click goes straight through before onClick resets it and loads another ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Continue with the action that was interrupted by the ad.
                onItemClick();
                adCounter++;

            }

        });
        // Only the first ad is loaded here; later ones load in onClick after adCounter was raised
        // by a closed ad.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
