/*
 * Renders "book" entries of a profile feed as one delegate in an adapter-delegates list.
 * isForViewType claims the position, onCreateViewHolder inflates the book row into a
 * ProfileFeedViewHolder, and onBindViewHolder lets ProfileFeedAdapter bind shared data, clicks and
 * analytics before it adds the cover and title. Constructor arguments go to the base class with
 * dataType and tabType swapped, to match the base parameter order.
 */
package app.profile.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.orientation.ScreenOrientationManager
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class BookFeedAdapter constructor(
    lifecycleOwner: LifecycleOwner,
    tabName: String = "",
    tabType: Int,
    dataType: String,
    ownProfile: Boolean,
    moduleId: String? = "",
    moduleName: String? = "",
    itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null
) :
    ProfileFeedAdapter(lifecycleOwner,tabName, dataType, tabType, ownProfile, moduleId, moduleName, itemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_list_book, parent, false)
        return ProfileFeedViewHolder(view)
    }

    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Must run first, because the base bind attaches the row and like-icon listeners and fills
        // the analytics params; this method only adds book-specific views.
        super.onBindViewHolder(items, pos, holder, payloads)
        val b = holder as ProfileFeedViewHolder
        val item = items[pos]

        var tvTitle = b.getView(com.folioreader.R.id.tv_title) as TextView

        // The cover loads only when the item has a cover and the inflated layout has an iv_cover
        // view; bg_default_profile_feed is passed as the placeholder for the cover URL.
        if (item.cover != null && b.getView(R.id.iv_cover) as RoundImageView? != null) {
            b.setImageUrlVisibleWithPlaceHolder(R.id.iv_cover, item.cover?.url,
                    R.drawable.bg_default_profile_feed
            )
        }
        tvTitle.setText(item?.title)
        // The title size is set to 13 (sp, the unit used by setTextSize(float)) only in portrait;
        // no branch sets a size for landscape.
        if (ScreenOrientationManager.isPortrait()) {
            (b.getView(com.folioreader.R.id.tv_title) as TextView).setTextSize(13f)
        }
    }

    /**
     * An exact, case-sensitive compare on contentType, so a null or differently cased type never
     * matches.
     */
    override fun isForViewType(items: List<ProfileFeedItem>, pos: Int): Boolean {
        return items[pos].contentType == "book"
    }

}
