/*
 * Drives the app's launch flow under Robolectric. splashNext creates the splash screen, advances
 * the main looper by 1.3 s so its delayed hand-off runs, and returns the intent it started. The
 * first-run test follows that intent through the privacy policy screen to the main screen. The
 * later-run test stores acceptance and a locale beforehand, so the splash goes straight to the
 * main screen shown in Spanish.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.activity.PrivacyPolicyActivity;
import com.rendanix.tech.language.translator.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Intent splashNext() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The splash must have finished and started its next screen within 1300 ms of simulated
        // time, or the assertion below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunGoesThroughPrivacyPolicyToMain() {
        Intent next = splashNext();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        // Building with the splash's intent hands the new screen whatever extras the splash put on
        // it.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        policy.findViewById(R.id.getStarted).performClick();
        // Clicking Get Started must persist acceptance before it starts the main screen, which the
        // next assertion checks.
        assertTrue(new SharedPrefs(policy).isPrivacyPolicyLinkChecked());
        assertEquals(MainActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunOpensMainInStoredLanguage() {
        // Preferences are written through the application context before the splash exists, so the
        // splash reads them on startup.
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        prefs.setPrivacyPolicyLinkChecked(true);
        prefs.setAppLocalizationCode("es");
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Spanish text here shows that the stored code es was applied to the main screen's
        // resources.
        assertEquals("Conversación", ((TextView) main.findViewById(R.id.layoutConversation)).getText().toString());
    }
}
