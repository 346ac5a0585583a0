/*
 * Fetches wrong-question points, ladder favorite questions and their filter options, publishing
 * each result through its own LiveData field. Every method launches in viewModelScope, wraps a
 * service call in suspendService.launch, collects the resulting flow and assigns non-null data to
 * the matching LiveData. Load methods pass the flow through applyPageStatus first; refresh methods
 * pass false to suspendService.launch, collect the flow directly and set pageStatusLiveData
 * themselves. A result whose data is null is skipped, so the LiveData keeps its previous value.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.learning.LearnPoints
import app.learning.LearnQuestions
import app.learning.SelectableOption
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlinx.coroutines.launch

class WrongBookViewModel : BaseViewModel() {
    val wrongQuestionPoints  = MutableLiveData<LearnPoints>()
    val wrongFilters = MutableLiveData<ArrayList<SelectableOption>>()
    val ladderQuestions = MutableLiveData<LearnQuestions>()
    val favorFilters = MutableLiveData<List<SelectableOption>>()

    /**
     * An empty or null points list sets pageStatusLiveData to 2, while a non-empty one leaves
     * pageStatusLiveData untouched here. The bean is published in both cases, so observers also
     * receive empty results.
     */
    fun loadWrongQuestions(ladderId: Long, levelRange: Int) {
        viewModelScope.launch {
            val state = suspendService.launch {
                listWrongQuestionsWenshi(ladderId, levelRange)
            }

            applyPageStatus(state)
                .collect {
                    val pageBean = it.data
                    if (pageBean != null) {
                        if (pageBean.points.isNullOrEmpty()) {
                            pageStatusLiveData.value = 2
                        }
                        wrongQuestionPoints.value = pageBean
                    }
                }
        }
    }

    /**
     * Unlike loadWrongQuestions, this sets pageStatusLiveData on every non-null result, so a
     * refresh that finds points again moves the status off 2. Example: empty points give 2, and a
     * list with one entry gives 0.
     */
    fun refreshWrongQuestions(ladderId: Long, levelRange: Int) {
        viewModelScope.launch {
            val state = suspendService.launch(false) {
                listWrongQuestionsWenshi(ladderId, levelRange)
            }

            state.collect {
                val pageBean = it.data
                if (pageBean != null) {
                    if (pageBean.points.isNullOrEmpty()) {
                        pageStatusLiveData.value = 2
                    } else {
                        pageStatusLiveData.value = 0
                    }
                    wrongQuestionPoints.value = pageBean
                }
            }
        }
    }

    /**
     * Publishes the filter list to wrongFilters, and a null result leaves the earlier filters in
     * place.
     */
    fun loadWrongFilters(ladderId: Long) {
        viewModelScope.launch {
            val state = suspendService.launch {
                listWrongFilter(ladderId)
            }
            applyPageStatus(state)
                .collect {
                    val pageBean = it.data
                    if (pageBean != null) {
                        wrongFilters.value = pageBean
                    }
                }
        }
    }

    /**
     * Judges emptiness by questions rather than points and publishes to ladderQuestions. An empty
     * list sets the status to 2, and a non-empty one leaves it unchanged here.
     */
    fun loadLadderFavorQuestions(ladderId: Long, levelRange: Int) {
        viewModelScope.launch {
            val state = suspendService.launch {
                listLadderFavorQuestions(ladderId, levelRange)
            }

            applyPageStatus(state)
                .collect {
                    val pageBean = it.data
                    if (pageBean != null) {
                        if (pageBean.questions.isNullOrEmpty()) {
                            pageStatusLiveData.value = 2
                        }
                        ladderQuestions.value = pageBean
                    }
                }
        }
    }

    /**
     * Sets pageStatusLiveData to 0 or 2 according to whether questions is empty, then publishes
     * the bean to ladderQuestions.
     */
    fun refreshLadderFavorQuestions(ladderId: Long, levelRange: Int) {
        viewModelScope.launch {
            val state = suspendService.launch(false) {
                listLadderFavorQuestions(ladderId, levelRange)
            }

            state.collect {
                val pageBean = it.data
                if (pageBean != null) {
                    if (pageBean.questions.isNullOrEmpty()) {
                        pageStatusLiveData.value = 2
                    } else {
                        pageStatusLiveData.value = 0
                    }
                    ladderQuestions.value = pageBean
                }
            }
        }
    }

    /**
     * Writes the fetched list to favorFilters, and a null result keeps the previous value.
     */
    fun loadFavorFilters(ladderId: Long) {
        viewModelScope.launch {
            val state = suspendService.launch {
                listWrongFilter(ladderId)
            }
            applyPageStatus(state)
                .collect {
                    val pageBean = it.data
                    if (pageBean != null) {
                        favorFilters.value = pageBean
                    }
                }
        }
    }
}
