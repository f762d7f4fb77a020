// Stands in for the minified androidx.core OnApplyWindowInsetsListener.
package r1

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface w_2 { fun e(view: View, insets: WindowInsetsCompat): WindowInsetsCompat }
