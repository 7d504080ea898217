/*
 * Feeds a RecyclerView with a chat-like story. The rows are content elements (plain messages and
 * two-choice responses) plus synthetic rows marked by an ElementState (loading, busy, purchases,
 * ad, next chapter), and each kind maps to its own view type. New elements arrive through
 * scheduleElement, which posts delayed tasks on a shared Handler and records them in pendingTasks
 * so they can be cancelled and posted again. handleStoryElement turns special texts into name,
 * next-chapter or busy rows. After a choice, updateCurrentElement decides whether to append a
 * loading row and asks the listener to load what follows the last content row. busyUntil is the
 * end of the current busy wait and is shared by binding, skipping and the busy text.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.fragments.story.StoryFragmentCallbacks;
import de.telneto.lovestruckinnewyork.helpers.EventLogger;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.helpers.NumberParser;
import de.telneto.lovestruckinnewyork.helpers.TimeUtils;
import de.telneto.lovestruckinnewyork.model.storyelement.ElementState;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType. They are final with constant initializers, so
     * they count as compile-time constants and can be used as case labels in onCreateViewHolder's
     * switch.
     */
    private final int messageViewType = 0;
    private final int responseViewType = 1;
    private final int loadingViewType = 2;
    private final int busyViewType = 3;
    private final int purchasesViewType = 4;
    private final int nextChapterViewType = 5;
    private final int adViewType = 6;
    /**
     * Fragment callbacks. refreshList, isNearBottom, the autorun check in binding and most
     * handleStoryElement calls use it without a null check, so it must be non-null on those paths.
     */
    StoryFragmentCallbacks listener;
    Context context;
    /**
     * End of the current busy wait on the TimeUtils.currentTimeMillis clock. handleStoryElement
     * sets it from the parsed minutes or from the listener. A skip resets it to 0, and binding
     * then attaches no skip listener.
     */
    private long busyUntil;
    /**
     * Backing list for every row, content and synthetic alike, where list index equals adapter
     * position. setElements replaces the reference, so later additions go into the list the caller
     * passed in.
     */
    List<StoryElement> elements;
    /**
     * A Handler built with no arguments binds to the constructing thread's looper, so scheduled
     * tasks run on that thread.
     */
    Handler handler;
    /**
     * Each scheduled task mapped to the delay it was posted with. cancelPendingUpdates leaves the
     * entries in place so resumePendingUpdates can post them again.
     */
    Map<Runnable, Integer> pendingTasks;


    public StoryAdapter(StoryFragmentCallbacks listener, Context context) {

        this.listener = listener;
        this.context = context;

        this.elements = new ArrayList<>();
        this.handler = new Handler();
        this.pendingTasks = new HashMap<>();

    }

    /**
     * Replaces the list, then requests the next element unless the last content row is a response
     * still waiting for a choice. In that case the list is only redrawn. The null check looks at
     * the current list, before it is replaced.
     */
    public void setElements(List<StoryElement> incomingElements) {
        if (elements != null) {
            this.elements = incomingElements;
            StoryElement lastElement = getLastContentElement();
            boolean isUpdate = false;
            // An empty chosen key marks a response row still waiting for a tap, so
            // getChosenResponseKey must not return null here.
            if (lastElement != null && lastElement.hasResponseMap()) {
                if (lastElement.getChosenResponseKey().isEmpty()) {
                    isUpdate = true;
                }
            }
            if (!isUpdate) {
                updateCurrentElement();
            }

            // Redrawn in both cases. With instant=true the scroll happens even when the user has
            // scrolled up, and force=false makes it a smooth scroll.
            refreshList(false, true);
        }

    }

    /**
     * Elements already in the list (by equals) are ignored. A response element gets an
     * ElementSaveTask and any other element gets an ElementNextTask. In developer mode the delay
     * comes from the listener; otherwise it is a fixed AppConfig value.
     */
    public void scheduleElement(StoryElement element) {

        int timeMillis;

        if (elements != null) {

            if (!elements.contains(element)) {

                if (element.hasResponseMap()) {

                    ElementSaveTask saveTask = new ElementSaveTask(this, element);

                    if (AppConfig.developerMode && listener != null) {
                        timeMillis = listener.getResponseDelay();
                    } else {
                        timeMillis = AppConfig.responseDelayMillis;
                    }

                    // Posted first and then recorded with its delay, so cancelPendingUpdates can
                    // remove it and resumePendingUpdates can post it again with the same delay.
                    handler.postDelayed(saveTask, timeMillis);

                    pendingTasks.put(saveTask, timeMillis);
                } else {

                    ElementNextTask nextTask = new ElementNextTask(this, element);


                    if (AppConfig.developerMode && listener != null) {
                        timeMillis = listener.getMessageDelay();
                    } else {
                        timeMillis = AppConfig.messageDelayMillis;
                    }

                    handler.postDelayed(nextTask, timeMillis);

                    pendingTasks.put(nextTask, timeMillis);
                }
            }

        }


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Dispatch below is by holder class. That class matches the view type getItemViewType
        // chose for this position, because onCreateViewHolder builds one holder class per type.
        StoryElement element = elements.get(position);


        if (holder instanceof MessageViewHolder) {

            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.messageText.setText(element.getContent().getText());

        } else if (holder instanceof ResponseViewHolder) {

            final ResponseViewHolder responseViewHolder = (ResponseViewHolder) holder;
            // Exactly two responses are taken: the first two entries in the map's iteration order
            // become the left and right buttons. With fewer than two entries, next() throws
            // NoSuchElementException, and any further entries are not shown.
            Set<Map.Entry<String, String>> responseSet = element.getResponseMap().getMap().entrySet();
            Iterator<Map.Entry<String, String>> responseIterator = responseSet.iterator();
            final Map.Entry<String, String> firstEntry = responseIterator.next();
            final Map.Entry<String, String> secondEntry = responseIterator.next();

            responseViewHolder.leftButton.setText(firstEntry.getValue());
            responseViewHolder.rightButton.setText(secondEntry.getValue());

            // getDrawable is called twice for the unselected background, so each button gets its
            // own Drawable object rather than one shared between two views.
            Drawable unchosenDrawable = ContextCompat.getDrawable(context, R.drawable.background_response_unselected);
            Drawable unchosenDrawable2 = ContextCompat.getDrawable(context, R.drawable.background_response_unselected);
            Drawable chosenDrawable = ContextCompat.getDrawable(context, R.drawable.button_response_chosen);
            Drawable unchosenFinalDrawable = ContextCompat.getDrawable(context, R.drawable.button_response_not_chosen);

            // An empty chosen key means no answer yet, so both buttons get the neutral background.
            if (element.getChosenResponseKey().isEmpty()) {

                responseViewHolder.leftButton.setBackground(unchosenDrawable);
                responseViewHolder.rightButton.setBackground(unchosenDrawable2);

                // Listeners are attached only when this response is the very last row. Once a
                // loading or other row follows it, the buttons get no listeners from this bind.
                // Both listeners carry the chosen and not-chosen drawables used to repaint the
                // pair on a tap.
                if (position == elements.size() - 1) {
                    final StoryElement finalElement = element;
                    responseViewHolder.leftButton.setOnClickListener(
                            FirstResponseClickListener.create(this, responseViewHolder, chosenDrawable, unchosenFinalDrawable, finalElement, firstEntry));

                    responseViewHolder.rightButton.setOnClickListener(
                            SecondResponseClickListener.create(this, responseViewHolder, chosenDrawable, unchosenFinalDrawable, finalElement, secondEntry));

                }

                // In developer mode with autorun on, a random choice is clicked
                // automatically after 300 ms.
                if (AppConfig.developerMode && listener.isAutorun()) {

                    // This autorun task goes to a separate Handler and is not stored in
                    // pendingTasks, so cancelPendingUpdates does not remove it.
                    Handler randomChoiceHandler = new Handler();

                    randomChoiceHandler.postDelayed(RandomClickRunnable.create(responseViewHolder), 300);

                }

            } else {

                // Answered row. A button whose key equals the chosen key gets the chosen
                // background and the other gets the not-chosen one. A stored key matching neither
                // entry paints both as not chosen.
                String chosenKey = element.getChosenResponseKey();

                if (firstEntry.getKey().equals(chosenKey)) {
                    responseViewHolder.leftButton.setBackground(chosenDrawable);
                } else {
                    responseViewHolder.leftButton.setBackground(unchosenFinalDrawable);
                }

                if (secondEntry.getKey().equals(chosenKey)) {
                    responseViewHolder.rightButton.setBackground(chosenDrawable);
                } else {
                    responseViewHolder.rightButton.setBackground(unchosenFinalDrawable);
                }

                responseViewHolder.leftButton.setClickable(false);
                responseViewHolder.rightButton.setClickable(false);

            }


        } else if (holder instanceof LoadingViewHolder) {

            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;

            loadingViewHolder.indicator.setVisibility(View.GONE);
            loadingViewHolder.indicator.setVisibility(View.VISIBLE);


        } else if (holder instanceof PurchaseViewHolder) {

            final PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) holder;
            String fullVersionButtonText = context.getString(R.string.full_version_button_text);
            purchaseViewHolder.buyButton.setText(fullVersionButtonText);

            purchaseViewHolder.buyButton.setOnClickListener(FullVersionClickListener.create(this));

        } else if (holder instanceof AdViewHolder) {

            final AdViewHolder adViewHolder = (AdViewHolder) holder;

            // A new NativeAd is created and loaded on every bind of an ad row, using the placement
            // id from resources. AdLoadListener receives the adapter, the position, the ad and the
            // holder so it can handle the load result.
            NativeAd  ad = new NativeAd(context, context.getString(R.string.facebook_native_ad_placement_id));

            AdLoadListener nativeAdListener = new AdLoadListener(this, position, ad, adViewHolder);

            ad.setAdListener(nativeAdListener);

            ad.loadAd();

        } else if (holder instanceof BusyViewHolder) {

            final BusyViewHolder busyViewHolder = (BusyViewHolder) holder;

            // The text is computed from busyUntil at bind time. refreshBusyItems rebinds busy rows
            // so the remaining time is recomputed.
            busyViewHolder.text.setText(getBusyMessage());

            // The skip control is hidden in developer mode unless its full-version switch is on,
            // and otherwise whenever the full version was not purchased. When hidden, tapping the
            // row goes to purchases instead.
            boolean hideSkip = false;

            if (AppConfig.developerMode) {
                if (!AppConfig.fullVersionEnabled) {
                    hideSkip = true;
                }
            } else if (!AppConfig.fullVersionPurchased) {
                hideSkip = true;
            }

            if (hideSkip) {
                busyViewHolder.container.setOnClickListener(PurchasesClickListener.create(this));
                busyViewHolder.skip.setVisibility(View.GONE);
            } else {
                busyViewHolder.skip.setVisibility(View.VISIBLE);
                // With busyUntil at 0, after a skip, the container gets no new skip listener.
                if (busyUntil != 0) {
                    busyViewHolder.container.setClickable(true);
                    busyViewHolder.container.setEnabled(true);
                    busyViewHolder.container.setOnClickListener(BusyClickListener.create(this, busyViewHolder));

                }

            }

        } else if (holder instanceof NextChapterViewHolder) {

            final NextChapterViewHolder nextChapterViewHolder = (NextChapterViewHolder) holder;

            String nextChapterText;

            // For chapter 5 or higher the story-end text is shown. Otherwise the next chapter
            // number is shown, e.g. chapter 2 gives "... 3".
            if (AppConfig.currentChapter > 4) {
                nextChapterViewHolder.nextChapterButton.setAllCaps(false);
                nextChapterText = context.getString(R.string.story_ends);
            } else {

                nextChapterViewHolder.nextChapterButton.setAllCaps(true);
                nextChapterText = context.getString(R.string.go_to_next_chapter) + " " + (AppConfig.currentChapter + 1);
            }

            nextChapterViewHolder.nextChapterButton.setText(nextChapterText);

            nextChapterViewHolder.nextChapterButton.setOnClickListener(StoryClickListener.create(this));

        }


    }

    /**
     * Called by FirstResponseClickListener. It paints the left button as chosen and the right as
     * not chosen, and locks both against further taps. It then saves the first entry's key through
     * the listener and calls updateCurrentElement to request what follows. The order matters: the
     * choice is saved before the next element is requested.
     */
    final void onFirstResponse(ResponseViewHolder responseViewHolder, Drawable chosenDrawable, Drawable unchosenFinalDrawable, StoryElement finalElement, Map.Entry firstEntry, View view) {
        responseViewHolder.leftButton.setBackground(chosenDrawable);
        responseViewHolder.rightButton.setBackground(unchosenFinalDrawable);
        responseViewHolder.leftButton.setClickable(false);
        responseViewHolder.rightButton.setClickable(false);
        listener.saveResponse(finalElement, (String) firstEntry.getKey());
        updateCurrentElement();
    }

    /**
     * Mirror of onFirstResponse for the right button. The right button gets the chosen background,
     * and the second entry's key is the one saved.
     */
    final void onSecondResponse(ResponseViewHolder responseViewHolder, Drawable chosenDrawable, Drawable unchosenFinalDrawable, StoryElement finalElement, Map.Entry secondEntry, View view) {
        responseViewHolder.rightButton.setBackground(chosenDrawable);
        responseViewHolder.leftButton.setBackground(unchosenFinalDrawable);
        responseViewHolder.leftButton.setClickable(false);
        responseViewHolder.rightButton.setClickable(false);
        listener.saveResponse(finalElement, (String) secondEntry.getKey());
        updateCurrentElement();
    }

    /**
     * Static so RandomClickRunnable can call it without an adapter. nextInt(2) gives 0 or 1 with
     * equal odds: 0 taps left and 1 taps right. performClick runs whatever listener binding
     * attached, so on a row that is not last, nothing is saved.
     */
    static void performRandomClick(ResponseViewHolder responseViewHolder) {

        if (new Random().nextInt(2) == 0) {
            responseViewHolder.leftButton.performClick();
        } else {
            responseViewHolder.rightButton.performClick();
        }
    }

    /**
     * Opens the purchase flow for the product id "full_version". onPurchasesClick asks for the
     * same id.
     */
    void onFullVersionClick(View view) {
        listener.openPurchase("full_version");
    }

    /**
     * Skips the busy wait. It clears busyUntil, has the listener stop its timer and disables the
     * tapped container so a second tap does nothing. It then reloads the last non-initial row so
     * the story continues.
     */
    void onBusyClick(BusyViewHolder busyViewHolder, View view) {
        busyUntil = 0;
        listener.skipBusyTimer();

        busyViewHolder.container.setClickable(false);
        busyViewHolder.container.setEnabled(false);
        reloadLastElement();
    }

    void onPurchasesClick(View view) {
        listener.openPurchase("full_version");
    }

    void onNextChapterClick(View view) {
        listener.goToNextChapter();
    }

    /**
     * A loading row is added when there is no content element, when the last content is a message
     * that does not auto-advance, or when it is a response the listener reports as not ready.
     * loadElement is still called, even with null.
     */
    final void updateCurrentElement() {


        // Looks at the last row without an ElementState, so synthetic rows at the end are passed
        // over. For example, [message, response, LOADING] checks the response.
        final StoryElement element = getLastContentElement();

        boolean showLoading = false;

        if (element == null) {
            showLoading = true;
        } else if (!element.hasResponseMap() && !element.isAutoAdvance()) {
            showLoading = true;
        } else if (element.hasResponseMap() && listener != null) {
            if (!listener.hasResponse(element)) {
                showLoading = true;
            }
        }

        if (showLoading) {
            // addElement appends without checking the current last row, so a loading row is added
            // even if one is already there.
            addElement(ElementState.LOADING);
            // With force=true and instant=false, the list scrolls only when near the bottom, and
            // then jumps instead of scrolling smoothly.
            refreshList(true, false);
        }

        if (listener != null) {
            listener.loadElement(element);
        }
    }

    /**
     * Same loading rule and load request as updateCurrentElement, but for a given element.
     * reloadLastElement passes the last non-initial row, which need not be a content row.
     */
    public void updateElement(StoryElement element) {

        boolean showLoading = false;

        if (element == null) {
            showLoading = true;
        } else if (!element.hasResponseMap() && !element.isAutoAdvance()) {
            showLoading = true;
        } else if (element.hasResponseMap() && listener != null) {
            if (!listener.hasResponse(element)) {
                showLoading = true;
            }
        }

        if (showLoading) {
            addElement(ElementState.LOADING);
            refreshList(true, false);
        }

        if (listener != null) {
            listener.loadElement(element);
        }
    }


    /**
     * While a layout is running, RecyclerView rejects notify calls, so the refresh is posted to
     * run afterwards. The scroll happens only if instant is set or the list is near the bottom.
     * force picks scrollToLatest over smoothScrollToLatest.
     */
    public void refreshList(boolean force, final boolean instant) {

        // isComputingLayout is read through the listener, so the listener must not be null when
        // refreshing.
        if (!listener.isComputingLayout()) {

            notifyDataSetChanged();

            if (instant || isNearBottom()) {
                if (force) {
                    listener.scrollToLatest();
                } else {
                    listener.smoothScrollToLatest();
                }
            }

        } else {

            Handler handler = new Handler();

            // The deferred refresh goes to the current thread's looper, so it runs only after the
            // ongoing layout pass has returned. The flags are handed over in the order (instant,
            // force).
            handler.post(StoryActionRunnable.create(this, instant, force));
        }


    }

    /**
     * The argument roles are reversed from refreshList. Here force gates the scroll, and instant
     * picks scrollToLatest over smoothScrollToLatest.
     */
    final void refreshListNow(boolean force, boolean instant) {
        notifyDataSetChanged();

        if (force || isNearBottom()) {
            if (instant) {
                listener.scrollToLatest();
            } else {
                listener.smoothScrollToLatest();
            }
        }
    }


    // True when the list is scrolled close to its end; trailing optional items widen the margin.
    private boolean isNearBottom() {
        boolean returnValue = false;
        // findLastVisibleItemPosition returns -1 when nothing is visible, which counts as near the
        // bottom only when the list has fewer rows than the threshold.
        int lastVisiblePosition = listener.getLayoutManager().findLastVisibleItemPosition();

        boolean lastElementIsOptional = false;

        if (elements.size() > 0) {
            int lastElementIndex = getLastIndex();
            StoryElement lastElement = elements.get(lastElementIndex);
            if (lastElement.hasState()) {
                ElementState lastState = lastElement.getState();
                if (lastState.equals(ElementState.AD) ||
                        lastState.equals(ElementState.PURCHASES) ||
                        lastState.equals(ElementState.NEXT_CHAPTER)) {
                    lastElementIsOptional = true;
                }
            }

        }

        // Worked case: 20 rows ending in an AD row give threshold 5, so a last visible position of
        // 15 or more counts as near the bottom. Ending in a message gives threshold 3, so it needs
        // position 17 or more.
        int threshold = lastElementIsOptional ? 5 : 3;

        if (lastVisiblePosition < elements.size() - threshold) {
            returnValue = false;
        } else {
            returnValue = true;
        }

        return returnValue;

    }


    /**
     * Walks the whole list from the end and rebinds every BUSY row in place, which recomputes its
     * remaining-time text through getBusyMessage. It does not scroll or change data.
     */
    public void refreshBusyItems() {

        int i;

        for (i = elements.size() - 1; i >= 0; i--) {

            StoryElement currentElement = elements.get(i);
            if (currentElement.hasState()) {
                if (currentElement.getState().equals(ElementState.BUSY)) {
                    notifyItemChanged(i);
                }
            }
        }

    }


    /**
     * Drops trailing rows that have any ElementState (loading, busy, purchases, ad or next
     * chapter) until the last row is a content element or the list is empty. Each removed row adds
     * one level of recursion. The RecyclerView is not notified here, so the caller must refresh.
     */
    final void removeTrailingLoading() {
        if (!elements.isEmpty()) {

            int lastIndex = getLastIndex();

            StoryElement lastElement = elements.get(lastIndex);

            if (lastElement.hasState()) {

                elements.remove(lastIndex);

                removeTrailingLoading();
            }
        }
    }

    /**
     * Removes purchase and ad rows under the same condition that hides them in handleStoryElement:
     * developer mode with its full-version switch on, or the full version purchased.
     */
    public void removeOptionalItems() {

        int i;

        // Indices are collected first and removed afterwards, so the scan is not disturbed by
        // positions shifting during removal.
        List<Integer> optionalIndeces = new ArrayList<>();


        for (i = 0; i < elements.size(); i++) {

            StoryElement currentElement = elements.get(i);

            if (currentElement.hasState() &&
                    (currentElement.getState().equals(ElementState.PURCHASES) ||
                            currentElement.getState().equals(ElementState.AD))) {

                boolean removeIt = false;

                if (AppConfig.developerMode) {
                    if (AppConfig.fullVersionEnabled) {
                        removeIt = true;
                    }
                } else {
                    if (AppConfig.fullVersionPurchased) {
                        removeIt = true;
                    }
                }

                if (removeIt) {
                    optionalIndeces.add(i);
                }

            }

        }

        for (i = 0; i < optionalIndeces.size(); i++) {
            // Each earlier removal shifts later rows up by one, so the i-th collected index is
            // reduced by i. For example, indices [4, 5] remove position 4 and then 5-1=4.
            int offset = i;
            int position = optionalIndeces.get(i);
            elements.remove(position - offset);
        }

        // A full refresh is used because the removed rows can be scattered through the list.
        notifyDataSetChanged();

    }

    /**
     * Appends a synthetic row that carries only a state. It does not notify the RecyclerView, so
     * callers follow it with refreshList or another notify.
     */
    void addElement(ElementState state) {
        StoryElement loadingMessage = new StoryElement(state);
        elements.add(loadingMessage);
    }

    /**
     * Returns true when the element was consumed as a special message. The checks run in order:
     * name placeholder, system label, minute suffix; the first match wins. Nothing is handled in
     * developer mode while special words are skipped.
     */
    boolean handleStoryElement(StoryElement element) {

        boolean handledElement = false;

        if (!AppConfig.developerMode || !listener.isSkipSpecialWords()) {

            // The content text must be non-null for the contains checks below. The checks read the
            // text as it was before any placeholder replacement.
            String content = element.getContent().getText();

            int delayInMinutes;

            // name placeholder message
            if (content.contains(AppConfig.nameKey)) {
                String playerName = listener.getPlayerName();
                // With no player name yet, a loading row is added and the name is requested. The
                // element itself is not added to the list, yet it still counts as handled.
                if (playerName.isEmpty()) {
                    addElement(ElementState.LOADING);
                    listener.requestName();

                } else {
                    // replace the name placeholder with the player name

                    if (element.getId() == null) {
                          // The element is saved while its text still holds the placeholder. The
                          // replacement below only happens afterwards.
                          element.save();
                    }

                    content = element.getContent().getText();
                    content = content.replace(AppConfig.nameKey, playerName);
                    element.getContent().setText(content);
                    // Unlike the other branches, the element itself is added as a row here. The
                    // story then advances, and the list jumps to the end if near the bottom.
                    elements.add(element);
                    updateCurrentElement();
                    refreshList(true, false);
                }
                handledElement = true;


                // next chapter message
            } else if (content.contains(AppConfig.systemMessageLabel)) {

                // The next-chapter row takes the place of the system message, and the message text
                // itself is never shown.
                addElement(ElementState.NEXT_CHAPTER);
                refreshList(true, false);

                // The finish event is logged once per chapter, tracked through the listener's
                // completed flag for the current chapter.
                boolean isChapterLogged = listener.isChapterCompleted(AppConfig.currentChapter);

                if (!isChapterLogged) {

                    Bundle bundle = new Bundle();
                    bundle.putString("chapter", String.valueOf(AppConfig.currentChapter));

                    EventLogger.logEvent(context, "CHAPTER_FINISHED", bundle);

                    listener.setChapterCompleted(AppConfig.currentChapter, true);

                }

                handledElement = true;


                // busy message
            } else if (content.contains(AppConfig.minuteSuffix)) {

                // The digits in the text are the busy duration. E.g. 15 gives busyUntil = now + 15
                // minutes, except under the developer static busy time, which uses the listener's
                // seconds.
                delayInMinutes = NumberParser.parseDigits(content);

                // An active listener timer supplies the end time, so the parsed minutes are only
                // used when no timer is running.
                if (listener.isBusyTimerActive()) {
                    busyUntil = listener.getBusyUntil();
                } else {

                    if (AppConfig.developerMode && listener != null) {
                        if (listener.isStaticBusyTimeEnabled()) {

                            busyUntil = TimeUtils.addSeconds(TimeUtils.currentTimeMillis(), listener.getStaticBusyTime());

                        } else {
                            busyUntil = TimeUtils.addMinutes(TimeUtils.currentTimeMillis(), delayInMinutes);
                        }
                    } else {
                        busyUntil = TimeUtils.addMinutes(TimeUtils.currentTimeMillis(), delayInMinutes);
                    }

                }

                // refreshBusyItems rebinds every BUSY row, older ones included, so their text
                // follows the new busyUntil.
                addElement(ElementState.BUSY);

                refreshBusyItems();

                // The row just appended is the BUSY row. It copies language, chapter, group, index
                // and auto-advance from the busy message.
                StoryElement lastElement = elements.get(getLastIndex());

                lastElement.update(LanguageUtils.getSupportedLanguage(context), element.getChapter(), element.getGroup(), element.getElementIndex(), element.isAutoAdvance());

                boolean skipPurchase = false;

                if (AppConfig.developerMode) {
                    if (AppConfig.fullVersionEnabled) {
                        skipPurchase = true;
                    }
                } else {
                    if (AppConfig.fullVersionPurchased) {
                        skipPurchase = true;
                    }
                }


                // Purchase and ad rows follow the busy row unless developer mode with its
                // full-version switch on, or the full version purchased.
                if (!skipPurchase) {
                    addElement(ElementState.PURCHASES);
                    addElement(ElementState.AD);
                }

                refreshList(true, false);
                // startBusy receives the original message element, not the synthetic BUSY row.
                listener.startBusy(element);
                listener.showPremiumPrompt();
                handledElement = true;
            }


        }

        return handledElement;
    }


    /**
     * True when the last content row is a response without a chosen answer, ignoring synthetic
     * rows after it. An empty list gives false.
     */
    public boolean hasPendingChoice() {

        StoryElement lastElement = getLastContentElement();
        boolean pendingChoice = lastElement != null && lastElement.hasResponseMap() && !lastElement.hasChosenResponse();

        return pendingChoice;
    }


    /**
     * Splits the remaining time into hours, minutes and seconds, with hours taken modulo 24. For
     * example, 3725 s left gives h=1, m=2, s=5, joined with the hour, minutes and seconds unit
     * strings.
     */
    public String getBusyMessage() {

        String message;

        // A busy end at or before now, including 0 after a skip, gives the plain busy string.
        if (busyUntil <= TimeUtils.currentTimeMillis()) {
            message = context.getString(R.string.mia_is_busy);
        } else {

            // The division by 1000 truncates. With under one second left, all parts are 0 and the
            // plain busy string is used below.
            int busyDurationSeconds = (int) ((this.busyUntil - TimeUtils.currentTimeMillis()) / 1000);

            int s = busyDurationSeconds % 60;
            int m = (busyDurationSeconds / 60) % 60;
            int h = (busyDurationSeconds / 3600) % 24;

            StringBuilder timeMessageBuilder = new StringBuilder();

            if (h > 0) {
                timeMessageBuilder.append(h).append(" ");
                timeMessageBuilder.append(h > 1 ? context.getString(R.string.hours) : context.getString(R.string.hour)).append(" ");
            }

            if (m > 0) {
                timeMessageBuilder.append(m).append(" ");
                timeMessageBuilder.append(m > 1 ? context.getString(R.string.minutes) : context.getString(R.string.minute)).append(" ");
            }

            // Seconds are always appended. A unit is plural only when its number is above 1.
            timeMessageBuilder.append(s).append(" ");
            timeMessageBuilder.append(s > 1 ? context.getString(R.string.seconds) : context.getString(R.string.second));

            String timeMessage = timeMessageBuilder.toString();

            if (h > 0 || m > 0 || s > 0) {
                message = context.getString(R.string.busy_with_time, timeMessage);
            } else {
                message = context.getString(R.string.mia_is_busy);
            }

        }

        return message;

    }

    /**
     * Used after a skip: it cancels the listener's scheduled element, then reruns the loading
     * decision for the last non-initial row.
     */
    private void reloadLastElement() {

        StoryElement lastElement = getLastActiveElement();

        listener.cancelScheduledElement();

        updateElement(lastElement);

    }


    /**
     * Rows without a state are content rows: a message unless they have a response map. Any state
     * other than LOADING, BUSY, PURCHASES or AD maps to the next-chapter type.
     */
    @Override
    public int getItemViewType(int position) {

        StoryElement element = elements.get(position);
        int viewType;

        if (!element.hasState()) {
            if (!element.hasResponseMap()) {
                viewType = messageViewType;
            } else {
                viewType = responseViewType;
            }
        } else {
            ElementState state = element.getState();

            if (state.equals(ElementState.LOADING)) {
                viewType = loadingViewType;
            } else if (state.equals(ElementState.BUSY)) {
                viewType = busyViewType;
            } else if (state.equals(ElementState.PURCHASES)) {
                viewType = purchasesViewType;
            } else if (state.equals(ElementState.AD)) {
                viewType = adViewType;
            } else {
                viewType = nextChapterViewType;
            }
        }


        return viewType;
    }


    /**
     * Scans from the end for the first row without an ElementState. Returns null when the list is
     * empty or holds only synthetic rows.
     */
    public StoryElement getLastContentElement() {

        StoryElement lastElement = null;

        if (!elements.isEmpty()) {

            for (int i = elements.size() - 1; i >= 0; i--) {

                StoryElement element = elements.get(i);

                if (!element.hasState()) {
                    lastElement = element;
                    break;
                }
            }
        }

        return lastElement;
    }

    /**
     * Scans from the end for the first row whose isInitial is false. Returns null when no row
     * qualifies.
     */
    public StoryElement getLastActiveElement() {

        StoryElement lastElement = null;

        if (!elements.isEmpty()) {

            for (int i = elements.size() - 1; i >= 0; i--) {

                StoryElement element = elements.get(i);

                if (!element.isInitial()) {
                    lastElement = element;
                    break;
                }
            }
        }

        return lastElement;
    }


    /**
     * Removes every recorded task from the handler but keeps the map, so resumePendingUpdates can
     * post them again. The autorun click task is not in the map and is not removed.
     */
    public void cancelPendingUpdates() {

        for (Map.Entry<Runnable, Integer> currentTask : pendingTasks.entrySet()) {

            Runnable taskToCancel = currentTask.getKey();

            handler.removeCallbacks(taskToCancel);

        }

    }

    /**
     * With no chapter data, all tasks are dropped. Otherwise each is posted again with its full
     * recorded delay, not the time that was left.
     */
    public void resumePendingUpdates() {

        if (AppConfig.chapterData == null) {
            pendingTasks.clear();
        } else {

            for (Map.Entry<Runnable, Integer> currentTask : pendingTasks.entrySet()) {

                Runnable taskToCancel = currentTask.getKey();

                handler.postDelayed(taskToCancel, currentTask.getValue());

            }
        }


    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, because RecyclerView attaches
     * item views itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case messageViewType:
                viewHolder = new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_message, parent, false));
                break;
            case responseViewType:
                viewHolder = new ResponseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_response, parent, false));
                break;
            case loadingViewType:
                viewHolder = new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_loading, parent, false));
                break;
            case busyViewType:
                viewHolder = new BusyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_busy, parent, false));
                break;
            case purchasesViewType:
                viewHolder = new PurchaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_purchases, parent, false));
                break;
            case adViewType:
                viewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_ad, parent, false));
                break;
            case nextChapterViewType:
                viewHolder = new NextChapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_next_chapter, parent, false));
                break;
            // Not reached for the seven codes getItemViewType returns.
            default:
                viewHolder = new PurchaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_story_message, parent, false));
                break;
        }


        return viewHolder;

    }


    /**
     * Index of the last row, or -1 for an empty list. The callers in this class use it only when
     * the list is non-empty.
     */
    public int getLastIndex() {
        return elements.size() - 1;
    }
}
