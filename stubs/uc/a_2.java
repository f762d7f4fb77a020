// Stands in for minified Firebase common internals (CustomThreadFactory: priority c, thread policy d).
package uc;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
