package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Billing events for one screen. Every callback has an empty default so each screen overrides
 * only its own; BillingManager reports under both names where screens use two for one event.
 */
public class PurchaseListener {

    public void onPurchases(@NonNull List<Purchase> purchases) {
    }

    public void onNoPurchases() {
    }

    public void onBillingSetup(boolean success) {
    }

    public void onConnected(boolean success) {
    }

    public void onProductQueried(@NonNull BillingManager.ProductInfo productInfo, int responseCode, boolean isSubscribe) {
    }

    public void onProductInfo(@NonNull BillingManager.ProductInfo productInfo, int responseCode, boolean isSubscribe) {
    }

    public void onPricesLoaded(boolean subChanged) {
    }

    /**
     * A purchase completed; true acknowledges it to the store.
     */
    public boolean onPurchased(@NonNull Purchase purchase, boolean success) {
        return success && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
    }

    /**
     * What a purchase or viewer screen tells its caller; each implementer overrides its own.
     */
    public interface BillingCallback {
        default void onPurchaseDone() {
        }

        /** The prices were loaded. */
        default void onPricesLoaded() {
        }

        default void onPlayerEnded() {
        }

        default void onItemSelected(int position) {
        }
    }
}
