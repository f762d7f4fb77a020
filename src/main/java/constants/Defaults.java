package constants;

import app.gallery2.HomeItemCallback;

/***
 * Holds a shared default instance.
 */
public interface Defaults {
	/**
	 * Interface fields are implicitly static and final, created once on initialization.
	 */
	public static final HomeItemCallback DEFAULT_INSTANCE = new HomeItemCallback();
}
