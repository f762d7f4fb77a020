package o

/** AppCompatTextView under its minified name. */
typealias r0_2 = androidx.appcompat.widget.AppCompatTextView
