// Stand-in for Play Billing's PendingPurchasesParams / client options renamed into this package.
package iabclient;

public final class IabClientOptions {
    public boolean pendingPurchasesEnabled;
    public boolean oneTimeProductsEnabled;
}
