// Stand-in for the Facebook Audience Network's NativeAd: no ad service here; loadAd delivers a
// plain placeholder ad ("Ad" texts, a grey icon) to the listener on the main thread. Only the test-only
// hook makes a load fail.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private static boolean failLoads;
    private final String placementId;
    private AdListener adListener;

    /** The ad's icon; the placeholder's is a plain grey square. */
    public static class Image {
        final int color = Color.GRAY;
    }

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.d("NativeAd", "placeholder ad for " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null && failLoads) {
                adListener.onError(this, new AdError());
            } else if (adListener != null) {
                adListener.onAdLoaded(this);
            }
        });
    }

    /** TEST ONLY: whether loads from now on report an error instead of the placeholder ad. */
    public static void testOnlyFailLoads(boolean fail) {
        failLoads = fail;
    }

    public String getAdTitle() {
        return "Ad";
    }

    public String getAdBody() {
        return "Ad";
    }

    public String getAdCallToAction() {
        return "Ad";
    }

    public String getAdSocialContext() {
        return "Ad";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(image.color));
    }

    /** A click on the view is reported to the listener as a click on this ad. */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked(this);
            }
        });
    }
}
