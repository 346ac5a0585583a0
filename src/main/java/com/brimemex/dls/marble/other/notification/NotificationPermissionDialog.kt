/*
 * Shows a bottom-sheet prompt to turn on notifications after a user action; the DialogType picks
 * the icon, title and text. The confirm button opens system notification settings but leaves the
 * dialog up. While the dialog is shown, a PermissionResumeObserver on the activity's lifecycle
 * closes it once the user returns with notifications enabled. Every dismissal removes that
 * observer, records the time in PushReminder and forwards to onDismissListener. createIn shows a
 * dialog only when PushReminder.shouldRemind() allows it.
 */
package com.brimemex.dls.marble.other.notification

import activity.ActivityTracker
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import app.binding.PushPermissionDialogBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.openNotificationSettings
import dialog.FullHeightBottomSheetDialog
import app.psychology.PushReminder
import app.util.BarUtils
import app.util.ResUtils
import app.view.setRelativePadding

class NotificationPermissionDialog(ctx: FragmentActivity, type: DialogType) {
    enum class DialogType {
        /** 评论发布成功 */
        COMMENT_PUBLISH,

        /** 邀请发布成功 */
        INVITATION_PUBLISH,

        /** 签到 */
        SIGNED,

        /** 加入圈子 */
        CIRCLE_JOIN,
    }

    /**
     * Public, so callers can adjust the inflated views after construction.
     */
    val binding = PushPermissionDialogBinding.inflate(LayoutInflater.from(ctx))
    private val dialog: FullHeightBottomSheetDialog = FullHeightBottomSheetDialog(ctx)
    var onDismissListener: DialogInterface.OnDismissListener? = null

    init {
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)

        // Throws if the sheet layout has no view with this id.
        val container = dialog.findViewById<View>(R.id.container)!!
        // Pads the sheet's content by the bottom system inset, so it stays clear of the navigation
        // bar made transparent below. Consuming the insets stops views further down from applying
        // them again.
        ViewCompat.setOnApplyWindowInsetsListener(container) { v, insets ->
            dialog.customView.setRelativePadding(
                bottom = insets.systemWindowInsetBottom,
            )
            ViewCompat.onApplyWindowInsets(v, insets.consumeSystemWindowInsets())
        }


        when (type) {
            DialogType.COMMENT_PUBLISH -> {
                binding.ivTitleIcon.setImageResource(R.drawable.icon_permission_comment_publish)
                binding.tvTitle.text = ResUtils.getString(R.string.comment_publish_success)
                binding.tvDesc1.text = ResUtils.getString(R.string.comment_publish_success_tip)
            }

            DialogType.INVITATION_PUBLISH -> {
                binding.ivTitleIcon.setImageResource(R.drawable.icon_permission_invitation_publish)
                binding.tvTitle.text = ResUtils.getString(R.string.invitation_publish_success)
                binding.tvDesc1.text = ResUtils.getString(R.string.invitation_publish_success_tip)
            }

            DialogType.SIGNED -> {
                binding.ivTitleIcon.setImageResource(R.drawable.icon_permission_signed)
                // SIGNED has its own title but reuses the comment-publish tip text.
                binding.tvTitle.text = ResUtils.getString(R.string.sign)
                binding.tvDesc1.text = ResUtils.getString(R.string.comment_publish_success_tip)
            }

            DialogType.CIRCLE_JOIN -> {
                binding.ivTitleIcon.setImageResource(R.drawable.icon_permission_participate)
                binding.tvTitle.text = ResUtils.getString(R.string.welcome_participate_in)
                binding.tvDesc1.text = ResUtils.getString(R.string.welcome_participate_in_tip)
            }
        }

        // This handler does not dismiss the dialog; the resume observer does that once
        // notifications are on.
        binding.tvConfirm.setOnClickListener {
            ctx.openNotificationSettings()
        }


        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }


        // Registered only while the dialog is showing, so the activity's lifecycle does not keep a
        // dismissed dialog alive.
        val resumeObserver = PermissionResumeObserver(ctx, this)
        dialog.setOnDismissListener { di ->
            ctx.lifecycle.removeObserver(resumeObserver)
            // Runs for every dismissal path: the close button, the observer, or an outside
            // dismiss() call.
            PushReminder().lastNotifyTime = System.currentTimeMillis()
            onDismissListener?.onDismiss(di)
        }
        dialog.setOnShowListener {
            ctx.lifecycle.addObserver(resumeObserver)
        }
        BarUtils.makeNavigationBarTransparent(dialog.window!!)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun show() {
        dialog.show()
    }

    companion object {
        /** 以当前 Activity 为上下文创建并展示对话框 */
        @JvmStatic
        fun createInContext(type: DialogType): NotificationPermissionDialog? {
            // Returns null, with nothing shown, when the tracked activity is not a
            // FragmentActivity or no reminder is due.
            return createIn(type, ActivityTracker.getInstance().getCurrentActivity())
        }

        @JvmStatic
        fun createIn(type: DialogType, context: Context): NotificationPermissionDialog? {
            // A FragmentActivity is needed because the dialog uses its lifecycle. The returned
            // dialog has already been shown.
            if (context is FragmentActivity) {
                if (PushReminder().shouldRemind()) {
                    val dialog = NotificationPermissionDialog(context, type)
                    dialog.show()
                    return dialog
                }
            }

            return null
        }

    }
}
