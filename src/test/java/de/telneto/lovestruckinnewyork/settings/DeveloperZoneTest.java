/*
 * Exercises the developer zone, which is reached from the story by opening settings and tapping
 * the settings entry seven times. Tests seed or read the default shared preferences by key. They
 * drive the switches, sliders and jump dialog through the tap, up, fragment and shows helpers of
 * SettingsTest, then check that the story fragment started afterwards runs on the stored values.
 * Stored writes are polled with pumpUntil rather than read once.
 */
package de.telneto.lovestruckinnewyork.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.dialog.JumpToPositionDialog;
import de.telneto.lovestruckinnewyork.fragments.developer_zone.DeveloperZoneFragment;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static de.telneto.lovestruckinnewyork.settings.SettingsTest.fragment;
import static de.telneto.lovestruckinnewyork.settings.SettingsTest.shows;
import static de.telneto.lovestruckinnewyork.settings.SettingsTest.tap;
import static de.telneto.lovestruckinnewyork.settings.SettingsTest.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DeveloperZoneTest {

    /**
     * The same preferences the app writes, read here to check what each control stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void freshApp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void controlsShowStoredValuesAndTheStoryReadsChanges() {
        // Seeded before the activity starts so the zone shows these values when opened; autorun
        // and the endpoint are left unset so their defaults can be checked.
        prefs.edit().putBoolean("key_developer_mode_enabled", true).putInt("key_developer_mode_delay_message", 500)
                .putInt("key_developer_mode_delay_response", 200).putBoolean("key_developer_mode_skip_special_words", true)
                .putBoolean("key_static_busy_time_enabled", true).putInt("key_static_busy_time", 20)
                .putBoolean("key_full_version_enabled", true).apply();
        MainActivity activity = openZone(true);

        assertTrue(switchOf(activity, R.id.developer_zone_active_switch).isChecked());
        // Autorun was not seeded, so it defaults to off.
        assertFalse(switchOf(activity, R.id.developer_zone_autorun_switch).isChecked());
        assertEquals("500", text(activity, R.id.developer_zone_delay_messages_value));
        assertEquals(500, ((SeekBar) activity.findViewById(R.id.developer_zone_delay_messages_slider)).getProgress());
        assertEquals("200", text(activity, R.id.developer_zone_delay_response_value));
        assertTrue(switchOf(activity, R.id.developer_zone_skip_keywords_switch).isChecked());
        assertTrue(switchOf(activity, R.id.developer_zone_static_busy_time_switch).isChecked());
        // The customizing controls for the busy time are shown only while the static busy time
        // switch is on.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.developer_zone_static_busy_time_customize_container).getVisibility());
        assertEquals("20", text(activity, R.id.developer_zone_static_busy_time_value));
        assertTrue(switchOf(activity, R.id.developer_zone_full_version_switch).isChecked());
        Spinner endpoint = (Spinner) activity.findViewById(R.id.developer_zone_endpoint_source_spinner);
        // With no endpoint stored, the spinner selects the production entry.
        assertEquals("Server Production", endpoint.getSelectedItem());

        // Each tap flips one of the seeded switches; the stored values are then polled for up to
        // two seconds.
        tap(activity, R.id.developer_zone_autorun_switch);
        tap(activity, R.id.developer_zone_skip_keywords_switch);
        tap(activity, R.id.developer_zone_static_busy_time_switch);
        // Switching static busy time off hides its controls at once.
        assertEquals(View.GONE, activity.findViewById(R.id.developer_zone_static_busy_time_customize_container).getVisibility());
        tap(activity, R.id.developer_zone_full_version_switch);
        TestSupport.pumpUntil(() -> prefs.getBoolean("key_developer_mode_autorun", false)
                && !prefs.getBoolean("key_developer_mode_skip_special_words", true)
                && !prefs.getBoolean("key_static_busy_time_enabled", true)
                && !prefs.getBoolean("key_full_version_enabled", true), 2000);

        // in developer mode a new endpoint restarts the story, which then runs on these settings
        endpoint.setSelection(2);
        // The third spinner entry is stored as LOCAL.
        TestSupport.pump(200);
        assertEquals("LOCAL", prefs.getString("key_developer_mode_endpoint_source", null));
        assertTrue(fragment(activity) instanceof StoryFragment);
        StoryFragment story = (StoryFragment) fragment(activity);
        // The restarted story reads the flipped switches and keeps the seeded delays and busy
        // time, even though static busy time is now off.
        assertTrue(story.isAutorun());
        assertFalse(story.isSkipSpecialWords());
        assertFalse(story.isStaticBusyTimeEnabled());
        assertEquals(500, story.getMessageDelay());
        assertEquals(200, story.getResponseDelay());
        assertEquals(20, story.getStaticBusyTime());
        // Turning the full version switch off also clears the static flag in AppConfig.
        assertFalse(AppConfig.fullVersionEnabled);
        // autorun picks one of the two answers, and the story goes on
        TestSupport.pumpUntil(() -> shows(activity, "Oops, I guess you are not Daniel then. I am Mia, I just moved here."), 20000);
    }

    @Test
    public void slidersSnapToTheirStepAndMessageDelayKeepsItsMinimum() {
        // Developer mode stays off here, since the sliders work without it.
        MainActivity activity = openZone(false);
        SeekBar message = (SeekBar) activity.findViewById(R.id.developer_zone_delay_messages_slider);
        SeekBar response = (SeekBar) activity.findViewById(R.id.developer_zone_delay_response_slider);
        // Static busy time starts off, so its slider is shown, and looked up, only after this tap.
        tap(activity, R.id.developer_zone_static_busy_time_switch);
        SeekBar busy = (SeekBar) activity.findViewById(R.id.developer_zone_static_busy_time_slider);

        // Dragging to the far left asks for a message delay below the minimum; the value is raised
        // to 400 and a message explains why.
        drag(message, 0f);
        assertEquals("400", text(activity, R.id.developer_zone_delay_messages_value));
        assertTrue(shows(activity, "You can not set the message delay to lower than 400 - It causes crashes"));
        // The shares 0.37 and 0.53 fall between steps, so the values must be rounded to a multiple
        // of 100 and of 10.
        drag(response, 0.37f);
        drag(busy, 0.53f);
        int responseValue = Integer.parseInt(text(activity, R.id.developer_zone_delay_response_value));
        int busyValue = Integer.parseInt(text(activity, R.id.developer_zone_static_busy_time_value));
        // The bar's progress must equal the shown value, so the snapped value has been written
        // back to the slider.
        assertTrue(responseValue > 0 && responseValue % 100 == 0 && response.getProgress() == responseValue);
        assertTrue(busyValue > 0 && busyValue % 10 == 0 && busy.getProgress() == busyValue);
        // The stored values must match the ones shown.
        TestSupport.pumpUntil(() -> prefs.getInt("key_developer_mode_delay_message", 0) == 400
                && prefs.getInt("key_developer_mode_delay_response", 0) == responseValue
                && prefs.getInt("key_static_busy_time", 0) == busyValue, 2000);
    }

    @Test
    public void jumpNeedsDeveloperModeChecksItsFieldsThenTheStoryStartsThere() {
        MainActivity activity = openZone(false);
        // With developer mode off, the jump shows a hint and adds no dialog.
        tap(activity, R.id.developer_zone_jump_to_position);
        assertTrue(shows(activity, "Please enable the developer mode first!"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(JumpToPositionDialog.class.getName()));
        // developer mode restarts the story
        tap(activity, R.id.developer_zone_active_switch);
        assertTrue(fragment(activity) instanceof StoryFragment);
        TestSupport.pumpUntil(() -> prefs.getBoolean("key_developer_mode_enabled", false), 2000);
        // Enabling developer mode left the zone, so it is opened again the same way openZone does.
        tap(activity, R.id.story_settings);
        for (int i = 0; i < 7; i++) {
            tap(activity, R.id.settings_settings);
        }

        // The number checks come first, and a non-numeric chapter and a non-numeric element each
        // get their own message.
        apply(activity, "x", "1", "1");
        TestSupport.pumpUntil(() -> shows(activity, "Chapter must be a number"), 2000);
        apply(activity, "2", "1", "x");
        TestSupport.pumpUntil(() -> shows(activity, "Element must be a number"), 2000);
        // Empty fields are checked in the order chapter, group, element, so each call fills one
        // more field to reach the next message.
        apply(activity, "", "", "");
        assertTrue(shows(activity, "Chapter cannot be empty"));
        apply(activity, "2", "", "");
        assertTrue(shows(activity, "Group cannot be empty"));
        apply(activity, "2", "1", "");
        assertTrue(shows(activity, "Element cannot be empty"));
        // Chapter 6 is rejected as not existing, while chapter 2 is accepted below.
        apply(activity, "6", "1", "1");
        assertTrue(shows(activity, "Chapter does not exist!"));

        apply(activity, "2", "1", "1");
        // In developer mode the chapter is stored under a key ending in DEVELOPER_MODE.
        TestSupport.pumpUntil(() -> prefs.getInt("key_last_chapter_used_en_DEVELOPER_MODE", 1) == 2, 2000);
        // Two steps up: from the zone to settings, then from settings to the story.
        up(activity);
        up(activity);
        assertTrue(fragment(activity) instanceof StoryFragment);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.story_list);
        // The story starts at the chosen position, so its first row shows the opening message of
        // chapter 2.
        TestSupport.pumpUntil(() -> list.getChildCount() >= 2, 20000);
        assertEquals("I could not stop thinking about our chat yesterday.",
                ((TextView) list.getChildAt(0).findViewById(R.id.story_message_text)).getText().toString());
    }

    /**
     * The zone must open after seven taps and its active switch must match the given developer
     * mode, which guards each test's starting state.
     */
    private static MainActivity openZone(boolean developerMode) {
        MainActivity activity = TestSupport.start();
        tap(activity, R.id.story_settings);
        for (int i = 0; i < 7; i++) {
            tap(activity, R.id.settings_settings);
        }
        assertTrue(fragment(activity) instanceof DeveloperZoneFragment);
        assertEquals(developerMode, switchOf(activity, R.id.developer_zone_active_switch).isChecked());
        return activity;
    }

    /** Opens the jump dialog, fills it in and taps Apply. */
    private static void apply(MainActivity activity, String chapter, String group, String element) {
        tap(activity, R.id.developer_zone_jump_to_position);
        // The dialog is taken as the latest one shown, so this must run right after the tap that
        // opened it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.developer_mode_jump_to_position_chapter)).setText(chapter);
        ((EditText) dialog.findViewById(R.id.developer_mode_jump_to_position_group)).setText(group);
        ((EditText) dialog.findViewById(R.id.developer_mode_jump_to_position_element)).setText(element);
        // Validation runs on the positive button; the pump gives any message or story change time
        // to appear.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.pump(200);
    }

    /** Drags the slider's thumb to the given share of its width, as a finger would. */
    private static void drag(SeekBar bar, float share) {
        // x lies on the track between the paddings; for example, width 220 with paddings of 10 and
        // share 0.5 gives 10 + 0.5 * 200 = 110.
        float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch starts 60 pixels right of the target and moves onto it, so the thumb is
        // dragged there instead of being set by a single press.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 60, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the change listeners time to update the value label and the stored setting.
        TestSupport.pump(200);
    }

    private static Switch switchOf(MainActivity activity, int id) {
        return (Switch) activity.findViewById(id);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
