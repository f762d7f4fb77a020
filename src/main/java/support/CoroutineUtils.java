/*
 * Exposes the coroutine suspended marker as a shared constant, set once in a static initializer.
 */
package support;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineUtils {
	public static final CoroutineSingletons suspended;

	static {
		int INSTANCE = CollageFragment.state;
		suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}
