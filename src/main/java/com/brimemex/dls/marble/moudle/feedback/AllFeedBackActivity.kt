/*
 * Hosts the feedback web page in a WebView and posts the logged-in user's profile, plus the
 * caller's content context, to it as a form body. actionStart passes the content type, id and
 * extra parameter as extras. buildFeedbackBody reads those back and joins them with session data
 * through FeedBackLoginInfo.plus. The WebViewClient keeps navigation on the feedback host, and the
 * chrome client turns the page's file requests into an image pick whose result returns in
 * onActivityResult. A pending WebView file callback sits in one of two fields until
 * deliverFileChooserResult or clearFileCallbacks answers it and nulls the field.
 */
package com.brimemex.dls.marble.moudle.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.BuildVersionKt.isLollipop
import com.brimemex.dls.marble.common.extensions.stringExtra
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.report.ContentType
import app.core.UserSession
import app.binding.ActivityFeedBackBinding
import logger.Logger2
import app.orientation.ScreenOrientationBinder

/**
 * 所有意见反馈的公共入口
 */
class AllFeedBackActivity : BaseVMActivity<ActivityFeedBackBinding, QuestionViewModel2>() {

    //单选回传监听
    private var singleUploadCallback: ValueCallback<Uri>? = null

    //多选回传监听
    private var multiUploadCallback: ValueCallback<Array<Uri>>? = null


