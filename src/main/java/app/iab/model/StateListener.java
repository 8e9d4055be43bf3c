package app.iab.model;

/**
 * Told by the billing manager when it is ready and when the purchases changed.
 */
public interface StateListener {
    void onReady();

    void onChanged();
}
