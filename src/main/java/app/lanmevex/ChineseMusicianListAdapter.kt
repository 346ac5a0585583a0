/*
 * Binds the non-title rows of a musician list: the delegate claims every position whose item has
 * isTitle false, leaving title rows to ChineseMusicianTitleAdapter, and fills each row with an
 * optional rank, an avatar, a name and a work count. The mutable sortType decides on every bind
 * whether the rank column shows, so a change appears only on rows bound afterwards. Taps go
 * through onItemClickListener, which is read at tap time, so it can be set or replaced after rows
 * are bound.
 */
package app.lanmevex

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese.LanmeVexMusiciansListFragment
import musiclist.MusicListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.util.ResUtils

class ChineseMusicianListAdapter(
    var sortType: LanmeVexMusiciansListFragment.SortType
) : AdapterDelegate<List<MusicListItem>>() {

    /**
     * Receives the item and the adapter position captured at bind time; while it is null, taps do
     * nothing.
     */
    var onItemClickListener: ((item: MusicListItem, position: Int) -> Unit)? = null

    override fun isForViewType(items: List<MusicListItem>, position: Int) = isContentItem(items, position)

    override fun onBindViewHolder(
        items: List<MusicListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindContentItem(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(
            parent,
            R.layout.item_chinese_musicians
        )
    }

    /**
     * Loaded from assets at most once per adapter instance, on the first hot-sorted bind.
     */
    private val dinTypeface by lazy {
        Typeface.createFromAsset(MyApplication.getContext().assets, "din_bold.otf")
    }

    private fun isContentItem(items: List<MusicListItem>, position: Int): Boolean {
        val data = items[position]
        return !data.isTitle
    }

    /**
     * Indexed by adapter position, so only positions 0 to 9 get an image; position 3 shows
     * icon_rank_4.
     */
    val rankIcons = intArrayOf(
        R.drawable.icon_rank_1, R.drawable.icon_rank_2, R.drawable.icon_rank_3,
        R.drawable.icon_rank_4, R.drawable.icon_rank_5, R.drawable.icon_rank_6,
        R.drawable.icon_rank_7, R.drawable.icon_rank_8, R.drawable.icon_rank_9,
        R.drawable.icon_rank_10
    )

    private fun bindContentItem(
        itemList: List<MusicListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Safe only because onCreateViewHolder always creates a RecyclerViewHolder.
        val holder = holder as RecyclerViewHolder
        val item = itemList[position]
        //排名
        when (sortType) {
            LanmeVexMusiciansListFragment.SortType.SORT_TYPE_AZ,
            LanmeVexMusiciansListFragment.SortType.SORT_TYPE_PERIOD -> {
                // Hides the whole rank layout, so the rank views inside keep whatever state an
                // earlier hot-sorted bind left until the layout is shown again.
                holder.setVisible(R.id.layout_rank, false)
            }
            LanmeVexMusiciansListFragment.SortType.SORT_TYPE_HOT -> {
                holder.setVisible(R.id.layout_rank, true)
                (holder.getView(R.id.tv_rank) as TextView).run {
                    typeface = dinTypeface
                }

                // Both branches set both rank views because holders are recycled; position 12
                // fails this check and shows the text 13.
                if(position < rankIcons.size) {
                    holder.setVisible(R.id.iv_rank, true)
                    holder.setVisible(R.id.tv_rank, false)

                    holder.setImageResource(
                        R.id.iv_rank,
                        rankIcons[position]
                    )
                }else{
                    holder.setVisible(R.id.iv_rank, false)
                    holder.setVisible(R.id.tv_rank, true)

                    holder.setText(
                        R.id.tv_rank,
                        (position + 1).toString()
                    )
                }
            }
        }

        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.iv_head,
            item.imgUrl,
            R.drawable.icon_music_common_renwu_placeholder,
            ResUtils.dpToPxInt(52.17f),
            ResUtils.dpToPxInt(52.17f)
        )

        holder.setText(
            com.folioreader.R.id.tv_title,
            item.itemName
        )
        //作品数量
        holder.setText(
            R.id.tv_count,
            ResUtils.getFormattedString(R.string.music_collectionNum, item.total)
        )

        // The lambda captures position from this bind, so it reports that value until the row is
        // bound again.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(
                item,
                position
            )
        }
    }
}
