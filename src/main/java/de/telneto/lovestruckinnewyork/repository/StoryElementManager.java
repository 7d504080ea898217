/*
 * Reads, steps through and updates story elements on top of two stores. storage fills, writes and
 * creates single elements and counts chapters, while source lists elements, drops duplicates and
 * clears developer elements. getAllElements and getElement wrap deliverElements and
 * deliverNextElement in Observables through ElementsLoadCallback and NextElementCallback, so the
 * work runs on each subscription under RxSchedulers.applySchedulers. computeNextKey, and through
 * it getElement and isFollowedByChoice, reads AppConfig.chapterData, which must be filled first,
 * for example by the startup prepareElements. hasChapter reads AppConfig.storyData.
 */
package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.model.StoryPosition;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;
import de.telneto.lovestruckinnewyork.helpers.RxSchedulers;
import de.telneto.lovestruckinnewyork.helpers.StoryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Story element repository over local storage and the story database source. Next positions are
 * resolved against AppConfig.chapterData, whose keys are group names and whose values are element
 * lists.
 */
public class StoryElementManager implements StoryElementRepo {

    private StoryDataSource storage;
    private StoryRepository source;

    public StoryElementManager(StoryDataSource storage, StoryRepository source) {
        this.storage = storage;
        this.source = source;
    }

    @Override
    public rx.Observable<List<StoryElement>> getAllElements() {
        // create runs ElementsLoadCallback on every subscribe, so each subscriber triggers a fresh
        // load.
        rx.Observable observable = RxSchedulers.applySchedulers(rx.Observable.create(ElementsLoadCallback.create(this)));
        observable.timeout(5L, TimeUnit.SECONDS).retry(2L);
        return observable;
    }

    /**
     * Loads every element's content, removes duplicates, then drops elements that have no response
     * map but do carry special text. The rest goes to deliverer, followed by onCompleted.
     */
    void deliverElements(rx.Subscriber deliverer) {
        List<StoryElement> elements = this.source.getStoryElements();

        for (StoryElement element : elements) {
            // Content is loaded for every listed element, including ones that removeDuplicates
            // drops afterwards.
            this.storage.loadContent(element);
        }

        List<StoryElement> deduplicated = this.source.removeDuplicates(elements);
        // Matches are collected here and removed afterwards, because removing from deduplicated
        // while the loop iterates it would throw ConcurrentModificationException.
        List<StoryElement> filtered = new ArrayList<>();

        for (StoryElement element : deduplicated) {
            if (!element.hasResponseMap() && StoryUtils.hasSpecialText(element)) {
                filtered.add(element);
            }
        }

        deduplicated.removeAll(filtered);

        deliverer.onNext(deduplicated);

        deliverer.onCompleted();
    }

    @Override
    public void saveResponse(StoryElement element, String responseKey) {
        this.storage.setContent(element, responseKey);
    }

    @Override
    public rx.Observable<StoryElement> getElement(StoryElement param) {
        // NextElementCallback keeps param, so the next element is computed from it only when
        // someone subscribes.
        rx.Observable observable = RxSchedulers.applySchedulers(rx.Observable.create(NextElementCallback.create(this,param)));
        observable.retry(3L);
        return observable;
    }

    void deliverNextElement(StoryElement param, rx.Subscriber deliverer) {
        StoryPosition refKey = computeNextKey(param);
        // Two steps happen here: the element after param is created, and then the position after
        // that element is worked out. Example with an empty chosen key: param at ("3", 1) in a
        // group "3" of 4 elements gives the element ("3", 2), and nextRef becomes ("3", 3).
        StoryElement element = storage.createElement(refKey.getGroup(), refKey.getElementIndex());

        StoryPosition nextRef = computeNextKey(element);

        if (!element.hasResponseMap()) {
            // Only elements without a response map get their successor's position stored; choice
            // elements are left as they are.
            storage.setContentWithFlag(element, nextRef.getGroup(), nextRef.getElementIndex());
        }

        deliverer.onNext(element);

        deliverer.onCompleted();
    }

