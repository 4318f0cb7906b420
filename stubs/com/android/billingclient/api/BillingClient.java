/*
 * Stand-in for Google Play Billing's BillingClient (not served here), with the members the app calls.
 * It connects at once, answers product and SKU details for the ids asked from the catalogue file
 * stubs/billing-catalogue.json (read from the classpath), and has no purchases: a billing flow ends
 * as USER_CANCELED. Only a test's own call to addPurchaseForTest adds a purchase. Listeners are
 * called at once on the calling thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The catalogue's products by id, each a JSON object (id, type, name, price, price_micros, currency, period). */
    private static Map<String, JsonObject> catalogue;
    /** Each app's purchases (by application context), so that a test's purchases stay in its own app. */
    private static final Map<Context, List<Purchase>> purchases = new WeakHashMap<>();
    private static final Set<BillingClient> connected = Collections.newSetFromMap(new WeakHashMap<>());
    private static int purchaseCount;

    private final Context app;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.app = context.getApplicationContext();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build never asks for it; the Play Billing library's build throws
         * IllegalArgumentException when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }

    /**
     * The test hook, and the only way to a purchase: buys the catalogue product productId for the app
     * of context (PURCHASED, not yet acknowledged), tells the connected clients' listeners and keeps it
     * for later purchase queries.
     */
    public static Purchase addPurchaseForTest(Context context, String productId) {
        JsonObject product = catalogue().get(productId);
        if (product == null) {
            throw new IllegalArgumentException("not in billing-catalogue.json: " + productId);
        }
        List<BillingClient> clients;
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchase = new Purchase(productId, product.get("type").getAsString(), "test-purchase-" + (++purchaseCount), false);
            purchasesOf(context.getApplicationContext()).add(purchase);
            clients = new ArrayList<>(connected);
        }
        for (BillingClient client : clients) {
            if (client.app == context.getApplicationContext()) {
                client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            }
        }
        return purchase;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        synchronized (BillingClient.class) {
            ready = true;
            connected.add(this);
        }
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        synchronized (BillingClient.class) {
            ready = false;
            connected.remove(this);
        }
    }

    /**
     * Answers whether or not the client is connected; the library returns SERVICE_DISCONNECTED
     * when the client is not ready.
     */
    public BillingResult isFeatureSupported(String feature) {
        return FeatureType.PRODUCT_DETAILS.equals(feature) ? ok() : new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, "");
    }

    /** "Shows" the purchase screen, which the user leaves without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored, so the product asked for makes no difference to the
        // outcome.
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "The user left the purchase screen"), null);
        return ok();
    }

    /**
     * This query, the other queries and acknowledgePurchase answer OK whether or not
     * startConnection was called, whereas the library reports SERVICE_DISCONNECTED to a client
     * that is not connected.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.products) {
            JsonObject product = catalogue().get(asked.productId);
            if (product != null && product.get("type").getAsString().equals(asked.productType)) {
                found.add(new ProductDetails(product));
            }
        }
        listener.onProductDetailsResponse(ok(), found);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            JsonObject product = catalogue().get(sku);
            if (product != null && product.get("type").getAsString().equals(params.type)) {
                found.add(new SkuDetails(product));
            }
        }
        listener.onSkuDetailsResponse(ok(), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchasesOf(app)) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        listener.onQueryPurchasesResponse(ok(), found);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (BillingClient.class) {
            List<Purchase> owned = purchasesOf(app);
            for (int i = 0; i < owned.size(); i++) {
                Purchase purchase = owned.get(i);
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    owned.set(i, new Purchase(purchase.productId, purchase.productType, purchase.getPurchaseToken(), true));
                    code = BillingResponseCode.OK;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(new BillingResult(code, ""));
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static List<Purchase> purchasesOf(Context app) {
        List<Purchase> list = purchases.get(app);
        if (list == null) {
            list = new ArrayList<>();
            purchases.put(app, list);
        }
        return list;
    }

    private static synchronized Map<String, JsonObject> catalogue() {
        if (catalogue == null) {
            Map<String, JsonObject> products = new LinkedHashMap<>();
            try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalogue.json")) {
                for (JsonElement element : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    products.put(element.getAsJsonObject().get("id").getAsString(), element.getAsJsonObject());
                }
            } catch (Exception e) {
                throw new IllegalStateException("stubs/billing-catalogue.json is not readable", e);
            }
            catalogue = products;
        }
        return catalogue;
    }
}
