/*
 * Binds one ladder test question into a RecyclerView row. The row shows a title with an optional
 * colored type tag, tag text with difficulty stars, a favorite toggle, an optional first image, a
 * speech audio button and a nested list of options. viewBindData runs the base binding first, then
 * fills each section from the Question1 item. The favorite toggle hands off to the
 * onCollect/onUnCollect callbacks, and the row changes only inside the completion lambda passed to
 * them. Option choices are kept on the item (savedOptions, userAnswer), so they are restored when
 * the row is bound again.
 */
package app.ladder.explanation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.editor4.RoundedTagSpan
import app.util.ResUtils
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import question.ladder2.BaseQuestionAdapter
import com.brimemex.dls.marble.common.im.click.ItemClickEvent

/**
 * ladderId is used only as an analytics value. Each collect callback receives the question id and
 * a completion lambda that applies the favorite change to the row.
 */
class LadderQuestionItem(
    owner: LifecycleOwner, ttsViewModel: DorbeLorViewModel,
    val ladderId: Long? = 0L, val onCollect: ((Long,() ->Unit) -> Unit), val onUnCollect: ((Long,() ->Unit) -> Unit)
) : BaseQuestionAdapter(owner, R.layout.layout_ws_ladder_test_question, ttsViewModel) {

    /**
     * The id returned here is read back in viewBindData to fetch the LottieAnimationView that is
     * bound to the speech button.
     */
    override fun contentViewId(): Int {
        return R.id.iv_title_audio
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: Question1?, position: Int) {
        super.viewBindData(holder, item, position)
        // Base binding runs before these null checks, so it also runs for a null holder or item.
        holder ?: return
        item ?: return

        // The label is an empty string when the question is null or has no label, and the title is
        // then left unstyled.
        val typeLabel = item.question?.let { QuestionLetters.typeLabel(it) } ?: ""

        val questionTitle = if (typeLabel.isEmpty()) {
            item.question?.title  ?: ""
        } else {
            // If owner is not a Context, the tag text size falls back to dpToPx(9f) instead of the
            // dp_9 resource.
            val attachedActivity = owner as? Context
            val builder = SpannableStringBuilder(typeLabel + (item.question?.title  ?: ""))
            val span = RoundedTagSpan(
                textColor = ResUtils.getColor(R.color.white),
                textSize = attachedActivity?.resources?.getDimension(R.dimen.dp_9) ?: ResUtils.dpToPx(9f),
                backgroundColor = Color.parseColor("#F25C33"),
                paddingHorizontal = ResUtils.dpToPx(4f),
                verticalPadding = ResUtils.dpToPx(1f),
                trailingSpace = ResUtils.dpToPx(4f),
                extraHeight = ResUtils.dpToPx(1f),
                cornerRadius = ResUtils.dpToPx(2f)
            )
            // The span covers only the label prefix: a 2-character label styles indices 0 to 1.
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the tag.
            builder.setSpan(span, 0, typeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder
        }

        //标签 一级标签
        if (item.question?.tag1?.isNotEmpty() == true) {
            holder.setVisibility(R.id.group_level_stars, View.VISIBLE)
            holder.setText(
                R.id.tv_tag,
                "${ item.question?.tag1}·${item.question?.tag2} | 难度"
            )

            val lineLayout = holder.itemView.findViewById<LinearLayout>(R.id.ll_level_stars)
            // Rows are recycled, so stars from a previous question are removed before new ones are
            // added.
            if (lineLayout.childCount > 0) {
                lineLayout.removeAllViews()
            }
            item.question?.let {
                // One star is added per level: level 3 gives three stars, while 0 or a negative
                // value gives an empty range and no stars.
                val level = it.difficultyLevel.toInt()
                for (i in 0..<level) {
                    val imageView = ImageView(holder.context)
                    imageView.setImageResource(R.drawable.icon_ws_difficulty_levelstar)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = ResUtils.dpToPx(2f).toInt()
                    // The fixed dp_10 width and height replace the WRAP_CONTENT values set above.
                    params.width = R.dimen.dp_10.getDimen().toInt()
                    params.height = R.dimen.dp_10.getDimen().toInt()
                    imageView.layoutParams = params
                    lineLayout.addView(imageView)
                }
            }
        } else {
            holder.setVisibility(R.id.group_level_stars, View.GONE)
        }

        // The icon is reset on every bind so a recycled row cannot show the previous question's
        // state.
        if (item.isFavorite) {
            holder.setImageResource(R.id.iv_favor, R.drawable.icon_ws_test_favor)
        } else {
            holder.setImageResource(R.id.iv_favor, R.drawable.icon_ws_test_no_favor)
        }

        //收藏事件
        holder.itemView.findViewById<View>(R.id.iv_favor).setOnClickListener(
            ClickTrackingListener(
                "WS_LADDER_SOUND_POOL_NAME",
                position = R.raw.sound_click,
                clickListener = {
                    //收藏事件
                    val state: Int
                    if (item.isFavorite) {
                        // The icon, the flag and the refresh signals change only when the callback
                        // invokes the lambda. The state value and the analytics event below are
                        // set at click time, whatever the outcome.
                        onUnCollect(item.questionId)  {
                            holder.setImageResource(R.id.iv_favor, R.drawable.icon_ws_test_no_favor)
                            item.isFavorite = false
                            // Two refresh channels are notified without persisting the value.
                            PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java)
                                .setValueNoPersist("WS_WRONG_BOOK_REFRESH")
                            //收藏刷新
                            PersistentLiveData.createTyped("WS_QUESTION_FAVORITE_REFRESH", String::class.java)
                                .setValueNoPersist("WS_QUESTION_FAVORITE_REFRESH")
                        }
                        // state 1 records a remove request and state 0 records an add request.
                        state = 1
                    } else {
                        onCollect(item.questionId, {
                            holder.setImageResource(R.id.iv_favor, R.drawable.icon_ws_test_favor)
                            item.isFavorite = true
                            PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java)
                                .setValueNoPersist("WS_WRONG_BOOK_REFRESH")
                            //收藏刷新
                            PersistentLiveData.createTyped("WS_QUESTION_FAVORITE_REFRESH", String::class.java)
                                .setValueNoPersist("WS_QUESTION_FAVORITE_REFRESH")
                        })
                        state = 0
                    }
                    AnalysisApi.trackItem("", "collect", "ladderID", ladderId.toString(), "state", state.toString())
                }
            ))

        // The title view id comes from the com.folioreader R class.
        holder.setText(com.folioreader.R.id.tv_title, questionTitle)
        // 显示图片
        val imageUrls = item.question?.imageUrls
        // Visibility is set on every bind, so a recycled row hides the image when the question has
        // no URLs.
        holder.setVisible(R.id.question_setm_pic, !imageUrls.isNullOrEmpty())
        if (!imageUrls.isNullOrEmpty()) {
            val views = holder.getView(R.id.question_setm_pic) as ImageView
            // 取第一张图片展示
            imageUrls.firstOrNull()?.let { firstUrl ->
                views.loadBigPic( firstUrl)
                views.setOnClickListener {
                    // The holder context is cast to Activity. The browser opens only the first URL
                    // at position 0, with no transition animations.
                    val builder = BrowseImageBuilder(holder.context as Activity)
                    builder.setSourceImage(views)
                    builder.setUrls(firstUrl)
                    builder.setFirstPosition(0)
                    builder.setNeedTransformIn(false)
                    builder.setNeedTransformOut(false)
                    builder.show()
                }
            }

        }

        val audioView = holder.getView(this.contentViewId()) as LottieAnimationView
        // A HolderLifecycleOwner stored in the audio view's tag takes priority over the adapter
        // owner. The same owner is reused for the options adapter.
        val lifecycleOwner = audioView.tag as? HolderLifecycleOwner ?: this.owner
        ttsViewModel.bindWsLadderButton(item.question?.title ?: "", audioView, lifecycleOwner)

        // 选项列表
        val listView = holder.getView(R.id.rv_options) as RecyclerView
        // The decoration is added only once per recycled RecyclerView. Adding it on every bind
        // would stack the 10dp spacing.
        if (listView.itemDecorationCount == 0) {
            val spacePx = ResUtils.dpToPxInt(10f)
            listView.addItemDecoration(SpaceItemDecoration(0, 0, spacePx))
        }

        // A new options adapter is created on every bind.
        val adapter = LadderOptionItem(this.ttsViewModel, lifecycleOwner)
        // Option items are built once from the question options and stored on the item, so
        // selections survive rebinding.
        if (item.savedOptions == null) {
            item.savedOptions = item.question?.options?.let { QuestionLetters.convert2Items(it, item) }
        }
        adapter.updateAll(item.savedOptions)
        listView.adapter = adapter
        // Posting defers the restore until the list is laid out. Each selected option has its flag
        // cleared and is replayed through handleItemClick at its list index, so a restore follows
        // the same path as a tap.
        listView.post {
            //恢复选中状态
            item.savedOptions?.forEach {
                if (it.isSelected) {
                    it.isSelected = false
                    handleItemClick(item, adapter, it, item.savedOptions!!.indexOf(it))
                }
            }
        }
        // A tap updates the selection first, then userAnswer is taken from the adapter's selected
        // ids.
        adapter.itemChoiceClickEvent = ItemClickEvent { model, pos ->
            handleItemClick(item, adapter, model, pos)
            //缓存用户选项
            item.userAnswer = adapter.getSelectedOptionIds()
            AnalysisApi.trackItem("", "optionsClick")
        }
    }
}
