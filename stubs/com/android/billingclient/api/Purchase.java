/*
 * Stand-in for Google Play Billing's Purchase (the billing service can't be had here): one owned
 * product with its state, order id and token.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String productId;
    private final int state;
    private final String orderId;
    private final String token;
    boolean acknowledged;

    public Purchase(String productId, int state, String orderId, String token) {
        this.productId = productId;
        this.state = state;
        this.orderId = orderId;
        this.token = token;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return state;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return token;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
