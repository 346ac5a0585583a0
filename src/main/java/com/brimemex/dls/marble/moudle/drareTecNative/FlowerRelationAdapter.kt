/*
 * Maps one loaded relationship detail onto the flower view. The centre shows the person's image,
 * each level is the group stored at that slot index, and each petal is one member of that group.
 * The flower view calls back when the centre or a petal expands or collapses or a level is chosen,
 * and those callbacks open, switch or close the activity's single-member and group panels. It
 * reads the activity's panels and id directly, so the activity must build them first.
 */
package com.brimemex.dls.marble.moudle.drareTecNative

import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipDetail
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.RelationShipGroup
import com.brimemex.dls.marble.moudle.drareTecNative.view.flower.FlowerStyle
import com.brimemex.dls.marble.moudle.drareTecNative.view.flower.FlowerView
import image3.ImageRequestBuilder
import app.util.ResUtils
import app.view.inflateView

internal class FlowerRelationAdapter(
    val detail: RelationShipDetail,
    val group: SparseArray<RelationShipGroup>,
    val activity: FlowerRelationActivity
) :
    FlowerStyle() {

    /**
     * Both values are dp converted to pixels on every read, so at a density of 2 they come to 92
     * and 36 px.
     */
    override val baseAngle: Double get() = ResUtils.dpToPx(46f).toDouble()

    override val radiusStep: Double get() = ResUtils.dpToPx(18f).toDouble()

    /**
     * The centre is a 62 dp square with a 27 dp corner radius and 4 dp padding, loaded from the
     * detail's image with a placeholder chosen by isHuman.
     */
    override fun createView(parent: FlowerView): View {
        val imageView = RoundImageView(parent.context)
        val size = ResUtils.roundDpToPx(62f)
        imageView.setRadius(ResUtils.roundDpToPx(27f))
        val spacing = ResUtils.roundDpToPx(4f)
        imageView.setPadding(spacing, spacing, spacing, spacing)
        imageView.layoutParams = ViewGroup.LayoutParams(size, size)
        ImageRequestBuilder(parent.context)
            .url(detail.imageUrl)
            .placeholderRes(
                if (detail.isHuman) R.drawable.def_icon_human else R.drawable.def_icon_not_human
            )
            .setCache(true, true)
            .into(imageView)
            .load()
        return imageView
    }

    /**
     * The level selects the group by slot index and the index selects a member inside it, the same
     * lookup that layoutView repeats.
     */
    override fun createViewAt(parent: FlowerView, level: Int, index: Int): View {
        val view = parent.inflateView(R.layout.item_flower_relation)
        val member = group.get(level).relationshipMember[index]
        val name = view.findViewById<TextView>(R.id.tv_name)
        val image = view.findViewById<ImageView>(R.id.image)
        ImageRequestBuilder(parent.context)
            .url(member.imageUrl)
            .placeholderRes(
                if (member.isHuman) R.drawable.def_icon_human else R.drawable.def_icon_not_human
            )
            .setCache(true, true)
            .into(image)
            .load()
        name.setText(member.name)
        return view
    }

    /**
     * A slot with no group reports 0 members instead of failing.
     */
    override fun mapLevel(index: Int): Int {
        return group.get(index)?.relationshipMember?.size ?: 0
    }

    /**
     * The centre's expanded state mirrors the single panel, which is shown and dismissed under the
     * activity's id.
     */
    override fun setViewExpanded(view: View, expand: Boolean) {
        view.setBackgroundResource(if (expand) R.drawable.flower_center_circle else 0)
        if (expand) {
            activity.allRelationPeoplePanel.hide()
            activity.singleRelationPanel.showWithTitle(activity.mId, detail.name)
        } else {
            activity.singleRelationPanel.dismissAsync(activity.mId)
        }
    }

    override fun setViewIndex(view: View, index: Int) {
        // Choosing a level always readies the single panel, whether the group panel then opens or
        // closes.
        activity.singleRelationPanel.updateReady(true)
        val rs = group.get(index)
        val members = rs.relationshipMember
        // An empty group, or the group the panel already holds, closes the panel instead of
        // rebinding it.
        if (members.isEmpty() || rs === activity.allRelationPeoplePanel.relationData) {
            activity.allRelationPeoplePanel.hide()
        } else {
            activity.allRelationPeoplePanel.show(rs, detail.name)
        }
    }

    override fun layoutView(view: View, expand: Boolean, level: Int, childIndex: Int) {
        val check = view.findViewById<View>(R.id.v_select)
        val name = view.findViewById<TextView>(R.id.tv_name)
        check.setBackgroundResource(if (expand) R.drawable.flower_circle else 0)
        val member = group.get(level).relationshipMember[childIndex]
        // An expanded petal scrolls its name as an endless marquee, which needs focus. The focus
        // request is posted so it runs after the view is laid out. Collapsing dismisses the panel
        // entry keyed by this member's id.
        if (expand) {
            name.ellipsize = TextUtils.TruncateAt.MARQUEE
            name.marqueeRepeatLimit = -1
            name.post {
                name.requestFocus()
            }
            activity.allRelationPeoplePanel.hide()
            activity.singleRelationPanel.showMember(member, detail.name)
        } else {
            activity.singleRelationPanel.dismissAsync(member.id)
            name.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
