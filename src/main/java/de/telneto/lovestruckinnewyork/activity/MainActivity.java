/*
 * Hosts the story screen and routes dialogs, purchases, ads, reminders and store links for it.
 * onCreate injects presenter, billing and alarmScheduler, restores settings and, on first creation
 * only, shows the story fragment and sets up an interstitial ad. The story fragment is tagged with
 * its class name, and reloading, progress saving, ad hiding and problem reports all find it by
 * that tag. onPause schedules alarms from the story state and onResume cancels them; purchase
 * results come back through onActivityResult to billing.
 */
package de.telneto.lovestruckinnewyork.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.application.App;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.billing.AlarmScheduler;
import de.telneto.lovestruckinnewyork.billing.PurchaseManager;
import de.telneto.lovestruckinnewyork.dialog.ChapterFinishedDialog;
import de.telneto.lovestruckinnewyork.dialog.ChapterFinishedDialog2;
import de.telneto.lovestruckinnewyork.dialog.JumpToPositionDialog;
import de.telneto.lovestruckinnewyork.dialog.NameEntryDialog;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.fragments.purchase_full_version.PurchaseFullVersionFragment;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragment;
import de.telneto.lovestruckinnewyork.fragments.story.adapter.StoryAdapter;
import de.telneto.lovestruckinnewyork.helpers.TimeUtils;
import de.telneto.lovestruckinnewyork.model.StoryPosition;

public class MainActivity extends AppCompatActivity {
    /**
     * Null unless ads were enabled when the activity was first created; recreation skips setup, so
     * it stays null then.
     */
    InterstitialAd interstitialAd;

    /**
     * Every chapter, name, purchase, busy timer and ad pacing query here goes through it.
     */
    MainView presenter;

    /**
     * Made by the first showProgress and reused by later calls.
     */
    private ProgressDialog progressDialog;
    private ActivityComponent component;

    PurchaseManager billing;
    AlarmScheduler alarmScheduler;

    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // presenter, billing and alarmScheduler are only assigned by injection, so this must run
        // before any of them is used.
        injectComponent();

        // Runs on every creation, recreation included, and before the story fragment is shown.
        presenter.restoreSettings();

