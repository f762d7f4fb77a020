// Stands in for a minified androidx.core font request result (typeface, result code).
package n1

import android.graphics.Typeface

class f_2(@JvmField val a: Typeface?, @JvmField val b: Int)
