/*
 * Binds the home-page channel entrance cells. Each cell loads a circular icon, shows its name, and
 * picks a corner tag from the item's superscript or, failing that, from the badge store keyed by
 * the item's url. A click logs an analytics event, clears that url's badge, and routes the url
 * through the scheme handler with a fallback jump. It then redraws the tag so the cleared badge
 * disappears.
 */
package homepage.widgets

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import channel.entrance.ChannelEntranceManager
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.bean.BadgeStringBean
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeItem
import app.common.util.DensityUtils
import image3.ImageLoader
import image3.*
import app.orientation.ScreenOrientationManager
import app.util.ResUtils

/**
 * The layout is chosen once, from the orientation at the time the adapter is built; a later
 * rotation keeps it.
 */
class ChannelEntryAdapter(val lifecycleOwner: LifecycleOwner, data: List<ChannelNativeItem>) :
    PreloadingRecyclerAdapter<ChannelNativeItem>(
        if (ScreenOrientationManager.isPortrait()) R.layout.item_homepage_entrance_land
        else R.layout.item_homepage_entrance, data
    ) {


    /**
     * Tag drawables are loaded once per adapter and shared by every bound cell.
     */
    private val icon3d = ResUtils.getDrawable(R.drawable.icon_3d_tag)
    private val newTagIcon = ResUtils.getDrawable(R.drawable.icon_new_tag)
    private val dotTagIcon = ResUtils.getDrawable(R.drawable.icon_dot_tag)
    private val freeLadderIcon = ResUtils.getDrawable(R.drawable.icon_ladder_free)
    private val freeTempIcon = ResUtils.getDrawable(R.drawable.icon_temp_free)
    private val selectedToolIcon = ResUtils.getDrawable(R.drawable.icon_selected_tool_tag)
    /**
     * The default cell width is a fifth of the screen's short side, e.g. 1080 px gives 216.
     * viewBindData overwrites it whenever it binds in portrait.
     */
    private var iconWidth: Int = ResUtils.getScreenShortSide() / 5

    private fun bindTagIcon(item: ChannelNativeItem, holder: RecyclerViewHolder) {
        (holder.getView(R.id.img_tag) as ImageView).run {
            // Fixed superscript strings map to fixed icons. Any other value falls through to the
            // badge lookup.
            when (item.superscript) {
                "3d" -> setImageDrawable(icon3d)
                "精选工具" -> setImageDrawable(selectedToolIcon)
                "天梯尊享" -> setImageDrawable(freeLadderIcon)
                "限时免费" -> setImageDrawable(freeTempIcon)
                else -> {
                    // With a badge stored for this url, isShowNew picks the new icon, otherwise
                    // the dot. A null entry under that key makes the !! throw.
                    if (BadgeManager.obtainInstance().stringBadges
                            .containsKey(item.url)
                    ) {
                        val showNew =
                            (BadgeManager.obtainInstance().stringBadges[item.url] as BadgeStringBean?)
                                ?.isShowNew!!
                        if (showNew) {
                            setImageDrawable(newTagIcon)
                        } else {
                            setImageDrawable(dotTagIcon)
                        }
                    } else {
                        // The drawable must be cleared because the holder is recycled and may
                        // still show another item's tag.
                        setImageDrawable(null)
                    }
                }
            }
        }
    }

    override fun viewBindData(holder: RecyclerViewHolder, t: ChannelNativeItem, position: Int) {
        val layoutParams = holder.getItemView().layoutParams as RecyclerView.LayoutParams
        // In portrait the width becomes (short side minus 206 dp) / 10, e.g. 1080 px at density 3
        // gives (1080 − 618) / 10 = 46. That value is only stored here, not applied to the cell.
        if (ScreenOrientationManager.isPortrait()) {
            iconWidth =
                ((ResUtils.getScreenShortSide() - DensityUtils.dpToPx(holder.context, 206f)) / 10).toInt()
        }
        // Only outside portrait is the width forced onto the cell. It uses whatever iconWidth
        // holds: either the initial fifth or the last value computed in portrait.
        if (!ScreenOrientationManager.isPortrait()) {
            layoutParams.width = iconWidth
        }
        // A defaultIcon of 0 means there is no item-specific placeholder, so the divider-colour
        // circle is used. The same circle is shown if loading fails.
        ImageLoader.newRequest(holder.context).load(t.iconPath).circleCrop().placeholder(
            if (t.defaultIcon != 0) t.defaultIcon else R.drawable.shape_circle_divider_color_2
        ).error(R.drawable.shape_circle_divider_color_2).into(
            holder.getView(R.id.img) as ImageView
        ).start()
        (holder.getView(com.lihang.R.id.text) as TextView).text = t.name

        bindTagIcon(t, holder)
        // The listener is replaced on every bind, so a recycled cell acts on its current item t.
        holder.itemView.setOnClickListener {
            AnalysisApi.clickModItem(lifecycleOwner, "", "mainIcon", "iconName", t.name,
            "trackingName", "首页金刚区点击")
            // The badge is removed first so that the bindTagIcon call below finds no badge. Unless
            // the superscript sets a fixed icon, the tag is then cleared.
            BadgeManager.obtainInstance().removeStringBadge(t.url)
            // A false result means the scheme handler did not take the url, so the clicked view is
            // handed to the fallback jump.
            if (!SchemeHandler.getInstance().handleLink(t.url, true, 23)) {
                ChannelEntranceManager.onDeprecatedJump(it!!)
            }

            bindTagIcon(t, holder)
        }
    }

}
