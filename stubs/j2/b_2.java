// Stands in for minified emoji2 views internals (the text watcher and the shared editable factory).
package j2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class b_2 extends Editable.Factory {
    public static final Object a = new Object();
    public static volatile b_2 b;
    public static Class<?> c;
}
