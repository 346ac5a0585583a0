package app.editor

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import java.util.LinkedList
import posting.editor.PostingTextWatcher

/**
 * Holder of a video item of the post editor (editor_list_video_layout): the video cover with its
 * caption editor, set up like the image item's holder.
 */
@SuppressLint("ClickableViewAccessibility")
class EditorTextHolder(
    val containerView: View,
    mData: LinkedList<EditorItem>,
    onTouchListener: View.OnTouchListener,
    clickEnter: (position: Int) -> Unit
) : RecyclerView.ViewHolder(containerView) {
    val binding = Views(containerView)
    val watcher: PostingTextWatcher =
        PostingTextWatcher(imageView = binding.clearTextIcon, editorView = binding.videoTextEditor, items = mData)

    init {
        binding.videoTextEditor.addTextChangedListener(watcher)
        binding.richVideoLayout.setOnTouchListener(onTouchListener)
        binding.videoTextEditor.setOnTouchListener(onTouchListener)
        binding.videoTextEditor.setOnKeyListener(ImageEditorViewHolder.ImageEnterKeyListener(clickEnter))
    }

    class Views(root: View) {
        val videoTextEditor = root.requireViewById<EditorView>(R.id.editor_video_text)
        val richVideoLayout = root.requireViewById<ViewGroup>(R.id.ft_rich_img)
        val videoLayout = root.requireViewById<ViewGroup>(R.id.rela_video)
        val coverImage = root.requireViewById<ImageView>(R.id.iv_rich_img)
        val deleteIcon = root.requireViewById<ImageView>(R.id.iv_del)
        val clearTextIcon = root.requireViewById<ImageView>(R.id.im_clear_text)
        val durationText = root.requireViewById<TextView>(R.id.tv_time)
        val videoInfoText = root.requireViewById<TextView>(R.id.tv_video_info)
        val describeLayout = root.requireViewById<ViewGroup>(R.id.lin_video_describe)
    }
}
