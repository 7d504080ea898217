/*
 * Plays the story through a RecyclerView of typed rows until a busy wait or a chapter end appears,
 * then checks what the reader can do there with and without the full version. restart rebuilds
 * MainActivity with the static story caches cleared, so only state kept in preferences carries
 * over. playUntil answers each choice with the left button while it polls. Some tests replace the
 * saved story with small JSON texts to reach chapter ends and long waits quickly.
 */
package de.telneto.lovestruckinnewyork.story;

import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStatePrefs;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettingsPrefs;
import de.telneto.lovestruckinnewyork.dialog.ChapterFinishedDialog;
import de.telneto.lovestruckinnewyork.dialog.ChapterFinishedDialog2;
import de.telneto.lovestruckinnewyork.fragments.purchase_full_version.PurchaseFullVersionFragment;
import de.telneto.lovestruckinnewyork.fragments.story.adapter.StoryAdapter;
import de.telneto.lovestruckinnewyork.model.Story;
import de.telneto.lovestruckinnewyork.repository.SettingsStoreImpl;
import de.telneto.lovestruckinnewyork.repository.StoryProgressImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Busy wait and chapter end. */
@RunWith(RobolectricTestRunner.class)
public class BusyAndChapterEndTest {

    /**
     * Row view types as returned by StoryAdapter.getItemViewType.
     */
    private static final int MESSAGE = 0, BUSY = 3, PURCHASES = 4, NEXT_CHAPTER = 5, AD = 6;
    /**
     * A quoted JSON string used as the only element of a group in the stories built below.
     */
    private static final String SYSTEM = "\"Systemmeldung anzeigen\"";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * The running activity; restart replaces it, and shown, dialog and firstMessage read from it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshReader() throws Exception {
        TestSupport.freshApp();
        // Every test starts with a stored user name; commit writes it synchronously, before the
        // activity reads it.
        prefs.edit().putString("key_user_name", "Alex").commit();
    }

    @Test
    public void busyWaitWithoutFullVersionLeadsToPurchaseAndOutlastsRestart() {
        RecyclerView list = restart();
        View busy = playUntil(list, BUSY);
        // The wait is one minute and the countdown has already run a few seconds, so 50 to 59
        // seconds remain.
        assertTrue(text(busy, R.id.busy_text).matches("Mia is busy\\. She will write back in 5\\d seconds\\."));
        assertEquals(View.GONE, busy.findViewById(R.id.busy_skip).getVisibility());
        StoryAdapter adapter = (StoryAdapter) list.getAdapter();
        // Without the full version, the busy row is followed by a purchases row and an ad row at
        // the end of the list.
        assertEquals(BUSY, adapter.getItemViewType(adapter.getLastIndex() - 2));
        assertEquals(PURCHASES, adapter.getItemViewType(adapter.getLastIndex() - 1));
        assertEquals(AD, adapter.getItemViewType(adapter.getLastIndex()));
        // the prompt ran: upsell or interstitial
        assertTrue(shown() instanceof PurchaseFullVersionFragment || "Ad".equals(ShadowToast.getTextOfLatestToast()));
        // Without the full version, tapping the busy row opens the purchase screen instead of
        // ending the wait.
        busy.findViewById(R.id.busy_container).performClick();
        TestSupport.pump(100);
        assertTrue(shown() instanceof PurchaseFullVersionFragment);

        // The wait is stored under a key ending in en, with more than 50 seconds left.
        assertTrue(prefs.getLong("key_busy_until_en", 0) > System.currentTimeMillis() + 50000);
        // restarted when the minute is nearly over: the wait goes on, then the story
        new StoryProgressImpl(new BusyStatePrefs(app)).setBusyUntil(System.currentTimeMillis() + 8000);
        // The stored wait survives the restart; after its 8 seconds the story goes on and the busy
        // row is gone.
        list = restart();
        playUntil(list, BUSY);
        int nextChapter = position(list, playUntil(list, NEXT_CHAPTER));
        // The message two rows above the chapter end is the first one after the wait.
        assertEquals("I am back! That was close.", text(row(list, nextChapter - 2), R.id.story_message_text));
        assertEquals(-1, indexOf(list, BUSY));
    }

