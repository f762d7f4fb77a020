// Stands in for the privacy-sandbox ads measurement wrapper under minified names (ads-adservices, not served).
package a3

import android.adservices.measurement.MeasurementManager
import android.view.InputEvent
import java.util.concurrent.Executor

class i_2(val b: MeasurementManager)

class j_2(val b: InputEvent?)

class g_2(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
