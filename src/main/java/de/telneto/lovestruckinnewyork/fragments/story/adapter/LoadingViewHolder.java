/*
 * Caches the loading indicator of a loading row, found by id once per holder, so later binding can
 * reach it without a new lookup.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import de.telneto.lovestruckinnewyork.R;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    protected AVLoadingIndicatorView indicator;

    public LoadingViewHolder(View itemView) {
        super(itemView);

        indicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.story_loading_indicator);
    }
}
