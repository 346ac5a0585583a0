/*
 * Binds one module card that spans every column of a staggered grid. It fills the card holder's
 * analytics parameters from the module's data.
 */
package com.brimemex.dls.marble.moudle.study.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleBase
import com.brimemex.dls.marble.moudle.study.model.bean.ModuleInfo

class ModuleAdapter(
    layoutRes: Int,
    private val moduleInfo: ModuleInfo,
    view: RecyclerView
) : SingleViewAdapter(view, layoutRes) {

    override fun onBindViewHolder(holder: SingleViewAdapter.SingleViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        (holder as? StudyRecommendFragmentLand.CardViewHolder)?.apply {
            val module = moduleInfo.info.toJavaObject(ModuleBase::class.java)
            this.modParams["moduleID"] = module.moduleId
            this.modParams["moduleName"] = module.title
            this.modParams["modulePosition"] = getRealPosition(position)
        }
    }

}
