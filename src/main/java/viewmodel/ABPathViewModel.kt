package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.MarbleApiService
import app.netrx.BaseObserver
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.PageSlot
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathRequest
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.ABPathResult
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.SaveABPath
import com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean.SaveABPathParam
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The paths between a start and an end entry (and an optional pass entry) on the AB path screen,
 * shared by the screen and its path pages. stateLiveData reports the mode: 1 loading, 2 paths,
 * 3 none, 4 error, 5 reloading for another search type, 7 paths and 8 none for that type, 9 a
 * stored network loaded by id.
 */
class ABPathViewModel : ViewModel() {

    val stateLiveData = MutableLiveData<PageSlot<*>>()

    var startId: String? = null
        private set
    var endId: String? = null
        private set
    var passId: String? = null
        private set

    /** Search type code of the paths asked for: 0 overall, 1 pass persons only, 2 pass relatives only. */
    var searchType = 0

    /** Page of the path shown; a new set of paths starts again at the first. */
    var currentPathIndex = 0

    /** The last paths loaded, which getShareId saves from. */
    var pathResult: ABPathResult? = null
        private set

    private val disposables = CompositeDisposable()

    private val api: MarbleApiService.DrareTecApi
        get() = RetrofitManager.getInstance().getService(MarbleApiService.DrareTecApi::class.java)

    fun loadPaths(startId: String?, endId: String?, passId: String?, searchType: Int) {
        requestPaths(startId, endId, passId, searchType, false)
    }

    /** Same request as loadPaths after the search type changed: the modes are 5, 7, 8 and 4. */
    fun refreshPaths(startId: String?, endId: String?, passId: String?, searchType: Int) {
        requestPaths(startId, endId, passId, searchType, true)
    }

    private fun requestPaths(startId: String?, endId: String?, passId: String?, searchType: Int, refresh: Boolean) {
        this.startId = startId
        this.endId = endId
        this.passId = passId
        this.searchType = searchType
        val request = ABPathRequest()
        request.source = startId
        request.destination = endId
        request.pass = if (passId.isNullOrEmpty()) emptyList() else listOf(passId)
        request.searchType = searchType
        request.language = LANGUAGE
        request.depth = DEPTH
        request.topK = TOP_K
        post(if (refresh) 5 else 1, null)
        subscribe(api.findABPath(request)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance()),
            { result ->
                pathResult = result
                currentPathIndex = 0
                val found = !result.topkPaths.isNullOrEmpty()
                post(if (refresh) (if (found) 7 else 8) else (if (found) 2 else 3), result)
            })
    }

    /** Loads a stored network; on success its ids are set here and mode 9 carries its paths. */
    fun loadByNetworkId(networkId: String) {
        post(1, null)
        subscribe(api.getSavedABPath(LANGUAGE, networkId)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance()),
            { saved ->
                startId = saved.source
                endId = saved.destination
                passId = saved.pass?.firstOrNull()
                searchType = saved.searchType
                val result = ABPathResult()
                result.topkPaths = saved.saveABPath?.topkPaths ?: ArrayList()
                pathResult = result
                currentPathIndex = 0
                post(9, result)
            })
    }

    /** Saves the path at pathIndex of the last result and gives the id it is stored under. */
    fun getShareId(pathIndex: Int): Observable<String> {
        val param = SaveABPathParam()
        param.source = startId
        param.destination = endId
        param.pass = if (passId.isNullOrEmpty()) emptyList() else listOf(passId)
        param.searchType = searchType
        param.language = LANGUAGE
        param.depth = DEPTH
        param.topK = TOP_K
        val path = SaveABPath()
        path.topkPaths = arrayListOf(pathResult!!.topkPaths[pathIndex])
        param.saveABPath = path
        return api.saveABPath(param)
            .compose(ErrorResumeTransformer.getInstance())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.getInstance())
    }

    private fun <T : Any> subscribe(source: Observable<T>, onResult: (T) -> Unit) {
        source.subscribe(object : BaseObserver<T>() {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: T) = onResult(t)

            override fun onError(errorException: NetworkException) {
                post(4, null)
            }
        })
    }

    private fun post(mode: Int, value: ABPathResult?) {
        val slot = PageSlot<ABPathResult>()
        slot.mode = mode
        slot.value = value
        stateLiveData.value = slot
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val LANGUAGE = "cn"
        /** Longest chain of relations searched between the two entries. */
        const val DEPTH = 6
        /** Most paths asked for, one page each. */
        const val TOP_K = 5
    }
}
