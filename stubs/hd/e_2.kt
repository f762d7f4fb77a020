// Stands in for the minified Crashlytics settings controller.
package hd

import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

abstract class e_2 {
    abstract val a: Context
    abstract val b: Ids
    abstract val c: Parser
    abstract val e: CacheFile
    abstract val h: AtomicReference<Any?>
    abstract val i: AtomicReference<Any?>

    abstract class Ids { abstract val f: String? }
    abstract class Parser { abstract fun q(json: JSONObject): Settings }
    abstract class Settings { abstract val c: Long }
    abstract class CacheFile { abstract val a: File }
}
