/*
 * Holds one currency pair: a first and a second side, each with a code, name, symbol and flag
 * drawable id, plus two exchange rates, a last-update text and a selection flag. The pair can be
 * passed between Android components as a Parcelable. Instances come from three constructors: the
 * no-argument one builds a USD/EUR pair with zero rates, the short one builds a single-side entry
 * for the static catalogue, and the Parcel one rebuilds an object that writeToParcel flattened.
 * writeToParcel and the Parcel constructor must visit the same eleven values in the same order,
 * because a Parcel stores no field names. The selection flag lives only in memory and is not
 * carried through a Parcel.
 */
package com.rendanix.tech.language.translator.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendanix.tech.language.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Which fields are filled depends on the constructor. The long and default ones set every side-1
 * and side-2 value and leave isSelected false. The short one sets only side 1 and isSelected,
 * leaving the side-2 strings and both rates null and the second flag 0. Code reading side 2 or the
 * rates must allow for either shape.
 */
public class CurrencyModel implements Parcelable {

    /**
     * Plain strings with no validation or normalisation. Whatever a constructor or setter passes
     * in is kept as is, including null or empty text.
     */
    private String currencyCode1, currencyCode2, currencyName1, currencyName2;
    /**
     * Boxed Double rather than double, so a rate can be absent. Both are null after the short
     * constructor. They are 0.0 after the default constructor, and also after a Parcel round trip
     * of a null, because writeToParcel substitutes 0.0.
     */
    Double exchangeRate1, exchangeRate2;
    /**
     * The symbols may be empty strings, as in many catalogue entries. updateLastTime is free text:
     * empty in the default pair and null in short-constructor entries.
     */
    private String currencySymbol1, currencySymbol2, updateLastTime;
    /**
     * Android drawable resource ids taken from R.drawable. The second one stays 0 for
     * short-constructor entries, which is not a usable drawable id. These, the rates and
     * isSelected have no access modifier, so other classes in this package can change them
     * directly and bypass the setters.
     */
    int countryFlag1, countryFlag2;
    /**
     * Only the short constructor and setSelected assign it. Everywhere else it starts at the Java
     * default of false.
     */
    boolean isSelected;

    /**
     * Delegates to the long constructor, whose parameter order groups both codes, then both names,
     * then both rates, then both symbols. Every string parameter has the same type, so a swapped
     * argument still compiles and only shows up as wrong text on screen. The name passed here is
     * "U.S. Dollar", while the catalogue uses "United States Dollar" for USD, so the two differ
     * when compared by name.
     */
    public CurrencyModel() {
        this("USD", "EUR", "U.S. Dollar", "Euro", 0.0d, 0.0d, "$", "€", "", R.drawable.united_states_of_america, R.drawable.flag_eur);
    }

    /**
     * Parameter order is code, name, symbol, flag, selected, which differs from the grouped order
     * of the long constructor. Fields not assigned here keep their defaults (null strings and
     * rates, flag 0), which writeToParcel has to tolerate.
     */
    public CurrencyModel(String currencyCode1, String currencyName1, String currencySymbol1, int countryFlag1, boolean isSelected) {
        this.currencyCode1 = currencyCode1;
        this.currencyName1 = currencyName1;
        this.currencySymbol1 = currencySymbol1;
        this.countryFlag1 = countryFlag1;
        this.isSelected = isSelected;
    }

    /**
     * Takes every persisted field but not isSelected, which therefore stays false. Rates are
     * boxed, so a caller may pass null, and writeToParcel will later write that as 0.0.
     */
    public CurrencyModel(String currencyCode1, String currencyCode2, String currencyName1, String currencyName2, Double exchangeRate1, Double exchangeRate2, String currencySymbol1, String currencySymbol2, String updateLastTime, int countryFlag1, int countryFlag2) {
        this.currencyCode1 = currencyCode1;
        this.currencyCode2 = currencyCode2;
        this.currencyName1 = currencyName1;
        this.currencyName2 = currencyName2;
        this.exchangeRate1 = exchangeRate1;
        this.exchangeRate2 = exchangeRate2;
        this.currencySymbol1 = currencySymbol1;
        this.currencySymbol2 = currencySymbol2;
        this.updateLastTime = updateLastTime;
        this.countryFlag1 = countryFlag1;
        this.countryFlag2 = countryFlag2;
    }

