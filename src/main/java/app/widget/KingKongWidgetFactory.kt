/*
 * Supplies the rows of a collection-based home-screen widget from navigation items parsed out of
 * the launch intent's "update_data" JSON. The items sit in a companion-object list, so every
 * factory instance shares them: onCreate replaces the list, onDataSetChanged refills it only when
 * empty, and getCount and getViewAt read it. For each row, getViewAt blocks on a latch while Glide
 * loads a rounded icon bitmap. It then attaches a fill-in intent carrying the row position, picks
 * a bundled drawable from the link URL when the item has no icon, and sets the title.
 */
package app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.os.bundleOf
import app.util.ResUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import app.home.model.HomeContent
import app.home.model.NavItem
import image3.ImageLoader
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch

class KingKongWidgetFactory(private val mContext: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    companion object {
        /**
         * Indexed by row position in getViewAt, so every position the host asks for must be below
         * its size.
         */
        var navItems = arrayListOf<NavItem>()
    }

    /**
     * Written only from the icon callbacks in getViewAt and keyed by row position; the
     * synchronized wrapper serialises those writes when callbacks arrive off the calling thread.
     */
    private val flags = Collections.synchronizedMap(HashMap<Int, Boolean>())
    private var launchIntent = intent
    /**
     * Holds the most recent successfully loaded icon; each successful row load overwrites it.
     */
    private var bitmap: Bitmap? = null

    /**
     * Every row reports id 0 (see getItemId), which is consistent only with ids being declared
     * unstable.
     */
    override fun hasStableIds(): Boolean = false

    override fun getViewAt(position: Int): RemoteViews {
        val item = RemoteViews(mContext.packageName, R.layout.item_king_kong_app_widget)
        // The view is returned only after the load finishes. Both the failure and the success
        // callback mark the position in flags.
        val loaded = CountDownLatch(1)
        // Only a non-null icon string starts a load; with a null icon there is no wait. An empty
        // string still starts a load here and also takes the drawable fallback below.
        navItems[position].icon?.let { url ->
            loadIcon(
                mContext, url,
                {
                    flags[position] = true
                    loaded.countDown()
                },
                {
                    bitmap = it
                    item.setImageViewBitmap(R.id.iv_icon, it)
                    flags[position] = true
                    loaded.countDown()
                })
            // Holding the thread here means the bitmap is already set on item when it is returned,
            // rather than arriving after the host has drawn the row.
            loaded.await()
        }
        // When the ll_kingkong view is tapped, the host merges this position extra into the
        // collection's pending-intent template.
        val extras = bundleOf("com.brimemex.dls.marble.KingKong.EXTRA_ITEM" to position)
        val fillInIntent = Intent()
        fillInIntent.putExtras(extras)
        item.setOnClickFillInIntent(R.id.ll_kingkong, fillInIntent)
        val url = navItems[position].linkUrl
        if (navItems[position].icon.isNullOrEmpty() && url != null) {
            when {
                url.contains("marble:///timeColumn") -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.drawable.icon_app_widet_time_column
                    )
                }
                url.contains("marble:///historyList") -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.drawable.icon_app_widget_history_list
                    )
                }
                url.contains("marble:///top100") -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.drawable.icon_app_widget_top_100
                    )
                }
                url.contains("marble:///relationalMap") -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.drawable.icon_app_widget_relational_map
                    )
                }
                url.contains("marble:///ABpath") -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.drawable.icon_app_widget_ab_path
                    )
                }
                else -> {
                    item.setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.app_logo
                    )
                }
            }
        }
        item.setTextViewText(R.id.tv_title, navItems[position].name)
        return item
    }

    override fun getItemId(position: Int): Long = 0

    override fun getCount(): Int = navItems.size

    /**
     * Shown for a row until its getViewAt call returns, which can take as long as the icon
     * download.
     */
    override fun getLoadingView(): RemoteViews =
        RemoteViews(mContext.packageName, R.layout.item_king_kong_app_widget_loading)

    override fun onCreate() {
        // Gson maps the JSON into HomeContent; the cast expects nav to be deserialised as an
        // ArrayList, which is Gson's default for List fields.
        val jsonData = launchIntent.getStringExtra("update_data")
        val homeContent = Gson().fromJson(jsonData, HomeContent::class.java)
        navItems = homeContent.nav as ArrayList<NavItem>
    }

    override fun onDataSetChanged() {
        // A non-empty list is kept, including one filled by another instance through the shared
        // companion field.
        if (navItems.isEmpty()) {
            val jsonData = launchIntent.getStringExtra("update_data")
            val homeContent = Gson().fromJson(jsonData, HomeContent::class.java)
            navItems = homeContent.nav as ArrayList<NavItem>
        }
    }

    override fun getViewTypeCount(): Int = 1

    override fun onDestroy() {}


    /**
     * Requests the crop URL built by ImageLoader, rounds the corners by 20dp converted to pixels,
     * and reports the outcome through the callbacks. onLoadCleared also calls failure, so a load
     * cleared after success may trigger both callbacks; a latch count of 1 absorbs the extra
     * countDown.
     */
    fun loadIcon(
        context: Context,
        url: String,
        failure: () -> Unit,
        success: (Bitmap) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(ImageLoader.buildCropUrl(url, 0, 0, false))
            .transform(RoundedCorners(ResUtils.roundDpToPx(20f)))
            .into(object : CustomTarget<Bitmap>() {

                override fun onLoadCleared(placeholder: Drawable?) {
                    failure.invoke()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    failure.invoke()
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    success.invoke(resource)
                }
            })
    }
}
