/*
 * Declares a Koin module that supplies one shared KoinFragmentFactory as the FragmentFactory, plus
 * an extension that loads this module into a KoinApplication.
 */
package app.di.fragment

import androidx.fragment.app.FragmentFactory
import org.koin.dsl.module
import koin.fragment.KoinFragmentFactory
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinExperimentalAPI as b_2

@JvmField
val appModule = module {
    single<FragmentFactory> { KoinFragmentFactory() }
}

@b_2
fun KoinApplication.loadModule() {
    koin.loadModules(listOf(appModule))
}
