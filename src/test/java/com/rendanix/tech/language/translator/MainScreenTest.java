/*
 * Exercises the main translator screen. The tests cover swapping, copying and clearing texts,
 * speaking either side, and voice and camera input. They also cover favourites, the drawer and
 * menu links, and the rate dialog on back. setTexts fills both fields directly so a test starts
 * from known text without waiting for a translation. The tests expect English (US) to Urdu as the
 * starting pair, and translations that read target code, colon, source text.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    static void setTexts(MainActivity main, String input, String output) {
        ((EditText) main.findViewById(R.id.inputEditText)).setText(input);
        ((TextView) main.findViewById(R.id.outPutEditText)).setText(output);
    }

    @Test
    public void swapClearAndCopy() {
        MainActivity main = startMain();
        setTexts(main, "hello", "ur:hello");
        // Swapping exchanges the language labels and the stored from code, and also moves the
        // texts, so the old output becomes the input.
        click(main, R.id.swapLanguage);
        assertEquals("Urdu", text(main, R.id.fromLanguage));
        assertEquals("English (US)", text(main, R.id.toLanguage));
        assertEquals("ur", prefs().getFromLanguageCode());
        assertEquals("ur:hello", text(main, R.id.inputEditText));
        assertEquals("hello", text(main, R.id.outPutEditText));

        // After the swap the output field holds "hello", so that is what lands on the clipboard.
        click(main, R.id.translatedTxtCopy);
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.textCopiedToClipBoard), ShadowToast.getTextOfLatestToast());

        // Clearing empties both fields and brings back the other-content layout.
        click(main, R.id.clearIv);
        assertEquals("", text(main, R.id.inputEditText));
        assertEquals("", text(main, R.id.outPutEditText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.otherContentLayout).getVisibility());
    }

    @Test
    public void speaksInputAndOutput() {
        MainActivity main = startMain();
        // After the swap the from side is Urdu, so the from speaker must use "ur" and the to
        // speaker "en".
        click(main, R.id.swapLanguage);
        setTexts(main, "salaam", "en:salaam");
        click(main, R.id.fromSpeakIv);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("salaam", tts.getLastSpokenText());
        assertEquals("ur", tts.getCurrentLanguage().toLanguageTag());
        click(main, R.id.toSpeakIv);
        assertEquals("en:salaam", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().toLanguageTag());
    }

    @Test
    public void spokenInputIsTranslated() {
        MainActivity main = startMain();
        click(main, R.id.micIv);
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recogniser listens in the from language, "en" by default.
        assertEquals("en", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Two candidates are returned; only the first one goes into the input field.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning", "good mourning"))));
        assertEquals("good morning", text(main, R.id.inputEditText));
        // Translation arrives asynchronously, so the test waits until the output shows the
        // translated first candidate.
        waitFor(() -> "ur:good morning".equals(text(main, R.id.outPutEditText)));
    }

    @Test
    public void textFromAnImageAsksForPermissionsAndSaysWhenRecognitionIsMissing() {
        MainActivity main = startMain();
        click(main, R.id.fromCameraIv);
        // Item 0 of the source dialog asks for storage access; reporting a denial through the
        // result handler must show the denial toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(112, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.readStroagePermissionDeniedMessage), ShadowToast.getTextOfLatestToast());

        // With camera permission granted up front, item 1 goes straight to the image-capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.fromCameraIv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Old input is set first so the test can show that the image result leaves the input empty
        // rather than keeping stale text.
        setTexts(main, "old", "");
        // The capture result carries a 40 by 20 bitmap in the "data" extra.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.textRecognizationNotSetUpOnYourDevice),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", text(main, R.id.inputEditText));
    }

    @Test
    public void addsToFavorites() {
        MainActivity main = startMain();
        setTexts(main, "hello", "ur:hello");
        // Adding a favourite switches the star to its selected drawable, saves the pair to
        // favourites only and shows a toast, while history stays empty.
        click(main, R.id.addToFavorite);
        ImageView star = main.findViewById(R.id.addToFavorite);
        assertEquals(R.drawable.ic_favorite_select, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("ur:hello", saved().favoriteTranslationList.get(0).getToLanguageText());
        assertTrue(saved().historyTranslationList.isEmpty());
        assertEquals(main.getString(R.string.addedToFavoriteList), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerAndMenuStartTheirIntents() {
        MainActivity main = startMain();
        click(main, R.id.appIcon);
        View decor = main.getWindow().getDecorView();
        // The drawer opens by animation, so 60 rounds of a 20 ms idle plus a draw, about 1.2 s,
        // drive it until it reports open.
        for (int frame = 0; frame < 60; frame++) {
            idle(20);
            decor.draw(new android.graphics.Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));

        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.more_apps).performClick();
        // The more-apps link searches the store by the publisher name taken from resources.
        assertEquals("market://search?q=pub:" + main.getString(R.string.moreAppsLink), shadowOf(main).getNextStartedActivity().getDataString());
        header.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=com.rendanix.tech.language", shadowOf(main).getNextStartedActivity().getDataString());
        header.findViewById(R.id.share_app).performClick();
        // Sharing goes through a chooser, so the share text is read from the wrapped EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.rendanix.tech.language", share.getStringExtra(Intent.EXTRA_TEXT));
        header.findViewById(R.id.privacy_policy).performClick();
        assertEquals(main.getString(R.string.privacyPolicy), shadowOf(main).getNextStartedActivity().getDataString());

        // The options menu's rate item opens the same store page as the drawer's rate entry.
        shadowOf(main).clickMenuItem(R.id.action_rate_us);
        assertEquals("market://details?id=com.rendanix.tech.language", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheRateDialogEveryOtherTime() {
        MainActivity main = startMain();
        // The first back press finishes the screen without a dialog and leaves the stored count at
        // 2.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(2, prefs().getCount());

        MainActivity second = startMain();
        // On the second launch, back shows the rate dialog instead of finishing; Rate Now raises
        // the rate click count to 2 and opens the store, and the screen stays open.
        second.onBackPressed();
        assertFalse(second.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.RateNow).performClick();
        assertEquals(2, prefs().getRateClickCount());
        assertEquals("market://details?id=com.rendanix.tech.language", shadowOf(second).getNextStartedActivity().getDataString());
        assertFalse(second.isFinishing());

        // With the count set to 4, back shows the dialog again, and cancel then finishes the
        // screen.
        prefs().setCount(4);
        second.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(second.isFinishing());
    }
}
