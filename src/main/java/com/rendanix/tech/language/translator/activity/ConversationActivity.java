package com.rendanix.tech.language.translator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.adapter.ConversationAdapter;
import com.rendanix.tech.language.translator.adapter.onRecyclerViewItemClick;
import com.rendanix.tech.language.translator.model.ConversationModel;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.utilities.ConnectionDetector;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Two people talk, each in their own language (the conversation pair in SharedPrefs). What one
 * says is translated into the other's language and kept in the saved conversation list.
 */
public class ConversationActivity extends AppCompatActivity implements View.OnClickListener, onRecyclerViewItemClick {
    // request codes
    private final int REQUEST_CHOOSE_LANGUAGE = 1;
    private final int REQ_CODE_SPEECH_FIRST = 2;
    private final int REQ_CODE_SPEECH_SECOND = 3;

    SharedPrefs prefs;
    TranslationModel translationModel;
    ConversationAdapter adapter;
    RecyclerView recyclerView;
    TextView fromLanguage, toLanguage;
    TextToSpeech textToSpeech;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolBarTitle)).setText(getResources().getString(R.string.conversation));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new SharedPrefs(this);
        requestQueue = Volley.newRequestQueue(this);
        String history = prefs.getHistory();
        if (history.isEmpty()) {
            translationModel = TranslationModel.createEmpty();
        } else {
            translationModel = new Gson().fromJson(history, TranslationModel.class);
        }

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {

            }
        });

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationAdapter(this, translationModel.conversationList, translationModel);
        adapter.setOnRecyclerViewItemClick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);

        fromLanguage = findViewById(R.id.fromLanguage);
        toLanguage = findViewById(R.id.toLanguage);
        fromLanguage.setOnClickListener(this);
        toLanguage.setOnClickListener(this);
        findViewById(R.id.fromMic).setOnClickListener(this);
        findViewById(R.id.toMic).setOnClickListener(this);
        setLanguage();
    }

    void setLanguage() {
        fromLanguage.setText(prefs.getConversationFromLanguageName());
        toLanguage.setText(prefs.getConversationToLanguageName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fromLanguage:
            case R.id.toLanguage:
                Intent intent = new Intent(this, ChooseLanguageActivity.class);
                intent.putExtra("isFromLanguage", v.getId() == R.id.fromLanguage);
                intent.putExtra("isFromMainActivity", false);
                startActivityForResult(intent, REQUEST_CHOOSE_LANGUAGE);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.fromMic:
                speechToText(prefs.getConversationFromLanguageCode(), REQ_CODE_SPEECH_FIRST);
                break;
            case R.id.toMic:
                speechToText(prefs.getConversationToLanguageCode(), REQ_CODE_SPEECH_SECOND);
                break;
        }
    }

    void speechToText(String languageCode, int requestCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getResources().getString(R.string.saySomething));
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHOOSE_LANGUAGE) {
            setLanguage();
        } else if ((requestCode == REQ_CODE_SPEECH_FIRST || requestCode == REQ_CODE_SPEECH_SECOND) && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first entry is the recognizer's best match.
            String text = result.get(0);
            if (text.length() > 0) {
                translate(text, requestCode == REQ_CODE_SPEECH_FIRST);
            }
        }
    }

    /**
     * The first person's words go into the second person's language and the other way round.
     */
    void translate(final String text, final boolean isUserFirst) {
        if (!ConnectionDetector.isConnectingToInternet(this)) {
            Utility.Toast(this, getResources().getString(R.string.internetConnectionRequired));
            return;
        }
        String target = isUserFirst ? prefs.getConversationToLanguageCode() : prefs.getConversationFromLanguageCode();
        String url = Utility.getApiUrl(2) + target + "&q=" + Uri.encode(text) + "&format=text";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String translatedText = response.getJSONObject("data").getJSONArray("translations")
                            .getJSONObject(0).getString("translatedText");
                    adapter.addConversation(new ConversationModel(text, translatedText, isUserFirst ? 1 : 0));
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                } catch (JSONException e) {
                    Utility.logCatMsg("Error JSONException " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.logCatMsg("onErrorResponse " + error);
            }
        });
        requestQueue.add(request);
    }

    /**
     * A message's speaker was tapped: its translation is spoken.
     */
    @Override
    public void onItemClick(Object object, int position) {
        ConversationModel model = (ConversationModel) object;
        textToSpeech.setLanguage(Locale.forLanguageTag(model.getIsUserFirst() == 1 ? prefs.getConversationToLanguageCode() : prefs.getConversationFromLanguageCode()));
        textToSpeech.speak(model.getUserToText(), TextToSpeech.QUEUE_FLUSH, null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onDestroy() {
        textToSpeech.stop();
        textToSpeech.shutdown();
        requestQueue.stop();
        super.onDestroy();
    }
}
