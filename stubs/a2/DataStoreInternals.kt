// Stands in for DataStore's single-process store internals under their minified names (SingleProcessDataStore
// and its State classes are internal in datastore-core): only what SuspendTaskLambda case 0 (the data flow) touches.
package a2

import kotlinx.coroutines.CoroutineScope

abstract class m_2 {
    abstract val c: CoroutineScope
    abstract val h: Updates

    class Updates(val a: Any?)
}

/** Store states: data (e_2), not yet read (k2_2), read failure (v1_2), final (e1_2). */
sealed class h2_2
class e_2(val b: Any?) : h2_2()
class k2_2 : h2_2()
class v1_2(val b: Throwable) : h2_2()
class e1_2 : h2_2()

class s_2(val store: Any?, val unused: Any?, val kind: Int)
class t_2(val arity: Int, val unused: Any?, val kind: Int)
class v_2(val store: Any?, val unused: Any?)
class y_2(val flow: Any?)
