/*
 * Shows the detail of knowledge nodes identified by string ids, in one of two modes chosen by an
 * intent extra. In single mode one NodeDetailFragment sits in the container. In scroll mode a
 * TranslationScrollView fed by NodeDetailScrollAdapter pages vertically through the whole id list.
 * The actionStart helpers build the extras, initDatas copies them into fields, and initViews reads
 * those fields to build the chosen mode. Page changes in either direction update the shared
 * nodeId, lastPosition, title, share icon, TTS button and a read-id set kept in prefs. On back,
 * scroll mode returns the current id and position to the caller.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.RentaFenNodeDetailBinding
import app.share.menu.ReportItem
import app.share2.ShareDialogBuilder
import app.util.BarUtils
import app.util.CollectionUtils
import app.util.PrefsUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.video.state.PlayerManager
import tts.TtsAudio
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase
import com.brimemex.dls.marble.moudle.translationScroll.TranslationScrollView
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager

/**
 * The fields below are filled from intent extras in initDatas; nodeId and lastPosition then follow
 * the page the user is on while scrolling.
 */
class RentaFenNodeDetailActivity : BaseViewBindActivity<RentaFenNodeDetailBinding>() {
    var isTranslationScroll = false
    private var translationScrollView: TranslationScrollView? = null
    private var nodeAdapter: NodeDetailScrollAdapter? = null
    private var position = 0
    private var needSaveReadIds = false
    private var readIds: HashSet<String>? = null
    private var lastPosition = 0
    private var ids: MutableList<String> = ArrayList()
    private var timeAxisId = ""
    private var pageType: Int = PAGE_TYPE_DEFAULT
    private var nodeId = ""

