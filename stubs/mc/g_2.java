// Stands in for an unnamed third-party SDK's start-up call (an obfuscated class the app calls in
// Application.onCreate); the SDK is not available, so it does nothing.
package mc;

import android.content.Context;

public final class g_2 {
    public static void f(Context context) {}
}
