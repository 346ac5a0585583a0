/*
 * Drives an H5 reading panel over a list of article urls and reports what is shown to AnalysisApi.
 * prepareShow builds the fragment and its listener once. updateUrls then resets the list, shows
 * the urls and observes the view model's urlsLiveData and urlState, so it must come after
 * prepareShow. Reaching the last url asks the view model for the next page, whose urls are
 * appended to both urlList and the fragment. onFinish stops observing and hands the current
 * article back through urlClickListener, while the deprecated show builds and wires a fragment in
 * a single call instead.
 */
package webview.article

import android.view.ViewGroup
import app.core.ServerUrls
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import com.bratelor.dls.marble.baseui.webview.model.bean.UrlInfo
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationH5Fragment
import translation.TranslationListener

class UrlListController(
    private val activity: BaseActivity,
    private var viewModel: UrlViewModel?,
    private val type: Int
) {
    /**
     * True from reset() until onFinish or onDetach; several listener callbacks do nothing
     * while it is false.
     */
    var loading = false
        private set
    /**
     * Index into urlList of the article the panel shows; onUrlChanged sets it, and it is read when
     * the panel closes.
     */
    private var currentIndex = 0
    /**
     * Receives the same urls, in the same order, as are passed to the fragment, so the indices the
     * listener reports are used to index it.
     */
    private val urlList = ArrayList<UrlInfo>()

    var urlClickListener: ((UrlInfo) -> Unit)? = null

    /** The reading panel hands back the article it was on when it closes. */
    @JvmName("listenUrlClick")
    fun setUrlClickListener(listener: (UrlInfo) -> Unit) {
        urlClickListener = listener
    }

    fun isLoading(): Boolean = loading

    /**
     * Sent as majorType; empty for any type that getTypeName does not list, e.g. type 10 gives "".
     */
    private var majorType = getTypeName(type)
    private var contentType: ContentType = ContentType.ARTICLE

    /** Shows a toast when loading more failed while the last url is displayed. */
    private fun showLoadMoreError() {
        // Toasts only when the view model is in URL_STATE_ERROR and the reader is on the final
        // url, e.g. index 4 of 5 urls; at earlier positions nothing is shown.
        if (viewModel?.urlState?.value == UrlViewModel.URL_STATE_ERROR
            && currentIndex == urlList.size - 1) {
            AHToastUtils.showFormattedResToast(R.string.loadMore_failed)
        }
    }

    private fun onUrlsLoaded(urls: List<UrlInfo>) {
        urlList.addAll(urls)
        translationView?.appendUrlInfos(urls)
    }

    /**
     * The state argument is ignored; showLoadMoreError reads the view model's current value
     * itself.
     */
    private fun onUrlErrorState(state: Int?) {
        showLoadMoreError()
    }

    private fun onUrlStateChanged(state: Int?) {
        showLoadMoreError()
    }

    /**
     * Appends each posted page to the local list and to the fragment together so their indices
     * stay aligned; an empty list appends nothing.
     */
    private fun onUrlsLoadedAfterReset(urls: List<UrlInfo>) {
        urlList.addAll(urls)
        translationView?.appendUrlInfos(urls)
    }

    /**
     * Set by prepareShow or show; the listener callbacks and updateUrls dereference it with !!, so
     * one of those must have run first.
     */
    internal var translationView: TranslationH5Fragment? = null

    fun prepareShow(flFragmentContainer: ViewGroup?) {
        // Without a container, nothing is built and translationView keeps its previous value.
        if (flFragmentContainer == null) return
        val url = ServerUrls.getInstance().mobileCdnBaseUrl
        val manuscriptUrl = getManuscriptUrl(url)
        translationView = H5Builder.from(flFragmentContainer.context).prepareTranslationH5(
            type,
            flFragmentContainer, manuscriptUrl, false
        )
        translationView!!.setTranslationListener(object : TranslationListener {
            override fun onUrlLoaded(index: Int, url: String) {
                // Loading the last url requests the page that follows the last known id.
                if (index >= urlList.size - 1) {
                    viewModel?.startObserving()
                    // The last known id is the cursor for the next page, e.g. with 5 urls, showing
                    // index 4 calls next with urlList[4].id.
                    viewModel?.next(urlList[urlList.size - 1].id)
                }
            }

            override fun onPrevUrl(index: Int, webUrl: String) {
                // The article before the shown one was read through; type 10 reports its read
                // progress as full ("1.00").
                if (type == 10) {
                    AnalysisApi.endModShow(translationView!!, "content", "readProgress", "1.00")
                } else
                    AnalysisApi.endModShow(translationView!!, "content")
            }

            override fun onResume() {
                // Acts only while loading. Type 10 asks the current web page for readRate() and
                // reports the answer through ReadRateCallback, which then starts the page; other
                // types start the page directly.
                if (loading)
                    if (type == 10) {
                        translationView!!.getCurrentWebFragment()
                            .callJs("readRate()", ReadRateCallback(this@UrlListController))
                    } else AnalysisApi.onPageStart(translationView!!)
            }

            override fun onUrlChanged(index: Int, webUrl: String) {
                // Stored before showLoadMoreError so the check compares the newly shown index
                // against the last one.
                currentIndex = index
                showLoadMoreError()
                // Type 10 sends only articleID, type 8 sends articleID with majorType, and every
                // other type sends infoID with majorType.
                when (type) {
                    10 -> AnalysisApi.exposeMod(
                        translationView!!,
                        "content",
                        "articleID", urlList[index].id
                    )
                    8 -> AnalysisApi.exposeMod(
                        translationView!!,
                        "content",
                        "articleID", urlList[index].id, "majorType", majorType
                    )
                    else -> AnalysisApi.exposeMod(
                        translationView!!,
                        "content",
                        "infoID", urlList[index].id, "majorType", majorType
                    )
                }
            }

            override fun onShow() {
                // Skips when there are no urls or no session is running between updateUrls and
                // onFinish; the page event carries the id of the first url.
                if (urlList.isEmpty() || !loading) {
                    return
                }
                when (type) {
                    10 -> AnalysisApi.showPage(
                        translationView!!,
                        "historicalLaw-article", "articleID", urlList[0].id
                    )
                    8 -> AnalysisApi.showPage(
                        translationView!!, "majorPage", "majorType", majorType,
                        "articleID", urlList[0].id
                    )
                    else -> AnalysisApi.showPage(
                        translationView!!, "majorPage", "majorType", majorType,
                        "infoID", urlList[0].id
                    )
                }

            }

            override fun onFinish() {

                // loading is cleared at the end, so a repeated finish does nothing.
                if (loading) {
                    // Any observer still active receives the empty list and URL_STATE_NONE this
                    // posts; those append nothing and show no toast.
                    viewModel?.cancelObserve()
                    // observeInView registered them on the fragment's view lifecycle owner.
                    viewModel?.urlsLiveData?.removeObservers(translationView!!.viewLifecycleOwner)
                    viewModel?.urlState?.removeObservers(translationView!!.viewLifecycleOwner)
                    // Guards the hand-back, e.g. an empty list with currentIndex 0 hands nothing
                    // back.
                    if (currentIndex < urlList.size) {
                        urlClickListener?.invoke(urlList[currentIndex])
                    }
                    loading = false
                    AnalysisApi.onPageStop(translationView!!)
                }

            }


        })
    }

    /**
     * Delegates to the fragment; does nothing if none was built.
     */
    fun releaseWebView() {
        translationView?.resetWebView()
    }

    /**
     * Affects only later updateUrls calls, because observers already attached stay on the previous
     * view model.
     */
    fun setViewModel(viewModel: UrlViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Starts a new session: it drops the old urls and turns loading on, which enables onResume,
     * onShow and onFinish in prepareShow's listener.
     */
    private fun reset() {
        urlList.clear()
        currentIndex = 0
        loading = true
    }

    private fun getManuscriptUrl(url: String): String {
        // Picks the page path from type, e.g. type 9 gives url + "/ah/war/"; unlisted types,
        // including 8 and 10, use "/article/".
        when (type) {
            11 -> return "$url/ah/lorrora"
            6 -> return "$url/bigevent/entry/"
            9 -> return "$url/ah/war/"
            5 -> return "$url/technology/entry/"
            else -> return "$url/article/"
        }
    }

    /** Shows the reader on these urls and observes further pages from the view model. */
    fun updateUrls(originUrl: List<UrlInfo>) {
        reset()
        urlList.addAll(originUrl)
        translationView?.showTranslation(urlList)
        // The observers are attached with translationView!!, so prepareShow must have built the
        // fragment first.
        viewModel?.urlsLiveData?.observeInView(translationView!!, ::onUrlsLoadedAfterReset)
        viewModel?.urlState?.observeInView(translationView!!, ::onUrlStateChanged)
    }

    @Deprecated("use prepare show")
    @Throws(Exception::class)
    fun show(fl_fragmentContainer: ViewGroup, originUrl: List<UrlInfo>) {
        // Does nothing while a session is active or when there are no urls.
        if (!loading && originUrl.isNotEmpty()) {
            reset()
            // Page timing here is reported on the activity, not on the fragment.
            AnalysisApi.onPageStart(activity)
            urlList.addAll(originUrl)
            translationView = H5Builder.from(fl_fragmentContainer.context)
                .startTranslationH5(type, fl_fragmentContainer, urlList.toTypedArray())
            translationView!!.setTranslationListener(object : TranslationListener {
                override fun onUrlLoaded(index: Int, url: String) {
                    // With 5 urls, loading index 4 requests the page after urlList[4].id.
                    if (index >= urlList.size - 1) {
                        viewModel?.startObserving()
                        viewModel?.next(urlList[urlList.size - 1].id)
                    }
                }

                override fun onPrevUrl(index: Int, webUrl: String) {
                    AnalysisApi.endModShow(translationView!!, "content")
                }

                override fun onResume() {
                }

                // Ends the session when the fragment detaches. It stops the view model, hands back
                // the current article and clears translationView so a later show builds a new one.
                override fun onDetach() {
                    viewModel?.cancelObserve()
                    AnalysisApi.onPageStop(activity)
                    viewModel?.urlsLiveData?.removeObservers(translationView!!)
                    urlClickListener?.invoke(urlList[currentIndex])
                    translationView = null
                    loading = false
                }

                override fun onUrlChanged(index: Int, webUrl: String) {
                    currentIndex = index
                    showLoadMoreError()
                    // Type 8 reports articleID; other types report infoID.
                    if (type == 8) {
                        AnalysisApi.exposeMod(
                            translationView!!,
                            "content",
                            "articleID",
                            urlList[index].id,
                            "majorType",
                            majorType
                        )
                    } else
                        AnalysisApi.exposeMod(
                            translationView!!,
                            "content",
                            "infoID",
                            urlList[index].id,
                            "majorType",
                            majorType
                        )
                }

                // Reports the page with the first url's id; unlike prepareShow's listener, this is
                // not gated on loading.
                override fun onShow() {
                    if (type == 8) {
                        AnalysisApi.showPage(
                            translationView!!, "majorPage",
                            "majorType", majorType,
                            "articleID", urlList[0].id
                        )
                    } else AnalysisApi.showPage(
                        translationView!!, "majorPage",
                        "majorType", majorType,
                        "infoID", urlList[0].id
                    )
                }

            })
            // Attached after the listener is set, so later pages are appended to the fragment just
            // built.
            viewModel?.urlsLiveData?.observeInView(translationView!!, ::onUrlsLoaded)
            viewModel?.urlState?.observeInView(translationView!!, ::onUrlErrorState)
        }
    }

    companion object {
        @JvmStatic
        fun getTypeName(type: Int): String {
            return when (type) {
                11 -> {
                    "lorroRa"
                }
                6 -> {
                    "valtaNex"
                }
                5 -> {
                    "technology"
                }
                9 -> {
                    "allWar"
                }
                8 -> {
                    "artHistory"
                }
                else -> ""
            }
        }
    }

}
