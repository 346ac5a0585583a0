/*
 * Keeps one mutable FilterParams for the timeline filter and edits its location, category and
 * importance-level sets and its single subject id. addFilterValue, setDimensionValues,
 * toggleValue, removeValue and resetToDefault end by calling notifyObservers, which calls
 * onFilterChanged on each PillarHost still reachable through its weak reference.
 * applyDimensionValues, resetDimension, clearSelections and checkValue change params without
 * notifying. Matching treats a set that holds every possible value as no restriction, using full
 * sizes of 2 locations, 3 levels and the label count of PillarTimeline.instance.labelsById.
 * Methods that take a FilterParams argument let callers test or edit a candidate object instead of
 * the shared params.
 */
package app.timespace.filter

import androidx.core.util.forEach
import app.timespace.model.Subject
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterDimension
import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams
import com.brimemex.dls.marble.moudle.timeSpacePillar.bean.EventNode
import java.lang.ref.WeakReference

/**
 * 筛选管理器
 *
 * 管理时光轴筛选参数和过滤逻辑，作为筛选功能的核心引擎。
 * 提供筛选参数的创建、修改和验证功能，并通过观察者模式通知相关组件更新。
 * 支持地点、分类、重要等级和主题等多种筛选条件。
 */
class FilterManager {
    /**
     * Starts as a bare FilterParams(); createDefault and getShared fill it through resetToDefault,
     * while createFrom replaces it.
     */
    var params: FilterParams = FilterParams()
    /**
     * Weak references let registered hosts be collected; cleared entries are skipped by
     * notifyObservers but counted as rejections by allObserversAccept.
     */
    private val observers = mutableListOf<WeakReference<PillarHost>>()

    // 添加筛选值
    fun addFilterValue(dimension: FilterDimension, value: Int) {
        when (dimension) {
            FilterDimension.LOCATION -> params.locationSet.add(value)
            FilterDimension.CATEGORY -> params.categorySet.add(value)
            FilterDimension.IMPORTANCE_LEVEL -> params.levelSet.add(value)
            // Subject is single-valued, so adding overwrites the previous id rather than
            // accumulating.
            FilterDimension.SUBJECT -> params.curSubjectId = value
        }
        notifyObservers()
    }

    // 设置维度值
    fun setDimensionValues(dimension: FilterDimension, values: List<Int>) {
        // 根据筛选维度设置相应的参数值
        applyDimensionValues(params, dimension, values)

        // 通知所有观察者参数已更新
        notifyObservers()
    }

    // 将维度值写入指定的筛选参数
    fun applyDimensionValues(filterParams: FilterParams, dimension: FilterDimension, values: List<Int>) {
        // Replaces the whole set for the dimension, e.g. LOCATION with [1] gives {1}; an empty
        // list leaves that set empty.
        when (dimension) {
            FilterDimension.LOCATION -> {
                filterParams.locationSet.clear()
                filterParams.locationSet.addAll(values)
            }
            FilterDimension.CATEGORY -> {
                filterParams.categorySet.clear()
                filterParams.categorySet.addAll(values)
            }
            FilterDimension.IMPORTANCE_LEVEL -> {
                filterParams.levelSet.clear()
                filterParams.levelSet.addAll(values)
            }
            FilterDimension.SUBJECT -> {
                // An empty list keeps the current subject; otherwise only the first element is
                // used, so [5, 7] sets 5.
                if (values.isNotEmpty()) {
                    filterParams.curSubjectId = values[0]
                }
            }
        }
    }

    // 是否选中了某个主题
    fun hasSubject(fp: FilterParams = this.params): Boolean {
        // Ids of 0 or below mean no subject; resetDimension and resetToDefault use 0.
        return fp.curSubjectId > 0
    }

    /** Whether any dimension is narrowed from its full selection, or a subject is chosen. */
    fun hasAnyFilter(fp: FilterParams = this.params): Boolean {
        // Example: with locationSet {0,1}, levelSet {1,2,3}, categorySet as large as labelsById
        // and subject 0 this is false; removing level 3 makes levelSet size 2 and the result true.
        return hasSubject(fp) || fp.locationSet.size < 2 || fp.levelSet.size < 3 ||
                fp.categorySet.size < PillarTimeline.instance.labelsById.size()
    }

    // 切换筛选值
    fun toggleValue(dimension: FilterDimension, value: Int): Boolean {
        // Returns true when the value was removed from a set and false when it was added; SUBJECT
        // always yields true after overwriting the id.
        val wasRemoved = when (dimension) {
            FilterDimension.LOCATION -> toggleInSet(params.locationSet, value)
            FilterDimension.CATEGORY -> toggleInSet(params.categorySet, value)
            FilterDimension.IMPORTANCE_LEVEL -> toggleInSet(params.levelSet, value)
            FilterDimension.SUBJECT -> {
                // 主题为单选，直接设置
                params.curSubjectId = value
                true
            }
        }
        notifyObservers()
        return wasRemoved
    }

