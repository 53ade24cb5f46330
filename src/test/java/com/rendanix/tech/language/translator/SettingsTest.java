/*
 * Tests the settings screen opened from the main screen. It covers clearing each saved list after
 * a confirm dialog, the auto-save switch, changing the app language and the rate button. answer
 * clicks a settings button, presses the chosen button of the dialog it opens and then idles, so
 * callers can read saved state straight away. pickAppLanguage taps a row in the language list and
 * returns the main screen that the chooser starts.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.ChangeAppLanguageActivity;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    static SettingActivity openSettings(MainActivity main) {
        click(main, R.id.layoutSetting);
        return open(SettingActivity.class, main);
    }

    /**
     * dialogButton is a DialogInterface button constant, so the same helper covers both cancelling
     * and confirming.
     */
    static void answer(SettingActivity settings, int button, int dialogButton) {
        click(settings, button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(dialogButton).performClick();
        idle(0);
    }

    @Test
    public void clearsEachListAfterConfirming() {
        SavedListsTest.save(SavedListsTest.twoOfEach());
        SettingActivity settings = openSettings(startMain());
        assertTrue(settings.findViewById(R.id.appCurrentLanguage) instanceof AppCompatTextView);

        // Cancelling keeps both history entries; confirming clears history only and leaves the two
        // favourites.
        answer(settings, R.id.clearTranslationHistoryBtn, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, saved().historyTranslationList.size());
        answer(settings, R.id.clearTranslationHistoryBtn, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, saved().historyTranslationList.size());
        assertEquals(2, saved().favoriteTranslationList.size());
        assertEquals(settings.getString(R.string.translationHistoryCleared), ShadowToast.getTextOfLatestToast());

        answer(settings, R.id.clearFavoriteTranslationHistoryBtn, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, saved().favoriteTranslationList.size());
        answer(settings, R.id.clearFavoriteTranslationHistoryBtn, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, saved().favoriteTranslationList.size());
        assertEquals(settings.getString(R.string.favoriteTranslationHistoryCleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoSaveOffKeepsTranslationsOutOfHistory() {
        MainActivity main = startMain();
        SettingActivity settings = openSettings(main);
        SwitchCompat autoSave = settings.findViewById(R.id.autoSaveHistorySwitch);
        assertTrue(autoSave.isChecked());
        // Turning the switch off is stored at once, and settings shows it unchecked when opened
        // again.
        autoSave.performClick();
        assertFalse(prefs().isAutoSaveHistory());
        assertFalse(openSettings(main).<SwitchCompat>findViewById(R.id.autoSaveHistorySwitch).isChecked());

        // With auto-save off, a finished translation must leave the stored history string empty.
        TranslateTest.translate(main, "hello");
        waitFor(() -> "ur:hello".equals(text(main, R.id.outPutEditText)));
        assertTrue(prefs().getHistory().isEmpty());
    }

    static MainActivity pickAppLanguage(SettingActivity settings, int position) {
        click(settings, R.id.changeAppLanguageBtn);
        ChangeAppLanguageActivity change = open(ChangeAppLanguageActivity.class, settings);
        // Row 0 is English and row 1 Spanish, as the checks in changesTheAppLanguage show.
        row(change, position).performClick();
        // The chooser finishes itself; the main screen it starts is returned so the new texts can
        // be read.
        assertTrue(change.isFinishing());
        return open(MainActivity.class, change);
    }

    @Test
    public void changesTheAppLanguage() {
        SettingActivity settings = openSettings(startMain());
        assertEquals("English (Default)", text(settings, R.id.appCurrentLanguage));

        MainActivity spanish = pickAppLanguage(settings, 1);
        assertEquals("Spanish (Español)", prefs().getAppLocalizationName());
        assertEquals("Conversación", text(spanish, R.id.layoutConversation));
        settings = openSettings(spanish);
        assertEquals("Spanish (Español)", text(settings, R.id.appCurrentLanguage));
        assertEquals("Ajustes", text(settings, R.id.toolBarTitle));
        click(settings, R.id.changeAppLanguageBtn);
        ChangeAppLanguageActivity change = open(ChangeAppLanguageActivity.class, settings);
        // The tick shows only on the current language: visible on Spanish, hidden on English.
        assertEquals(View.VISIBLE, row(change, 1).findViewById(R.id.selectIv).getVisibility());
        assertEquals(View.GONE, row(change, 0).findViewById(R.id.selectIv).getVisibility());

        assertEquals("Conversation", text(pickAppLanguage(settings, 0), R.id.layoutConversation));
        assertEquals("en", prefs().getAppLocalizationCode());

        pickAppLanguage(settings, 2);
        // The choice persists, so a newly started main screen is already in the picked language.
        assertEquals("Разговор", text(startMain(), R.id.layoutConversation));
    }

    @Test
    public void rateNowOpensTheStore() {
        SettingActivity settings = openSettings(startMain());
        click(settings, R.id.RateNowBnt);
        assertEquals("market://details?id=com.rendanix.tech.language", shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
