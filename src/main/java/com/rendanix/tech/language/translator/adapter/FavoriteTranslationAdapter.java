package com.rendanix.tech.language.translator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.TranslationModel;

import java.util.List;

/**
 * Shows saved translations (history or favorites). A tapped row stores its language pair and hands
 * its texts back to the screen that opened the list, which then closes; the listener is optional.
 */
public class FavoriteTranslationAdapter extends RecyclerView.Adapter<FavoriteTranslationAdapter.MyViewHolder> {
    onRecyclerViewItemClick onRecyclerViewItemClick;
    TranslationModel translationModel;
    boolean isHistory;
    private Context mContext;
    private List<FavoriteTranslation> list;

    public FavoriteTranslationAdapter(Context mContext, List<FavoriteTranslation> list, TranslationModel translationModel, boolean isHistory) {
        this.mContext = mContext;
        this.list = list;
        this.translationModel = translationModel;
        this.isHistory = isHistory;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_translation_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final FavoriteTranslation model = list.get(position);
        holder.fromLanguageName.setText(model.getFromLanguageName());
        holder.fromLanguageText.setText(model.getFromLanguageText());
        holder.toLanguageName.setText(model.getToLanguageName());
        holder.toLanguageText.setText(model.getToLanguageText());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPrefs prefs = new SharedPrefs(mContext);
                prefs.setFromLanguageCode(model.getFromLanguageCode());
                prefs.setFromLanguageName(model.getFromLanguageName());
                prefs.setToLanguageCode(model.getToLanguageCode());
                prefs.setToLanguageName(model.getToLanguageName());

                Intent intent = new Intent();
                intent.putExtra("FromLanguageText", model.getFromLanguageText());
                intent.putExtra("ToLanguageText", model.getToLanguageText());
                Activity activity = (Activity) mContext;
                activity.setResult(Activity.RESULT_OK, intent);
                if (onRecyclerViewItemClick != null) {
                    onRecyclerViewItemClick.onItemClick(model, position);
                }
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnRecyclerViewItemClick(onRecyclerViewItemClick onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fromLanguageName, fromLanguageText, toLanguageName, toLanguageText;

        public MyViewHolder(View view) {
            super(view);
            fromLanguageName = view.findViewById(R.id.fromLanguageName);
            fromLanguageText = view.findViewById(R.id.fromLanguageText);
            toLanguageName = view.findViewById(R.id.toLanguageName);
            toLanguageText = view.findViewById(R.id.toLanguageText);
        }
    }
}
