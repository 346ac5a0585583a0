package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PracticeDetailBinding
import app.binding.PracticeDetailMoveBinding
import app.binding.PracticeDetailStemBinding
import app.binding.PracticeDetailUserAnswerBinding
import app.binding.PracticeDetailUserInputBinding
import app.stairs.Cover
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.stairs.bean.PracticeDetailBean
import com.brimemex.dls.marble.moudle.stairs.vm.PracticeDetailViewModel
import com.bumptech.glide.Glide

/**
 * One practice of a ladder point: its stem, the move to try and the user's answer (an editor until
 * the user has answered, replyStatus 0). Submitting sends the answer text and reports the changed
 * detail on the "practiceDetail" channel, which PracticeListActivity reads. hideBtn hides the way
 * on to the ladder's practice list.
 */
class PracticeDetailActivity : BaseVMActivity<PracticeDetailBinding, PracticeDetailViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: String, pointId: String, hideBtn: Boolean) {
            val intent = Intent(context, PracticeDetailActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("hideBtn", hideBtn)
            context.startActivity(intent)
        }
    }

    private var ladderId = ""
    private var pointId = ""
    private var input: PracticeDetailUserInputBinding? = null

    override fun createViewModel(): PracticeDetailViewModel = PracticeDetailViewModel()

    override fun getTopbarID(): Int = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        ladderId = intent.getStringExtra("ladderId") ?: ""
        pointId = intent.getStringExtra("pointId") ?: ""
        viewModel.getPracticeDetail(pointId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener(View.OnClickListener { finish() }))
        val jumpVisibility = if (intent.getBooleanExtra("hideBtn", false)) View.GONE else View.VISIBLE
        bind.txtJump.visibility = jumpVisibility
        bind.ivNext.visibility = jumpVisibility
        bind.txtJump.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            PracticeListActivity.start(this, ladderId.toLongOrNull() ?: 0L)
        }))
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.solSubmit.setOnClickListener(ThrottleClickListener(View.OnClickListener { submit() }))
        viewModel.practiceDetail.observeInLifecycle(this) { detail -> detail?.let { showDetail(it) } }
        viewModel.submitStatus.observeInLifecycle(this) { ok ->
            val detail = viewModel.practiceDetail.value
            if (ok == true && detail != null) {
                detail.replyStatus = 1
                detail.userAnswerText = input?.editor?.text?.toString() ?: ""
                PersistentLiveData.createTyped("practiceDetail", PracticeDetailBean::class.java)
                    .setValueNoPersist(detail)
                showDetail(detail)
            }
        }
    }

    private fun submit() {
        val detail = viewModel.practiceDetail.value ?: return
        val text = input?.editor?.text?.toString()?.trim() ?: return
        if (text.isEmpty()) return
        viewModel.submit(detail.practiceId, emptyList(), text, null)
    }

    private fun showDetail(detail: PracticeDetailBean) {
        bind.topbar.setMainTitle(detail.pointTitle)
        val rows = ArrayList<View>()
        val stem = PracticeDetailStemBinding.inflate(layoutInflater, bind.recyclerView, false)
        stem.titleText.text = detail.practiceTitle
        loadFirst(stem.image, detail.practiceImages)
        rows.add(stem.root)
        if (!detail.moveTitle.isNullOrEmpty() || !detail.moveImages.isNullOrEmpty()) {
            val move = PracticeDetailMoveBinding.inflate(layoutInflater, bind.recyclerView, false)
            move.txtTitle.text = detail.moveTitle
            loadFirst(move.img, detail.moveImages)
            rows.add(move.root)
        }
        if (detail.replyStatus == 0) {
            val editor = input ?: PracticeDetailUserInputBinding.inflate(layoutInflater, bind.recyclerView, false)
            input = editor
            rows.add(editor.root)
            bind.llSubmit.visibility = View.VISIBLE
        } else {
            val answer = PracticeDetailUserAnswerBinding.inflate(layoutInflater, bind.recyclerView, false)
            answer.txtUserAnswer.text = detail.userAnswerText
            rows.add(answer.root)
            bind.llSubmit.visibility = View.GONE
        }
        bind.recyclerView.adapter = RowsAdapter(rows)
    }

    private fun loadFirst(image: ImageView, covers: List<Cover>?) {
        val url = covers?.firstOrNull()?.url
        if (url.isNullOrEmpty()) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            Glide.with(this).load(url).into(image)
        }
    }

    /** Each row is a view built for it, so its position is its view type. */
    private class RowsAdapter(private val rows: List<View>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(rows[viewType]) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
}
