// Stands in for a minified background-state listener of the Firebase runtime (not served).
package com.facebook.appevents

class b_2(val kind: Int)
