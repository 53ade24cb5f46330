/*
 * Binds a filterable list of currencies to rows that show the code, name and flag, and marks the
 * selected currency with a check icon and a gray background. As in the language picker, the full
 * list and the displayed list start as one object, and the filter replaces only the displayed
 * list. A tapped row reports its model and its position in the displayed list to the
 * OnCurrencyChooseItemClick listener.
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
import com.rendanix.tech.language.translator.model.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

public class CurrencyChooseAdapter extends RecyclerView.Adapter<CurrencyChooseAdapter.MyViewHolder> implements Filterable {
    OnCurrencyChooseItemClick onRecyclerViewItemClick;
    private Context mContext;
    /**
     * Unfiltered source that every filter pass scans from scratch.
     */
    private List<CurrencyModel> list;
    /**
     * The list the RecyclerView shows; getItemCount and onBindViewHolder both index into it.
     */
    private List<CurrencyModel> filteredCurrencyList;


    public CurrencyChooseAdapter(Context mContext, List<CurrencyModel> list) {
        this.mContext = mContext;
        this.list = list;
        this.filteredCurrencyList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choos_currency_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CurrencyModel model = filteredCurrencyList.get(position);
        holder.currencyCode.setText(model.getCurrencyCode1());
        holder.currencyName.setText(model.getCurrencyName1());
        holder.flagIv.setImageResource(model.getCountryFlag1());
        // Both branches set the icon and the background, because recycled rows may still show the
        // previous currency's selection state.
        if (model.isSelected()) {
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.dataLayout.setBackgroundResource(R.color.gray2);

        } else {
            holder.selectIv.setVisibility(View.GONE);

            holder.dataLayout.setBackgroundResource(R.drawable.bg_clickable);

        }

        holder.dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a check, so it must be set before any row is
                // tapped. The position is captured at bind time and counts within the filtered
                // list.
                onRecyclerViewItemClick.onItemClick(model, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return filteredCurrencyList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread. The query is upper-cased and checked against both the
                // code and the name, e.g. "usd" becomes "USD" and keeps any row whose code or name
                // contains it.
                String charString = charSequence.toString().toUpperCase();
                List<CurrencyModel> results;
                if (charString.isEmpty()) {
                    // An empty query returns the original list object, so every currency is shown
                    // again.
                    results = list;

                } else {
                    List<CurrencyModel> filteredList = new ArrayList<>();
                    for (CurrencyModel currency : list) {
                        if (currency.getCurrencyCode1().toUpperCase().contains(charString) || currency.getCurrencyName1().toUpperCase().contains(charString)) {
                            filteredList.add(currency);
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
                // Runs on the main thread, replacing the shown list and redrawing all rows at
                // once.
                filteredCurrencyList = (ArrayList<CurrencyModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void setOnRecyclerViewItemClick(OnCurrencyChooseItemClick onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView currencyCode;
        public TextView currencyName;
        public ImageView selectIv;
        public ImageView flagIv;
        LinearLayout dataLayout;


        public MyViewHolder(View view) {
            super(view);
            currencyCode = view.findViewById(R.id.currencyCode);
            currencyName = view.findViewById(R.id.currencyName);
            selectIv = view.findViewById(R.id.selectIv);
            flagIv = view.findViewById(R.id.flagIv);
            dataLayout = view.findViewById(R.id.dataLayout);
        }
    }

}
