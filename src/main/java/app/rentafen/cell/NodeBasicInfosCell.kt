/*
 * Shows a node's basic info entries in a nested vertical list inside one detail-page cell, with a
 * button that toggles the adapter's expanded flag once there are more than ten entries. The cell
 * keeps its own expanded state, starting true, which each button click flips together with the
 * button's text and icon.
 */
package app.rentafen.cell

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rentafen.adapter.InfoAdapter
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2

class NodeBasicInfosCell(val recyclerView: RecyclerView, val position: Int)
    : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_basicinfos) {

    private val infoList = findViewById<RecyclerView>(R.id.rv_infos)
    private val expandButton = findViewById<TextView>(R.id.tv_expand_info)
    /**
     * Tracks the button state across clicks; bind does not reset it.
     */
    private var expanded = true
    private var context: Context = MyApplication.instance

    private fun setExpandIcon(drawableResId: Int) {
        val expandIcon = ResUtils.getDrawable(drawableResId)
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum
        // width and height first.
        expandIcon.setBounds(0, 0, expandIcon.minimumWidth, expandIcon.minimumHeight)
        expandButton.setCompoundDrawables(null, null, expandIcon, null)
    }

    fun bind(detail: NodeDetailV2) {
        setExpandIcon(R.drawable.icon_node_detail_expansion)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = InfoAdapter()
        // Eleven or more entries show the toggle; ten or fewer hide it and give the list 10dp top
        // and 20dp bottom margins instead.
        if (detail.infos.size > 10) {
            adapter.expanded = true
            expandButton.visibility = View.VISIBLE
        } else {
            expandButton.visibility = View.GONE
            infoList.setMargins(0, ResUtils.dpToPx(10f).toInt(), 0, ResUtils.dpToPx(20f).toInt())
        }
        layoutManager.isSmoothScrollbarEnabled = true
        infoList.layoutManager = layoutManager
        infoList.setHasFixedSize(true)
        // The inner list does not scroll on its own, leaving scrolling to the outer recyclerView.
        infoList.isNestedScrollingEnabled = false
        infoList.adapter = adapter
        adapter.updateAll(detail.infos)
        expandButton.setOnClickListener {
            if (expanded) {
                adapter.expanded = false
                expandButton.text = ResUtils.getString(R.string.pack_info)
                setExpandIcon(R.drawable.icon_node_detail_pickup)
            } else {
                adapter.expanded = true
                // Scrolls the outer list to the item after this cell; with position 3 that is item
                // 4.
                recyclerView.scrollToPosition(position + 1)
                expandButton.text = ResUtils.getString(R.string.expand_more_info)
                setExpandIcon(R.drawable.icon_node_detail_expansion)
            }
            expanded = !expanded
        }
    }
}
