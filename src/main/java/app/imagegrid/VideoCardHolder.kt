/*
 * Adds video playback to the exposure-tracking card and ties it to the host lifecycle. onResume
 * registers lifecycleObserver. onPause removes it, then stops playback if PlayerManager reports
 * this card's control view as active. While the observer is registered, an ON_PAUSE of the owner
 * unbinds the control view and stops playback when this view is the active one.
 */
package app.imagegrid

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.video.state.PlayerManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.video.view.controlview.ListVideoControlView
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView

/**
 * 视频
 */
class VideoCardHolder(view: View) : PostArticleHolder(view) {

    constructor(viewParent: ViewGroup, layoutId: Int) : this(viewParent.inflateView(layoutId))

    /**
     * Looked up at construction; the layout must contain these ids with these view types, or the
     * casts throw.
     */
    val videoPlayView: VideoPlayView = getView(R.id.videoPlayView) as VideoPlayView

    val videoControlView: ListVideoControlView = getView(R.id.videoControlView) as ListVideoControlView

    /**
     * 是否可以自动播放
     */
    var autoPlay = true

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onPause(lifecycleOwner: LifecycleOwner) {
        super.onPause(lifecycleOwner)
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        if (PlayerManager.getInstance().stopIfActive(videoControlView)) {
            PlayerManager.getInstance().stopIfActive(videoControlView)
            // When stopIfActive reports true, the session for the control view's video model is
            // also reset.
            PlayerManager.getInstance().createSession(videoControlView.videoModel).reset()
        }
        if (PlayerManager.getInstance().isActiveView(videoControlView)) {
            // 停止播放
            PlayerManager.getInstance().stopPlayback()
        }
    }

    /**
     * Kept as a single instance so removeObserver in onPause removes the same observer that
     * onResume added.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
       onLifecycleEvent(source, event)
    }


    private fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE && PlayerManager.getInstance().isActiveView(videoControlView)) {
            // 断开活动View的绑定
            PlayerManager.getInstance().bindViewHolder(videoControlView, true)
            // 停止播放
            PlayerManager.getInstance().stopPlayback()

        }
    }


}
