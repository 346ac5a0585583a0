/*
 * Renders a post's list of content blocks as rows of a group adapter. Each block's type string
 * picks a row kind: text, image, video, or an empty zero-size placeholder. onCreateViewHolder
 * inflates the row and sets its margins, then onBindViewHolder fills it. The caller sets data, and
 * optionally compact, then calls refresh to redraw. Text rows merge the block's own links with
 * post tags turned into links that open a topic screen; image rows size the picture from the
 * block's aspect ratio and open a gallery of all image blocks on tap; video rows hand a model to
 * the shared player manager.
 */
package app.community3

import app.view.inflateView
import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.imageurl.ImageUrlUtils
import kotlin.math.roundToInt
import app.share.menu.FontSizeItem
import app.text.align.AlignedImageSpan
import app.util.ResUtils
import app.video.state.PlayerManager
import app.video.state.VideoModel
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.brimemex.dls.marble.moudle.video.view.controlview.NormalVideoControlView
import com.brimemex.dls.marble.moudle.video.view.controlview.VideoControlView
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView
import imageloader.ImageLoader

/**
 * postId is put in front of each video URL to form the video model's id, so the same URL in two
 * posts gets two different ids.
 */
class ContentAdapter(private val postId: String) : GroupItem<RecyclerViewHolder>() {

    /**
     * Only getItemCount accepts a null list and returns 0 for it; getItemViewType,
     * onBindViewHolder and previewImages all read it with !!, so they only run safely once a list
     * has been set.
     */
    var data: List<PostBlock>? = null

    /**
     * Only changes the last row's bottom margin, from 20dp to 15dp.
     */
    var compact = false

