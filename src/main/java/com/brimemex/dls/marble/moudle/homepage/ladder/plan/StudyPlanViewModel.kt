package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ladder.LadderInfo2
import app.livedata.DeferredLiveData
import app.loading.LoadingDialogManager
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.PlanListBean
import com.brimemex.dls.marble.moudle.homepage.ladder.bean.SmartPlanPurchasedLadder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * ViewModel for study plan — manages ladder selection, plan creation, plan list, and plan management
 */
class StudyPlanViewModel : BaseViewModel() {

    // ========== Ladder selection state ==========

    /** Smart-plan ladders that the user has purchased */
    val smartLadders: MutableLiveData<List<SmartPlanPurchasedLadder>> by lazy { MutableLiveData<List<SmartPlanPurchasedLadder>>() }

    /** Custom course list returned from API */
    val customLadderList = MutableLiveData<List<LadderInfo2>>()

    /** Currently selected ladders (tentative, not yet committed) */
    private val pendingLadders: MutableSet<LadderInfo2> by lazy { mutableSetOf<LadderInfo2>() }

    /** Confirmed ladders (committed via commitLadders) */
    private val confirmedLadders: MutableSet<LadderInfo2> by lazy { LinkedHashSet<LadderInfo2>() }
    /**
     * Holds the confirmedLadders set itself, not a copy, so a later commit clears and refills the
     * same instance observers already received.
     */
    val confirmedLadderData = MutableLiveData<Set<LadderInfo2>>()

    /**
     * Result of the create plan operation.
     * Value semantics:
     * - true: the request succeeded
     * - false: the request failed
     */
    val createPlanLoading: DeferredLiveData<Boolean> by lazy { DeferredLiveData<Boolean>() }

    // ========== Study plan list state ==========

    val ladderPlanList: MutableLiveData<List<PlanListBean>> by lazy { MutableLiveData<List<PlanListBean>>() }

    /**
     * Result of the delete plan operation.
     * @see createPlanLoading for value semantics.
     */
    val deleteLoading: DeferredLiveData<Boolean> by lazy { DeferredLiveData<Boolean>() }

    // ========== Study plan detail state ==========

    val planDetail: MutableLiveData<PlanListBean> by lazy { MutableLiveData<PlanListBean>() }

    /**
     * Result of the edit plan operation.
     * @see createPlanLoading for value semantics.
     */
    val editLoading: DeferredLiveData<Boolean> by lazy { DeferredLiveData<Boolean>() }

    // ========== Plan list operations ==========

    suspend fun getSmartPlanInfo(): List<SmartPlanPurchasedLadder> {
        // Stays empty when the request fails (errors are swallowed by catch) or returns null data;
        // then smartLadders keeps its previous value.
        var list: List<SmartPlanPurchasedLadder> = emptyList()
        suspendService.launch { listSmartPurchasedLadders() }
            .catch { }
            .collect{
                // Sets LiveData.value, so this suspend function must be collected on the main
                // thread.
                it.data?.let { data ->
                    smartLadders.value = data
                    list = data
                }
            }
        return list
    }
    /** Fetch all custom courses / customized curriculum list */
    fun getCustomPlanLadderList() {
        viewModelScope.launch {
            // A null result sets the list to null, clearing it, unlike getLadderPlanList and
            // getPlanDetail, which keep the previous value.
            suspendService.launch { listCustomPurchasedLadders() }
                .applyPageStatus()
                .collect{ result ->
                    customLadderList.value = result.data?.ladders
                }
        }
    }

    /** Fetch list of learning plans */
    fun getLadderPlanList() {
        viewModelScope.launch {
            suspendService.launch { listLearnPlans() }
                .applyPageStatus()
                .collect {result ->
                    result.data?.let { ladderPlanList.value = it }
                }
        }
    }

    /** Fetch detail of a learning plan by ID */
    fun getPlanDetail(planId: Long) {
        viewModelScope.launch {
            suspendService.launch { getPlanDetail(planId) }
                .applyPageStatus()
                .collect{ result ->
                    result.data?.let { planDetail.value = it }
                }
        }
    }

    // ========== Ladder selection operations ==========

    /** Whether there are any tentatively selected ladders */
    val isPendingEmpty: Boolean get() = pendingLadders.isEmpty()

    /** Add a ladder to the tentative selection set */
    fun addLadder(ladder: LadderInfo2) {
        pendingLadders.add(ladder)
    }

    /** Remove a ladder from the tentative selection set */
    fun removeLadder(ladder: LadderInfo2) {
        pendingLadders.remove(ladder)
    }

    /** Check whether a ladder is in the tentative selection set */
    fun containsLadder(ladder: LadderInfo2): Boolean {
        return pendingLadders.contains(ladder)
    }

    /** Copy all ladders from tentative selection to confirmed selection */
    fun commitLadders() {
        // Clear before addAll so ladders removed from the pending selection also leave the
        // confirmed one; addAll keeps the order in which they were added.
        confirmedLadders.clear()
        confirmedLadders.addAll(pendingLadders)
        confirmedLadderData.value = confirmedLadders
    }

