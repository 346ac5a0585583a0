package com.brimemex.dls.marble.common.base

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

/**
 * Exposes modName and modParams through AnalysisModInfo; params is optional and defaults to null.
 * The name can be changed and the params filled in after the holder is made (on bind).
 */
@StabilityInferred(parameters = 0)
open class ModuleItemHolder(
    view: View?,
    context: Context?,
    private var name: String,
    private val paramMap: MutableMap<String, Any>,
    var params: Array<String>? = null
) : RecyclerViewHolder(view, context), AnalysisModInfo {

    override val modName: String get() = name

    fun setModName(modName: String) {
        name = modName
    }

    override val modParams: MutableMap<String, Any> get() = paramMap
}
