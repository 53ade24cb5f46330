/*
 * Stores app settings in one private SharedPreferences file through paired setters and getters,
 * each pair bound to one fixed string key. Every setter writes through the single editor made in
 * the constructor and commits at once, so a getter called right after sees the new value. Getters
 * fall back to fixed defaults when a key was never written: English and "en" for source languages,
 * Urdu and "ur" for target languages, 1 for the two counters, false for most flags and an empty
 * string for history. Two separate language pairs are kept, one under plain From/To keys and one
 * under keys prefixed with Conversation.
 */
package com.rendanix.tech.language.translator.SharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs
{
    SharedPreferences prefs;
    /**
     * One editor is reused by every setter; because each setter commits straight after its put, no
     * change is left pending between calls.
     */
    SharedPreferences.Editor editor;

    public SharedPrefs(Context context)
    {
        // MODE_PRIVATE limits the file to this app, and every instance opened with this name reads
        // and writes the same stored values.
        prefs=context.getSharedPreferences("officeMaster",Context.MODE_PRIVATE);
        editor=prefs.edit();
    }

    public void setCount(int count)
    {
        editor.putInt("count",count);
        // commit() writes synchronously on the calling thread before returning, unlike apply().
        editor.commit();
    }
    public int getCount()
    {
        // A never-written counter reads as 1, not 0.
        return prefs.getInt("count",1);
    }

    public void setRateClickCount(int count)
    {
        editor.putInt("rateCount",count);
        editor.commit();
    }
    public int getRateClickCount()
    {
        return prefs.getInt("rateCount",1);
    }

    public boolean isPrivacyPolicyLinkChecked()
    {
        return prefs.getBoolean("privacyPolicyLink",false);
    }
    public void setPrivacyPolicyLinkChecked(boolean check)
    {
        editor.putBoolean("privacyPolicyLink",check);
        editor.commit();
    }

    public void setPremiumFeature(boolean b)
    {
        editor.putBoolean("premiumFeature",b);
        editor.commit();

    }
    public boolean isPremiumFeatureUnlocked()
    {
        return prefs.getBoolean("premiumFeature",false);
    }

    public void setAutoSaveHistory(boolean b)
    {
        editor.putBoolean("autoSaveHistory",b);
        editor.commit();

    }
    public boolean isAutoSaveHistory()
    {
        // Unlike the other flags, this one defaults to true, so history auto-save is on until it
        // is explicitly turned off.
        return prefs.getBoolean("autoSaveHistory",true);
    }

    public void setFromLanguageName(String languageName)
    {
        editor.putString("FromLanguageName",languageName);
        editor.commit();
    }
    public String getFromLanguageName()
    {
        return prefs.getString("FromLanguageName","English (US)");
    }

    public void setFromLanguageCode(String languageCode)
    {
        editor.putString("FromLanguageCode",languageCode);
        editor.commit();
    }
    public String getFromLanguageCode()
    {
        return prefs.getString("FromLanguageCode","en");
    }

    public void setToLanguageName(String languageName)
    {
        editor.putString("ToLanguageName",languageName);
        editor.commit();
    }
    public String getToLanguageName()
    {
        return prefs.getString("ToLanguageName","Urdu");
    }

    public void setToLanguageCode(String languageCode)
    {
        editor.putString("ToLanguageCode",languageCode);
        editor.commit();
    }
    public String getToLanguageCode()
    {
        return prefs.getString("ToLanguageCode","ur");
    }

    public void setConversationFromLanguageName(String languageName)
    {
        editor.putString("ConversationFromLanguageName",languageName);
        editor.commit();
    }
    public String getConversationFromLanguageName()
    {
        return prefs.getString("ConversationFromLanguageName","English (US)");
    }

    public void setConversationFromLanguageCode(String languageCode)
    {
        editor.putString("ConversationFromLanguageCode",languageCode);
        editor.commit();
    }
    public String getConversationFromLanguageCode()
    {
        return prefs.getString("ConversationFromLanguageCode","en");
    }

    public void setConversationToLanguageName(String languageName)
    {
        editor.putString("ConversationToLanguageName",languageName);
        editor.commit();
    }
    public String getConversationToLanguageName()
    {
        return prefs.getString("ConversationToLanguageName","Urdu");
    }

    public void setConversationToLanguageCode(String languageCode)
    {
        editor.putString("ConversationToLanguageCode",languageCode);
        editor.commit();
    }
    public String getConversationToLanguageCode()
    {
        return prefs.getString("ConversationToLanguageCode","ur");
    }

    /**
     * The value is opaque text here; ChooseCurrencyActivity stores a Gson-serialized
     * TranslationModel under this key.
     */
    public void setHistory(String history){
        editor.putString("history",history);
        editor.commit();
    }
    public String getHistory(){
        // The empty-string default is what callers test for to detect that nothing has been saved
        // yet.
        return prefs.getString("history","");
    }
    public void setAppLocalizationCode(String appLocalizationCode){
        editor.putString("appLocalizationCode",appLocalizationCode);
        editor.commit();
    }
    public String getAppLocalizationCode(){
        return prefs.getString("appLocalizationCode","en");
    }

    public void setAppLocalizationName(String appLocalizationName){
        editor.putString("appLocalizationName",appLocalizationName);
        editor.commit();
    }
    public String getAppLocalizationName(){
        return prefs.getString("appLocalizationName","English (Default)");
    }

}
