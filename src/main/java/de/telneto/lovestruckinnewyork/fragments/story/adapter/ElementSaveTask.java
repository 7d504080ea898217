package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

class ElementSaveTask implements Runnable {
    final StoryAdapter adapter;
    final StoryElement element;

    ElementSaveTask(StoryAdapter adapter, StoryElement element) {
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void run() {
        // Leaves pendingTasks before any check, so a skipped save is no longer tracked. && binds
        // tighter than ||, so this runs in developer mode skipping special words or when the
        // element is absent; an element already in the list is not saved or added again.
        adapter.pendingTasks.remove(this);
        if (AppConfig.developerMode && adapter.listener.isSkipSpecialWords() ||
                !adapter.elements.contains(element)) {
            // remove potentially existing loading spinner
            adapter.removeTrailingLoading();
            if (!adapter.elements.contains(element)) {
                // save current element
                element.save();
                adapter.elements.add(element);
            }
            adapter.refreshList(true, false);
        }
    }
}
