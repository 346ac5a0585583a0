package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A scope that lives as long as the app: its work is never cancelled with a screen. */
typealias AppScope = CoroutineScope

object AppScopeDefaults {
    private val appJob = SupervisorJob()

    /** The app-wide context: one supervisor job on the main thread, named after [scope]. */
    fun coroutineContext(scope: Any): CoroutineContext =
        appJob + Dispatchers.Main + CoroutineName(scope.javaClass.simpleName)
}
