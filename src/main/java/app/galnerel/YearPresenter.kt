/*
 * Loads the available years from TimeMapDataSource, delivers them on the main thread and maps a
 * requested year onto a listed year. load saves its callback, replaces years on success and then
 * runs the callback; on failure it calls showError and the optional withOnError action, and
 * registers a NetworkRetryListener so the same load repeats later. selectYear works only after a
 * successful load and passes both years to onShowYearFunc.
 */
package app.galnerel

import app.netrx.BaseObserver
import app.netrx.SchedulersTransformer
import app.util.CollectionUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.moudle.timemap.timemap.model.TimeMapDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import network.NetworkMonitor

open class YearPresenter(
    var onShowYearFunc: (year: Int, floor: Int) -> Unit
) {
    var years: List<Int> = mutableListOf()
    lateinit var lastOnSuccess: () -> Unit
    private var onComplete: (() -> Unit)? = null
    private var onErrorAction: (() -> Unit)? = null

    open fun showError() {}

    fun withOnError(onError: () -> Unit): YearPresenter {
        onErrorAction = onError
        return this
    }

    fun load(onSuccess: () -> Unit) {
        // Saved before subscribing so that showError taps and NetworkRetryListener can repeat this
        // exact load.
        lastOnSuccess = onSuccess
        TimeMapDataSource().allTerritoryYears
            .compose(SchedulersTransformer.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<Int>>() {

                override fun onError(e: NetworkException) {
                    showError()
                    onErrorAction?.let {
                        it()
                    }
                    // A new listener is added for each failed load.
                    NetworkMonitor.getInstance().addListener(NetworkRetryListener(this@YearPresenter))
                }

                override fun onNext(t: List<Int>) {
                    years = t
                    onSuccess()
                }
            })

    }

    fun selectYear(year: Int): Int {
        // Before years load it returns 0 and onShowYearFunc is not called.
        if (CollectionUtils.isCollectionEmpty(years)) {
            return 0
        }
        val floorResult = findFloorYear(years, year)
        onShowYearFunc(year, floorResult)
        return floorResult
    }


    companion object {

        // Returns the last year not after the target; the first year if the target precedes all,
        // the last year if none is after it.
        @JvmStatic
        fun findFloorYear(years: List<Int>, target: Int): Int {
            var floorIndex = years.indexOfFirst { target < it }
            if (floorIndex > 0) {
                floorIndex--
            }
            // With years [2000, 2010, 2020]: target 2015 gives index 2, stepped back to 1, so
            // 2010; 1990 gives index 0, kept, so 2000; 2030 gives -1, so 2020.
            return years[if (floorIndex == -1) years.size - 1 else floorIndex]
        }
    }
}
