/*
 * Part of the Play Billing stand-in (see BillingClient.java): a product of the catalogue, with its
 * price as a one-time offer (in-app) or as the single pricing phase of one subscription offer.
 */
package com.android.billingclient.api;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final JsonObject product;

    ProductDetails(JsonObject product) {
        this.product = product;
    }

    public String getProductId() {
        return product.get("id").getAsString();
    }

    public String getProductType() {
        return product.get("type").getAsString();
    }

    public String getName() {
        return product.get("name").getAsString();
    }

    /**
     * Here the title is the name, while in Play Billing the title is its own field, distinct from
     * the name.
     */
    public String getTitle() {
        return getName();
    }

    /** The price of an in-app product; null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return BillingClient.ProductType.INAPP.equals(getProductType()) ? new OneTimePurchaseOfferDetails(product) : null;
    }

    /** A subscription's one offer; null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        // Always one offer with one pricing phase here, whereas Play Billing can list several
        // offers, each with several phases.
        return BillingClient.ProductType.SUBS.equals(getProductType())
                ? Collections.singletonList(new SubscriptionOfferDetails(product)) : null;
    }

    @Override
    public String toString() {
        return "ProductDetails" + product;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JsonObject product;

        OneTimePurchaseOfferDetails(JsonObject product) {
            this.product = product;
        }

        public String getFormattedPrice() {
            return product.get("price").getAsString();
        }

        public long getPriceAmountMicros() {
            return product.get("price_micros").getAsLong();
        }

        public String getPriceCurrencyCode() {
            return product.get("currency").getAsString();
        }
    }

    public static final class SubscriptionOfferDetails {
        private final JsonObject product;

        SubscriptionOfferDetails(JsonObject product) {
            this.product = product;
        }

        /**
         * Built from the product id here, while Play Billing returns a token it issues itself.
         */
        public String getOfferToken() {
            return "offer-" + product.get("id").getAsString();
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases(Collections.singletonList(new PricingPhase(product)));
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final JsonObject product;

        PricingPhase(JsonObject product) {
            this.product = product;
        }

        public String getFormattedPrice() {
            return product.get("price").getAsString();
        }

        public long getPriceAmountMicros() {
            return product.get("price_micros").getAsLong();
        }

        public String getPriceCurrencyCode() {
            return product.get("currency").getAsString();
        }

        public String getBillingPeriod() {
            return product.get("period").getAsString();
        }
    }
}
