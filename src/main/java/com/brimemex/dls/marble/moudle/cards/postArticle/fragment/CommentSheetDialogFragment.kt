/*
 * Shows the comment UI in a full-screen bottom sheet. Arguments from newInstance are read in
 * onCreate, and a CommentFragment is added to ft_comment unless one already exists. A
 * CommentViewModel scoped to the activity links the sheet to its children: replyTarget adds or
 * removes a CommentDetailFragment, closeEvent hides the sheet, and dismissing clears reply state.
 * onStart forces the sheet expanded at screen height minus 52dp and sets both windows to
 * adjust-nothing for the soft keyboard. It saves the activity's earlier mode, which onStop
 * restores.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.RequiresApi
import app.util.ResUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.common.base.observeInViewNonNull
import com.brimemex.dls.marble.moudle.community.circle.ui.FullScreenDialog

open class CommentSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate from the arguments. A missing key becomes an empty string.
     */
    lateinit var id: String
    lateinit var type: String
    /**
     * 评论类型
     * @see [CommentType]
     */
    var commentType: Int = 0
    /**
     * Passed on to both CommentFragment and CommentDetailFragment.
     */
    var allNow: Boolean = false
    private var detailFragment: CommentDetailFragment? = null
    private var sheetCallback: SheetStateCallback? = null
    /**
     * Holds the activity's soft input mode between onStart and onStop. null means there is nothing
     * to restore.
     */
    private var savedSoftInputMode: Int? = null

    private fun computeSheetHeight(): Int {
        // Example: a 2340px-tall screen at density 3 gives 2340 - 156 = 2184px.
        return resources.displayMetrics.heightPixels - ResUtils.dpToPx(52f).toInt()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned in onAttach so it is ready for onViewCreated and onDismiss. The activity scope
        // shares one instance with the other fragments in that activity.
        viewModel = ViewModelProvider(requireActivity()).get(CommentViewModel::class.java)
    }

    lateinit var viewModel: CommentViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.id = this.requireArguments().getString("id", "")
        this.type = this.requireArguments().getString("type", "")
        this.allNow = this.requireArguments().getBoolean("allNow", false)
        // This defaults to 0 when the key is absent.
        this.commentType = this.requireArguments().getInt("commentType")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment has no context when the dialog is created.
        val fullScreenDialog = context?.let { FullScreenDialog(it) }
        return fullScreenDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.comment_sheet_dialog_fragment_layout, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.clearReplyState()
    }

    override fun onStart() {
        super.onStart()
        // The cast assumes the dialog from onCreateDialog is a BottomSheetDialog.
        val dialog = this.dialog as BottomSheetDialog
        // The activity's mode is saved before it is overwritten, so onStop can put it back.
        savedSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // A transparent container lets the inflated layout's own background show.
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackground(ColorDrawable(0))
        val sheet = dialog.delegate.findViewById(R.id.design_bottom_sheet) as FrameLayout?
        if (sheet != null) {
            val params = sheet.layoutParams as CoordinatorLayout.LayoutParams
            // Height and peek height are both the computed value, so the sheet opens at that size.
            params.height = computeSheetHeight()
            sheet.layoutParams = params
            val behavior = BottomSheetBehavior.from<FrameLayout>(sheet)
            behavior.peekHeight = computeSheetHeight()
            // onStart can run many times, and removing the earlier callback stops copies from
            // piling up on the same behavior.
            sheetCallback?.let { old -> behavior.removeBottomSheetCallback(old) }
            sheetCallback = SheetStateCallback(behavior, this)
            behavior.addBottomSheetCallback(sheetCallback!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onStop() {
        super.onStop()
        // The mode is restored only if onStart saved one, then cleared so a second onStop does
        // nothing.
        savedSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        savedSoftInputMode = null
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check avoids adding a second CommentFragment when child fragments were restored
        // after recreation.
        if (childFragmentManager.findFragmentById(R.id.ft_comment) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.ft_comment,
                    CommentFragment.newInstance(
                        id,
                        type,
                        allNow,
                        commentType
                    )
                ).commit()
        }
        // Each open event builds a new detail fragment and replaces the stored reference.
        // hideCommentDetail removes only the most recent one.
        viewModel.replyTarget.observeInViewNonNull(this) {
            it ?: return@observeInViewNonNull
            if (it.isOpen) {
                detailFragment =
                    CommentDetailFragment.newInstance(id, type, allNow)
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.right_in,
                        R.anim.left_out,
                        R.anim.left_in,
                        R.anim.right_out
                    )
                    .add(R.id.ft_comment_detail, detailFragment!!).commit()
            } else {
                hideCommentDetail()
            }
        }
        viewModel.closeEvent.observeInView(this) {
            it ?: return@observeInView
            if (it) {
                val sheet = (dialog as BottomSheetDialog).delegate
                    .findViewById(R.id.design_bottom_sheet) as FrameLayout?
                if (sheet != null) {
                    // Hiding triggers SheetStateCallback, which dismisses the fragment.
                    BottomSheetBehavior.from<FrameLayout>(sheet).state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    /**
     * Does nothing when no detail fragment was ever opened. The reference is kept after removal.
     */
    fun hideCommentDetail() {
        detailFragment?.also {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * 折叠时重新展开，隐藏时关闭弹窗
     */
    class SheetStateCallback(
        private val behavior: BottomSheetBehavior<FrameLayout>,
        private val fragment: CommentSheetDialogFragment
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A collapsed sheet is pushed back to expanded, so the sheet only settles fully open
            // or hidden.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                fragment.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        /**
         * Packs the arguments under the same keys onCreate reads. allNow defaults to false.
         */
        fun newInstance(
            id: String,
            type: String,
            allNow: Boolean = false,
            @CommentType commentType: Int
        ): CommentSheetDialogFragment {

            val args = Bundle()
            args.putString("id", id)
            args.putString("type", type)
            args.putBoolean("allNow", allNow)
            args.putInt("commentType", commentType)
            val fragment = CommentSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