    /**
     * Returns 0 for the base class's topbar id; the screen uses its own topbar views from the
     * binding.
     */
    override fun getTopbarID(): Int = 0
    /**
     * Tracing actionStart(ctx, "t9", ["a","b","c"], 1, true, type): ids becomes [a,b,c], position
     * 1, nodeId "b", lastPosition 1.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        //数据初始化
        ids.clear()
        // A missing extra becomes an empty string, so the prefs key built from it below is just
        // the "RentaFenNodeListActivity" prefix.
        timeAxisId = intent.getStringExtra(EXTRA_ID_TIMEAXISID) ?: ""
        ids.addAll(intent.getStringArrayListExtra(EXTRA_LIST_IDS) ?: ArrayList())
        position = intent.getIntExtra(EXTRA_POSITION, 0)
        isTranslationScroll =
            intent.getBooleanExtra(EXTRA_IS_TRANSLATION_SCROLL, false)

        // Stays false unless the second actionStart was called from RentaFenNodeListActivity,
        // which is the only place that sets this extra.
        needSaveReadIds =
            intent.getBooleanExtra(EXTRA_NEED_SAVE_READ_IDS, needSaveReadIds)
        //页面类型
        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, pageType)
        // Reads ids at the start position, so the list must hold an entry at that index.
        nodeId = ids[position]
        // lastPosition starts equal to position and is overwritten on every page change, so it
        // reports where the user ended up.
        lastPosition = position
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //布局初始化
        BarUtils.makeStatusBarTransparent(window)
        bind.imgBack.setOnClickListener { onBackPressed() }
        // Scroll mode hides the static container and inserts the scroll view at child index 1 of
        // insetRoot instead.
        if (isTranslationScroll) {
            //初始化上下滑动翻页view
            translationScrollView =
                TranslationScrollView(this, null, 0, supportFragmentManager)
            bind.insetRoot.addView(translationScrollView, 1)
            bind.container.visibility = View.GONE
            // Posted so that the topbar has been measured; its measuredHeight becomes the scroll
            // view's top margin, keeping pages below the bar.
            bind.topbarNodeDetail.post {
                ViewUtils.setViewMargins(
                    translationScrollView,
                    0, bind.topbarNodeDetail.measuredHeight, 0, 0
                )
            }
            translationScrollView?.apply {
                // 初始化Join页：箭头图标+上拉文字/释放文字
                setOnJoinListener(NodeJoinListener(this, this@RentaFenNodeDetailActivity))
                // joinView is the footer whose label NodeJoinListener rewrites; headerView is
                // inflated the same way for the top edge.
                joinView = LayoutInflater.from(this@RentaFenNodeDetailActivity)
                    .inflate(
                        R.layout.layout_translation_webview_joiner,
                        translationScrollView,
                        false
                    )

                // 初始化Pullback页：箭头图标+下拉文字/释放文字
                setOnPullbackListener(object : TranslationScrollView.OnPullbackListener {
                    override fun onPullbackStart() {
                        // Looks up tv_text inside the scroll view, which resolves to the label
                        // inside the inflated header/joiner layout.
                        val textView = this@apply.findViewById<TextView>(R.id.tv_text)
                        textView.text = ResUtils.getString(R.string.loadPre_pullDown)
                        val drawable =
                            ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up)
                        // setCompoundDrawables uses the drawable's own bounds, so they are set to
                        // its minimum size here; otherwise the arrow would draw with empty bounds.
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        textView.setCompoundDrawables(null, null, drawable, null)
                    }

                    // Runs after a backward page change and does the same updates as
                    // NodeJoinListener.onPageChanged, so the two must stay in step.
                    override fun onPullbackPageChanged(index: Int) {
                        // 设置标题及更新页码及分享按钮状态
                        val scrollable =
                            translationScrollView?.mainScrollable as NodeDetailScrollAdapter.DetailScrollable
                        nodeId = scrollable.id
                        lastPosition = index
                        setMainTitle(scrollable.content, false)

                        // The share icon shows only when the new page has items; a page with a
                        // null list clears it.
                        updateTopbarIcon(translationScrollView?.mainScrollable?.items != null)
                        showTts(
                            translationScrollView?.mainScrollable?.isEnabled ?: false,
                            translationScrollView?.mainScrollable?.state
                        )

                        if (translationScrollView?.mainScrollable == null) return
                        AnalysisApi.exposeModForced(
                            this@RentaFenNodeDetailActivity,
                            "content",
                            "nodeID",
                            scrollable.id
                        )
                        // readIds is non-null only when onResume loaded it (needSaveReadIds true),
                        // so read tracking is skipped otherwise. The set is a HashSet, so
                        // re-reading a page adds no duplicate, and the whole set is written back
                        // on each change.
                        readIds?.run {
                            add(scrollable.id)
                            PrefsUtils.putObjectAsHex(
                                "RentaFenNodeListActivity$timeAxisId",
                                "read",
                                this
                            )
                        }
                    }

                    override fun onPullbackEnd() {
                        val textView = this@apply.findViewById<TextView>(R.id.tv_text)
                        textView.text = ResUtils.getString(R.string.loadPre_release)
                        val drawable =
                            ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down)
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth,
                            drawable.minimumHeight
                        )
                        textView.setCompoundDrawables(null, null, drawable, null)
                    }
                })

                headerView = LayoutInflater.from(this@RentaFenNodeDetailActivity)
                    .inflate(
                        R.layout.layout_translation_scroll_header,
                        translationScrollView,
                        false
                    )
            }
            // In scroll mode the click handler re-reads the current page's items when tapped, so
            // the list passed here is only a starting value.
            setTopbarClickListener(translationScrollView?.mainScrollable?.items)
            // The adapter receives the full id list and start index, so the first page shown
            // matches position.
            nodeAdapter = NodeDetailScrollAdapter(this, ids, position, pageType)
            translationScrollView?.setAdapter(nodeAdapter)

        } else {
            // Single mode draws nothing when there are no ids.
            if (CollectionUtils.isCollectionEmpty(ids)) return
            bind.container.visibility = View.VISIBLE
            bind.topbarNodeDetail.post {
                ViewUtils.setViewMargins(
                    bind.container,
                    0, bind.topbarNodeDetail.measuredHeight, 0, 0
                )
            }

            //初始化详情页面fragment
            val nodeDetailFragment =
                NodeDetailFragment.newInstance(nodeId = nodeId, isFromNodeDetail = false,pageType = pageType)
            // The fragment reports TTS readiness, share items and selected text through this
            // callback, and those drive the same topbar helpers used by scroll mode.
            nodeDetailFragment.setSinglePageCallback(object :
                NodeDetailFragment.SinglePageCallback {
                override fun onTtsUpdated(isReady: Boolean, info: TtsAudio?) {
                    showTts(isReady, info)
                }

                override fun onPageItemsUpdated(items: List<TransScrollBase.ListItem>?) {
                    // Always shows the share icon once items arrive, even if the list is null.
                    updateTopbarIcon(true)
                    setTopbarClickListener(items)
                }

                override fun onSelectionChanged(text: String?, isValid: Boolean) {
                    // 设置标题
                    setMainTitle(text, isValid)
                }
            })
            // replace drops any fragment already in the container before adding this one.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, nodeDetailFragment)
                .commit()
        }

    }

    /**
     * Hides the edit label and sets the title text; isValid does not affect the result.
     */
    fun setMainTitle(text: String?, isValid: Boolean = false) {
        bind.tvEdit.visibility = View.GONE
        bind.tvMainTitle.text = text
    }

