/*
 * Shows the running story as a vertical RecyclerView list whose adapter is kept across view
 * recreation, so a returning fragment keeps its story. setupViews builds a StoryComponentImpl that
 * injects the presenter and handler. onCreateView creates the adapter and asks the presenter for
 * the first stories only when no adapter exists, and onViewReady attaches the adapter to the list.
 * Most callbacks forward to the presenter, while element delivery runs through the handler:
 * startBusy posts a DelayedElementRunnable, onPause removes all handler work and onResume posts
 * the saved runnable again.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.a.LayoutKey;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.dialog.RetryErrorDialog;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.CrossPromotionFragment;
import de.telneto.lovestruckinnewyork.fragments.settings.SettingsFragment;
import de.telneto.lovestruckinnewyork.fragments.story.adapter.StoryAdapter;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;
import java.util.Random;

@LayoutKey(value = R.layout.fragment_story)
public class StoryFragment extends BaseFragment implements StoryFragmentCallbacks {

    /**
     * Set by the inject call in setupViews; nearly every callback below forwards to it, so it must
     * be set before any of them run.
     */
    StoryPresenterContract presenter;

    /**
     * Injected together with the presenter; every cancel removes all of its callbacks and
     * messages, not only the delayed element check.
     */
    Handler handler;

    @Bind(R.id.story_list)
    RecyclerView storyList;

    @Bind(R.id.story_ad_banner)
    AdView adBanner;

    @Bind(R.id.story_written_by)
    TextView writtenByView;

    @Bind(R.id.story_cross_promo)
    ImageView crossPromo;

    /**
     * Kept across view recreation and set to null only by releaseAdapter; a null adapter makes
     * onCreateView build a new story.
     */
    StoryAdapter adapter;

    /**
     * The pending check posted by startBusy. It is kept while the wait runs so onResume can post
     * it again after onPause removed it, and it is cleared once the element is delivered or the
     * timer is skipped.
     */
    Runnable delayedRunnable;

    public static StoryFragment newInstance() {
        return new StoryFragment();
    }

    /**
     * Like most callbacks here, this forwards unchanged to the presenter and keeps no state of its
     * own.
     */
    @Override
    public void loadElement(StoryElement element) {
        presenter.loadElement(element);
    }

    @Override
    public void saveResponse(StoryElement element, String response) {
        presenter.saveResponse(element, response);
    }

    @Override
    public boolean hasResponse(StoryElement element) {
        return presenter.hasResponse(element);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) storyList.getLayoutManager();
    }

    public StoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void showInitialStories(List<StoryElement> elements) {
        adapter.setElements(elements);
    }

    /**
     * The element goes to adapter.scheduleElement instead of being added to the list directly.
     */
    @Override
    public void handleElement(StoryElement nextElement) {
        adapter.scheduleElement(nextElement);
    }

    @Override
    public void smoothScrollToLatest() {
        // Does nothing on an empty list; scrollToLatest below has no such check.
        if (adapter.getItemCount() > 0) {
            storyList.smoothScrollToPosition(adapter.getLastIndex());
        }
    }

    @Override
    public void scrollToLatest() {
        storyList.scrollToPosition(adapter.getLastIndex());
    }

    @Override
    public boolean isComputingLayout() {
        return storyList.isComputingLayout();
    }

    public void hideAds() {

        // Optional items are removed from the adapter whatever the flags say; only hiding the
        // banner depends on them.
        adapter.removeOptionalItems();

        // This is the inverse of the condition setupAds uses to load the banner. In developer mode
        // its full-version switch decides; otherwise the purchase decides.
        if (AppConfig.developerMode ? AppConfig.fullVersionEnabled : AppConfig.fullVersionPurchased) {
            adBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there is no adapter or no content element yet; otherwise it fills the
     * report string with the last content element's chapter, group and element index, in that
     * order.
     */
    public String getProblemReportInfo() {
        String positionInfo = null;
        if (adapter != null) {
            final StoryElement contentElement = adapter.getLastContentElement();
            if (contentElement != null) {
                positionInfo = getString(R.string.mail_report_problem_position_information, contentElement.getChapter(),
                        contentElement.getGroup(),
                        contentElement.getElementIndex());
            }
        }
        return positionInfo;
    }

    @Override
    public void startBusy(StoryElement element) {

        // cancel any delayed runnable we're currently waiting for
        handler.removeCallbacksAndMessages(null);
        // The end time is captured now. The runnable keeps waiting until it has passed and then
        // delivers the element.
        long busyUntil = presenter.getBusyUntil();
        // The first check runs on the handler's next turn, so an end time that has already passed
        // delivers the element on that first run.
        delayedRunnable = new DelayedElementRunnable(this, busyUntil, element);
        handler.post(delayedRunnable);
    }

    @Override
    public void cancelScheduledElement() {
        // The null check lets this run even when no handler has been injected.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean isBusyTimerActive() {
        // Checks the presenter's current end time, whereas DelayedElementRunnable checks the end
        // time captured when startBusy ran.
        return presenter.isBusyTimerActive(presenter.getBusyUntil());
    }

    @Override
    public long getBusyUntil() {
        return presenter.getBusyUntil();
    }

    @Override
    public void skipBusyTimer() {
        presenter.setBusyUntil(0L);
        // The wait is over, so onResume must not post the old check again.
        delayedRunnable = null;
    }

    @Override
    public void showError() {
        RetryErrorDialog dialog = RetryErrorDialog.newInstance();
        // setCancelable(false) keeps back presses and outside touches from dismissing the retry
        // dialog.
        dialog.setCancelable(false);
        getMainActivity().showDialog(dialog);
    }

    @Override
    public void requestName() {
        getMainActivity().showNameEntryDialog();
    }

    @Override
    public void goToNextChapter() {
        // A chapter above 4 opens the story-end dialog; every other value, including negatives,
        // opens the chapter-finished dialog.
        if (AppConfig.currentChapter > 4) {
            getMainActivity().showStoryEndDialog();
        } else {
            getMainActivity().showChapterFinishedDialog();
        }
    }

    private void setupAds() {

        // register the configured test devices
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String deviceId : getResources().getStringArray(R.array.admob_test_devices)) {
            builder.addTestDevice(deviceId);
        }
        AdRequest testRequest = builder.build();

        // Uses the same flag test as showPremiumPrompt; when it fails, this method leaves the
        // banner's visibility untouched.
        if ((AppConfig.developerMode ? !AppConfig.fullVersionEnabled : !AppConfig.fullVersionPurchased)) {

            adBanner.loadAd(testRequest);

            // The listener is set right after loadAd; when loading finishes it makes the banner
            // visible and scrolls the list to the last item.
            adBanner.setAdListener(new AdLoadListener(this));
        }
    }

    @Override
    public void showPremiumPrompt() {
        // Does nothing when there is no MainActivity or when the full version is active.
        MainActivity activity = getMainActivity();

        if (activity != null && (AppConfig.developerMode ? !AppConfig.fullVersionEnabled : !AppConfig.fullVersionPurchased)) {
            // nextInt(100) returns 0..99, so fullVersionPromptPercent works as a percentage. For
            // example, 30 opens the full-version action on 30 of 100 draws; 0 or less never does,
            // and 100 or more always does.
            if (new Random().nextInt(100) < AppConfig.fullVersionPromptPercent) {
                activity.openPurchase("full_version");
            } else {
                // With the full version still off, every call that misses the percentage shows an
                // interstitial, so each call leads to one of the two actions.
                activity.showInterstitialAd();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View contentView = super.onCreateView(inflater, container, savedInstanceState);

        // we'll keep our adapter so we won't have to recreate our story
        // if this is null, we have to create our story
        if (adapter == null) {
            adapter = new StoryAdapter(this, getContext());
            // Only a fresh adapter triggers loading the initial stories; a kept adapter already
            // holds them.
            presenter.loadInitialStories();
        } else {
            // hide written-by
            hideWrittenBy();
        }

        // set up the banner ad
        setupAds();

        return contentView;
    }

    @Override
    protected void onViewReady() {
        // A new vertical, non-reversed layout manager is created each time the view is ready;
        // getLayoutManager casts the list's manager back to this type.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        storyList.setLayoutManager(layoutManager);
        storyList.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = storyList.getItemAnimator();
        // With change animations off, in-place item updates redraw the item without RecyclerView's
        // default cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        storyList.setItemAnimator(itemAnimator);

        // reset button color
        setCrossPromoPressed(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach runs on every resume and detach on every pause, so the presenter is attached only
        // while the fragment is resumed.
        presenter.attach();

        // resume pending updates
        if (adapter != null) {
            adapter.resumePendingUpdates();
        }
        // Posts again the check that onPause removed; if the end time passed while the fragment
        // was paused, the first run delivers the element.
        if (delayedRunnable != null) {
            handler.post(delayedRunnable);
        }
        // request focus so this fragment receives key events
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            // A new key listener is set on each resume and replaces the one set before.
            getView().setOnKeyListener(StoryKeyListener.create(this));
        }
    }

    /**
     * Consumes only the back key on release, finishing the activity; every other key and action
     * returns false and passes on.
     */
    final boolean handleKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {

            switch (keyCode) {
                // back key presses when in fragment
                case KeyEvent.KEYCODE_BACK:
                    finishActivity();
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();

        // pause pending updates
        if (adapter != null) {
            adapter.cancelPendingUpdates();
        }
        // Stops adapter updates and all handler work but keeps delayedRunnable, so onResume can
        // restart the wait.
        cancelScheduledElement();
    }

    @Override
    public int getStaticBusyTime() {
        return presenter.getStaticBusyTime();
    }

    @Override
    public boolean isSkipSpecialWords() {
        return presenter.isSkipSpecialWords();
    }

    @Override
    public boolean isAutorun() {
        return presenter.isAutorun();
    }

    @Override
    public int getMessageDelay() {
        return presenter.getMessageDelay();
    }

    @Override
    public int getResponseDelay() {
        return presenter.getResponseDelay();
    }

    @Override
    public boolean isStaticBusyTimeEnabled() {
        return presenter.isStaticBusyTimeEnabled();
    }

    @Override
    public void hideWrittenBy() {
        // GONE rather than INVISIBLE, so the text takes no space in the layout.
        writtenByView.setVisibility(View.GONE);
    }

    @Override
    public void setChapterCompleted(int chapter, boolean completed) {
        presenter.setChapterCompleted(chapter, completed);
    }

    @Override
    public boolean isChapterCompleted(int chapter) {
        return presenter.isChapterCompleted(chapter);
    }

    @OnTouch(R.id.story_cross_promo)
    protected boolean handleCrossPromoPress(MotionEvent event) {

        // Touch only changes the tint; returning false leaves the event to the click listener,
        // which opens the cross-promotion screen.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setCrossPromoPressed(true);
                break;

            case MotionEvent.ACTION_UP:
            // CANCEL resets the tint as well, so a gesture taken over by a parent or dragged off
            // the image doesn't leave it tinted as pressed.
            case MotionEvent.ACTION_CANCEL:
                setCrossPromoPressed(false);
                break;

            default:
                // unknown action, ignore
        }
        return false;
    }

    private void setCrossPromoPressed(boolean pressed) {
        // Picks the pressed or normal cross-promotion color from resources, resolved with the
        // current theme, and applies it to the image as a color filter.
        crossPromo.setColorFilter(ResourcesCompat.getColor(getResources(), (pressed ? R.color.button_cross_promotion_install_pressed : R.color.button_cross_promotion_install), getContext().getTheme()));
    }

    @Override
    public void openPurchase(String sku) {
        getMainActivity().openPurchase(sku);
    }

    /**
     * Drops the adapter and the shared AppConfig.chapterData together, so the next onCreateView
     * builds a new story from scratch.
     */
    public void releaseAdapter() {
        adapter = null;
        AppConfig.chapterData = null;
    }

    @Override
    protected void setupViews() {
        // Builds a new component on each call and injects the presenter and handler; getActivity
        // must return a MainActivity, or the cast throws ClassCastException.
        StoryComponentImpl.builder()
                .activityComponent(((MainActivity) getActivity()).getComponent())
                .storyModule(new StoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getPlayerName() {
        return presenter.getPlayerName();
    }

    @OnClick(R.id.story_settings)
    public void openSettingsFragment() {
        getMainActivity().showFragment(SettingsFragment.newInstance(), true);
    }

    @OnClick(R.id.story_cross_promo)
    protected void openCrossPromo() {
        getMainActivity().showFragment(CrossPromotionFragment.newInstance(), true);
    }
}
