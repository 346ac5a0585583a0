/*
 * Share-panel action that closes the panel bubble, opens the video editor for this video with the
 * activity's audit id, and then goes back from the detail activity.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.ugc.video.VideoEditorActivity
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel
import app.util.ResUtils
import shareitem.ActionItem
import share.SharePanel

class EditAction(private val video: VideoPlayerModel, private val activity: StairVideoDisplayDetailActivity) : ActionItem() {
    override fun getIconRes(): Int {
        return R.drawable.icon_video_edit
    }
    override fun bindView(imageView: ImageView?, textView: TextView?, sharePanel: SharePanel?) {

    }
    override fun onClick(v: View?, sharePanel: SharePanel?) {
        sharePanel?.dismissBubble()

        // With no video id no editor opens, but the activity still goes back below.
        video.id?.let {
            VideoEditorActivity.actionStart(activity, it, activity.viewModel.auditId)
        }

        activity.onBackPressed()
    }

    override fun getLabel(): String {
        return ResUtils.getString(R.string.wantEdit)
    }

    override fun getItemType(): Int {
        return 1
    }
}
