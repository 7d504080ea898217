/*
 * Forwards a tap on the left response button to the adapter's onFirstResponse. It passes along the
 * holder, the chosen and not-chosen drawables, the story element and the first response entry, all
 * fixed when the listener was built during binding, so the adapter needs no lookup at tap time.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.Map;

final class FirstResponseClickListener implements View.OnClickListener {

    private final StoryAdapter adapter;
    private final ResponseViewHolder holder;
    private final Drawable chosenDrawable;
    private final Drawable unchosenDrawable;
    private final StoryElement element;
    /**
     * Raw entry: the adapter casts its key to String before saving the choice, so the key must be
     * a String.
     */
    private final Map.Entry entry;

    private FirstResponseClickListener(StoryAdapter adapter, ResponseViewHolder holder, Drawable chosenDrawable, Drawable unchosenDrawable, StoryElement element, Map.Entry entry) {
        this.adapter = adapter;
        this.holder = holder;
        this.chosenDrawable = chosenDrawable;
        this.unchosenDrawable = unchosenDrawable;
        this.element = element;
        this.entry = entry;
    }

    public static View.OnClickListener create(StoryAdapter adapter, ResponseViewHolder holder, Drawable chosenDrawable, Drawable unchosenDrawable, StoryElement element, Map.Entry entry) {
        return new FirstResponseClickListener(adapter, holder, chosenDrawable, unchosenDrawable, element, entry);
    }

    @Override
    public void onClick(View view) {
        adapter.onFirstResponse(this.holder, this.chosenDrawable, this.unchosenDrawable, this.element, this.entry, view);
    }
}
