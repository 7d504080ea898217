/*
 * Sends a tap on a busy row whose skip control is hidden to the adapter, which asks the listener
 * to open the full-version purchase.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

final class PurchasesClickListener implements View.OnClickListener {

    private final StoryAdapter adapter;

    private PurchasesClickListener(StoryAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(StoryAdapter adapter) {
        return new PurchasesClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onPurchasesClick(view);
    }
}
