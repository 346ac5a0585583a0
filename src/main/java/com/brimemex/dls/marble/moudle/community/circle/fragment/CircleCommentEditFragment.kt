/*
 * Edits a circle comment inside a host activity. The top bar's left action hides the keyboard and
 * finishes the activity. Its right action hides the keyboard, shows the loading dialog and posts
 * the typed text with picList as a CircleImageCommentBean on the default EventBus.
 */
package com.brimemex.dls.marble.moudle.community.circle.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean
import com.brimemex.dls.marble.moudle.community.ui.CommunityCommentEditFragment
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import app.binding.FragmentCommunityCommentEditBinding
import app.loading.LoadingDialogManager
import org.greenrobot.eventbus.EventBus
import app.ui.click.PartClickListener
import app.util.KeyboardUtils as ActivityUtils

/**
 * Comment edit fragment
 */
class CircleCommentEditFragment : CommunityCommentEditFragment() {

    companion object {
        @JvmStatic
        fun newInstance2(content: String, picList: ArrayList<PhotoInfo>): CircleCommentEditFragment {
            val fragment = CircleCommentEditFragment()
            val bundle = Bundle()
            // The initial text and the photo list are passed as arguments under the keys "text"
            // and "photo", with the list stored as a Serializable, so anything reading these
            // arguments must use the same keys.
            bundle.putString("text", content)
            bundle.putSerializable("photo", picList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // The base setup runs first, so this listener is set on the top bar after whatever the
        // base configures there.
        super.initViews(view, savedInstanceState)

        (bind as FragmentCommunityCommentEditBinding).topBar.setOnTopbarClickListener(object : PartClickListener {
            override fun onItemRefresh() {}

            override fun onLeftPartClick() {
                // The keyboard is hidden through the comment field's window token before the
                // activity closes.
                ActivityUtils.hideSoftInput((bind as FragmentCommunityCommentEditBinding).etComment.windowToken)
                requireActivity().finish()
            }

            override fun onRightPartClick() {
                ActivityUtils.hideSoftInput((bind as FragmentCommunityCommentEditBinding).etComment.windowToken)
                LoadingDialogManager.show()
                // The comment text is read at the moment of the tap, and picList is the fragment's
                // inherited list.
                EventBus.getDefault().post(CircleImageCommentBean((bind as FragmentCommunityCommentEditBinding).etComment.text.toString(), picList))
            }

            override fun onRight2PartClick() {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
