package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A scope that lives as long as the app process, for app-wide managers (objects) whose work must
 * not be cancelled with any screen. One failing child does not cancel the others.
 */
interface AppCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = AppScopeContext.context
}

private object AppScopeContext {
    val context: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