    /**
     * Rebinds the share button each time it is called, so the most recent call decides what a tap
     * shares.
     */
    fun setTopbarClickListener(items: List<TransScrollBase.ListItem>?) {
        //分享功能
        bind.imgRight.setOnClickListener { v ->
            ShareDialogBuilder.forActivity(this).apply {
                var shareItems = items

                // When scrolling, items are taken from the page on screen at tap time rather than
                // the list captured when the listener was set.
                if (isTranslationScroll) {
                    shareItems = translationScrollView?.mainScrollable?.items
                }

                shareItems?.let {
                    for (item in it) {
                        // Only entries of type 2 become share content, and their data is cast to
                        // ReportItem.
                        if (item.type == 2) {
                            addContentItem(item.data as ReportItem)
                        }
                    }
                }
            }.showAt(bind.imgRight)
        }
    }

    /**
     * Back press is handled in priority order: the player first, then a visible video card, and
     * only then leaving the screen.
     */
    override fun onBackPressed() {
        if (PlayerManager.getInstance().handleBackPress()) return
        val videoFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_video) as HomeVideoFragment?
        if (videoFragment?.isHidden == false) {
            videoFragment.dismissCard()
        } else {
            // The result carries the current nodeId and lastPosition under "id" and "pos" with
            // RESULT_CODE. The second actionStart starts scroll mode with startActivityForResult,
            // so the caller receives it.
            if (isTranslationScroll) {
                //回传上一页
                Intent().run {
                    putExtra("id", nodeId)
                    putExtra("pos", lastPosition)
                    setResult(RESULT_CODE, this)
                }
            }
            super.onBackPressed()
        }
    }

    /**
     * Reloads the read set on every resume, so changes saved by other screens under the same key
     * are picked up before the next page change adds to it.
     */
    override fun onResume() {
        super.onResume()
        if (needSaveReadIds) {
            // A missing or null stored value becomes an empty set, so the page-change code always
            // has a set to add to when tracking is on.
            readIds =
                PrefsUtils.getObjectFromHex("RentaFenNodeListActivity$timeAxisId", "read")
                        as HashSet<String>?
                    ?: HashSet();
        }
        // 埋点，进入页面
        AnalysisApi.showPage(this, "detail-knowledgeNode", "nodeID", ids[position])
        // 埋点-曝光页码
        AnalysisApi.exposeMod(this, "content", "nodeID", ids[position])
    }

    // Join页文字提示随滑动改变：上拉显示“上拉”；释放显示“释放”
    class NodeJoinListener(
        private val view: TranslationScrollView,
        private val activity: RentaFenNodeDetailActivity
    ) : TranslationScrollView.OnJoinListener {
        /**
         * Puts the loadMore_release_continueRead text with an up arrow on the join footer;
         * onPullEnd restores the pull-up text with a down arrow.
         */
        override fun onPullStart() {
            view.joinView?.apply {
                val textView = this.findViewById<TextView>(R.id.tv_text)
                textView.text = ResUtils.getString(R.string.loadMore_release_continueRead)
                val drawable = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_up)
                drawable.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                textView.setCompoundDrawables(null, null, drawable, null)
            }
        }

        /**
         * Mirrors the pullback onPullbackPageChanged so a forward page change updates title, share icon,
         * TTS and read ids the same way.
         */
        override fun onPageChanged(index: Int) {
            // 设置标题及更新页码及分享按钮状态
            val scrollable =
                activity.translationScrollView?.mainScrollable as NodeDetailScrollAdapter.DetailScrollable
            // These writes reach the activity's private fields directly because this is a nested
            // class of that activity.
            activity.nodeId = scrollable.id
            activity.lastPosition = index
            activity.setMainTitle(scrollable.content, false)

            activity.updateTopbarIcon(activity.translationScrollView?.mainScrollable?.items != null)
            activity.showTts(
                activity.translationScrollView?.mainScrollable?.isEnabled ?: false,
                activity.translationScrollView?.mainScrollable?.state
            )

            // Skips exposure tracking and read-set saving when no page is current.
            if (activity.translationScrollView?.mainScrollable == null) return
            AnalysisApi.exposeModForced(activity, "content", "nodeID", scrollable.id)
            // Saves under the same prefs key and field as the pullback path, so both directions
            // add to a single read set.
            activity.readIds?.run {
                add(scrollable.id)
                PrefsUtils.putObjectAsHex(
                    "RentaFenNodeListActivity${activity.timeAxisId}",
                    "read", this
                )
            }
        }

        override fun onPullEnd() {
            view.joinView?.apply {
                val textView = this.findViewById<TextView>(R.id.tv_text)
                textView.text = ResUtils.getString(R.string.loadMore_pullUp_continueRead)
                val drawable = ResUtils.getDrawable(R.drawable.icon_loadmore_continueread_down)
                drawable.setBounds(
                    0, 0, drawable.minimumWidth,
                    drawable.minimumHeight
                )
                textView.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    /**
     * The three-dot icon marks the share menu; passing false clears the image.
     */
    fun updateTopbarIcon(hasItems: Boolean) {
        if (hasItems) {
            bind.imgRight.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_3dot))
        } else {
            bind.imgRight.setImageDrawable(null)
        }
    }

    /**
     * Visibility follows isTtsReady. The click listener is set only when info is non-null, so a
     * null info leaves any earlier listener in place.
     */
    fun showTts(isTtsReady: Boolean, info: TtsAudio?) {
        if (isTtsReady) {
            AnalysisApi.showCurrentItem(this, "ttsButton", "nodeID", nodeId)
        }
        bind.imgTts.visibility = if (isTtsReady) View.VISIBLE else View.GONE

        if (info == null) return

        bind.imgTts.setOnClickListener {
            AnalysisApi.trackItem(
                "",
                "ttsButton",
                "nodeID",
                nodeId
            )
            // A Music is built from the TTS audio's id, url, title and duration, with the duration
            // truncated to Int.
            val music = Music().apply {
                id = info.id
                url = info.url
                name = info.title
                duration = info.duration.toInt()
            }
            // A null title is passed as an empty string.
            TtsDataManager.setMusic(music, true, info.title ?: "")
        }
    }

    companion object {
        /**
         * REQUEST_CODE and RESULT_CODE share one value, and onBackPressed returns RESULT_CODE.
         */
        const val REQUEST_CODE = 1
        const val RESULT_CODE = 1
        const val PAGE_TYPE_SECONDARY = 161
        /**
         * Used when the intent carries no page type extra.
         */
        const val PAGE_TYPE_DEFAULT = 162
        private const val EXTRA_ID_TIMEAXISID = "timeAxisId"
        private const val EXTRA_LIST_IDS = "ids"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_IS_TRANSLATION_SCROLL = "isTranslationScroll"
        private const val EXTRA_NEED_SAVE_READ_IDS = "needSaveReadIds"
        private const val EXTRA_PAGE_TYPE = "pageType"

        /**
         * Opens one id in single mode; with no position extra the index defaults to 0, which
         * points at that one id.
         */
        @JvmStatic
        fun actionStart(context: Context, id: String, pageType: Int) {
            context.startActivity(
                Intent(
                    context,
                    RentaFenNodeDetailActivity::class.java
                ).putExtra(EXTRA_LIST_IDS, arrayListOf(id))
                    .putExtra(EXTRA_IS_TRANSLATION_SCROLL, false)
                    .putExtra(EXTRA_PAGE_TYPE, pageType)
            )
        }

        @JvmStatic
        fun actionStart(
            context: Context,
            timeAxisId: String, ids: ArrayList<String>,
            position: Int,
            isTranslationScroll: Boolean,
            pageType: Int
        ) {
            val intent = Intent(
                context,
                RentaFenNodeDetailActivity::class.java
            )
                .putExtra(EXTRA_ID_TIMEAXISID, timeAxisId)
                .putStringArrayListExtra(EXTRA_LIST_IDS, ids)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_IS_TRANSLATION_SCROLL, isTranslationScroll)
                .putExtra(EXTRA_PAGE_TYPE, pageType)
            // Read tracking is turned on only when launched from the node list screen.
            if (context is RentaFenNodeListActivity) {
                intent.putExtra(EXTRA_NEED_SAVE_READ_IDS, true)
            }
            // Scroll mode needs the caller to be a BaseActivity so it can receive the returned id
            // and position.
            if (isTranslationScroll) {
                (context as BaseActivity).startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
