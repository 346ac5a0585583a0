/*
 * Hosts an embedded Unity player and bridges messages between it and the app. Static launchers in
 * the companion build a JSON "funcParam" string and put it in the intent. It holds common session,
 * user agent, environment and user fields, plus an optional per-entry "dlcid" and "data". When
 * Unity reports event "5" through AHBridge_SendAppMessage, the activity hides the 2D loading image
 * and sends that string back to Unity. Other Unity messages finish the screen, open deep links or
 * record analytics; page start times wait in pageMap until an end message turns them into
 * durations that are broadcast to ANLSReceiver. Lifecycle, memory, focus and input callbacks go to
 * mUnityPlayer, which is lateinit and assigned in initViews, so they need initViews to have run.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.ui

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.Keep
import app.binding.ActivityUnityBinding
import app.config4.NetConfigManager
import app.core.UserSession
import app.deeplink.DeepLinkRouter2
import channel.entrance.ChannelEntranceManager
import webcookie.CookieHelper
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.monument.monumentDetail.reciver.ANLSReceiver
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.TTSView
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer
import bean.ModelInfoResponse
import model.ModelLoadParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 3D页面
 */
@Keep
open class Unity3DActivity : BaseViewBindActivity<ActivityUnityBinding>(),
    IUnityPlayerLifecycleEvents {

    //是否需要播放启动视频
    private var needVideo = false

    companion object {

        /**
         * Sends only the common params, so the payload has no "dlcid" and no "data" key.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, Unity3DActivity::class.java)

            val funcParam = JSONObject()

            putCommonParams(funcParam)

            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }

        /**
         * ModelLoadParams is turned into a fastjson tree by JSON.toJSON and stored under "data";
         * preload and type are the strings "0", and dlcid "0" is added after the common params.
         */
        @JvmStatic
        fun actionStartMonument(context: Context, info3D: ModelInfoResponse.ModelInfoData.ModelInfo) {
            val intent = Intent(context, Unity3DActivity::class.java)

            val data = ModelLoadParams()
            data.info = info3D
            data.preload = "0"
            data.type = "0"

            val any = JSON.toJSON(data)

            val funcParam = JSONObject()
            funcParam["data"] = any

            putCommonParams(funcParam)
            funcParam["dlcid"] = "0"

            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }

        @JvmStatic
        fun startMuseum(context: Context) {
            // A logged-out user is sent to AuthActivity, and neither the click is recorded nor
            // Unity started.
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.actionStart(context, AuthActivity.MODE_DEFAULT)
                return
            }

            ChannelEntranceManager.recordClick(ChannelEnum.Museum3D)

            val intent = Intent(context, Unity3DActivity::class.java)

            val funcParam = JSONObject()
            putCommonParams(funcParam)


            val data = JSONObject()
            // The data object is attached before its keys are filled; the reference is kept, so
            // "preload" and "type" still appear when toJSONString runs below.
            funcParam["data"] = data

            data["preload"] = "0"
            data["type"] = "0"

            funcParam["dlcid"] = "1"
            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }

        /**
         * Sets dlcid "2"; the needVideo argument only becomes "mode":"1" inside funcParam, and the
         * key is absent when it is false.
         */
        @JvmStatic
        fun startTimeSpace(context: Context, needVideo: Boolean = false) {
            val intent = Intent(context, Unity3DActivity::class.java)

            val funcParam = JSONObject()
            putCommonParams(funcParam)

            funcParam["dlcid"] = "2"

            if (needVideo) {
                funcParam["mode"] = "1"
            }

            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }

        @JvmStatic
        fun startMilkyway(context: Context) {
            // Records the click with no login check, then sends dlcid "3" without a "data" key.
            ChannelEntranceManager.recordClick(ChannelEnum.Milkyway)

            val intent = Intent(context, Unity3DActivity::class.java)

            val funcParam = JSONObject()
            putCommonParams(funcParam)

            funcParam["dlcid"] = "3"
            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }


        /**
         * 统一入口
         */
        @JvmStatic
        fun startCommon(context: Context, id: String, data: JSONObject){
            // Both id and data go into the payload unchanged, so a caller can send any dlcid,
            // including those the named launchers use.
            val intent = Intent(context, Unity3DActivity::class.java)

            val funcParam = JSONObject()
            putCommonParams(funcParam)

            funcParam["dlcid"] = id
            funcParam["data"] = data
            intent.putExtra("funcParam", funcParam.toJSONString())
            context.startActivity(intent)
        }

        /**
         * Shared by every launcher; it writes scheme, session ID, user agent, baseUrlType and a
         * nested "user" object holding the token and the user profile.
         */
        fun putCommonParams(funcParam: JSONObject) {
            funcParam["scheme"] = "Marble"
            funcParam["sessionID"] = ExposureTracker.getSessionId()
            funcParam["ua"] = ExposureTracker.getUserAgent()

            val userData = JSONObject()
            funcParam["user"] = userData

            // The flags are checked in order debug, test, preview; the first true one wins, so
            // debug and test both true gives 1, and none true gives 4.
            val baseUrlType =
                if (NetConfigManager.getInstance().isDebug) {
                    1
                } else if (NetConfigManager.getInstance().isTest) {
                    2
                } else if (NetConfigManager.getInstance().isPreview) {
                    3
                } else {
                    4
                }

            funcParam["baseUrlType"] = baseUrlType

            // May be null or a whole cookie string, depending on what getToken finds.
            userData["token"] = getToken()
            userData["userProfile"] = UserSession.getInstance().userInfo
        }

        /**
         * @return bearer
         */
        fun getToken():String?{
            // The cookie is split on ";" and then "=". Keys are compared after trimming spaces, so
            // "bearer=abc;x=1" and "x=1; bearer=abc" both give "abc". If no
            // pair matches, the whole cookie string is returned, or null when there is no cookie.
            val cookie2: String? = CookieHelper.getInstance().getCookie2()

            cookie2?.let {
                val split = it.split(";")
                for (s in split) {
                    val split1 = s.split("=")
                    // Only the piece after the first "=" is returned, so "bearer=a=b" gives "a".
                    if (split1[0].trim() == "bearer" && split1.size >= 2) {
                        return split1[1]
                    }
                }
            }

            return cookie2
        }


    }

    /**
     * Targets the "UnityBridge" object's AHUBridge_CallLuaFunction method; in this class only
     * onBackPressed uses it.
     */
    private fun callLuaFunction(str: String) {
        UnityPlayer.UnitySendMessage("UnityBridge", "AHUBridge_CallLuaFunction", str)
    }

    /**
     * Public entry that Unity calls with a JSON object string. Events "1" and "5" change views
     * inside launch on the activity's coroutine scope. Events "2" to "4" run directly in the
     * calling context.
     */
    fun AHBridge_SendAppMessage(message: String) {
        val inputJson = JSON.parseObject(message)

        val event: String? = inputJson.getString("event")
        val toastMessage = inputJson.getString("message")

        // The toast is shown for any event value, including unknown or missing ones, whenever
        // "message" is non-blank.
        if (!toastMessage.isNullOrBlank()){
            AHToastUtils.showPlainToast(toastMessage)
        }

        // Unmatched event values do nothing beyond the optional toast.
        when (event) {
            "1" -> { //返回
                this.launch {
                    finish()

                    bind.img2dLoading.visibility = View.VISIBLE
                }
            }

            "2" -> { //跳转
                val scheme = inputJson.getString("scheme")
                // A scheme the router cannot resolve gives null, and nothing is opened.
                val dlRouter = DeepLinkRouter2.resolveString(scheme)
                dlRouter?.start(this)
            }

            "3" -> { //统计
                // "3" marks a start and "4" an end; the flag only matters for items whose itemType
                // is "page".
                handleAnalysisMsg(inputJson, false)
            }

            "4" -> {//统计
                handleAnalysisMsg(inputJson, true)
            }

            "5" -> {//Unity 初始化完成
                this.launch {
                    bind.img2dLoading.visibility = View.GONE

                    // Init must come before LoadBusiness. The payload is read from the current
                    // intent, which onNewIntent replaces.
                    UnityPlayer.UnitySendMessage("UnityBridge", "AHUBridge_Init", "")

                    UnityPlayer.UnitySendMessage("UnityBridge", "AHUBridge_LoadBusiness", intent.getStringExtra("funcParam"))
                }
            }
        }
    }

    private fun handleAnalysisMsg(inputJson: JSONObject, isEnd: Boolean) {
        val pageName = inputJson.getString("pageName")
        val actionType = inputJson.getString("actionType")
        val itemName = inputJson.getString("itemName")
        val itemType = inputJson.getString("itemType")
        val param = inputJson.getJSONObject("param")

        analysis(isEnd, pageName, actionType, itemName, itemType, param)
    }

    /**
     * For "page" items, a start stores the current millis under pageName, and an end sends the
     * elapsed seconds as a float string. Example: a start at 10000 ms and an end at 12500 ms give
     * 2500/1000f = 2.5, sent as "2.5". An end with no stored start sends nothing. Entries are
     * never removed, so a repeated start overwrites the time and a second end measures from the
     * same start. Other item types are sent at once with a null time.
     */
    private fun analysis(isEnd: Boolean, pageName: String, actionType: String, itemName: String?, itemType: String?, param: JSONObject?) {
        if ("page" == itemType){
            if (isEnd) {
                val start = pageMap[pageName]
                if (start != null) {
                    val diff = (System.currentTimeMillis() - start) / 1000f
                    val time = diff.toString()

                    sendAnls(pageName, actionType, time, itemName, itemType, param)
                }
            } else {
                pageMap[pageName] = System.currentTimeMillis()
            }
        }else{
            sendAnls(pageName, actionType, null, itemName, itemType, param)
        }
    }

    /**
     * Page name to start time in epoch millis, kept for the activity's lifetime.
     */
    private val pageMap = HashMap<String, Long>()

    private lateinit var mUnityPlayer: UnityPlayer

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The hook may rewrite the "unity" extra, and the result is stored back before
        // super.onCreate runs.
        val commandLine = updateUnityCommandLineArguments(intent.getStringExtra("unity"))
        intent.putExtra("unity", commandLine)

        super.onCreate(savedInstanceState)
    }


    override fun initDatas(savedInstanceState: Bundle?) {
        // None of the companion launchers set this extra, so it stays false unless another caller
        // supplies it.
        needVideo = intent.getBooleanExtra("needVideo", false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.imgBack.visibility = View.GONE
        bind.img2dLoading.visibility = View.GONE

        // Ensures the "unity" extra is non-null from here on.
        if (intent.getStringExtra("unity") == null) {
            intent.putExtra("unity", "unity")
        }

        mUnityPlayer = UnityPlayer(this)

        // Static reference through which Unity-side code reaches this activity.
        UnityPlayer.currentActivity = this

        UnityPlayer.UnitySendMessage("UnityBridge", "AHUnityWIllAppear", "")

        // addView throws if the child already has a parent, so any existing parent is detached
        // first.
        if (mUnityPlayer.parent != null) {
            val viewGroup = mUnityPlayer.parent as ViewGroup
            viewGroup.removeView(mUnityPlayer)
        }

        //拉起Unity界面
        bind.container.addView(mUnityPlayer, 0)

        // The "appear" messages bracket adding the view, just as the "disappear" messages bracket
        // removing it in removeUnityView.
        UnityPlayer.UnitySendMessage("UnityBridge", "AHUnityDidAppear", "")

        mUnityPlayer.requestFocus()

        val attrBuilder = AudioAttributes.Builder()
        attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)    // 设置音频内容为影片类型
        attrBuilder.setUsage(AudioAttributes.USAGE_MEDIA)    // 设置音频使用为媒体类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            attrBuilder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE)    // 设置音频捕获策略为不允许捕获。
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)
    }


    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val resultJson = JSONObject()
        resultJson.put("event", 1)

        val str = resultJson.toJSONString()

        callLuaFunction(str)
    }

    // Quit Unity
    override fun onDestroy() {
        // removeUnityView does nothing if onFinish already detached the view; quit runs in either
        // case.
        super.onDestroy()
        removeUnityView()

        mUnityPlayer.quit()
    }

    /**
     * Acts only while the player still has a ViewGroup parent, so repeated calls are harmless.
     */
    fun removeUnityView() {
        //移除 unit3d 界面
        val parent = mUnityPlayer.parent
        if (parent != null && parent is ViewGroup) {

            UnityPlayer.UnitySendMessage("UnityBridge", "AHUnityWillDisappear", "")

            parent.removeView(mUnityPlayer)

            UnityPlayer.UnitySendMessage("UnityBridge", "AHUnityDidDisappear", "")

        }
    }

    // Low Memory Unity
    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer.lowMemory()
    }

    // Trim Memory Unity
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the critical running level is passed on to Unity; other levels reach just the base
        // class.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory()
        }
    }

    // Pause Unity
    override fun onPause() {
        super.onPause()
        if (mUnityPlayer.context.contentResolver != null) {
            mUnityPlayer.pause()
        }
    }

    // Resume Unity
    override fun onResume() {
        super.onResume()
        if (mUnityPlayer.context.getSystemService(Context.AUDIO_SERVICE) != null) {
            mUnityPlayer.resume()
        }
    }

    /**
     * Turns off the closing animation, then detaches the Unity view in a nested launch on
     * Main.immediate.
     */
    override fun onFinish() {
        super.onFinish()

        launch(Dispatchers.Main.immediate) {
            overridePendingTransition(0, 0)
            launch(Dispatchers.Main.immediate) {
                removeUnityView()
            };
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer.windowFocusChanged(hasFocus)
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        // Touch and generic motion events go only to Unity, and its injectEvent result is returned
        // as the handled flag.
        return mUnityPlayer.injectEvent(event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Key down and up events reach both Unity and the normal activity handling.
        mUnityPlayer.injectEvent(event)
        return super.onKeyUp(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mUnityPlayer.injectEvent(event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return mUnityPlayer.injectEvent(event)
    }

    /**
     * Open hook for subclasses; by default it returns the argument unchanged, null included.
     */
    open fun updateUnityCommandLineArguments(cmdLine: String?): String? {
        // 在这里配置Unity启动参数
        return cmdLine
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_MULTIPLE events go straight to Unity; the others take normal dispatch to
        // onKeyDown and onKeyUp.
        return if (event.action == KeyEvent.ACTION_MULTIPLE) mUnityPlayer.injectEvent(event) else super.dispatchKeyEvent(event)
    }

    override fun onUnityPlayerUnloaded() {
        // Moves the whole task to the back instead of finishing the activity.
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the intent so that later reads, such as the funcParam sent on event "5", see
        // the new extras.
        setIntent(intent)
        mUnityPlayer.newIntent(intent)
    }

    private fun sendAnls(pageName: String, actionType: String?, time: String?, itemName: String?, itemType: String?, param: JSONObject?) {
        // Explicit broadcast to ANLSReceiver; the param object is sent as a JSON string, or null
        // when absent.
        val intent = Intent()
        intent.setClass(this, ANLSReceiver::class.java)
        intent.putExtra("pageName", pageName)
        intent.putExtra("actionType", actionType)
        intent.putExtra("time", time)
        intent.putExtra("itemName", itemName)
        intent.putExtra("itemType", itemType)
        intent.putExtra("param", param?.toJSONString())
        sendBroadcast(intent)
    }

    override fun unSupportSuspensionView(): MutableList<Class<out SuspensionView>> {
        // Lists TTSView and AudioPlayBar as the SuspensionView types this screen does not support.
        val arrayList = ArrayList<Class<out SuspensionView>>(2)
        arrayList.add(TTSView::class.java)
        arrayList.add(AudioPlayBar::class.java)
        return arrayList
    }
}
