// Stands in for Crashlytics' report model (not served) under minified names:
// d2_2.e_2.d_2.a_2.c_2 = CrashlyticsReport.Session.Event.Application.ProcessDetails, j1_2 = its builder.
package cd

class d2_2 {
    class e_2 {
        class d_2 {
            class a_2 {
                class c_2(val processName: String?, private val pid: Int, val importance: Int, val defaultProcess: Boolean) {
                    fun b() = pid
                }
            }
        }
    }
}

/** Builder: a = name, b = pid, c = importance, d = default process, e = bits of the fields set. */
class j1_2 {
    @JvmField var a: String? = null
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = false
    @JvmField var e: Byte = 0

    fun a() = d2_2.e_2.d_2.a_2.c_2(a, b, c, d)
}
