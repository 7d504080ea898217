/*
 * Tests the full version purchase, with a 1,99 € listing for full_version set before each test. It
 * covers the purchase screen's price texts, its cancel path and failing buy path, unlocking by a
 * completed or restored purchase, and the snackbars for an unavailable billing service and for
 * error 101. The start helper pumps 500 ms so billing and the banner can settle, and click pumps
 * 300 ms after each tap. The shows helper searches the whole window for an exact text.
 */
package de.telneto.lovestruckinnewyork.purchase;

import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.data.prefs.PurchasePrefs;
import de.telneto.lovestruckinnewyork.fragments.purchase_full_version.PurchaseFullVersionFragment;
import de.telneto.lovestruckinnewyork.fragments.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Before
    public void unpaidReaderWithPriceListing() throws Exception {
        TestSupport.freshApp();
        BillingProcessor.testOnlySetPurchaseListing(Collections.singletonList(new SkuDetails("full_version", "1,99 €", "EUR")));
    }

    @Test
    public void purchaseScreenShowsPriceAndClosesOnCancelAndOnBuy() {
        MainActivity activity = start();
        click(activity, R.id.story_settings);
        click(activity, R.id.settings_full_version);
        assertTrue(current(activity) instanceof PurchaseFullVersionFragment);
        // While it is shown, the purchase screen locks the activity to portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The listing's price string is shown as given, comma decimal included, in both the button
        // and the body text.
        assertEquals("Buy full version 1,99 €", text(activity, R.id.purchase_full_version_buy));
        assertTrue(text(activity, R.id.purchase_full_version_text).endsWith("for 1,99 €."));

        click(activity, R.id.purchase_full_version_cancel);
        assertTrue(current(activity) instanceof SettingsFragment);

        click(activity, R.id.settings_full_version);
        // A buy with no completed purchase fails. The screen closes back to settings, a snackbar
        // reports the failure, and PurchasePrefs stays unpaid.
        click(activity, R.id.purchase_full_version_buy);
        // the stand-in answers unpaid: the request fails and nothing is unlocked
        assertTrue(current(activity) instanceof SettingsFragment);
        assertTrue(shows(activity, "The purchase has failed."));
        assertFalse(new PurchasePrefs(activity).isPurchased());
    }

    @Test
    public void completedPurchaseUnlocksLogsItsPriceAndRefreshesSettings() {
        MainActivity activity = start();
        click(activity, R.id.story_settings);
        // The hook completes the purchase synchronously, so the stored flag and the log line are
        // checked before any pumping.
        BillingProcessor.testOnlyCompletePurchase("full_version");

        assertTrue(new PurchasePrefs(activity).isPurchased());
        // The log carries the amount with a dot and the currency code, 1.99 EUR, not the listing's
        // display text of 1,99 €.
        assertTrue(logged("purchase 1.99 EUR"));
        // The settings refresh lands between 1000 and 1300 ms of looper time: the entry is still
        // visible after the first pump and gone after the second.
        TestSupport.pump(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_full_version).getVisibility());
        TestSupport.pump(300);
        assertEquals(View.GONE, activity.findViewById(R.id.settings_full_version).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.settings_premium).getVisibility());
    }

    @Test
    public void restoredPurchaseUnlocksTheSameWay() {
        MainActivity activity = start();
        View banner = activity.findViewById(R.id.story_ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A restore follows the same unlock path. The flag is set and the banner is hidden at
        // once, with no pumping.
        BillingProcessor.testOnlyRestorePurchase("full_version");
        assertTrue(new PurchasePrefs(activity).isPurchased());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void setupFailureAndError101ShowTheirSnackbars() {
        // The service is made unavailable before start, so its snackbar appears during start's 500
        // ms pump.
        BillingProcessor.testOnlySetServiceAvailable(false);
        MainActivity activity = start();
        assertTrue(shows(activity, "In-app purchases are not available on this device."));

        // Error code 3 leaves no such snackbar, while 101 shows "The purchase could not be
        // completed.".
        BillingProcessor.testOnlyReportBillingError(3);
        TestSupport.pump(500);
        assertFalse(shows(activity, "The purchase could not be completed."));
        BillingProcessor.testOnlyReportBillingError(101);
        TestSupport.pump(500);
        assertTrue(shows(activity, "The purchase could not be completed."));
    }

    private static MainActivity start() {
        MainActivity activity = TestSupport.start();
        // billing initialises and loads the prices; the banner ad loads
        TestSupport.pump(500);
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.pump(300);
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            // A prefix match, so text after the price in the log message does not matter.
            if (item.msg.startsWith(message)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a view on screen shows the text (a snackbar's, here). */
    static boolean shows(MainActivity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search over the tree. It does not check visibility, so a hidden TextView with
     * the exact text also counts as shown.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
