/*
 * Shows a looping video from the app's own resources in a dialog that closes on the close view or
 * on a tap outside. setupVideo looks up views in the content layout, so it works only after
 * setContentView has run, which onCreate arranges.
 */
package com.brimemex.dls.marble.moudle.timeSpacePillar.ui

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView
import com.brimemex.dls.marble.R

class TuitionDialog (context: Context) : Dialog(context, R.style.Dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pillar_tuition)
        setCanceledOnTouchOutside(true)
        setupVideo()
    }

    fun setupVideo() {
        val videoView = findViewById<VideoView>(R.id.video_view)
        val closeView = findViewById<View>(R.id.tuition_close)
        videoView.setVideoURI(Uri.parse("android.resource://${context.packageName}/2131886093"))
        // Playback starts and looping is set once the player is prepared.
        videoView.setOnPreparedListener {
            it.start()
            it.isLooping = true
        }
        videoView.start()
        closeView.setOnClickListener {
            dismiss()
        }
    }
}