    /**
     * Reads must follow exactly the order writeToParcel uses: four strings, two doubles, three
     * strings, two ints. Inserting, removing or reordering a value on only one side shifts every
     * later read onto the wrong bytes. isSelected is not read, so the rebuilt object starts with
     * it false.
     */
    protected CurrencyModel(Parcel in) {
        currencyCode1 = in.readString();
        currencyCode2 = in.readString();
        currencyName1 = in.readString();
        currencyName2 = in.readString();
        // readDouble returns a primitive that is autoboxed into the Double field. A rebuilt
        // instance therefore never has a null rate: a rate that was null before writing comes back
        // as 0.0.
        exchangeRate1 = in.readDouble();
        exchangeRate2 = in.readDouble();
        currencySymbol1 = in.readString();
        currencySymbol2 = in.readString();
        updateLastTime = in.readString();
        countryFlag1 = in.readInt();
        countryFlag2 = in.readInt();
    }

    /**
     * Android finds this public static field by its exact name CREATOR when unparcelling, so
     * renaming it or making it non-static breaks every read of this type from a Parcel.
     */
    public static final Creator<CurrencyModel> CREATOR = new Creator<CurrencyModel>() {
        @Override
        public CurrencyModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in the
            // order writeToParcel produced them.
            return new CurrencyModel(in);
        }

