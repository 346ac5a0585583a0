/*
 * Base holder that keeps a view and a mutable level, which subclasses override; reset does nothing
 * here.
 */
package app.priravan

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class ViewHolderBase(v: View) {

    open var level = 0
    val view: View = v

    open fun reset() {

    }
}