    /**
     * Neither data nor compact notifies on assignment, so call this after changing either one to
     * rebind every row.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    /**
     * These codes must match the branches in onCreateViewHolder and onBindViewHolder; any other
     * type string returns -1, which gets an empty 0x0 view and no bind branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data!![position].type) {
            "TEXT" -> 0
            "IMAGE" -> 1
            "VIDEO" -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val bean = data!![position]
        val itemType = getItemViewType(position)
        // Rows are recycled, so the text branch resets its margins before applying a style, and
        // the bottom margin is reassigned for every type at the end of the bind.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        when (itemType) {
            0 -> {
                val contentView = holder.getView<LinkTextView>(R.id.tv_content)
                val simpleItemView = holder.getView<ImageView>(R.id.img_ul)
                val oderItemView = holder.getView<TextView>(R.id.tv_ol)
                // Both list markers start hidden, and only UL and OL show them again, so a reused
                // row never keeps an older marker.
                simpleItemView.setVisibility(View.GONE)
                oderItemView.setVisibility(View.GONE)
                val links = arrayListOf<LinkItem>()
                links.addAll(bean.linkItems)
                // The click listener looks up the clicked item in this map, so only items built
                // from post tags get an action; clicks on the block's own links find no entry and
                // do nothing.
                val tagRuns = HashMap<LinkItem, () -> Unit>()
                bean.getPostTags()?.forEach {
                    links += it.toLinkItem().also { item -> tagRuns[item] = { openTopicFromTag(holder, it) } }
                }
                contentView.setOnLinkClickListener { item -> tagRuns[item]?.invoke() }
                // Base size is 16dp scaled by the user's font size setting; H1 raises it to 18.
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(16f))
                // The text is first set with no prefix; H1 sets it again below with an icon
                // prefix.
                contentView.setContentWithLinks(null, bean.text, links)
                // These resets undo drawables, colour, bold, background and padding that a bind
                // with another style may have left on this reused view.
                contentView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                contentView.setCompoundDrawablePadding(0)
                lp.rightMargin = ResUtils.roundDpToPx(20f)
                lp.topMargin = ResUtils.dpToPxInt(2.5f)
                contentView.setTextColor(-0xcccccd)
                contentView.paint.isFakeBoldText = false
                contentView.background = null
                contentView.setPadding(0, 0, 0, 0)
                when (bean.style) {
                    "H1" -> {
                        lp.topMargin = ResUtils.roundDpToPx(24f)
                        contentView.setTextColor(-0xe5e5e6)
                        contentView.getPaint().setFakeBoldText(true)
                        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeItem.scaleByFontSize(18f))
                        val builder = SpannableStringBuilder()
                        // The four placeholder characters are replaced by the drawable span over
                        // indices 0 to 4, so the span end must equal the length of this appended
                        // string.
                        builder.append("icon")
                        with(AlignedImageSpan(holder.getContext(), R.drawable.icon_community_h1)) {
                            setMargins(ResUtils.roundDpToPx(8f))
                            builder.setSpan(this, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            contentView.setContentWithLinks(builder, bean.text, links)
                        }
                    }
                    "H2" -> {
                        lp.topMargin = ResUtils.roundDpToPx(24f)
                        contentView.setTextColor(-0xe5e5e6)
                        contentView.getPaint().setFakeBoldText(true)
                    }
                    "HEADER" -> {
                        lp.topMargin = ResUtils.roundDpToPx(24f)
                        contentView.setTextColor(-0xe5e5e6)
                        contentView.getPaint().setFakeBoldText(true)
                    }
                    "UL" -> simpleItemView.setVisibility(View.VISIBLE)
                    "OL" -> {
                        // For example, index 3 shows "3.". Setting the bullet INVISIBLE instead of
                        // GONE keeps its space in the layout.
                        oderItemView.setVisibility(View.VISIBLE)
                        simpleItemView.setVisibility(View.INVISIBLE)
                        oderItemView.text = bean.index.toString() + "."
                    }
                    "REFER" -> {
                        lp.topMargin = ResUtils.roundDpToPx(14f)
                        lp.bottomMargin = ResUtils.roundDpToPx(8f)
                        contentView.setBackgroundResource(R.drawable.community_refer_background)
                    }
                }
                val styleTypes = bean.styleTypes
                if (styleTypes != null) {
                    val spans = SpannableStringBuilder()
                    // Copies the text already on the view, including link spans and any H1 icon,
                    // so the style spans are added on top of it.
                    spans.append(contentView.getText())
                    with(spans) {
                        for (styleInfo in styleTypes) {
                            var span: CharacterStyle? = null
                            // Any style other than Bold, Italic or Streak leaves span null and is
                            // skipped.
                            if (styleInfo.style == BottomView.BottomStyle.Bold.style) {
                                span = StyleSpan(Typeface.BOLD)
                            } else if (styleInfo.style == BottomView.BottomStyle.Italic.style) {
                                span = StyleSpan(Typeface.ITALIC)
                            } else if (styleInfo.style == BottomView.BottomStyle.Streak.style) {
                                span = StrikethroughSpan()
                            }
                            // For example, paramOffset 5 with wordLength 3 styles characters 5 to
                            // 7. A range past the text end makes setSpan throw; the exception is
                            // caught and logged, so only that one span is lost.
                            span?.let {
                                try {
                                    setSpan(
                                        it,
                                        styleInfo.paramOffset,
                                        styleInfo.paramOffset + styleInfo.wordLength,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    contentView.text = spans
                }
            }
            1 -> {
                // Zero sizes become 1 so the height division below never divides by zero; this
                // writes back into the shared block.
                if (bean.width == 0) {
                    bean.width = 1
                }
                if (bean.height == 0) {
                    bean.height = 1
                }
                val image = holder.getView<RoundImageView>(R.id.img)
                val desc = holder.getView<TextView>(R.id.tv_desc)
                val imageParams = image.layoutParams
                val width: Int
                val height: Int
                // NARROW images are a fixed 201dp wide; all others fill the screen's short side
                // minus 14dp on each side. Height keeps the block's ratio with integer division:
                // 800x600 drawn 402px wide gives 600*402/800 = 301.
                if (bean.imageZoom == "NARROW") {
                    width = ResUtils.roundDpToPx(201f)
                    height = bean.height * width / bean.width
                } else {
                    width =
                        ResUtils.getScreenShortSide() - 2 * ResUtils.roundDpToPx(
                            14f
                        )
                    height = bean.height * width / bean.width
                }
                imageParams.width = width
                imageParams.height = height
                // The crop URL asks for exactly the pixel size the view was just given.
                ImageLoader.withContext(image.context).load(
                    ImageUrlUtils.buildCropUrl(
                        bean.url,
                        width,
                        height,
                        true
                    )
                ).into(image)
                // The listener is on the whole row, so a tap on the caption opens the gallery too.
                holder.itemView.setOnClickListener { view ->
                    previewImages(
                        holder,
                        image,
                        this@ContentAdapter,
                        bean,
                        view
                    )
                }
                // The caption shows only when the text has a non-whitespace character.
                if (!bean.text.isNullOrBlank()) {
                    desc.setVisibility(View.VISIBLE)
                    desc.setText(bean.text)
                } else {
                    desc.setVisibility(View.GONE)
                }
            }
            2 -> {
                val descView = holder.getView<TextView>(R.id.tv_desc)
                val playView =
                    holder.getView<VideoPlayView>(R.id.videoPlayView)
                val controlView: VideoControlView =
                    holder.getView<NormalVideoControlView>(R.id.videoControlView)
                val container =
                    holder.getView<FrameLayout>(R.id.videoContainer)
                val listModel = VideoModel(
                    postId + bean.url, bean.url, bean.thumb
                )
                listModel.setHeight(bean.duration.roundToInt())
                // Wider-than-tall videos fill the width at 188dp high; square and portrait videos
                // use a fixed 251x335dp box.
                if (bean.width > bean.height) {
                    container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    container.layoutParams.height = ResUtils.dpToPxInt(188f)
                } else {
                    container.layoutParams.width = ResUtils.dpToPxInt(251f)
                    container.layoutParams.height = ResUtils.dpToPxInt(335f)
                }
                listModel.setIndex(bean.width)
                listModel.setWidth(bean.height)
                controlView.setVideoPlayView(playView)
                controlView.setVideoModel(listModel)
                // Registers this row's control view with the app-wide player manager singleton.
                PlayerManager.getInstance().bindView(controlView)
                if (!bean.text.isNullOrBlank()) {
                    descView.setVisibility(View.VISIBLE)
                    descView.setText(bean.text)
                } else {
                    descView.setVisibility(View.GONE)
                }
            }
        }
        // Every row except the last gets 0. The last row gets 15dp when compact and 20dp
        // otherwise, unless it is also the first row and is a blank text block, which gets 0. For
        // example, in three rows, position 2 without compact gets 20dp.
        lp.bottomMargin =
            if (position != data!!.size - 1) 0 else if (position == 0 && itemType == 0 && bean.text.isNullOrBlank()) 0 else if (compact) ResUtils.roundDpToPx(
                15f
            ) else ResUtils.roundDpToPx(20f)
    }

    /**
     * Every real type is full width with 20dp side margins. Only the vertical margins differ:
     * 2.5dp for text, 6dp for images, and 12dp top with 6dp bottom for video.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        var view: View
        when (viewType) {
            0 -> {
                view = parent.inflateView(R.layout.item_community_content_text)
                val lp =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                lp.topMargin = ResUtils.dpToPxInt(2.5f)
                lp.bottomMargin = ResUtils.dpToPxInt(2.5f)
                lp.leftMargin = ResUtils.roundDpToPx(20f)
                lp.rightMargin = ResUtils.roundDpToPx(20f)
                view.layoutParams = lp
            }
            1 -> {
                view = parent.inflateView(R.layout.item_community_content_img)
                val lp =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                lp.topMargin = ResUtils.roundDpToPx(6f)
                lp.bottomMargin = ResUtils.roundDpToPx(6f)
                lp.leftMargin = ResUtils.roundDpToPx(20f)
                lp.rightMargin = ResUtils.roundDpToPx(20f)
                view.layoutParams = lp
            }
            2 -> {
                view = parent.inflateView(R.layout.item_community_content_video)
                val lp =
                    RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                lp.topMargin = ResUtils.roundDpToPx(12f)
                lp.bottomMargin = ResUtils.roundDpToPx(6f)
                lp.leftMargin = ResUtils.roundDpToPx(20f)
                lp.rightMargin = ResUtils.roundDpToPx(20f)
                view.layoutParams = lp
            }
            else -> {
                // Blocks of an unknown type take no space in the list.
                view = View(parent.context)
                view.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
        return RecyclerViewHolder(view, parent.context)
    }

    companion object {
        /**
         * The holder's context must be a BaseActivity or the cast throws before the click is
         * logged and the topic screen opens with the tag's topicId.
         */
        private fun openTopicFromTag(holder: RecyclerViewHolder, bean: PostTagBean) {
            AnalysisApi.clickModItem(
                holder.getContext() as BaseActivity,
                "content",
                "topic",
                "topicID",
                bean.topicId
            )
            TopicMainActivity.launch(holder.getContext(), bean.topicId)
        }

        /**
         * Lives in the companion and so has no adapter instance; the adapter comes in as p so its
         * current data can be read.
         */
        private fun previewImages(
            holder: RecyclerViewHolder,
            view: RoundImageView,
            p: ContentAdapter,
            bean: PostBlock,
            v: View
        ) {
            //图片预览功能
            val builder = BrowseImageBuilder(holder.itemView.context as Activity)
            // The tapped image view is passed to the builder as the source image.
            builder.setSourceImage(view)
            val block = p.data
            // The gallery lists every IMAGE block of the post in order, not only the one tapped.
            val cells = block!!.filter{cell -> cell.type == "IMAGE"}
            val images = cells.map{ cell -> cell.url }.toMutableList()
            // For blocks [TEXT, IMAGE a, VIDEO, IMAGE b], tapping b gives the list [a, b] and
            // start index 1. indexOf returns the first match, so when two blocks share a URL the
            // gallery opens at the earlier one.
            val firstIndex = images.indexOf(bean.url)
            builder.setUrlList(images)
            builder.setFirstPosition(firstIndex)
            builder.show()
        }
    }
}