        @Override
        public CurrencyModel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The framework fills
            // them when it unparcels an array of this type.
            return new CurrencyModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened form contains no special objects such as
        // file descriptors; every value written is a string, double or int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode1);
        dest.writeString(currencyCode2);
        dest.writeString(currencyName1);
        dest.writeString(currencyName2);
        // Rates are unset for entries built by the short constructor
        dest.writeDouble(exchangeRate1 != null ? exchangeRate1 : 0.0d);
        // The same null-to-0.0 substitution applies to the second rate. After a round trip, "no
        // rate" and "rate of zero" can no longer be told apart.
        dest.writeDouble(exchangeRate2 != null ? exchangeRate2 : 0.0d);
        dest.writeString(currencySymbol1);
        dest.writeString(currencySymbol2);
        dest.writeString(updateLastTime);
        dest.writeInt(countryFlag1);
        // Writing stops after the flags; isSelected has no slot. A selection made before passing
        // the object through a Parcel must be restored by the receiving code if it matters there.
        dest.writeInt(countryFlag2);
    }


    public String getCurrencyCode1() {
        return currencyCode1;
    }

    public void setCurrencyCode1(String currencyCode1) {
        this.currencyCode1 = currencyCode1;
    }

    public String getCurrencyCode2() {
        return currencyCode2;
    }

    public void setCurrencyCode2(String currencyCode2) {
        this.currencyCode2 = currencyCode2;
    }

    public int getCountryFlag1() {
        return countryFlag1;
    }

    public void setCountryFlag1(int countryFlag1) {
        this.countryFlag1 = countryFlag1;
    }

    public String getCurrencyName1() {
        return currencyName1;
    }

    public void setCurrencyName1(String currencyName1) {
        this.currencyName1 = currencyName1;
    }

    public String getCurrencyName2() {
        return currencyName2;
    }

    public void setCurrencyName2(String currencyName2) {
        this.currencyName2 = currencyName2;
    }

    /**
     * Returns the boxed value as stored, so it is null for entries built by the short constructor.
     * Assigning the result to a primitive double in that case throws a NullPointerException
     * through auto-unboxing.
     */
    public Double getExchangeRate1() {
        return exchangeRate1;
    }

    public void setExchangeRate1(Double exchangeRate1) {
        this.exchangeRate1 = exchangeRate1;
    }

    /**
     * Same rule as getExchangeRate1: null is possible until a rate is set or the object has passed
     * through a Parcel.
     */
    public Double getExchangeRate2() {
        return exchangeRate2;
    }

    public void setExchangeRate2(Double exchangeRate2) {
        this.exchangeRate2 = exchangeRate2;
    }

    /**
     * Returns 0 for short-constructor entries, since only side 1 gets a flag there.
     */
    public int getCountryFlag2() {
        return countryFlag2;
    }

    public void setCountryFlag2(int countryFlag2) {
        this.countryFlag2 = countryFlag2;
    }

    /**
     * May be null for short-constructor entries and an empty string for the default pair. Callers
     * formatting it should handle both.
     */
    public String getUpdateLastTime() {
        return updateLastTime;
    }

    public void setUpdateLastTime(String updateLastTime) {
        this.updateLastTime = updateLastTime;
    }

    public String getCurrencySymbol1() {
        return currencySymbol1;
    }

    public void setCurrencySymbol1(String currencySymbol1) {
        this.currencySymbol1 = currencySymbol1;
    }

    public String getCurrencySymbol2() {
        return currencySymbol2;
    }

    public void setCurrencySymbol2(String currencySymbol2) {
        this.currencySymbol2 = currencySymbol2;
    }

    /**
     * Reflects only the in-memory state set by the short constructor or setSelected. It is false
     * on any instance rebuilt from a Parcel.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this instance. The catalogue hands out new objects on every call, so selecting
     * one here does not mark the same currency in another list.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Builds a new ArrayList on each call with 165 entries, all made by the short constructor with
     * isSelected false. Every entry therefore has only side 1 filled and no rates. The order is
     * the insertion order below, not alphabetical by code or name, so callers that want sorting or
     * a lookup by code must do it themselves. Each currency code appears once in the list.
     */
    public static List<CurrencyModel> getSupportedCurrencies() {
        List<CurrencyModel> currencyModels = new ArrayList<>();
        // The symbol argument is sometimes a short word or abbreviation rather than a sign, and in
        // many later entries it is empty, so display code cannot rely on a non-empty symbol.
        currencyModels.add(new CurrencyModel("ALL", "Albanian Lek", "Lek", R.drawable.albania,false));
        currencyModels.add(new CurrencyModel("XCD", "East Caribbean Dollar", "$", R.drawable.flag_xcd,false));
        // The EUR entry uses the same code, symbol and flag_eur drawable as side 2 of the default
        // pair, so matching by code links the two.
        currencyModels.add(new CurrencyModel("EUR", "Euro", "€", R.drawable.flag_eur,false));
        currencyModels.add(new CurrencyModel("BBD", "Barbadian Dollar", "$", R.drawable.flag_bbd,false));
        currencyModels.add(new CurrencyModel("BTN", "Bhutanese Ngultrum", "", R.drawable.bhutan,false));
        currencyModels.add(new CurrencyModel("BND", "Brunei Dollar", "$", R.drawable.brunei,false));
        // XAF and XOF (the latter added further down) both use the central_african_republic
        // drawable, so a flag id alone cannot tell them apart.
        currencyModels.add(new CurrencyModel("XAF", "Central African CFA Franc", "", R.drawable.central_african_republic,false));
        currencyModels.add(new CurrencyModel("CUP", "Cuban Peso", "$", R.drawable.cuba,false));
        // Code and flag match side 1 of the default pair, but the name differs from the default's
        // "U.S. Dollar"; comparisons should use the code.
        currencyModels.add(new CurrencyModel("USD", "United States Dollar", "$", R.drawable.united_states_of_america,false));
        currencyModels.add(new CurrencyModel("FKP", "Falkland Islands Pound", "£", R.drawable.falkland_islands,false));
        currencyModels.add(new CurrencyModel("GIP", "Gibraltar Pound", "£", R.drawable.gibraltar,false));
        currencyModels.add(new CurrencyModel("HUF", "Hungarian Forint", "Ft", R.drawable.hungary,false));
        currencyModels.add(new CurrencyModel("IRR", "Iranian Rial", "﷼", R.drawable.iran,false));
        currencyModels.add(new CurrencyModel("JMD", "Jamaican Dollar", "J$", R.drawable.jamaica,false));
        currencyModels.add(new CurrencyModel("AUD", "Australian Dollar", "$", R.drawable.australia,false));
        currencyModels.add(new CurrencyModel("LAK", "Lao Kip", "₭", R.drawable.laos,false));
        currencyModels.add(new CurrencyModel("LYD", "Libyan Dinar", "", R.drawable.libya,false));
        currencyModels.add(new CurrencyModel("MKD", "Macedonian Denar", "ден", R.drawable.republic_of_macedonia,false));
        currencyModels.add(new CurrencyModel("XOF", "West African CFA Franc", "", R.drawable.central_african_republic,false));
        currencyModels.add(new CurrencyModel("NZD", "New Zealand Dollar", "$", R.drawable.new_zealand,false));
        currencyModels.add(new CurrencyModel("OMR", "Omani Rial", "﷼", R.drawable.oman,false));
        currencyModels.add(new CurrencyModel("PGK", "Papua New Guinean Kina", "", R.drawable.papua_new_guinea,false));
        currencyModels.add(new CurrencyModel("RWF", "Rwandan Franc", "", R.drawable.rwanda,false));
        currencyModels.add(new CurrencyModel("WST", "Samoan Tala", "", R.drawable.samoa,false));
        currencyModels.add(new CurrencyModel("RSD", "Serbian Dinar", "Дин.", R.drawable.serbia,false));
        currencyModels.add(new CurrencyModel("SEK", "Swedish Krona", "kr", R.drawable.sweden,false));
        currencyModels.add(new CurrencyModel("TZS", "Tanzanian Shilling", "TSh", R.drawable.tanzania,false));
        currencyModels.add(new CurrencyModel("AMD", "Armenian Dram", "", R.drawable.armenia,false));
        currencyModels.add(new CurrencyModel("BSD", "Bahamian Dollar", "$", R.drawable.bahamas,false));
        currencyModels.add(new CurrencyModel("BAM", "Bosnia And Herzegovina Konvertibilna Marka", "KM", R.drawable.bosnia_and_herzegovina,false));
        currencyModels.add(new CurrencyModel("CVE", "Cape Verdean Escudo", "", R.drawable.cape_verde,false));
        currencyModels.add(new CurrencyModel("CNY", "Chinese Yuan", "¥", R.drawable.china,false));
        currencyModels.add(new CurrencyModel("CRC", "Costa Rican Colon", "₡", R.drawable.costa_rica,false));
        currencyModels.add(new CurrencyModel("CZK", "Czech Koruna", "Kč", R.drawable.czech_republic,false));
        currencyModels.add(new CurrencyModel("ERN", "Eritrean Nakfa", "", R.drawable.eritrea,false));
        currencyModels.add(new CurrencyModel("GEL", "Georgian Lari", "", R.drawable.georgia,false));
        currencyModels.add(new CurrencyModel("HTG", "Haitian Gourde", "", R.drawable.haiti,false));
        currencyModels.add(new CurrencyModel("INR", "Indian Rupee", "₹", R.drawable.india,false));
        currencyModels.add(new CurrencyModel("JOD", "Jordanian Dinar", "", R.drawable.jordan,false));
        currencyModels.add(new CurrencyModel("KRW", "South Korean Won", "₩", R.drawable.south_korea,false));
        currencyModels.add(new CurrencyModel("LBP", "Lebanese Lira", "£", R.drawable.lebanon,false));
        currencyModels.add(new CurrencyModel("MWK", "Malawian Kwacha", "", R.drawable.malawi,false));
        currencyModels.add(new CurrencyModel("MRO", "Mauritanian Ouguiya", "", R.drawable.mauritania,false));
        currencyModels.add(new CurrencyModel("MZN", "Mozambican Metical", "", R.drawable.mozambique,false));
        currencyModels.add(new CurrencyModel("ANG", "Netherlands Antillean Gulden", "ƒ", R.drawable.netherlands,false));
        currencyModels.add(new CurrencyModel("PEN", "Peruvian Nuevo Sol", "S/.", R.drawable.peru,false));
        currencyModels.add(new CurrencyModel("QAR", "Qatari Riyal", "﷼", R.drawable.qatar,false));
        currencyModels.add(new CurrencyModel("STD", "Sao Tome And Principe Dobra", "", R.drawable.sao_tome_and_principe,false));
        currencyModels.add(new CurrencyModel("SLL", "Sierra Leonean Leone", "", R.drawable.sierra_leone,false));
        currencyModels.add(new CurrencyModel("SOS", "Somali Shilling", "S", R.drawable.somalia,false));
        currencyModels.add(new CurrencyModel("SDG", "Sudanese Pound", "", R.drawable.sudan,false));
        currencyModels.add(new CurrencyModel("SYP", "Syrian Pound", "£", R.drawable.syriaa,false));
        currencyModels.add(new CurrencyModel("AOA", "Angolan Kwanza", "", R.drawable.angola,false));
        currencyModels.add(new CurrencyModel("AWG", "Aruban Florin", "ƒ", R.drawable.aruba,false));
        currencyModels.add(new CurrencyModel("BHD", "Bahraini Dinar", "", R.drawable.bahrain,false));
        currencyModels.add(new CurrencyModel("BZD", "Belize Dollar", "BZ$", R.drawable.belize,false));
        currencyModels.add(new CurrencyModel("BWP", "Botswana Pula", "P", R.drawable.botswana,false));
        currencyModels.add(new CurrencyModel("BIF", "Burundi Franc", "", R.drawable.burundi,false));
        currencyModels.add(new CurrencyModel("KYD", "Cayman Islands Dollar", "$", R.drawable.cayman_islands,false));
        currencyModels.add(new CurrencyModel("COP", "Colombian Peso", "$", R.drawable.colombia,false));
        currencyModels.add(new CurrencyModel("DKK", "Danish Krone", "kr", R.drawable.denmark,false));
        currencyModels.add(new CurrencyModel("GTQ", "Guatemalan Quetzal", "Q", R.drawable.guatemala,false));
        currencyModels.add(new CurrencyModel("HNL", "Honduran Lempira", "L", R.drawable.honduras,false));
        currencyModels.add(new CurrencyModel("IDR", "Indonesian Rupiah", "Rp", R.drawable.indonesia,false));
        currencyModels.add(new CurrencyModel("KZT", "Kazakhstani Tenge", "лв", R.drawable.kazakhstan,false));
        currencyModels.add(new CurrencyModel("KWD", "Kuwaiti Dinar", "", R.drawable.kuwait,false));
        currencyModels.add(new CurrencyModel("LSL", "Lesotho Loti", "", R.drawable.lesotho,false));
        currencyModels.add(new CurrencyModel("MYR", "Malaysian Ringgit", "RM", R.drawable.malaysia,false));
        currencyModels.add(new CurrencyModel("MUR", "Mauritian Rupee", "₨", R.drawable.mauritius,false));
        currencyModels.add(new CurrencyModel("MNT", "Mongolian Tugrik", "₮", R.drawable.mongolia,false));
        currencyModels.add(new CurrencyModel("MMK", "Myanma Kyat", "", R.drawable.myanmar,false));
        currencyModels.add(new CurrencyModel("NGN", "Nigerian Naira", "₦", R.drawable.nigeria,false));
        currencyModels.add(new CurrencyModel("PAB", "Panamanian Balboa", "B/.", R.drawable.panama,false));
        currencyModels.add(new CurrencyModel("PHP", "Philippine Peso", "₱", R.drawable.philippines,false));
        currencyModels.add(new CurrencyModel("RON", "Romanian Leu", "lei", R.drawable.romania,false));
        currencyModels.add(new CurrencyModel("SAR", "Saudi Riyal", "﷼", R.drawable.saudi_arabia,false));
        currencyModels.add(new CurrencyModel("SGD", "Singapore Dollar", "$", R.drawable.singapore,false));
        currencyModels.add(new CurrencyModel("ZAR", "South African Rand", "R", R.drawable.south_africa,false));
        currencyModels.add(new CurrencyModel("SRD", "Surinamese Dollar", "$", R.drawable.suriname,false));
        currencyModels.add(new CurrencyModel("TWD", "New Taiwan Dollar", "NT$", R.drawable.taiwan,false));
        currencyModels.add(new CurrencyModel("TOP", "Paanga", "", R.drawable.tonga,false));
        currencyModels.add(new CurrencyModel("VEF", "Venezuelan Bolivar", "", R.drawable.venezuela,false));
        currencyModels.add(new CurrencyModel("DZD", "Algerian Dinar", "", R.drawable.algeria,false));
        currencyModels.add(new CurrencyModel("ARS", "Argentine Peso", "$", R.drawable.argentina,false));
        currencyModels.add(new CurrencyModel("AZN", "Azerbaijani Manat", "ман", R.drawable.azerbaijan,false));
        currencyModels.add(new CurrencyModel("BYR", "Belarusian Ruble", "p.", R.drawable.belarus,false));
        currencyModels.add(new CurrencyModel("BOB", "Bolivian Boliviano", "$b", R.drawable.bolivia,false));
        currencyModels.add(new CurrencyModel("BGN", "Bulgarian Lev", "лв", R.drawable.bulgaria,false));
        currencyModels.add(new CurrencyModel("CAD", "Canadian Dollar", "$", R.drawable.canada,false));
        currencyModels.add(new CurrencyModel("CLP", "Chilean Peso", "$", R.drawable.chile,false));
        currencyModels.add(new CurrencyModel("CDF", "Congolese Franc", "", R.drawable.democratic_republic_of_congo,false));
        currencyModels.add(new CurrencyModel("DOP", "Dominican Peso", "RD$", R.drawable.dominica,false));
        currencyModels.add(new CurrencyModel("FJD", "Fijian Dollar", "$", R.drawable.fiji,false));
        currencyModels.add(new CurrencyModel("GMD", "Gambian Dalasi", "", R.drawable.gambia,false));
        currencyModels.add(new CurrencyModel("GYD", "Guyanese Dollar", "$", R.drawable.guyana,false));
        currencyModels.add(new CurrencyModel("ISK", "Icelandic Króna", "kr", R.drawable.iceland,false));
        currencyModels.add(new CurrencyModel("IQD", "Iraqi Dinar", "", R.drawable.iraq,false));
        currencyModels.add(new CurrencyModel("JPY", "Japanese Yen", "¥", R.drawable.japan,false));
        currencyModels.add(new CurrencyModel("KPW", "North Korean Won", "₩", R.drawable.north_korea,false));
        currencyModels.add(new CurrencyModel("LVL", "Latvian Lats", "Ls", R.drawable.latvia,false));
        // CHF is shown with the liechtenstein drawable, and several other entries also use a flag
        // not named after their own country. Treat each flag as a display image chosen per entry,
        // not as data derived from the code.
        currencyModels.add(new CurrencyModel("CHF", "Swiss Franc", "Fr.", R.drawable.liechtenstein,false));
        currencyModels.add(new CurrencyModel("MGA", "Malagasy Ariary", "", R.drawable.madagascar,false));
        currencyModels.add(new CurrencyModel("MDL", "Moldovan Leu", "", R.drawable.moldova,false));
        currencyModels.add(new CurrencyModel("MAD", "Moroccan Dirham", "", R.drawable.morocco,false));
        currencyModels.add(new CurrencyModel("NPR", "Nepalese Rupee", "₨", R.drawable.nepal,false));
        currencyModels.add(new CurrencyModel("NIO", "Nicaraguan Cordoba", "C$", R.drawable.nicaragua,false));
        currencyModels.add(new CurrencyModel("PKR", "Pakistani Rupee", "₨", R.drawable.pakistan,false));
        currencyModels.add(new CurrencyModel("PYG", "Paraguayan Guarani", "Gs", R.drawable.paraguay,false));
        currencyModels.add(new CurrencyModel("SHP", "Saint Helena Pound", "£", R.drawable.saint_kitts_and_nevis,false));
        currencyModels.add(new CurrencyModel("SCR", "Seychellois Rupee", "₨", R.drawable.seychelles,false));
        currencyModels.add(new CurrencyModel("SBD", "Solomon Islands Dollar", "$", R.drawable.solomon_islands,false));
        currencyModels.add(new CurrencyModel("LKR", "Sri Lankan Rupee", "₨", R.drawable.sri_lanka,false));
        currencyModels.add(new CurrencyModel("THB", "Thai Baht", "฿", R.drawable.thailand,false));
        currencyModels.add(new CurrencyModel("TRY", "Turkish New Lira", "", R.drawable.turkey,false));
        currencyModels.add(new CurrencyModel("AED", "UAE Dirham", "", R.drawable.united_arab_emirates,false));
        currencyModels.add(new CurrencyModel("VUV", "Vanuatu Vatu", "", R.drawable.vanuatu,false));
        currencyModels.add(new CurrencyModel("YER", "Yemeni Rial", "﷼", R.drawable.yemen,false));
        currencyModels.add(new CurrencyModel("AFN", "Afghan Afghani", "؋", R.drawable.afghanistan,false));
        currencyModels.add(new CurrencyModel("BDT", "Bangladeshi Taka", "", R.drawable.bangladesh,false));
        currencyModels.add(new CurrencyModel("BRL", "Brazilian Real", "R$", R.drawable.brazil,false));
        currencyModels.add(new CurrencyModel("KHR", "Cambodian Riel", "៛", R.drawable.cambodia,false));
        currencyModels.add(new CurrencyModel("KMF", "Comorian Franc", "", R.drawable.comoros,false));
        currencyModels.add(new CurrencyModel("HRK", "Croatian Kuna", "kn", R.drawable.croatia,false));
        currencyModels.add(new CurrencyModel("DJF", "Djiboutian Franc", "", R.drawable.djibouti,false));
        currencyModels.add(new CurrencyModel("EGP", "Egyptian Pound", "£", R.drawable.egypt,false));
        currencyModels.add(new CurrencyModel("ETB", "Ethiopian Birr", "", R.drawable.ethiopia,false));
        currencyModels.add(new CurrencyModel("XPF", "CFP Franc", "", R.drawable.wales,false));
        currencyModels.add(new CurrencyModel("GHS", "Ghanaian Cedi", "", R.drawable.ghana,false));
        currencyModels.add(new CurrencyModel("GNF", "Guinean Franc", "", R.drawable.guinea,false));
        currencyModels.add(new CurrencyModel("HKD", "Hong Kong Dollar", "$", R.drawable.hong_kong,false));
        // circle_primary is shared by several entries that have no country drawable here (XDR,
        // BTC, IMP, JEP and XAG). These entries look identical by flag.
        currencyModels.add(new CurrencyModel("XDR", "Special Drawing Rights", "", R.drawable.circle_primary,false));
        currencyModels.add(new CurrencyModel("KES", "Kenyan Shilling", "KSh", R.drawable.kenya,false));
        currencyModels.add(new CurrencyModel("KGS", "Kyrgyzstani Som", "лв", R.drawable.kyrgyzstan,false));
        currencyModels.add(new CurrencyModel("LRD", "Liberian Dollar", "$", R.drawable.liberia,false));
        currencyModels.add(new CurrencyModel("MOP", "Macanese Pataca", "", R.drawable.macao,false));
        currencyModels.add(new CurrencyModel("MVR", "Maldivian Rufiyaa", "", R.drawable.maldives,false));
        currencyModels.add(new CurrencyModel("MXN", "Mexican Peso", "$", R.drawable.mexico,false));
        currencyModels.add(new CurrencyModel("NAD", "Namibian Dollar", "$", R.drawable.namibia,false));
        currencyModels.add(new CurrencyModel("NOK", "Norwegian Krone", "kr", R.drawable.norway,false));
        currencyModels.add(new CurrencyModel("PLN", "Polish Zloty", "zł", R.drawable.republic_of_poland,false));
        currencyModels.add(new CurrencyModel("RUB", "Russian Ruble", "руб", R.drawable.russia,false));
        currencyModels.add(new CurrencyModel("SZL", "Swazi Lilangeni", "", R.drawable.swaziland,false));
        currencyModels.add(new CurrencyModel("TJS", "Tajikistani Somoni", "", R.drawable.tajikistan,false));
        currencyModels.add(new CurrencyModel("TTD", "Trinidad and Tobago Dollar", "TT$", R.drawable.trinidad_and_tobago,false));
        currencyModels.add(new CurrencyModel("UGX", "Ugandan Shilling", "USh", R.drawable.uganda,false));
        currencyModels.add(new CurrencyModel("UYU", "Uruguayan Peso", "$U", R.drawable.uruguay,false));
        currencyModels.add(new CurrencyModel("VND", "Vietnamese Dong", "₫", R.drawable.vietnam,false));
        currencyModels.add(new CurrencyModel("TND", "Tunisian Dinar", "", R.drawable.tunisia,false));
        currencyModels.add(new CurrencyModel("UAH", "Ukrainian Hryvnia", "₴", R.drawable.ukraine,false));
        currencyModels.add(new CurrencyModel("UZS", "Uzbekistani Som", "лв", R.drawable.uzbekistn,false));
        currencyModels.add(new CurrencyModel("TMT", "Turkmenistan Manat", "", R.drawable.turkmenistan,false));
        currencyModels.add(new CurrencyModel("GBP", "British Pound", "£", R.drawable.united_kingdom,false));
        currencyModels.add(new CurrencyModel("ZMW", "Zambian Kwacha", "", R.drawable.zambia,false));
        currencyModels.add(new CurrencyModel("BTC", "Bitcoin", "BTC", R.drawable.circle_primary,false));
        // BYN and BYR share both the belarus drawable and the "p." symbol. Only the code and name
        // distinguish them; the same applies to the two Zambian entries and to the CLP/CLF and
        // CUP/CUC pairs, which share flags.
        currencyModels.add(new CurrencyModel("BYN", "New Belarusian Ruble", "p.", R.drawable.belarus,false));
        currencyModels.add(new CurrencyModel("BMD", "Bermudan Dollar", "", R.drawable.bermuda,false));
        currencyModels.add(new CurrencyModel("GGP", "Guernsey Pound", "", R.drawable.guernsey,false));
        currencyModels.add(new CurrencyModel("CLF", "Chilean Unit Of Account", "", R.drawable.chile,false));
        currencyModels.add(new CurrencyModel("CUC", "Cuban Convertible Peso", "", R.drawable.cuba,false));
        currencyModels.add(new CurrencyModel("IMP", "Manx pound", "", R.drawable.circle_primary,false));
        currencyModels.add(new CurrencyModel("JEP", "Jersey Pound", "", R.drawable.circle_primary,false));
        currencyModels.add(new CurrencyModel("SVC", "Salvadoran Colón", "", R.drawable.salvador,false));
        currencyModels.add(new CurrencyModel("ZMK", "Old Zambian Kwacha", "", R.drawable.zambia,false));
        currencyModels.add(new CurrencyModel("XAG", "Silver (troy ounce)", "", R.drawable.circle_primary,false));
        currencyModels.add(new CurrencyModel("ZWL", "Zimbabwean Dollar", "", R.drawable.zimbabwe,false));
        // Returns the list itself and keeps no reference to it. Callers may reorder it, filter it
        // or flip selections without affecting later calls.
        return currencyModels;
    }
}
