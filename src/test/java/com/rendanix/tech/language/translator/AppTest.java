package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.activity.SplashScreenActivity;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the app from SplashScreenActivity and answers its server requests on the address that
 * TRANSLATOR_API gives: a translation is "target:text" with the language in {@link #detected};
 * a rate FROM_TO is 2 when FROM is USD and 0.5 otherwise.
 */
public abstract class AppTest {
    static final List<String> requests = new CopyOnWriteArrayList<>();
    static volatile String detected = "en";
    static volatile boolean failing;
    private static HttpServer server;

    @Before
    public void startServer() throws Exception {
        requests.clear();
        detected = "en";
        failing = false;
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress("localhost", URI.create(System.getenv("TRANSLATOR_API")).getPort()), 0);
        server.createContext("/", exchange -> {
            String uri = URLDecoder.decode(exchange.getRequestURI().toString(), StandardCharsets.UTF_8);
            requests.add(uri);
            String body;
            if (uri.startsWith("/currency/convert?q=")) {
                StringBuilder json = new StringBuilder("{");
                for (String pair : uri.substring(20).split(",")) {
                    json.append(json.length() > 1 ? "," : "").append('"').append(pair).append("\":").append(pair.startsWith("USD_") ? 2 : 0.5);
                }
                body = json.append('}').toString();
            } else {
                String target = uri.replaceAll(".*target=([^&]*).*", "$1");
                String q = uri.replaceAll(".*&q=(.*)&format=text", "$1");
                body = "{\"data\":{\"translations\":[{\"translatedText\":\"" + target + ":" + q + "\",\"detectedSourceLanguage\":\"" + detected + "\"}]}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(failing ? 500 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    static SharedPrefs prefs() {
        return new SharedPrefs(RuntimeEnvironment.getApplication());
    }

    static TranslationModel saved() {
        return new Gson().fromJson(prefs().getHistory(), TranslationModel.class);
    }

    /** The app as a returning user sees it: the splash opens the main screen. */
    static MainActivity startMain() {
        prefs().setPrivacyPolicyLinkChecked(true);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        idle(1300);
        return open(MainActivity.class, splash);
    }

    /** Builds the screen that {@code from} has just started, with the intent it used. */
    static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(0);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Searches the list; the filtering half, which runs in the background, leaves its rows alone. */
    static void search(Activity activity, String query) {
        RecyclerView list = activity.findViewById(com.rendanix.tech.language.R.id.recycler_view);
        Filter filter = ((Filterable) list.getAdapter()).getFilter();
        int rows = list.getAdapter().getItemCount();
        try {
            Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
            performFiltering.setAccessible(true);
            performFiltering.invoke(filter, query);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(rows, list.getAdapter().getItemCount());
        filter.filter(query);
        idle(100);
    }

    /** Lays the list out and returns its row at {@code position}. */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(com.rendanix.tech.language.R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
