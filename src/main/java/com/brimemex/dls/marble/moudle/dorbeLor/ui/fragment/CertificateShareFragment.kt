/*
 * Shows a certificate share screen with three parts: the certificate's background image, a QR code
 * for the app's download page, and buttons that either save a screenshot of the certificate card
 * or pass it to a social platform. create packs the CertificateInfo as Gson JSON, plus a grade
 * string, into the arguments. The fragment reads them back lazily under the same keys. Each share
 * tap goes through shareCertificate, which records an analytics event and captures the card view
 * into shareBitmap. It then either requests permission and calls saveImage, or sends a
 * ShareRequest to a PlatformType. The two nested callback classes report each result as a toast.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.binding.CertificateShareBinding
import app.certificate.CertificateInfo
import app.core.ServerUrls
import app.share.ShareListener
import app.share.ShareRequest
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import image3.ImageLoader
import teen.fragment.BaseTeenFragment
import listener.SaveCallback

@StabilityInferred(parameters = 0)
class CertificateShareFragment : BaseTeenFragment<CertificateShareBinding>() {

    private val binding: CertificateShareBinding
        get() = bind

    /**
     * Read under the same "grade" key that create writes, and sent as a parameter of the
     * module-open event in onResume.
     */
    private val grade: String by typedPropertyKeyWithValue("grade", "")

    /**
     * Parsing waits until certificateInfo is first read rather than running at construction, so
     * the arguments are attached by then.
     */
    private val certificateInfoLazy: Lazy<CertificateInfo?> = lazy {
        parseCertificateInfo()
    }

    val certificateInfo: CertificateInfo?
        get() = certificateInfoLazy.value

    /**
     * Screenshot of clCertificateShare, captured on the first share or save tap and reused by
     * every later tap, including saveImage after the permission callback.
     */
    private var shareBitmap: Bitmap? = null

    private fun parseCertificateInfo(): CertificateInfo? {
        // With no arguments or no such key, json is null, and Gson returns null for a null string,
        // so certificateInfo ends up null instead of throwing.
        val json = arguments?.getString("certificateInfo")
        return Gson().fromJson(json, CertificateInfo::class.java)
    }

    companion object {
        fun create(certificateInfo: CertificateInfo, grade: String): CertificateShareFragment {
            return CertificateShareFragment().apply {
                arguments = Bundle().apply {
                    val json = Gson().toJson(certificateInfo)
                    putString("certificateInfo", json)
                    putString("grade", grade)
                }
            }
        }
    }

    override fun initViews(view: View?, arguments: Bundle?) {
        binding.run {
            btnClose.setOnClickListener(
                TrackingDebouncedClickListener(
                    "dorbeLor",
                    R.raw.sound_click,
                    { onCloseClick(it) }
                )
            )
            // The background image is applied only when both certificateInfo and its
            // backgroundImage are non-null.
            certificateInfo?.backgroundImage?.let {
                certificationImageView.setCertificationInfo(it)
            }
            val url = "${ServerUrls.getInstance().serverUrl}/staticPage/download/m_site"
            // The QR bitmap is sized from the qrCode view's width and height as they are at this
            // moment.
            val bitmap = QrCodeUtils.createDefaultQrCode(url, qrCode.width, qrCode.height)
            qrCode.setImageBitmap(bitmap)
            btnWx.setOnClickListener { onSaveClick(it) }
            btnWxCircle.setOnClickListener { onWechatMomentsClick(it) }
            btnWeibo.setOnClickListener { onWechatClick(it) }
            btnQq.setOnClickListener { onQqClick(it) }
            btnSave.setOnClickListener { onWeiboClick(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports the module open again, with
        // the grade.
        AnalysisApi.openMod("certificateShareModule", "grade", grade)
    }

    override fun loadData(arguments: Bundle?) = Unit

    private fun onCloseClick(view: View) {
        AnalysisApi.trackItem("certificateShareModule", "close")
        goBack()
    }

    private fun onSaveClick(view: View) {
        shareCertificate("")
    }

    private fun onWechatMomentsClick(view: View) {
        shareCertificate("")
    }

    private fun onWechatClick(view: View) {
        shareCertificate("")
    }

    private fun onQqClick(view: View) {
        shareCertificate("QQ")
    }

    private fun onWeiboClick(view: View) {
        shareCertificate("")
    }

    private fun shareCertificate(type: String) {
        // Maps a platform label to its analytics code; for example, "QQ" gives "3".
        val shareType = when (type) {
            "微信" -> "0"
            "朋友圈" -> "1"
            "微博" -> "2"
            "QQ" -> "3"
            "保存图片" -> "4"
            else -> ""
        }
        AnalysisApi.trackItem("certificateShareModule", "optionsButton", "shareType", shareType)
        // The capture comes before either branch so that both the save path and the share path
        // have a bitmap; the first capture is kept, so later changes to the card are not captured
        // again.
        if (shareBitmap == null) {
            shareBitmap = ViewScreenshot.capture(binding.clCertificateShare)
        }
        if (type == "") {
            // Without a BaseActivity host, the tap ends here after tracking and capture, and
            // nothing is saved.
            val activity = requireActivity() as? BaseActivity ?: return
            activity.setPermissionAssistWindowParent(binding.root)
            // saveImage runs inside the permission callback, so writing starts only after
            // PermissionUtils calls back.
            PermissionUtils.requestPermissions(activity, emptyArray<String>()) { saveImage() }
            return
        }
        // Any type with no PlatformType branch returns here without sharing; "QQ" resolves to
        // PlatformType.QQ and continues to the share request.
        val platformType = when (type) {
            "" -> PlatformType.WECHAT
            "" -> PlatformType.SINA_WB
            "QQ" -> PlatformType.QQ
            "" -> PlatformType.WEIXIN_CIRCLE
            else -> null
        } ?: return
        val shareRequest = ShareRequest(
            ShareMedia.Builder(ShareMedia.TYPE.IMAGE)
                .bitmap(shareBitmap)
                .build()
        )
        shareRequest.setActivity(activity as BaseActivity)
        shareRequest.setListener(ShareResultListener())
        shareRequest.setPlatform(platformType).share()
    }

    private fun saveImage() {
        // Writes to the public storage directory under a name stamped with the current time in
        // milliseconds; SaveImageCallback receives the outcome.
        ImageLoader.saveImage(
            this.context,
            shareBitmap,
            AppConstants.StoragePaths.publicDir,
            "certificate_${System.currentTimeMillis()}.jpg",
            SaveImageCallback()
        )
    }

    /**
     * Turns each share outcome into a single toast; nothing else reacts to the result.
     */
    private class ShareResultListener : ShareListener {

        override fun onSuccess(type: PlatformType?) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
        }

        override fun onCancel(type: PlatformType?) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))
        }

        override fun onError(type: PlatformType?, e: Throwable?) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))
        }

        override fun onNotInstall(type: PlatformType?) {
            // Puts the platform's appName into the not-installed message, or no name when type is
            // null.
            AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.notInstall, type?.appName ?: ""))
        }
    }

    private class SaveImageCallback : SaveCallback {
        override fun onSuccess() {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
        }

        override fun onFailure() {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
        }
    }
}
