package androidx.fragment.app

/** FragmentActivity under its minified name. */
typealias k0_2 = FragmentActivity