    /** Reset tentative selection to match confirmed selection */
    fun syncPendingToConfirmed() {
        // Drops uncommitted add/remove changes, restoring the selection last passed to
        // commitLadders.
        pendingLadders.clear()
        pendingLadders.addAll(confirmedLadders)
    }

    // ========== Plan creation ==========

    /** Create a new learning plan (planType defaults to 1, planWayType defaults to -1) */
    fun createPlan(knowledgeLevel: String = "", learnDays: List<Int> = emptyList(), learnLadders: List<Long> = emptyList(), planType: Int = 1, startDateMillis: Long = 0, taskTypes: List<String> =emptyList(), planWayType : Int = -1) {
        viewModelScope.launch {
            // The dialog is closed in both the catch and collect branches, before the result is
            // posted, so observers react with it already dismissed.
            LoadingDialogManager.show()
            suspendService.launch{
                val json = JSONObject().apply {
                    put("learnDays", learnDays)
                    put("learnLadders", learnLadders)
                    put("planType", planType)
                    // Optional fields are left out of the body rather than sent empty:
                    // knowledgeLevel when "", startTime unless positive (the default 0 omits it).
                    if (knowledgeLevel.isNotEmpty()) put("knowledgeLevel", knowledgeLevel)
                    if (startDateMillis > 0) put("startTime", startDateMillis)
                    put("taskTypes", taskTypes)
                    put("planWayType",planWayType)
                }
                createLearnPlan(json)
            }
                .catch {
                    // catch only handles failures upstream of it; an exception thrown inside
                    // collect is not caught here.
                    LoadingDialogManager.close()
                    createPlanLoading.value = false
                }.collect{ result ->
                    LoadingDialogManager.close()
                    // Set for each emission, whatever the response data holds.
                    createPlanLoading.value = true
                }
        }
    }

    // ========== Smart create plan (create plan with smart curriculum) ==========

    /**
     * Create a new learning plan with smart curriculum types (planType=1)
     * @param learnLadders list of selected ladder IDs
     * @param taskTypes list of selected task types
     */
    suspend fun smartCreatePlan(
        knowledgeLevel: String = "",
        learnDays: List<Int> = emptyList(),
        learnLadders: List<Long> = emptyList(),
        taskTypes: List<String> =emptyList()): Boolean {
        // Stays false unless the flow emits, so a failure or a completion without emission both
        // return false.
        var result = false
        suspendService.launch{
            val json = JSONObject().apply {
                put("learnDays", learnDays)
                put("learnLadders", learnLadders)
                // planType is fixed at 1, and startTime and planWayType are never sent, unlike
                // createPlan.
                put("planType", 1)
                if (knowledgeLevel.isNotEmpty()) put("knowledgeLevel", knowledgeLevel)
                put("taskTypes", taskTypes)
            }
            createLearnPlan(json)
        }
            .catch {
                result = false
            }.collect{
                result = true
            }
        return result
    }


    // ========== Plan management ==========

    /**
     * Check if there is a new plan available for the user
     * 是否可以创建新计划
     */
    suspend fun isNewPlanAvailable(): Boolean {
        var result = false
        suspendService.launch { getLearnPlanStatus() }
            .catch { }
            .collect{
                // A null response body counts as not available, as does a swallowed error.
                result = it.data?.isNewPlanAvailable ?: false
            }
        return result
    }

    /** Delete a study plan */
    fun deleteStudyPlan(planId: Long) {
        viewModelScope.launch {
            LoadingDialogManager.show()
            suspendService.launch{
                deleteLearnPlan(JSONObject().apply { put("planId", planId) })
            }
                .catch {
                    LoadingDialogManager.close()
                    deleteLoading.value = false
                }.collect {
                    LoadingDialogManager.close()
                    deleteLoading.value = true
                }

        }
    }

    /** Edit a study plan (planWayType defaults to -1) */
    fun editPlan(planId: Long, learnDays: List<Int>, startTime: Long, taskTypes: List<String>, planWayType : Int = -1) {
        viewModelScope.launch {
            LoadingDialogManager.show()
            suspendService.launch{
                editLearnPlan(JSONObject().apply {
                    put("id", planId)
                    put("learnDays", learnDays)
                    // startTime is always sent here, even when 0, unlike createPlan, which omits
                    // non-positive values.
                    put("startTime", startTime)
                    put("taskTypes", taskTypes)
                    put("planWayType", planWayType)
                })
            }
                .catch {
                    LoadingDialogManager.close()
                    editLoading.value = false
                }
                .collect {
                    LoadingDialogManager.close()
                    editLoading.value = true
                }
        }
    }

    companion object {
        const val PLAN_TAB_1 = "1"
        const val PLAN_TAB_2 = "2"
        const val PLAN_TAB_3 = "3"
        const val PLAN_TAB_4 = "4"
    }
}
