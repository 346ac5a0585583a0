/*
 * Loads psychology timeline periods from a remote API, caches them per set of importance levels,
 * and flattens them into one list of phase headers and nodes, published through items. loadData
 * fetches the full list first. It collects every node into allNodes, fills display time strings,
 * and builds the unfiltered list through resetToAll. Other level sets are fetched lazily by
 * loadLevels, which swaps in the node instances from the full list so expand and update flags stay
 * shared. applyRelation replaces items with only the nodes linked to a chosen node. A separately
 * loaded test tree, plus the result id in spStore, drives the showEnd and animation flow.
 */
package com.brimemex.dls.marble.moudle.psychology.vm

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean
import app.core.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.timeline.model.GoToPosition
import app.timeline.model.IndexedItem
import app.timeline.model.PeriodItem
import app.timeline.model.PeriodPhase
import app.timeline.model.PsychologyTestTree
import app.timeline.model.PsychologyTestTree.QuestionAnswer
import time.TimeFormatter
import app.util.ResUtils

class PsychologyViewModel : BaseViewModel() {
    /**
     * Mixed list of PeriodPhase headers and NodesBean rows, with children included when expanded;
     * applyLevels, scrollToNode and applyRelation each replace it.
     */
    val items = MutableLiveData<MutableList<Any>>()

    val selectedLevels = MutableLiveData<Set<Int>>()

    val periodItems = MutableLiveData<List<PeriodItem>>()

    /**
     * Null while no relation view is active; applyRelation appends a state when expanding and
     * otherwise replaces the list with a single state.
     */
    val nodesStates = MutableLiveData<ArrayList<NodesState>?>()

    val tree = MutableLiveData<PsychologyTestTree>()

    val state = MutableLiveData<Int>()

    val goToPosition = SingleEventLiveData<GoToPosition>()

    val showEnd = MutableLiveData<Boolean>()

    /**
     * Exposed through getTreeUpdatesLiveData; showAnimAndEnd sets it to null and postTreeUpdate
     * posts the current tree.
     */
    private val treeUpdates = MutableLiveData<PsychologyTestTree?>()

    /**
     * True while the showAnimAndEnd delay runs and null afterwards; if it stops being true during
     * the delay, the selection step is skipped.
     */
    val animating = MutableLiveData<Boolean?>()

    val selectedNode = MutableLiveData<NodesBean>()

    /**
     * Keyed by level set; the allLevels entry is the full list that findNode, buildAllItems,
     * showAnimAndEnd and applyRelation read.
     */
    private val levelCache = HashMap<Set<Int>, List<PeriodItem>>()

    /**
     * Every top-level node, each followed directly by its children, in server order; filled by
     * collectNodes.
     */
    private val allNodes = ArrayList<NodesBean>()

    /**
     * One header per phaseType, reused so the same header object appears in every built list.
     */
    private val periodPhases = ArrayList<PeriodPhase>()

    private val relatedItems = HashSet<IndexedItem>()

    internal val spStore = PsychologySpStore()

    val allLevels = setOf(1, 2, 3)

    /**
     * Drops the relation view so the next list shows plain level filtering.
     */
    fun resetRelations() {
        relatedItems.clear()
        nodesStates.value = null
    }

    /**
     * Cached sets are built at once and scroll to the top. Uncached sets go through loadLevels,
     * which stores the response and calls this method again so the cached branch runs. For
     * example, the first applyLevels(setOf(1, 3)) sends a request for [1, 3] and leaves items
     * unchanged until it returns. If that request fails, nothing is cached and items stay as they
     * were.
     */
    fun applyLevels(levels: Set<Int>) {
        selectedLevels.value = levels
        resetRelations()
        if (levels == allLevels) {
            if (levelCache[allLevels] == null) {
                loadLevels(levels)
            } else {
                items.value = buildAllItems()
                goToPosition.postValue(GoToPosition(0, false))
            }
        } else if (levels.isEmpty()) {
            items.value = ArrayList()
            goToPosition.postValue(GoToPosition(0, false))
        } else if (levelCache[levels] == null) {
            loadLevels(levels)
        } else {
            items.value = buildFilteredItems(levels)
            goToPosition.postValue(GoToPosition(0, false))
        }
    }

