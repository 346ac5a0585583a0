/*
 * Shows one relation group's members in a bottom sheet over bottomPanel. setupSheet builds the
 * controller, list adapter and state callback while the properties initialise. show fills the
 * title and list and opens the sheet at its peek height, and FlowerSheetCallback turns sheet
 * states into the public callbacks. isHidden is shared between hide and the callback, so
 * onVisibilityChanged can tell a programmatic hide (false) from a user dismissal (true).
 */
package app.relation.flower

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.genealogy.BottomSheetController
import app.util.ResUtils
import app.view.inflateView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.tintBackground
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipGroup
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipMember
import com.brimemex.dls.marble.moudle.drareTecNative.view.flower.FlowerStyle
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import kotlin.math.min

/**
 * 关系花组的面板。
 */
class RelationFlowerPanel(
    /** 底部抽屉的容器视图。 */
    private val bottomPanel: View,
) {

    /** 成员列表的适配器。 */
    private val memberAdapter: RelationMemberAdapter = RelationMemberAdapter()

    /** 面板展开后的回调。 */
    var onExpanded: (() -> Unit)? = null

    /** 面板隐藏后的回调，参数为隐藏时 [isHidden] 的值。 */
    var onVisibilityChanged: ((Boolean) -> Unit)? = null

    /** 点击成员后的回调。 */
    var onMemberClick: ((RelationShipMember) -> Unit)? = null

    /** 面板是否由用户操作隐藏；经 [isVisible] 主动隐藏时为 false。 */
    private var isHidden: Boolean = true

    /** 上次绑定的关系组。 */
    var relationData: RelationShipGroup? = null
        private set

    /** 面板的 UI。 */
    private val panelView: View = bottomPanel.context.inflateView(R.layout.layout_flower_center)

    /** 标题文字视图。 */
    private val titleView: TextView = panelView.findViewById(com.folioreader.R.id.tv_title)

    /** 成员列表视图。 */
    private val memberList: RecyclerView = panelView.findViewById(R.id.rv_relationMemberList)

    /** 面板折叠/展开控制器。 */
    private val sheetController = setupSheet()

    /**
     * 为当前面板配置面板外观与交互。
     */
    private fun setupSheet(): BottomSheetController {
        // Runs inside the sheetController initializer, so panelView, memberList and memberAdapter
        // must be declared above that property. If they were initialised later, they would still
        // be null here.
        panelView.tintBackground(ResUtils.getColor(com.folioreader.R.color.color_2A3643))
        val controller = BottomSheetController(bottomPanel)
        controller.setContent(panelView)
            .setPeekHeight(ResUtils.roundDpToPx(300f))
        // The callback gets this panel so it can flip isHidden, clear relationData and fire
        // onExpanded or onVisibilityChanged; it uses the controller for the mask view.
        controller.stateCallback = FlowerSheetCallback(controller, this)
        memberList.adapter = this@RelationFlowerPanel.memberAdapter
        // Clicks are dropped while onMemberClick is null.
        memberAdapter.setOnItemClickListener { _, _, member ->
            onMemberClick?.invoke(member!!)
        }
        return controller
    }

    /**
     * 主动隐藏面板。
     */
    fun hide() {
        // Set to false before hiding so the STATE_HIDDEN callback reports false to
        // onVisibilityChanged.
        this.isHidden = false
        sheetController.hide()
    }

    /**
     * 面板当前是否未隐藏。
     */
    fun isActive(): Boolean = !sheetController.isHidden

    /**
     * 绑定关系组并弹出面板。
     */
    fun show(data: RelationShipGroup, name: String) {
        relationData = data
        bottomPanel.bringToFront()
        // The type label comes from relationshipType via FlowerStyle's index and label lookups,
        // and is formatted together with name.
        titleView.text = ResUtils.getFormattedString(
            R.string.whoseRelation,
            name,
            FlowerStyle.getTypeLabel(FlowerStyle.getTypeIndex(data.relationshipType))
        )
        memberAdapter.updateAll(data.relationshipMember)
        // The collapsed state shows the sheet at the 300dp peek height set in setupSheet.
        sheetController.collapse()
    }

    /**
     * 关系成员列表的适配器。
     */
    class RelationMemberAdapter : PreloadingRecyclerAdapter<RelationShipMember>(R.layout.item_flower_relation_dailog) {

        /** 头像的宽高。 */
        private val iconSize = ResUtils.roundDpToPx(48f)

        override fun viewBindData(holder: RecyclerViewHolder, item: RelationShipMember, pos: Int) {
            // The avatar is drawn as a 48dp square, with def_icon_human as the placeholder.
            holder.setImageVisibleWithPlaceHolderAndSize(com.folioreader.R.id.iv_icon, item.imageUrl, R.drawable.def_icon_human, iconSize, iconSize)
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_relation, item.relation)
        }
    }

    private class FlowerSheetCallback(
        private val controller: BottomSheetController,
        private val panel: RelationFlowerPanel,
    ) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * The offset runs from -1 (hidden) through 0 (collapsed) up to 1 (expanded), so alpha =
         * min(offset + 1, 1). For example, -0.5 gives 0.5, anything from 0 upward gives 1, and NaN
         * is treated as 0.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // 滑向隐藏时偏移为负，透明度随之降低
            controller.getMaskView().alpha = min((if (slideOffset.isNaN()) 0f else slideOffset) + 1, 1.0f)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only the expanded and hidden states are handled; collapsing, dragging and settling
            // are ignored.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> panel.onExpanded?.invoke()
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // Reported before the reset. isHidden is then restored to true so a later
                    // dismissal without hide() counts as the user's, and relationData is cleared
                    // so it names only a group that is on screen.
                    panel.onVisibilityChanged?.invoke(panel.isHidden)
                    panel.isHidden = true
                    panel.relationData = null
                }
            }
        }
    }
}
