package billing;

import app.iab.model.StateListener;

/**
 * A billing listener told in product terms: loaded and changed are the manager's ready and
 * changed.
 */
public interface IabStateListener extends StateListener {
    void onProductsLoaded();

    void onProductsChanged();

    @Override
    default void onReady() {
        onProductsLoaded();
    }

    @Override
    default void onChanged() {
        onProductsChanged();
    }
}
