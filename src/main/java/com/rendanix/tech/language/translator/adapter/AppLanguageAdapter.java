/*
 * Binds a filterable list of languages to rows that show the name, local name and flag, and marks
 * the selected language with a check icon and a gray background. The full list and the displayed
 * list start as the same object. getFilter swaps the displayed list for a name match and publishes
 * it back, and every position-based method reads the displayed list. Row taps go to the
 * OnLanguageChooseItemClick listener set through setOnRecyclerViewItemClick.
 */
package com.rendanix.tech.language.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.model.Language;

import java.util.ArrayList;
import java.util.List;

public class AppLanguageAdapter extends RecyclerView.Adapter<AppLanguageAdapter.MyViewHolder> implements Filterable {
    OnLanguageChooseItemClick onRecyclerViewItemClick;
    private Context mContext;
    /**
     * Unfiltered source, kept so that clearing the query can restore every row.
     */
    private List<Language> languageList;
    /**
     * The list the RecyclerView shows; positions and counts refer to this list.
     */
    private List<Language> filteredLanguageList;


    public AppLanguageAdapter(Context mContext, List<Language> languageList) {
        this.mContext = mContext;
        this.languageList = languageList;
        this.filteredLanguageList = languageList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choos_language_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Language model = filteredLanguageList.get(position);
        holder.languageName.setText(model.getName());
        holder.localLanguageName.setText(model.getLocalLanguageName());
        holder.flagIv.setImageResource(model.getFlag());
        // Both branches set the icon and the background, because row views are recycled and may
        // still carry the previous row's state.
        if(model.isSelected()){
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.dataLayout.setBackgroundResource(R.color.gray2);
        }
        else{
            holder.selectIv.setVisibility(View.GONE);
            holder.dataLayout.setBackgroundResource(R.drawable.bg_clickable);
        }

        holder.dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so it must be set before rows are
                // tapped. The position is the one captured at bind time, an index into the
                // filtered list.
                onRecyclerViewItemClick.onItemClick(model, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return filteredLanguageList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread. Matching ignores case by upper-casing both sides and
                // checks only getName, e.g. the query "eng" matches "English" but never matches on
                // a local name alone.
                String charString = charSequence.toString().toUpperCase();
                List<Language> results;
                if (charString.isEmpty()) {
                    results = languageList;

                } else {
                    List<Language> filteredList = new ArrayList<>();
                    for (Language language : languageList) {
                        if (language.getName().toUpperCase().contains(charString)) {
                            filteredList.add(language);
                        }
                    }
                    results = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; the list is replaced rather than edited, then the whole
                // view is refreshed.
                filteredLanguageList = (ArrayList<Language>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnRecyclerViewItemClick(OnLanguageChooseItemClick onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView languageName;
        public TextView localLanguageName;
        public ImageView selectIv;
        public ImageView flagIv;
        LinearLayout dataLayout;


        public MyViewHolder(View view) {
            super(view);
            languageName = view.findViewById(R.id.languageName);
            localLanguageName = view.findViewById(R.id.localLanguageName);
            selectIv = view.findViewById(R.id.selectIv);
            flagIv = view.findViewById(R.id.flagIv);
            dataLayout = view.findViewById(R.id.dataLayout);
        }
    }

}
