/*
 * Supplies the rows of a hot-list home screen widget collection. Items arrive as JSON in the
 * update_data extra and are parsed with Gson into a companion-level list that all factory
 * instances share. For each row, getViewAt starts a Glide bitmap load and then polls every 500 ms
 * until a callback sets that position's flag. It then fills the image, title, rank, heat, video
 * overlay and click fill-in intent. The bitmap travels through the single pendingBitmap slot,
 * which is consumed and cleared as each row is built.
 */
package com.brimemex.dls.marble.moudle.appwidget.service

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.os.bundleOf
import app.home.model.FeedItem
import app.util.ResUtils
import com.bumptech.glide.Glide
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.ugc.list.CountFormatter
import image3.ImageLoader
import java.util.Collections
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

class HotListRemoteViewsFactory(private val mContext: Context, var intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds readiness per row position: an image callback sets it to true, and getViewAt resets it
     * to false after building the row. It is synchronized because Glide callbacks write it on the
     * main thread while the polling loop reads it on the thread running getViewAt.
     */
    private val flags: MutableMap<Int, Boolean> =
        Collections.synchronizedMap(HashMap<Int, Boolean>());

    /**
     * Single handoff slot for the last loaded bitmap, not one per position; whichever getViewAt
     * call next sees its flag set takes it and clears it.
     */
    private var pendingBitmap: Bitmap? = null;

    /**
     * Requests a crop URL sized 88 x 66 dp and rounds the corners by 8 dp. Here failure comes
     * before success, the reverse of BitmapTarget's constructor order.
     */
    fun loadImage(
        context: Context,
        url: String,
        failure: () -> Unit,
        success: (Bitmap) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(ImageLoader.buildCropUrl(url, ResUtils.roundDpToPx(88f), ResUtils.roundDpToPx(66f), true))
            .transform(RoundedCornersTransform(ResUtils.roundDpToPx(8f)))
            .into(BitmapTarget(success, failure));
    }

    companion object {
        /**
         * Replaced wholesale on each parse, so row indexes always refer to the most recently
         * parsed list.
         */
        var hotList = ArrayList<FeedItem>();

        /**
         * Marks a row ready without a bitmap, so the row falls back to the placeholder drawable.
         */
        private fun markReady(factory: HotListRemoteViewsFactory, position: Int) {
            factory.flags.put(position, true)
        }

        private fun onBitmapLoaded(
            factory: HotListRemoteViewsFactory,
            position: Int,
            bitmap: Bitmap
        ) {
            // The bitmap is stored before the flag is set, so the polling loop does not see a
            // ready flag ahead of its image.
            factory.pendingBitmap = bitmap
            factory.flags.put(position, true)
        }
    }

    override fun onCreate() {
        // Expects a JSON array of FeedItem in the update_data extra.
        val jsonData = intent.getStringExtra("update_data")
        hotList = Gson().fromJson<ArrayList<FeedItem>>(
            jsonData,
            object : TypeToken<ArrayList<FeedItem?>>() {}.type
        )
    }

    override fun onDataSetChanged() {
        // Re-reads the extra only while the list is empty and the extra exists; a non-empty list
        // is kept as it is.
        if (hotList.size <= 0) {
            val jsonData = intent.getStringExtra("update_data")
            if (jsonData != null) hotList = Gson().fromJson<ArrayList<FeedItem>>(
                jsonData,
                object : TypeToken<ArrayList<FeedItem?>>() {}.type
            )
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        return hotList.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(mContext.packageName, R.layout.item_hot_list_app_widget)

        // The first lambda is the failure callback and the second is the success callback,
        // matching the parameter order of loadImage.
        if (hotList[position].image != null) {
            loadImage(mContext, hotList[position].image!!, {
                markReady(this, position)
            }, { bitmap ->
                onBitmapLoaded(this, position, bitmap)
            })

        } else {
            markReady(this, position)
        }

        //等待图片加载回调后再填充条目
        while (true) {
            // A missing or false flag means neither callback has fired yet, so the loop sleeps and
            // checks again.
            if (flags[position] != null && flags[position]!!) {
                //视频类型显示视频蒙版
                if (hotList[position].socialType == "video") {
                    rv.setViewVisibility(R.id.iv_hot_img_cover_video, View.VISIBLE);
                } else rv.setViewVisibility(R.id.iv_hot_img_cover_video, View.GONE);

                // The position extra is merged into the click template intent that the widget
                // registers for the list.
                val bundle = bundleOf(
                    "com.brimemex.dls.marble.HotList.EXTRA_ITEM" to position
                )
                val fillInIntent = Intent()
                fillInIntent.putExtras(bundle)

                //设置单击事件的填充Intent
                rv.setOnClickFillInIntent(R.id.ll_hot_list_root, fillInIntent)

                //清除状态
                flags.put(position, false)

                // Uses the pending bitmap if one exists, otherwise the rounded placeholder.
                // Clearing the slot afterwards keeps it from carrying over to the next row.
                pendingBitmap?.also {
                    rv.setImageViewBitmap(R.id.iv_hot_img, it);
                } ?: run {
                    rv.setImageViewResource(
                        R.id.iv_hot_img,
                        R.drawable.background_roundcorners_8dp_f5f6f6
                    )
                }
                pendingBitmap = null;

                rv.setTextViewText(R.id.tv_hot_title, hotList[position].title);
                // Builds the rank as "0" followed by the 1-based position: position 0 gives 01 and
                // position 4 gives 05.
                rv.setTextViewText(R.id.tv_number, "0" + (position + 1));

                // A missing hotScore leaves only the suffix; otherwise the score is truncated to
                // Int and formatted by CountFormatter.
                rv.setTextViewText(
                    R.id.tv_hot,
                    (hotList[position].hotScore?.let { CountFormatter.formatCount(it.toInt()) } ?: "") + " 热度"
                );

                return rv
            }

            // An interrupt is only logged, and the loop keeps polling.
            try {
                Thread.sleep(500);
            } catch (e: InterruptedException) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The widget host shows this layout while getViewAt is still waiting on an image.
     */
    override fun getLoadingView(): RemoteViews {
        return RemoteViews(mContext.packageName, R.layout.item_hot_list_app_widget_loading);
    }

    /**
     * All rows use one layout.
     */
    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(pos: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

}
