package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.FineArtsArticleBinding
import app.binding.FineArtsBigPeriodBinding
import app.binding.FineArtsPainterListBinding
import app.binding.FineArtsSmallPeriodBinding
import app.binding.ListFineArtsLoadingBinding
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsListItem
import com.brimemex.dls.marble.moudle.fineArts.bean.FineArtsPainter
import com.bumptech.glide.Glide

/**
 * The rows of the fine-arts history page by [FineArtsListItem.getViewType]: 1 big period,
 * 2 small period, 3 painter, 4 article (a painting text), 5 a painter still loading. A tap on a
 * row reports its position; a tap on a painter's index reports the painter.
 */
class FineArtsAdapter : RecyclerView.Adapter<FineArtsAdapter.BindingHolder>() {

    class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var dataList: List<FineArtsListItem>? = null
    private var onItemClick: ((Int) -> Unit)? = null
    private var onArtistClick: ((FineArtsPainter) -> Unit)? = null

    fun getDataList(): List<FineArtsListItem>? = dataList

    /** Replaces the rows without notifying; the differ dispatches the changes. */
    fun setDataList(list: List<FineArtsListItem>?) {
        dataList = list
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnArtistClickListener(listener: (painter: FineArtsPainter) -> Unit) {
        onArtistClick = listener
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun getItemViewType(position: Int): Int = dataList?.get(position)?.viewType ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = when (viewType) {
            1 -> FineArtsBigPeriodBinding.inflate(inflater, parent, false)
            2 -> FineArtsSmallPeriodBinding.inflate(inflater, parent, false)
            3 -> FineArtsPainterListBinding.inflate(inflater, parent, false)
            4 -> FineArtsArticleBinding.inflate(inflater, parent, false)
            else -> ListFineArtsLoadingBinding.inflate(inflater, parent, false)
        }
        return BindingHolder(binding)
    }

    private fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).centerCrop().into(view)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = dataList?.get(position) ?: return
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos)
        }
        when (val b = holder.binding) {
            is FineArtsBigPeriodBinding -> item.bigPeriod?.let { period ->
                loadImage(b.imBigPeriodBg, period.cover)
                b.tvTitle.text = period.name
                b.tvTimeDesc.text = period.timeStr
            }
            is FineArtsSmallPeriodBinding -> item.smallPeriod?.let { period ->
                loadImage(b.imIcon, period.cover)
                b.tvTitle.text = period.name
                b.tvContent.text = period.timeStr
                b.textViewGroupContent.setText(period.articleSummary ?: period.articleName)
            }
            is FineArtsPainterListBinding -> item.painter?.let { painter ->
                loadImage(b.imHead, painter.painterImageUrl)
                b.tvName.text = painter.name
                b.tvTime.text = painter.painterTimeStr
                b.tvPainterIndex.text = painter.painterIndex.toString()
                b.tvPaintName.text = painter.extractName
                b.textViewGroup.setText(painter.extractSummary)
                // Without an article of the painter only the empty mark shows.
                val noArticle = painter.extractId.isNullOrEmpty()
                b.groupIsNull.visibility = if (noArticle) View.GONE else View.VISIBLE
                b.viewArticleIsNull.visibility = if (noArticle) View.VISIBLE else View.GONE
                b.viewClickPainterIndex.setOnClickListener { onArtistClick?.invoke(painter) }
            }
            is FineArtsArticleBinding -> item.article?.let { article ->
                loadImage(b.image, article.cover)
                b.tvTitle.text = article.title ?: article.paintingName
                b.tvAuthor.text = article.extractEditorName
                // The last painting text of a painter has no divider under it.
                b.viewLine.visibility = if (article.isEnd) View.GONE else View.VISIBLE
            }
        }
    }
}
