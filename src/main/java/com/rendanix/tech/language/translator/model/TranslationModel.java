/*
 * Bundles favourite translations, translation history, conversations and currency data into one
 * Parcelable, so the whole set can pass between Android components together. createEmpty gives a
 * model whose fields are all non-null. The Parcel constructor and writeToParcel must handle the
 * four fields in the same order: currency first, then favourites, history and conversations.
 */
package com.rendanix.tech.language.translator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TranslationModel implements Parcelable {
    public List<FavoriteTranslation> favoriteTranslationList;
    /**
     * History reuses the FavoriteTranslation type, so both lists are rebuilt with the same
     * CREATOR.
     */
    public List<FavoriteTranslation> historyTranslationList;
    public List<ConversationModel> conversationList;
    public CurrencyModel currencyModel;

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the protected constructor.
     */
    public static final Creator<TranslationModel> CREATOR = new Creator<TranslationModel>() {
        @Override
        public TranslationModel createFromParcel(Parcel in) {
            return new TranslationModel(in);
        }

        @Override
        public TranslationModel[] newArray(int size) {
            return new TranslationModel[size];
        }
    };

    /**
     * Leaves every field null; use createEmpty for a model whose lists can be added to at
     * once.
     */
    private TranslationModel() {

    }

    protected TranslationModel(Parcel in) {
        // Read in the same order as writeToParcel writes
        this.currencyModel = in.readParcelable(CurrencyModel.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so a model parcelled
        // with null lists comes back with null lists.
        favoriteTranslationList = in.createTypedArrayList(FavoriteTranslation.CREATOR);
        historyTranslationList = in.createTypedArrayList(FavoriteTranslation.CREATOR);
        conversationList = in.createTypedArrayList(ConversationModel.CREATOR);
    }

    /**
     * The only route shown that yields a non-null currency model and non-null lists.
     */
    public static TranslationModel createEmpty() {
        TranslationModel translationModel = new TranslationModel();
        translationModel.currencyModel = new CurrencyModel();
        translationModel.favoriteTranslationList = new ArrayList<>();
        translationModel.historyTranslationList = new ArrayList<>();
        translationModel.conversationList = new ArrayList<>();
        return translationModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(currencyModel,i);
        parcel.writeTypedList(favoriteTranslationList);
        parcel.writeTypedList(historyTranslationList);
        parcel.writeTypedList(conversationList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
