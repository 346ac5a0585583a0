/*
 * Maps named events sent from the web page's JavaScript to native actions. Branches read their
 * arguments from the JSON params and then open an activity, change WebFragment state, or answer
 * the page through callBackToWeb, always with a JSON string. Branches whose required param is
 * missing return without acting or answering. Image picking is split across calls: a permission
 * request starts the picker, and an observer on the "pick_image" persistent live data uploads the
 * chosen photos, sends their URLs back and unregisters itself.
 */
package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config4.NetConfigManager
import app.core.UserSession
import app.core2.AppHolder
import app.deeplink.DeepLinkRouter2
import share.ShareManager
import app.share.menu.FontSizeItem
import app.share.wechat.WeChatPlatform
import app.util.BarUtils
import app.util.DeviceInfo
import app.util.NetworkUtils
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.EditorStart
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorCircle
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.permission.requestPermissions
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui.PaintingDetailActivity
import com.brimemex.dls.marble.moudle.bigsearch.BigSearchActivity
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import com.brimemex.dls.marble.moudle.community.ui.CommunityDetailActivity
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui.TaldeMexSearchResultActivity
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.moudle.ad.AdUtils
import com.brimemex.dls.marble.other.upload.ImageUploadViewModel
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlin.math.roundToInt

/**
 * params is nullable, so most branches guard with ?: return and leave the page unanswered when it
 * is missing.
 */
class WebEventBridge(webView: WebView, override val webFragment: WebFragment) : AbstractWebJsCall<JSONObject>(webView, webFragment) {

