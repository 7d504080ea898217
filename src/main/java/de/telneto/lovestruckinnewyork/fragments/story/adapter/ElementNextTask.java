package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.helpers.StoryUtils;
import de.telneto.lovestruckinnewyork.model.storyelement.ElementState;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

class ElementNextTask implements Runnable {
    final StoryAdapter adapter;
    final StoryElement element;

    ElementNextTask(StoryAdapter adapter, StoryElement element) {
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void run() {
        // Unregisters first, so this task counts as done whether or not anything is added.
        adapter.pendingTasks.remove(this);
        // remove potentially existing loading spinner
        adapter.removeTrailingLoading();
        // Read once, so both checks below see the same switch state.
        final boolean skipSpecialWords = adapter.listener.isSkipSpecialWords();
        if ((AppConfig.developerMode && skipSpecialWords) ||
                !adapter.handleStoryElement(element)) {
            // In developer mode skipping special words, an element with marker text is not added;
            // the next-chapter state is shown instead.
            if (AppConfig.developerMode && skipSpecialWords &&
                    StoryUtils.hasMarkerText(element)) {
                adapter.addElement(ElementState.NEXT_CHAPTER);
            } else {
                // add new element to story
                if (!adapter.elements.contains(element)) {
                    adapter.elements.add(element);
                    element.save();
                    adapter.updateCurrentElement();
                }
            }
            adapter.refreshList(true, false);
        }
    }
}
