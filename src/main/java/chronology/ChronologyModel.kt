/*
 * Builds the chronology data once and keeps it in memory. The bundled zip in assets is loaded into
 * a map from entry name to text. Entries from each downloaded pack that is present then overwrite
 * same-named ones. The merged map is parsed into country rows, each with expanded and collapsed
 * event groups, plus capitals keyed by year. getCapitalsByYear only reads capitalMap, which
 * getCountries fills as a side effect, so it returns empty lists until getCountries has run.
 * Selected event ids are stored separately through PrefsUtils.
 */
package chronology

import android.util.SparseArray
import app.article.CapitalEvent
import app.article.TimelineEvent
import app.article.TimelineRow
import app.util.PrefsUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.brimemex.dls.marble.moudle.dataPack.DataPackLoader
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager
import com.brimemex.dls.marble.moudle.dataPack.DataPackPreferences
import java.io.File

class ChronologyModel {
    companion object {
        const val key = "selectedEventsId"
        const val localFile = "chronology_json.zip"
        const val folderName = "chronology"
        const val file = "ChronologyModel"
    }

    private var countryList: List<TimelineRow> = emptyList()
    private val capitalMap: SparseArray<List<CapitalEvent>> = SparseArray()
    private val separator = File.separator

    fun getCapitalsByYear(year: Int): List<CapitalEvent> {
        return capitalMap.get(year) ?: emptyList()
    }

    suspend fun getCountries(): List<TimelineRow> {
        // The empty list doubles as the not-loaded marker, so if the parsed data has no rows, the
        // whole load runs again on every call.
        if (countryList.isEmpty()) {
            val map = DataPackLoader.loadFromAssets("chronology${separator}${localFile}").toMutableMap()
            val cF = DataPackPreferences.chronologyCapitalFileName
            val coF = DataPackPreferences.chronologyCountriesFileName
            val evF = DataPackPreferences.chronologyEventsFileName
            // Entries from downloaded data packs replace the bundled ones
            if (!cF.isNullOrEmpty() && DataPackManager.isDataPackPresent(cF)) {
                // Packs are merged in the order capital, countries, events, so a name found in
                // several packs ends up with the events pack's text. Null values are skipped and
                // leave the earlier text in place.
                val capital = DataPackLoader.loadFromFiles(cF)
                if (capital.isNotEmpty()) {
                    for (key in capital.keys) {
                        val value = capital[key]
                        value?.let { map[key] = it }
                    }
                }
            }

            if (!coF.isNullOrEmpty() && DataPackManager.isDataPackPresent(coF)) {
                val countries = DataPackLoader.loadFromFiles(coF)
                if (countries.isNotEmpty()) {
                    for (key in countries.keys) {
                        val value = countries[key]
                        value?.let { map[key] = it }
                    }
                }
            }

            if (!evF.isNullOrEmpty() && DataPackManager.isDataPackPresent(evF)) {
                val events = DataPackLoader.loadFromFiles(evF)
                if (events.isNotEmpty()) {
                    for (key in events.keys) {
                        val value = events[key]
                        value?.let { map[key] = it }
                    }
                }
            }

            // All three packs and the bundle share one map, so any of them can supply any of the
            // entries read here.
            countryList = JSON.parseArray(map["GHModel.txt"], TimelineRow::class.java)
            val expandMap = JSON.parseObject(map["GHSpreadAction.txt"])
            val closeMap = JSON.parseObject(map["GHUnSpreadAction.txt"])
            countryList.forEach {
                // Country ids are looked up as string keys, and each array element is itself an
                // array. A value like {"3": [[a, b], [c]]} gives country 3 two groups. The result
                // is null when the file or the key is missing.
                it.unFoldEvents =
                    if (expandMap == null) null else expandMap.getJSONArray(it.countryId.toString())?.toJavaList(
                        JSONArray::class.java
                    )?.map { item -> item.toJavaList(TimelineEvent::class.java) }
                it.foldEvents =
                    closeMap?.getJSONArray(it.countryId.toString())?.toJavaList(JSONArray::class.java)
                        ?.map { item -> item.toJavaList(TimelineEvent::class.java) }
            }
            capitalMap.apply {
                val json = JSON.parseObject(map["GHCapital.txt"])
                // Keys are year strings turned into ints, such as "1368" to 1368. capitalMap is
                // never cleared, so a repeated load overwrites the years it contains but keeps
                // years absent from the new data.
                json.keys.forEach {
                    val value = json.getJSONArray(it).toJavaList(CapitalEvent::class.java)
                    this.put(it.toInt(), value)
                }
            }
        }
        return countryList
    }

    fun getSelectedEventsId(): HashSet<Long> {
        val list = PrefsUtils.getList(file, key, Long::class.java)
        return list?.toHashSet() ?: hashSetOf()
    }

    fun saveSelectedEventsId(set: HashSet<Long>) {
        PrefsUtils.putList(file, key, set.toList())
    }
}
