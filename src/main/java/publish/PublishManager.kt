package publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import activity.ActivityTracker
import app.binding.UgcEntryBigEntryBinding
import app.binding.UgcEntryDrawerBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.EditorStart
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The publish panel: a bottom sheet over the top activity with one entry per release type that
 * [EditorStart] offers; an entry closes the panel and opens its editor, in the given topic if there is one.
 */
object PublishManager {

    private val titles = mapOf(
        EditorStart.ReleaseType.ORDINARY to R.string.publish_panel_ordinary,
        EditorStart.ReleaseType.VIDEO to R.string.publish_panel_video
    )

    @JvmStatic
    @JvmOverloads
    fun showPublishPanel(topic: TagBean? = null) {
        val activity = ActivityTracker.getInstance().topActivity ?: return
        val dialog = BottomSheetDialog(activity)
        val bind = UgcEntryDrawerBinding.inflate(LayoutInflater.from(activity))
        bind.hotTopicLayout.visibility = View.GONE
        bind.bigEntryList.layoutManager = LinearLayoutManager(activity)
        bind.bigEntryList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            val types = EditorStart.ReleaseType.values()

            override fun getItemCount() = types.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(
                    UgcEntryBigEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val type = types[position]
                val entry = UgcEntryBigEntryBinding.bind(holder.itemView)
                entry.txtTitle.setText(titles.getValue(type))
                entry.root.setOnClickListener {
                    dialog.dismiss()
                    if (topic != null) {
                        EditorStart.getInstance().startTopicRelease(activity, type, topic)
                    } else {
                        EditorStart.getInstance().startDefaultRelease(activity, type)
                    }
                }
            }
        }
        dialog.setContentView(bind.root)
        dialog.show()
    }
}
