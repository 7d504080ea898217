/*
 * Forwards a tap on a busy row to the adapter's onBusyClick, along with the busy holder captured
 * at creation, so the adapter can disable that row's container after the skip.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

final class BusyClickListener implements View.OnClickListener {

    private final StoryAdapter adapter;
    private final BusyViewHolder holder;

    private BusyClickListener(StoryAdapter adapter, BusyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(StoryAdapter adapter, BusyViewHolder holder) {
        return new BusyClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.onBusyClick(this.holder, view);
    }
}
