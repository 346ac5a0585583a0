/*
 * Shows a list of UrlInfo pages in a TranslationWebView inside a fragment that is kept alive while
 * hidden, and keeps the top bar title, share and TTS icons and the social comment bar in step with
 * whichever page is main. loadData reads the arguments; initViews then builds the web view and
 * wires its callbacks after a post. showTranslation loads a new list, shows the fragment at
 * RESUMED and registers the back callback, while closePage hides it and lowers it to STARTED.
 * Hiding empties the list through onHiddenChanged. Pages report share data and TTS readiness
 * through the two bridge listeners, and lifecycle events are passed on to the TranslationListener.
 */
package com.brimemex.dls.marble.moudle.webview.ui.translationH5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentTranslationH5Binding
import app.core.UserSession
import app.ui.click.PartClickListener
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.moudle.comment.model.bean.net.CommentBean
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.ugc.insight.BluePanel
import com.brimemex.dls.marble.moudle.webview.model.bean.CommentInfo
import com.brimemex.dls.marble.moudle.webview.model.bean.TtsBean
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.brimemex.dls.marble.moudle.webview.ui.CountHolder
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.moudle.webview.ui.WebPageFragment
import com.brimemex.dls.marble.moudle.webview.viewmodel.FavorViewModel
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.TtsBridge
import com.brimemex.dls.marble.moudle.webview.webNativeBridge.WebShareBridge
import org.greenrobot.eventbus.EventBus
import social.SocialCallbackAdapter
import social.SocialPresenter
import report.ReportTagHelper
import translation.TranslationListener
import java.util.HashSet
import java.util.LinkedList

