/*
 * Stand-in for the Google Play Billing library's ProductDetails: a catalogue product with one
 * subscription offer of one pricing phase carrying the formatted price.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Every product, in-app or subscription, gets exactly one offer with one pricing phase. Its token
 * is "offer-" plus the id. The library instead gives in-app products no subscription offers, so a
 * null list.
 */
public class ProductDetails {
    private final String productId;
    final String productType;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.offers = Collections.singletonList(
                new SubscriptionOfferDetails("offer-" + productId, formattedPrice));
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + productType + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(formattedPrice);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(String formattedPrice) {
            list = Collections.singletonList(new PricingPhase(formattedPrice));
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
