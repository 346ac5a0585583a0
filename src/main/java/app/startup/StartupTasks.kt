package app.startup

import com.brimemex.dls.marble.moudle.study.GlobalLearnTimeManager

/**
 * Process-wide parts that start with the home screen: the learning-time tracker, which keeps
 * running for the life of the process. A repeated call (the home screen made again) is harmless:
 * the tracker registers only once.
 */
object StartupTasks {
    fun initialize() {
        GlobalLearnTimeManager.register()
    }
}
