// Stand-in for the in-app billing library's SkuDetails: a product's price listing.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String priceText;
    public final String currency;

    public SkuDetails(String productId, String priceText, String currency) {
        this.productId = productId;
        this.priceText = priceText;
        this.currency = currency;
    }
}
