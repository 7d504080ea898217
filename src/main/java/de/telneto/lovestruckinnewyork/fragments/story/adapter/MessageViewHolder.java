/*
 * Caches the text view of a message row, found by id once when the holder is built, for later
 * binding.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    protected TextView messageText;

    public MessageViewHolder(View itemView) {
        super(itemView);

        messageText = (TextView) itemView.findViewById(R.id.story_message_text);
    }
}
