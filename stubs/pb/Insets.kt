// Stands in for minified Material insets helpers (a relative padding and its listener).
package pb

import android.view.View
import androidx.core.view.WindowInsetsCompat

class x_2() { constructor(other: x_2) : this() }

interface w_2 { fun a(view: View, insets: WindowInsetsCompat, padding: x_2): WindowInsetsCompat }
