/*
 * Shows a vertical list of InfoData entries handed over by the launching screen. actionStart packs
 * the list into the intent as a serializable extra, initDatas reads it back, and initViews either
 * binds it to an InfoAdapter and shows the content or falls back to the empty state.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityRentafenNodeInfoListBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.InfoData
import app.rentafen.adapter.InfoAdapter

@StabilityInferred(parameters = 0)
class NodeInfoListActivity : BaseViewBindActivity<ActivityRentafenNodeInfoListBinding>() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context, infos: ArrayList<InfoData>) {
            val intent = Intent(context, NodeInfoListActivity::class.java)
            // The key "infos" must match the one read in initDatas, and the ArrayList travels as a
            // Serializable extra.
            intent.putExtra("infos", infos)
            context.startActivity(intent)
        }
    }

    private var infos : ArrayList<InfoData>? = null
    override fun initDatas(savedInstanceState: Bundle?) {
        infos = intent.getSerializableExtra("infos") as ArrayList<InfoData>
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A null list and an empty list both take the empty-state branch, so the adapter and
        // layout manager are only set up when there is at least one entry.
        if(!infos.isNullOrEmpty()) {
            bind.rvInfos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            var adapter = InfoAdapter()
            bind.rvInfos.adapter = adapter
            adapter.updateAll(infos)
            showContent()
        } else {
            showEmpty()
        }
    }
    override fun getTopbarID(): Int {
        return R.id.topbar
    }
}
