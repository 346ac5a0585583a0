/*
 * Shows a home card linking two items, A and B, with an optional item between them, and opens
 * ABPathActivity with their ids on tap. The constructor looks up the seven views once. bind fills
 * them from item.abPathInfo and can run again on the same views. onClick reads that same structure
 * from item.
 */
package app.home.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.CategoryIconUtils
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import com.brimemex.dls.marble.moudle.drareTec.abpath.ui.ABPathActivity
import image3.ImageLoader

class AbPathViewHolder constructor(parent: ViewGroup) : HomepageViewHolder(parent, R.layout.item_home_page_ab) {
    private var descText: TextView
    private var startText: TextView
    private var endText: TextView
    private var passText: TextView
    private var startImage: ImageView
    private var endImage: ImageView
    private var passImage: ImageView

    init {
        descText = itemView.findViewById(R.id.tv_desc)
        startText = itemView.findViewById(R.id.tv_start)
        endText = itemView.findViewById(R.id.tv_end)
        passText = itemView.findViewById(R.id.tv_pass)
        startImage = itemView.findViewById(R.id.img_start)
        endImage = itemView.findViewById(R.id.img_end)
        passImage = itemView.findViewById(R.id.img_pass)
    }

    /**
     * Each image gets a placeholder resource picked by its item's type. When abPathInfo or an item
     * is null, the safe calls pass null for the type, URL and name.
     */
    override fun bind(item: HomeCard) {
        descText.text = item.desc
        ImageLoader.newRequest(itemView.context)
            .enableFade()
            .placeholderRes(CategoryIconUtils.getCategoryIconResId(item.abPathInfo?.itemA?.type))
            .url(item.abPathInfo?.itemA?.imgUrl)
            .into(startImage)
            .load()
        startText.text = item.abPathInfo?.itemA?.name

        ImageLoader.newRequest(itemView.context)
            .enableFade()
            .placeholderRes(CategoryIconUtils.getCategoryIconResId(item.abPathInfo?.itemB?.type))
            .url(item.abPathInfo?.itemB?.imgUrl)
            .into(endImage)
            .load()
        endText.text = item.abPathInfo?.itemB?.name

        val itemPass = item.abPathInfo?.itemPass
        // The middle item shows only when it exists and has a non-null id. Both branches set
        // visibility, so the state left by an earlier bind is always replaced. INVISIBLE, unlike
        // GONE, keeps the views' space in the layout.
        if (itemPass != null && itemPass.id != null) {
            passText.visibility = View.VISIBLE
            passImage.visibility = View.VISIBLE
            ImageLoader.newRequest(itemView.context)
                    .enableFade()
                    .placeholderRes(CategoryIconUtils.getCategoryIconResId(itemPass.type))
                    .url(itemPass.imgUrl)
                    .into(passImage)
                    .load()
            passText.text = itemPass.name
        } else {
            passText.visibility = View.INVISIBLE
            passImage.visibility = View.INVISIBLE
        }
    }

    override fun onClick() {
        // The activity starts only when abPathInfo, itemA and itemB are all non-null; otherwise a
        // tap does nothing. A missing middle item is passed as an empty id.
        item.abPathInfo?.let { abPathInfo ->
            abPathInfo.itemA?.let { itemA ->
                abPathInfo.itemB?.let { itemB ->
                    ABPathActivity.actionStart(itemView.context, itemA.id, abPathInfo.itemPass?.id ?: "", itemB.id)
                }
            }
        }
    }
}
