/*
 * Requests the constellation list and the constellation recommendation from the DrareTecApi
 * Retrofit service, both with the argument "cn", and passes the results to the
 * ConstellationActivity given at construction. Both requests use the same transformer chain: error
 * resume, data unwrap, scheduler switch, then binding to the activity. A list result is first
 * reordered by collectConstellations. When a request ends with a NetworkException, a retry
 * listener is added to NetworkMonitor. Once the network is available, that listener calls the same
 * fetch method again.
 */
package app.constellation

import app.api2.MarbleApiService
import app.constellation.bean.Constellation
import app.constellation.ConstellationList
import app.constellation.ConstellationRecommend
import app.netrx.BaseObserver
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.RxViewUtils
import app.netrx.SchedulersTransformer
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.constellation.ui.ConstellationActivity
import network.NetworkListener
import network.NetworkMonitor

/**
 * 星座页面请求：
 *      1.请求星座列表并显示
 *      2.请求星座推荐并显示
 *      请求失败时在网络恢复后重试
 */
class ConstellationPresenter(rootView: ConstellationActivity) {

    val activity: ConstellationActivity = rootView

    /**
     * Transformer order matters here: errors are handled before the payload is unwrapped, and
     * threading is applied after that. Binding to the activity is applied last, so it wraps the
     * whole chain.
     */
    fun fetchConstellations() {
        (RetrofitManager.getInstance().getService(MarbleApiService.DrareTecApi::class.java))
                .getConstellationList("cn")
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .compose(RxViewUtils.bindUntilDestroy(activity))
                .subscribe(object : BaseObserver<ConstellationList>() {
                    override fun onNext(constellationList: ConstellationList) {
                        // The list bean is turned into the ordered ArrayList before it reaches the
                        // activity, so the activity never sees the raw fields.
                        activity.onListReady(collectConstellations(constellationList))
                    }

                    override fun onError(e: NetworkException) {
                        // No error reaches the activity. Each failure adds a new
                        // ConstellationRetryListener, which reruns this whole request,
                        // transformers included, when the network comes back.
                        NetworkMonitor.getInstance().addListener(ConstellationRetryListener(this@ConstellationPresenter))
                    }
                })
    }

    /**
     * This is the same chain as fetchConstellations. Only the endpoint and the result type differ,
     * and the result goes to the activity unchanged.
     */
    fun fetchRecommendations() {
        (RetrofitManager.getInstance().getService(MarbleApiService.DrareTecApi::class.java))
                .getConstellationRecommend("cn")
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .compose(RxViewUtils.bindUntilDestroy(activity))
                .subscribe(object : BaseObserver<ConstellationRecommend>() {
                    override fun onNext(constellationRecommend: ConstellationRecommend) {
                        activity.onRecommendReady(constellationRecommend)
                    }

                    override fun onError(e: NetworkException) {
                        // A failed recommendation request only schedules its own retry. It does
                        // not trigger a retry of the list request.
                        NetworkMonitor.getInstance().addListener(RecommendationRetryListener(this@ConstellationPresenter))
                    }
                })
    }

    //strict order
    internal fun collectConstellations(constellations: ConstellationList) = ArrayList<Constellation>().apply {
        // Builds a list of 14 entries: the twelve signs from pisces through aquarius, then pisces
        // and aries again, so those two sit at positions 0–1 and again at 12–13. Code that reads
        // the list by index depends on this exact order.
        add(constellations.pisces)
        add(constellations.aries)
        add(constellations.taurus)
        add(constellations.gemini)

        add(constellations.cancer)
        add(constellations.leo)
        add(constellations.virgo)
        add(constellations.libra)

        add(constellations.scorpio)
        add(constellations.sagittarius)
        add(constellations.capricorn)
        add(constellations.aquarius)

        add(constellations.pisces)
        add(constellations.aries)
    }

    /**
     * Holds the presenter so that the retry goes through the same activity binding as the first
     * attempt.
     */
    class ConstellationRetryListener(val presenter: ConstellationPresenter) : NetworkListener {
        override fun onNetworkAvailable() {
            presenter.fetchConstellations()
        }

        override fun retainWhenClear(): Boolean = true
    }

    class RecommendationRetryListener(val presenter: ConstellationPresenter) : NetworkListener {
        override fun onNetworkAvailable() {
            presenter.fetchRecommendations()
        }

        override fun retainWhenClear(): Boolean = true
    }
}
