/*
 * Immutable pairing of log adapters with a tag strategy, assembled by a fluent Builder. The
 * Builder keeps at most one adapter per class simple name, in insertion order, and can attach an
 * on-screen log overlay driven by activity lifecycle callbacks and a shake detector.
 */
package logger

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.logging.format.AutoTagResolver
import app.logging.format.TagResolver
import app.logging2.LogAdapter
import com.tortatix.edu.logger.shake.LogOverlay
import com.tortatix.edu.logger.shake.ShakeDetector

class LoggerConfig private constructor(
    val adapters: Array<LogAdapter>,
    val tagStrategy: TagResolver
) {

    class Builder() {
        private var tagStrategy: TagResolver = AutoTagResolver()
        /**
         * Insertion order is kept, and it becomes the order in which dispatch calls the adapters.
         */
        private val adapters: MutableMap<String, LogAdapter> = LinkedHashMap()

        fun setTagStrategy(tagStrategy: TagResolver): Builder {
            this.tagStrategy = tagStrategy
            return this
        }

        fun enableOverlay(application: Application,order: LogOverlay.Order):Builder{
            val logOverlay = LogOverlay(order)
            // The overlay receives lifecycle callbacks for every activity of the application and
            // is also registered as the shake listener.
            application.registerActivityLifecycleCallbacks(logOverlay)
            registerShakeListener(application,logOverlay)
            return this
        }

        private fun registerShakeListener(application: Application,shakeListener: ShakeDetector.ShakeListener,shakeCountThreshold:Int = 2){
            val sensorManager = application.getSystemService(Context.SENSOR_SERVICE)as SensorManager
            val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // The threshold is passed through to ShakeDetector; enableOverlay always uses the
            // default.
            val shakeDetector = ShakeDetector(shakeCountThreshold)
            shakeDetector.setListener(shakeListener)
            sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }


        fun addAdapter(logAdapter: LogAdapter): Builder {
            val name = logAdapter::class.java.simpleName
            // A later adapter of the same class is ignored, so adding two ConsoleLogAdapter
            // instances keeps only the first.
            if (!adapters.containsKey(name)) {
                adapters[name] = logAdapter
            }
            return this
        }

        fun build(): LoggerConfig {
            // Copies the adapters into a new array, so later Builder changes leave a built config
            // untouched.
            return LoggerConfig(adapters.values.toTypedArray(), tagStrategy)
        }
    }
}