    /**
     * Event names not listed below fall through the when with no effect and no callback.
     */
    override fun handleEvent(event: String, params: JSONObject?, callBackToWeb: (Any?) -> Unit) {
        when (event) {
            // 收到网页加载完成
            "loadFinish" -> {
                webFragment.showContent()
                webFragment.fetchFinishData()
            }
            "beginMusic" -> {
                // A missing list or null params aborts silently; the try below only covers errors
                // while parsing the entries.
                val musicList: JSONArray = params?.getJSONArray("list") ?: return
                try {
                    // getIntValue yields 0 when position is absent, so playback then starts at the
                    // first entry.
                    val position = params.getIntValue("position")
                    val list = musicList.mapIndexed { index, _ ->
                        val jsonObject: JSONObject = musicList.getJSONObject(index)
                        Music().apply {
                            // Duration arrives in milliseconds and is kept in whole seconds, e.g.
                            // 215900 becomes 215; a missing duration throws here and drops the
                            // whole list.
                            duration = jsonObject.getLong("duration").div(1000).toInt()
                            name = jsonObject.getString("name")
                            url = jsonObject.getString("musicUrl")
                            // Protocol-relative URLs such as //host/a.mp3 get an https: prefix so
                            // the player receives an absolute URL.
                            if (url?.startsWith("//") == true) {
                                url = "https:$url"
                            }
                        }
                    }
                    // Hands the whole parsed list and the start index to the TTS data manager
                    // under the localized play-list title.
                    TtsDataManager.setMusic(list, position, true, ResUtils.getString(R.string.play_list))
                } catch (e: Exception) {
                    // A parse failure is only logged; this event never answers the page either
                    // way.
                    e.printStackTrace()
                }
            }
            "getUserInfo" -> {
                // Any non-null user info counts as logged in.
                val userInfo = UserSession.getInstance().getUserInfo()
                val isLogin = userInfo != null
                // 回调通知H5是否有用户登录
                val obj = JSONObject()
                obj["isLogin"] = isLogin
                if (userInfo != null) {
                    obj["userID"] = userInfo.userId
                }
                // Answers e.g. {"isLogin":true,"userID":...}; userID is left out entirely when no
                // user is logged in.
                callBackToWeb(obj.toJSONString())
            }
            "getDeviceInfo" -> {
                // A detached fragment has no context, so the page then gets no answer at all.
                webFragment.context?.let { context ->
                    val deviceId = DeviceInfo.getDeviceId(context)
                    val userId = UserSession.getInstance().getUserInfo()?.userId
                    val networkType = NetworkUtils.getNetworkType(AppHolder.getContext())
                    val json = JSONObject()
                    json["userID"] = userId
                    json["deviceID"] = deviceId
                    // Network type 1 is reported as wifi; every other value is reported as
                    // cellular.
                    json["networkEnv"] = if (networkType == 1) "wifi" else "cellular"
                    callBackToWeb(json.toJSONString())
                }
            }
            "showPainterDetail" -> {
                val painterId: String = params?.getString("") ?: return
                // requireContext throws if the fragment is no longer attached, unlike the
                // activity?.let branches.
                ArtistActivity.actionStart(
                    webFragment.requireContext(),
                    painterId,
                    null
                )
            }
            "showPaintingDetail" -> {
                val artwordId: String = params?.getString("") ?: return
                // Using activity?.let means a detached fragment drops the request silently instead
                // of throwing.
                webFragment.activity?.let { activity ->
                    PaintingDetailActivity.actionStart(activity, artwordId)
                }
            }
            "launchCommunitySendPage2" -> {
                // Every field below is optional; only a missing activity stops this event.
                val activity = webFragment.activity ?: return
                val circleId = params?.getString("circleId")
                val circleName = params?.getString("circleName")
                val topicId = params?.getString("topicId")
                val topicName = params?.getString("topicName")
                val content = params?.getString("itemId")
                val descHint = params?.getString("descHint")

                // A circle is built only when an id is present; a missing name becomes an empty
                // string.
                val circle = if (circleId != null) {
                    EditorCircle(circleId, circleName ?: "")
                } else null

                // A topic is built only when topicId exists; topicName may still be null here.
                val topic = if (topicId != null) {
                    TagBean(topicName, topicId)
                } else null

                // The itemId value is passed in the content position of the editor call.
                EditorStart().startWebRelease(activity, circle, topic, content, descHint)
            }
            "showCommunityDetail" -> {
                val dynamicId = params?.getString("") ?: return
                webFragment.activity?.let { activity ->
                    val circleId = params.getString("circleID")
                    // With circleID present the circle page is started first, so the detail page
                    // is launched on top of it.
                    if (circleId != null) {
                        CircleMainActivity.start(activity, circleId)
                    }
                    CommunityDetailActivity.start(activity, dynamicId)
                }
            }
            "articalShowAllComment" -> {
                val articleId = params?.getString("") ?: return
                webFragment.activity?.let { activity ->
                    CommentListSecondActivity.actionStart(activity as ActivityContext, articleId, "article", commentType = 0)
                }
            }
            "showRentaFen" -> {
                val keyword: String = params?.getString("") ?: return
                RentaFenNodeListActivity.actionStart(webFragment.requireContext(), keyword)
            }
            "showCircleDetail" -> {
                val circleId: String = params?.getString("") ?: return
                webFragment.activity?.let { activity ->
                    CircleMainActivity.start(activity, circleId)
                }
            }
            "showSearch" -> {
                val keyword = params?.getString("search") ?: return
                BigSearchActivity.actionStart(webFragment.requireContext(), keyword)
            }
            "openPageBySchemeUrl" -> {
                val url = params?.getString("url") ?: return
                // resolveString returns null for URLs it cannot route, and then nothing is
                // started.
                DeepLinkRouter2.resolveString(url)?.start(webFragment)
            }
            "allowUrls" -> {
                // A missing urls array aborts; otherwise the strings are added to the fragment's
                // loaded-URL list.
                val list = params?.getJSONArray("urls")?.toJavaList(String::class.java) ?: return
                webFragment.addLoadedUrls(list)
            }

            "title" -> {
                val title = params?.getString("title") ?: return
                webFragment.updateActivityTitle(title)
            }
            "toast" -> {
                val content = params?.getString("content") ?: return
                AHToastUtils.showPlainToast(content)
            }
            "close" -> {

                webFragment.activity?.finish()
            }
            "enableDownload" -> {
                // Unlike most branches, null params disables download instead of being ignored,
                // and a missing enable key also falls back to false.
                val enable = params?.getBoolean("enable") ?: false
                webFragment.isDownloadEnabled = enable
            }
            "webUseBottomArea" -> {
                // getBooleanValue gives false for a missing use key, while null params still
                // returns early.
                val useBottomArea = params?.getBooleanValue("use") ?: return
                webFragment.updateRefreshState(useBottomArea)
            }
            "image" -> {
                // A missing index becomes 0, so the first image opens.
                val index = params?.getIntValue("index") ?: return
                webFragment.openFullScreenImage(index)
            }

            "launchCommunityTopicPage" -> {
                params ?: return
                val topicId: String? = params.getString("")
                // topicId may be null and is still passed to the topic page.
                this.webFragment.requireContext().let { context ->
                    TopicMainActivity.launch(context, topicId)
                }


            }

            "pageId" -> {
                //设置title
                val title: String = params?.getString("") ?: return
                //设置pageTag
                val tag: String? = params.getString("type")
                //设置描述
                val desc: String? = params.getString("channel")

                // Page metadata changes only when type is given; a missing channel sets the
                // description to an empty string.
                if (title != null && tag != null) {
                    webFragment.pageTitle = title
                    webFragment.pageTag = tag
                    webFragment.pageDesc = desc ?: ""

                }
            }

            "getLocalImage" -> {
                // The default of one applies only when params is null; params without maxCount
                // yield 0 from getIntValue.
                val maxCount = params?.getIntValue("maxCount") ?: 1
                val activity = webFragment.requireActivity()
                // Hosts that are not a BaseActivity get neither a picker nor an answer.
                if (activity is BaseActivity) {
                    // The picker is started from the permission callback; the picked photos come
                    // back later through the live data observed below, not from this call.
                    activity.requestPermissions(arrayOf(getReadImagesPermission())) {
                        pickImage(activity, maxCount)
                    }
                    // Registered right after the request, bound to the activity's lifecycle, and
                    // carrying callBackToWeb so the result answers this page's request.
                    PersistentLiveData.createTyped("pick_image", String::class.java).observeSkippingStale(activity, ImagePickerObserver(activity, callBackToWeb))
                }
            }

            "gotoAppStore" -> {
                // The packageName value is what openAppStore receives as the app id.
                val appId = params?.getString("packageName") ?: return
                webFragment.context?.let {
                    AdUtils.openAppStore(it, appId)
                }
            }
            "getFont" -> {
                val obj = JSONObject()
                // The font level is sent as a string, e.g. {"size":"2"}.
                obj["size"] = FontSizeItem.getFontSizeLevel().toString()
                callBackToWeb(obj.toJSONString())
            }
            "jumpUser" -> {
                val userId = params?.getString("userID") ?: return
                PersonV2Activity.actionStart(webFragment.requireContext(), userId)
            }
            "getStatusBarHeight" -> {
                val statusBarHeight = BarUtils.getStatusBarHeight(webFragment.requireContext())
                val density = ResUtils.getDensity()
                val jsonObject = JSONObject()
                // Converts pixels to density-independent units, e.g. 72 px at density 3.0 gives
                // 24.
                jsonObject["height"] = (statusBarHeight / density).roundToInt()
                callBackToWeb(jsonObject.toJSONString())
            }

            "loadPage" -> {
                webFragment.loadCommonDataToWeb()
            }
            "noContent" -> {
                // Ends the loading state without switching to the content view, unlike loadFinish.
                webFragment.fetchFinishData()
            }
            "jumpGame" -> {
                val url = params?.getString("url") ?: return
                // Opens the URL in a new full-screen web page started for a result with request
                // code 9.
                var h5Builder = H5Builder.from(webFragment)
                h5Builder.url(url)
                        .fullScreen(true)
                        .startForResult(9)
            }

            "setMiniProgramInfo" -> {
                params ?: return
                // A missing name or path becomes an empty string and is still sent.
                val userName = params.getString("miniProgramName") ?: ""
                val path = params.getString("miniProgramPath") ?: ""


                // The cast throws if the registered WeChat handler is not a WeChatPlatform.
                val wechatPlatform = ShareManager.getInstance().getHandler(PlatformType.WECHAT) as WeChatPlatform

                // Initialized with the application context before its API object is fetched.
                wechatPlatform.initialize(AppHolder.getContext())

                val wxAPI: IWXAPI = wechatPlatform.getApi()

                // Without WeChat installed the user sees a toast and no request is sent.
                if (!wxAPI.isWXAppInstalled) {
                    AHToastUtils.showFormattedResToast(R.string.payment_wx_not_installed)
                    return
                }
                val req = WXLaunchMiniProgram.Req()

                req.userName = userName
                req.path = path


                // A release network config launches the released mini program; any other config
                // launches the preview build.
                req.miniprogramType = if (NetConfigManager.getInstance().isRelease()) {
                    WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                } else {
                    WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                }

                wxAPI.sendReq(req)

            }
            "tagSearch" -> {
                // tag may be null and is still passed to the search page.
                val tag = params?.getString("tag")
                TaldeMexSearchResultActivity.actionStart(webFragment.requireContext(), 12, tag)
            }
        }
    }


