/*
 * Sends a tap on the purchase row's buy button to the adapter, which asks the listener to open the
 * full-version purchase.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

final class FullVersionClickListener implements View.OnClickListener {

    private final StoryAdapter adapter;

    private FullVersionClickListener(StoryAdapter adapter) {

        this.adapter = adapter;
    }

    public static View.OnClickListener create(StoryAdapter adapter) {
        return new FullVersionClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onFullVersionClick(view);
    }
}
