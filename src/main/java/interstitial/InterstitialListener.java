package interstitial;

/** The interstitial listener under the name the splash listeners use. */
public interface InterstitialListener extends callbacks.InterstitialListener {
}
