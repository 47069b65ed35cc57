// Stand-in for the in-app billing helper's purchase: no billing service here; only a purchase
// recorded through IabHelper.recordPurchase ever appears.
package tfe.mobilesoft.alphabet.tamil.util.billing;

public final class Purchase {

    private final String sku;
    private final String developerPayload;

    Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase(sku=" + sku + ", developerPayload=" + developerPayload + ")";
    }
}
