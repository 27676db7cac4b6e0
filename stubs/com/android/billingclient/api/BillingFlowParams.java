/*
 * Stand-in for the Google Play Billing library's BillingFlowParams: names the product that
 * BillingClient.launchBillingFlow is asked to sell.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Carries only the id and type of the product to sell. setProductDetailsParamsList keeps just the
 * first entry, and the offer token is ignored, whereas the library keeps the whole list with its
 * offer tokens.
 */
public class BillingFlowParams {
    final String productId;
    final String productType;

    private BillingFlowParams(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productId;
        private String productType;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            ProductDetails details = list.get(0).productDetails;
            productId = details.getProductId();
            productType = details.productType;
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            productId = skuDetails.getSku();
            productType = skuDetails.type;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId, productType);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
