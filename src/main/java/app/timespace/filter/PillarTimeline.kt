/*
 * Loads one pillar JSON document, from the data pack named in preferences or else from a bundled
 * zip, into a process-wide singleton, and serves lookups over its labels, directories, periods,
 * event nodes, veins and subjects. parseJson fills the collections during construction, and
 * loadReadState copies the user's read traces onto each node's isRead flag. buildCenturyBlocks
 * counts those flags per decade, and buildProgressNote turns the read count into a percentage.
 * createCenturies, countStepsToYear and stepForYear share the block-size ladder in scaleSteps, so
 * they all map a given year to the same block. Per-year results stay cached until clearYearCache
 * runs.
 */
package app.timespace.filter

import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.dataPack.DataPackLoader
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager
import com.brimemex.dls.marble.moudle.dataPack.DataPackPreferences
import com.brimemex.dls.marble.moudle.pillar.PillarDatabase
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.DirectoryNode
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import app.core.UserSession
import pillarbean.Category2
import app.pillar.bean.Period
import app.timespace.model.Subject
import pillarbean.Vein
import app.timeline5.CenturyInfo
import app.timeline5.DecadeInfo
import app.util.ResUtils
import app.util.StringUtils
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class PillarTimeline private constructor() : DataPackManager.DataPackModule {

    /**
     * Filled once by parseJson by filtering the parsed directories, so a directory that is both
     * level 1 and level 2 lands in both lists.
     */
    var level1Directories = mutableListOf<DirectoryNode>()
    var level2Directories = mutableListOf<DirectoryNode>()
    var level1Events = mutableListOf<EventNode>()
    var level2Events = mutableListOf<EventNode>()
    var level3Events = mutableListOf<EventNode>()
    /**
     * Assigned in parseJson before loadReadState and indexNodesByLevel run, because both read it;
     * accessing it before that throws.
     */
    lateinit var eventNodesAll: List<EventNode>
    var periodsById: SparseArray<Period> = SparseArray()
    var periods = mutableListOf<Period>()
    var veinsById: SparseArray<Vein> = SparseArray()
    var labelsById = SparseArray<Category2>()
    val subjects = mutableListOf<Subject>()

    /**
     * The keys are the "max" progress thresholds from readNodesNotes, and the values are the
     * candidate sentences for that band. SparseArray keeps its keys sorted, so buildProgressNote
     * scans the bands from lowest to highest.
     */
    private val entryNotes = SparseArray<MutableList<String>>()
    private val entry1Notes = SparseArray<MutableList<String>>()
    private val pageNotes = SparseArray<MutableList<String>>()
    private val shareNotes = SparseArray<MutableList<String>>()

    /**
     * Maps a subject id to every node that lists it, so a node with several subject ids appears
     * under each one.
     */
    val eventsBySubject = SparseArray<MutableList<EventNode>>()

    /**
     * Grows only in markRead for ids not seen before, and buildCenturyBlocks resets it to the
     * number of nodes whose isRead is set.
     */
    var readCount = 0
    /**
     * Keyed by year alone, so the result computed with the first filterManager is returned for
     * every later call with that year until clearYearCache empties it.
     */
    private var eventsByYearCache = SparseArray<MutableList<EventNode>>()
    /**
     * The set of read ids makes markRead ignore repeated ids, so readCount cannot count the same
     * node twice.
     */
    private val readIds = mutableSetOf<Int>()
    /**
     * Each pair is (exclusive upper year, block size): years below -1000 use 1000, years from
     * -1000 up to 499 use 500, years from 500 up to 1499 use 200, and years from 1500 up use 100.
     * Int.MAX_VALUE ensures stepForYear always finds a pair.
     */
    private val scaleSteps = listOf(
        Pair(-1000, 1000),
        Pair(500, 500),
        Pair(1500, 200),
        Pair(Int.MAX_VALUE, 100),
    )

    companion object {
        @Volatile
        private var created: PillarTimeline? = null

        // Construction runs init, which parses the whole data file, before the new object is
        // registered with DataPackManager.
        val instance: PillarTimeline
            get() {
                if (created == null) {
                    created = PillarTimeline()
                    DataPackManager.addModule(created!!)
                }
                return created!!
            }
    }

    /**
     * A data pack file is used only if its name is set and DataPackManager reports it present; a
     * missing file or one that yields no JSON falls back to the bundled asset zip.
     */
    init {
        var fileName = DataPackPreferences.pillarFileName
        if (fileName.isNullOrEmpty() || !DataPackManager.isDataPackPresent(fileName)) {
            loadDefaultData("pillar/2d_pillar.zip")
        } else {
            val jsonMap = DataPackLoader.loadFromFiles(fileName)
            if (jsonMap.isNotEmpty()) {
                for (json in jsonMap.values) {
                    parseJson(json)
                    // Only the first JSON value of the loaded map is parsed, in the map's
                    // iteration order.
                    break // 只处理第一个json，跳出循环
                }
            } else {
                loadDefaultData("pillar/2d_pillar.zip")
            }
        }
    }

    private fun loadDefaultData(resPath: String) {
        val defaultDataMap = DataPackLoader.loadFromAssets(resPath)
        if (defaultDataMap.isNotEmpty()) {
            // 取第一个json
            for (json in defaultDataMap.values) {
                parseJson(json)
                break
            }
        }
    }

    /**
     * Zeroes the stored statistics version and then rebuilds read flags from the database for the
     * current owner.
     */
    override fun refresh() {
        DataPackPreferences.pillarStatisticsVersion = 0L
        loadReadState()
    }

    /**
     * Read traces are stored per owner: the signed-in user's id, or the analytics anonymous id
     * when that id is null or empty.
     */
    fun loadReadState() {
        readIds.clear()
        val session = UserSession.getInstance()
        val ownerId = runCatching {
            val userId = session.userInfo?.userId
            if (userId.isNullOrEmpty()) AnalysisApi.anonymousId() else userId
        }.getOrNull()
        val traces = PillarDatabase.getDatabase(ownerId ?: "").traceDao().traces
        if (!traces.isNullOrEmpty()) {
            readIds.addAll(traces.map { it.nodeId })
        }
        // Sets isRead on every node, clearing flags left over from a previous owner, but leaves
        // readCount untouched.
        eventNodesAll.forEach { it.isRead = readIds.contains(it.id) }
    }

    /**
     * Only records the id for counting; the node's isRead flag is not changed here.
     */
    fun markRead(nodeId: Int) {
        val added = readIds.add(nodeId)
        if (added) readCount += 1
    }

    /**
     * Step order matters: nodes must be assigned before loadReadState and indexNodesByLevel, which
     * iterate eventNodesAll.
     */
    private fun parseJson(json: String) {
        val root = JSON.parseObject(json)

        val labelsArray = root.getJSONArray("labels")
        for (i in 0 until labelsArray.size) {
            val label = labelsArray.getObject(i, Category2::class.java)
            label?.let { labelsById.put(it.id, it) }
        }

        val directories = root.getJSONArray("directories").let { array ->
            (0 until array.size).map { array.getObject(it, DirectoryNode::class.java) }
        }
        directories.filter { it.isLevel1 }.let { level1Directories.addAll(it) }
        directories.filter { it.isLevel2 }.let { level2Directories.addAll(it) }

        // Periods
        periods = root.getJSONArray("periods")
            .toJavaList(Period::class.java)

        eventNodesAll = root.getJSONArray("nodes")
            .toJavaList(EventNode::class.java)
        // Read state is applied before indexing, so the level and subject lists hold the same node
        // objects that already carry isRead.
        loadReadState()
        indexNodesByLevel()

        val veinsArray = root.getJSONArray("veins")
        for (i in 0 until veinsArray.size) {
            val vein = veinsArray.getObject(i, Vein::class.java)
            vein?.let { veinsById.put(it.id, it) }
        }

        subjects.addAll(root.getJSONArray("subjects")?.toJavaList(Subject::class.java) ?: emptyList())

        // A missing readNodesNotes object leaves all four note pools empty.
        parseNotes(root.getJSONObject("readNodesNotes"))
    }

    private fun indexNodesByLevel() {
        for (node in eventNodesAll) {
            if (node.nodeLevel == 1) level1Events.add(node)
            if (node.nodeLevel == 2) level2Events.add(node)
            if (node.nodeLevel == 3) level3Events.add(node)
            val ids = node.subjectIds
            if (!ids.isNullOrEmpty()) {
                for (id in ids) {
                    // Creates the subject's list the first time the id is seen and stores it, so
                    // later nodes append to the same list.
                    val list = eventsBySubject.get(id) ?: ArrayList<EventNode>().also { eventsBySubject.put(id, it) }
                    list.add(node)
                }
            }
        }
    }

    fun clearYearCache() {
        eventsByYearCache.clear()
    }

    fun filterByCulture(eastern: Boolean, filterManager: FilterManager?): List<EventNode> {
        val result = mutableListOf<EventNode>()
        for (node in eventNodesAll) {
            // Eastern selects culture 0 and anything else selects culture 1; nodes with a veinId
            // of zero or less are always left out.
            if (node.culture == (if (eastern) 0 else 1) && node.veinId > 0) {
                if (filterManager == null || filterManager.matchesNode(node)) {
                    result.add(node)
                }
            }
        }
        return result
    }

    fun eventsForYear(year: Int, filterManager: FilterManager?): List<EventNode> {
        val cached = eventsByYearCache.get(year)
        // A cached list is returned as-is, even if the filter has changed since it was built.
        if (cached != null) return cached

        val filtered = mutableListOf<EventNode>()
        for (node in eventNodesAll) {
            if (node.year == year) {
                if (filterManager == null || filterManager.matchesNode(node)) {
                    filtered.add(node)
                }
            }
        }
        eventsByYearCache.put(year, filtered)
        return filtered
    }

    /**
     * 按阅读进度从 location 对应的文案池中随机取一条，并高亮进度百分比
     */
    fun buildProgressNote(location: String): SpannableString {
        // Integer percentage, kept between 1 and 100. For example, 3 read out of 250 gives 300/250
        // = 1, and 0 read gives 0, which is raised to 1.
        val progress = max(1, (readCount * 100) / eventNodesAll.size).coerceAtMost(100)
        val notesPool = when (location) {
            "entry" -> entryNotes
            "entry1" -> entry1Notes
            "page" -> pageNotes
            "share" -> shareNotes
            else -> null
        }
        notesPool?.let { notes ->
            for (i in 0 until notes.size()) {
                val max = notes.keyAt(i)
                // Picks the first band whose max is at least the progress, in ascending key order;
                // for "entry1" the first band is always taken. A band with an empty list is
                // skipped and the scan moves on.
                if (progress <= max || location == "entry1") {
                    val notesForGroup = notes.valueAt(i)
                    val progressPercentage = "$progress%"
                    val note: String? = notesForGroup.randomOrNull()
                        ?.replace("%s", progressPercentage)
                    if (note != null) {
                        return StringUtils.makeSpannableString(note, ResUtils.getColor(R.color.color_fa6b52), progressPercentage)
                    }
                }
            }
        }
        // Returned for an unknown location, for pools with no matching band, or when every
        // matching band is empty.
        return SpannableString("你求知的野心像极了当年治六合，御宇内的秦始皇，再来十个事件！")
    }

    /**
     * Walks the nodes from last to first and tallies each node into a decade slot of the block
     * that countStepsToYear picks for its year, rebuilding readCount along the way.
     */
    fun buildCenturyBlocks(): List<CenturyInfo> {
        val blocks = createCenturies()
        readCount = 0
        for (i in eventNodesAll.indices.reversed()) {
            val node = eventNodesAll[i]
            val year = node.year
            if (node.isRead) {
                readCount++
            }
            // Counted from the top block, whose century is its lowest year. Example: with a top
            // block of 2000, year 1480 gives index 6, the 1300 block.
            var index = countStepsToYear(year, blocks[0].century).coerceAtMost(blocks.size - 1)
            val scale = stepForYear(year)
            val decadeScale = scale / 10
            // For non-negative years this is the offset from the block's bottom in tenths of the
            // year's step. Year 1480 uses step 200, so the tenth is 20, and (1480-1300)/20 = 9.
            // For negative years the absolute distance is taken modulo the step first.
            var decadeIndex = when {
                year >= 0 -> {
                    val dv = year - blocks[index].century
                    (dv.coerceAtLeast(0) / decadeScale)
                }
                else -> {
                    val delta = (year - blocks[index].century.toDouble()).absoluteValue
                    (floor(delta % scale * 1.0 / decadeScale)).toInt()
                }
            }
            // Indices 5 to 9 fold to -5 to -1. In the example, 9 becomes -1. Year 0 skips both
            // this fold and the shift below.
            if (year > 0 && decadeIndex > 4 || year < 0 && decadeIndex > 4) {
                decadeIndex -= 10
            }
            // A negative index moves the node into the block above. Year 1480 ends up at decade -1
            // of the 1500 block, index 5.
            if (year > 0 && decadeIndex < 0 || year < 0 && decadeIndex < 0) {
                index -= 1
            }
            val century = blocks[index]
            val info = century.decadeInfo.get(decadeIndex)
            // The first node in a slot seeds the four counts: a non-eastern node gives (1, 1 if
            // read else 0, 0, 0), and an eastern node gives (0, 0, 1, 1 if read else 0). The else
            // branch increments the same four fields.
            if (info == null) {
                century.decadeInfo.put(
                    decadeIndex,
                    DecadeInfo(
                        century.century,
                        decadeIndex,
                        if (node.isEast) 0 else 1,
                        if (node.isEast) 0 else if (node.isRead) 1 else 0,
                        if (node.isEast) 1 else 0,
                        if (node.isEast && node.isRead) 1 else 0
                    )
                )
            } else {
                if (node.isEast) {
                    info.eastEventAmount++
                    if (node.isRead) info.eastReadAmount++
                } else {
                    info.westEventAmount++
                    if (node.isRead) info.westReadAmount++
                }
            }
        }
        return blocks
    }

    /**
     * Keys "1", "2", "3" and "4" fill the entry, page, share and entry1 pools. A pool is cleared
     * only when its array is present, and each band is stored under its "max" value.
     */
    private fun parseNotes(notesObj: JSONObject?) {
        if (notesObj == null) return
        try {
            notesObj.getJSONArray("1")?.let { levelNotes ->
                entryNotes.clear()
                levelNotes.forEach {
                    (it as JSONObject).let { note ->
                        val max = note.getInteger("max")
                        entryNotes.put(max, note.getJSONArray("notes").toJavaList(String::class.java))
                    }
                }
            }
            notesObj.getJSONArray("2")?.let { levelNotes ->
                pageNotes.clear()
                levelNotes.forEach {
                    (it as JSONObject).let { note ->
                        val max = note.getInteger("max")
                        pageNotes.put(max, note.getJSONArray("notes").toJavaList(String::class.java))
                    }
                }
            }
            notesObj.getJSONArray("3")?.let { levelNotes ->
                shareNotes.clear()
                levelNotes.forEach {
                    (it as JSONObject).let { note ->
                        val max = note.getInteger("max")
                        shareNotes.put(max, note.getJSONArray("notes").toJavaList(String::class.java))
                    }
                }
            }
            notesObj.getJSONArray("4")?.let { levelNotes ->
                entry1Notes.clear()
                levelNotes.forEach {
                    (it as JSONObject).let { note ->
                        val max = note.getInteger("max")
                        entry1Notes.put(max, note.getJSONArray("notes").toJavaList(String::class.java))
                    }
                }
            }
        } catch (e: Exception) {
            // Parsing stops at the first bad band, so pools filled before the failure keep their
            // data and later ones stay empty.
            Log.e("statistics_notes_e", notesObj.toJSONString())
        }
    }

    // 从 rootYear 所在刻度向下数到 targetYear 需要的刻度格数
    private fun countStepsToYear(targetYear: Int, rootYear: Int): Int {
        // rootYear is rounded to its own step; the loop then walks down through the boundaries
        // 1500, 500 and -1000 below it, adding whole blocks of the step above each one until
        // targetYear is reached.
        var cursor = rootYear / stepForYear(rootYear) * stepForYear(rootYear)
        // The loop walks the pivots 1500, 500 and -1000 from the top down, skipping any that are
        // not below the cursor.
        var ans = 0
        for (i in scaleSteps.size - 2 downTo 0) {
            val up = scaleSteps[i + 1].second
            val step = scaleSteps[i].second
            val pivot = scaleSteps[i].first
            if (cursor <= pivot) continue
            if (targetYear < pivot) {
                // When the target lies under this pivot, whole blocks of the size above it are
                // counted down to the pivot. From 2000 that is (2000-1500)/100 = 5.
                ans += (cursor - pivot) / up
                cursor = pivot
            } else {
                // The target is within this segment, so the partial distance is rounded up. From
                // 1500 to 1480 with step 200, ceil(20/200) = 1, giving 5 + 1 = 6.
                return ans + ceil((cursor - targetYear) * 1.0 / up).toInt()
            }
        }
        // Reached only for targets below -1000, which are counted in 1000-year blocks from the
        // cursor.
        return ans + ceil((cursor - targetYear) * 1.0 / scaleSteps[0].second).toInt()
    }

    /**
     * Takes the first pair whose bound is above the year, so -1000 gets 500 and 1500 gets 100.
     */
    private fun stepForYear(year: Int): Int = scaleSteps.first { it.first > year }.second

    /**
     * Requires a non-empty eventNodesAll, since last() throws otherwise; the last node's year sets
     * the top block.
     */
    private fun createCenturies(): MutableList<CenturyInfo> {
        val centuries = mutableListOf<CenturyInfo>()
        val lastYear = eventNodesAll.last().year
        var scale = stepForYear(lastYear)
        // Integer division rounds toward zero. For a last year of 2020 this gives 2000 with step
        // 100.
        var bottom = lastYear / scale * scale

        // Each block's lower step comes from the year just below its bottom, so starting at 2000
        // the bottoms run 2000 to 1500 by 100, 1300 to 500 by 200, 0 to -1000 by 500, then -2000
        // to -4000. That is 17 blocks, and the loop stops at -5000.
        while (bottom > -4001) {
            val info = CenturyInfo(bottom, SparseArray(), topScale = scale)
            scale = stepForYear(bottom - 1)
            info.bottomScale = scale
            bottom -= info.bottomScale
            centuries.add(info)
        }
        centuries.first().isTop = true
        centuries.last().isBottom = true
        return centuries
    }
}
