// Stands in for minified Retrofit internals (OkHttpCall, its callback, the executor call adapter).
package hm

import java.lang.reflect.Type
import java.util.concurrent.Executor

interface d_2

abstract class t0_2

interface g_2 {
    fun c(call: d_2, response: t0_2)
    fun m(call: d_2, e: Throwable)
}

interface f_2 {
    fun d(): Type
    fun g(call: c0_2): Any?
}

abstract class c0_2 : d_2 { abstract fun d(rawResponse: okhttp3.Response): t0_2 }

class p_2(@JvmField val a: Executor, @JvmField val delegate: d_2)

object c1_2 { @JvmStatic fun r(t: Throwable) {} }
