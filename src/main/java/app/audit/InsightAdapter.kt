/*
 * Binds insight list rows for a RecyclerView: each row shows the signed-in user's avatar and name,
 * the item's creation time, a category label, the indented insight text, an optional cover image
 * with title, and an audit status badge. The length of the label text decides how far the content
 * is indented. After the content view is posted, a companion helper measures the text and sets the
 * label's top margin. Row clicks go through onInsightClick to the clickEvent set by setClickEvent,
 * while avatar, name and time clicks open the session user's profile page.
 */
package app.audit

import app.view.inflateView
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.UserSession
import app.util.BarUtils
import app.util.DisplayUtils
import app.util.ResUtils
import app.util.StringUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.user.content.adapter.AuditStatusText
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader

/**
 * Rows are inflated from item_my_content_insight, and viewBindData fills every part of the row on
 * each bind.
 */
class InsightAdapter : BaseImAdapter<ResponseContentInsight>() {

    companion object {
        // 根据内容宽度调整标签的边距
        private fun adjustContentMargin(data: ResponseContentInsight, textView: TextView?) {
            // Measures the once-indented content at 15sp against the screen's short side minus
            // 40dp, which is the indent the content gets for short labels.
            val measureTextWidth = StringUtils.measureTextWidth(
                data.content?.indentLevelOne(),
                BarUtils.getScreenShortSide() - DisplayUtils.dpToPx(40f),
                ResUtils.spToPx(15f)
            )
            // A result above 1 puts the label 5dp from the top, otherwise 1.2dp; the left margin
            // is 20dp either way. At density 2.0, 5dp is 10px and 1.2dp truncates from 2.4 to 2px.
            if (measureTextWidth > 1) {
                // The cast requires the label's parent to supply MarginLayoutParams, or it throws
                // ClassCastException.
                textView?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        val left = TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics) }.toInt()
                        val top = TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics) }.toInt()
                        setMargins(left, top, 0, 0)
                    }
                    // Assigning the same params back makes the view request layout, so the new
                    // margins take effect.
                    layoutParams = this.layoutParams
                }
            } else {
                textView?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        val left = TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, metrics) }.toInt()
                        val top = TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.2f, metrics) }.toInt()
                        setMargins(left, top, 0, 0)
                    }
                    layoutParams = this.layoutParams
                }
            }
        }
        /**
         * Only forwards the insight to clickEvent; while clickEvent is null the click does
         * nothing.
         */
        private fun InsightAdapter.onInsightClick(insight: ResponseContentInsight, view: View) {
            clickEvent?.onItemClicked(insight)
        }
    }

    @JvmField
    var clickEvent: ClickEvent<ResponseContentInsight>? = null

    override fun viewBindData(holder: RecyclerViewHolder?, data: ResponseContentInsight?, position: Int) {
        // A null item or holder returns early and leaves the row's views unchanged.
        data ?: return
        holder ?: return
        val avatarView: UserPortraitView = holder.getView(R.id.up_avatar)
        val nickName: TextView = holder.getView(R.id.tv_user_name)
        val createTime: TextView = holder.getView(R.id.tv_time)
        // Avatar, frame and name come from the session user, not from the item; only grade 1
        // passes true to loadAvatars.
        val userInfo = UserSession.getInstance().getUserInfo()
        avatarView.loadAvatars(
            userInfo?.image,
            userInfo?.avatarFrame,
            userInfo?.grade == 1
        )
        nickName.text = userInfo?.name

        avatarView.setOnClickListener(ThrottleClickListener(UserClickListener(holder)))
        // The name and the time share one listener type, so tapping either opens the same profile.
        listOf(nickName, createTime).onEach { view ->
            view?.setOnClickListener(ThrottleClickListener(UserNameClickListener(holder)))
        }
        createTime.text = data.createTime
        // 标签
        val labelView = holder.getViewTry<TextView>(R.id.tv_insight_label)
        labelView?.apply {
            // The string template turns a null category into "null", which matches no case and
            // gives an empty label.
            text = when("${data.category}") {
                InsightCategory.INSPIRATION.category -> "启迪"
                InsightCategory.NATURE.category -> "本质"
                InsightCategory.RULE.category -> "规律"
                InsightCategory.MEMORY.category -> "记忆法"
                else -> ""
            }
        }
        // 时空洞见内容
        holder.getViewTry<TextView>(R.id.tv_content)?.apply {
            val labelText = when("${data.category}") {
                InsightCategory.INSPIRATION.category -> "启迪"
                InsightCategory.NATURE.category -> "本质"
                InsightCategory.RULE.category -> "规律"
                InsightCategory.MEMORY.category -> "记忆法"
                else -> ""
            }
            // Only the three-character memory label is longer than 2 and gets the deeper indent;
            // the two-character labels and the empty label get the shallower indent.
            text = if (labelText.length > 2) data.content?.indentLevelTwo() else data.content?.indentLevelOne()
            // 布局完成后根据内容宽度调整标签边距
            post {
                // labelView may be null here; the helper still measures the text but then changes
                // nothing.
                adjustContentMargin(data, labelView)
            }
        }
        // 专题图片
        holder.getViewTry<RoundImageView>(R.id.riv_target_cover)?.apply {
            val hasImg = !data.topImage.isNullOrEmpty()
            visibility = if (hasImg) View.VISIBLE else View.GONE
            ImageLoader.newRequest(context)
                .url(data.topImage?.run { if (isNotEmpty() && !startsWith("http")) "https:${this}" else this })
                .placeholderRes(R.drawable.image_loading_small)
                .into(this)
                .setSize(
                    TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, metrics) }.toInt(),
                    TypedValue.COMPLEX_UNIT_DIP.run { val metrics = Resources.getSystem().displayMetrics; TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54f, metrics) }.toInt()
                ).load()
        }
        holder.getViewTry<TextView>(R.id.tv_target_title)?.apply {
            text = data.resourceTitle
        }
        // 点击事件
        holder.setOnClickListener { view -> onInsightClick(data, view) }
        // 审核状态
        holder.getViewTry<TextView>(R.id.tv_audit_status)?.apply {
            // toIntOrNull sends a null or non-numeric status to the else branch, which hides the
            // badge.
            when (data.auditStatus?.toIntOrNull()) {
                AuditStatusText.AUDIT_PASS.status -> {
                    visibility = View.GONE
                }
                AuditStatusText.AUDIT_ING.status -> {
                    visibility = View.VISIBLE
                    text = this.context.getString(R.string.content_audit_ing)
                    // The ARGB hex literal is a Long in Kotlin, so toInt() is needed to pass it as
                    // a color int.
                    setTextColor(0xfff7b109.toInt())
                }
                AuditStatusText.AUDIT_REJECTED.status -> {
                    visibility = View.VISIBLE
                    text = this.context.getString(R.string.content_audit_rejected)
                    setTextColor(0xfff76552.toInt())
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val view = parent.inflateView(R.layout.item_my_content_insight)
        // The holder gets the parent's context, a fixed event string and an empty map.
        return ModuleItemHolder(view, parent.context, "messageDialogue_show", hashMapOf())
    }

    /**
     * Behaves the same as UserClickListener: opens the profile page for the session user's id.
     */
    class UserNameClickListener(private val holder: RecyclerViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            // runCatching turns any failure while reading the session into null, and a null id
            // means the click does nothing.
            val userId = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().getUserInfo()?.userId
                } else null
            }.getOrNull()
            userId?.let { PersonV2Activity.actionStart(holder.context, it) }
        }
    }

    /**
     * Attached to the avatar through a ThrottleClickListener.
     */
    class UserClickListener(private val holder: RecyclerViewHolder) : View.OnClickListener {
        override fun onClick(v: View?) {
            val userId = runCatching {
                if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().getUserInfo()?.userId
                } else null
            }.getOrNull()
            userId?.let { PersonV2Activity.actionStart(holder.context, it) }
        }
    }

    /**
     * apply returns the adapter itself, so this call can be chained.
     */
    fun setClickEvent(clickEvent: ClickEvent<ResponseContentInsight>?) = apply {
        this.clickEvent = clickEvent
    }
}
