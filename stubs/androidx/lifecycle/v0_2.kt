// Stands in for lifecycle-runtime's repeatOnLifecycle inner block (minified name, internal).
package androidx.lifecycle

class v0_2(val lifecycle: Lifecycle, val scope: Any?, val block: Any?, val unused: Any?)
