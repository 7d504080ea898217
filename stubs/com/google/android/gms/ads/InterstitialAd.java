// Stand-in for the AdMob SDK's InterstitialAd: loadAd makes a placeholder ad ready; show() shows a
// short "Ad" notice and spends it, so isLoaded is false until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("InterstitialAd", "placeholder ad " + adUnitId + ", test devices " + request.testDevices);
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
        }
    }
}
