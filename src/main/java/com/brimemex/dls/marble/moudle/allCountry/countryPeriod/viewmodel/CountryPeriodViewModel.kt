/*
 * Loads continents, then period data for chosen countries, and publishes timeline rows through
 * LiveData. loadContinents must succeed first, because it fills the country-to-continent map that
 * createItemOf reads. Period results are handled off the main thread in two passes. First, every
 * country's periods are sorted and measured into one shared time-to-width map. Then each country
 * is laid out against that full set of times, so all rows share the same columns. The expanded
 * flag picks ascending or descending column order.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min
import app.country.period.PeriodScreen
import app.netrx.BaseObserver
import app.netrx.subscribe as subscribeNet
import repository.CountryPeriodRepository
import app.country.screen.PeriodScreenRequest
import time.TimeFormatter
import app.util.ResUtils
import app.util.StringUtils

class CountryPeriodViewModel : BaseViewModel() {
    private val repository = CountryPeriodRepository()
    val continents = MutableLiveData<List<Continent>>()
    val countryItems = MutableLiveData<List<CountryItem>>()
    val expanded = MutableLiveData<Boolean>().apply { value = true }
    // 1: loading, 0: loaded, 2: failed
    val state = MutableLiveData<Int>()
    /**
     * Filled by onContinentsLoaded and read with !! in createItemOf.
     */
    private val countryContinentMap = mutableMapOf<String, Continent>()

    private val itemWidth = ResUtils.roundDpToPx(78f)
    private val textSize = ResUtils.spToPx(15f)

    /**
     * 根据大洲 ID 加载对应的朝代数据
     */
    fun loadCountriesOf(continentId: Int) {
        // Does nothing if continents has not loaded yet or holds no continent with this id.
        continents.value?.firstOrNull { it.continentId == continentId }?.let { continent ->
            val ids = mutableListOf<String>().apply {
                continent.allCountry.forEach { add(it.countryId) }
            }
            loadPeriodsByCountries(ids)
        }
    }

    fun loadContinents() {
        state.value = 1
        repository.getAllCountriesByContinent().subscribeNet({ onLoadError(it) }) { onContinentsLoaded(it) }
    }

    private fun onLoadError(e: Throwable) {
        state.value = 2
    }

    private fun onContinentsLoaded(result: List<Continent>) {
        state.value = 0
        result.forEach { continent ->
            continent.allCountry.forEach {
                countryContinentMap[it.countryId] = continent
            }
        }
        continents.value = result
    }

    /**
     * 根据多个国家 ID 加载对应的朝代数据
     */
    fun loadPeriodsByCountries(countries: List<String>) {
        val request = PeriodScreenRequest().apply {
            language = "cn"
            countryList = countries
        }
        state.value = 1
        repository.getAllPeriodsByCountries(request)
            .subscribe(object : BaseObserver<List<PeriodScreen>>() {
                override fun onError(e: NetworkException) {
                    state.value = 2
                }

                override fun onNext(t: List<PeriodScreen>) {
                    state.value = 0
                    handlePeriodBean(t)
                }

            })
    }

    private fun handlePeriodBean(t: List<PeriodScreen>) {
        // Parsing, sorting and measuring run on Dispatchers.Default; only the LiveData writes
        // switch back to Main.
        CoroutineScope(Dispatchers.Default).launch {
            val timePeriodWidthMap = SparseIntArray()
            // The width map must hold every time of every country before any row is built, since
            // its keys become the shared columns.
            t.forEach { page ->
                var tempGroup: PeriodGroup? = null
                page.allPeriod.forEach {
                    it.time = TimeFormatter.parseTime(it.startTime)
                }
                // Sorted in place; the pointer walk in createItemOf depends on this ascending
                // order.
                page.allPeriod.sortWith(PeriodTimeComparator())
                page.allPeriod.forEach {
                    tempGroup = addPeriod(tempGroup, it, timePeriodWidthMap)
                }
            }
            val countries = ArrayList<CountryItem>(t.size)
            t.forEach {
                val item = createItemOf(timePeriodWidthMap, it)
                countries.add(item)
            }
            withContext(Dispatchers.Main) {
                // New rows come out ascending, so a collapsed view needs them flipped before
                // publishing.
                if (expanded.value != true) {
                    applyExpandState(countries, false)
                }
                countryItems.value = countries
            }
        }
    }

    /**
     * Extends the group when the period has the same time as the previous one, else starts a new
     * group, and keeps for each time the largest measured size across all countries. For example,
     * periods X and Y at time 100 give the group "X\nY": the first call stores the size of X, and
     * the second stores the size of "X\nY" if it is larger.
     */
    private fun addPeriod(
        tempGroup: PeriodGroup?,
        period: PeriodScreen.Period,
        timePeriodWidthMap: SparseIntArray
    ): PeriodGroup {
        val time = period.time
        val group = if (tempGroup != null && tempGroup.time == period.time) {
            tempGroup.periodNames += ("\n" + period.periodName)
            tempGroup
        } else {
            PeriodGroup(period.periodName, period.time)
        }
        val index = timePeriodWidthMap.indexOfKey(time)
        if (index < 0) {
            timePeriodWidthMap.put(
                time,
                StringUtils.measureText(period.periodName, itemWidth, textSize)
            )
        } else {
            val pre = timePeriodWidthMap.valueAt(index)
            val r = StringUtils.measureText(group.periodNames, itemWidth, textSize)
            if (pre < r) {
                timePeriodWidthMap.put(time, r)
            }
        }
        return group
    }

    /**
     * Walks the ascending SparseIntArray keys with pointer i into the country's sorted periods.
     * Example: times 100, 200, 300, 400 with periods at 200 and 300 give an unlinked column 0,
     * column 1 with only hasNext, column 2 with only hasPrevious, and an unlinked column 3, so
     * firstIndex is 1 and lastIndex is 2.
     */
    private fun createItemOf(
        timePeriodWidthMap: SparseIntArray,
        country: PeriodScreen
    ): CountryItem {
        val size = timePeriodWidthMap.size()
        val periods = ArrayList<PeriodItem>(size)
        var firstIndex = Int.MAX_VALUE
        var lastIndex = -1
        var i = 0
        for (j in 0 until size) {
            val t = timePeriodWidthMap.keyAt(j)
            val width = timePeriodWidthMap.valueAt(j)
            // All of this country's periods are used up, so the remaining columns are empty and
            // unlinked.
            if (i >= country.allPeriod.size) {
                periods.add(PeriodItem(null, null, t, width, false, false))
                continue
            }
            val p = country.allPeriod[i]
            if (p.time == t) {
                firstIndex = min(firstIndex, j)
                if (i == country.allPeriod.size - 1) {
                    lastIndex = j
                }
                val pIds = arrayListOf(p.periodId)
                val pNames = arrayListOf(p.periodName)
                // Folds every following period with the same time into this one column.
                while ((i + 1) < country.allPeriod.size) {
                    if (country.allPeriod[i + 1].time == p.time) {
                        i++
                        if (i == country.allPeriod.size - 1) {
                            lastIndex = j
                        }
                        pIds.add(country.allPeriod[i].periodId)
                        pNames.add(country.allPeriod[i].periodName)
                    } else {
                        break
                    }
                }
                // move to the first period of the next time
                i++
                periods.add(
                    PeriodItem(
                        pIds,
                        pNames,
                        t,
                        width,
                        j > firstIndex,
                        j >= firstIndex && lastIndex == -1
                    )
                )
            } else {
                // This is a time the country lacks. Before its first period both flags are false,
                // since j > Int.MAX_VALUE never holds; between its periods both are true.
                periods.add(
                    PeriodItem(
                        null,
                        null,
                        t,
                        width,
                        j > firstIndex,
                        j >= firstIndex
                    )
                )
            }
        }
        // The !! throws if loadContinents has not mapped this country id.
        return CountryItem(
            country.countryId,
            country.name,
            firstIndex,
            lastIndex,
            periods,
            countryContinentMap[country.countryId]!!
        )
    }

    /**
     * Reorders only when the flag changes, then reposts the same list so observers are notified.
     */
    fun setExpanded(isExpand: Boolean) {
        val items = countryItems.value
        if (expanded.value != isExpand) {
            applyExpandState(items, isExpand)
        }
        expanded.value = isExpand
        if (items != null) {
            countryItems.value = items
        }
    }

    private fun applyExpandState(items: List<CountryItem>?, isExpand: Boolean) {
        if (items == null) return

        items.forEach {
            if (it.periods.size > 1) {
                // Sorts ascending by time when isExpand is true, descending otherwise.
                it.periods.sortWith(PeriodSelectionComparator(isExpand))
            }
            // Mirrors the indexes into the reversed order. For example, size 5 with first 0 and
            // last 2 becomes first 2 and last 4. A row with no matched period still has firstIndex
            // Int.MAX_VALUE, so the two values are swapped instead.
            if (it.firstIndex != Int.MAX_VALUE) {
                val tmp: Int = it.periods.size - 1 - it.firstIndex
                it.firstIndex = it.periods.size - 1 - it.lastIndex
                it.lastIndex = tmp
            } else {
                val tmp: Int = it.firstIndex
                it.firstIndex = it.lastIndex
                it.lastIndex = tmp
            }
        }
    }

    /**
     * Negating time reverses the order, giving descending columns when expand is false.
     */
    class PeriodSelectionComparator(private val expand: Boolean) : Comparator<PeriodItem> {
        override fun compare(a: PeriodItem, b: PeriodItem): Int =
            compareValues(if (expand) a.time else -a.time, if (expand) b.time else -b.time)
    }

    class PeriodTimeComparator : Comparator<PeriodScreen.Period> {
        override fun compare(a: PeriodScreen.Period, b: PeriodScreen.Period): Int =
            compareValues(a.time, b.time)
    }
}
