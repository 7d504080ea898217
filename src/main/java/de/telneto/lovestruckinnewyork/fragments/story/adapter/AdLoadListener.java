package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Ties one NativeAd to the holder and the list row it was started for.
 */
class AdLoadListener implements AdListener {
    final StoryAdapter adapter;
    final NativeAd nativeAd;
    final AdViewHolder holder;
    final StoryElement row;

    AdLoadListener(StoryAdapter adapter, int position, NativeAd nativeAd, AdViewHolder holder) {
        this.adapter = adapter;
        this.nativeAd = nativeAd;
        this.holder = holder;
        this.row = adapter.elements.get(position);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // on error: remove this ad from the list, at the index its row has now, for rows removed
        // above it since the load started have moved it up
        int position = -1;
        for (int i = 0; i < adapter.elements.size(); i++) {
            if (adapter.elements.get(i) == row) {
                position = i;
            }
        }
        if (position != -1) {
            adapter.elements.remove(position);
            // In developer mode the whole list is redrawn; otherwise only the removed row is
            // animated out.
            if (!AppConfig.developerMode) {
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