    // 从集合中切换元素
    fun toggleInSet(set: MutableSet<Int>, value: Int): Boolean {
        // The return value tells callers a deselect (true) from a select (false).
        return if (set.contains(value)) {
            set.remove(value)
            true // 移除了
        } else {
            set.add(value)
            false // 添加了
        }
    }

    // 移除筛选值
    fun removeValue(dimension: FilterDimension, value: Int) {
        // SUBJECT falls through unchanged, though observers are still notified below.
        when (dimension) {
            FilterDimension.LOCATION -> params.locationSet.remove(value)
            FilterDimension.CATEGORY -> params.categorySet.remove(value)
            FilterDimension.IMPORTANCE_LEVEL -> params.levelSet.remove(value)
            else -> {
                // 主题是单个值，此处不做处理
            }
        }
        notifyObservers()
    }

    // 检查值是否存在
    fun containsValue(dimension: FilterDimension, value: Int): Boolean {
        // For SUBJECT this compares with the single selected id.
        return when (dimension) {
            FilterDimension.LOCATION -> params.locationSet.contains(value)
            FilterDimension.CATEGORY -> params.categorySet.contains(value)
            FilterDimension.IMPORTANCE_LEVEL -> params.levelSet.contains(value)
            FilterDimension.SUBJECT -> params.curSubjectId == value
        }
    }

    // 获取值描述
    fun describeValues(dimension: FilterDimension): String {
        // Sets are joined with commas in their iteration order, e.g. "1,2,3"; an empty set gives
        // an empty string.
        return when (dimension) {
            FilterDimension.LOCATION -> params.locationSet.joinToString(",")
            FilterDimension.CATEGORY -> params.categorySet.joinToString(",")
            FilterDimension.IMPORTANCE_LEVEL -> params.levelSet.joinToString(",")
            FilterDimension.SUBJECT -> params.curSubjectId.toString()
        }
    }

    // 获取当前选中的Subject
    fun getSelectedSubject(): Subject? {
        // Null when no subject is selected or when no entry in PillarTimeline.instance.subjects
        // has that id.
        return if (params.curSubjectId > 0) {
            PillarTimeline.instance.subjects.find { it.id == params.curSubjectId }
        } else {
            null
        }
    }

    // 观察者管理
    fun addObserver(observer: PillarHost) {
        observers.add(WeakReference(observer))
    }

    // 检查所有观察者是否都接受该筛选参数（已回收的观察者视为不接受）
    fun allObserversAccept(fp: FilterParams): Boolean {
        // Stops at the first host that is gone or rejects fp; with no registered hosts the result
        // is true.
        for (ref in observers) {
            val observer = ref.get()
            if (observer == null || !observer.matchesFilter(fp)) {
                return false
            }
        }
        return true
    }

    fun removeObserver(observer: PillarHost) {
        // Compares referents by equality, so only entries still pointing at this host are dropped.
        observers.removeAll { it.get() == observer }
    }

    // 通知观察者
    fun notifyObservers() {
        // Hosts already collected are skipped.
        observers.forEach { ref ->
            ref.get()?.onFilterChanged()
        }
    }

    // 重置到默认状态
    fun resetToDefault() {
        // Only categorySet is cleared first; the level and location values below are added into
        // whatever those sets already hold.
        params.categorySet.clear()
        PillarTimeline.instance.labelsById.forEach { labelId, _ ->
            params.categorySet.add(labelId)
        }
        // 1 to 3 form the full level range that hasAnyFilter and matchesNode count as size 3.
        params.levelSet.addAll(listOf(1, 2, 3)) // 所有重要等级
        params.locationSet.addAll(listOf(0, 1)) // 所有地点
        params.curSubjectId = 0 // 0表示未选择任何subject

        notifyObservers()
    }

    // 重置单个维度到全选状态
    fun resetDimension(dimension: FilterDimension, fps: FilterParams = this.params) {
        // Edits fps, defaulting to the shared params, and never notifies, so a caller changing the
        // shared params calls notifyObservers itself if hosts should refresh.
        when (dimension) {
            FilterDimension.LOCATION -> {
                fps.locationSet.clear()
                fps.locationSet.addAll(listOf(0, 1)) // 所有地点
            }
            FilterDimension.CATEGORY -> {
                fps.categorySet.clear()
                PillarTimeline.instance.labelsById.forEach { labelId, _ ->
                    fps.categorySet.add(labelId)
                }
            }
            FilterDimension.IMPORTANCE_LEVEL -> {
                fps.levelSet.clear()
                fps.levelSet.addAll(listOf(1, 2, 3)) // 所有重要等级
            }
            FilterDimension.SUBJECT -> {
                fps.curSubjectId = 0 // 主题只能单选，重置为不选择 subject
            }
        }
    }

