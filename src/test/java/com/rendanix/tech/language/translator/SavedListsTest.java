/*
 * Covers the history and favourites screens: listing saved entries, handing a tapped entry back to
 * the main screen, clearing through the menu, refreshing and the empty layouts. save stores the
 * whole TranslationModel as one Gson JSON string in the history preference, and saved reads it
 * back, so both lists share one stored record. twoOfEach seeds both lists alike.
 * tapNewestAndReturn and clearThenRefresh are shared by the paired history and favourite tests.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.FavoriteTranslationActivity;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.activity.TranslationHistoryActivity;
import com.rendanix.tech.language.translator.model.FavoriteTranslation;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedListsTest extends AppTest {

    static void save(TranslationModel model) {
        // The whole model goes into the history preference, so favourites and currency data are
        // written there too.
        prefs().setHistory(new Gson().toJson(model));
    }

    /**
     * Both lists get the same two entries in the same order; the screens are expected to show the
     * second, Spanish one ("dos") first.
     */
    static TranslationModel twoOfEach() {
        TranslationModel model = TranslationModel.createEmpty();
        for (List<FavoriteTranslation> list : List.of(model.historyTranslationList, model.favoriteTranslationList)) {
            list.add(new FavoriteTranslation("en", "English", "one", "fr", "French", "un"));
            list.add(new FavoriteTranslation("es", "Spanish", "dos", "en", "English", "two"));
        }
        return model;
    }

    static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Counts adapter items rather than child views, so the count does not depend on layout
        // having run.
        return list.getAdapter().getItemCount();
    }

    /** Opens the list from the main screen, taps the newest entry and hands it back. */
    static void tapNewestAndReturn(Class<? extends Activity> type, int button) {
        save(twoOfEach());
        MainActivity main = startMain();
        click(main, button);
        Activity list = open(type, main);
        // The list loads asynchronously; the test waits for both entries before touching rows.
        waitFor(() -> rows(list) == 2);
        assertEquals("dos", ((TextView) row(list, 0).findViewById(R.id.fromLanguageText)).getText().toString());

        // Tapping a row finishes the list with RESULT_OK and stores that entry's pair as current:
        // "es" from, English to.
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("es", prefs().getFromLanguageCode());
        assertEquals("English", prefs().getToLanguageName());
        // The main screen's pending request is completed with the list's own result intent, after
        // which it shows the entry's language and texts.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Spanish", text(main, R.id.fromLanguage));
        assertEquals("dos", text(main, R.id.inputEditText));
        assertEquals("two", text(main, R.id.outPutEditText));
    }

    /** Clears the list through its menu, then a refresh loads what was saved since. */
    static void clearThenRefresh(Activity list, int emptyLayout) throws Exception {
        waitFor(() -> rows(list) == 2);
        // The clear comes from the menu, and the confirm dialog's positive button carries it out.
        shadowOf(list).clickMenuItem(R.id.action_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(View.VISIBLE, list.findViewById(emptyLayout).getVisibility());
        assertEquals(0, rows(list));

        // A third entry is added to both lists after the clear, so the cleared list then holds one
        // entry and the other list holds three.
        TranslationModel model = saved();
        model.historyTranslationList.add(new FavoriteTranslation("en", "English", "three", "fr", "French", "trois"));
        model.favoriteTranslationList.add(new FavoriteTranslation("en", "English", "three", "fr", "French", "trois"));
        save(model);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection and called directly, as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipeContainer))).onRefresh();
        waitFor(() -> rows(list) == 1);
        assertEquals(View.GONE, list.findViewById(emptyLayout).getVisibility());
    }

    @Test
    public void historyEntryGoesBackToTheMainScreen() {
        tapNewestAndReturn(TranslationHistoryActivity.class, R.id.layoutHistory);
    }

    @Test
    public void favoriteEntryGoesBackToTheMainScreen() {
        tapNewestAndReturn(FavoriteTranslationActivity.class, R.id.layoutFavorite);
    }

    @Test
    public void clearingHistoryKeepsFavorites() throws Exception {
        save(twoOfEach());
        MainActivity main = startMain();
        click(main, R.id.translationHistoryLayoutCV);
        clearThenRefresh(open(TranslationHistoryActivity.class, main), R.id.noTranslationHistoryFoundLayout);
        // Favourites keep their two entries plus the third one added after the clear.
        assertEquals(3, saved().favoriteTranslationList.size());
    }

    @Test
    public void clearingFavoritesKeepsHistory() throws Exception {
        save(twoOfEach());
        MainActivity main = startMain();
        click(main, R.id.layoutFavorite);
        clearThenRefresh(open(FavoriteTranslationActivity.class, main), R.id.noFavoriteTranslationFoundLayout);
        assertEquals(3, saved().historyTranslationList.size());
    }

    @Test
    public void clearingWaitsForTheLoad() {
        save(twoOfEach());
        MainActivity main = startMain();
        List<Runnable> loads = new ArrayList<>();
        // Background tasks are collected instead of run, so the clear is attempted while the load
        // is still pending.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        click(main, R.id.layoutHistory);
        Activity history = open(TranslationHistoryActivity.class, main);
        shadowOf(history).clickMenuItem(R.id.action_clear);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // No confirm dialog may appear while loading, so the button is clicked only if one is
        // showing.
        if (dialog != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the held loads afterwards must leave both rows shown and stored, with no toast.
        loads.forEach(Runnable::run);
        idle(0);
        assertEquals(2, rows(history));
        assertEquals(2, saved().historyTranslationList.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsShowTheirEmptyLayout() {
        MainActivity main = startMain();
        click(main, R.id.layoutHistory);
        Activity history = open(TranslationHistoryActivity.class, main);
        click(main, R.id.layoutFavorite);
        Activity favorites = open(FavoriteTranslationActivity.class, main);
        // With nothing saved, both screens must end up showing their empty layouts.
        waitFor(() -> history.findViewById(R.id.noTranslationHistoryFoundLayout).getVisibility() == View.VISIBLE
                && favorites.findViewById(R.id.noFavoriteTranslationFoundLayout).getVisibility() == View.VISIBLE);
    }
}
