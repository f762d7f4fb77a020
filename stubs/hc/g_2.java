// Stands in for minified Play Core internals: the logger, the service connection, the request runnable.
package hc;

import android.os.Handler;

public class g_2 {
    public String a = "PlayCore";

    public void a(String format, Object... args) {}

    public static String c(String tag, String message) { return tag + ": " + message; }
}
