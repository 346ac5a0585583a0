package contents

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.folioreader.Config
import com.folioreader.R
import com.folioreader.model.TOCLinkWrapper

/**
 * 目录列表：目录项按层级缩进依次展开，章节起始项字号较大，当前章节加粗，点击回调章节位置与链接。
 */
class ContentsAdapter(
    context: Context?,
    items: List<TOCLinkWrapper>,
    private val selectedChapterRef: String,
    private val config: Config
) : RecyclerView.Adapter<ContentsAdapter.ChapterHolder>() {

    interface ContentsAdapterListener {
        fun onHeaderClick()
        fun onPositionChanged(position: Int)
        fun onChapterClick(position: Int, href: String?)
    }

    class ChapterHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

    private val rows = ArrayList<TOCLinkWrapper>()
    private val textColor: Int
    private var listener: ContentsAdapterListener? = null

    init {
        items.forEach { addWithChildren(it) }
        textColor = if (config.isNightMode) {
            context?.getColor(R.color.dark_panel_label_color) ?: 0
        } else {
            val colors = context?.resources?.obtainTypedArray(R.array.panel_text_colors)
            val color = colors?.getColor(config.themeIndex, 0) ?: 0
            colors?.recycle()
            color
        }
    }

    private fun addWithChildren(item: TOCLinkWrapper) {
        rows.add(item)
        item.children.forEach { addWithChildren(it) }
    }

    fun setListener(listener: ContentsAdapterListener) {
        this.listener = listener
    }

    fun getItem(position: Int): Any = rows[position]

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ChapterHolder(textView)
    }

    override fun onBindViewHolder(holder: ChapterHolder, position: Int) {
        val item = rows[position]
        val density = holder.titleView.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        holder.titleView.setPadding(padding * (1 + item.indentation), padding, padding, padding)
        holder.titleView.text = item.tocLink.title
        holder.titleView.setTextColor(textColor)
        // 章节起始项（新资源）字号大于同一资源内的小节
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (item.isChapterStart) 16f else 14f)
        val href = item.tocLink.href
        val selected = href != null && selectedChapterRef.isNotEmpty() && href.contains(selectedChapterRef)
        holder.titleView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.titleView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.onChapterClick(pos, rows[pos].tocLink.href)
            }
        }
    }
}
