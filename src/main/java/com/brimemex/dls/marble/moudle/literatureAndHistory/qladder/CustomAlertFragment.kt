package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * 提示信息弹窗：标题、内容和一个关闭按钮
 */
class CustomAlertFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setMessage(args.getString(CONTENT))
            .setPositiveButton(args.getString(BUTTON), null)
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val BUTTON = "button"

        @JvmStatic
        fun show(activity: FragmentActivity, title: String?, content: String?, btnText: String) {
            CustomAlertFragment().apply {
                arguments = bundleOf(TITLE to title, CONTENT to content, BUTTON to btnText)
            }.show(activity.supportFragmentManager, "CustomAlertFragment")
        }
    }
}
