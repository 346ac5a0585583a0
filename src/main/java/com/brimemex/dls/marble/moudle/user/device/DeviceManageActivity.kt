/*
 * Shows the user's bound devices and lets them remove one after SMS verification. initViews
 * observes the view model's device info, fills the header texts and the list adapter, and records
 * whether the list contains the current device; onDestroy hands that flag to callbacks cached
 * under this class in CommonCallbackManager. Removing a device runs as one coroutine: send an SMS
 * code, suspend on a verification dialog until it is dismissed, then call removeDevice and reload.
 * The dialog's countdown and resend button run in the dialog's lifecycleScope, and the analytics
 * pageType is fixed by the first data emission.
 */
package com.brimemex.dls.marble.moudle.user.device

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.DeviceInfoItemBinding
import app.binding.DeviceManageBinding
import app.binding.RemoveDeviceVerifyDialogBinding
import app.orientation.ScreenOrientationBinder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.user.device.bean.UserDeviceInfo
import com.brimemex.dls.marble.moudle.user.device.viewmodel.DeviceManageViewModel
import com.brimemex.dls.marble.moudle.teen.view.VerifyEditText
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceManageActivity : BaseVMActivity<DeviceManageBinding, DeviceManageViewModel>() {

    /**
     * Recomputed on every data emission; read only in onDestroy, so callbacks see the state of the
     * last loaded list.
     */
    private var hasCurrentDevice = false
    /**
     * Guards pageType so it is reported once, from the first emission; later emissions can show or
     * hide the notice without changing it.
     */
    private var pageTypeReported = false
    /**
     * "1" when the first emission had no notice, "2" when it had one; also attached to the
     * verification dialog's lifecycle tracking.
     */
    private var pageType = "1"

    /**
     * Inner adapter, so its click handlers can reach this activity's viewModel, dialog and reload.
     */
    private val adapter by lazy { DeviceAdapter() }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun createViewModel(): DeviceManageViewModel {
        return DeviceManageViewModel()
    }

    /**
     * Only starts the request; results arrive through userDeviceInfoLiveData, which initViews
     * observes.
     */
    override fun initDatas(bundle: Bundle?) {
        reloadData()
    }

    override fun initViews(bundle: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        executeCommonPageStatus()

        bind.recyclerview.adapter = adapter

        // Each emission replaces the header texts and the whole list, so a reload after removal
        // fully refreshes the screen.
        viewModel.userDeviceInfoLiveData.observe(this) {
            bind.txtBindInfo.text = Html.fromHtml(it.bindInfo)
            bind.txtBindRule.text = Html.fromHtml(it.bindRule)
            // A null or empty notice hides the notice view.
            if (it.notice.isNullOrEmpty()) {
                bind.txtNotice.visibility = View.GONE
                if (!pageTypeReported) {
                    AnalysisApi.bindOwnerParams(this, "pageType", "1")
                    pageTypeReported = true
                    pageType = "1"
                }
            } else {
                bind.txtNotice.visibility = View.VISIBLE
                bind.txtNotice.text = it.notice
                bind.txtNotice.addImageTag {
                    textColor = R.drawable.icon_exclamation_little_red
                    paddingEnd = ResUtils.roundDpToPx(5f)
                }
                if (!pageTypeReported) {
                    AnalysisApi.bindOwnerParams(this, "pageType", "2")
                    pageTypeReported = true
                    pageType = "2"
                }
            }
            adapter.updateAll(it.list)
            // True if any item is flagged current; a null list gives firstOrNull on null, so null
            // and false, e.g. an empty or missing list yields false.
            hasCurrentDevice = it.list?.firstOrNull { info -> info.isIsCurrent } != null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (CommonCallbackManager.cachedMap[DeviceManageActivity::class.java] as? ArrayDeque<IGlobalCallback<Boolean>>)?.forEach {
            it.executeCallback(hasCurrentDevice)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking is bound again on every resume, not only on first creation.
        AnalysisApi.bindOwnerTracking(this, "deviceManagementPage")
    }

    /**
     * Also called after a successful removal to refresh the list.
     */
    override fun reloadData() {
        viewModel.getUserDeviceInfo()
    }

    // Suspends until the dialog is dismissed and returns whether the code was verified.
    private suspend fun showVerificationCodeWindow() = suspendCoroutine<Boolean> { continuation ->
        var result = false
        // result is captured by the button listeners and read by the dismiss callback; both
        // callbacks are set before show, so initView finds them.
        val dialog = VerificationDialog().also { verificationDialog ->
            verificationDialog.onBindCallback = { binding ->
                val info = viewModel.userDeviceInfoLiveData.value
                if (info != null) {
                    binding.run {
                        txtSubTitle.text =
                            "已向${info.phone}发送验证码，\n输入后可移除设备"
                        editor.mInputChangeListener = object : VerifyEditText.InputChangeListener {
                            override fun onInputChanged(view: View?, content: String?) {
                                // Kotlin's elvis binds tighter than ==, so this is (length or 0)
                                // == 6: 6 characters enable the button, 5 or null content disable
                                // it.
                                txtRemove.isEnabled = content?.length ?: 0 == 6
                            }
                        }
                        txtCancel.setOnClickListener {
                            AnalysisApi.trackItem("removeDeviceMod", "cancel")
                            result = false
                            verificationDialog.dismiss()
                        }
                        txtRemove.isEnabled = false
                        txtRemove.setOnClickListener {
                            AnalysisApi.trackItem("removeDeviceMod", "confirm")
                            // A wrong code shows a toast and leaves the dialog open for another
                            // attempt; only a verified code sets result to true before dismissing.
                            verificationDialog.lifecycleScope.launch {
                                val code = editor.getContent()
                                if (viewModel.checkSMSVerificationCode(code)) {
                                    result = true
                                    verificationDialog.dismiss()
                                } else {
                                    AHToastUtils.showPlainToast("验证码错误")
                                }
                            }
                        }
                        // The countdown starts at once because onRemoveClick has already sent a
                        // code before opening the dialog.
                        setupCountdownView(this, verificationDialog, this@DeviceManageActivity)
                    }
                } else {
                    // Without loaded data the dialog closes right away, which resumes the caller
                    // with false, so nothing is removed.
                    verificationDialog.dismiss()
                }
            }
            // The only place the continuation resumes; cancel, success, missing data and any other
            // dismissal all pass through here with the current result.
            verificationDialog.onDismissCallback = {
                continuation.resume(result)
            }
        }
        dialog.show(supportFragmentManager, null)
        AnalysisApi.trackLifecycle(dialog, "removeDeviceMod", "pageType", pageType)
    }

    /**
     * Entry point for the countdown; the resend handler calls it again to restart from 60.
     */
    private fun setupCountdownView(
        binding: RemoveDeviceVerifyDialogBinding,
        dialog: VerificationDialog,
        activity: DeviceManageActivity
    ) {
        setupVerificationView(binding, dialog, activity)
    }

    private fun setupVerificationView(
        binding: RemoveDeviceVerifyDialogBinding,
        dialog: VerificationDialog,
        activity: DeviceManageActivity
    ) {
        binding.txtObtain.apply {
            setTextColor(Color.parseColor("#FF676C77"))
            // Clicks are ignored while the countdown runs
            setOnClickListener { }

            // Local to each call, so every restart counts from 60: the label shows 60s, 59s … 1s
            // at one-second steps, about 60 seconds in all.
            var second = 60
            // Runs in the dialog's scope, so the loop stops when the dialog is destroyed.
            dialog.lifecycleScope.launch {
                while (second > 0) {
                    text = "重新获取 (${second}s)"
                    delay(1000L)
                    second--
                }
                setTextColor(Color.parseColor("#FFF75252"))
                text = "获取验证码"
                // After the countdown, a click resends the code; on success the restarted
                // countdown replaces this listener with the no-op one, on failure the label stays
                // clickable.
                setOnClickListener {
                    AnalysisApi.trackItem("removeDeviceMod", "getVerificationCode")
                    dialog.lifecycleScope.launch {
                        if (activity.viewModel.sendSMSVerificationCode()) {
                            setupCountdownView(binding, dialog, activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nested, not inner, so it holds no activity reference of its own; all behaviour comes from
     * the two callbacks set by the activity.
     */
    class VerificationDialog : FullScreenDialogFragment() {

        var onBindCallback: ((RemoveDeviceVerifyDialogBinding) -> Unit)? = null

        var onDismissCallback: (() -> Unit)? = null

        override fun initView() {
            // Wraps the inflated rootView in the dialog's binding and hands it to the activity,
            // which wires the buttons.
            onBindCallback?.invoke(RemoveDeviceVerifyDialogBinding.bind(rootView))
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Runs after the base dismissal, and for every dismissal, which is what resumes the
            // suspended caller.
            onDismissCallback?.invoke()
        }

        override fun getLayoutId(): Int {
            return R.layout.dialog_remove_device_verification_code
        }
    }

    inner class DeviceAdapter : PreloadingRecyclerAdapter<UserDeviceInfo.DeviceInfo>(R.layout.item_device_info) {

        override fun viewBindData(
            holder: RecyclerViewHolder,
            data: UserDeviceInfo.DeviceInfo,
            position: Int
        ) {
            val binding = DeviceInfoItemBinding.bind(holder.itemView)

            // The first row has no divider above it.
            binding.divider.visibility = if (position != 0) View.VISIBLE else View.GONE
            // The else branch covers any value that is neither true nor false and shows the
            // unknown-device icon.
            when (data.isIsPad()) {
                true -> {
                    binding.imgDevice.background = ResUtils.getDrawable(R.drawable.icon_device_pad)
                }
                false -> {
                    binding.imgDevice.background = ResUtils.getDrawable(R.drawable.icon_device_phone)
                }
                else -> {
                    binding.imgDevice.background = ResUtils.getDrawable(R.drawable.icon_device_unknown)
                }
            }
            binding.txtDeviceModel.text = data.deviceModel
            binding.txtLastLoginTime.text = "最近在线时间：${data.lastLoginTime}"
            binding.txtRemove.run {
                // The current device gets a label-styled button instead of a remove action.
                if (data.isIsCurrent) {
                    text = ResUtils.getString(R.string.current_device)
                    background = ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_1a4e7ee7)
                    setTextColor(Color.parseColor("#FF4E7EE7"))
                    setOnClickListener {
                        onCurrentDeviceClick(it)
                    }
                } else {
                    text = ResUtils.getString(R.string.remove_device)
                    background =
                        ResUtils.getDrawable(R.drawable.background_roundcorners_100dp_0df75252_stroke_26f75252)
                    setTextColor(Color.parseColor("#FFF75252"))
                    setOnClickListener {
                        onRemoveClick(this@DeviceManageActivity, data, it)
                    }
                }
            }
        }

        private fun onCurrentDeviceClick(view: View) {
        }

        private fun onRemoveClick(
            activity: DeviceManageActivity,
            data: UserDeviceInfo.DeviceInfo,
            view: View
        ) {
            AnalysisApi.trackItem("", "removeDevice")
            // The steps run in order in the activity's scope; each failure or cancellation ends
            // the coroutine before removeDevice is called.
            activity.lifecycleScope.launch {

                // A code must be sent before the dialog opens, since the dialog starts its
                // countdown assuming one is on the way.
                if (!activity.viewModel.sendSMSVerificationCode()) {
                    AHToastUtils.showPlainToast("验证码发送失败")
                    return@launch
                }

                // False means the user cancelled or the dialog closed without a verified code.
                if (!activity.showVerificationCodeWindow()) {
                    return@launch
                }

                if (activity.viewModel.removeDevice(data.deviceId)) {
                    AHToastUtils.showPlainToast("设备移除成功")
                    activity.reloadData()
                } else {
                    AHToastUtils.showPlainToast("设备移除失败")
                }
            }

        }
    }

    companion object {
        /**
         * Lets Java callers use DeviceManageActivity.actionStart without the Companion reference.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, DeviceManageActivity::class.java))
        }
    }
}
