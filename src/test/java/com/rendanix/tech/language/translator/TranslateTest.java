/*
 * Exercises the main screen's translation flow through helpers inherited from AppTest. translate
 * types text and clicks the translate control. The tests then wait for the output and check the
 * recorded request, the output of the form target:text, the reported source language and the
 * history entry. They also cover empty input and a missing network, which must send no request.
 * The last test picks a new target in the language chooser and feeds its result back to the main
 * screen, which must translate again.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.ChooseLanguageActivity;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends AppTest {

    static void translate(MainActivity main, String input) {
        ((EditText) main.findViewById(R.id.inputEditText)).setText(input);
        click(main, R.id.translateTextLayout);
    }

    @Test
    public void translatesTypedTextAndSavesItToHistory() {
        MainActivity main = startMain();
        // The assertions below expect this code back as the source language: es is shown as
        // Spanish and stored as the from-language code.
        detected = "es";
        translate(main, "hola amigo");
        waitFor(() -> !text(main, R.id.outPutEditText).isEmpty());

        // With no target chosen, the request uses ur.
        assertEquals("/language/translate/v2?target=ur&q=hola amigo&format=text", requests.get(0));
        assertEquals("ur:hola amigo", text(main, R.id.outPutEditText));
        assertEquals("Spanish", text(main, R.id.fromLanguage));
        // Index 0 is the history entry just created by this translation.
        FavoriteTranslation saved = saved().historyTranslationList.get(0);
        assertEquals("es", saved.getFromLanguageCode());
        assertEquals("hola amigo", saved.getFromLanguageText());
        assertEquals("ur:hola amigo", saved.getToLanguageText());
    }

    @Test
    public void unsupportedDetectedLanguageKeepsTheFromLanguage() {
        MainActivity main = startMain();
        // The from language is captured first, because an unsupported detected code such as xx
        // must leave it unchanged while the translation still completes.
        String from = text(main, R.id.fromLanguage);
        detected = "xx";
        translate(main, "hello");
        waitFor(() -> "ur:hello".equals(text(main, R.id.outPutEditText)));
        assertEquals(from, text(main, R.id.fromLanguage));
    }

    @Test
    public void emptyInputOrNoNetworkSendsNoRequest() {
        MainActivity main = startMain();
        translate(main, "");
        assertEquals(main.getString(R.string.enterAnyTextFirst), ShadowToast.getTextOfLatestToast());

        // Clearing the active network makes the app's connectivity check fail, so it shows a toast
        // instead of sending a request.
        shadowOf(main.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate(main, "hello");
        assertEquals(main.getString(R.string.internetConnectionRequired), ShadowToast.getTextOfLatestToast());
        // Idling 500 ms gives any background request time to appear before the list is checked for
        // none.
        idle(500);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void choosingTheTargetLanguageTranslatesAgain() {
        MainActivity main = startMain();
        ((EditText) main.findViewById(R.id.inputEditText)).setText("hello");
        click(main, R.id.toLanguageLayout);
        ChooseLanguageActivity choose = open(ChooseLanguageActivity.class, main);

        RecyclerView list = choose.findViewById(R.id.recycler_view);
        // The scan finds ur's position in the language list, so it relies on ur being present
        // there.
        int urdu = 0;
        while (!"ur".equals(Language.getCountryLanguages().get(urdu).getCode())) urdu++;
        // The current target, ur, is the row showing the selection mark.
        assertEquals(View.VISIBLE, row(choose, urdu).findViewById(R.id.selectIv).getVisibility());
        // Searching fren must narrow the list to one row, French, which is then clicked.
        search(choose, "fren");
        assertEquals(1, list.getAdapter().getItemCount());
        row(choose, 0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Robolectric does not pass the result back by itself, so the test takes the
        // started-for-result request and delivers RESULT_OK to the main screen.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals("French", text(main, R.id.toLanguage));
        waitFor(() -> "fr:hello".equals(text(main, R.id.outPutEditText)));
    }
}
