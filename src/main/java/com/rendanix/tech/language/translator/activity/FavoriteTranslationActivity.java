/*
 * Shows the saved favorite translations newest-first in a pull-to-refresh list and lets the user
 * erase them all. The whole TranslationModel, favorites and history together, is stored as one
 * JSON string in SharedPrefs, and onCreate and every refresh parse it. An AsyncTask reloads the
 * list off the main thread, and isLoading blocks overlapping loads and the clear action. After a
 * load, the displayed list is the model's own favorites list, so clearing it and serializing the
 * model removes the favorites from storage while the history stays. A cached native ad is shown
 * when one is available and the device is online.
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

public class FavoriteTranslationActivity extends AppCompatActivity implements onRecyclerViewItemClick {
    SwipeRefreshLayout swipeContainer;
    /**
     * True from a load's onPreExecute until its onPostExecute; the refresh listener and the clear
     * action both check it.
     */
    boolean isLoading=false;
    RecyclerView mRecyclerView;
    FavoriteTranslationAdapter adapter;
    SharedPrefs prefs;
    TranslationModel translationModel;
    /**
     * Starts empty for the first adapter; each load replaces it with the model's favorites list
     * itself, not a copy.
     */
    List<FavoriteTranslation>favoriteTranslationsList=new ArrayList<>();
    int selectedPosition=0;
    Singleton singleton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_translation);
        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        final TextView toolBarTitle=findViewById(R.id.toolBarTitle);
        toolBarTitle.setText(getResources().getString(R.string.title_favorite));


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);


        singleton=Singleton.getInstance();


        prefs=new SharedPrefs(this);
        String data = prefs.getHistory();
        Gson gson = new Gson();
        // An empty stored string means nothing has been saved yet, so a fresh empty model is used
        // instead of parsing.
        if (data.isEmpty())
            translationModel = TranslationModel.createEmpty();
        else
            translationModel = gson.fromJson(data, TranslationModel.class);

        swipeContainer=findViewById(R.id.swipeContainer);

        mRecyclerView=findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // This adapter holds the initial empty list and is replaced once the first load finishes.
        adapter = new FavoriteTranslationAdapter(this,favoriteTranslationsList,translationModel,false);
        adapter.setOnRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);


        new LoadFavoriteTranslation().execute();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a load is running starts no second task; the running task turns
                // the spinner off when it finishes.
                if(!isLoading)
                    new LoadFavoriteTranslation().execute();
            }
        });



        // The ad is shown only when the singleton holds one for this slot and ConnectionDetector
        // reports a connection; otherwise the template view is left as the layout defines it.
        UnifiedNativeAd nativeAd=singleton.getNativeAd(2);

        if(nativeAd!=null && ConnectionDetector.isConnectingToInternet(this)){
            TemplateView templateView=findViewById(R.id.my_template);
            templateView.setVisibility(View.VISIBLE);
            templateView.setNativeAd(nativeAd);
        }


    }

    /**
     * Runs loadFavoriteTranslation in the background and rebuilds the adapter on the main thread,
     * because the field the adapter reads is reassigned during the load.
     */
    class LoadFavoriteTranslation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Empties the list the current adapter shows before the reload begins.
            favoriteTranslationsList.clear();
            isLoading=true;
            swipeContainer.setRefreshing(true);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            loadFavoriteTranslation();


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            isLoading = false;
            swipeContainer.setRefreshing(false);
            // The old adapter still refers to the previous list object, which onPreExecute
            // emptied.
            adapter.notifyDataSetChanged();
            // The empty-state view is shown only when the reloaded favorites list has no entries.
            if(favoriteTranslationsList.size() == 0)
                findViewById(R.id.noFavoriteTranslationFoundLayout).setVisibility(View.VISIBLE);
            else
                findViewById(R.id.noFavoriteTranslationFoundLayout).setVisibility(View.GONE);

            // A new adapter is needed because favoriteTranslationsList now points at a different
            // list from the one the old adapter was given.
            adapter = new FavoriteTranslationAdapter(FavoriteTranslationActivity.this, favoriteTranslationsList,translationModel,false);
            mRecyclerView.setAdapter(adapter);


            super.onPostExecute(aVoid);
        }
    }

    void loadFavoriteTranslation(){
        String data = prefs.getHistory();
        Gson gson = new Gson();
        if (data.isEmpty())
            translationModel = TranslationModel.createEmpty();
        else
            translationModel = gson.fromJson(data, TranslationModel.class);

        // Makes the field point at the model's own list, so a change to one is seen in the other.
        favoriteTranslationsList = translationModel.favoriteTranslationList;

        /**
         * Reverse the Favorite Translation History
         */
        Collections.reverse(favoriteTranslationsList);

    }

    /**
     * Writes the whole model, favorites and history, back as one JSON string under the history
     * preference.
     */
    void saveTranslationModel(){
        prefs.setHistory(new Gson().toJson(translationModel));
    }

    @Override
    public void onItemClick(Object object, int position) {

    }




    @Override
    public  boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)  {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_clear:
                // Ignored while a load runs: the list it clears is not yet the model's favorites.
                if(isLoading)
                    break;
                new AlertDialog.Builder(FavoriteTranslationActivity.this)
                        .setTitle(getResources().getString(R.string.clearFavoriteHistory))
                        .setMessage(getResources().getString(R.string.areYouSureToClearFavoriteTranslationHistory))
                        .setPositiveButton(getResources().getString(R.string.yesClear), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                favoriteTranslationsList.clear();
                                adapter.notifyDataSetChanged();

                                // Serializes the model with the favorites now empty and the
                                // history untouched.
                                prefs.setHistory(new Gson().toJson(translationModel));
                                /**
                                 * Toast for successful delete
                                 */
                                Utility.Toast(FavoriteTranslationActivity.this,getResources().getString(R.string.favoriteTranslationHistoryCleared));
                                // Set directly because no reload runs afterwards to update the
                                // empty-state view.
                                findViewById(R.id.noFavoriteTranslationFoundLayout).setVisibility(View.VISIBLE);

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
        // Called after super so that the finishing screen slides out to the right.
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
    }
}
