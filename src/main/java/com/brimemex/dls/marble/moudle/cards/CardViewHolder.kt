/*
 * RecyclerView holder base for cards that also carries analysis data: a module name and a
 * parameter map, which keyValues fills from alternating key and value strings. It also has a
 * visible flag, which CardItemDecoration reads to decide side spacing.
 */
package com.brimemex.dls.marble.moudle.cards

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.view.inflateView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

@StabilityInferred(parameters = 0)
open class CardViewHolder : RecyclerViewHolder, AnalysisModInfo {
    override var modName: String = "allCard_show"
    final override val modParams: MutableMap<String, Any> = HashMap()

    var keyValues = arrayOf<String>()
        set(keyValues) {
            field = keyValues
            // Even indexes are keys and odd indexes are values, so 5 strings give 2 pairs and the
            // fifth is dropped. Existing keys are overwritten, never cleared.
            val size = keyValues.size / 2
            for (index in 0 until size) {
                modParams[keyValues[index * 2]] = keyValues[index * 2 + 1]
            }
        }
    // Callers pass the pairs inline: setKeyValues("tabName", tabName, "position", "3").
    @JvmName("putKeyValues")
    fun setKeyValues(vararg keyValues: String) {
        // Assigning the property runs the setter above, which updates modParams. The JvmName keeps
        // this method's JVM signature from clashing with the property's own setter.
        this.keyValues = arrayOf(*keyValues)
    }
    var extraParams: MutableMap<String, String>? = null

    open var visible = true

    init {
        modParams["commentID"] = ""
    }

    constructor(view: View) : super(view, view.context)

    constructor(viewParent: ViewGroup, layoutId: Int) : this(
        viewParent.inflateView(
            layoutId
        ))
}
