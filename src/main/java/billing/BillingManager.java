/*
 * Wraps one lazily made BillingClient for the whole app. Screens register one listener per
 * activity; connecting reports setup success to it and, on success, queries every known product,
 * storing each price in RemoteConfigHelper and ControllerModel. Purchases are started by product
 * id, and finished ones reach every registered listener through onPurchasesUpdated, with an
 * acknowledgement when a listener accepts. While disabled, queries, connects and purchase launches
 * make no store call.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.solrenia.seach.model.ControllerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.RemoteConfigHelper;

/**
 * The app's one way to the store: connects, queries owned purchases and product prices, buys
 * and consumes, and reports to the listener each screen registers.
 */
public class BillingManager {
    private static final String TAG = "BillingManager";
    /**
     * Membership here decides both the store type used to buy a product and
     * ProductInfo.isSubscribe; any id not listed is bought as in-app.
     */
    public static final List<String> SUBS_PRODUCTS = Arrays.asList("restore_data_free", "restore_data_annual", "3_free_weekly_pay");
    public static final List<String> IN_APP_PRODUCTS = Arrays.asList("restore_data_price");

    public static final BillingManager instance = new BillingManager();
    private static boolean enabled = true;
    private static boolean debug;

    /**
     * Keyed by activity, so each activity has at most one listener and a new one replaces the old;
     * iteration follows registration order.
     */
    private final Map<Object, PurchaseListener> listeners = new LinkedHashMap<>();
    private BillingClient client;

    public interface PurchasesCallback {
        void onResult(List<Purchase> purchases);
    }

    /**
     * A product as the store offers it.
     */
    public static class ProductInfo {
        public final String productId;
        public final String price;
        /**
         * The price in millionths of the currency unit, beside the store's formatted text.
         */
        public final long priceMicros;
        public final String currency;
        public final boolean isSubscribe;

        ProductInfo(ProductDetails details) {
            productId = details.getProductId();
            price = details.getFormattedPrice();
            priceMicros = details.getPriceAmountMicros();
            currency = details.getPriceCurrencyCode();
            isSubscribe = SUBS_PRODUCTS.contains(productId);
        }
    }

    public static BillingManager getInstance() {
        return instance;
    }

    /** With billing disabled no store call is made. */
    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** Logs each store answer. */
    public static void setDebug(boolean value) {
        debug = value;
    }

    private BillingClient client() {
        if (client == null) {
            // The client is made on first use and feeds every purchase update to
            // onPurchasesUpdated.
            client = new BillingClient(this::onPurchasesUpdated);
        }
        return client;
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    public void querySubsPurchases(Activity activity, PurchaseListener listener) {
        queryPurchases(BillingClient.SUBS, purchases -> {
            // An empty owned list calls onNoPurchases instead of calling onPurchases with nothing
            // in it.
            if (purchases.isEmpty()) {
                listener.onNoPurchases();
            } else {
                listener.onPurchases(purchases);
            }
        });
    }

    public void queryInAppPurchases(Activity activity, PurchasesCallback callback) {
        queryPurchases(BillingClient.INAPP, callback);
    }

    private void queryPurchases(String type, PurchasesCallback callback) {
        if (!enabled) {
            // The callback is never called while billing is disabled.
            return;
        }
        // A connection is started for every query, and the query runs whatever code the connection
        // returns.
        client().startConnection(code -> client().queryPurchases(type, (result, purchases) -> {
            log("owned " + type + ": " + purchases.size());
            callback.onResult(purchases);
        }));
    }

    public void consumePurchase(Context context, String purchaseToken) {
        client().consume(purchaseToken, (code, token) -> log("consume " + token + ": " + code));
    }

    public void addListener(Activity activity, PurchaseListener listener) {
        // Registered before the enabled check, so a listener is kept even when billing is
        // disabled.
        listeners.put(activity, listener);
        if (!enabled) {
            return;
        }
        client().startConnection(code -> {
            boolean success = code == BillingClient.OK;
            // Both setup hooks get the same flag, in this order.
            listener.onBillingSetup(success);
            listener.onConnected(success);
            if (success) {
                queryProducts(listener);
            }
        });
    }

    public void connect(Activity activity, PurchaseListener listener) {
        addListener(activity, listener);
    }

    public void removeListener(Activity activity) {
        listeners.remove(activity);
    }

    public void release(Activity activity) {
        removeListener(activity);
    }

    /** Prices are kept under each product id, where the screens read the shown price. */
    private void queryProducts(PurchaseListener listener) {
        List<String> ids = new ArrayList<>(SUBS_PRODUCTS);
        ids.addAll(IN_APP_PRODUCTS);
        client().queryProducts(ids, (code, products) -> {
            boolean subChanged = false;
            for (ProductDetails details : products) {
                ProductInfo info = new ProductInfo(details);
                // The price is compared before the new one is stored: if a subscription was kept
                // as $4.99 and the store now says $5.99, subChanged turns true. With nothing
                // stored yet, any non-empty price counts as changed.
                subChanged |= info.isSubscribe && !info.price.equals(RemoteConfigHelper.getString(info.productId, ""));
                RemoteConfigHelper.putString(info.productId, info.price);
                ControllerModel.setProductPrice(info.productId, info.currency, info.priceMicros);
                listener.onProductQueried(info, code, info.isSubscribe);
                listener.onProductInfo(info, code, info.isSubscribe);
            }
            // Called once after all products, with false when the list is empty.
            listener.onPricesLoaded(subChanged);
        });
    }

    public void purchase(Activity activity, String productId) {
        if (!enabled) {
            return;
        }
        // restore_data_annual is bought as SUBS and restore_data_price as INAPP.
        String type = SUBS_PRODUCTS.contains(productId) ? BillingClient.SUBS : BillingClient.INAPP;
        client().launchBillingFlow(activity, productId, type);
    }

    public void launchPurchase(Activity activity, String productId) {
        purchase(activity, productId);
    }

    private void onPurchasesUpdated(int code, List<Purchase> purchases) {
        log("purchase flow: " + code);
        // Any non-OK code or a null list reaches no listener.
        if (code != BillingClient.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // A pending purchase is not paid yet; the store reports it again once it is.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Iterates a copy, so a listener may remove itself while being called; the purchase is
            // acknowledged once for each listener that returns true.
            for (PurchaseListener listener : new ArrayList<>(listeners.values())) {
                if (listener.onPurchased(purchase, true)) {
                    client().acknowledge(purchase.getPurchaseToken());
                }
            }
        }
    }
}
