/*
 * Stand-in for Google Play Billing's client (the billing service can't be had here). It answers
 * unpaid: it owns no purchases and every purchase flow ends cancelled. Its catalogue and owned
 * purchases are empty until a test's own call (addProduct, grant, completeNextFlow) fills them.
 * Answers come on the main looper, as the service's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    public interface StateListener {
        void onSetupFinished(int responseCode);
    }

    public interface PurchasesListener {
        void onPurchases(int responseCode, List<Purchase> purchases);
    }

    public interface ProductsListener {
        void onProducts(int responseCode, List<ProductDetails> products);
    }

    public interface ConsumeListener {
        void onConsumed(int responseCode, String purchaseToken);
    }

    private static final Map<String, ProductDetails> catalogue = new LinkedHashMap<>();
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final Map<String, String> ownedTypes = new LinkedHashMap<>();
    private static Purchase nextFlow;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesListener updates;

    public BillingClient(PurchasesListener updates) {
        this.updates = updates;
    }

    /** Test-facing: the store offers this product. */
    public static void addProduct(ProductDetails product) {
        catalogue.put(product.getProductId(), product);
    }

    /** Test-facing: the user owns this purchase of a product of the given type. */
    public static void grant(Purchase purchase, String productType) {
        owned.put(purchase.getPurchaseToken(), purchase);
        ownedTypes.put(purchase.getPurchaseToken(), productType);
    }

    /** Test-facing: the next purchase flow ends with this purchase instead of being cancelled. */
    public static void completeNextFlow(Purchase purchase) {
        nextFlow = purchase;
    }

    /** Test-facing: forget the catalogue, the purchases and a pending flow result. */
    public static void reset() {
        catalogue.clear();
        owned.clear();
        ownedTypes.clear();
        nextFlow = null;
    }

    public void startConnection(StateListener listener) {
        main.post(() -> listener.onSetupFinished(OK));
    }

    public void queryPurchases(String productType, PurchasesListener listener) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (productType.equals(ownedTypes.get(purchase.getPurchaseToken()))) {
                result.add(purchase);
            }
        }
        main.post(() -> listener.onPurchases(OK, result));
    }

    public void queryProducts(List<String> productIds, ProductsListener listener) {
        List<ProductDetails> result = new ArrayList<>();
        for (String id : productIds) {
            if (catalogue.containsKey(id)) {
                result.add(catalogue.get(id));
            }
        }
        main.post(() -> listener.onProducts(OK, result));
    }

    public void launchBillingFlow(Activity activity, String productId, String productType) {
        Purchase purchase = nextFlow;
        nextFlow = null;
        if (purchase == null || !purchase.getProducts().contains(productId)) {
            main.post(() -> updates.onPurchases(USER_CANCELED, null));
            return;
        }
        grant(purchase, productType);
        List<Purchase> result = new ArrayList<>();
        result.add(purchase);
        main.post(() -> updates.onPurchases(OK, result));
    }

    public void acknowledge(String purchaseToken) {
        Purchase purchase = owned.get(purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
    }

    public void consume(String purchaseToken, ConsumeListener listener) {
        ownedTypes.remove(purchaseToken);
        int code = owned.remove(purchaseToken) != null ? OK : ITEM_NOT_OWNED;
        main.post(() -> listener.onConsumed(code, purchaseToken));
    }

    public void endConnection() {
        main.removeCallbacksAndMessages(null);
    }
}
