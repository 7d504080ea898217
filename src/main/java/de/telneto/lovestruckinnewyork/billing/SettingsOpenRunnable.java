/*
 * Runnable that calls PurchaseManager.openSettings when run; onProductPurchased posts it to a
 * Handler with a 1200 ms delay.
 */
package de.telneto.lovestruckinnewyork.billing;

final class SettingsOpenRunnable implements Runnable {
    private final PurchaseManager purchaseManager;

    private SettingsOpenRunnable(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    public static Runnable create(PurchaseManager purchaseManager) {
        return new SettingsOpenRunnable(purchaseManager);
    }

    @Override
    public void run() {
        this.purchaseManager.openSettings();
    }
}
