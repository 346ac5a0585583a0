/*
 * Builds fragments by class name, asking the given scope or, without one, the global Koin
 * container, and falls back to default construction when nothing is defined.
 */
package koin.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class KoinFragmentFactory(
    private val scope: Scope? = null
) : FragmentFactory(), KoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val clazz = Class.forName(className).kotlin
        val instance = if (scope != null) {
            scope.getOrNull<Fragment>(clazz)
        } else {
            getKoin().getOrNull<Fragment>(clazz)
        }
        // A null lookup result means no definition exists, so the framework's reflective
        // no-argument construction is used.
        return instance ?: super.instantiate(classLoader, className)
    }
}
