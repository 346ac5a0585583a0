/*
 * A vertical editor toolbar that holds a horizontal row of topic chips, a horizontal row of
 * text-style toggles, and separate image and video buttons. Taps are reported through the
 * BottomClickListener held in bottomClick. Toggle state lives in the isChecked flags of the menu
 * adapter's BottomItems, which applyFontStyle, applyListStyle and setListBottomStyle let the
 * caller sync with the text. startConfig, towEdit and bottomEnabled are read when rows are bound
 * or tapped, so changes made through their setters show only on rows bound afterwards unless an
 * adapter is notified. setTopics and the remove path put the shared add entry back whenever the
 * topic list becomes empty.
 */
package com.brimemex.dls.marble.ahcommon.editor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.BottomItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTopicItem
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import style.FontStyle

class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The style string is what applyListStyle compares against; Image and Video never appear in
     * the menu list and are only sent through onMenuClick.
     */
    enum class BottomStyle(val style: String) {
        Bold("BOLD"),//加粗
        Italic("ITALICS"),//斜体
        Streak("LINE_THROUGH"),//删除线
        Ordered("OL"),//有序列表
        UnOrdered("UL"),//无序列表
        Image("image"),//图片
        Video("video")//视频
    }

    /**
     * When true, topic chips hide their close icon, grey out the add entry and ignore taps; set by
     * bindConfig or setTowEdit, neither of which rebinds rows.
     */
    private var towEdit: Boolean = false
    /**
     * Hides by default; the divider line copies whatever visibility the menu gets.
     */
    fun updateMenuVisibility(hidden: Boolean = true) {
        val line = findViewById<View>(R.id.view_line)
        val menu = findViewById<LinearLayout>(R.id.lin_menu)
        menu.visibility = if(hidden) View.GONE else View.VISIBLE
        line.visibility = menu.visibility
    }

    interface BottomClickListener {
        fun onTopicAdd()
        fun onTopicRemove(bean: EditorTopicItem)
        fun onMenuClick(bean: BottomItem)
    }

    /**
     * Its referer is checked on every topic bind and tap: "APP_TOPIC" greys and blocks,
     * "APP_ACTIVITY" only blocks taps.
     */
    var startConfig: EditorStartConfig? = null
    var bottomClick: BottomClickListener? = null
    private val topicRecycler: RecyclerView
    private val topicAdapter: BaseRecyclerAdapter<EditorTopicItem>
    private val menuRecycler: RecyclerView
    private val menuAdapter: BaseRecyclerAdapter<BottomItem>
    /**
     * Copied into each row's isEnabled at bind time, so changing it without notifying the adapters
     * leaves already bound rows as they were.
     */
    private var bottomEnabled = true
    /**
     * Given 0 for both image resources because these items are never added to the menu list and
     * only travel through onMenuClick.
     */
    private val imageStyle =
        BottomItem(BottomStyle.Image, 0, 0)
    private val videoStyle =
        BottomItem(BottomStyle.Video, 0, 0)
    /**
     * One shared instance that is reinserted every time the topic list empties, so removal code
     * can find it by identity.
     */
    private val addTopicBean = EditorTopicItem(
        true,
        ResUtils.getString(R.string.editor_add_topic_text),
        R.drawable.ah_editor_topic_add_icon,
        R.drawable.background_editor_add_topic, R.color.color_head_text, false
    )

    init {
        orientation = VERTICAL
        inflate(context, R.layout.editor_bottom_layout, this)
        topicRecycler = findViewById(R.id.rv_topic_list)
        topicRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        topicAdapter = object : BaseRecyclerAdapter<EditorTopicItem>() {
            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return RecyclerViewHolder(parent, R.layout.editor_bottom_topic_item)
            }

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                val bean = data[position]
                holder.setText(R.id.tv_topic_name, bean.name)
                holder.setImageResource(R.id.im_icon, bean.icon)
                holder.setTextColor(R.id.tv_topic_name, bean.textColor)
                holder.setVisible(R.id.im_close, bean.isShowClose)
                // The close icon is forced hidden here even when bean.isShowClose is true,
                // overriding the line above.
                if (startConfig?.referer == "APP_TOPIC" || isTowEdit()) {
                    holder.setVisible(R.id.im_close, false)
                    //tag进入不能进行操作
                    if (bean.isAdd) {
                        holder.setImageResource(R.id.im_icon, R.drawable.ah_editor_topic_add_not_available_icon)
                        holder.setTextColor(R.id.tv_topic_name, R.color.color_999999)
                    }
                }
                holder.getView<ConstraintLayout>(R.id.ctl_bg).setBackgroundResource(bean.background)
                // Reads the current flag at bind time; setIsEnabled notifies both adapters so rows
                // pick up a new value.
                holder.itemView.isEnabled = isBottomEnabled()
                holder.itemView.setOnClickListener {
                    if (startConfig?.referer == "APP_TOPIC" || isTowEdit()) {
                        //tag进入不能进行操作
                        return@setOnClickListener
                    }
                    if (startConfig?.referer == "APP_ACTIVITY") {
                        //来自活动进入不能进行操作
                        return@setOnClickListener
                    }
                    if (bean.isAdd) {
                        //添加话题
                        bottomClick?.onTopicAdd()
                    } else if (bean.isShowClose) {
                        bottomClick?.onTopicRemove(bean)
                        // Once the last topic is removed, the add entry is put back at the front,
                        // so the list goes back to showing only "add".
                        val index = data.indexOfFirst { it === bean }
                        if (index > -1) {
                            removeItem(index)
                        }
                        // Example: two chips, close one → one chip left; close that one → list
                        // empty, add entry inserted at index 0.
                        if (data.isEmpty()) {
                            insertItem(0, addTopicBean)
                        }
                    }
                }
            }
        }.apply {
            // The topic list starts with only the add entry.
            data.clear()
            data.add(0, addTopicBean)
        }
        topicRecycler.adapter = topicAdapter
        menuRecycler = findViewById(R.id.rv_list_menu)
        menuRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        menuAdapter = object : BaseRecyclerAdapter<BottomItem>() {
            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return RecyclerViewHolder(parent, R.layout.editor_bottom_menu_item)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                val item = data[position]
                if (item.isChecked) {
                    holder.setImageResource(R.id.im_icon, item.imageResourceChecked)
                } else {
                    holder.setImageResource(R.id.im_icon, item.imageResource)
                }
                holder.itemView.isEnabled = isBottomEnabled()
                holder.setOnClickListener {
                    // Ordered and UnOrdered act as a pair: checking one first unchecks every list
                    // style, then the tapped one is checked below. Example: Ordered checked, tap
                    // UnOrdered → Ordered false, UnOrdered true. Unchecking a list style, or
                    // tapping Bold, Italic or Streak, leaves the others untouched.
                    if (!item.isChecked) {
                        if (isListStyle(item)) {
                            data.filter { isListStyle(it) }.forEach {
                                if (it.isChecked) {
                                    it.isChecked = false
                                }
                            }
                            notifyDataSetChanged()
                        }
                    }
                    // Toggled after the group reset, so a tapped list style always ends checked.
                    item.isChecked = !item.isChecked
                    notifyItemChanged(position)
                    // Called after isChecked changes, so the listener reads the new state.
                    bottomClick?.onMenuClick(item)
                }
            }
        }.apply {
            // Menu order is Bold, Italic, Streak, Ordered, UnOrdered; the index-based notify calls
            // below rely on positions in this list.
            data.clear()
            data.add(
                BottomItem(
                    BottomStyle.Bold,
                    R.drawable.ah_editor_bottom_bold,
                    R.drawable.ah_editor_bottom_bold_checked
                )
            )
            data.add(
                BottomItem(
                    BottomStyle.Italic,
                    R.drawable.ah_editor_bottom_italic,
                    R.drawable.ah_editor_bottom_italic_checked
                )
            )
            data.add(
                BottomItem(
                    BottomStyle.Streak,
                    R.drawable.ah_editor_bottom_streak,
                    R.drawable.ah_editor_bottom_streak_checked
                )
            )
            data.add(
                BottomItem(
                    BottomStyle.Ordered,
                    R.drawable.ah_editor_bottom_ordered,
                    R.drawable.ah_editor_bottom_ordered_checked
                )
            )
            data.add(
                BottomItem(
                    BottomStyle.UnOrdered,
                    R.drawable.ah_editor_bottom_un_ordered,
                    R.drawable.ah_editor_bottom_un_ordered_checked
                )
            )
        }
        menuRecycler.adapter = menuAdapter
        // These two buttons are not part of the menu list and have no checked state; each tap
        // sends the same item again.
        findViewById<ImageView>(R.id.im_image).setOnClickListener {
            bottomClick?.onMenuClick(imageStyle)
        }
        findViewById<ImageView>(R.id.im_video).setOnClickListener {
            bottomClick?.onMenuClick(videoStyle)
        }
    }

    fun isBottomEnabled() = bottomEnabled

    fun isListStyle(bean: BottomItem): Boolean {
        return bean.bottomStyle == BottomStyle.Ordered || bean.bottomStyle == BottomStyle.UnOrdered
    }

    /**
     * Returns the adapter's own list, so isChecked changes made through it show only after the
     * adapter is notified.
     */
    fun getBottomStyles(): MutableList<BottomItem> {
        return menuAdapter.data
    }

    fun isTowEdit(): Boolean {
        return towEdit
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindConfig(config: EditorStartConfig, edit: Boolean) {
        startConfig = config
        towEdit = edit
        post {
            if (config.isNotShowChoseTopic) {
                //不显示话题选择
                topicAdapter.data.clear()
                topicAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Syncs only Bold, Italic and Streak with the given FontStyle and notifies just the rows whose
     * state changed; list styles are left alone.
     */
    fun applyFontStyle(fontStyle: FontStyle) {
        menuAdapter.data.forEachIndexed { index, bean ->
            if (bean.bottomStyle == BottomStyle.Bold) {
                if (bean.isChecked != fontStyle.bold) {
                    bean.isChecked = fontStyle.bold
                    menuAdapter.notifyItemChanged(index)
                }
            }
            if (bean.bottomStyle == BottomStyle.Italic) {
                if (bean.isChecked != fontStyle.italic) {
                    bean.isChecked = fontStyle.italic
                    menuAdapter.notifyItemChanged(index)
                }
            }
            if (bean.bottomStyle == BottomStyle.Streak) {
                if (bean.isChecked != fontStyle.strikethrough) {
                    bean.isChecked = fontStyle.strikethrough
                    menuAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Checks the matching list toggle and unchecks the other. Example: "OL" → Ordered checked,
     * UnOrdered unchecked. Any value other than "OL" or "UL" unchecks both.
     */
    fun applyListStyle(style: String) {
        val isSelectedOrder = (style == BottomStyle.Ordered.style)
        val isSelectedUnOrder = (style == BottomStyle.UnOrdered.style)
        menuAdapter.data.forEachIndexed { index, bean ->
            if (bean.bottomStyle.style == BottomStyle.Ordered.style) {
                if (bean.isChecked != isSelectedOrder) {
                    bean.isChecked = isSelectedOrder
                    menuAdapter.notifyItemChanged(index)
                }
            }
            if (bean.bottomStyle.style == BottomStyle.UnOrdered.style) {
                if (bean.isChecked != isSelectedUnOrder) {
                    bean.isChecked = isSelectedUnOrder
                    menuAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTopics(tagBean: List<TagBean>) {
        if (tagBean.isEmpty()) {
            topicAdapter.data.clear()
            topicAdapter.data.add(0, addTopicBean)
            topicAdapter.notifyDataSetChanged()
            return
        }
        topicAdapter.apply {
            data.clear()
            data.addAll(tagBean.map {
                EditorTopicItem(
                    false,
                    it.topicName,
                    it.topicId,
                    R.drawable.ah_editor_topic_icon,
                    R.drawable.shape_editor_topic_bg, R.color.color_f75252, true
                )
            })
            notifyDataSetChanged()
        }
    }

    /**
     * Only stores the flag; rows keep their old enabled state until rebound, unlike setIsEnabled.
     */
    fun setBottomEnabled(isEnabled: Boolean) {
        bottomEnabled = isEnabled
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setIsEnabled(isEnabled: Boolean) {
        bottomEnabled = isEnabled
        topicAdapter.notifyDataSetChanged()
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Only checks styles, never unchecks any, so styles left out of the list keep their current
     * state.
     */
    fun setListBottomStyle(bottomStyle: List<BottomStyle>) {
        bottomStyle.forEach {
            setBottomStyle(it)
        }
    }

    private fun setBottomStyle(bottomStyle: BottomStyle) {
        // Image and Video are not in the menu list, so they give -1 and are skipped.
        val index = menuAdapter.data.indexOfFirst {
            it.bottomStyle == bottomStyle
        }
        if (index > -1) {
            menuAdapter.data[index].isChecked = true
            menuAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Does not rebind topic rows, so visible chips keep their current look until the topic list is
     * next notified.
     */
    fun setTowEdit(towEdit: Boolean) {
        this.towEdit = towEdit
    }
}
