/*
 * Shows a searchable single-column list of supported currencies and lets the user pick one for
 * either the first or the second side of a currency pair. onCreate reads the isFirstCurrency extra
 * before getData runs, because getData uses it to choose which stored code to match when marking
 * the current choice and the scroll position. The pair lives inside a TranslationModel read from
 * the history preference as JSON via Gson; onItemClick edits its nested currency model in place,
 * saves the whole model back, and returns RESULT_OK. Typing in the search box filters the adapter
 * on each change.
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
import com.rendanix.tech.language.translator.adapter.CurrencyChooseAdapter;
import com.rendanix.tech.language.translator.adapter.OnCurrencyChooseItemClick;
import com.rendanix.tech.language.translator.model.CurrencyModel;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.utilities.Singleton;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.gson.Gson;

import java.util.List;

public class ChooseCurrencyActivity extends AppCompatActivity implements OnCurrencyChooseItemClick {
    RecyclerView recyclerView;
    CurrencyChooseAdapter adapter;
    /**
     * A span count of 1 makes the grid behave as a plain vertical list.
     */
    int spanCount = 1;
    /**
     * Stays 0 when no entry matches the stored code, so the list then opens at the top with
     * nothing marked.
     */
    int scrollToPosition = 0;
    List<CurrencyModel> supportedCurrencies;
    TextView toolBarTitle;
    Singleton singleton;
    SharedPrefs prefs;
    ProgressBar progressBar;
    SearchView searchView;
    TranslationModel translationModel;
    /**
     * Holds the same object as translationModel.currencyModel, so edits made through this field
     * are what later gets serialized.
     */
    CurrencyModel currencyModel;
    /**
     * Chooses which half of the stored pair this screen edits: true for the code1 fields, false
     * for the code2 fields.
     */
    boolean isFirstCurrency = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        toolBarTitle = findViewById(R.id.toolBarTitle);
        toolBarTitle.setText(getResources().getString(R.string.chooseCurrency));


        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        singleton = Singleton.getInstance();
        prefs = new SharedPrefs(this);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recycler_view);

        if (getIntent() != null) {
            // A missing extra falls back to true, so a plain launch edits the first currency.
            isFirstCurrency = getIntent().getBooleanExtra("isFirstCurrency", true);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Runs last, after the layout manager is set and the flag is read, because it attaches the
        // adapter and relies on isFirstCurrency.
        getData();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide animation applies to this finishing screen; the home
        // button and item clicks also come through here.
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
        // Lifts the default width cap so the expanded search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting only collapses the search field; filtering already happened as the
                // text changed, and returning false leaves the default handling in place.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter recycler view when text is changed
                if (adapter != null) {
                    // Each keystroke re-filters the list with the full current query, so an empty
                    // query restores the whole list.
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        return true;
    }

    private void getData() {

        supportedCurrencies = CurrencyModel.getSupportedCurrencies();

        String history = prefs.getHistory();
        Gson gson = new Gson();
        // An empty history means nothing was saved yet, so a fresh model is built instead of
        // parsing JSON.
        if (history.isEmpty()) {
            translationModel = TranslationModel.createEmpty();
        } else {
            translationModel = gson.fromJson(history, TranslationModel.class);
        }

        // Taken by reference from the parsed model rather than copied, which lets onItemClick
        // change it and then save translationModel.
        currencyModel = translationModel.currencyModel;

        if (currencyModel == null) {
            Utility.logCatMsg("currencyModel " + currencyModel);
        }
        Utility.logCatMsg("currency Code " + supportedCurrencies.get(0).getCurrencyCode1());
        // Mark the currency currently chosen for this side and remember where it is
        for (int i = 0; i < supportedCurrencies.size(); i++) {
            // List entries always carry their currency in the code1 fields, so the first side
            // compares against stored code1 and the second side against stored code2; for example,
            // if stored code2 equals the code1 of entry 5, entry 5 is marked and scrollToPosition
            // becomes 5.
            if (isFirstCurrency) {
                if (supportedCurrencies.get(i).getCurrencyCode1().equals(currencyModel.getCurrencyCode1())) {
                    supportedCurrencies.get(i).setSelected(true);
                    scrollToPosition = i;
                    // Stops at the first match, so at most one entry is marked.
                    break;
                }
            } else {
                if (supportedCurrencies.get(i).getCurrencyCode1().equals(currencyModel.getCurrencyCode2())) {
                    supportedCurrencies.get(i).setSelected(true);
                    scrollToPosition = i;
                    break;
                }
            }

        }
        adapter = new CurrencyChooseAdapter(ChooseCurrencyActivity.this, supportedCurrencies);

        //Setting click listener for the recyclerview items.
        adapter.setOnRecyclerViewItemClick(this);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(scrollToPosition);
        // The spinner is hidden only once the adapter is attached and positioned.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed so it finishes with the same
            // animation as the back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(CurrencyModel currencyModel, int position) {
        // The clicked entry's code1 fields are copied into slot 1 or slot 2 of the stored pair,
        // keeping the other slot unchanged.
        if (isFirstCurrency) {
            this.currencyModel.setCurrencyCode1(currencyModel.getCurrencyCode1());
            this.currencyModel.setCurrencyName1(currencyModel.getCurrencyName1());
            this.currencyModel.setCountryFlag1(currencyModel.getCountryFlag1());
            this.currencyModel.setCurrencySymbol1(currencyModel.getCurrencySymbol1());
        } else {
            this.currencyModel.setCurrencyCode2(currencyModel.getCurrencyCode1());
            this.currencyModel.setCurrencyName2(currencyModel.getCurrencyName1());
            this.currencyModel.setCountryFlag2(currencyModel.getCountryFlag1());
            this.currencyModel.setCurrencySymbol2(currencyModel.getCurrencySymbol1());
        }
        // The whole model is written back, so any other data it holds survives alongside the
        // changed currency.
        prefs.setHistory(new Gson().toJson(translationModel));

        // The result is set before finishing so the caller receives RESULT_OK when this screen
        // closes.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }
}
