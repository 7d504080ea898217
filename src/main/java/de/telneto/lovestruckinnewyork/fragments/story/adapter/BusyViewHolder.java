/*
 * Caches a busy row's container, text and skip views, each found by id once when the holder is
 * built. Nothing here sets text, visibility or click listeners; binding code does that.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;

public class BusyViewHolder extends RecyclerView.ViewHolder {
    protected LinearLayout container;
    protected TextView text;
    protected TextView skip;

    public BusyViewHolder(View itemView) {
        super(itemView);

        container = (LinearLayout) itemView.findViewById(R.id.busy_container);
        text = (TextView) itemView.findViewById(R.id.busy_text);
        skip = (TextView) itemView.findViewById(R.id.busy_skip);
    }
}