class TranslationH5Fragment : BaseViewBindFragment<FragmentTranslationH5Binding>(),
    WebShareBridge.ShareRegisterListener, TtsBridge.TtsBeginListener {
    companion object {
        // urls are handed to the web view as soon as it is set up
        const val LOAD_MODE_EAGER = 0
        // urls are handed to the web view when the page is shown
        const val LOAD_MODE_LAZY = 1
    }

    /**
     * Only one presenter is live at a time: bindComment detaches the previous one before it
     * creates a new one for the current page.
     */
    private var socialPresenter: SocialPresenter? = null

    /**
     * Read from the "H5type" argument. 2, 8 and 10 turn on the social bar; 11 switches the share
     * id type to "infoID"; 6 and 11 skip the share-count callback; 2 anchors the share panel to
     * the right image and binds a report tag.
     */
    private var h5Type = 0
    /**
     * Stays null until loadData builds it, so the !! accesses in initViews and in the public
     * methods need loadData to have run first. replaceUrlList clears and refills this same
     * instance instead of replacing it.
     */
    private var urlList: MutableList<UrlInfo>? = null
    private var showSocialBar = false

    /**
     * Assigned in initViews, so any public method that reaches it earlier throws.
     */
    private lateinit var twv_translationH5: TranslationWebView
    /**
     * Created only when the social bar is on and young mode is off, so the ?. calls elsewhere do
     * nothing otherwise.
     */
    private var bluePanel: BluePanel? = null

    private var translationListener: TranslationListener? = null

    /**
     * Holds the latest load-finish listener. It reports position 0 to onUrlChanged and returns
     * true, and it is rebuilt and registered again on each eager setup or non-empty
     * replaceUrlList.
     */
    private var urlFilter: ((url: String?) -> Boolean)? = null

    /**
     * When set, the top bar's left button runs this instead of closePage. System back still goes
     * through onBackPressedCallback.
     */
    private var backInterceptor: (() -> Unit)? = null

    /**
     * Read from the "loadMode" argument and defaults to lazy. It must be known before initViews
     * passes it to the web view.
     */
    private var loadMode = LOAD_MODE_LAZY

    private var baseUrl = ""

    /**
     * Scoped to the activity, so favor state is shared with anything else that uses this
     * FavorViewModel in the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavorViewModel::class.java)
    }

    /**
     * Removes the back callback first, so the next back press reaches the activity instead of
     * calling this again. About 200 ms after the hide, the fragment is capped at STARTED so it is
     * paused; the isAdded check skips this if it was removed in the meantime. showTranslation
     * raises it back to RESUMED.
     */
    private fun closePage() {
        onBackPressedCallback.remove()
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.right_in,
                R.anim.right_out,
                R.anim.left_in,
                R.anim.right_out
            )
            .hide(this)
            .commitAllowingStateLoss()
        mActivity.window.decorView.postDelayed({
            if (isAdded) parentFragmentManager.beginTransaction()
                .setMaxLifecycle(this, Lifecycle.State.STARTED)
                .commitAllowingStateLoss()
        }, 200)
    }

    /**
     * Enabled from the start, but registered only in showTranslation, with this fragment as the
     * lifecycle owner.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closePage()
        }
    }


    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // 防止点击穿透
        view?.setOnClickListener { }

        // loadMode and h5Type must already hold their argument values here. Height 0 with weight 1
        // makes the web view fill the space left in the vertical layout, and index 1 puts it after
        // the root's first child.
        twv_translationH5 = TranslationWebView(
            requireContext(),
            null,
            0,
            this,
            loadMode,
            h5Type
        )
            .apply {
                layoutParams = LinearLayout.LayoutParams(-1, 0, 1.0f)
            }

         (view as LinearLayout).addView(twv_translationH5, 1)

        // Posted to the web view's queue, so the page listener, join view, eager load and
        // BluePanel are set up after initViews returns.
        twv_translationH5.post {
            twv_translationH5.setOnJoinListener(object : TranslationWebView.LoadMoreListener {
                // Ignores positions outside urlList. For example, a switch to position 2 of three
                // calls onPrevUrl(1, urlList[1].url) and then onUrlChanged(2, urlList[2].url). It
                // then rebinds the comment bar and BluePanel and refreshes both icons for that
                // page.
                override fun onPageSwitched(position: Int) {
                    if (position >= 0 && position < (urlList?.size ?: 0)) {
                        val url = urlList!![position]
                        if (position < urlList!!.size) {
                            bind.topbarTranslationH5.setMainTitle(url.title)
                        }

                        if (position > 0) {
                            translationListener?.onPrevUrl(position - 1, urlList!![position - 1].url)
                        }

                        translationListener?.onUrlChanged(position, url.url)

                        bindComment(url, twv_translationH5.mainWebFragment.shareData)

                        bluePanel?.updateResourceId(url.id)

                        updateCommentState(url)
                        updateTtsState(url)
                    }

                }

                // Entering and leaving the join area swaps the joiner between "release" text with
                // an up arrow and "pull up" text with a down arrow.
                override fun onEnterJoin() {
                    twv_translationH5.joinView?.apply {
                        findViewById<TextView>(R.id.tv_text).apply {
                            text =
                                ResUtils.getString(R.string.loadMore_release_continueRead)
                            val drawable = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up)
                            // setCompoundDrawables draws with the bounds as given, so they are set
                            // to the drawable's own size first.
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            setCompoundDrawables(null, null, drawable, null)

                        }
                    }
                }

                override fun onLeaveJoin() {
                    twv_translationH5.joinView?.apply {
                        findViewById<TextView>(R.id.tv_text).apply {
                            text = ResUtils.getString(R.string.loadMore_pullUp_continueRead)
                            val drawable =
                                ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down)
                            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                            setCompoundDrawables(null, null, drawable, null)

                        }
                    }
                }
            })

            context?.apply {
                // The throwaway FrameLayout only supplies layout params; attachToRoot is false, so
                // the view is not added to it.
                twv_translationH5.joinView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_translation_webview_joiner, FrameLayout(this@apply), false)
            }
            // The !! throws if the web view reports a null url for a loaded page.
            twv_translationH5.setOnUrlLoadListener { pos, url ->
                translationListener?.onUrlLoaded(pos, url!!)
            }
            // In eager mode the urls go to the web view right away, and the first finished load
            // reports position 0. In lazy mode nothing is loaded until replaceUrlList runs.
            if (loadMode == LOAD_MODE_EAGER) {
                urlFilter = {
                    if (urlList!!.isNotEmpty()) {
                        translationListener?.onUrlChanged(0, urlList!![0].url)
                    }
                    true
                }
                twv_translationH5.getMainWebFragment().addLoadFinishListener(urlFilter!!)
                twv_translationH5.setUrlInfos(urlList)
            }

            if (showSocialBar) {
                if (!UserSession.getInstance().isYoungModeOpen()) {
                    bluePanel = BluePanel(this, twv_translationH5, "")
                }

            }
        }

        bind.topbarTranslationH5.setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                // invoke() returns Unit, which is non-null, so closePage runs only when no
                // interceptor is set.
                backInterceptor?.invoke() ?: closePage()
            }

            override fun onItemRefresh() {
            }

            override fun onRight2PartClick() {
                // The second right icon starts TTS for the main page's ttsBean; if the page has
                // not sent one, nothing happens.
                twv_translationH5.mainWebFragment.ttsBean?.let {
                    TtsDataManager.beginTtsByIdType(it.id, it.type)
                }
            }

            override fun onRightPartClick() {
                // Falls back to an empty id when the main page has no UrlInfo.
                val id = twv_translationH5.mainWebFragment.urlInfo?.id ?: ""
                val commentInfo = twv_translationH5.mainWebFragment.shareData

                val idType =
                    if (h5Type == 11) "infoID" else "articleID"
                val shareBuilder =
                    WebShareBridge.createFragmentShareBuilder(this@TranslationH5Fragment, commentInfo, idType, id)

                // In young mode the article content entry is left out of the share panel.
                if (!UserSession.getInstance().isYoungModeOpen()) {
                    shareBuilder.addContentWithTitle(
                        WebShareBridge.parseContentType("article"),
                        id,
                        commentInfo?.title
                    )
                }

                if (h5Type != 6 && h5Type != 11) {
                    // Each share count reported back is posted on EventBus as a CountHolder.
                    shareBuilder.addCallback { cnt ->
                        EventBus.getDefault().post(CountHolder(cnt))
                    }
                }
                if (h5Type == 2) {
                    shareBuilder.showAt(bind.topbarTranslationH5.img_right)
                } else {
                    shareBuilder.show()
                }
                AnalysisApi.clickShow(this@TranslationH5Fragment, "topBar", "sharePanel")
            }
        })

        // Sets the title from the first url before any page switch happens.
        if (urlList!!.isNotEmpty()) {
            bind.topbarTranslationH5.setMainTitle(urlList!![0].title)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        h5Type = requireArguments().getInt("H5type")
        // A missing array gives an empty list. Each element is cast to UrlInfo, so an element of
        // another type throws.
        val urlArray = requireArguments().getParcelableArray("urlList")
        urlList = LinkedList()
        urlArray?.forEach {
            urlList!!.add(it as UrlInfo)
        }

        loadMode = requireArguments().getInt("loadMode", LOAD_MODE_LAZY)
        baseUrl = requireArguments().getString("baseUrl") ?: ""

        // These are the only types that get the comment bar and BluePanel.
        if (h5Type == 8 || h5Type == 2 || h5Type == 10) {
            showSocialBar = true
        }

    }

    override fun onDetach() {
        super.onDetach()
        translationListener?.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, the listener is told first, and then the empty list clears the title and both
        // icons and goes to the web view.
        if (hidden) {
            translationListener?.onFinish()
            replaceUrlList(LinkedList())
        } else {
            translationListener?.onShow()
        }
    }

    override fun onPause() {
        super.onPause()
        translationListener?.onPause()
    }

    override fun onResume() {
        super.onResume()
        translationListener?.onResume()
    }

    /**
     * Refills the list in place. A non-empty list sets the title from item 0, registers a fresh
     * load-finish listener and updates BluePanel; an empty list blanks the title and icons.
     */
    fun replaceUrlList(urlInfos: List<UrlInfo>) {
        urlList!!.clear()
        urlList!!.addAll(urlInfos)

        if (urlList!!.isNotEmpty()) {
            bind.topbarTranslationH5.setMainTitle(urlList!![0].title)
            urlFilter = {
                if (urlList!!.isNotEmpty()) {
                    translationListener?.onUrlChanged(0, urlList!![0].url)
                }
                true
            }
            twv_translationH5.getMainWebFragment().addLoadFinishListener (urlFilter!!)
            bluePanel?.updateResourceId(urlList!![0].id)
        } else {
            bind.topbarTranslationH5.setMainTitle("")
            updateCommentState(null)
            updateTtsState(null)
        }

        // Handed to the web view last, after the listener is registered, so the first page's load
        // finish is reported.
        twv_translationH5.setUrlInfos(urlList!!)

    }



    /**
     * Loads the list before showing the fragment. commit(), unlike the calls in closePage, throws
     * if the activity state has already been saved.
     */
    fun showTranslation(urlInfos: List<UrlInfo>) {
        replaceUrlList(urlInfos)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.right_out
            )
            .show(this@TranslationH5Fragment)
            .setMaxLifecycle(this@TranslationH5Fragment, Lifecycle.State.RESUMED)
            .commit()

        mActivity.onBackPressedDispatcher.addCallback(this@TranslationH5Fragment, onBackPressedCallback)


    }

    /**
     * commentUrls works as a set of pending marks: showing the icon removes the entry, so a later
     * visit to the same page shows no icon unless the page registers share data again.
     */
    private fun updateCommentState(urlInfo:UrlInfo?) {
        if (urlInfo != null && commentUrls.contains(urlInfo)) {
            commentUrls.remove(urlInfo)
            bind.topbarTranslationH5.setRightImage(ResUtils.getDrawable(R.drawable.icon_3dot))
            if (h5Type == 2) {
                ReportTagHelper.bindReportTag(ContentType.ARTICLE, bind.topbarTranslationH5.getImg_right())
            }
        } else {
            bind.topbarTranslationH5.setRightImage(null)
        }
    }

    /**
     * Only when the social bar is on. Null share data hides the bar; young mode shows the teen
     * bottom instead of the bar.
     */
    private fun bindComment(info: UrlInfo, commentInfo: CommentInfo?) {
        if (showSocialBar) {
            if (commentInfo == null) {
                bind.commentBar.visibility = View.GONE
            } else {
                if (UserSession.getInstance().isYoungModeOpen()) {
                    bind.llTeenModeBottom.visibility = View.VISIBLE
                    bind.commentBar.visibility = View.GONE
                } else {
                    bind.commentBar.visibility = View.VISIBLE
                    bind.llTeenModeBottom.visibility = View.GONE
                }
                bind.ivFavor.setOnClickListener {
                    viewModel.favor("article", info.id)
                }
                viewModel.checkFavor("article", info.id)

                // Old observers are removed first, so only one favor observer stays on this
                // fragment after repeated binds.
                viewModel.favorStatus.removeObservers(this)
                viewModel.favorStatus.observe(this) {
                    if (it) {
                        bind.ivFavor.setImageResource(R.drawable.icon_collected)
                    } else {
                        bind.ivFavor.setImageResource(R.drawable.icon_collect)
                    }
                }

                socialPresenter?.apply {
                    detach()
                }
                socialPresenter = SocialPresenter(
                    this,
                    bind.commentBar,
                    "article",
                    info.id,
                    object : SocialCallbackAdapter() {
                        // A successful comment opens the second-level comment list for this
                        // article.
                        override fun onCommentSucceeded(commentResult: CommentBean) {
                            CommentListSecondActivity.actionStart(
                                this@TranslationH5Fragment,
                                info.id,
                                "article",
                                false,
                                false,
                                0
                            )
                        }
                    },
                    0
                )

                socialPresenter?.apply {
                    setShareMedia(WebShareBridge.buildShareMedia(commentInfo))
                    attach()
                    refreshSocialAll()
                }
            }
        }
    }

    /**
     * Same one-shot pattern as updateCommentState, applied to the TTS icon.
     */
    private fun updateTtsState(urlInfo:UrlInfo?) {
        if (urlInfo != null && ttsUrls.contains(urlInfo)) {
            ttsUrls.remove(urlInfo)
            bind.topbarTranslationH5.setRight2Image(ResUtils.getDrawable(R.drawable.icon_tts))
        } else {
            bind.topbarTranslationH5.setRight2Image(null)
        }

    }

    /**
     * Membership follows UrlInfo's equals and hashCode.
     */
    private val commentUrls = HashSet<UrlInfo>()

    private val ttsUrls = HashSet<UrlInfo>()

    /**
     * The cast throws if the source is a WebPageFragment that is not a WebFragment. The page is
     * always recorded, but the icon is updated now only if the source is the main page; otherwise
     * it appears on the next switch to that page.
     */
    override fun onTtsBegin(data: TtsBean, sourceWebFragment: WebPageFragment) {
        val sourceFragment = sourceWebFragment as WebFragment
        val info = sourceFragment.urlInfo
        if (info != null) {
            ttsUrls.add(info)
            if (twv_translationH5.mainWebFragment == sourceWebFragment) {
                updateTtsState(sourceFragment.urlInfo!!)
            }
        }
    }

    /**
     * Same flow as onTtsBegin, but it also rebinds the comment bar with the new share data when
     * the source is the main page.
     */
    override fun onRegisterShareData(
        data: CommentInfo,
        sourceWebFragment: WebPageFragment
    ) {
        val sourceFragment = sourceWebFragment as WebFragment
        val info = sourceFragment.urlInfo
        if (info != null) {
            commentUrls.add(info)
            if (twv_translationH5.mainWebFragment == sourceWebFragment) {
                bindComment(sourceFragment.urlInfo!!, data)
                updateCommentState(sourceFragment.urlInfo!!)
            }
        }
    }


    fun getTranslationListener() :TranslationListener? {
        return translationListener
    }

    fun setTranslationListener(listener: TranslationListener?) {
        this.translationListener = listener

    }

    fun getBackInterceptor() = backInterceptor

    fun setBackInterceptor(interceptor: (() -> Unit)?) {
        this.backInterceptor = interceptor
    }

    fun getCurrentWebFragment(): WebFragment {
        return twv_translationH5.mainWebFragment
    }

    /**
     * Returns a copy, so callers cannot change the list that onPageSwitched indexes.
     */
    fun getUrlListCopy(): List<UrlInfo> =  LinkedList<UrlInfo>(urlList!!)

    /**
     * Only the web view gets these urls; urlList is not extended, so titles and callbacks in
     * onPageSwitched cover only positions inside urlList.
     */
    fun appendUrlInfos(increaseUrlsList: List<UrlInfo>) {

        twv_translationH5.appendUrlInfos(increaseUrlsList)
    }

    fun prependUrlInfos(increaseUrlsList: List<UrlInfo>) {
        twv_translationH5.prependUrlInfos(increaseUrlsList)
    }

    fun reload() = twv_translationH5.reloadPages()

    fun  resetWebView() {
        twv_translationH5.resetToMain()
    }
}
