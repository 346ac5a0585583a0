/*
 * Adds two Fragment helpers. One replaces a container's content by passing a fragment class rather
 * than an instance. The other installs a fragment factory on the activity's fragment manager.
 */
package koin.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import androidx.annotation.IdRes
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinExperimentalAPI as b_2
import org.koin.core.scope.Scope

@b_2
inline fun <reified F : Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    args: Bundle? = null,
    tag: String? = null
): FragmentTransaction = replace(containerViewId, F::class.java, args, tag)

@b_2
fun FragmentActivity.setKoinFragmentFactory(scope: Scope? = null) {
    // With a scope, a new KoinFragmentFactory resolves fragments from that scope; with null, the
    // factory definition is fetched from the global Koin container.
    supportFragmentManager.fragmentFactory =
        scope?.let { KoinFragmentFactory(it) } ?: getKoin().get<FragmentFactory>()
}
