/*
 * Tests the settings screen opened from the story: its sound switch, the links and mail report it
 * starts, the hidden way into the developer zone, and the Up navigation back. It also holds the
 * static helpers tap, up, fragment and shows, which DeveloperZoneTest imports. tap returns the
 * activity intent a click started, so the link checks read its data string.
 */
package de.telneto.lovestruckinnewyork.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Switch;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.fragments.developer_zone.DeveloperZoneFragment;
import de.telneto.lovestruckinnewyork.fragments.settings.SettingsFragment;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshApp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void settingsScreenFromStory() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored before start so the sound switch opens unchecked.
        prefs.edit().putBoolean("key_notification_sound_activated", false).apply();
        MainActivity activity = TestSupport.start();
        // Settings are opened only once the story shows its first message.
        TestSupport.pumpUntil(() -> shows(activity, "Hey... sorry to bother you."), 20000);
        tap(activity, R.id.story_settings);
        assertTrue(fragment(activity) instanceof SettingsFragment);
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_premium).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_full_version).getVisibility());

        Switch sound = (Switch) activity.findViewById(R.id.settings_notification_sound_switch);
        assertFalse(sound.isChecked());
        tap(activity, R.id.settings_notification_sound_switch);
        TestSupport.pumpUntil(() -> prefs.getBoolean("key_notification_sound_activated", false), 2000);
        // The toggle must also log a NOTIFICATION_SOUND event with enabled=true.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").stream()
                .anyMatch(l -> l.msg.contains("NOTIFICATION_SOUND") && l.msg.contains("enabled=true")));

        // By default the store entries use the market scheme.
        assertEquals("market://search?q=pub:Example Apps Studio", tap(activity, R.id.settings_more_apps).getDataString());
        assertEquals("market://details?id=de.telneto.lovestruckinnewyork", tap(activity, R.id.settings_rate).getDataString());
        assertEquals("https://example.com/imprint", tap(activity, R.id.settings_imprint).getDataString());
        assertEquals("https://example.com/privacy", tap(activity, R.id.settings_privacy).getDataString());
        assertEquals("https://example.com/terms", tap(activity, R.id.settings_terms).getDataString());

        // Reporting a problem starts a chooser that wraps a mail intent. Its subject names the
        // version and build, and its body names the device, both languages and the story position.
        Intent chooser = tap(activity, R.id.settings_report_problem);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Problem report (version 1.0, build 1)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Device: " + Build.MODEL) && text.contains("Device language: en")
                && text.contains("Story language: en") && text.contains("Story position: Chapter 1, group 1, element "));

        // The first six taps keep the settings screen; the seventh opens the developer zone.
        for (int i = 0; i < 6; i++) {
            tap(activity, R.id.settings_settings);
            assertTrue(fragment(activity) instanceof SettingsFragment);
        }
        tap(activity, R.id.settings_settings);
        assertTrue(fragment(activity) instanceof DeveloperZoneFragment);

        // Up goes back one screen at a time: zone, settings, story.
        up(activity);
        assertTrue(fragment(activity) instanceof SettingsFragment);
        up(activity);
        assertTrue(fragment(activity) instanceof StoryFragment);
    }

    @Test
    public void storePagesOpenInTheBrowserWithoutAStoreApp() {
        MainActivity activity = TestSupport.start();
        tap(activity, R.id.story_settings);
        String publisher = "https://play.google.com/store/search?q=pub:Example%20Apps%20Studio";
        String listing = "https://play.google.com/store/apps/details?id=de.telneto.lovestruckinnewyork";
        // A browser is registered only for the two web addresses, and checkActivities(true) makes
        // Robolectric throw for intents that nothing resolves. The market intents therefore fail,
        // and the web addresses are expected as the started intents instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String url : new String[]{publisher, listing}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        shadowOf(activity.getApplication()).checkActivities(true);

        assertEquals(publisher, tap(activity, R.id.settings_more_apps).getDataString());
        assertEquals(listing, tap(activity, R.id.settings_rate).getDataString());
    }

    /** Taps the view and returns the activity it started, if any. */
    static Intent tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.pump(100);
        // Null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the toolbar's Up arrow. */
    static void up(MainActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every image button among the toolbar's children, which is how the navigation
            // arrow is reached.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        TestSupport.pump(100);
    }

    static Object fragment(MainActivity activity) {
        // The fragment in the main content container, typed as Object so callers check it with
        // instanceof.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** True when a view on the screen (a snackbar, a story row...) shows exactly this text. */
    static boolean shows(MainActivity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Only views on screen count, and the whole text must match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches the children depth-first; for a view that is not a ViewGroup the loop condition
        // stops at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

}
