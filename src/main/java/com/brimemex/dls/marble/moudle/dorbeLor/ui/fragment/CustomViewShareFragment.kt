/*
 * Shows a caller-supplied view centered on a share screen and turns it into a bitmap for saving or
 * sharing. newInstance puts the view and module name in plain fields. initViews then attaches the
 * view to flCustomView and wires six buttons, each of which leads into performShare. performShare
 * logs the choice and captures the bitmap once, on first use. It then either passes saveBitmap to
 * the activity's permission request or builds a ShareRequest for a platform, and the results come
 * back as toasts.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.binding.LadderCustomViewShareBinding
import listener.SaveCallback
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import teen.fragment.BaseTeenFragment
import image3.ImageLoader
import app.share.ShareListener
import app.share.ShareRequest
import app.util.ResUtils

/**
 * 自定义视图分享页面
 */
public class CustomViewShareFragment :
    BaseTeenFragment<LadderCustomViewShareBinding>() {

  /**
   * Captured by performShare on the first click and reused after that, so later changes to
   * customView do not show up in what is saved or shared.
   */
  private var bitmap:Bitmap? = null
  /**
   * Set only by newInstance; it is a plain field rather than an argument, so an instance built any
   * other way has no view and initViews exits.
   */
  private var customView:View? = null
  /**
   * Used as the key for analytics events and as the prefix of the saved file name; empty unless
   * newInstance set it.
   */
  private var modName:String = ""

  private fun onCloseClick(v:View){
    AnalysisApi.trackItem(modName,"close")
    openHome()
  }

  /**
   * Like the second, third and last options, this passes an empty channel, so performShare tracks
   * an empty share type and takes the save branch.
   */
  private fun onFirstOptionClick(v:View){
    performShare("")
  }

  private fun onSecondOptionClick(v:View){
    performShare("")
  }

  private fun onThirdOptionClick(v:View){
    performShare("")
  }

  /**
   * The only handler with a named channel: it tracks share type "3" and maps to PlatformType.QQ.
   */
  private fun onQqClick(v:View){
    performShare("QQ")
  }

  private fun onLastOptionClick(v:View){
    performShare("")
  }

  private fun performShare(channel: String) {
    // Turns the channel label into the analytics code; for example "QQ" gives "3", and an empty
    // channel falls through to else and gives an empty code.
    val analyticsChannel = when(channel){
      "微信" -> "0"
      "朋友圈" -> "1"
      "微博" -> "2"
      "QQ" -> "3"
      "保存图片" -> "4"
      else -> ""
    }
    AnalysisApi.trackItem(modName, "optionsButton", "shareType", analyticsChannel)
    // Capture comes after tracking, so a click with no customView is still logged but then returns
    // without saving or sharing.
    if (bitmap == null) {
      val view = customView ?: return
      bitmap = ViewScreenshot.capture(view)
    }
    // An empty channel means save: bind.root becomes the parent of the activity's permission
    // assist window, and saveBitmap is passed as the Runnable to requestPermissions; if the host
    // is not a BaseActivity nothing happens.
    if (channel == "") {
      val activity = requireActivity() as? BaseActivity ?: return
      activity.setPermissionAssistWindowParent(bind.root)
      activity.requestPermissions(arrayOf<String>(), Runnable {
        saveBitmap()
      })
    } else {
      // In this branch the channel is non-empty, so the empty-string cases cannot match; only "QQ"
      // yields a platform, any other value gives null and the also block is skipped.
      val platformType: PlatformType? = when (channel) {
        "" -> PlatformType.WECHAT
        "" -> PlatformType.WEIXIN_CIRCLE
        "" -> PlatformType.SINA_WB
        "QQ" -> PlatformType.QQ
        else -> null
      }
      platformType?.also {
        // Wraps the cached bitmap as image media; the request gets the activity and a
        // ShareCallback before setPlatform(...).share() starts it.
        val request = ShareRequest(
            ShareMedia.Builder(ShareMedia.TYPE.IMAGE)
                .bitmap(bitmap)
                .build())
        request.setActivity(requireActivity() as BaseActivity)
        request.setListener(ShareCallback())
        request.setPlatform(it).share()
      }
    }
  }

  /**
   * 保存图片
   */
  private fun saveBitmap() {
    // Writes the cached bitmap to the public storage directory as modName plus the current
    // milliseconds, e.g. modName "rank" at 12345 ms gives "rank12345.jpg"; the result is toasted
    // by SaveImageCallback.
    ImageLoader.saveImage(
        requireContext(),
        bitmap,
        AppConstants.StoragePaths.publicDir,
        modName +System.currentTimeMillis()+ ".jpg",
        SaveImageCallback())
  }

  override fun loadData(savedInstanceState: Bundle?) {
  }

  override fun initViews(view: View?, savedInstanceState: Bundle?) {
    customView?.also {
      // A view can have only one parent, so an already attached view is rejected with an exception
      // rather than moved.
      if (it.parent != null) {
        throw IllegalStateException("请确保customView没有被添加到任何已有布局中！")
      }
      val layoutParams = it.layoutParams
      // Keeps FrameLayout params as they are and copies width and height from any other kind, e.g.
      // LinearLayout params of 200 by 100 become FrameLayout params of 200 by 100; with no params
      // it uses full width and wrapped height.
      val lp = when (layoutParams) {
        null -> FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        is FrameLayout.LayoutParams -> layoutParams
        else -> FrameLayout.LayoutParams(layoutParams.width, layoutParams.height)
      }
      // In the FrameLayout case this changes the view's existing params object in place.
      lp.gravity = Gravity.CENTER
      it.layoutParams = lp
      bind.flCustomView.addView(it)
    } ?: run {
      // With no view there is nothing to show, so the fragment exits before any button is wired or
      // lifecycle tracking starts.
      exitFragment()
      return
    }
    bind.btnClose.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onCloseClick
        ))
    bind.btnWx.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onFirstOptionClick
        ))
    bind.btnWxCircle.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onSecondOptionClick
        ))
    bind.btnWeibo.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onThirdOptionClick
        ))
    bind.btnQq.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onQqClick
        ))
    bind.btnSave.setOnClickListener(
        TrackingDebouncedClickListener(
            "dorbeLor",
            R.raw.sound_click,
            this::onLastOptionClick
        ))

    // Lifecycle events are tracked under modName, the same key the click events use.
    AnalysisApi.trackLifecycle(this, modName)
  }

  public companion object {
    @JvmStatic fun newInstance(
        customView: View,
        modName:String
    ): CustomViewShareFragment = CustomViewShareFragment().apply {
      this.customView = customView
      this.modName = modName
    }
  }
  /**
   * Shows a plain toast for each share outcome; the not-installed message is filled with the
   * platform's app name, or an empty string if the platform or its name is null.
   */
  private class ShareCallback : ShareListener {
    override fun onSuccess(platform: PlatformType?) {
      AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
    }

    override fun onCancel(platform: PlatformType?) {
      AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))
    }

    override fun onError(platform: PlatformType?, error: Throwable?) {
      AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))
    }

    override fun onNotInstall(platform: PlatformType?) {
      AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.notInstall, platform?.appName?:""))
    }
  }

  /**
   * Shows a success or failure toast for the image save.
   */
  private class SaveImageCallback : SaveCallback {
    override fun onSuccess() {
      AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
    }

    override fun onFailure() {
      AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
    }
  }
}
