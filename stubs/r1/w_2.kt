// Stands in for the minified androidx.core OnApplyWindowInsetsListener; n1_2 is WindowInsetsCompat.
package r1

import android.view.View

typealias n1_2 = androidx.core.view.WindowInsetsCompat

interface w_2 { fun e(view: View, insets: n1_2): n1_2 }
