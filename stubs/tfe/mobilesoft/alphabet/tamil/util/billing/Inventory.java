// Stand-in for the in-app billing helper's inventory: no billing service here; it owns only the
// purchases recorded through IabHelper.recordPurchase.
package tfe.mobilesoft.alphabet.tamil.util.billing;

import java.util.Map;

public final class Inventory {

    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    /**
     * Returns null when the sku is not owned.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
