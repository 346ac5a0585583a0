/*
 * Fills a music detail view from a MusicDetailInfo: a random header background, a circular
 * musician avatar, plain text rows, chip rows and a tag flow. The inherited bind passes the info
 * to the callback first and then runs bindDetails, which hides every row whose value is empty and
 * clears the background of the last visible row. Chip clicks, musician clicks and expand or
 * collapse height changes all go back through the shared MusicDetailCallback. A chip row that
 * wraps onto more than two flex lines is turned into a collapsible section by a one-shot pre-draw
 * listener, which animates the row's height and reports the change as a scroll offset.
 */
package app.music.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.binding.MusicDetailBinding
import app.util.ResUtils
import app.util.StringUtils
import app.util.ViewUtils
import app.view.animateHeightChange
import app.view.getMarginBottom
import app.view.getMarginEnd
import app.view.getMarginStart

import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.TagAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo

import java.util.Random

import image3.ImageLoader
import image3.*

class MusicDetailViewHolder2(val itemView: View?, val callback: MusicDetailCallback) :
    MusicDetailBinder() {

    // The binding is created once, at construction, so every later bind updates the same view
    // instances, and visibility set by an earlier bind stays in place until it is changed again.
    private val binding = MusicDetailBinding.bind(itemView!!)

    // Assigned only in the branch where info.tag has entries.
    private lateinit var musicTagAdapter: TagAdapter<String>

    override fun bindDetails(info: MusicDetailInfo) {
        // With no root view, nothing is bound and the callback has already received the info from
        // the base bind.
        if (itemView == null) {
            return
        }
        val resIds = arrayOf(
            R.drawable.music_detail_head_bg1,
            R.drawable.music_detail_head_bg2,
            R.drawable.music_detail_head_bg3,
            R.drawable.music_detail_head_bg4
        )
        // A new Random picks one of the four header drawables on each bind, so rebinding the same
        // info can show a different background.
        binding.headBackground.setImageResource(resIds[Random().nextInt(resIds.size)])
        // The avatar loads from musicianUrl with a placeholder and is circle-cropped and sized to
        // a 34dp square, converted to pixels.
        ImageLoader.newRequest(itemView.context)
            .placeholder(R.drawable.default_other_user_profile)
            .load(info.musicianUrl)
            .let {
                val width = ResUtils.roundDpToPx(34f)
                val height = ResUtils.roundDpToPx(34f)
                it.circleCrop().size(width, height)
            }
            .into(binding.head)
            .start()

        // The author row and divider are hidden only when the ID, URL and name are all empty; any
        // one of them being present keeps them visible.
        if (info.musicianItemId.isNullOrEmpty()
            && info.musicianUrl.isNullOrEmpty()
            && info.musicianName.isNullOrEmpty()
        ) {
            // 作者头像相关内容全部隐藏
            binding.authorLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        // Without a musician ID the goto arrow is hidden and no click listener is attached; with
        // an ID, tapping the author row reports it through onMusicianClicked.
        if (info.musicianItemId.isNullOrEmpty()) {
            binding.gotoMusician.visibility = View.GONE
        } else {
            binding.authorLayout.setOnClickListener {
                /**
                 * 有音乐家ID：作者名称和头像可点击
                 */
                onMusicianClicked(info, it)
            }
        }
        // The first separator line is hidden when the work description is null or empty.
        if (info.musicDesc.isNullOrEmpty()) {
            /*
            如果作品描述为空，则隐藏线条
             */
            binding.lineBg1.visibility = View.GONE
        }
        /**
         * 源曲名称
         */
        bindLabelRow(
            binding.row0.root,
            ResUtils.getString(R.string.music_musicLabel_originTitle),
            info.title
        )

        /**
         * 作品别名
         */
        bindLabelRow(
            binding.rowAlias.root,
            ResUtils.getString(R.string.music_musicLabel_workAlias),
            StringUtils.join(info.titleAlias, "；")
        )

        /**
         * 创作时间
         */
        val createTimeLabel = if(!info.createTime.isNullOrEmpty() && info.createTime.contains("0000")) {
            ""
        }else {
            info.createTime
        }
        // createTimeLabel becomes an empty string whenever the raw time contains "0000" anywhere,
        // so bindLabelRow hides row1 in that case, as it does for null or empty.
        bindLabelRow(
            binding.row1.root,
            ResUtils.getString(R.string.upload_timeof_create),
            createTimeLabel
        )

        /**
         * 首次呈现时间
         */
        val firstPlayTimeNetLabel = if(!info.firstPlayTime.isNullOrEmpty() && info.firstPlayTime.contains("0000")) {
            ""
        }else {
            info.firstPlayTime
        }
        // The same rule as for the creation time: any first play time containing "0000" is turned
        // into an empty string, which hides rowFirstPlayTime.
        bindLabelRow(
            binding.rowFirstPlayTime.root,
            ResUtils.getString(R.string.music_musicLabel_firstPlayTime),
            firstPlayTimeNetLabel
        )


        /**
         * 创作年代
         */
        bindChipRow(
            binding.row2.root,
            ResUtils.getString(R.string.music_musicLabel_createPeriod),
            info.createPeriod,
            1
        )
        /**
         * 风格
         */
        bindChipRow(
            binding.row3.root,
            ResUtils.getString(R.string.music_musicLabel_style),
            info.style,
            64
        )
        /**
         * 乐器
         */
        bindChipRow(
            binding.row4.root,
            ResUtils.getString(R.string.music_musicLabel_instruments),
            info.instrument,
            16
        )
        //去除最后一个可见行的背景
        for (index in (binding.workDescribeLayout.childCount - 1) downTo 0) {
            // Scanning from the last child down, the first visible row loses its background and
            // the scan stops, so rows hidden above are skipped. This loop must run after every
            // row's visibility has been set.
            val child = binding.workDescribeLayout.getChildAt(index)
            if (child.visibility == View.VISIBLE) {
                child.background = null
                break
            }
        }
        /**
         * 标签
         */
        if (!info.tag.isNullOrEmpty()) {
            // Each tag string is inflated into its own item_music_tag TextView inside the flow
            // layout.
            musicTagAdapter = object : TagAdapter<String>(info.tag) {
                override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                    val tv: TextView =
                        LayoutInflater.from(itemView!!.context).inflate(
                            R.layout.item_music_tag,
                            parent,
                            false
                        ) as TextView
                    tv.text = t
                    return tv
                }
            }
            binding.tagFlowLayout.setMaxSelectCount(0)
            binding.tagFlowLayout.setAdapter(musicTagAdapter)
        } else {
            // With no tags, the separator, the tag label and the flow layout are all hidden.
            binding.lineBg2.visibility = View.GONE
            binding.musicTagLabel.visibility = View.GONE
            binding.tagFlowLayout.visibility = View.GONE
        }
    }

    private fun onMusicianClicked(info: MusicDetailInfo, view: View) {
        // A musician click reports type 4 with musicianItemId.
        callback.onItemClick(4, info.musicianItemId)
    }

    override fun bindCallback(info: MusicDetailInfo) {
        // The base bind calls this step before bindDetails, so the callback receives the info even
        // when bindDetails returns early.
        callback.bindMusicInfo(info)
    }

    private fun createTagBackgroundView(
        parent: ViewGroup,
        data: MusicDetailInfo.NamedItem,
        tagType: Int
    ): TextView {
        // Each chip shows itemName, and a click reports its tagType. For tagType 16 the chip sends
        // its id as a string; for any other type it sends itemId. For example, the instrument row
        // is bound with 16, so its chips send id.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_label_background, parent, false) as TextView
        view.text = data.itemName
        view.setOnClickListener {
            callback.onItemClick(
                tagType,
                if (tagType == 16) {
                    data.id.toString()
                } else {
                    data.itemId
                }
            )
        }
        return view
    }

    private fun createLabelTextView(parent: ViewGroup, value: String): TextView {
        // Inflates a single item_music_label_text TextView holding the given value, for use as the
        // content of a plain label row.
        return (LayoutInflater.from(parent.context)
            .inflate(R.layout.item_music_label_text, parent, false) as TextView).also {
            it.text = value
        }
    }

    private fun bindLabelRow(view: View, title: String, value: String?) {
        // A null or empty value hides the whole row; otherwise the title is set and the content is
        // rebuilt as one text view.
        if (value.isNullOrEmpty()) {
            /**
             * 值为空：该行直接隐藏
             */
            view.visibility = View.GONE
        } else {
            /**
             * 标题
             */
            view.findViewById<TextView>(R.id.tv_musicLabel).text = title

            /**
             * 内容，额外的布局
             */
            val contentLayout = view.findViewById<FlexboxLayout>(R.id.flexBoxLayout_musicTag)
            // The row is made visible again because an earlier bind may have hidden this same row.
            view.visibility = View.VISIBLE
            // Old content is cleared first so that rebinding does not append duplicate text views.
            contentLayout.removeAllViews()
            // The looked-up FlexboxLayout serves only as the inflation parent for layout params;
            // the text view is added to contentLayout.
            view.findViewById<FlexboxLayout>(R.id.flexBoxLayout_musicTag).let { parent ->
                contentLayout.addView(createLabelTextView(parent, value))
            }
        }
    }

    private fun bindChipRow(
        view: View,
        title: String,
        value: List<MusicDetailInfo.NamedItem>?,
        tagType: Int
    ) {
        // A null or empty list hides the row; otherwise the title is set and one chip is added per
        // item, in list order.
        if (value.isNullOrEmpty()) {
            /**
             * 值为空：该行直接隐藏
             */
            view.visibility = View.GONE
        } else {
            /**
             * 标题
             */
            view.findViewById<TextView>(R.id.tv_musicLabel).text = title

            /**
             * 内容，额外的布局
             */
            val contentLayout = view.findViewById<FlexboxLayout>(R.id.flexBoxLayout_musicTag)
            view.visibility = View.VISIBLE
            // Clearing before adding keeps a rebind from stacking the chips of both binds.
            contentLayout.removeAllViews()
            for (item in value) {
                contentLayout.addView(
                    createTagBackgroundView(
                        contentLayout,
                        item,
                        tagType
                    )
                )
            }
            /**
             * 为了在PreDraw之后再显示更多
             */
            val viewTreeObserver = view.viewTreeObserver
            // The line count is known only after layout, so the check is deferred to the next
            // pre-draw. Each bind of a non-empty row registers a new listener.
            viewTreeObserver.addOnPreDrawListener(
                ExpandPreDrawListener(
                    view,
                    contentLayout,
                    this
                )
            )
        }
    }

    // A one-shot pre-draw check that turns a chip row with more than two flex lines into a
    // collapsed, tappable section, and then animates expand and collapse.
    class ExpandPreDrawListener(
        private val view: View,
        private val layout: FlexboxLayout,
        private val holder: MusicDetailViewHolder2
    ) : ViewTreeObserver.OnPreDrawListener {


        private fun onExpandEnd(holder: MusicDetailViewHolder2, layout: FlexboxLayout) {
            // After expanding, the callback receives the layout's measured height as a positive
            // scroll offset.
            holder.callback.onScrollOffsetChanged(layout.measuredHeight)
        }

        /**
         * 折叠结束时，通知高度减少
         */
        private fun onCollapseEnd(holder: MusicDetailViewHolder2, layout: FlexboxLayout) {
            // After collapsing, the same measured height is reported as a negative offset, undoing
            // the earlier expand offset.
            holder.callback.onScrollOffsetChanged(-layout.measuredHeight)
        }

        override fun onPreDraw(): Boolean {
            // The listener removes itself first, so it runs only once per registration.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            // Rows with two or fewer flex lines are left as laid out and return true, so drawing
            // proceeds.
            if (layout.flexLinesInternal.size > 2) {
                /**
                 * 行数超过两行
                 */
                val titleLayout = view.findViewById<FrameLayout>(R.id.layout_title)
                // The expand icon sits inside the row's layout_title frame, which also becomes the
                // tap target for toggling.
                val ivExpandIcon = titleLayout.findViewById<ImageView>(R.id.iv_expandIcon)
                /**
                 * 显示展开按钮
                 */
                ivExpandIcon.visibility = View.VISIBLE
                /**
                 * 父布局改为竖直方向
                 */
                (view as LinearLayout).orientation = LinearLayout.VERTICAL
                /**
                 * 权重为0
                 */
                (layout.layoutParams as LinearLayout.LayoutParams).weight = 0f
                /**
                 * 改为居左
                 */
                layout.justifyContent = JustifyContent.FLEX_START
                /**
                 * FlexBoxLayout间隙变小
                 */
                ViewUtils.setViewMargins(
                    layout,
                    layout.getMarginStart(),
                    ResUtils.roundDpToPx(-11f),
                    layout.getMarginEnd(),
                    layout.getMarginBottom()
                )
                /**
                 * 一开始为高度为0
                 */
                ViewUtils.setViewHeight(layout, 0)
                // Each tap checks the current height to decide whether to expand or collapse.
                titleLayout.setOnClickListener {
                    collapseOrExpand(layout, ivExpandIcon, holder)
                }
                // Returning false cancels this draw pass, so the row is drawn again with the new
                // orientation, margins and zero height.
                return false
            }
            // Rows with no more than two lines keep their original horizontal layout and draw
            // without change.
            return true
        }

        /**
         * 展开收起
         *
         * @param layout        FlexboxLayout
         * @param ivExpandIcon  展开按钮
         * @param holder        MusicDetailViewHolder2
         */
        private fun collapseOrExpand(layout: FlexboxLayout, ivExpandIcon: ImageView, holder: MusicDetailViewHolder2) {
            val duration = 300L
            // A height of 0 is the collapsed state set in onPreDraw, so the tap expands; any other
            // height means the row is open and the tap collapses it.
            if (layout.height == 0) {
                // Expanding animates toward the height returned by the toHeight lambda, while
                // rotateIcon turns the icon. When the animation ends, onExpandEnd reports the
                // added height.
                layout.animateHeightChange(
                    duration = duration,
                    toHeight = { measuredHeight },
                    valueAnimateListener = { rotateIcon(ivExpandIcon, it) },
                    onAnimatorEnd = {
                        onExpandEnd(
                            holder = holder,
                            layout = layout
                        )
                    }
                )
                // 展开后的高度要根据内容动态伸缩
                ViewUtils.setViewHeight(layout, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // Collapsing animates to 0, while rotateIconBack turns the icon back. When the
                // animation ends, the height is reported as negative.
                layout.animateHeightChange(
                    duration = duration,
                    toHeight = { 0 },
                    valueAnimateListener = {
                        rotateIconBack(ivExpandIcon, it)
                    },
                    onAnimatorEnd = {
                        onCollapseEnd(holder = holder, layout = layout)
                    }
                )
                layout.invalidate()
            }
        }

        /**
         * 将图标旋转180度
         */
        private fun rotateIcon(ivExpandIcon: ImageView, valueAnimator: ValueAnimator) {
            // The rotation follows the animated fraction: 0.5 gives 90 degrees and 1 gives 180.
            ivExpandIcon.rotation = 180.times(valueAnimator.animatedFraction)
        }

        /**
         * 收起时，旋转icon
         */
        private fun rotateIconBack(ivExpandIcon: ImageView, animator: ValueAnimator) {
            // The rotation reverses from 180: a fraction of 0.25 gives 135 degrees, and the end of
            // the animation returns the icon to 0.
            ivExpandIcon.rotation = 180.times(1 - animator.animatedFraction)
        }
    }
}
