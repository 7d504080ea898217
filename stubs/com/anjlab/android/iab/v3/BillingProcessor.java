// Stand-in for the in-app billing library's BillingProcessor: there is no store here, so it answers
// unpaid. It initialises (the handler hears of it on the main thread), owns nothing, a purchase
// never starts, and there are no price listings. Only the test-only hooks at the bottom make a
// purchase, a restore, a listing, an error or a missing service happen; main code never calls them.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private static BillingProcessor lastCreated;
    private static List<SkuDetails> listing;
    private static boolean serviceAvailable = true;

    private final IBillingHandler handler;
    private final List<String> ownedProducts = new ArrayList<>();
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        lastCreated = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            handler.onBillingInitialized();
        });
    }

    public static boolean isIabServiceAvailable(Context context) {
        return serviceAvailable;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** No store to buy from: the purchase flow does not start. */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }

    /** No purchase flow was started, so no result is this processor's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** No store to load from. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return false;
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>(ownedProducts);
    }

    /** The listings of the given products, or null when there are none. */
    public List<SkuDetails> getPurchaseListingDetails(ArrayList<String> productIds) {
        if (listing == null) {
            return null;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (SkuDetails sku : listing) {
            if (productIds.contains(sku.productId)) {
                details.add(sku);
            }
        }
        return details;
    }

    public void release() {
        initialized = false;
    }

    /** TEST ONLY: the last created processor owns the product and tells its handler of the purchase. */
    public static void testOnlyCompletePurchase(String productId) {
        lastCreated.ownedProducts.add(productId);
        lastCreated.handler.onProductPurchased(productId, new TransactionDetails(productId));
    }

    /** TEST ONLY: the last created processor owns the product, and its handler hears that purchases were restored. */
    public static void testOnlyRestorePurchase(String productId) {
        lastCreated.ownedProducts.add(productId);
        lastCreated.handler.onPurchaseHistoryRestored();
    }

    /** TEST ONLY: the last created processor's handler hears of a billing error with this code. */
    public static void testOnlyReportBillingError(int errorCode) {
        lastCreated.handler.onBillingError(errorCode, null);
    }

    /** TEST ONLY: whether the billing service counts as available from now on (it is by default). */
    public static void testOnlySetServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** TEST ONLY: price listings every processor answers from now on; null removes them again. */
    public static void testOnlySetPurchaseListing(List<SkuDetails> skuDetails) {
        listing = skuDetails;
    }
}
