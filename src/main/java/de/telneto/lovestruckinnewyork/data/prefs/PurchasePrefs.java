/*
 * Persists a single full-version purchased flag in shared preferences, which reads as false until
 * it is set. The key does not depend on language or developer mode.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

public class PurchasePrefs implements PurchaseStore {

    private final String purchasedKey = "key_purchased_full_version";

    private Context context;

    public PurchasePrefs(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPurchased() {
        return new PreferencesProvider(context).getBoolean(purchasedKey, false);
    }

    @Override
    public void setPurchased(boolean purchased) {
        new PreferencesProvider(context).getEditor().putBoolean(purchasedKey, purchased).apply();
    }
}
