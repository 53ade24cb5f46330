/*
 * Holds one translatable language (its English name, its name in its own script, a language code,
 * a drawable resource id for an icon and a mutable selected flag) and supplies two static
 * catalogues of such entries. getCountryLanguages returns the full catalogue of 108 entries in
 * alphabetical order of English name, and getAppSupportedLanguages returns a short list of three.
 * Both methods build new objects on every call, each with isSelected false. Several entries share
 * one drawable, so the code, not the flag, is what tells entries apart.
 */
package com.rendanix.tech.language.translator.model;

import com.rendanix.tech.language.R;

import java.util.ArrayList;

public class Language {
    /**
     * English display name; the full catalogue is ordered by this value. The fields are
     * package-private, so other classes in the model package can read and write them without the
     * getters and setters.
     */
    String name;
    /**
     * Name as written in the language itself; in getAppSupportedLanguages the English entry holds
     * "Default" here instead.
     */
    String localLanguageName;
    /**
     * Language code that identifies the language; mostly two letters, with three-letter codes such
     * as "ceb" and "haw" and the region-tagged "zh-CN" and "zh-TW".
     */
    String code;
    /**
     * Selection state held per object, so toggling one entry never affects the lists returned by
     * other calls of the factory methods.
     */
    boolean isSelected;
    /**
     * R.drawable resource id of the icon shown with the language; it is not unique, since "india"
     * alone is shared by many entries.
     */
    int flag;

    /**
     * Stores all five values as given, with no checks; both factory methods pass false for
     * isSelected.
     */
    public Language(String name, String localLanguageName, String code, boolean isSelected, int flag) {
        this.name = name;
        this.localLanguageName = localLanguageName;
        this.code = code;
        this.isSelected = isSelected;
        this.flag = flag;
    }
    /**
     * Leaves both strings and the code null, isSelected false and flag 0, which is not a valid
     * resource id, so every value has to be set through the setters before the object is usable.
     */
    public Language() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this instance; nothing here clears the flag on other entries, so keeping a
     * single selection across a list is up to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing the code leaves the name and flag untouched, so the fields can drift apart if only
     * one of them is updated.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getLocalLanguageName() {
        return localLanguageName;
    }

    public void setLocalLanguageName(String localLanguageName) {
        this.localLanguageName = localLanguageName;
    }

