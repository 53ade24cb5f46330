/*
 * Renders a two-sided conversation in which each row holds both a left and a right bubble, and
 * only one of them is shown, depending on the message's getIsUserFirst value. Each bubble shows
 * the message's from and to texts and a speak icon that hands the message and its position to the
 * onRecyclerViewItemClick listener. addConversation appends a message, writes the whole
 * TranslationModel given at construction to SharedPrefs, and then refreshes the list.
 */
package com.rendanix.tech.language.translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.model.ConversationModel;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.google.gson.Gson;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.MyViewHolder> {
    /**
     * Serialized whole on every addConversation call; the list itself is not written on its own.
     */
    TranslationModel translationModel;
    onRecyclerViewItemClick onRecyclerViewItemClick;
    /**
     * Holds the most recently inflated row; each holder keeps its own reference to its view.
     */
    View view;
    private Context mContext;
    private List<ConversationModel> conversationList;

    public ConversationAdapter(Context mContext, List<ConversationModel> conversationList, TranslationModel translationModel) {
        this.mContext = mContext;
        this.conversationList = conversationList;
        this.translationModel = translationModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ConversationModel model = conversationList.get(position);
        // A value of exactly 1 picks the left bubble; any other value, including 0, picks the
        // right one.
        if (model.getIsUserFirst() == 1) {
            setLeftMessage(holder, model, position);
        } else {
            setRightMessage(holder, model, position);
        }

    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    public void setRightMessage(MyViewHolder holder, final ConversationModel model, final int position) {
        // Hides the left bubble first, since a recycled holder may have shown a left message
        // before.
        holder.messageLayoutLeft.setVisibility(View.GONE);
        holder.messageLayoutRight.setVisibility(View.VISIBLE);
        holder.sender_from_message_right.setText(model.getUserFromText());
        holder.sender_to_message_right.setText(model.getUserToText());

        holder.speakToMessageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time without a check, so it must be set before the
                // user taps a speak icon.
                onRecyclerViewItemClick.onItemClick(model, position);
            }
        });

    }

    public void setLeftMessage(MyViewHolder holder, final ConversationModel model, final int position) {
        holder.messageLayoutRight.setVisibility(View.GONE);
        holder.messageLayoutLeft.setVisibility(View.VISIBLE);
        holder.sender_from_message_left.setText(model.getUserFromText());
        holder.sender_to_message_left.setText(model.getUserToText());

        holder.speakToMessageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecyclerViewItemClick.onItemClick(model, position);

            }
        });
    }

    /**
     * The list is changed directly, so it must be a mutable list. notifyDataSetChanged redraws
     * every row instead of only the new one.
     */
    public void addConversation(ConversationModel model){
        conversationList.add(model);
        // Persists the model passed to the constructor, so the new message is stored only if
        // conversationList belongs to that model.
        new SharedPrefs(mContext).setHistory(new Gson().toJson(translationModel));
     notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClick(onRecyclerViewItemClick onRecyclerViewItemClick) {
        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        //right message
        RelativeLayout messageLayoutRight;
        ImageView speakToMessageRight;
        TextView sender_from_message_right,sender_to_message_right;
        TextView messageTimeRight;


        //left message
        RelativeLayout messageLayoutLeft;
        ImageView speakToMessageLeft;
        TextView sender_from_message_left,sender_to_message_left;
        TextView messageTimeLeft;


        /**
         * Looks up both bubble layouts once per holder, so binding only toggles visibility and
         * sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            messageLayoutRight = view.findViewById(R.id.message_relative_right);
            sender_from_message_right = view.findViewById(R.id.sender_from_message_right);
            sender_to_message_right = view.findViewById(R.id.sender_to_message_right);
            messageTimeRight = view.findViewById(R.id.message_time_right);

            speakToMessageRight = view.findViewById(R.id.speakToMessageRight);

            messageLayoutLeft = view.findViewById(R.id.message_relative_left);
            sender_from_message_left = view.findViewById(R.id.sender_from_message_left);
            sender_to_message_left = view.findViewById(R.id.sender_to_message_left);
            messageTimeLeft = view.findViewById(R.id.message_time_left);

            speakToMessageLeft = view.findViewById(R.id.speakToMessageLeft);

        }
    }

}