        // bundle is non-null only when recreated from saved state, where the fragment manager
        // brings back the tagged story fragment itself, so adding another here is skipped.
        if (bundle == null) {
            showStory();
            initInterstitialAd();
        }
    }

    public void savePlayerName(String name) {
        presenter.setPlayerName(name);
    }

    public void showDialog(DialogFragment dialogFragment) {
        // Removing the instance first means showing the same object again re-adds it instead of
        // adding it twice. The class-name tag lets findFragmentByTag reach it;
        // commitAllowingStateLoss runs even after state is saved, though the change may then be
        // lost on restore.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(dialogFragment);
        ft.add(dialogFragment, dialogFragment.getClass().getName());
        ft.commitAllowingStateLoss();
    }

    public void showNameEntryDialog() {
        final NameEntryDialog host = NameEntryDialog.newInstance();
        // Back presses and outside touches do not close it, so it closes only through its own
        // controls.
        host.setCancelable(false);
        showDialog(host);
    }

    public void showChapterFinishedDialog() {
        showDialog(ChapterFinishedDialog.newInstance(presenter.hasNextChapter()));
    }

    public void showStoryEndDialog() {
        showDialog(ChapterFinishedDialog2.newInstance());
    }

    public void showJumpToPositionDialog() {
        showDialog(JumpToPositionDialog.newInstance());
    }

    public void showStory() {
        showFragment(StoryFragment.newInstance(), true);
    }

    /**
     * With clear, the fragment is tagged and pushed on the back stack under its class name, which
     * the story lookups below depend on. Without it, it replaces main_content untagged and off the
     * back stack, so those lookups cannot find it.
     */
    public void showFragment(BaseFragment frag, boolean clear) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (clear) {
            final String name = frag.getClass().getName();
            ft.replace(R.id.main_content, frag, name).addToBackStack(name)
                    .commitAllowingStateLoss();
        } else {
            ft.replace(R.id.main_content, frag).commitAllowingStateLoss();
        }
    }

    /**
     * Detaching and attaching in one transaction tears down and rebuilds the fragment's view while
     * keeping the same instance. An unknown tag does nothing.
     */
    public void reattachFragment(String tag) {
        final Fragment path = getSupportFragmentManager().findFragmentByTag(tag);
        if (path != null) {
            getSupportFragmentManager()
                    .beginTransaction().detach(path).attach(path)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Only asks the story fragment, when present, to release its adapter; with none showing,
     * nothing happens.
     */
    public void updateStory() {
        final Fragment path = getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        if (path != null) {
            ((StoryFragment) path).releaseAdapter();
        }

    }

    /**
     * Drops the current story fragment and shows a fresh one. If no story fragment is found,
     * nothing is removed or shown, so goToChapter then skips the rebuild.
     */
    public void reloadStory() {
        final Fragment path = getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        if (path != null) {
            getSupportFragmentManager().beginTransaction().remove(path).commit();
            showFragment(StoryFragment.newInstance(), true);
        }
    }

    //---------------------------------------------------------------------------------------------------------
    // ACTIVITY CALLBACKS
    //---------------------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // billing gets the first look at each result; super runs only for ones it does not handle.
        if (billing != null) {
            if (!billing.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
        // Clears the alarms the last onPause may have scheduled, so they only stand while the
        // activity is not resumed.
        alarmScheduler.cancelAlarms();
    }

    @Override protected void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
        saveStoryProgress();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (billing != null) {
            billing.release();
        }
        // hideProgress only hides it; its window goes with the activity
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //---------------------------------------------------------------------------------------------------------
    // CONTEXT LOGIC
    //---------------------------------------------------------------------------------------------------------

    public void goToChapter(int chapter) {
        // The chapter is set before loadChapterData, so the load sees the new chapter.
        presenter.setCurrentChapter(chapter);

        presenter.loadChapterData();
        // Rebuilds the story so it reflects the new chapter.
        reloadStory();
    }

    public boolean hasChapter(int chapter) {
        return presenter.hasChapter(chapter);
    }

    private void initInterstitialAd() {
        // In developer mode its full-version switch decides, otherwise the purchase. Ads are set up
        // only when this is false.
        final boolean disableAds = AppConfig.developerMode ?
                AppConfig.fullVersionEnabled : AppConfig.fullVersionPurchased;
        if (!disableAds) {
            // The ad object exists only after this runs, on first creation with ads on; the first
            // ad is requested at once.
            interstitialAd = new InterstitialAd(MainActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            loadInterstitialAd();
        }
    }

    /**
     * Requires interstitialAd to be set; both callers reach it only after it is created.
     */
    private void loadInterstitialAd() {
        final AdRequest.Builder adRequest = new AdRequest.Builder();
        String[] testDevices = getResources().getStringArray(R.array.admob_test_devices);

        // Each id in admob_test_devices is registered so that device gets test ads; an empty array
        // adds none.
        for (String deviceId : testDevices) {
            adRequest.addTestDevice(deviceId);
        }

        final AdRequest request = adRequest.build();
        MainActivity.this.interstitialAd.loadAd(request);
    }

    public void showInterstitialAd() {
        // Rechecked at show time, since a purchase may have changed the flags since setup.
        final boolean disableAds = AppConfig.developerMode ?
                AppConfig.fullVersionEnabled : AppConfig.fullVersionPurchased;

        if (!disableAds) {
            // Shows only a loaded ad the presenter says is due, recording the show before it. A
            // fresh ad is requested right after, so the next call has one loading; when nothing is
            // loaded yet, the call does nothing and records nothing.
            if (interstitialAd != null && interstitialAd.isLoaded() && presenter.isInterstitialDue()) {
                presenter.recordInterstitialShown();
                interstitialAd.show();
                loadInterstitialAd();
            }
        }
    }

    public void openPurchase(String sku) {
        // A null SKU throws NullPointerException. Any value other than "full_version" is sent on
        // to billing.
        if (sku.equals("full_version")) {
            showFragment(PurchaseFullVersionFragment.newInstance(), true);
        } else {
            sendBillingRequest(sku);
        }
    }

    public void sendBillingRequest(String sku) {
        this.billing.purchase(sku);
    }

    public void setFullVersionPurchased(boolean purchased) {
        presenter.setFullVersionPurchased(purchased);
    }

    public void setFullVersionEnabled(boolean enabled) {
        presenter.setFullVersionEnabled(true);
    }

    //---------------------------------------------------------------------------------------------------------
    // Persistence
    //---------------------------------------------------------------------------------------------------------

    private void saveStoryProgress() {

        StoryAdapter adapterState = currentStoryFragmentState();
        if (adapterState != null) {

            // Read once so isBusyTimerActive and scheduleWaiting see the same value.
            final long busyUntil = presenter.getBusyUntil();
            final boolean busy = presenter.isBusyTimerActive(busyUntil);

            if (busy)
                alarmScheduler.scheduleWaiting(busyUntil);

            // Reminder at now plus minutes. The minutes come from the static busy time in developer
            // mode, else reminderMinutes. Both alarms may be scheduled together.
            if (adapterState.hasPendingChoice())
                alarmScheduler.scheduleAwaitingResponse(TimeUtils.addMinutes(TimeUtils.currentTimeMillis(), AppConfig.developerMode ? presenter.getStaticBusyTime() : AppConfig.reminderMinutes));
        }

    }

    /**
     * Finds the story fragment by its class-name tag and returns its adapter, or null when none is
     * present. The cast holds because only a StoryFragment gets that tag here.
     */
    private StoryAdapter currentStoryFragmentState() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        if (fragment == null) {
            return null;
        }
        return ((StoryFragment) fragment).getAdapter();
    }

    public void jumpToPosition(StoryPosition position) {
        presenter.jumpToPosition(position);
        updateStory();
    }


    public void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    public void openStoreListing() {
        final String packageName = this.getPackageName();
        // The market scheme opens this package's listing in a store app; with no handler,
        // startActivity throws ActivityNotFoundException and the web listing is opened instead.
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
            );
        } catch (ActivityNotFoundException anfe) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
            );
        }
    }

    public void openPublisherPage() {
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Apps Studio"))
            );
        } catch (ActivityNotFoundException anfe) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example%20Apps%20Studio"))
            );
        }
    }

    /**
     * Null when no story fragment is present, so callers must handle null.
     */
    public String getProblemReportInfo() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        if (fragment == null) {
            return null;
        }
        return ((StoryFragment) fragment).getProblemReportInfo();
    }

    public void showSnackbar(String title) {
        Snackbar.make(findViewById(android.R.id.content), title,
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * Built once and reused, indeterminate and not cancelable: back does not close it, so each
     * show needs a matching hideProgress.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            // hide keeps the dialog for the next showProgress; a call before any showProgress does
            // nothing.
            progressDialog.hide();
        }
    }

    public void hideStoryAds() {
        final StoryFragment fragment = (StoryFragment) getSupportFragmentManager().findFragmentByTag(StoryFragment.class.getName());
        if (fragment != null) {
            fragment.hideAds();
        }
    }


    /**
     * We Initialize out Components Here
     */
    private void injectComponent() {
        App application = (App) getApplication();

        // The new component joins the app component with an ActivityModule bound to this activity,
        // and is kept for getComponent before it fills the injected fields.
        component = StoryComponentImpl.builder().setAppComponent(application.getComponent()).setMainModule(new ActivityModule(MainActivity.this)).build();
        component.inject(this);
    }

    public ActivityComponent getComponent() {
        return component;
    }

}
