/*
 * Caches the full-version buy button of a purchase row, found by id once per holder. This class
 * attaches no click handling.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import de.telneto.lovestruckinnewyork.R;

public class PurchaseViewHolder extends RecyclerView.ViewHolder {
    protected Button buyButton;

    public PurchaseViewHolder(View itemView) {
        super(itemView);

        buyButton = (Button) itemView.findViewById(R.id.story_purchases_buy_full_version);
    }
}
