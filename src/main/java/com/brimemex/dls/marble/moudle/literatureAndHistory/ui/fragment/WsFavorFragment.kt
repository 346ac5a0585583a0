/*
 * Shows a ladder's favorite questions in a list, using the ladderId and levelRange passed in
 * through the fragment arguments. loadData asks WrongBookViewModel to load the questions.
 * Observers route its page status to the loading, error, empty or content views, and its question
 * list to the adapter. A post to the shared "WS_WRONG_BOOK_REFRESH" key calls onFavorReady, which
 * asks the view model to refresh.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ladder.explanation.WrongBookLadderAdapter
import app.binding.FragmentWsLadderAllWrongBookContentBinding
import app.learning.LearnQuestions
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.WrongBookViewModel
import status.handler.StatusHandler

class WsFavorFragment :
    BaseFavorFragment<FragmentWsLadderAllWrongBookContentBinding>() {
    
    companion object {
        @JvmStatic
        fun newInstance(ladderId: Long, levelRange: Int) = WsFavorFragment().apply {
            arguments = Bundle().apply {
                putLong("ladderId", ladderId)
                putInt("levelRange", levelRange)
            }
        }
        
        private fun createAdapter(fragment: WsFavorFragment) = WrongBookLadderAdapter(fragment)
    }
    
    /**
     * If the argument is missing, this defaults to 0.
     */
    val levelRange: Int by typedPropertyKeyWithValue("levelRange", 0)
    private val viewModel by viewModels<WrongBookViewModel>()
    /**
     * Lazy, so one adapter is created on first use in initViews and is kept for the fragment's
     * lifetime.
     */
    val adapter by lazy { createAdapter(this) }
    
    // Page status codes: 1 loading, -1 error, 2 empty, 0 content
    private fun handleStatusChanged(status: Int?) = when (status) {
        // A null or unlisted code matches the empty else branch and leaves the current view
        // unchanged.
        1 -> showLoading()
        -1 -> showError()
        2 -> showEmpty()
        0 -> showContent()
        else -> {
        }
    }
    
    private fun handleListChanged(questions: LearnQuestions?) {
        // The list LiveData must not emit null, because the non-null assertion throws.
        adapter.updateFavorQuestions(questions!!)
    }
    
    private fun handleRefreshEvent(event: String?) {
        // The event's string is ignored, so any post to the key triggers a refresh.
        onFavorReady()
    }
    
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WsFavorFragment.adapter
        }
        
        // Observers are registered after the recycler view has its adapter, so the first list
        // emission reaches an attached adapter.
        observeViewModel()
    }
    
    override fun loadData(savedInstanceState: Bundle?) {
        viewModel.loadLadderFavorQuestions(ladderId, levelRange)
    }
    
    fun observeViewModel() {
        viewModel.pageStatusLiveData.observe(this, ::handleStatusChanged)
        viewModel.ladderQuestions.observe(this, ::handleListChanged)
        PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java)
            .observe(this, ::handleRefreshEvent)
    }
    
    override fun createStatusHandler(result: ViewGroup): StatusHandler {
        val statusHandler = super.createStatusHandler(result)
        // attachToRoot is false because the status handler, not the container, places this view.
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_view_ws_ladder_wrong_book, result, false)
        statusHandler.setEmptyView(emptyView)
        
        val ivEmpty: ImageView = emptyView.findViewById(R.id.iv_empty)
        val tvEmpty: TextView = emptyView.findViewById(R.id.tv_empty)
        ivEmpty.setImageResource(R.drawable.icon_empty_folder)
        tvEmpty.text = "暂无收藏"
        return statusHandler
    }
    
    override fun onFavorReady() {
        viewModel.refreshLadderFavorQuestions(ladderId, levelRange)
    }
}
