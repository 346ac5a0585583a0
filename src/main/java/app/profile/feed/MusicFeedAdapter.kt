/*
 * Binds feed items whose contentType is "music" into the music card layout, on top of the shared
 * ProfileFeedAdapter binding. After the base binding it sets only the title and creator name. In
 * portrait it also applies a fixed background colour and sets both texts to 13 sp.
 */
package app.profile.feed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.orientation.ScreenOrientationManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem

class MusicFeedAdapter(
    lifecycleOwner: LifecycleOwner,
    tabName: String = "",
    tabType: Int,
    dataType: String,
    ownProfile: Boolean,
    moduleId: String? = "",
    moduleName: String? = "",
    itemClickListener: ((ProfileFeedItem, Int) -> Unit)? = null
) : ProfileFeedAdapter(
    lifecycleOwner = lifecycleOwner,
    dataType = dataType,
    tabType = tabType,
    ownProfile = ownProfile,
    itemClickListener = itemClickListener,
    tabName = tabName,
    moduleId = moduleId,
    moduleName = moduleName
) {

    /**
     * Inflates without attaching to the parent, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return ProfileFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_profile_list_music,
                parent,
                false
            )
        )
    }

    /**
     * Returns true only for items whose contentType is exactly "music".
     */
    override fun isForViewType(items: List<ProfileFeedItem>, position: Int): Boolean {
        return items[position].contentType == "music"
    }


    override fun onBindViewHolder(
        items: List<ProfileFeedItem>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base binding runs first; the cast that follows throws for any holder that is not a
        // ProfileFeedViewHolder.
        super.onBindViewHolder(items, position, viewHolder, payloads)
        viewHolder as ProfileFeedViewHolder
        val item = items[position]
        val titleTextView = viewHolder.getView<TextView>(com.folioreader.R.id.tv_title)

        titleTextView.text = item.title
        // Shows creatorName here, not the authorInfo name that ProfileFeedViewHolder.bind uses.
        viewHolder.setText(R.id.tv_author_name, item.creatorName)

        // Outside portrait, the background and text sizes keep whatever values they already had.
        if (ScreenOrientationManager.isPortrait()) {
            viewHolder.getView<View>(R.id.llt_parent)
                .setBackgroundColor(Color.parseColor("#F6F8F9"))
            viewHolder.getView<TextView>(com.folioreader.R.id.tv_title).textSize = 13f
            viewHolder.getView<TextView>(R.id.tv_author_name).textSize = 13f
        }
    }
}
