package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import de.telneto.lovestruckinnewyork.application.AppConfig;

/**
 * Ties one NativeAd to the holder and list position captured when the load was started.
 */
class AdLoadListener implements AdListener {
    final StoryAdapter adapter;
    final int position;
    final NativeAd nativeAd;
    final AdViewHolder holder;

    AdLoadListener(StoryAdapter adapter, int position, NativeAd nativeAd, AdViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.nativeAd = nativeAd;
        this.holder = holder;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // on error: remove this ad from the list
        if (adapter.elements.size() > position) {
            adapter.elements.remove(position);
            // On first start the whole list is redrawn; otherwise only the removed row is animated
            // out.
            if (!AppConfig.firstStart) {
                adapter.notifyItemRemoved(position);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad are ignored.
        if (ad == nativeAd) {
            // Render the Native Ad onto the custom view
            holder.container.setVisibility(View.VISIBLE);

            holder.title.setText(nativeAd.getAdTitle());
            holder.body.setText(nativeAd.getAdBody());
            holder.callToAction.setText(nativeAd.getAdCallToAction());
            holder.socialContext.setText(nativeAd.getAdSocialContext());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), holder.icon);
            holder.media.setNativeAd(nativeAd);

            // Runs after all text, icon and media are bound to the holder.
            nativeAd.registerViewForInteraction(holder.container);

            // let listener know that the item was updated
            adapter.listener.smoothScrollToLatest();
        }
    }

    /**
     * Clicks need no handling here.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }
}
