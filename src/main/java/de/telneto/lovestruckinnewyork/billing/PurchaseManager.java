/*
 * Wraps the in-app billing library's BillingProcessor for the full-version product: it starts the
 * processor, receives its callbacks, and turns owned or bought products into app state on
 * MainActivity and AppConfig. The ready flag, set only in onBillingInitialized, gates purchase,
 * loadPrices, handleActivityResult and release, so these do nothing until initialisation
 * succeeded. Prices stored in AppConfig by loadPrices are later read by onProductPurchased to log
 * the purchase value, and a completed purchase reopens the settings screen after a delay.
 */
package de.telneto.lovestruckinnewyork.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.crashlytics.android.Crashlytics;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.fragments.settings.SettingsFragment;
import de.telneto.lovestruckinnewyork.helpers.EventLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

/**
 * Handles purchasing of all IAP products
 */
public class PurchaseManager implements BillingProcessor.IBillingHandler {

    MainActivity activity;
    BillingProcessor billingProcessor;

    private final String publicKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    /**
     * Shared list of product ids whose listing details loadPrices requests; it holds only
     * full_version.
     */
    public static final ArrayList<String> productIds = new FullVersionList();
    /**
     * Stays false until onBillingInitialized finds both the billing service available and the
     * processor initialised.
     */
    boolean ready = false;


    public PurchaseManager(MainActivity activity){

        this.activity = activity;

        // The processor reports back to this object through the IBillingHandler methods below.
        billingProcessor = new BillingProcessor(this.activity, publicKey, this);

    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Before billing is ready the result is not passed to the processor and false is returned.
        if (ready) {
            return billingProcessor.handleActivityResult(requestCode, resultCode, data);
        } else {
            return false;
        }
    }

    public void purchase(String productId){

        if (!ready) return;

        // Guards against a processor already released, since release sets this field to null.
        if (billingProcessor != null) {
            if (billingProcessor.purchase(activity, productId)) {
                Crashlytics.log(Log.DEBUG, "PURCHASE ITEM: " + productId, "SUCCESS");
            } else {
                Crashlytics.log(Log.DEBUG, "PURCHASE ITEM: ", "FAILED");
                activity.showSnackbar(activity.getString(R.string.purchase_has_failed));
            }
        }

    }


    public void restorePurchases() {

        // Refreshes the owned purchases before reading the list, then applies each owned id;
        // unlike purchase, this path does not check ready.
        billingProcessor.loadOwnedPurchasesFromGoogle();

        final List<String> ownedProducts = billingProcessor.listOwnedProducts();

        for (String productId : ownedProducts){

            applyOwnedProduct(productId);

        }

    }

    private void applyOwnedProduct(String productId){

        if ((activity != null)){

            // Only full_version has an effect; any other id is ignored.
            if(productId.equals("full_version")){

                // Developer mode sets the enabled flag, otherwise the purchased flag, each only
                // while it is still false; story ads are hidden in both cases, even when the flag
                // was already set.
                if (AppConfig.developerMode && !AppConfig.fullVersionEnabled) {
                    activity.setFullVersionEnabled(true);
                }
                else if (!AppConfig.developerMode && !AppConfig.fullVersionPurchased) {
                    activity.setFullVersionPurchased(true);
                }

                activity.hideStoryAds();

            }
        }

    }


    public void loadPrices(){

        if (!ready) return;
        List<SkuDetails> purchaseListingDetails = billingProcessor.getPurchaseListingDetails(productIds);
        HashMap<String, String> prices = new HashMap<>();

        if (purchaseListingDetails != null) {

            for (SkuDetails sku : purchaseListingDetails) {

                prices.put(sku.productId, sku.priceText);
                // Each entry overwrites the currency code, so after the loop it holds the currency
                // of the last listing.
                AppConfig.currencyCode = sku.currency;
            }
        }

        // The map is replaced even when no details came back, which leaves an empty price map.
        AppConfig.prices = prices;
    }


    /**
     * Releases the billing processor if it is ready.
     */
    public void release(){

        if (billingProcessor != null && ready){
            billingProcessor.release();
            // Nulled so that purchase skips the released processor through its null check.
            billingProcessor = null;
        }
    }


    /* SIAB HANDLER API */

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        // The product is unlocked first; the price event below only logs and never affects
        // unlocking.
        applyOwnedProduct(productId);

        if (activity!=null && AppConfig.prices != null) {
            String productPrice = AppConfig.prices.get(productId);

            if (productPrice != null) {
                try {
                    // replace comma with dot and then
                    // remove all characters except the numbers and the dot.
                    String correctedPrice = productPrice.replaceAll(",", ".")
                            .replaceAll("[^0-9.]", "");
                    // For a price text of 1,99 € the replacements give 1.99; a grouped text such
                    // as 1,234.56 becomes 1.234.56, which BigDecimal rejects with
                    // NumberFormatException, caught below so only the event is skipped.
                    BigDecimal bigDecimalPrice = new BigDecimal(correctedPrice);
                    if(AppConfig.currencyCode!=null){
                        Currency currency = Currency.getInstance(AppConfig.currencyCode);
                        if (currency != null) {
                            Bundle eventDetails = new Bundle();
                            eventDetails.putString("CONTENT_ID", productId);

                            EventLogger.logPurchase(activity, bigDecimalPrice, currency, eventDetails);
                        }
                    }

                } catch (NumberFormatException e) {
                        Crashlytics.log(Log.ERROR, "In App Purchase Handler - On Product Purchased", e.toString());
                }
            }
        }

        // open the settings fragment after a short delay
        new Handler().postDelayed(SettingsOpenRunnable.create(this), 1200);
    }

    final void openSettings() {
        if (activity != null) {

            activity.reattachFragment(SettingsFragment.class.getName());
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Restored history is applied the same way as a manual restore, reloading owned products
        // first.
        restorePurchases();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Every error is logged together with the ready state; only code 101 also shows a message
        // to the user.
        Crashlytics.log(Log.ERROR, "Billing Error", "Error Code: " + errorCode + " Prozessor Ready: " + ready);
        if (errorCode == 101){
            activity.showSnackbar(activity.getString(R.string.iab_purchase_error));
        }
    }

    @Override
    public void onBillingInitialized() {
        // Both service availability and the processor's own initialised state must hold for ready
        // to become true.
        ready = BillingProcessor.isIabServiceAvailable(activity) && billingProcessor.isInitialized();
        if (ready){
            Crashlytics.log(Log.DEBUG, "Initialise - Startup", "SUCCESS");
        } else {
            Crashlytics.log(Log.ERROR, "Initialise - Startup", "FAILED");
            activity.showSnackbar(activity.getString(R.string.iab_setup_error));
        }
        // This is called even when not ready; loadPrices then returns at once without touching
        // the prices.
        loadPrices();
    }
}