    @Test
    public void fullVersionTapEndsWaitAndChapterEndLeadsToNextChapter() {
        prefs.edit().putBoolean("key_purchased_full_version", true).commit();
        RecyclerView list = restart();
        View busy = playUntil(list, BUSY);
        // With the full version, the skip hint is shown and no purchases row is added.
        assertEquals(View.VISIBLE, busy.findViewById(R.id.busy_skip).getVisibility());
        assertEquals(-1, indexOf(list, PURCHASES));
        busy.findViewById(R.id.busy_container).performClick();

        // The tap above ends the wait, so the story runs on to the chapter end.
        View next = playUntil(list, NEXT_CHAPTER);
        assertEquals("Go to chapter 2", text(next, R.id.story_next_chapter));
        assertEquals("I am back! That was close.", text(row(list, position(list, next) - 2), R.id.story_message_text));
        // Reaching the chapter end logs CHAPTER_FINISHED once; replaying it after the restart does
        // not log it again.
        assertEquals(1, chapterFinishedEvents());
        list = restart();
        next = playUntil(list, NEXT_CHAPTER);
        assertEquals(1, chapterFinishedEvents());

        next.findViewById(R.id.story_next_chapter).performClick();
        AlertDialog dialog = dialog(ChapterFinishedDialog.class);
        // The positive button names the next chapter and opens it; the first message of chapter 2
        // must show within 20 seconds.
        assertEquals("Chapter 2", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        TestSupport.pumpUntil(() -> firstMessage().equals("Good morning! Are you awake?"), 20000);
    }

    @Test
    public void chapterEndDialogOffersUpsellRatingOrStoryEnd() {
        Story story = new Story("en");
        // Two chapters with one group each, so every chapter ends right after its single element.
        story.setText("{\"chapters\":[{\"1\":[" + SYSTEM + "]},{\"1\":[" + SYSTEM + "]}]}");
        story.save();
        // next chapter exists, no full version: upsell; rate the app
        prefs.edit().putInt("key_last_chapter_used_en", 1).commit();
        View next = playUntil(restart(), NEXT_CHAPTER);
        next.findViewById(R.id.story_next_chapter).performClick();
        // The neutral button opens the store page to rate the app.
        press(dialog(ChapterFinishedDialog.class), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        next.findViewById(R.id.story_next_chapter).performClick();
        // The positive button leads to the purchase screen, since the full version is missing.
        press(dialog(ChapterFinishedDialog.class), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown() instanceof PurchaseFullVersionFragment);

        // no next chapter yet: rate the app only
        prefs.edit().putInt("key_last_chapter_used_en", 2).commit();
        // With chapter 2 as the last of two chapters there is no next one, so the dialog offers
        // only rating.
        playUntil(restart(), NEXT_CHAPTER).findViewById(R.id.story_next_chapter).performClick();
        AlertDialog dialog = dialog(ChapterFinishedDialog.class);
        assertEquals("The next chapter is not available yet. Come back soon!", text(dialog.findViewById(R.id.chapter_finished_message)));
        assertEquals("Rate this app", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // after the last chapter (5): the story-end dialog with the publisher page
        story.setText("{\"chapters\":[{},{},{},{},{\"1\":[" + SYSTEM + "]}]}");
        story.save();
        prefs.edit().putInt("key_last_chapter_used_en", 5).commit();
        next = playUntil(restart(), NEXT_CHAPTER);
        assertEquals("The story ends here", text(next, R.id.story_next_chapter));
        next.findViewById(R.id.story_next_chapter).performClick();
        // After the last chapter a different dialog appears, and its positive button opens the
        // publisher's store search.
        press(dialog(ChapterFinishedDialog2.class), DialogInterface.BUTTON_POSITIVE);
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    }

    @Test
    public void developerFullVersionSkipsAndCountdownNamesUnitsInSingularOrPlural() {
        // Developer mode runs with static busy time off, so the wait lengths come from the story
        // text; the full version flag lets a tap skip the wait.
        SettingsStoreImpl developer = new SettingsStoreImpl(new DeveloperSettingsPrefs(app));
        developer.setDeveloperModeEnabled(true);
        developer.setSkipSpecialWords(false);
        developer.setStaticBusyTimeEnabled(false);
        prefs.edit().putBoolean("key_full_version_enabled", true).commit();
        Story story = new Story("en");
        // The countdowns below show that 63 MIN and 122 MIN become waits of that many minutes.
        story.setText("{\"chapters\":[{\"1\":[\"63 MIN\",\"Back\",\"122 MIN\",\"Done\"]}]}");
        story.save();
        RecyclerView list = restart();
        View busy = playUntil(list, BUSY);
        // 63 minutes less a few seconds reads 1 hour 2 minutes, with a singular hour and plural
        // minutes.
        assertTrue(text(busy, R.id.busy_text).matches(".* in 1 hour 2 minutes 5\\d seconds\\."));
        busy.findViewById(R.id.busy_container).performClick();
        // The skipped wait's row must disappear before the second wait is played to.
        TestSupport.pumpUntil(() -> indexOf(list, BUSY) == -1, 20000);
        busy = playUntil(list, BUSY);
        assertEquals("Back", text(row(list, position(list, busy) - 1), R.id.story_message_text));
        // 122 minutes reads 2 hours 1 minute, which checks the opposite singular and plural forms.
        assertTrue(text(busy, R.id.busy_text).matches(".* in 2 hours 1 minute 5\\d seconds\\."));
    }

    /** Starts the app anew, as after a restart: the old activity ends and the static story caches are empty. */
    private RecyclerView restart() {
        // The old activity goes through pause, stop and destroy, as on a real exit.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The static caches are cleared so the new activity loads the story and chapter data
        // again.
        AppConfig.chapterData = null;
        AppConfig.storyData = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return (RecyclerView) controller.get().findViewById(R.id.story_list);
    }

    /** Lets the story run, answering each choice with its left button, until a row of the view type shows. */
    private static View playUntil(RecyclerView list, int viewType) {
        StoryAdapter adapter = (StoryAdapter) list.getAdapter();
        TestSupport.pumpUntil(() -> {
            // Type 1 with a pending choice is the last row waiting for an answer; tapping its left
            // button lets the story go on.
            if (adapter.hasPendingChoice() && adapter.getItemViewType(adapter.getLastIndex()) == 1) {
                row(list, adapter.getLastIndex()).findViewById(R.id.story_response_left).performClick();
            }
            return indexOf(list, viewType) != -1;
        }, 120000);
        return row(list, indexOf(list, viewType));
    }

    private static int indexOf(RecyclerView list, int viewType) {
        StoryAdapter adapter = (StoryAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == viewType) {
                return i;
            }
        }
        return -1;
    }

    private static View row(RecyclerView list, int position) {
        // The row must be scrolled into view and laid out before its view holder can be found.
        list.scrollToPosition(position);
        TestSupport.pump(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int position(RecyclerView list, View row) {
        return list.getChildAdapterPosition(row);
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private Fragment shown() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private AlertDialog dialog(Class<? extends DialogFragment> type) {
        TestSupport.pump(100);
        // Dialog fragments are tagged with their class name; the pump gives a dialog that was just
        // shown time to be added first.
        return (AlertDialog) ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(type.getName())).getDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestSupport.pump(100);
    }

    private String firstMessage() {
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.story_list);
        // Returns an empty string while the list is missing, is empty or starts with another row
        // type, so it can be polled during a chapter change.
        return list == null || list.getChildCount() == 0 || list.getAdapter().getItemViewType(0) != MESSAGE
                ? "" : text(list.getChildAt(0), R.id.story_message_text);
    }

    private static long chapterFinishedEvents() {
        // Counts the event logger's lines that start with event CHAPTER_FINISHED.
        return ShadowLog.getLogsForTag("AppEventsLogger").stream().filter(l -> l.msg.startsWith("event CHAPTER_FINISHED")).count();
    }
}
