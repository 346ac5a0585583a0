package com.brimemex.dls.marble.common.view.vote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.MarbleApiService
import app.binding.VoteWidgetBinding
import app.util.NumberFormatter
import app.vote.VoteRequest
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.integration.RetrofitManager
import vote.VoteBean

/**
 * A post's vote: its title, closing time, number of voters and options. Once the user has voted or
 * the vote has closed, each option shows its share of the votes. Where the widget is enabled, a tap
 * on an option casts the user's vote for it.
 */
class VoteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bind: VoteWidgetBinding
    private val options = OptionAdapter()
    private var lifecycleOwner: LifecycleOwner? = null
    private var vote: VoteBean? = null
    private var postId: String? = null
    private var voteEnabled = false

    init {
        orientation = VERTICAL
        bind = VoteWidgetBinding.inflate(LayoutInflater.from(context), this)
        bind.rvList.layoutManager = LinearLayoutManager(context)
        bind.rvList.adapter = options
    }

    /**
     * Shows [vote] (the widget hides without one). [holder] is the list row holding the widget, if
     * any; [postId] is the post the vote belongs to; [enabled] lets a tap cast the vote.
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        holder: RecyclerView.ViewHolder? = null,
        vote: VoteBean?,
        postId: String? = null,
        enabled: Boolean
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.vote = vote
        this.postId = postId
        this.voteEnabled = enabled
        visibility = if (vote == null) GONE else VISIBLE
        if (vote == null) return
        bind.tvVoteTitle.text = vote.title
        bind.tvVoteJoinSum.text = "${vote.joinNum}人参与"
        bind.tvVoteEndTime.text =
            if (vote.endTime > 0) NumberFormatter.formatDate(vote.endTime, "yyyy-MM-dd HH:mm") + " 截止" else ""
        options.notifyDataSetChanged()
    }

    private fun showsResult(vote: VoteBean) = vote.isVoted || vote.isEnded()

    /** Marks the option chosen at once; a failed request takes the mark back. */
    private fun castVote(index: Int) {
        val vote = vote ?: return
        val owner = lifecycleOwner ?: return
        if (!voteEnabled || showsResult(vote)) return
        val item = vote.items?.getOrNull(index) ?: return
        item.isSelected = true
        item.num++
        vote.joinNum++
        vote.isVoted = true
        bind(owner, null, vote, postId, voteEnabled)
        RetrofitManager.getInstance().getService(MarbleApiService.VoteApi::class.java)
            .sendVote(VoteRequest(vote.id, postId, index))
            .bindTo(owner.lifecycleScope)
            .async(onException = {
                item.isSelected = false
                item.num--
                vote.joinNum--
                vote.isVoted = false
                if (this.vote === vote) bind(owner, null, vote, postId, voteEnabled)
            })
    }

    private inner class OptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = vote?.items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.rv_vote_item_layout, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vote = vote ?: return
            val items = vote.items ?: return
            val item = items[position]
            val view = holder.itemView as VoteOptionView
            view.setData(view.duration, showsResult(vote), item)
            val total = items.sumOf { it.num }
            view.updateProgress(if (total > 0) item.num * 100 / total else 0)
            view.setOnClickListener { castVote(holder.bindingAdapterPosition) }
        }
    }
}