    /**
     * Adds a header whenever a node's phase type differs from the previous node's, even across
     * periods. The header index is set to the node's index minus one so sorting by index places it
     * just before that node, e.g. node 10 gets header 9. Parents are marked expandable, and their
     * children follow only when isExpend is set.
     */
    private fun buildAllItems(): MutableList<Any> {
        val periodList = levelCache[allLevels]
        if (periodList.isNullOrEmpty()) return ArrayList()

        val newItems = ArrayList<Any>()
        val newPeriodItems = ArrayList<PeriodItem>()

        var lastPhaseType: String? = null
        periodList.forEach { periodItem ->
            val nodes = periodItem.nodes
            // Periods with no nodes are left out of both items and periodItems.
            if (nodes.isNotEmpty()) {
                newPeriodItems.add(periodItem)
                nodes.forEach { node ->
                    if (node.periodPhaseType != lastPhaseType) {
                        lastPhaseType = node.periodPhaseType
                        val phase = phaseFor(periodItem.periodPhaseType, periodItem.periodTimeDesc)
                        phase.index = node.index - 1L
                        newItems.add(phase)
                    }
                    newItems.add(node)

                    val childNodes = node.childNodes
                    if (!childNodes.isNullOrEmpty()) {
                        node.canExpend = true
                        node.needUpdate = true

                        if (node.isExpend) {
                            newItems.addAll(childNodes)
                        }
                    }
                }
            }
        }

        periodItems.value = newPeriodItems
        return newItems
    }

    /**
     * Keeps only nodes whose importantLevel is in the set and never adds children. It clears
     * canExpend on every node of each period, kept or not. A header is added when a kept period's
     * phase type differs from the previous kept period's; its index is not touched here.
     */
    private fun buildFilteredItems(levels: Set<Int>): MutableList<Any> {
        val periodList = levelCache[levels]
        if (periodList.isNullOrEmpty()) return ArrayList()

        val newItems = ArrayList<Any>()
        val newNodes = ArrayList<NodesBean>()
        val newPeriodItems = ArrayList<PeriodItem>()

        var lastPhaseType: String? = null
        periodList.forEach { periodItem ->
            newNodes.clear()
            periodItem.nodes.forEach {
                it.canExpend = false
                it.needUpdate = true
                if (levels.contains(it.importantLevel)) {
                    newNodes.add(it)
                }
            }
            if (newNodes.isNotEmpty()) {
                newPeriodItems.add(periodItem)
                if (periodItem.periodPhaseType != lastPhaseType) {
                    lastPhaseType = periodItem.periodPhaseType
                    newItems.add(phaseFor(periodItem.periodPhaseType, periodItem.periodTimeDesc))
                }
                newItems.addAll(newNodes)
            }
        }

        periodItems.value = newPeriodItems
        return newItems
    }

