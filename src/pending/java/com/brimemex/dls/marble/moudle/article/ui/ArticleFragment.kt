/*
 * Slides a web-based article reader in from the right edge over the current screen, loads articles
 * into a child WebFragment through JavaScript calls, and slides back out to hide itself.
 * loadArticle and closeArticle share articleId as the marker of the open article: loading the same
 * id again is ignored, and closing with no id does nothing. A load requested before the page is
 * judged ready is held in pendingLoad and run by progressDoneTask, once page progress has stayed
 * at 100 for one second. For two article types a SocialHelper drives the comment bar, and onResume
 * starts analytics, with read progress fetched asynchronously from the page.
 */
package com.brimemex.dls.marble.moudle.article.ui

import android.animation.Animator
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import app.common.analytics.Analytics
import com.brimemex.dls.marble.common.base.BaseFragment
import app.util.ResUtils
import app.common.util.HtmlUtil
import app.feature.comment.CommentHandler
import com.brimemex.dls.marble.moudle.article.model.bean.ArticleInfo
import app.feature.reading.share.ArticleShareUtils
import app.feature.reading.web.BaseWebFragment
import app.feature.reading.web.ConfirmDialog
import com.brimemex.dls.marble.moudle.webview.ui.UrlChangeListener
import app.feature.share.CollectHelper
import app.feature.share.ShareActionListener
import app.feature.social.comment.model.result.CommentResult
import app.network.BaseUrlManager
import app.screen.ScreenUtils
import app.ui.click.PartClickListener
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.social.SocialHelper
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import kotlinx.android.synthetic.main.fragment_article.*
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ArticleFragment: BaseFragment(), ArticleShareUtils.ArticleDataListener {

    /**
     * Looked up in initView; being lateinit, any use before initView throws.
     */
    private lateinit var webFragment: WebFragment

    private var articleData: ArticleInfo? = null
    private var articleId: String? = null
    private var articleType: String? = null
    /**
     * Holds only the latest load, so a second loadArticle before the page is ready replaces the
     * first.
     */
    private var pendingLoad: Runnable? = null
    private var pendingAction: (()->Unit)? = null
    private var socialHelper: SocialHelper? = null

    /**
     * Clearing articleId first makes a repeated close during the animation return early, and lets
     * a later loadArticle with the same id go through.
     */
    fun closeArticle() {
        if(articleId == null) {
            return
        }
        articleId = null

        fl_root.animate().cancel()
        // Moves the root one pixel past the screen width so it is fully off-screen; on a
        // 1080-px-wide screen, translationX becomes 1081.
        fl_root.animate().translationX(ResUtils.getScreenWidth() + 1f).setDuration(300).setListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
            }

            // Cleanup runs only when the slide-out ends; onAnimationCancel is empty, and
            // loadArticle removes this listener before cancelling, so reopening mid-close keeps
            // the new state.
            override fun onAnimationEnd(p0: Animator?) {
                webFragment.stateLayout.showContent()
                socialHelper?.release()
                socialHelper = null
                articleData = null
                pendingAction?.invoke()
                topbar.setRightImage(null)
                topbar.setMainTitle("")
                // Hiding the fragment and capping it at STARTED makes it pause (ending the
                // analytics page in onPause) while its view and the loaded web page stay alive for
                // the next article.
                fragmentManager!!.beginTransaction().apply {
                    hide(this@ArticleFragment)
                    setMaxLifecycle(this@ArticleFragment, Lifecycle.State.STARTED)
                    commitAllowingStateLoss()
                }
                // Asks the page to empty its data; callJs is run in a coroutine launched from this
                // fragment.
                this@ArticleFragment.launch {
                    webFragment.callJs("emptyData()")
                }
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

        })
    }

    /**
     * For loadArticle("12", "a1") the JSON is {"rs":1,"pr":1,"articleType":"12"}, and "type" is
     * added only when given; it is HtmlUtil-encoded and passed as the second argument of
     * reloadArticleData.
     */
    fun loadArticle(articleType: String, id: String, type: Int? = null) {
        if(articleId == id) {
            return
        }
        articleId = id
        this.articleType = articleType
        val defaultJson = JSONObject().apply  {
            if(type != null) {
                put("type", type)
            }
            put("rs", 1)
            put("pr", 1)
            put("articleType", articleType)
        }
        val param = HtmlUtil.encode(defaultJson.toJSONString())
        // Until progressDoneTask marks the page ready, the call is stored instead of sent.
        if(webLoaded) {
            webFragment.callJs("reloadArticleData('$id','${param}')")
        } else {
            pendingLoad = Runnable {
                webFragment.callJs("reloadArticleData('$id','${param}')")
            }
        }

        // Only these two types get a comment bar; any earlier SocialHelper is released before it
        // is replaced.
        if (articleType == "-3" || articleType == "12") {
            commentBar.visibility = View.VISIBLE
            socialHelper?.release()
            SocialHelper(
                    this,
                    commentBar!!,
                    type = "article",
                    targetId = id,
                    commentHandler = object : CommentHandler {
                        override fun onCommentResult(commentResult: CommentResult) {
                            CommentListSecondActivity.actionStart(this@ArticleFragment, id, "article", commentType = 0)
                        }
                    }
            ).also {
                socialHelper = it
                it.init()
                it.cancelRequests()
            }
        } else {
            commentBar.visibility = View.GONE
        }

        // Raising the max lifecycle to RESUMED triggers onResume, which reloads comments and
        // starts analytics for the new id.
        fragmentManager!!.beginTransaction().apply {
            show(this@ArticleFragment)
            setMaxLifecycle(this@ArticleFragment, Lifecycle.State.RESUMED)
            commitAllowingStateLoss()
        }

        // Removing the close listener first keeps an unfinished close from hiding the fragment or
        // releasing the SocialHelper just created above.
        fl_root.animate().setListener(null)
        fl_root.animate().cancel()
        fl_root.animate().translationX(0f).setDuration(300).start()
    }

    override fun getLayoutId(): Int = R.layout.fragment_article

    override fun initData(savedInstanceState: Bundle?){
    }

    override fun initView(view: View, savedInstanceState: Bundle?){

        // The WebFragment is declared in the layout; the cast throws if that container holds
        // another type.
        webFragment = this@ArticleFragment.childFragmentManager.findFragmentById(R.id.webfragment) as WebFragment

        val baseUrl = BaseUrlManager.getInstance().getBaseUrl()
        webFragment.loadUrl("$baseUrl/ah/")

        // Consumes every touch so taps do not pass through the overlay to the views beneath.
        fl_root.setOnTouchListener(TouchConsumer)
        // Starts off-screen; loadArticle slides it to 0.
        fl_root.translationX = ResUtils.getScreenWidth() + 1f

        topbar.setOnTopbarClickListener(object : PartClickListener{
            override fun onLeftPartClick() {//点击关闭
                closeArticle()
            }

            override fun onItemRefresh() {
            }

            // Shares only after onArticleDataLoaded has set articleData; the local copy keeps one
            // value for the whole dialog setup.
            override fun onRightPartClick() {//点击分享
                if (isDetached) {
                    return
                }
                val dataCopy = articleData

                if (dataCopy != null) {
                    val shareHelper = ArticleShareUtils.createShareDialog(
                            this@ArticleFragment,
                            dataCopy,
                            targetType = "articleID",
                            targetId = articleId
                    )
                    shareHelper.setCollectInfo("article", articleId, object : CollectHelper.OnCollectListener {
                        override fun onCollectChanged(success: Boolean) {
                            socialHelper?.cancelRequests()
                        }
                    })
                    shareHelper.setShareInfo(ArticleShareUtils.getShareType("article"), articleId, dataCopy.getTitle())
                    shareHelper.actionListeners.add(ShareActionListener(ShareEventPoster))
                    shareHelper.show()
                }

            }

            override fun onRight2PartClick() {
            }
        })

        // Starts hidden and paused, like the state closeArticle leaves it in.
        fragmentManager!!.beginTransaction().apply {
            hide(this@ArticleFragment)
            setMaxLifecycle(this@ArticleFragment, Lifecycle.State.STARTED)
            commit()
        }

        // Progress must reach 100 and stay there for 1000 ms: a report of 100 at t=0 followed by
        // 80 at t=500 removes the task and restarts the wait.
        webFragment.webView?.setProgressChangeListener {progress: Int ->
            if(progress == 100) {
                // 进度满后再等1000ms才视为页面已就绪
                webFragment.webView?.postDelayed(progressDoneTask, 1000)
            } else {
                webFragment.webView?.removeCallbacks(progressDoneTask)

            }
        }

    }

    private var webLoaded = false
    /**
     * After one run it detaches the progress listener, so webLoaded is set once and not reset by
     * later progress.
     */
    private val progressDoneTask = object: Runnable {
        override fun run() {
            webLoaded = true
            webFragment.webView?.setProgressChangeListener(null)
            pendingLoad?.run()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        Analytics.onPageEnd(this@ArticleFragment)
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.applyWindowStyle(activity!!.window)
        socialHelper?.cancelRequests()
        // Comments are reloaded only while an article is open.
        if(articleId != null) {
            webFragment.callJs("reloadArticleComments()", null)
        }
        // "-3" maps to "article"; any other value, null included, maps to "majorPage".
        fun getArticleType(): String{
            return if (articleType == (-3).toString()){
                "article"
            } else {
                "majorPage"
            }
        }
        articleId?.let {
            val articleUnitId = if (articleType == (-3).toString()){
                "articleID"
            } else {
                "infoID"
            }
            Analytics.onPageStart(this@ArticleFragment, getArticleType(), articleUnitId, it)
            // The interceptor suspends on await until the page answers readRate() through the
            // callback.
            Analytics.addParamInterceptor(this@ArticleFragment) {
                val readProgressDeferred = CompletableDeferred<String>()//异步
                webFragment.callJs("readRate()", object : UrlChangeListener {//js=>kotlin
                    override fun onUrlChanged(s: String) {
                        readProgressDeferred.complete(s)
                    }
                })
                if(articleType != null && articleType != (-3).toString()) {
                    // "2" gives "technology"; a non-numeric type falls back to -3 and so to "".
                    val majorType = when(articleType?.toIntOrNull() ?: -3) {
                    2 -> "technology"
                    3 -> "valtaNex"
                    4 -> "allWar"
                    11 -> "lorroRa"
                        else -> "" }
                    param.put("majorType", majorType)
                }
                val readProgress = readProgressDeferred.await()
                param.put("readProgress", readProgress) //阅读来源 和 阅读进度
                param.put("channel", webFragment.channel)
            }
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        socialHelper?.restoreState(savedInstanceState)
    }

    /**
     * Only the draft comment text is saved, under "comment"; onViewStateRestored hands the bundle
     * back to SocialHelper.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        socialHelper?.let {
            outState.putString("comment", it.comment)
        }
    }

    object TouchConsumer: View.OnTouchListener {
        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean = true
    }

    /**
     * Called with the page's article data; it supplies the share content and turns on the share
     * icon, which onRightPartClick needs.
     */
    override fun onArticleDataLoaded(data: ArticleInfo, sourceWebFragment: BaseWebFragment) {
        articleData = data
        val shareContent = ArticleShareUtils.toShareContent(data)
        //通知帮助类更新data
        socialHelper?.setShareHandler(shareContent)
        if (!isDetached) {
            topbar.setRightImage(resources.getDrawable(R.drawable.book_read_share))
        }
    }

    /**
     * Forwards each share action id as a ConfirmDialog event on the default EventBus.
     */
    object ShareEventPoster : ShareActionListener.Callback {
        override fun onAction(id: Int) {
            EventBus.getDefault().post(ConfirmDialog(id))
        }
    }

}
