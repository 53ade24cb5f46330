/*
 * Shows the stored translation history as a single-column list, with the last stored entry first,
 * and lets the user clear it. onCreate sets up the toolbar, an empty adapter, pull-to-refresh and
 * an optional native ad, then starts LoadTranslationHistory. That task empties the list, reads and
 * parses the history JSON off the main thread, and swaps in a new adapter. The isLoading flag is
 * shared by the refresh listener and the clear menu, so neither acts while a load runs. Clearing
 * empties the model's own history list in place and writes the whole model back to SharedPrefs.
 */
package com.rendanix.tech.language.translator.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.adapter.FavoriteTranslationAdapter;
import com.rendanix.tech.language.translator.adapter.onRecyclerViewItemClick;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.nativetemplates.TemplateView;
import com.rendanix.tech.language.translator.utilities.ConnectionDetector;
import com.rendanix.tech.language.translator.utilities.Singleton;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TranslationHistoryActivity extends AppCompatActivity implements onRecyclerViewItemClick {

    /**
     * Parsed history model. It stays null until the first load finishes, and it is the object
     * written back to storage when history is cleared.
     */
    TranslationModel translationModel;
    FavoriteTranslationAdapter adapter;
    RecyclerView mRecyclerView;
    /**
     * True from onPreExecute until onPostExecute of a load, and checked before starting a refresh
     * or a clear.
     */
    boolean isLoading = false;
    /**
     * After a load this is the same list object as translationModel.historyTranslationList, so
     * clearing it also clears the model.
     */
    List<FavoriteTranslation> list = new ArrayList<>();
    Singleton singleton;
    SharedPrefs prefs;
    SwipeRefreshLayout swipeContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_translation);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolBarTitle)).setText(getResources().getString(R.string.title_history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        singleton = Singleton.getInstance();
        prefs = new SharedPrefs(this);
        swipeContainer = findViewById(R.id.swipeContainer);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays rows out like a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The list is still empty at this point; LoadTranslationHistory replaces this adapter
        // with one built on the loaded history.
        adapter = new FavoriteTranslationAdapter(this, list, translationModel, true);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClick(this);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Skips a second load while one is in flight; the running task's onPostExecute
                // still stops the spinner that the swipe started.
                if (!isLoading)
                    new LoadTranslationHistory().execute();
            }
        });
        UnifiedNativeAd nativeAd = singleton.getNativeAd(1);
        // The ad template is only made visible when an ad is cached and the device reports a
        // connection.
        if (nativeAd != null && ConnectionDetector.isConnectingToInternet(this)) {
            TemplateView template = findViewById(R.id.my_template);
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);

        }
        new LoadTranslationHistory().execute();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(Object object, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_clear:
                // Ignored while a load runs: the model and the list it clears are not set yet.
                if (isLoading)
                    break;

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TranslationHistoryActivity.this);
                alertDialog.setTitle(getResources().getString(R.string.clearHistory));
                alertDialog.setMessage(getResources().getString(R.string.areYouSureToClearTranslationHistory));
                alertDialog.setPositiveButton(getResources().getString(R.string.yesClear), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Order matters here: list aliases the model's history list, so clearing
                        // it first makes the JSON written two lines later contain an empty
                        // history.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        prefs.setHistory(new Gson().toJson(translationModel));
                        Utility.Toast(TranslationHistoryActivity.this, getResources().getString(R.string.translationHistoryCleared));
                        findViewById(R.id.noTranslationHistoryFoundLayout).setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                }).
                        setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
        }
        // Every item, including the two handled above, is also passed on to the framework.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the background thread. An empty stored string means there is no history yet and
     * yields TranslationModel.createEmpty(); otherwise Gson parses the JSON. The model's history
     * list is then reversed in place and shared as list, so the last stored entry is shown first.
     */
    void loadTranslationHistory() {
        String history = prefs.getHistory();
        Gson gson = new Gson();

        if (history.isEmpty()) {
            translationModel = TranslationModel.createEmpty();
        } else {
            translationModel = gson.fromJson(history, TranslationModel.class);
        }
        list = translationModel.historyTranslationList;
        Collections.reverse(list);
    }

    /**
     * Serializes the whole model, in its current in-memory order, back to the history preference.
     */
    void saveTranslationModel() {
        prefs.setHistory(new Gson().toJson(translationModel));
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation after finishing; the toolbar home button also reaches this
        // path.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    class LoadTranslationHistory extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            // Runs on the main thread before loading: it empties the shown data, raises the flag
            // and shows the spinner.
            list.clear();
            isLoading = true;
            swipeContainer.setRefreshing(true);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only this step runs off the main thread, and it touches no views.
            loadTranslationHistory();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            // Toggles the empty-state layout, then builds a new adapter, because
            // loadTranslationHistory replaced the list object the old adapter was given.
            if (list.size() == 0) {
                findViewById(R.id.noTranslationHistoryFoundLayout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.noTranslationHistoryFoundLayout).setVisibility(View.GONE);
            }

            adapter = new FavoriteTranslationAdapter(TranslationHistoryActivity.this, list, translationModel, true);
            mRecyclerView.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }
    }

}
