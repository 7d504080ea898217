/*
 * Feeds a RecyclerView with promotion entries and picks one of two row layouts per entry: a
 * featured row with one promotion, a description and an install button, or a row with one or two
 * promotions side by side. Binding fills the matching view holder, loads images through Glide, and
 * attaches small listener objects that route clicks and touches back into this adapter. Every
 * click ends in the callback's openLink with the promotion's link. Touches on a featured row
 * switch its install icon and text between pressed and normal colors. Out-of-range positions give
 * no entry, which selects the featured layout and skips binding.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.CrossPromotionView;
import de.telneto.lovestruckinnewyork.model.Promotion;
import de.telneto.lovestruckinnewyork.model.PromotionEntry;
import de.telneto.lovestruckinnewyork.model.PromotionType;

import java.util.ArrayList;
import java.util.List;

public class CrossPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to Glide's thumbnail call, so a preview at 0.3 of the full size is requested
     * alongside the full image.
     */
    private final float DIMMED_ALPHA = 0.3f;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private final int VIEW_TYPE_FEATURED = 0;
    private final int VIEW_TYPE_PROMOTION = 1;

    /**
     * Receives openLink for every click this adapter handles.
     */
    private CrossPromotionView callback;
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setPromotions is called.
     */
    private List<PromotionEntry> promotions;

    /**
     * Color resources that updateInstallButton chooses between for the released and pressed
     * install states.
     */
    @ColorRes
    int installButtonColor = R.color.button_cross_promotion_install;
    @ColorRes
    int installButtonPressedColor = R.color.button_cross_promotion_install_pressed;

    public CrossPromotionAdapter(CrossPromotionView callback, Context context) {
        this.callback = callback;
        this.context = context;
        promotions = new ArrayList<>();
    }

    /**
     * Replaces the entries and asks the RecyclerView to rebind every row; the list must not be
     * null, since getItemCount and getPromotion call size on it.
     */
    public void setPromotions(List<PromotionEntry> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder holder;

        // Any view type other than the promotion code, including unexpected values, gets the
        // featured layout.
        switch (viewType) {
            case VIEW_TYPE_PROMOTION:
                holder = new PromotionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_cross_promotion_promotion, parent, false));
                break;
            case VIEW_TYPE_FEATURED:
            default:
                holder = new FeaturedViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_cross_promotion_featured_promotion, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry from an out-of-range position maps to the featured type, so
        // onCreateViewHolder still receives a valid type.
        PromotionEntry promotion = getPromotion(position);
        return (promotion == null || promotion.getType().equals(PromotionType.FEATURED_PROMOTION))
                ? VIEW_TYPE_FEATURED : VIEW_TYPE_PROMOTION;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position, not the passed one; when that is -1 (no
        // position), getPromotion returns null and the row is left unbound.
        PromotionEntry promotionEntry = getPromotion(holder.getAdapterPosition());
        if (promotionEntry == null) {
            return;
        }
        if (holder instanceof FeaturedViewHolder) {
            final FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) holder;
            final Promotion promotion = promotionEntry.getItem();

            // Move the left container to the end and mirror its horizontal padding at position 1,
            // and back to the start elsewhere, for a recycled holder may be mirrored already
            boolean mirrored = featuredViewHolder.contentContainer.indexOfChild(featuredViewHolder.leftContainer) != 0;
            // Example: a fresh holder bound at position 1 has the left container at index 0, so
            // mirrored is false and the condition is true; the container moves to the end and its
            // left and right padding swap. Rebound later at position 3, the holder is mirrored, so
            // the container moves back to index 0 and the padding swaps back.
            if ((holder.getAdapterPosition() == 1) != mirrored) {
                featuredViewHolder.contentContainer.removeView(featuredViewHolder.leftContainer);
                featuredViewHolder.contentContainer.addView(featuredViewHolder.leftContainer, mirrored ? 0 : -1);

                featuredViewHolder.leftContainer.setPadding(featuredViewHolder.leftContainer.getPaddingRight(),
                        featuredViewHolder.leftContainer.getPaddingTop(),
                        featuredViewHolder.leftContainer.getPaddingLeft(),
                        featuredViewHolder.leftContainer.getPaddingBottom());
            }

            // Listeners are replaced on every bind so a recycled holder never keeps the previous
            // row's promotion.
            featuredViewHolder.contentContainer.setOnClickListener(FeaturedClickListener.create(this, promotion));

            featuredViewHolder.leftCategory.setText(promotion.getCategory());
            featuredViewHolder.leftTitle.setText(promotion.getTitle());

            featuredViewHolder.description.setText(promotion.getDescription());

            Glide.with(context)
                    .load(promotion.getImageUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .thumbnail(DIMMED_ALPHA)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .centerCrop()
                    .into(featuredViewHolder.leftIcon);

            // Resets the install button to its released colors, since a recycled holder may still
            // show the pressed state.
            updateInstallButton(featuredViewHolder, false);
            featuredViewHolder.installIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.button_cross_promotion_install, null));
            // The touch handler only recolors the button and returns false, so the click listener
            // on the same container still fires.
            featuredViewHolder.contentContainer.setOnTouchListener(FeaturedTouchListener.create(this, featuredViewHolder));

        } else if (holder instanceof PromotionViewHolder) {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;

            // Assumes a non-featured entry holds at least one promotion; the first one fills the
            // left cell.
            final Promotion promotion = promotionEntry.getItems().get(0);
            promotionViewHolder.leftContainer.setOnClickListener(PromotionClickListener.create(this, promotion));
            Glide.with(context)
                    .load(promotion.getImageUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .thumbnail(DIMMED_ALPHA)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .fitCenter()
                    .into(promotionViewHolder.leftIcon);
            promotionViewHolder.leftTitle.setText(promotion.getTitle());
            promotionViewHolder.leftCategory.setText(promotion.getCategory());

            // With only one item the right cell is set to GONE, so a recycled holder's earlier
            // second promotion is not shown.
            if (promotionEntry.getItemCount() > 1) {
                final Promotion second = promotionEntry.getItems().get(1);
                promotionViewHolder.rightContainer.setVisibility(View.VISIBLE);
                promotionViewHolder.rightContainer.setOnClickListener(SecondPromotionClickListener.create(this, second));

                Glide.with(context)
                        .load(second.getImageUrl())
                        .placeholder(R.drawable.image_placeholder)
                        .thumbnail(DIMMED_ALPHA)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(promotionViewHolder.rightIcon);
                promotionViewHolder.rightTitle.setText(second.getTitle());
                promotionViewHolder.rightCategory.setText(second.getCategory());
            } else {
                promotionViewHolder.rightContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Click target for FeaturedClickListener; it opens the promotion's link through the callback
     * and ignores the view.
     */
    final void onFeaturedClick(Promotion promotion, View view) {
        callback.openLink(promotion.getLink());
    }

    /**
     * Colors the install button pressed on ACTION_DOWN and released on ACTION_UP or ACTION_CANCEL;
     * other actions, such as moves, leave it unchanged. Returning false leaves the event
     * unconsumed, so the container's click handling still runs.
     */
    final boolean onFeaturedTouch(FeaturedViewHolder featuredViewHolder, View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateInstallButton(featuredViewHolder, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateInstallButton(featuredViewHolder, false);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Click targets for the left and right cells of a promotion row; each opens the given
     * promotion's link the same way the featured click does.
     */
    final void onPromotionClick(Promotion promotion, View view) {
        callback.openLink(promotion.getLink());
    }

    final void openPromotion(Promotion promotion, View view) {
        callback.openLink(promotion.getLink());
    }

    /**
     * Applies one resolved color to both the icon tint and the label text; with a null theme,
     * theme attributes inside the color are not resolved.
     */
    private void updateInstallButton(FeaturedViewHolder featuredViewHolder, boolean pressed) {
        @ColorRes int colorRes = pressed ? installButtonPressedColor : installButtonColor;
        featuredViewHolder.installIcon.setColorFilter(ResourcesCompat.getColor(context.getResources(), colorRes, null));
        featuredViewHolder.installText.setTextColor(ResourcesCompat.getColor(context.getResources(), colorRes, null));
    }

    /**
     * Returns null for any position below 0 (no adapter position) or at or beyond the list size.
     * Callers treat null as featured or skip binding.
     */
    private PromotionEntry getPromotion(int position) {
        // Example: with 3 entries, positions 0 to 2 return entries, while 3 and -1 return null.
        if (position < 0 || promotions.size() <= position) {
            return null;
        }

        return promotions.get(position);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }
}
