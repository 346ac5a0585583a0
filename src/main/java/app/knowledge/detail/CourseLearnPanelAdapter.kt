/*
 * Shows a course's learning panel as a list with four row kinds: topic headers, learn-point rows
 * (the last one in a run has rounded bottom corners), and an award row. Each item's own type field
 * picks its layout and holder kind, and viewBindData styles the row from that item's fields.
 * Clicks on learn points open the item's link and send an analytics event. Clicks on a finished
 * but unclaimed award ask the view model to claim it. The award row's Lottie view is stored as a
 * tag on the item view, so the attach and detach hooks can pause and resume its looping animation.
 */
package app.knowledge.detail

import app.view.inflateView
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import app.stairs.LearnSection
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.common.view.RoundImageView2
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import image3.ImageLoader
import listener.ImageLoadListener

/**
 * The list items carry their own row type; clickEnabled controls only learn-point clicks, and
 * ladderId is copied into analytics parameters.
 */
class CourseLearnPanelAdapter(
    val lifecycleOwner: LifecycleOwner,
    list: List<LearnSection.LearnPoint>?,
    val clickEnabled: Boolean,
    val ladderId: Long? = 0,
    val viewModel: KnowledgeStairsViewModel
) : SingleLayoutAdapter<LearnSection.LearnPoint>(list) {

    /**
     * Each value must match the type field of LearnSection.LearnPoint, since getItemViewType
     * returns that field unchanged.
     */
    companion object {
        // 条目类型
        const val TYPE_TOPIC = 0
        const val TYPE_LEARN_POINT = 1
        const val TYPE_LEARN_POINT_END = 2
        const val TYPE_AWARD = 3
    }

    /**
     * Stops the award animation while the row is off screen; rows that never set the tag get null
     * from the safe cast and are skipped.
     */
    override fun onViewDetachedFromWindow(viewHolder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
        val view = viewHolder.itemView
                .getTag(R.id.lottie_unreceived) as? LottieAnimationView
        view?.cancelAnimation()
    }

    /**
     * Resumes only a view whose drawable is still a LottieDrawable set to loop forever, which is
     * the completed-but-unclaimed award case; the static grey icon is left alone.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        val view = viewHolder.itemView
                .getTag(R.id.lottie_unreceived) as? LottieAnimationView
        if (view != null && view.drawable is LottieDrawable && view.repeatCount == LottieDrawable.INFINITE) {
            view.resumeAnimation()
        }
    }

    override fun createViewHolderInternal(parent: ViewGroup, type: Int): RecyclerViewHolder {
        val layoutId = getLayoutId(type)
        // Learn-point rows get a page name, and with it a ModuleItemHolder whose parameter map
        // viewBindData fills in later; topic and award rows get an empty name and a plain holder.
        val pageName = when (type) {
            TYPE_TOPIC -> ""
            TYPE_LEARN_POINT -> "ladderlevelboard"
            TYPE_LEARN_POINT_END -> "ladderlevelboard"
            TYPE_AWARD -> ""
            else -> ""
        }
        return if (pageName.isNotEmpty()) {
            ModuleItemHolder(
                parent.inflateView(layoutId, false),
                parent.context,
                pageName,
                hashMapOf()
            )
        } else {
            RecyclerViewHolder(
                parent.inflateView(layoutId, false),
                parent.context
            )
        }
    }

    /**
     * Both learn-point types share one layout and are told apart only by corner radius when bound;
     * unknown types map to 0.
     */
    override fun getLayoutId(type: Int): Int {
        return when (type) {
            TYPE_TOPIC -> R.layout.item_course_panel_topic
            TYPE_LEARN_POINT -> R.layout.item_course_panel_learn_point
            TYPE_LEARN_POINT_END -> R.layout.item_course_panel_learn_point
            TYPE_AWARD -> R.layout.item_course_panel_learn_point_get_wward
            else -> 0
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder,
        list: List<LearnSection.LearnPoint>?,
        position: Int
    ) {
        // The apply block uses the item's own type field, the same value getItemViewType returned
        // for this position.
        val data = list?.get(position)
        data?.apply {
            when (type) {
                TYPE_TOPIC -> {
                    val text = data.title ?: ""
                    // The leading space is a placeholder that the ImageSpan at index 0 to 1
                    // replaces, so the icon sits just before the title; a null title leaves only
                    // the icon.
                    val ssb = SpannableStringBuilder(" $text")
                    ssb.setSpan(
                        ImageSpan(holder.context, R.drawable.icon_stair_topic, DynamicDrawableSpan.ALIGN_BOTTOM),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.getView<TextView>(R.id.tv_title)?.text = ssb
                }
                TYPE_LEARN_POINT, TYPE_LEARN_POINT_END -> {
                    // 这里需要修改xml布局中item_course_panel_learn_point的根节点为SimpleOutlineLayout
                    val learnPointContainer = holder
                        .itemView.rootView as SimpleOutlineLayout
                    // Both branches set the radius because holders are recycled: a row reused from
                    // an END item would otherwise keep its rounded bottom corners.
                    if (data.type == TYPE_LEARN_POINT_END) {
                        learnPointContainer.setBottomLeftRadius(ResUtils.dpToPx(6f))
                        learnPointContainer.setBottomRightRadius(ResUtils.dpToPx(6f))
                    } else {
                        learnPointContainer.setBottomLeftRadius(ResUtils.dpToPx(0f))
                        learnPointContainer.setBottomRightRadius(ResUtils.dpToPx(0f))
                    }
                    val divider = holder.getView<View>(R.id.divider)!!
                    // Reads the previous item, so this row type is expected to come after at least
                    // one other row; type 0 is TYPE_TOPIC.
                    val preDataType = list!![position - 1].type
                    // 如果上一个item是主题类型，隐藏分隔线
                    if (preDataType == 0)
                        divider.visibility = View.GONE
                    else
                        divider.visibility = View.VISIBLE
                    val learnedPointLayout = holder.getView<LinearLayout>(R.id.learned_point_layout)!!
                    val txtStatus = holder.getView<TextView>(R.id.txt_status)!!
                    val iconRect = holder.getView<View>(R.id.icon_rect)!!
                    // A passed quiz takes priority over the viewed flag; for example, pointNo 3
                    // with isPassed true gives " 3 已学·小试通过" whatever isViewed says. A null
                    // isPassed counts as not passed.
                    txtStatus.text =
                        if (data.isPassed == true)
                            " ${data.pointNo} 已学·小试通过"
                        else {
                            if (data.isViewed)
                                " ${data.pointNo} 已学"
                            else
                                " ${data.pointNo} 未学"
                        }
                    // Statuses come in pairs by category, with the higher value of each pair using
                    // the stronger color. Values outside 0..5 change nothing here, so a recycled
                    // row keeps its previous styling.
                    when (data.pointLearnedStatus) {
                        1 -> {
                            // 那事物
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_obj_1)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_15d255))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_obj_1)
                        }

                        0 -> {
                            // 那事物
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_obj_0)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_bef0d5))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_obj_0)

                        }

                        3 -> {
                            // 智慧灵感
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_insight_1)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_ff8e2a))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_insight_1)
                        }

                        2 -> {
                            // 智慧灵感
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_insight_0)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_ffecbc))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_insight_0)
                        }

                        5 -> {
                            // 方法 + + + + +
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_method_1)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_309cff))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_method_1)
                        }

                        4 -> {
                            //方法  - - - - - -
                            learnedPointLayout.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_stroke_method_0)
                            txtStatus.setTextColor(ResUtils.getColor(R.color.color_cee4f5))
                            iconRect.background = ResUtils.getDrawable(R.drawable.background_learn_point_status_method_0)
                        }
                    }
                    holder.getView<TextView>(R.id.txt_title)?.text = data.title
                    val imgIcon = holder.getView<RoundImageView2>(R.id.img)
                    // Asks for a 70dp square crop of topImage. The callback writes the drawable
                    // into the view on success and on failure, and on failure that drawable may be
                    // null.
                    ImageLoader
                        .newRequest(holder.context)
                        .load(
                            ImageLoader.buildCropUrl(
                                data.topImage,
                                ResUtils.roundDpToPx(70F),
                                ResUtils.roundDpToPx(70F), true
                            )
                        )
                        .placeholder(R.drawable.placeholder_logo_history_record)
                        .listener(RoundImageCallback(imgIcon))
                        .start()

                    // The listener is set on every bind; onPointClick checks clickEnabled itself,
                    // so rows still receive clicks when it is false.
                    holder.setOnClickListener {
                        onPointClick(data, it)
                    }
                    // Only holders made for the learn-point types are ModuleItemHolder, so this
                    // fills the empty map passed at creation with this item's ids and status. Null
                    // values become empty strings.
                    if (holder is ModuleItemHolder) {
                        holder.modParams.put("knowledgePointId", data.pointId ?: "")
                        holder.modParams.put("pointLearnedStatus", data.pointLearnedStatus?.toString() ?: "")
                        holder.modParams.put("ladderID", ladderId ?: "")
                        holder.modParams.put("topicID", data.topicId ?: "")
                        holder.modParams.put("topicName", data.topicTitle ?: "")
                        holder.modParams.put("pointPass", if (data.isPassed == true) "1" else "0")
                    }
                }
                // Claimed awards show only the received label; otherwise the unreceived group
                // (with the animation and tips) is shown.
                TYPE_AWARD -> {
                    val groupUnreceived = holder.getView<Group>(R.id.group_unreceived)!!
                    val receivedAwardTxt = holder.getView<TextView>(R.id.received)!!
                    if (data.isObtainAward == true) {
                        groupUnreceived.visibility = View.GONE
                        receivedAwardTxt.visibility = View.VISIBLE
                    } else {
                        groupUnreceived.visibility = View.VISIBLE
                        receivedAwardTxt.visibility = View.GONE
                    }

                    val tipsTxt = holder.getView<TextView>(R.id.tv_award_tips)!!
                    // Shows the progress line only when the award is neither claimed nor completed
                    // and progress is non-zero. A null flag fails the == false test and falls
                    // through to the progressText branch.
                    if (data.isObtainAward == false && data.isCompleted == false && (data.progress ?: 0) != 0) {
                        // For progress 45 the text is "已完成45%", six characters, so the span from
                        // index 3 to the end styles just "45%". Its exclusive end keeps the text
                        // appended next unstyled.
                        val ss = SpannableStringBuilder("已完成${data.progress}%")
                        ss.setSpan(
                            TextAppearanceSpan(
                                null,
                                Typeface.BOLD,
                                0,
                                ColorStateList.valueOf(
                                    ResUtils.getColor(
                                        R.color.color_gender_male
                                    )),
                                null
                            ),
                            3,
                            ss.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        ss.append(" | 完成主题学习，可领取奖励")
                        tipsTxt.text = ss
                    } else if (data.isObtainAward == false && data.isCompleted == true) {
                        // The span covers the last four characters, the call to claim at the end
                        // of the sentence.
                        val ss = SpannableStringBuilder("太棒了，你已完成该主题的学习，领取奖励")
                        ss.setSpan(
                            TextAppearanceSpan(
                                null,
                                Typeface.BOLD,
                                0,
                                ColorStateList.valueOf(
                                    ResUtils.getColor(
                                        R.color.color_gender_male
                                    )),
                                null
                            ),
                            ss.length - 4,
                            ss.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tipsTxt.text = ss
                    } else {
                        tipsTxt.text = data.progressText ?: ""
                    }
                    receivedAwardTxt.text = data.progressText ?: ""
                    val progressBar = holder.getView<ProgressBar>(R.id.progress)!!
                    progressBar.progress = data.progress ?: 0
                    val lottieImgView = holder.getView<LottieAnimationView>(R.id.lottie_unreceived)!!
                    progressBar.progress = data.progress ?: 0

                    // onAwardClick re-checks the completed and unclaimed state, so clicks in other
                    // states do nothing.
                    holder.setOnClickListener {
                        onAwardClick(data, it)
                    }

                    // Loops the Lottie animation only for an award that is completed but
                    // unclaimed; every other state shows the static grey icon, which the attach
                    // hook then leaves alone.
                    if (data.isObtainAward == false && data.isCompleted == true) {
                        lottieImgView.setAnimation(R.raw.lottie_unreceived)
                        lottieImgView.playAnimation()
                        lottieImgView.repeatMode = LottieDrawable.RESTART
                        lottieImgView.repeatCount = LottieDrawable.INFINITE
                    } else {
                        lottieImgView.setImageRes(R.drawable.icon_grey_award)
                    }
                    // Tagging the view on the item view lets the attach and detach hooks find the
                    // animation without knowing the row type.
                    holder.itemView.setTag(R.id.lottie_unreceived, lottieImgView)
                }
            }
        }
    }

    /**
     * Without clickEnabled nothing happens, including analytics. A null linkUrl skips navigation
     * but still logs the click.
     */
    private fun onPointClick(data: LearnSection.LearnPoint, view: View) {
        if (!clickEnabled) return
        data.linkUrl?.apply {
            handleLink2(this)
        }

        AnalysisApi.clickModItem(
            lifecycleOwner,
            "ladderlevelboard",
            "ladderlevellist",
            "knowledgepointid", data.pointId,
            "knowledgeName", data.title,
            "pointLearnedStatus", data.pointLearnedStatus?.toString(),
            "ladderID", ladderId.toString(),
            "topicID", data.topicId.toString(),
            "topicName", data.topicTitle.toString(),
            "pointPass", if (data.isPassed == true) "1" else "0"
        )
    }

    /**
     * The award is requested only when completed and unclaimed. A null topicId still logs the
     * click (with an empty topic) but sends no claim request.
     */
    private fun onAwardClick(data: LearnSection.LearnPoint, view: View) {
        if (data.isCompleted == true && data.isObtainAward == false) {
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "ladderlevelboard",
                "questionValue",
                "ladderId", ladderId?.toString() ?: "0",
                "topicId", data.topicId ?: ""
            )
            data.topicId?.apply {
                viewModel.obtainTopicAward(this)
            }
        }
    }

    /**
     * A null item is treated as type 0, which binds as a topic header.
     */
    override fun getItemViewType(position: Int, data: LearnSection.LearnPoint?): Int {
        return data?.type ?: 0
    }

    /**
     * Forwards whatever drawable the loader reports into the round image view, or does nothing if
     * that view was not found.
     */
    internal class RoundImageCallback(val view: RoundImageView2?) : ImageLoadListener {
        override fun onLoadFail(drawable: Drawable?) {
            view?.setImageDrawable(drawable)
        }

        override fun onLoadSuccess(drawable: Drawable) {
            view?.setImageDrawable(drawable)
        }
    }
}
