/*
 * Robolectric tests that run MainActivity's story screen and check what it shows, stores and logs.
 * Each row of the story list is read as one string by rows(), and answers are found and tapped by
 * their text through button() and tap(). The story comes from a MockWebServer on local port 8080,
 * or from the bundled storytext_en.json when no server is running. Setup goes through default
 * SharedPreferences (user name, last chapter, developer mode), and results are read from
 * ActiveAndroid tables and AppEventsLogger lines captured by ShadowLog. start() keeps the
 * ActivityController in a field so that restart() can tear that activity down before building a
 * new one.
 */
package de.telneto.lovestruckinnewyork.story;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.activeandroid.Model;
import com.activeandroid.query.Select;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.data.LocalStoryDataSource;
import de.telneto.lovestruckinnewyork.data.db.ActiveStoryRepository;
import de.telneto.lovestruckinnewyork.dialog.NameEntryDialog;
import de.telneto.lovestruckinnewyork.dialog.RetryErrorDialog;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;
import de.telneto.lovestruckinnewyork.model.log.ChoiceLog;
import de.telneto.lovestruckinnewyork.model.log.PauseLog;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The very tall screen matters because rows() and button() read only the RecyclerView's attached
 * children. On a short screen, early rows would be recycled away and the position checks would
 * fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class StoryReadingTest {

    /**
     * The digits follow the row position wherever tests check it: subList(2, 5) expects M2, CHOICE
     * and M4 at rows 2, 3 and 4.
     */
    private static final String M0 = "Hey... sorry to bother you.";
    private static final String M1 = "I met someone at a coffee shop yesterday and he wrote his number on my cup.";
    private static final String M2 = "But the last digit got wet. Is this Daniel?";
    /**
     * This is the form rows() gives a choice row: "[left|right]".
     */
    private static final String CHOICE = "[No, sorry. Who are you?|Maybe. Who wants to know?]";
    private static final String M4 = "Oops, I guess you are not Daniel then. I am Mia, I just moved here.";
    private static final String M7 = "Sorry, my boss is calling. I have to go for a moment.";

    /**
     * Set by start() and used by restart(), so a test must call start() before restart().
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshApp();
    }

    /**
     * Trace: "no story" gives a retry dialog. Retrying against the real story with chapter 6 gives
     * a new dialog, even though the fetched text was saved. With the server down, a third dialog
     * appears. Only with chapter 1 does the saved server text show.
     */
    @Test
    public void storyComesFromTheServerElseTheSavedTextAndBadDataEndsInTheRetryDialog() throws Exception {
        // An AtomicReference, because the dispatcher reads it on the server's thread while the
        // test changes it between steps.
        AtomicReference<String> story = new AtomicReference<>("no story");
        MockWebServer server = serve(story);
        try {
            MainActivity activity = start();
            DialogFragment unparsable = retryDialog(activity, null);
            // Replacing M0 tells server text apart from the bundled text, whose first row is M0.
            story.set(bundledStory().replace(M0, "Hello from the server."));
            lastChapter(6);
            retry(unparsable);
            DialogFragment missingOnServer = retryDialog(activity, unparsable);
            // Proves that the parsable answer was stored even though the chapter lookup then
            // failed.
            assertEquals(story.get(), new ActiveStoryRepository(RuntimeEnvironment.getApplication()).getStory().getText());
            server.shutdown();
            retry(missingOnServer);
            DialogFragment missingInSavedText = retryDialog(activity, missingOnServer);
            lastChapter(1);
            retry(missingInSavedText);
            TestSupport.pumpUntil(() -> rows(activity).contains("Hello from the server."), 10000);
        } finally {
            server.shutdown();
        }
    }

    /**
     * NO_RESPONSE accepts the connection but never answers, so only a limit of the app's own ends
     * the wait.
     */
    @Test
    public void aServerThatDoesNotAnswerGivesWayToTheSavedStory() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        server.start(8080);
        try {
            // Wall-clock time, so the bound below measures real elapsed time, not pumped time.
            long started = System.currentTimeMillis();
            MainActivity activity = start();
            // before the HTTP client's own 10 s read timeout
            TestSupport.pumpUntil(() -> rows(activity).contains(M0), 10000);
            // The 9 s bound leaves a margin below the 10 s read timeout.
            assertTrue(System.currentTimeMillis() - started < 9000);
        } finally {
            server.shutdown();
        }
    }

    /**
     * Queued responses are handed out in order: the first request gets "no story", a second
     * request gets the server's story.
     */
    @Test
    public void aBadFirstAnswerOfTheServerIsAskedAgainBeforeTheRetryDialog() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("no story"));
        server.enqueue(new MockResponse().setBody(bundledStory().replace(M0, "Hello from the server.")));
        server.start(8080);
        try {
            MainActivity activity = start();
            TestSupport.pumpUntil(() -> rows(activity).contains("Hello from the server."), 10000);
            // No retry dialog after the valid second answer shows that the bad first one was asked
            // again rather than reported.
            assertEquals(null, dialog(activity, RetryErrorDialog.class));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void messagesComeOneAtATimeAndComeBackOnRestart() {
        // Trace: first M0 plus the loading row, unchanged after 3 s more, then M1 within the next
        // second. So M1 is paced by a delay, not shown at once.
        MainActivity activity = start();
        TestSupport.pumpUntil(() -> rows(activity).size() == 2, 10000);
        assertEquals(Arrays.asList(M0, "loading"), rows(activity));
        TestSupport.pump(3000);
        assertEquals(Arrays.asList(M0, "loading"), rows(activity));
        TestSupport.pumpUntil(() -> rows(activity).contains(M1), 1000);
        assertEquals(Arrays.asList(M0, M1, "loading"), rows(activity));

        // The new activity must rebuild the shown messages from stored state, with the loading row
        // first, and then continue with M2.
        MainActivity restarted = restart();
        TestSupport.pumpUntil(() -> rows(restarted).size() >= 2, 10000);
        assertEquals(Arrays.asList(M0, M1, "loading"), rows(restarted));
        TestSupport.pumpUntil(() -> rows(restarted).contains(M2), 5000);
        assertEquals(Arrays.asList(M0, M1, M2), rows(restarted).subList(0, 3));
    }

    @Test
    public void tapOnAnAnswerMarksItStoresItAndFollowsItsKey() {
        // Stored beforehand, so the name dialog seen in
        // nameMessageAsksForTheNameThenShowsItAndGoesOn has no part here.
        name("Alex");
        MainActivity activity = start();
        TextView left = tap(activity, "No, sorry. Who are you?");
        TextView right = button(activity, "Maybe. Who wants to know?");
        // Both answers of a choice are locked after one tap, not just the tapped one.
        assertFalse(left.isClickable() || right.isClickable());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.response_chosen),
                ((GradientDrawable) left.getBackground()).getColor().getDefaultColor());
        // Element 3 is the CHOICE row. The left answer is stored as key "A".
        assertEquals("A", ((StoryElement) new Select().from(StoryElement.class).where("element_index = ?", 3).executeSingle()).getChosenResponseKey());
        TestSupport.pumpUntil(() -> rows(activity).contains(M4), 5000);
        // Rows 2 to 4: the message before the choice, the choice itself, and the reply to the left
        // answer.
        assertEquals(Arrays.asList(M2, CHOICE, M4), rows(activity).subList(2, 5));

        tap(activity, "Forget Daniel. Tell me about you.");
        // The longer timeout covers the several paced messages before M7.
        TestSupport.pumpUntil(() -> rows(activity).contains(M7), 15000);
        List<String> rows = rows(activity);
        // Checks the last three rows, because their total count depends on the path taken.
        assertEquals(Arrays.asList("Ha, okay! I love old movies and bad coffee.", "And I am terrible at reading phone numbers.", M7),
                rows.subList(rows.size() - 3, rows.size()));
    }

    @Test
    public void aChoiceNamingNoGroupAtTheEndOfItsGroupGoesOnInTheMainGroup() throws Exception {
        // The quoted plain message becomes a two-answer choice whose keys name no group to go to.
        // The quotes keep the replace to that one JSON string.
        MockWebServer server = serve(new AtomicReference<>(bundledStory().replace(
                "\"And I am terrible at reading phone numbers.\"", "{\"7_1\": \"Call me.\", \"7_2\": \"Text me.\"}")));
        try {
            name("Alex");
            MainActivity activity = start();
            tap(activity, "No, sorry. Who are you?");
            tap(activity, "Forget Daniel. Tell me about you.");
            tap(activity, "Call me.");
            // Reaching M7 shows that after the choice the story went on past the end of its group.
            TestSupport.pumpUntil(() -> rows(activity).contains(M7), 15000);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void aChoiceDeliveredTwiceShowsOnceAlsoInDeveloperModeWithKeywordsSkipped() {
        // Developer mode with keyword skipping on, which the test name says must not change the
        // single showing.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("key_developer_mode_enabled", true).putBoolean("key_developer_mode_skip_special_words", true).commit();
        MainActivity activity = start();
        TestSupport.pumpUntil(() -> rows(activity).contains(M2), 20000);
        StoryFragment story = (StoryFragment) activity.getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        // Builds the same element the story delivers as CHOICE and hands it in twice directly.
        StoryElement choice = new LocalStoryDataSource(activity).createElement("1", 3);
        story.handleElement(choice);
        story.handleElement(choice);
        TestSupport.pumpUntil(() -> rows(activity).contains(CHOICE), 5000);
        // The extra second gives a late duplicate time to appear before counting.
        TestSupport.pump(1000);
        assertEquals(1, Collections.frequency(rows(activity), CHOICE));
    }

    @Test
    public void nameMessageAsksForTheNameThenShowsItAndGoesOn() {
        MainActivity activity = start();
        // No name is stored in this test, so this answer leads to NameEntryDialog.
        tap(activity, "Maybe. Who wants to know?");
        TestSupport.pumpUntil(() -> dialog(activity, NameEntryDialog.class) != null, 10000);
        AlertDialog dialog = (AlertDialog) dialog(activity, NameEntryDialog.class).getDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name)).setText("Alex");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.pumpUntil(() -> button(activity, "Want me to help you find Daniel?") != null, 10000);
        // The entered name must appear inside the story's message text.
        assertTrue(rows(activity).contains("My messenger shows me your name: Alex. Nice to meet you!"));
    }

    @Test
    public void eachPauseAndChoiceIsStoredAndSentOnce() {
        name("Alex");
        MainActivity activity = start();
        // One ChoiceLog exists before any tap.
        TestSupport.pumpUntil(() -> count(ChoiceLog.class) == 1, 15000);
        // restarted before the choice shows, so it comes again
        MainActivity restarted = restart();
        // Taps the same first choice again, since it is shown again after the restart.
        tap(restarted, "No, sorry. Who are you?");
        tap(restarted, "Want me to help you find Daniel?");
        TestSupport.pumpUntil(() -> count(PauseLog.class) == 1, 20000);
        // The third activity must neither log nor send again what is already stored.
        restart();
        TestSupport.pump(4000);
        assertEquals(1, count(PauseLog.class));
        assertEquals(2, count(ChoiceLog.class));
        // events() counts log lines starting with the given prefix, so these pin one send per
        // pause and per choice.
        assertEquals(1, events("event PAUSE"));
        assertEquals(2, events("event CHOICE"));
    }

    @Test
    public void backOnTheStoryScreenFinishesTheActivity() {
        MainActivity activity = start();
        TestSupport.pump(500);
        // A full down-and-up pair, since a back press is handled on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    private MainActivity start() {
        // setup() runs create, start, postCreate, resume and visible, so the story list exists on
        // return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private MainActivity restart() {
        // Runs the old activity's teardown first, so the new one can only restore from what was
        // saved.
        controller.pause().stop().destroy();
        return start();
    }

    private static void name(String name) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("key_user_name", name).commit();
    }

    private static void lastChapter(int chapter) {
        // The "_en" key goes with storytext_en.json, the English story used here.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("key_last_chapter_used_en", chapter).commit();
    }

    private static String bundledStory() throws Exception {
        // The path is relative to the module directory from which unit tests run; newlines are
        // stripped from the text.
        return new String(Files.readAllBytes(Paths.get("src/main/res/raw/storytext_en.json")), StandardCharsets.UTF_8).replace("\n", "");
    }

    private static DialogFragment dialog(MainActivity activity, Class<?> type) {
        // Dialogs are found by their class name as fragment tag; the result is null while that
        // dialog is not shown.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    private static DialogFragment retryDialog(MainActivity activity, DialogFragment previous) {
        // Waiting for a dialog other than previous stops a still-attached older dialog from being
        // taken as the next one.
        TestSupport.pumpUntil(() -> dialog(activity, RetryErrorDialog.class) != null && dialog(activity, RetryErrorDialog.class) != previous, 10000);
        return dialog(activity, RetryErrorDialog.class);
    }

    private static void retry(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A story server on this machine answering every request with the body's current text. */
    private static MockWebServer serve(AtomicReference<String> body) throws Exception {
        MockWebServer server = new MockWebServer();
        // Reads the body at each request, so changes made by the test apply to the next fetch.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body.get());
            }
        });
        // Fixed port 8080, so at most one server can run at a time, and each test shuts its server
        // down in finally.
        server.start(8080);
        return server;
    }

    private static int count(Class<? extends Model> type) {
        // Counts by loading every row of the table.
        return new Select().from(type).execute().size();
    }

    private static long events(String prefix) {
        // ShadowLog keeps android.util.Log output in Robolectric; only lines of the
        // AppEventsLogger tag are counted.
        return ShadowLog.getLogsForTag("AppEventsLogger").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }

    private static TextView button(MainActivity activity, String text) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.story_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is checked for both answer slots; rows without them give null from
            // findViewById.
            for (int id : new int[] {R.id.story_response_left, R.id.story_response_right}) {
                TextView button = (TextView) list.getChildAt(i).findViewById(id);
                if (button != null && button.getText().toString().equals(text)) {
                    return button;
                }
            }
        }
        // Null while no attached row shows that text, which tap() waits out.
        return null;
    }

    private static TextView tap(MainActivity activity, String text) {
        // Waits up to 20 s for the answer to appear, since answers follow paced messages.
        TestSupport.pumpUntil(() -> button(activity, text) != null, 20000);
        TextView button = button(activity, text);
        button.performClick();
        return button;
    }

    /** What each row of the story list shows: its message, "[left|right]" for a choice, "loading". */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.story_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView message = (TextView) row.findViewById(R.id.story_message_text);
            TextView left = (TextView) row.findViewById(R.id.story_response_left);
            TextView right = (TextView) row.findViewById(R.id.story_response_right);
            // A row counts as a choice when it has a left answer, so its right answer is read
            // unchecked; rows of an unknown kind give "other".
            rows.add(message != null ? message.getText().toString()
                    : left != null ? "[" + left.getText() + "|" + right.getText() + "]"
                    : row.findViewById(R.id.story_loading_indicator) != null ? "loading" : "other");
        }
        return rows;
    }
}