    /**
     * Searches the full cache, top-level nodes first, then each node's children. When the match is
     * a child, its parent is marked expanded so the next buildAllItems includes the children.
     * Returns null until the full list is loaded.
     */
    fun findNode(id: Long): NodesBean? {
        val periodList = levelCache[allLevels]
        if (periodList.isNullOrEmpty()) return null

        periodList.forEach { periodItem ->
            periodItem.nodes.forEach { node ->
                if (node.id == id) return node
                val childNodes = node.childNodes
                if (childNodes != null) {
                    childNodes.forEach {
                        if (it.id == id) {
                            node.isExpend = true
                            return it
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Looks up the header by phaseType; the first timeDesc seen for a type is kept for good.
     */
    private fun phaseFor(phaseType: String?, timeDesc: String?): PeriodPhase {
        return periodPhases.find { it.phaseType == phaseType } ?: run {
            val newPhase = PeriodPhase(phaseType, timeDesc)
            periodPhases.add(newPhase)
            newPhase
        }
    }

    /**
     * On failure, prints the error and shows a toast. On success, caches the list and replaces
     * each node with the full-list instance of the same id when one exists. It then fills time
     * strings and re-enters applyLevels.
     */
    private fun loadLevels(levels: Set<Int>) {
        val call = RetrofitManager.create(PsychologyApi::class.java).listPsychologies(levels.toIntArray())
                .setScope(this).setOnException {
                    it.printStackTrace()
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.loading_failed))
                }
        CoroutineCall.launch(call) { periodList ->
            levelCache[levels] = periodList
            // Reuse the node instances already loaded for all levels
            periodList.forEach { periodItem ->
                periodItem.nodes.forEachIndexed { index, node ->
                    periodItem.nodes[index] = findNode(node.id) ?: node
                }
            }
            periodList.fillTimeStrings()
            applyLevels(levels)
        }
    }

    /**
     * Stores the id of the saved result; errors are swallowed and a null result leaves the stored
     * id unchanged.
     */
    fun loadSchoolTestResult() {
        CoroutineCall.launch(RetrofitManager.create(PsychologyApi::class.java).getSchoolTestResult()
                .setScope(this).setOnException {
                }) { result ->
            if (result != null) {
                spStore.testResultId = result.id
            }
        }
    }

    fun getTreeUpdatesLiveData(): MutableLiveData<PsychologyTestTree?> {
        return treeUpdates
    }

    private fun List<PeriodItem>.fillTimeStrings() {
        forEach { periodItem ->
            periodItem.nodes.forEach { node ->
                node.fillTimeString()
                node.childNodes?.forEach { it.fillTimeString() }
            }
        }
    }

    /**
     * Uses timeDesc through orDefault, falling back to the start year prefixed by startNode when
     * that is not empty.
     */
    private fun NodesBean.fillTimeString() {
        val desc = timeDesc
        val defaultYear = if (startNode.isNullOrEmpty()) {
            startTime.formatYear()
        } else {
            "$startNode${startTime.formatYear()}"
        }
        timeString = desc.orDefault(defaultYear)
    }

    /**
     * A parsed year of -500 becomes "500BC", and 1900 becomes "1900年".
     */
    private fun String.formatYear(): String {
        val year = TimeFormatter.parseYear(this)
        return if (year < 0) {
            "${-year}BC"
        } else {
            "${year}年"
        }
    }

    /**
     * Uses postValue, so it may be called off the main thread; it does nothing before the tree has
     * loaded.
     */
    fun postTreeUpdate() {
        if (tree.value != null) {
            treeUpdates.postValue(tree.value)
        }
    }

    /**
     * Marks both the previous and the new result nodes for redraw before overwriting the saved id,
     * so both rows refresh. The submit response is ignored.
     */
    fun selectPsychology(psychologyId: Long) {
        findNode(spStore.testResultId)?.needUpdate = true
        findNode(psychologyId)?.needUpdate = true
        spStore.testResultId = psychologyId
        CoroutineCall.launch(RetrofitManager.create(PsychologyApi::class.java).submitSchoolTestResult(psychologyId)
                .setScope(this)) {
        }
    }

    fun resetToAll() {
        applyLevels(allLevels)
        goToPosition.value = GoToPosition(0, false)
    }

    /**
     * Needs the full list. It flags the animation, waits two seconds in the view model's scope
     * and, if still animating, selects and saves the node or toasts when the id is not found.
     */
    fun showAnimAndEnd(psychologyId: Long) {
        val periodList = levelCache[allLevels]
        if (periodList.isNullOrEmpty()) {
            return
        }

        treeUpdates.value = null
        launch {
            animating.value = true

            delay(2000L)
            if (animating.value == true) {
                animating.value = null
                val node = findNode(psychologyId)
                if (node == null) {
                    AHToastUtils.showPlainToast("测试结果不存在")
                } else {
                    selectNode(node)
                    selectPsychology(psychologyId)
                }
            }
        }
    }

    /**
     * Forces the all-levels list first; when it is cached, items is rebuilt synchronously before
     * being read below.
     */
    fun scrollToNode(nodesBean: NodesBean) {
        applyLevels(allLevels)

        val allItems = items.value ?: return

        val parentId = nodesBean.parentId
        // For a child node, a collapsed parent is expanded in place by inserting its children
        // right after it.
        if (parentId != 0L) {
            val index = allItems.indexOfFirst { it is NodesBean && it.id == nodesBean.parentId }
            if (index > 0) {
                val parentNode = allItems[index] as NodesBean
                val childNodes = parentNode.childNodes
                if (!childNodes.isNullOrEmpty() && !parentNode.isExpend) {
                    parentNode.isExpend = true
                    parentNode.needUpdate = true
                    allItems.addAll(index + 1, childNodes)
                    items.value = allItems
                }
            }
        }

        // Reads items again because the insertion above may have replaced it; indexOf matches by
        // equals.
        val position = items.value?.indexOf(nodesBean) ?: -1
        if (position >= 0) {
            goToPosition.postValue(GoToPosition(position, true))
        }
    }

    /**
     * Returns at once when expanding a node already on the relation stack. It then clears every
     * reference flag and disables expansion on parents, and marks the allNodes instance with the
     * same id, rebinding the state to it. Loaded states also pull in affect and evolve ids, and
     * selected states pull in inverse ids, all read from the node passed in.
     */
    fun applyRelation(relationIni: NodesState) {
        val periodList = levelCache[allLevels]
        if (periodList.isNullOrEmpty()) return

        if (!relationIni.isExpanded) {
            relatedItems.clear()
        }
        val relationNode = relationIni.nodes
        if (relationIni.isExpanded && nodesStates.value?.find { it.nodes == relationNode } != null) return

        relationNode.needUpdate = true

        allNodes.forEach {
            it.isRelationReference = false
            if (!it.childNodes.isNullOrEmpty()) {
                it.needUpdate = true
                it.canExpend = false
            }
        }
        val referenceNode = allNodes.find { it.id == relationNode.id } ?: return
        relationIni.nodes = referenceNode
        referenceNode.isRelationReference = true

        if (relationIni.isLoaded) {
            relationNode.affectIds?.forEach { longId ->
                allNodes.find { it.id == longId }?.isRelationReference = true
            }
            relationNode.evolveIds?.forEach { longId ->
                allNodes.find { it.id == longId }?.isRelationReference = true
            }
        }
        if (relationIni.isSelected) {
            relationNode.inverseIds?.forEach { longId ->
                allNodes.find { it.id == longId }?.isRelationReference = true
            }
        }

        // Headers are dropped and rebuilt below; nodes from earlier expanded calls stay in the
        // set.
        relatedItems.removeAll { it is PeriodPhase }
        relatedItems.sortedWith(compareBy { it.index })
        var lastPhaseType: String? = null
        allNodes.forEach { node ->
            if (node.isRelationReference) {
                if (node.periodPhaseType != lastPhaseType) {
                    lastPhaseType = node.periodPhaseType
                    // Throws if a referenced node's periodId is missing from the full list.
                    val periodItem = periodList.find { it.periodId == node.periodId }!!
                    val phase = phaseFor(periodItem.periodPhaseType, periodItem.periodTimeDesc)
                    relatedItems.add(phase)
                }
                relatedItems.add(node)
            }
        }

        items.value = relatedItems.sortedWith(compareBy { it.index }).toMutableList()

        // Expanding stacks the new state on the existing ones; anything else starts a new stack.
        if (relationIni.isExpanded) {
            val oldStates = nodesStates.value ?: ArrayList()
            oldStates.add(relationIni)
            nodesStates.value = oldStates
        } else {
            nodesStates.value = arrayListOf(relationIni)
        }
    }

    fun selectNode(node: NodesBean) {
        selectedNode.value = node
    }

    /**
     * state is 1 while loading, 0 on success and -1 on failure. The full list, the test tree and
     * the saved result are requested concurrently.
     */
    fun loadData() {
        state.value = 1
        CoroutineCall.launch(RetrofitManager.create(PsychologyApi::class.java).listPsychologies(intArrayOf())
                .setScope(this).setOnException {
                    it.printStackTrace()
                    state.value = -1
                }) { periodList ->
            state.value = 0

            levelCache[allLevels] = periodList
            periodList.collectNodes()
            periodList.fillTimeStrings()

            resetToAll()
        }

        CoroutineCall.launch(RetrofitManager.create(PsychologyApi::class.java).getSchoolTestTree()
                .setScope(this)) { testTree ->
            tree.value = testTree
            testTree.computeRemainLength()
            // Shows the end screen once for a logged-in user with no saved result id, then records
            // hasTest so it does not repeat.
            if (UserSession.instance.isLoggedIn && spStore.testResultId == 0L && !spStore.hasTest) {
                spStore.hasTest = true
                showEnd.value = true
            }
        }

        loadSchoolTestResult()
    }

    fun showEndIfReady() {
        if (tree.value != null) {
            showEnd.value = true
        }
    }

    /**
     * Largest remaining length among the answers' subtrees, or 0 when none has one.
     */
    private fun List<QuestionAnswer>.maxRemainLength(): Int {
        var remainLength = 0
        forEach {
            it.psychologySchoolTestTree?.let { subTree ->
                remainLength = subTree.computeRemainLength().coerceAtLeast(remainLength)
            }
        }
        return remainLength
    }

    /**
     * Stores the depth on every subtree while recursing. A root whose only subtree has no further
     * subtrees gets 2, and the subtree gets 1.
     */
    private fun PsychologyTestTree.computeRemainLength(): Int {
        val length = answers.maxRemainLength() + 1
        remainLength = length
        return length
    }

    /**
     * Flattens each period's nodes, then appends each node followed by its children into allNodes,
     * replacing the old contents.
     */
    private fun List<PeriodItem>.collectNodes() {
        val tempList = ArrayList<NodesBean>()
        forEach { tempList.addAll(it.nodes) }

        allNodes.clear()
        tempList.forEach {
            allNodes.add(it)
            val children = it.childNodes
            if (!children.isNullOrEmpty()) {
                children.forEach { child -> allNodes.add(child) }
            }
        }
    }
}
