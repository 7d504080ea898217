/*
 * Tests the ads an unpaid reader sees: the banner, the native ad row in the story list, the path
 * taken when an ad fails to load, and the 24-hour limit on interstitials. Each test starts from
 * freshApp with a zero upsell chance. storyUpToBusy plays the story to the busy wait, where the
 * purchase row and the ad row appear. The BillingProcessor testOnly hooks complete a purchase to
 * show that the ads go away.
 */
package de.telneto.lovestruckinnewyork.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.ads.NativeAd;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStorePrefs;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfilePrefs;
import de.telneto.lovestruckinnewyork.fragments.purchase_full_version.PurchaseFullVersionFragment;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;
import de.telneto.lovestruckinnewyork.repository.ThreadedTimeStore;
import de.telneto.lovestruckinnewyork.repository.TimeStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * One hour in milliseconds, 3,600,000. It is long so that the offsets subtracted from
     * currentTimeMillis stay in long arithmetic.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Before
    public void unpaidReader() throws Exception {
        TestSupport.freshApp();
        // the busy row's upsell opens the purchase screen by chance; keep it to the interstitial
        AppConfig.fullVersionPromptPercent = 0;
    }

    @Test
    public void bannerAndNativeAdRowShowUntilTheFullVersionIsBought() {
        MainActivity activity = storyUpToBusy();
        View banner = activity.findViewById(R.id.story_ad_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        View ad = activity.findViewById(R.id.story_ad_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The native ad row has loaded: its title view reads Ad.
        assertEquals("Ad", ((TextView) ad.findViewById(R.id.story_ad_title)).getText().toString());

        // the purchase row above the ad opens the purchase screen
        activity.findViewById(R.id.story_purchases_buy_full_version).performClick();
        TestSupport.pump(300);
        assertTrue(current(activity) instanceof PurchaseFullVersionFragment);
        activity.findViewById(R.id.purchase_full_version_cancel).performClick();
        TestSupport.pump(1000);
        assertTrue(current(activity) instanceof StoryFragment);

        // Completing the purchase through the billing hook must, after 300 ms of looper time,
        // remove the purchase row and the ad row and hide the banner, all without a restart.
        BillingProcessor.testOnlyCompletePurchase("full_version");
        TestSupport.pump(300);
        assertNull(activity.findViewById(R.id.story_purchases_buy_full_version));
        assertNull(activity.findViewById(R.id.story_ad_container));
        assertEquals(View.GONE, activity.findViewById(R.id.story_ad_banner).getVisibility());
    }

    @Test
    public void nativeAdRowLeavesTheListOnAdError() {
        // Every ad load fails from the start, so the list keeps the purchase row but never gains
        // an ad row.
        NativeAd.testOnlyFailLoads(true);
        MainActivity activity = storyUpToBusy();
        assertNotNull(activity.findViewById(R.id.story_purchases_buy_full_version));
        assertNull(activity.findViewById(R.id.story_ad_container));
    }

    @Test
    public void interstitialShowsAtMostOnceIn24HoursAndTheNextIsLoaded() {
        MainActivity activity = TestSupport.start();
        TimeStore lastShown = new ThreadedTimeStore(new InterstitialStorePrefs(activity));
        // The test counts shown toasts as shown interstitials. With 23 hours since the last one,
        // the limit holds and the count stays 0.
        lastShown.setTime(System.currentTimeMillis() - 23 * HOUR);
        activity.showInterstitialAd();
        assertEquals(0, ShadowToast.shownToastCount());

        lastShown.setTime(System.currentTimeMillis() - 24 * HOUR);
        // At exactly 24 hours one interstitial shows. The call straight after it must show
        // nothing, because the count of 1 requires the first call to have stored a new last-shown
        // time.
        activity.showInterstitialAd();
        activity.showInterstitialAd();
        assertEquals(1, ShadowToast.shownToastCount());

        // Moving the stored time back to 25 hours allows one more interstitial, bringing the count
        // to 2.
        lastShown.setTime(System.currentTimeMillis() - 25 * HOUR);
        activity.showInterstitialAd();
        assertEquals(2, ShadowToast.shownToastCount());

        // none for a reader with the full version
        BillingProcessor.testOnlyCompletePurchase("full_version");
        // The stored time is old enough, yet a full-version reader gets no interstitial, so the
        // count stays at 2.
        lastShown.setTime(System.currentTimeMillis() - 25 * HOUR);
        activity.showInterstitialAd();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Answers the story's two choices and waits for the busy wait with its purchase row. */
    private static MainActivity storyUpToBusy() {
        new UserProfilePrefs(RuntimeEnvironment.getApplication()).setUserName("Sam");
        MainActivity activity = TestSupport.start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.story_list);
        for (int i = 0; i < 2; i++) {
            // Each choice can take a while to appear, so the wait allows up to 60000 ms of looper
            // time before clicking.
            TestSupport.pumpUntil(() -> openChoice(list) != null, 60000);
            openChoice(list).performClick();
        }
        // After the second choice, the test waits for the purchase row. A further 1000 ms lets the
        // ad row load beneath it.
        TestSupport.pumpUntil(() -> activity.findViewById(R.id.story_purchases_buy_full_version) != null, 60000);
        TestSupport.pump(1000);
        return activity;
    }

    private static View openChoice(RecyclerView list) {
        // Only the last row is checked: a clickable left response button there counts as an open
        // choice, and an empty list or an answered row gives null.
        View last = list.getChildCount() == 0 ? null : list.getChildAt(list.getChildCount() - 1).findViewById(R.id.story_response_left);
        return last != null && last.isClickable() ? last : null;
    }

    private static Object current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }
}
