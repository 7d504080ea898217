/*
 * Caches the next-chapter button of its row, found by id once per holder. This class attaches no
 * click listener to it.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import de.telneto.lovestruckinnewyork.R;

public class NextChapterViewHolder extends RecyclerView.ViewHolder {
    protected Button nextChapterButton;

    public NextChapterViewHolder(View itemView) {
        super(itemView);

        nextChapterButton = (Button) itemView.findViewById(R.id.story_next_chapter);
    }
}
