package com.rendanix.tech.language.translator.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.adapter.AppLanguageAdapter;
import com.rendanix.tech.language.translator.adapter.OnLanguageChooseItemClick;
import com.rendanix.tech.language.translator.model.Language;

import java.util.List;
import java.util.Locale;

/**
 * Lists the languages the app itself can be shown in. A pick is stored and the app restarts at
 * MainActivity in that language.
 */
public class ChangeAppLanguageActivity extends AppCompatActivity implements OnLanguageChooseItemClick {
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolBarTitle)).setText(getResources().getString(R.string.appLanguage));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new SharedPrefs(this);
        List<Language> languages = Language.getAppSupportedLanguages();
        for (Language language : languages) {
            language.setSelected(language.getCode().equals(prefs.getAppLocalizationCode()));
        }
        AppLanguageAdapter adapter = new AppLanguageAdapter(this, languages);
        adapter.setOnRecyclerViewItemClick(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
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
    public void onItemClick(Language language, int position) {
        prefs.setAppLocalizationCode(language.getCode());
        // Same form as the stored default "English (Default)": name, then the local name.
        prefs.setAppLocalizationName(language.getName() + " (" + language.getLocalLanguageName() + ")");

        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = new Locale(language.getCode());
        res.updateConfiguration(conf, res.getDisplayMetrics());

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
