/*
 * Caches the views of a featured promotion row. They are looked up once by id when the holder is
 * created, so the adapter can fill them on each bind without searching the layout again.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.telneto.lovestruckinnewyork.R;

public class FeaturedViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter reorders the left container within this layout and reads its child index to tell
     * whether the row is currently mirrored.
     */
    protected LinearLayout contentContainer;
    protected LinearLayout leftContainer;
    /**
     * Recolored together by the adapter to show the pressed or released state.
     */
    protected ImageView installIcon;
    protected TextView installText;
    protected TextView description;

    protected ImageView leftIcon;
    protected TextView leftTitle;
    protected TextView leftCategory;

    public FeaturedViewHolder(View itemView) {
        super(itemView);

        contentContainer = (LinearLayout) itemView.findViewById(R.id.cross_promotion_content_container);
        leftContainer = (LinearLayout) itemView.findViewById(R.id.cross_promotion_left_container);

        installIcon = (ImageView)itemView.findViewById(R.id.cross_promotion_install);
        installText = (TextView)itemView.findViewById(R.id.cross_promotion_install_text);

        description = (TextView) itemView.findViewById(R.id.cross_promotion_description);

        leftIcon = (ImageView) itemView.findViewById(R.id.cross_promotion_left_icon);
        leftTitle = (TextView) itemView.findViewById(R.id.cross_promotion_left_title);
        leftCategory = (TextView) itemView.findViewById(R.id.cross_promotion_left_category);

    }
}
