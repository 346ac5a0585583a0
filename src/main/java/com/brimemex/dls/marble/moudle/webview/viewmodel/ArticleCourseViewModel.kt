/*
 * Holds the state of an article's course page. Creating the ViewModel starts an article fetch
 * through loadArticle. loadRelatedCourses and completeStudyCourse write repository results into
 * LiveData fields for observers. saveReadingTime sends the reading time and ignores the result.
 */
package com.brimemex.dls.marble.moudle.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.community.bean.CircleInfo2
import community.post.CommunityBlockPresenter
import kotlinx.coroutines.GlobalScope
import app.study.CourseItem
import app.study.CourseSchedule
import app.study.PlanStatus

class ArticleCourseViewModel(var articleId: String?) : BaseViewModel() {

    var article: CircleInfo2? = null

    val repository = CommunityBlockPresenter()

    var courseItems = MutableLiveData<List<CourseItem>>()
    var completionState = MutableLiveData<PlanStatus>()
    var courseDetail = MutableLiveData<CourseSchedule>()

    init {
        loadArticle()
    }

    /**
     * byCourse only decides which argument slot of getRelatedCourses gets id; the other slot is
     * passed empty.
     */
    fun loadRelatedCourses(id: String, byCourse: Boolean) {
        if (byCourse) {
            repository.getRelatedCourses("", id).async {
                // courseDetail is set at once while courseItems is posted, so courseDetail
                // observers are notified first.
                courseDetail.value = it
                courseItems.postValue(it.courseItems)
            }
        } else {
            repository.getRelatedCourses(id, "").async {
                courseDetail.value = it
                courseItems.postValue(it.courseItems)
            }
        }
    }

    fun saveReadingTime(articleId: String, courseItemIds: List<Long>, time: Int, studyDate: String, source: String? = null) {
        // The call runs in GlobalScope rather than this ViewModel's scope, and its result is
        // ignored.
        repository.saveReadingTime(articleId, courseItemIds, time, studyDate, source).setScope(GlobalScope).async {
        }
    }

    fun completeStudyCourse(courseItemIds: List<Long>) {
        repository.completeStudyCourse(courseItemIds).async {
            completionState.value = it
        }
    }

    // starts loading the article info once; returns what is cached so far
    fun loadArticle(): CircleInfo2? {
        // Without articleId nothing is fetched and null is returned.
        val id = articleId ?: return null
        // The fetch is async, so the first call returns null, and every call made before the
        // callback assigns article starts another fetch.
        if (article == null) {
            repository.getExtraInfo(id).async {
                article = it
            }
        }
        return article
    }
}