    /**
     * Returns a resource id, not an image; it has to be resolved through Android resources before
     * anything can be drawn.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Builds a brand-new list of new Language objects on every call, so a caller may reorder,
     * filter or mark entries without changing what later calls return. Every code in it occurs
     * once, so a lookup by code finds a single entry.
     */
    public static ArrayList<Language> getCountryLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("Afrikaans", "Afrikaans", "af", false, R.drawable.south_africa));
        languages.add(new Language("Albanian", "Shqip", "sq", false, R.drawable.albania));
        languages.add(new Language("Amharic", "አማርኛ", "am", false, R.drawable.ethiopia));
        languages.add(new Language("Arabic", "العربية", "ar", false, R.drawable.saudi_arabia));
        languages.add(new Language("Armenian", "Հայերեն", "hy", false, R.drawable.armenia));
        languages.add(new Language("Azerbaijani", "Azərbaycanca / آذربايجان", "az", false, R.drawable.azerbaijan));
        languages.add(new Language("Basque", "Euskara", "eu", false, R.drawable.basque_country));
        languages.add(new Language("Belarusian", "Беларуская", "be", false, R.drawable.belarus));
        languages.add(new Language("Bengali", "বাংলা", "bn", false, R.drawable.bangladesh));
        languages.add(new Language("Bosnian", "Bosanski", "bs", false, R.drawable.bosnia_and_herzegovina));
        languages.add(new Language("Bulgarian", "Български", "bg", false, R.drawable.bulgaria));
        languages.add(new Language("Catalan", "Català", "ca", false, R.drawable.andorra));
        languages.add(new Language("Cebuano", "Sinugboanong Binisaya", "ceb", false, R.drawable.philippines));
        languages.add(new Language("Chichewa", "Chi-Chewa", "ny", false, R.drawable.malawi));
        // The two Chinese entries share one drawable and differ only by name and region-tagged
        // code, "zh-CN" against "zh-TW", so the code is the field that tells them apart.
        languages.add(new Language("Chinese (Simplified)", "文言", "zh-CN", false, R.drawable.china));
        languages.add(new Language("Chinese (Traditional)", "中文(台灣)", "zh-TW", false, R.drawable.china));
        languages.add(new Language("Corsican", "Corsu", "co", false, R.drawable.corsica));
        languages.add(new Language("Croatian", "Hrvatski", "hr", false, R.drawable.croatia));
        languages.add(new Language("Czech", "Česky", "cs", false, R.drawable.czech_republic));
        languages.add(new Language("Danish", "Dansk", "da", false, R.drawable.denmark));
        languages.add(new Language("Dutch", "Nederlands", "nl", false, R.drawable.belgium));
        languages.add(new Language("English", "English", "en", false, R.drawable.united_states_of_america));
        // Esperanto, Luxembourgish and Yiddish use the circle_primary drawable rather than a named
        // country image.
        languages.add(new Language("Esperanto", "Esperanto", "eo", false, R.drawable.circle_primary));
        languages.add(new Language("Estonian", "Eesti", "et", false, R.drawable.estonia));
        languages.add(new Language("Filipino", "Filipino", "tl", false, R.drawable.philippines));
        languages.add(new Language("Finnish", "Suomi", "fi", false, R.drawable.finland));
        languages.add(new Language("French", "Français", "fr", false, R.drawable.france));
        languages.add(new Language("Frisian", "Frysk", "fy", false, R.drawable.netherlands));
        languages.add(new Language("Galician", "Galego", "gl", false, R.drawable.spain));
        languages.add(new Language("Georgian", "ქართული", "ka", false, R.drawable.georgia));
        languages.add(new Language("German", "Deutsch", "de", false, R.drawable.germany));
        languages.add(new Language("Greek", "Ελληνικά", "el", false, R.drawable.greece));
        languages.add(new Language("Gujarati", "ગુજરાતી", "gu", false, R.drawable.india));
        languages.add(new Language("Haitian Creole", "Krèyol ayisyen", "ht", false, R.drawable.haiti));
        languages.add(new Language("Hausa", "هَوُسَ", "ha", false, R.drawable.niger));
        languages.add(new Language("Hawaiian", "Hawai`i", "haw", false, R.drawable.hawaii));
        languages.add(new Language("Hindi", "हिन्दी", "hi", false, R.drawable.india));
        languages.add(new Language("Hmong", "", "hmn", false, R.drawable.china));
        languages.add(new Language("Hungarian", "Magyar", "hu", false, R.drawable.romania));
        languages.add(new Language("Icelandic", "Íslenska", "is", false, R.drawable.iceland));
        languages.add(new Language("Igbo", "", "ig", false, R.drawable.nigeria));
        languages.add(new Language("Indonesian", "Bahasa Indonesia", "id", false, R.drawable.indonesia));
        languages.add(new Language("Irish", "Gaeilge", "ga", false, R.drawable.ireland));
        languages.add(new Language("Italian", "Italiano", "it", false, R.drawable.libya));
        languages.add(new Language("Japanese", "日本語", "ja", false, R.drawable.japan));
        languages.add(new Language("Javanese", "Basa Jawa", "jw", false, R.drawable.indonesia));
        languages.add(new Language("Kannada", "ಕನ್ನಡ", "kn", false, R.drawable.india));
        languages.add(new Language("Kazakh", "Қазақша", "kk", false, R.drawable.kazakhstan));
        languages.add(new Language("Khmer", "ភាសាខ្មែរ", "km", false, R.drawable.vietnam));
        languages.add(new Language("Kinyarwanda", "Kinyarwandi", "rw", false, R.drawable.rwanda));
        languages.add(new Language("Korean", "한국어", "ko", false, R.drawable.north_korea));
        languages.add(new Language("Kurdish (Kurmanji)", "Kurdî / كوردی", "ku", false, R.drawable.syriaa));
        languages.add(new Language("Kyrgyz", "Kırgızca / Кыргызча", "ky", false, R.drawable.kyrgyzstan));
        languages.add(new Language("Lao", "ລາວ / Pha xa lao", "lo", false, R.drawable.laos));
        languages.add(new Language("Latin", "Latina", "la", false, R.drawable.bosnia_and_herzegovina));
        languages.add(new Language("Latvian", "Latviešu", "lv", false, R.drawable.latvia));
        languages.add(new Language("Lithuanian", "Lietuvių", "lt", false, R.drawable.liechtenstein));
        languages.add(new Language("Luxembourgish", "Lëtzebuergesch", "lb", false, R.drawable.circle_primary));
        languages.add(new Language("Macedonian", "Македонски", "mk", false, R.drawable.republic_of_macedonia));
        languages.add(new Language("Malagasy", "Malagasy", "mg", false, R.drawable.madagascar));
        languages.add(new Language("Malay", "Bahasa Melayu", "ms", false, R.drawable.malaysia));
        languages.add(new Language("Malayalam", "മലയാളം", "ml", false, R.drawable.india));
        languages.add(new Language("Maltese", "bil-Malti", "mt", false, R.drawable.india));
        languages.add(new Language("Maori", "Māori", "mi", false, R.drawable.new_zealand));
        languages.add(new Language("Marathi", "मराठी", "mr", false, R.drawable.india));
        languages.add(new Language("Mongolian", "Монгол", "mn", false, R.drawable.mongolia));
        languages.add(new Language("Myanmar (Burmese)", "Myanmasa", "my", false, R.drawable.china));
        languages.add(new Language("Nepali", "नेपाली", "ne", false, R.drawable.nepal));
        languages.add(new Language("Norwegian", "Norsk (bokmål / riksmål)", "no", false, R.drawable.norway));
        languages.add(new Language("Odia (Oriya)", "ଓଡ଼ିଆ", "or", false, R.drawable.india));
        languages.add(new Language("Pashto", "پښتو", "ps", false, R.drawable.pakistan));
        languages.add(new Language("Persian", "فارسی", "fa", false, R.drawable.iran));
        languages.add(new Language("Polish", "Polski", "pl", false, R.drawable.liechtenstein));
        languages.add(new Language("Portuguese", "Português", "pt", false, R.drawable.angola));
        languages.add(new Language("Punjabi", "پنجابي", "pa", false, R.drawable.india));
        languages.add(new Language("Romanian", "Română", "ro", false, R.drawable.romania));
        languages.add(new Language("Russian", "Русский", "ru", false, R.drawable.russia));
        languages.add(new Language("Samoan", "Gagana Samoa", "sm", false, R.drawable.samoa));
        languages.add(new Language("Scots Gaelic", "Gàidhlig", "gd", false, R.drawable.united_kingdom));
        languages.add(new Language("Serbian", "Српски", "sr", false, R.drawable.lesotho));
        languages.add(new Language("Sesotho", "Sesotho", "st", false, R.drawable.south_africa));
        languages.add(new Language("Shona", "chiShona", "sn", false, R.drawable.zimbabwe));
        languages.add(new Language("Sindhi", "सिनधि", "sd", false, R.drawable.pakistan));
        languages.add(new Language("Sinhala", "Sinhalese", "si", false, R.drawable.spain));
        languages.add(new Language("Slovak", "Slovenčina", "sk", false, R.drawable.croatia));
        languages.add(new Language("Slovenian", "Slovenščina", "sl", false, R.drawable.slovenia));
        languages.add(new Language("Somali", "Soomaaliga", "so", false, R.drawable.djibouti));
        languages.add(new Language("Spanish", "Español", "es", false, R.drawable.argentina));
        languages.add(new Language("Sundanese", "Basa Sunda", "su", false, R.drawable.indonesia));
        languages.add(new Language("Swahili", "Kiswahili", "sw", false, R.drawable.kenya));
        languages.add(new Language("Swedish", "Svenska", "sv", false, R.drawable.finland));
        languages.add(new Language("Tajik", "Тоҷикӣ", "tg", false, R.drawable.tajikistan));
        languages.add(new Language("Tamil", "தமிழ்", "ta", false, R.drawable.india));
        languages.add(new Language("Tatar", "Tatarça", "tt", false, R.drawable.russia));
        languages.add(new Language("Telugu", "తెలుగు", "te", false, R.drawable.india));
        languages.add(new Language("Thai", "ไทย", "th", false, R.drawable.thailand));
        languages.add(new Language("Turkish", "Türkçe", "tr", false, R.drawable.turkey));
        languages.add(new Language("Turkmen", "Туркмен / تركمن", "tk", false, R.drawable.russia));
        languages.add(new Language("Ukrainian", "Українська", "uk", false, R.drawable.ukraine));
        languages.add(new Language("Urdu", "اردو", "ur", false, R.drawable.pakistan));
        languages.add(new Language("Uyghur", "Uyƣurqə / ئۇيغۇرچە", "ug", false, R.drawable.china));
        languages.add(new Language("Uzbek", "Ўзбек", "uz", false, R.drawable.tajikistan));
        languages.add(new Language("Vietnamese", "Việtnam", "vi", false, R.drawable.vietnam));
        languages.add(new Language("Welsh", "Cymraeg", "cy", false, R.drawable.united_kingdom));
        languages.add(new Language("Xhosa", "isiXhosa", "xh", false, R.drawable.lesotho));
        languages.add(new Language("Yiddish", "ייִדיש", "yi", false, R.drawable.circle_primary));
        languages.add(new Language("Yoruba", "Yorùbá", "yo", false, R.drawable.nigeria));
        languages.add(new Language("Zulu", "isiZulu", "zu", false, R.drawable.lesotho));
        // Returns the list itself rather than an unmodifiable view, so callers get full write
        // access to it.
        return languages;
    }
    /**
     * Returns a separate list of three new objects, again with isSelected false. Its codes "en",
     * "es" and "ru" also appear in getCountryLanguages, so each entry here can be matched to its
     * full catalogue entry by code.
     */
    public static ArrayList<Language> getAppSupportedLanguages() {
        ArrayList<Language> languages = new ArrayList<>();
        // English shows "Default" as its local name here, unlike its "English" entry in the full
        // list; its code stays "en", so matching by code still works.
        languages.add(new Language("English", "Default", "en", false, R.drawable.united_states_of_america));
        languages.add(new Language("Spanish", "Español", "es", false, R.drawable.argentina));
        languages.add(new Language("Russian", "Русский", "ru", false, R.drawable.russia));
        return languages;
    }
}
