/*
 * Shows a searchable single-column list of languages and saves the user's pick into one of four
 * language settings in SharedPrefs. Two intent extras pick the slot: isFromMainActivity chooses
 * between the plain From/To keys and the Conversation keys, and isFromLanguage chooses source or
 * target, giving four combinations. getData marks the entry whose code matches the stored code for
 * that slot and scrolls to it; onItemClick writes the clicked language's code and name into that
 * same slot, sets RESULT_OK and closes with the slide animation. Typing in the search box filters
 * the adapter on each change.
 */
package com.rendanix.tech.language.translator.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.adapter.AppLanguageAdapter;
import com.rendanix.tech.language.translator.adapter.OnLanguageChooseItemClick;
import com.rendanix.tech.language.translator.model.Language;
import com.rendanix.tech.language.translator.utilities.Singleton;

import java.util.List;

public class ChooseLanguageActivity extends AppCompatActivity implements OnLanguageChooseItemClick {
    RecyclerView recyclerView;
    AppLanguageAdapter adapter;
    int spanCount = 1;
    /**
     * Left at 0 when no entry matches, so the list then opens at the top with nothing marked.
     */
    int scrollToPosition = 0;
    List<Language> supportedLanguages;
    TextView toolBarTitle;
    Singleton singleton;
    SharedPrefs prefs;
    ProgressBar progressBar;
    SearchView searchView;
    /**
     * Both default to true, so a launch without extras reads and writes the plain source-language
     * keys.
     */
    boolean isFromLanguage = true, isFromMainActivity = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolBarTitle = findViewById(R.id.toolBarTitle);
        toolBarTitle.setText(getResources().getString(R.string.chooseLanguage));


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        singleton = Singleton.getInstance();
        prefs = new SharedPrefs(this);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);

        if (getIntent() != null) {
            isFromLanguage = getIntent().getBooleanExtra("isFromLanguage", true);
            // Each flag is read separately and falls back to true when its extra is missing.
            isFromMainActivity = getIntent().getBooleanExtra("isFromMainActivity", true);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs after both flags are read, because they decide which stored code gets marked.
        getData();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the closing slide animation is used on every exit path, including
        // item clicks and the up arrow.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Removes the default width cap so the expanded search field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting only collapses the field; the list is already filtered by the
                // text-change callback.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when text is changed
                if (adapter != null) {
                    // Re-filters with the whole current query on each change; clearing the text
                    // brings back the full list.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        return true;
    }

    private void getData() {

        supportedLanguages = Language.getCountryLanguages();


        // The outer branch picks the plain keys or the Conversation keys; the inner check picks
        // source or target, and the four loops differ only in which stored code they compare
        // against.
        if (isFromMainActivity) {
            for (int i = 0; i < supportedLanguages.size(); i++) {

                if (isFromLanguage) {
                    // The stored code is read from preferences on every iteration; with nothing
                    // saved it is "en", so an entry with code "en" gets marked.
                    if (supportedLanguages.get(i).getCode().equals(prefs.getFromLanguageCode())) {
                        supportedLanguages.get(i).setSelected(true);
                        scrollToPosition = i;
                        // Stops at the first match, so at most one entry is marked.
                        break;
                    }
                } else {
                    // With nothing saved the target code reads as "ur".
                    if (supportedLanguages.get(i).getCode().equals(prefs.getToLanguageCode())) {
                        supportedLanguages.get(i).setSelected(true);
                        scrollToPosition = i;
                        break;
                    }
                }

            }
        } else {

            for (int i = 0; i < supportedLanguages.size(); i++) {

                if (isFromLanguage) {
                    // Conversation keys share the same defaults as the plain ones, "en" for source
                    // and "ur" for target.
                    if (supportedLanguages.get(i).getCode().equals(prefs.getConversationFromLanguageCode())) {
                        supportedLanguages.get(i).setSelected(true);
                        scrollToPosition = i;
                        break;
                    }
                } else {
                    if (supportedLanguages.get(i).getCode().equals(prefs.getConversationToLanguageCode())) {
                        supportedLanguages.get(i).setSelected(true);
                        scrollToPosition = i;
                        break;
                    }
                }

            }
        }
        adapter = new AppLanguageAdapter(ChooseLanguageActivity.this, supportedLanguages);

        //Setting click listener for the recyclerview items.
        adapter.setOnRecyclerViewItemClick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(scrollToPosition);
        // The spinner is hidden only after the adapter is attached and scrolled.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed so it uses the same exit animation as the
            // back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(Language language, int position) {
        if (isFromMainActivity) {
            if (isFromLanguage) {
                // Code and name are stored together so later reads of the name need no lookup in
                // the language list; each setter commits on its own.
                prefs.setFromLanguageCode(language.getCode());
                prefs.setFromLanguageName(language.getName());
            } else {
                prefs.setToLanguageCode(language.getCode());
                prefs.setToLanguageName(language.getName());
            }
        } else {
            if (isFromLanguage) {
                // Same pair of writes, aimed at the Conversation keys for this slot.
                prefs.setConversationFromLanguageCode(language.getCode());
                prefs.setConversationFromLanguageName(language.getName());
            } else {
                prefs.setConversationToLanguageCode(language.getCode());
                prefs.setConversationToLanguageName(language.getName());
            }
        }
        // Set before finishing so the caller receives RESULT_OK when this screen closes.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }
}