    /**
     * Single-use observer: it handles one posted JSON string of picked photos, then unregisters
     * itself.
     */
    private class ImagePickerObserver(private val activity: FragmentActivity, private val callback: (Any?) -> Unit) : Observer<String> {

        override fun onChanged(value: String) {
            // The posted value is parsed as a JSON array of PhotoInfo.
            val photos = JSON.parseArray(value, PhotoInfo::class.java)
            // The upload view model is scoped to the activity, so repeated picks in one activity
            // share the same instance.
            val imageUploadViewModel = ViewModelProvider(activity).get(ImageUploadViewModel::class.java)
            // The page is answered only from the upload completion lambda, not when the photos are
            // first received.
            imageUploadViewModel.uploadLocalImages(photos, false) {
                sendImagesToWeb(photos, callback)
            }
            // Removal happens right after the upload starts, not after it completes, so later
            // posts don't trigger another upload or answer for this request.
            PersistentLiveData.createTyped("pick_image", String::class.java).removeObserver(this)


        }

        private companion object {
            private fun sendImagesToWeb(photos: List<PhotoInfo>, function: (Any?) -> Unit) {
                // Sends {"localImage":[...]} built from each photo's imageUrl, read when the
                // upload callback fires.
                val photosPath = photos.map { photoInfo -> photoInfo.imageUrl }
                val jsonObject = JSONObject()
                jsonObject.put("localImage", photosPath)
                function(jsonObject.toJSONString())
            }
        }

    }

    companion object {
        private fun pickImage(activity: FragmentActivity, maxCount: Int) {
            // The cast requires the activity to implement ActivityContext.
            PickImageHelper.pickMultipleImages(activity as ActivityContext, maxCount, 1)
        }
    }
}
