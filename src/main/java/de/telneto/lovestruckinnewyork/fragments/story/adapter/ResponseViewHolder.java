/*
 * Caches the two buttons of a response row, left and right, each found by id once per holder.
 * Which response each button shows and what a click does are set by binding code elsewhere.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import de.telneto.lovestruckinnewyork.R;

/**
 * ViewHolder for possible responses.
 */
public class ResponseViewHolder extends RecyclerView.ViewHolder {
    protected Button leftButton;
    protected Button rightButton;

    public ResponseViewHolder(View itemView) {
        super(itemView);

        leftButton = (Button) itemView.findViewById(R.id.story_response_left);
        rightButton = (Button) itemView.findViewById(R.id.story_response_right);
    }
}
