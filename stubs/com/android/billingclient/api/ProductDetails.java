/*
 * Stand-in for Google Play Billing's ProductDetails: a product of the store's catalogue with its
 * type and price.
 */
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;
    private final String productType;
    private final String formattedPrice;
    private final long priceMicros;
    private final String currencyCode;

    public ProductDetails(String productId, String productType, String formattedPrice, long priceMicros, String currencyCode) {
        this.productId = productId;
        this.productType = productType;
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Prices sit on the product here; in Play Billing they belong to its offer details.
     */
    public String getFormattedPrice() {
        return formattedPrice;
    }

    public long getPriceAmountMicros() {
        return priceMicros;
    }

    public String getPriceCurrencyCode() {
        return currencyCode;
    }
}
