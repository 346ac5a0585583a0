/*
 * Loads a learner's stats for a ladder into observable LiveData and sends a like to another user,
 * both through suspendService.requestFlow; loading runs in viewModelScope with page status
 * applied, while liking suspends the caller until its flow ends.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.brimemex.dls.marble.common.integration.requestFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.certificate.LearnerStats
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 学习成就页面 ViewModel
 */
class AchievementViewModel:BaseViewModel() {

    //学习成就
    val achievement: MutableLiveData<LearnerStats> by lazy {
        MutableLiveData()
    }

    fun getLadderAchievement(ladderId: Long, userId: Long){
        viewModelScope.launch {
            suspendService.requestFlow { api -> api.getAchievement(ladderId, userId) }
                .applyPageStatus()
                .collect {
                    // A response with null data leaves the previously posted stats unchanged.
                    it.data?.let {
                        achievement.value = it
                    }
                }
        }
    }

    // 点赞；请求失败时返回 false
    suspend fun makeLike(ladderId: Long, toUserId: Long) :Boolean {
        // Starting at false means a flow that ends without emitting also reports false.
        var result = false
        suspendService.requestFlow { api ->
            val jsonObject = JSONObject()
            jsonObject["ladderId"] = ladderId
            jsonObject["toUserId"] = toUserId
            api.likeRankYoung(jsonObject)
        }.catch {
            result = false
        }.collect {
            // True once any response is emitted and the flow does not error.
            result = true
        }
        return result
    }
}