    /**
     * These extra keys are written by actionStart and read back by buildFeedbackBody, so both
     * sides must use the same constants.
     */
    companion object {
        @Suppress("SpellCheckingInspection")
        const val KEY_CONTENT_TYPE = "KEY_CONTENT_TYPE"

        @Suppress("SpellCheckingInspection")
        const val KEY_CONTENT_ID = "KEY_CONTENT_ID"

        @Suppress("SpellCheckingInspection")
        const val KEY_EXTRA_PARAM = "KEY_EXTRA_PARAM"

        //h5反馈地址
        const val FEEDBACK_URL = "https://support.qq.com/product/369604"

        //最大选择上传图片数量
        const val MAX_IMAGE_COUNT = 6

        /**
         * 启动界面/意见反馈，内容类型默认为设置
         * contentType 内容类型
         * contentId 对应视频等内容Id
         * extraParam 自定义传参，key使用字符串常量定义一个，使用方注释上Key含义和用处
         */
        @JvmStatic
        @JvmOverloads
        fun actionStart(
            context: Context,
            contentType: String = ContentType.SETTING.type,
            contentId: String = "",
            extraParam: String = ""
        ) {
            // All three extras are always put. With the defaults, the page receives the setting
            // content type and an empty id and extra parameter.
            val intent = Intent(context, AllFeedBackActivity::class.java)
            intent.putExtra(KEY_CONTENT_TYPE, contentType)
            intent.putExtra(KEY_CONTENT_ID, contentId)
            intent.putExtra(KEY_EXTRA_PARAM, extraParam)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }

    override fun getTopbarID(): Int {
        return R.id.topbar_feedback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is taken only for request code 1000 with a "photo_list" extra. Any
        // other result, including a cancelled pick, clears the pending callbacks so the page's
        // file input is not left waiting.
        if(requestCode == 1000&&data!=null&& data.hasExtra("photo_list")){
            // A failed cast or parse makes the runCatching fail, and a missing list gives null.
            // Both lead to clearFileCallbacks instead of a delivery.
            val photoInfo = runCatching { (data.getSerializableExtra("photo_list") as? ArrayList<PhotoInfo>)?.map { Uri.parse(it.contentUri) } }
            if(photoInfo.getOrNull()!=null) deliverFileChooserResult(photoInfo.getOrNull()!!) else clearFileCallbacks()
        }else clearFileCallbacks()
    }

    /**
     * Steps back through the page history first and leaves the activity only when there is no
     * history left.
     */
    override fun onTopbarLeftClick() {
        with(bind.webContainer) {
            if (canGoBack())
                goBack()
            else
                onBackPressed()
        }
    }

    /**
     * 兼容5.0以下 webChromeClient.openFileChooser
     */
    @Keep
    inner class ImageUpLoadWebChromeClient : WebChromeClient() {

        /**
         * 兼容Android 5.0+
         */
        @SuppressLint("NewApi")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            //先释放上一次未完成的单选回调
            singleUploadCallback?.onReceiveValue(null)
            // Returning true tells the WebView that this activity now owns filePathCallback and
            // will answer it later, either with Uris or with null.
            multiUploadCallback = filePathCallback
            chooseImage(count = MAX_IMAGE_COUNT)
            return true
        }

        /**
         * 旧版 WebView 的文件选择回调
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
            //先释放上一次未完成的单选回调
            singleUploadCallback?.onReceiveValue(null)
            // This older path keeps a single-Uri callback. It shares MAX_IMAGE_COUNT with the
            // newer path, but deliverFileChooserResult passes only the first picked Uri to it.
            singleUploadCallback = uploadMsg
            chooseImage(count = MAX_IMAGE_COUNT)
        }

        /**
         * 旧版 WebView 的文件选择回调
         */
        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
            //先释放上一次未完成的单选回调
            singleUploadCallback?.onReceiveValue(null)
            singleUploadCallback = uploadMsg
            chooseImage(count = MAX_IMAGE_COUNT)
        }

    }

    /**
     * 拼接提交给反馈页面的参数，未登录时返回空串
     */
    fun buildFeedbackBody(): String {
        // 1. 先确认已登录
        val openId: String = runCatching {
            // Because runCatching is inline, each `return ""` here leaves buildFeedbackBody
            // itself. Without a logged-in user id, the page is posted an empty body.
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.userId ?: return ""
            } else {
                return ""
            }
        }.getOrNull() ?: return ""

        // 2. 取外部注入内容
        val contentType = intent.stringExtra(KEY_CONTENT_TYPE)
        val contentId   = intent.stringExtra(KEY_CONTENT_ID)
        val extraParam  = intent.stringExtra(KEY_EXTRA_PARAM)

        // 3. 用户资料
        val nickname: String? = runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.name
            } else {
                ""
            }
        }.getOrDefault("")
        // A non-empty avatar that does not start with "http" gets "https:" prepended, so a value
        // starting with "//" becomes an https address. Empty or http(s) values are kept as they
        // are.
        val headImgUrl: String? = runCatching {
            if (UserSession.getInstance().hasUserInfo()) {
                UserSession.getInstance().userInfo?.image?.let {
                    // 自动修复协议头
                    if (it.isNotEmpty()&&!it.startsWith("http")) "https:$it" else it
                }
            } else {
                ""
            }
        }.getOrDefault("")

        // Produces the form-encoded string that onBindingCreated posts as the request body.
        return FeedBackLoginInfo(openId, nickname, headImgUrl).plus(
            FeedBackExtraParams(
                customParams = CustomParams(
                    contentType = contentType,
                    contentId   = contentId,
                    extraParam  = extraParam
                )
            )
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindingCreated(binding: ActivityFeedBackBinding) {
        ScreenOrientationBinder.bindOrientation(this)

        with(binding.webContainer) {
            // 是否启用调试。true：调试工具可连上检查；false：不可调试；
            WebView.setWebContentsDebuggingEnabled(false)

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            //处理https、weixin协议
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // A null URL returns false, which leaves the load to the WebView.
                    url ?: return false
                    val uri = Uri.parse(url)
                    try {
                        when (uri.scheme) {
                            "https" -> {
                                // Only https links to this host stay in the WebView; any other
                                // host is blocked.
                                if ("support.qq.com" == uri.host) {
                                    return false
                                } else {
                                    //禁止跳转外网网站或者提示文字为禁止访问url
                                    AHToastUtils.showPlainToast("请在您的浏览器中访问外部网站")
                                    // Shows the toast and then navigates back one page, or closes
                                    // the activity when there is no history.
                                    onTopbarLeftClick()
                                    return true
                                }
                            }
                            "weixin" -> {
                                //跳转微信
                                val weixinIntent = Intent(Intent.ACTION_VIEW, uri)
                                // The link is handed to whichever installed app handles the
                                // scheme. When no app handles it, the exception goes to the catch
                                // below.
                                view?.context?.startActivity(weixinIntent)
                                return true
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while routing the URL is logged, and the load is blocked.
                        Logger2.error(e)
                        return true
                    }
                    // Schemes not matched above, including a null scheme, are blocked.
                    return true
                }
            }
            // The chrome client is set before postUrl, so file requests from the first page load
            // reach the picker.
            webChromeClient = ImageUpLoadWebChromeClient()
            //处理webView上的按键事件-主要处理页面返回
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // The back key is consumed only on key-down and only while there is page
                        // history. Otherwise it falls through to the activity.
                        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                            goBack()
                            return true
                        }
                    }
                    return false
                }
            })
            // The body comes from buildFeedbackBody and is posted as bytes in the platform default
            // charset. It is empty when no user is logged in.
            postUrl(FEEDBACK_URL, buildFeedbackBody().toByteArray())
        }
    }

    fun clearFileCallbacks() {
        // Answering null tells the WebView that the selection ended with no files. Nulling the
        // fields afterwards keeps a callback from being answered twice.
        multiUploadCallback?.onReceiveValue(null)
        singleUploadCallback?.onReceiveValue(null)
        multiUploadCallback = null
        singleUploadCallback = null
    }

    /**
     * 把申请到的权限或返回值透传给webView调用js回调
     */
    fun deliverFileChooserResult(result: List<Uri>) {
        runCatching {
            // From Lollipop on, all picked Uris go to the array callback. Below it, only the first
            // goes to the single callback, so three picked photos deliver just one there.
            if (isLollipop()) {
                multiUploadCallback?.onReceiveValue(result.toTypedArray())
            } else {
                singleUploadCallback?.onReceiveValue(result.firstOrNull())
            }
            multiUploadCallback = null
            singleUploadCallback = null
        }
    }
}
