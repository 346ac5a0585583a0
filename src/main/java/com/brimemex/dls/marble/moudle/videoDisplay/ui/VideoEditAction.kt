/*
 * A share-panel action that opens the video editor. On tap it dismisses the panel's bubble, starts
 * the editor with the model id and the activity's auditId when the id is present, then calls the
 * activity's onBackPressed.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.ugc.video.VideoEditorActivity
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel
import share.SharePanel
import shareitem.ActionItem

class VideoEditAction(
    private val model: VideoPlayerModel,
    private val activity: VideoDisplayDetailActivity
) : ActionItem() {

    override fun getIconRes(): Int = R.drawable.icon_video_edit

    override fun getType(): Int = 1

    override fun getTitle(): String = ResUtils.getString(R.string.wantEdit)

    override fun bindView(iconImageView: ImageView?, textView: TextView?, sharePanel: SharePanel?) {

    }

    override fun onItemClick(view: View?, sharePanel: SharePanel?) {
        sharePanel?.dismissBubble()
        // A null id skips the editor, but the back press below still runs.
        model.id?.let { VideoEditorActivity.actionStart(activity, it, activity.viewModel.auditId) }
        activity.onBackPressed()
    }

}
