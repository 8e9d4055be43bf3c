package r5;

import java.util.List;

/**
 * Gets the answer of a billing query: the response code and what came back.
 */
public interface ResultListener {
    void onPurchasesUpdated(int responseCode, List results);
}
