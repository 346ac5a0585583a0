/*
 * Wraps the video info layout in a SingleViewAdapter, keeping the lifecycle owner and RecyclerView
 * as properties, with no binding of its own.
 */
package app.videodisplay.album

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class VideoInfoCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : SingleViewAdapter(recyclerView, R.layout.cell_videodisplay_video_info) {

}