    // 重置分类、等级和主题筛选条件
    fun clearSelections() {
        // 清空主题
        resetDimension(FilterDimension.SUBJECT)

        // 其他维度恢复到全选状态
        resetDimension(FilterDimension.CATEGORY)
        // Location is left as it is, and none of these three calls notifies observers.
        resetDimension(FilterDimension.IMPORTANCE_LEVEL)
    }

    // 检查地点是否未全部选中
    fun canAddLocation(fp: FilterParams = this.params): Boolean {
        // True while fewer than both location values are selected.
        return fp.locationSet.size < 2
    }

    // 检查事件是否符合筛选条件
    fun matchesNode(node: EventNode, fp: FilterParams = this.params): Boolean {
        // 检查分类和等级筛选
        val allCategories = PillarTimeline.instance.labelsById.size()
        // A full-size category set accepts any labelId; otherwise the node's labelId must be in
        // the set.
        val categoryMatch = fp.categorySet.size == allCategories || fp.categorySet.contains(node.labelId)

        val allLevels = 3
        val levelMatch = fp.levelSet.size == allLevels || fp.levelSet.contains(node.nodeLevel)

        // 检查地点（文明）筛选
        val allCultureLangs = 2
        // Locations are matched against node.culture: {0} accepts culture 0 and rejects 1, while
        // {0,1} accepts both.
        val cultureMatch = fp.locationSet.size == allCultureLangs || fp.locationSet.contains(node.culture)

        // All three checks must pass, so an empty level or location set rejects every node.
        return categoryMatch && levelMatch && cultureMatch
    }

    // 检查事件是否符合分类和等级筛选（不包括地点筛选）
    fun matchesCategoryAndLevel(node: EventNode, fp: FilterParams = this.params): Boolean {
        // 检查分类筛选
        val allCategories = PillarTimeline.instance.labelsById.size()
        // Same category and level rules as matchesNode, with the culture check left out.
        val categoryMatch = fp.categorySet.size == allCategories || fp.categorySet.contains(node.labelId)

        // 检查等级筛选
        val allLevels = 3
        val levelMatch = fp.levelSet.size == allLevels || fp.levelSet.contains(node.nodeLevel)

        return categoryMatch && levelMatch
    }

    // 检查并（可选地）切换筛选值；集合中仅剩该值时返回 null
    fun checkValue(dimension: FilterDimension, value: Int, ps: FilterParams? = null, force: Boolean = true): Boolean? {
        // A null ps targets the shared params.
        val fp = ps ?: this.params
        return when (dimension) {
            FilterDimension.LOCATION, FilterDimension.CATEGORY, FilterDimension.IMPORTANCE_LEVEL -> {
                // The SUBJECT branch cannot be reached here because the outer when already limits
                // the dimension; it only keeps the inner when exhaustive.
                val targetSet = when (dimension) {
                    FilterDimension.LOCATION -> fp.locationSet
                    FilterDimension.CATEGORY -> fp.categorySet
                    FilterDimension.IMPORTANCE_LEVEL -> fp.levelSet
                    FilterDimension.SUBJECT -> mutableSetOf() // 不会到达
                }

                if (targetSet.contains(value)) {
                    // Refuses to empty a set: the last selected value returns null and stays in
                    // place even when force is true.
                    if (targetSet.size == 1) {
                        null
                    } else {
                        // With force false the method only reports what a toggle would do; with
                        // levelSet {1,2} and value 2 it returns true, and with force the set
                        // becomes {1}.
                        if (force) targetSet.remove(value)
                        true
                    }
                } else {
                    // Calling again with value 2 on {1} returns false and, with force, adds it
                    // back.
                    if (force) targetSet.add(value)
                    false
                }
            }
            // 主题是单选模式，直接返回结果
            FilterDimension.SUBJECT -> fp.curSubjectId == value
        }
    }

    companion object {
        /**
         * getShared creates this lazily on its first call and returns the same manager afterwards.
         */
        @Volatile
        private var instance: FilterManager? = null


        /**
         * 创建默认的FilterManager实例
         */
        fun createDefault(): FilterManager {
            // Unlike the bare constructor, this fills every dimension to its full selection before
            // returning.
            val manager = FilterManager()
            manager.resetToDefault()
            return manager
        }

        /**
         * 从现有的FilterParams创建FilterManager
         */
        fun createFrom(filterParams: FilterParams): FilterManager {
            val manager = FilterManager()
            // The given object is stored as it is, so edits through this manager also change the
            // caller's FilterParams.
            manager.params = filterParams
            return manager
        }

        fun getShared(): FilterManager {
            if (instance == null) {
                instance = FilterManager().apply { resetToDefault() }
            }
            return instance!!
        }
    }
}
