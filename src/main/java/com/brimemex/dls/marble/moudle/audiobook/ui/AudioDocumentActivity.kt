/*
 * Shows the text of an audio item as an article. The id and title travel as Intent extras from
 * actionStart; reloadData shows the title and asks AudioBookViewModel for the document. Two
 * LiveData observers then switch the page state and fill txtContent. The same extras are sent to
 * AnalysisApi each time the screen resumes.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import app.binding.AudioDocumentBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.moudle.audiobook.vm.AudioBookViewModel

/**
 * 文章类音频详情
 *
 */
class AudioDocumentActivity : BaseVMActivity<AudioDocumentBinding, AudioBookViewModel>() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context, id: String, title: String) {
            // The extra keys "id" and "title" must match the keys read in reloadData and onResume.
            context.startActivity(Intent(context, AudioDocumentActivity::class.java).apply {
                putExtra("id",id)
                putExtra("title",title)
            })
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        reloadData()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.bottomBar.txtComment.setTextColor(Color.parseColor("#FF676C77"))
        TextViewCompat.setCompoundDrawableTintList(
            bind.bottomBar.txtComment,
            ColorStateList.valueOf(Color.parseColor("#FF676C77"))
        )
        // GONE hides the bottom bar and frees its space; the color set above stays on the view if
        // the bar is shown again.
        bind.bottomBar.root.visibility = View.GONE
        viewModel.pageStatusLiveData.observe(this,DocumentLiveDataObserver {
            // Status 1 shows loading, -1 error, 2 empty and 0 content; any other value leaves the
            // page as it is.
            when(it){
                1->{
                    showLoading()
                }
                -1->{
                    showError()
                }
                2->{
                    showEmpty()
                }
                0->{
                    showContent()
                }
            }
        })
        viewModel.documentLiveData.observe(this,DocumentLiveDataObserver {
            bind.txtContent.text = it
        })
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(
            this,
            "articleDetailPage",
            "mediaID",
            intent.getStringExtra("id"),
            "mediaName",
            intent.getStringExtra("title")
        )
    }

    override fun createViewModel(): AudioBookViewModel = AudioBookViewModel()

    override fun getTopbarID(): Int = R.id.topbar

    override fun reloadData() {
        val id = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        bind.txtTitle.text = title
        // A missing id is sent as an empty string rather than null.
        viewModel.getAudioDocument(id?:"")
    }
}
