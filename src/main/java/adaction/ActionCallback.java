package adaction;

/** Load and close events of an app-open ad; every method is optional. */
public interface ActionCallback {
    default void onAdLoaded() {}

    default void onAdFailedToLoad() {}

    default void onNextAction() {}
}
