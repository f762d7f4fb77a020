// Stands in for minified Play in-app review internals (review service, its request, review info, result
// receiver, errors). No store service exists here: the connection is always null, so a review request fails.
package gc;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.ResultReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2 {
    public static final hc.g_2 c = new hc.g_2();
    public final hc.a_2 a = null;
    public final String b;

    public h_2(Context context) { b = context.getPackageName(); }
}
