package com.rendanix.tech.language.translator.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved translation: both languages (code and name) and both texts. Kept by Gson inside
 * TranslationModel's history and favorite lists.
 */
public class FavoriteTranslation implements Parcelable {

    private String fromLanguageCode, fromLanguageName, fromLanguageText;
    private String toLanguageCode, toLanguageName, toLanguageText;

    public FavoriteTranslation() {
    }

    public FavoriteTranslation(String fromLanguageCode, String fromLanguageName, String fromLanguageText, String toLanguageCode, String toLanguageName, String toLanguageText) {
        this.fromLanguageCode = fromLanguageCode;
        this.fromLanguageName = fromLanguageName;
        this.fromLanguageText = fromLanguageText;
        this.toLanguageCode = toLanguageCode;
        this.toLanguageName = toLanguageName;
        this.toLanguageText = toLanguageText;
    }

    protected FavoriteTranslation(Parcel in) {
        fromLanguageCode = in.readString();
        fromLanguageName = in.readString();
        fromLanguageText = in.readString();
        toLanguageCode = in.readString();
        toLanguageName = in.readString();
        toLanguageText = in.readString();
    }

    public static final Creator<FavoriteTranslation> CREATOR = new Creator<FavoriteTranslation>() {
        @Override
        public FavoriteTranslation createFromParcel(Parcel in) {
            return new FavoriteTranslation(in);
        }

        @Override
        public FavoriteTranslation[] newArray(int size) {
            return new FavoriteTranslation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromLanguageCode);
        dest.writeString(fromLanguageName);
        dest.writeString(fromLanguageText);
        dest.writeString(toLanguageCode);
        dest.writeString(toLanguageName);
        dest.writeString(toLanguageText);
    }

    public String getFromLanguageCode() {
        return fromLanguageCode;
    }

    public String getFromLanguageName() {
        return fromLanguageName;
    }

    public String getFromLanguageText() {
        return fromLanguageText;
    }

    public String getToLanguageCode() {
        return toLanguageCode;
    }

    public String getToLanguageName() {
        return toLanguageName;
    }

    public String getToLanguageText() {
        return toLanguageText;
    }
}
