package com.brimemex.dls.marble.common.base

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo

/**
 * Exposes modName and modParams through AnalysisModInfo; params is optional and defaults to null.
 */
@StabilityInferred(parameters = 0)
open class ModuleItemHolder(
    view: View?,
    context: Context?,
    override val modName: String,
    override val modParams: Map<String, Any>,
    var params: Array<String>? = null
) : RecyclerViewHolder(view, context), AnalysisModInfo