    @Override
    public boolean isFollowedByChoice(StoryElement param) {
        StoryPosition refKey = computeNextKey(param);
        StoryElement element = this.storage.createElement(refKey.getGroup(), refKey.getElementIndex());

        // True when the next element offers responses or carries state, judged from a freshly
        // created element.
        return element.hasResponseMap() || element.hasState();
    }

    // Position of the element following the given one; a null element starts at group "1", index 0.
    private StoryPosition computeNextKey(StoryElement active) {
        StoryPosition key;
        if (active == null) {
            key = new StoryPosition("1", 0);
        } else {
            key = new StoryPosition();
            String group = active.getGroup();
            int index = active.getElementIndex();
            // Must not be null, since isEmpty is called on it for every entry.
            String chosenKey = active.getChosenResponseKey();
            for (Map.Entry<String, Object> entry : AppConfig.chapterData.entrySet()) {
                String cacheKey = entry.getKey();
                // The pattern matches any key that contains an A or a B. An empty key or such a
                // key moves on within the current group, while any other key jumps to the group
                // that has that name, at index 0. Example: "2B" stays in the group, and "7" goes
                // to ("7", 0) when that key exists.
                if (chosenKey.isEmpty() || chosenKey.matches("^.*?(A|B).*$")) {
                    if (cacheKey.equals(group)) {
                        // Group keys are unique, so at most one entry matches; for the others
                        // nothing is set.
                        if (index != ((List<StoryElement>)entry.getValue()).size() - 1) {
                            key.setGroup(cacheKey);
                            key.setElementIndex(index + 1);
                        } else {
                            // After the last element of a group, the position moves to group "1".
                            // If the group name has text after an underscore, the index becomes
                            // the number before the underscore plus one, so "4_2" gives ("1", 5).
                            // A prefix that is not a number makes Integer.valueOf throw
                            // NumberFormatException. Without an underscore, the index stays as the
                            // no-argument StoryPosition set it.
                            key.setGroup("1");
                            int hasPraefix = group.indexOf("_");
                            if (hasPraefix != -1 && (group.length() -1) > hasPraefix) {
                                group = group.substring(0, hasPraefix);
                                int lower = Integer.valueOf(group).intValue();
                                key.setElementIndex(lower + 1);
                            }
                        }
                    }
                } else {
                    if (cacheKey.equals(chosenKey)) {
                        key.setGroup(chosenKey);
                        key.setElementIndex(0);
                    }
                }
            }
            // Fallback for when the resolved group is not a key of chapterData, for example a
            // choice that names no group.
            if (!hasEntry(key.getGroup())) {
                // Repeats the advance within the group from the first loop, this time regardless
                // of the chosen key.
                for (Map.Entry<String, Object> entry : AppConfig.chapterData.entrySet()) {
                    String cacheKey = entry.getKey();
                    if (cacheKey.equals(group)) {
                        if (index != ((List<StoryElement>) entry.getValue()).size() - 1) {
                            key.setGroup(group);
                            key.setElementIndex(index + 1);
                        } else {
                            key.setGroup("1");
                            int hasPraefix = group.indexOf("_");
                            if (hasPraefix != -1 && (group.length() -1) > hasPraefix) {
                                group = group.substring(0, hasPraefix);
                                int lower = Integer.valueOf(group).intValue();
                                key.setElementIndex(lower + 1);
                            }
                        }

                    }
                }
            }
        }
        return key;
    }

    private boolean hasEntry(String group) {
        // Returns false for a null group, since no key equals null.
        for (Map.Entry<String, Object> entry : AppConfig.chapterData.entrySet()) {
            if (entry.getKey().equals(group)) {
                return true;
            }
        }
        return false;
    }

    /**
     * With 3 chapters counted, chapters up to 3 exist. None exists before the story is parsed.
     */
    @Override
    public boolean hasChapter(int chapter) {
        if (AppConfig.storyData == null) return false;
        return this.storage.countChapters(AppConfig.storyData) >= chapter;
    }

    @Override
    public void clearDeveloperElements() {
        // Removal is left entirely to source.
        this.source.clearDeveloperElements();
    }
}
