package di

import android.content.Context
import app.api2.MarbleApi
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.module

/**
 * What the view models and managers inject: the app's API, called through coroutine flows.
 */
@JvmField
val serviceModule = module {
    single { SuspendServiceFlow(RetrofitManager.create(MarbleApi::class.java)) }
}

/**
 * Koin setup and initialization
 */
object KoinSetup {
    /**
     * Create Koin application instance with the default logger level
     *
     * @param context Android context
     * @return KoinApplication instance
     */
    @JvmStatic
    fun createKoin(context: Context): KoinApplication {
        // Uses the INFO logger level.
        return createKoinWithLevel(context)
    }

    /**
     * Create Koin application with Android logger level
     *
     * @param context Android context
     * @param androidLoggerLevel Logger level
     * @return KoinApplication instance
     */
    @JvmStatic
    fun createKoinWithLevel(
        context: Context,
        androidLoggerLevel: Level = Level.INFO
    ): KoinApplication {
        // Only builds the application with the Android context and logger; no modules are loaded
        // and it is not started here.
        return KoinApplication.init()
            .androidContext(context)
            .androidLogger(androidLoggerLevel)
    }
}
