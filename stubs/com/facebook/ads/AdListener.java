// Stand-in for the Facebook Audience Network's AdListener: told when an ad loads, fails or is clicked.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
