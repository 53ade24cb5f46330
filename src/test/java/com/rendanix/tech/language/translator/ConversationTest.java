/*
 * Drives the conversation screen under Robolectric. Each test opens it from the main screen and
 * feeds canned speech-recognition results into either mic. It then checks the rows shown, the
 * saved conversation, the speaker language and the offline path. Translations are expected as
 * target code, colon, source text, so "hello" spoken at the from mic becomes "ur:hello". Calls
 * must come in order: openConversation, then say, then shown or row, because a row exists only
 * after a recognition result is delivered and saved.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;


import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.ChooseLanguageActivity;
import com.rendanix.tech.language.translator.activity.ConversationActivity;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.model.ConversationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest extends AppTest {

    /**
     * Clicks the conversation tile on the main screen; the activity returned by open is the one
     * every later step in a test acts on.
     */
    static ConversationActivity openConversation(MainActivity main) {
        click(main, R.id.layoutConversation);
        return open(ConversationActivity.class, main);
    }

    /** One person speaks into their mic; returns the language the recogniser was asked for. */
    static String say(ConversationActivity conversation, int mic, String words) {
        // Clicking a mic starts the recogniser for a result, and getNextStartedActivityForResult
        // pops that request, so the next say call reads its own request and not this one.
        click(conversation, mic);
        Intent speech = shadowOf(conversation).getNextStartedActivityForResult().intent;
        // Delivers the words as the single recognition result, as if the person had spoken them.
        shadowOf(conversation).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(words))));
        // The EXTRA_LANGUAGE of the request shows which language that mic listens in, e.g. "en"
        // for fromMic and "ur" for toMic with the default pair.
        return speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    /**
     * Reads a text view inside the list row at position; the row must already exist, so callers
     * wait for the saved conversation first.
     */
    static String shown(Activity activity, int position, int id) {
        return ((TextView) row(activity, position).findViewById(id)).getText().toString();
    }

    @Test
    public void eachSideIsTranslatedIntoTheOtherAndKept() {
        MainActivity main = startMain();
        ConversationActivity conversation = openConversation(main);
        assertEquals("en", say(conversation, R.id.fromMic, "hello"));
        // Saving happens asynchronously; waiting until one entry is stored keeps the toMic reply
        // from racing the first message.
        waitFor(() -> saved() != null && saved().conversationList.size() == 1);
        assertEquals("ur", say(conversation, R.id.toMic, "salaam"));
        waitFor(() -> saved().conversationList.size() == 2);

        // A from-side message sits on the left with its translation, and that row's right-hand
        // bubble is hidden.
        assertEquals("ur:hello", shown(conversation, 0, R.id.sender_to_message_left));
        assertEquals(View.GONE, row(conversation, 0).findViewById(R.id.message_relative_right).getVisibility());
        assertEquals("salaam", shown(conversation, 1, R.id.sender_from_message_right));
        assertEquals("en:salaam", shown(conversation, 1, R.id.sender_to_message_right));
        // The reply came from the to side, so it is stored with getIsUserFirst 0 and translated
        // into English.
        ConversationModel second = saved().conversationList.get(1);
        assertEquals(0, second.getIsUserFirst());
        assertEquals("en:salaam", second.getUserToText());

        // Reopening the screen reloads the saved list, so the first spoken text shows again.
        ConversationActivity again = openConversation(main);
        assertEquals("hello", shown(again, 0, R.id.sender_from_message_left));
    }

    @Test
    public void changingALanguageChangesTheLabelAndTheTarget() {
        ConversationActivity conversation = openConversation(startMain());
        assertEquals("Urdu", text(conversation, R.id.toLanguage));
        click(conversation, R.id.toLanguage);
        // peek leaves the request queued, unlike the pop in say; its intent is kept so the
        // chooser's result can be delivered back afterwards.
        Intent request = shadowOf(conversation).peekNextStartedActivityForResult().intent;
        // The default of true makes this fail when the extra is absent, so the chooser must be
        // told explicitly it was not started from the main screen.
        assertFalse(request.getBooleanExtra("isFromMainActivity", true));
        ChooseLanguageActivity choose = open(ChooseLanguageActivity.class, conversation);
        search(choose, "German");
        row(choose, 0).performClick();
        shadowOf(conversation).receiveResult(request, Activity.RESULT_OK, new Intent());

        assertEquals("German", text(conversation, R.id.toLanguage));
        // The label and the next translation switch to German while the stored to code stays "ur",
        // so this choice is held apart from the main screen's saved pair.
        assertEquals("ur", prefs().getToLanguageCode());
        say(conversation, R.id.fromMic, "hello");
        waitFor(() -> saved() != null);
        assertEquals("de:hello", saved().conversationList.get(0).getUserToText());
    }

    @Test
    public void speakerSpeaksTheTranslation() {
        ConversationActivity conversation = openConversation(startMain());
        say(conversation, R.id.fromMic, "hello");
        waitFor(() -> saved() != null);
        say(conversation, R.id.toMic, "salaam");
        waitFor(() -> saved().conversationList.size() == 2);
        // Takes the last TextToSpeech instance created; both speaker buttons are checked against
        // it.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        row(conversation, 0).findViewById(R.id.speakToMessageLeft).performClick();
        assertEquals("ur:hello", tts.getLastSpokenText());
        // Each speaker uses its translation's language: Urdu for the left row, English for the
        // right row.
        assertEquals("ur", tts.getCurrentLanguage().toLanguageTag());
        row(conversation, 1).findViewById(R.id.speakToMessageRight).performClick();
        assertEquals("en:salaam", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().toLanguageTag());
    }

    @Test
    public void offlineMessageIsNotSent() {
        ConversationActivity conversation = openConversation(startMain());
        // Removing the active network makes the screen see the device as offline before anything
        // is spoken.
        shadowOf(conversation.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        say(conversation, R.id.fromMic, "hello");
        assertEquals(conversation.getString(R.string.internetConnectionRequired), ShadowToast.getTextOfLatestToast());
        // Waiting 300 ms gives any stray request time to be recorded, so an empty requests list
        // means nothing was sent.
        idle(300);
        assertTrue(requests.isEmpty());
    }
}
