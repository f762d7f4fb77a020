// Stands in for the minified lifecycle controller: an observer bound to the lifecycle it watches.
package androidx.lifecycle

abstract class v_2 : LifecycleObserver { abstract val a: Lifecycle }
