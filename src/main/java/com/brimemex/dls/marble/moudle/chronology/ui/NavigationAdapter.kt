/*
 * Binds each ArticleContent into an item_navigation row: a title, one to three text lines and a
 * looping video. The video shows a loading image as its background until its first frame renders.
 * The guide fragment styles the first text line.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import app.article.ArticleContent
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class NavigationAdapter(val list: ArrayList<ArticleContent>, val guideFragment: ChronologyActivity.ChronologyGuideFragment) :
    PreloadingRecyclerAdapter<ArticleContent>(R.layout.item_navigation, list) {

    override fun viewBindData(holder: RecyclerViewHolder, item: ArticleContent, position: Int) {
        val videoView = holder.getView<VideoView>(R.id.video_view)
        val titleTv = holder.getView<TextView>(R.id.tv_title)
        val navigationTv1 = holder.getView<TextView>(R.id.navigation_tv1)
        val navigationTv2 = holder.getView<TextView>(R.id.navigation_tv2)
        val navigationTv3 = holder.getView<TextView>(R.id.navigation_tv3)

        // The background is reset on every bind, so a reused row shows the loading image again
        // until the info listener below clears it.
        videoView.background = ResUtils.getDrawable(R.drawable.image_loading)

        titleTv.text = item.title
        // The texts list must hold at least one entry, or this index throws.
        navigationTv1.text = item.texts[0]
        // Extra lines are hidden first so a reused row keeps none from its previous item. With one
        // text, or with four or more, only the first line shows.
        navigationTv2.visibility = View.GONE
        navigationTv3.visibility = View.GONE
        if (item.texts.size == 2) {
            navigationTv2.text = item.texts[1]
            navigationTv2.visibility = View.VISIBLE
            // The first line gets the fragment's navigation drawable only when the item has two or
            // three texts.
            guideFragment.setNavigationDrawable(navigationTv1);
        } else if (item.texts.size == 3) {
            navigationTv2.text = item.texts[1]
            navigationTv3.text = item.texts[2]
            navigationTv2.visibility = View.VISIBLE
            navigationTv3.visibility = View.VISIBLE
            guideFragment.setNavigationDrawable(navigationTv1);
        }

        videoView.setOnInfoListener { mp: MediaPlayer, what: Int, extra: Int ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // Color 0 is fully transparent, so this removes the loading image once video
                // rendering starts.
                videoView.setBackgroundColor(0);
            }
            // Every info event is reported as handled, not only the rendering-start one.
            true
        }
        videoView.setVideoURI(Uri.parse(list.get(position).sourceUri))
        // Once prepared, playback starts and is set to loop, so the clip repeats.
        videoView.setOnPreparedListener {
            it.start()
            it.isLooping = true
        }
        videoView.start()
    }

}
