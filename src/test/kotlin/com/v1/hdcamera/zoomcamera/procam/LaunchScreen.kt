package com.v1.hdcamera.zoomcamera.procam

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The program's start: the real MyApplication (from the manifest) and the launcher activity run in
 * Robolectric, the host. The flow is left to run; each screen reached is printed (its activity and
 * the texts it shows) and saved as target/screens/N-Activity.png.
 * Run: mvn -q test -Dtest=LaunchScreen
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchScreen {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The remote table API stand-in on a free loopback port; the remote config the app reads points at it.
        tableapi.TableApiServer.start()
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf<String, Any>("version_update_data" to tableapi.TableApiServer.remoteConfigJson()))
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        var cls = Class.forName(intent.component!!.className) as Class<Activity>
        var activity: Activity = Robolectric.buildActivity(cls, intent).setup().get()
        val dir = File("target/screens").apply { mkdirs() }
        val steps = System.getProperty("start.screens", "8").toInt()
        for (n in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            show(n, activity, dir)
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            cls = Class.forName(next.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }

    private fun show(n: Int, activity: Activity, dir: File) {
        val root = activity.window.decorView
        println("Screen $n: ${activity.javaClass.name}")
        texts(root).forEach { println("  \"$it\"") }
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(dir, "$n-${activity.javaClass.simpleName}.png")
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  -> ${out.path}")
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** Plain `java -cp ... LaunchScreen` entry point (runs this class through JUnit). */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(LaunchScreen::class.java)
            result.failures.forEach { println(it.trace) }
            // Robolectric leaves non-daemon threads behind.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
