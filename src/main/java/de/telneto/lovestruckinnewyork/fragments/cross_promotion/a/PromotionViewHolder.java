/*
 * Caches the views of a promotion row with a left and a right cell, each holding an icon, a title
 * and a category, all found by id once when the holder is created.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;

public class PromotionViewHolder extends RecyclerView.ViewHolder {
    protected RelativeLayout leftContainer;
    protected ImageView leftIcon;
    protected TextView leftTitle;
    protected TextView leftCategory;

    /**
     * The adapter shows this cell only when an entry has a second promotion and sets it to GONE
     * otherwise, so its child views may keep stale data while hidden.
     */
    protected RelativeLayout rightContainer;
    protected ImageView rightIcon;
    protected TextView rightTitle;
    protected TextView rightCategory;

    public PromotionViewHolder(View itemView) {
        super(itemView);

        leftContainer = (RelativeLayout) itemView.findViewById(R.id.cross_promotion_left_container);
        leftIcon = (ImageView) itemView.findViewById(R.id.cross_promotion_left_icon);
        leftTitle = (TextView) itemView.findViewById(R.id.cross_promotion_left_title);
        leftCategory = (TextView) itemView.findViewById(R.id.cross_promotion_left_category);


        rightContainer = (RelativeLayout) itemView.findViewById(R.id.cross_promotion_right_container);
        rightIcon = (ImageView) itemView.findViewById(R.id.cross_promotion_right_icon);
        rightTitle = (TextView) itemView.findViewById(R.id.cross_promotion_right_title);
        rightCategory = (TextView) itemView.findViewById(R.id.cross_promotion_right_category);
    }
}
