/*
 * Shows the rating page for one point of a ladder: the user gives a star rating and, at low
 * ratings, may pick comment tags, and each change is sent to the view model as a PointStarSummary.
 * initDatas reads the ids from the launch intent and asks the view model to load the point.
 * initViews then calls observeViewModel, so the observers exist before data arrives. Each
 * pointStateLiveData emission rebuilds the state that the rating bar, tag adapter and tag listener
 * share: the filtered tag list, the preselected positions and the last submitted selection. The
 * next button uses the flags in the same state to choose between opening the stairs page,
 * following a link and showing a toast.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.binding.StairPointRatingBinding
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowLayout
import com.bratelor.dls.marble.baseui.view.flowLayout.FlowTagAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.vm.PointRatingViewModel
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import app.util.ResUtils
import app.stairs.ItemRating
import app.stairs.LadderPointState
import app.stairs.PointStarSummary
import app.ui.ViewEventListener
import app.util.BarUtils
import log.Logger2
import app.view.setMargins

class PointRatingActivity : BaseVMActivity<StairPointRatingBinding, PointRatingViewModel>()  {
    companion object {
        /**
         * pointId defaults to 0 when the caller has no specific point, and initDatas reads both
         * extras back under the same keys.
         */
        fun start(context: Context, ladderId: Long, pointId: Long = 0) {
            val intent = Intent(context, PointRatingActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("pointId", pointId)
            context.startActivity(intent)
        }
    }

    /**
     * Both ids come from the intent in initDatas and are reused for loading, reloading, navigation
     * and analytics.
     */
    var pointId = 0L
    var ladderId = 0L


    /**
     * Holds the running pulse animation so that a new tap can cancel it before starting another.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Compares two selections as sets, treating null and empty as equal only to themselves. For
     * example, {1,2} and {2,1} are equal, {} and {} are equal, null and {} are not, and {1} and
     * {2} are not. Equal sizes plus every element of the second being in the first is enough to
     * prove equality.
     */
    fun isSameSelection(set1: Set<Int>?, newSelectCptIdxs: Set<Int>?): Boolean {
        if (set1 == null && newSelectCptIdxs == null) {
            return true
        }
        if (set1 != null && set1.size == 0 && newSelectCptIdxs != null && newSelectCptIdxs.size == 0) {
            return true
        }
        // From here on both sets are non-null with equal sizes, so the containment loop below
        // decides the result.
        if (set1 == null || newSelectCptIdxs == null || set1.size != newSelectCptIdxs.size) {
            return false
        }
        if (set1.size == 0 || newSelectCptIdxs.size == 0) {
            return false
        }
        var result = true
        for (i in newSelectCptIdxs) {
            if (!set1.contains(i)) {
                result = false
            }
        }
        return result
    }


    fun observeViewModel() {
        // Page status codes: 1 is loading, -1 is error, 2 is empty and 0 is content. Any other
        // value leaves the page as it is.
        viewModel.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                0 -> showContent()
            }
        }

        viewModel.userScoreLiveData.observe(this) {
            bind.starText.text = it.starTxt
            // This checks the bar's current rating, not the emitted score, so the tag area follows
            // what the user sees.
            if (bind.ratingBar.rating > 2) {
                bind.tagFlowLayout.visibility = View.GONE
            } else {
                bind.tagFlowLayout.visibility = View.VISIBLE
            }
        }

        // Every emission creates a new adapter, new listeners and a fresh tag list. Listeners from
        // an earlier emission are replaced, not added to.
        viewModel.pointStateLiveData.observe(this) {
            val userScore = it.userScoreInfo
            bind.starText.text = userScore?.starTxt
            bind.ratingBar.rating = userScore?.star ?: 0f
            //评分大于2时隐藏评价标签
            if (bind.ratingBar.rating > 2) {
                bind.tagFlowLayout.visibility = View.GONE
            } else {
                bind.tagFlowLayout.visibility = View.VISIBLE
            }

            // Only comments whose star equals the saved star are offered as tags. For example,
            // comments with stars [1,2,2] and a saved star of 2 give two tags.
            val tags = arrayListOf<ItemRating>()
            userScore?.comments?.forEach {
                if (it.star == userScore?.star) {
                    tags.add(it)
                }
            }

            bind.nextText.text = it.nextButtonText
            bind.nextView.setOnClickListener { _ ->
                //当前级别是否最后一个知识点
                var isLastPointOfCurrentLevel = it.isLastPointOfCurrentLevel == true
                var hasPassedAllPoints = it.hasPassedAllPoints == true
                var hasViewedAllPoints = it.hasViewedAllPoints == true

                // On the last point of a level, passing every point opens the stairs page, having
                // viewed them all follows the link, and otherwise only a toast is shown. Any other
                // point always follows the link.
                if (isLastPointOfCurrentLevel) {
                    if (hasPassedAllPoints) {
                        //完成了这个级别
                        KnowledgeStairsActivity.start(this@PointRatingActivity, ladderId.toString())
                    } else if (hasViewedAllPoints) {
                        it.nextButtonLinkUrl?.handleLink2()
                    } else {
                        AHToastUtils.showPlainToast("完成本级知识点学习，即可开始评测")
                    }
                } else {
                    it.nextButtonLinkUrl?.handleLink2()
                }
                // The click is logged whichever branch ran, with the last-point flag sent as "1"
                // or "0".
                AnalysisApi.clickModItem(
                    this@PointRatingActivity,
                    "",
                    "finishButton",
                    "knowledgepointID",
                    pointId.toString(),
                    "ladderID",
                    ladderId.toString(),
                    "isLastPointOfCurrentLevel",
                    if (it.isLastPointOfCurrentLevel == true) 1.toString() else 0.toString()
                )
            }

            val tagAdapter = CommentTagAdapter(tags, this, it)
            bind.tagFlowLayout.adapter = tagAdapter

            // Positions index the filtered tags, not the full comment list. In the [1,2,2]
            // example, if the saved comment ids include the id of the second star-2 comment, the
            // set is {1}.
            val preSelectSet = mutableSetOf<Int>()
            val commentIds = userScore?.commentIds

            if (commentIds != null) {
                var tagSize = tags.size
                for (j in 0 until tagSize) {
                    for (k in commentIds) {
                        if (tags[j].id == k && tags[j].star == userScore?.star) {
                            preSelectSet.add(j)
                        }
                    }
                }
            }

            tagAdapter.setSelectedPositions(preSelectSet)

            // The listener is installed after the rating is set above. Later emissions set the
            // rating while this listener is active, and the fromUser guard keeps those
            // programmatic changes from being submitted again.
            bind.ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    if (!fromUser) {
                        return@OnRatingBarChangeListener
                    }

                    playScaleAnimation(bind.ratingBar)
                    if (rating > 2) {
                        bind.tagFlowLayout.visibility = View.GONE
                    } else {
                        bind.tagFlowLayout.visibility = View.VISIBLE
                    }
                    // A star change is submitted without comment ids, so the previous tag choice
                    // is not carried to the new star.
                    val itemRating = PointStarSummary()
                    itemRating.star = rating
                    itemRating.ladderId = it.ladderId
                    itemRating.pointId = it.pointId.toString()
                    viewModel.submitScore(itemRating)

                    trackClickWithDefaultsNoOwner(
                        host = this,
                        modItemName = "feedback",
                        trackingName = ""
                    ) { haspMap ->
                        haspMap.put("knowledgepointid", it?.pointId.toString())
                        haspMap.put("ladderID", ladderId.toString())
                        haspMap.put("feedbackType", bind.ratingBar.rating.toString())
                    }

                    // Refills the tags with the comments that match the new star. Selection is
                    // then cleared so positions chosen under the old star do not point at
                    // different tags.
                    tags.clear()
                    it.userScoreInfo?.comments?.forEach {
                        if (it.star == rating) {
                            tags.add(it)
                        }
                    }
                    bind.tagFlowLayout.setUnSelectAll(false)
                    tagAdapter.setSelectedPositions(null)
                    tagAdapter.notifyDataChanged()
                }

            bind.tagFlowLayout.setOnTagSelectChangeListener(
                TagSelectListener(
                    it,
                    this,
                    tagAdapter
                )
            )

            // Restyles a tag from its current selected state and returns true.
            bind.tagFlowLayout.setOnTagClickListener { view, position, parent ->
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                if (view.isSelected) {
                    tvName.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                    tvName.setTextColor(ResUtils.getColor(R.color.color_gender_male))
                } else {
                    tvName.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                    tvName.setTextColor(ResUtils.getColor(R.color.color_212937))
                }
                true
            }
        }
    }

    private fun playScaleAnimation(
        ratingBar: View
    ) {
        // Cancelling first makes ScaleResetListener reset the scale to 1 before the next pulse
        // starts.
        if (animatorSet != null) {
            animatorSet?.cancel()
            animatorSet = null
        }

        // Each axis goes 1 → 1.05 → 1 → 1.05 over 100 ms and would end enlarged, so onAnimationEnd
        // puts it back to 1.
        val x1 = ObjectAnimator.ofFloat(ratingBar, "scaleX", 1f, 1.05f, 1f, 1.05f)
        val y1 = ObjectAnimator.ofFloat(ratingBar, "scaleY", 1f, 1.05f, 1f, 1.05f)
        animatorSet = AnimatorSet()
        animatorSet?.setDuration(100)
        animatorSet?.playTogether(x1, y1)
        animatorSet?.addListener(ScaleResetListener(ratingBar, ratingBar))
        animatorSet?.start()
    }

    /**
     * Resets the scale of a view on end and on cancel. The activity passes the same view for both
     * roles.
     */
    class ScaleResetListener(
        val endView: View,
        val cancelView: View
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {
            cancelView.scaleX = 1f
            cancelView.scaleY = 1f
        }

        override fun onAnimationEnd(animation: Animator) {
            endView.scaleX = 1f
            endView.scaleY = 1f
        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * Submits tag choices only when the star has not changed since the last recorded selection.
     * This avoids a second submission next to the one the rating listener already sent for a star
     * change.
     */
    class TagSelectListener(
        val pointState: LadderPointState,
        val activity: PointRatingActivity,
        val adapter: CommentTagAdapter
    ) : ViewEventListener {
        // 上次记录的星级和选中的标签位置
        var lastSelection: Pair<Float, Set<Int>?> =
            Pair<Float, Set<Int>?>(pointState.userScoreInfo?.star ?: 0f, null)
            get() = field
            set(value) {
                field = value
            }

        /**
         * The cast expects tag views to be TextViews, which is what createTagView returns.
         */
        override fun onViewAttached(position: Int, view: View?) {
            view?.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
            (view as TextView).setTextColor(ResUtils.getColor(R.color.color_gender_male))
        }

        override fun onViewDetached(position: Int, view: View?) {
            view?.setBackgroundResource(R.drawable.background_stair_point_rate_item)
            (view as TextView).setTextColor(ResUtils.getColor(R.color.color_212937))
        }

        /**
         * Example: lastSelection is (2, null) and the bar shows 2. Picking tag 0 gives {0}, which
         * differs from null, so the ids are submitted and (2, {0}) is recorded. If the rating
         * differs, the pair is only updated.
         */
        override fun onSelectionChanged(selectedList: Set<Int>?) {
            // 星级未变且选中标签有变化时才提交
            if (lastSelection.first == activity.bind.ratingBar.rating) {
                if (!activity.isSameSelection(lastSelection.second, selectedList)) {
                    Logger2.error("onSelectedResult ", selectedList.toString())
                    val itemRating = PointStarSummary()
                    itemRating.star = activity.bind.ratingBar.rating
                    val commentIds = arrayListOf<Long>()
                    selectedList?.forEach {
                        // Selected positions are mapped back to comment ids through the adapter. A
                        // position with no item or no id is skipped.
                        adapter.getItem(it)?.id?.let {
                            commentIds.add(it)
                        }
                    }
                    itemRating.commentIds = commentIds
                    itemRating.ladderId = pointState.ladderId
                    itemRating.pointId = pointState.pointId.toString()
                    activity.viewModel.submitScore(itemRating)
                    trackClickWithDefaultsNoOwner(
                        host = activity,
                        modItemName = "feedback",
                        trackingName = ""
                    ) { haspMap ->
                        haspMap.put("knowledgepointid", pointState?.pointId.toString())
                        haspMap.put("ladderID", activity.ladderId.toString())
                        haspMap.put("feedbackType", activity.bind.ratingBar.rating.toString())
                        haspMap.put("feedbackText", commentIds.toString())
                    }
                    lastSelection = Pair(activity.bind.ratingBar.rating, selectedList)
                }
            } else {
                lastSelection = Pair(activity.bind.ratingBar.rating, selectedList)
            }
        }
    }

    /**
     * Builds one TextView per tag and styles it as selected or unselected.
     */
    class CommentTagAdapter(
        tags: ArrayList<ItemRating>,
        private val activity: PointRatingActivity,
        private val pointState: LadderPointState
    ) : FlowTagAdapter<ItemRating>(tags) {

        override fun createTagView(
            parent: FlowLayout?,
            position: Int,
            itemRating: ItemRating?
        ): View {
            val inflater = LayoutInflater.from(activity.bind.root.context)
            val view: View =
                inflater.inflate(R.layout.item_stair_point_rate_content, parent, false)
            val textView = view as TextView
            textView.text = itemRating?.name ?: ""
            // A tag starts selected only when its id is among the saved comment ids and its star
            // equals the saved star. This uses the pointState captured when the adapter was
            // created.
            pointState.userScoreInfo?.commentIds?.forEach {
                if (itemRating?.id == it && itemRating?.star == pointState.userScoreInfo?.star) {
                    textView.isSelected = true
                }
            }

            if (textView.isSelected) {
                textView.setBackgroundResource(R.drawable.background_stair_point_select_rate_item)
                textView.setTextColor(ResUtils.getColor(R.color.color_gender_male))
            } else {
                textView.setBackgroundResource(R.drawable.background_stair_point_rate_item)
                textView.setTextColor(ResUtils.getColor(R.color.color_212937))
            }

            return view
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        pointId = intent.getLongExtra("pointId", 0)
        ladderId = intent.getLongExtra("ladderId", 0)
        // Loading starts here, and the result reaches the page through the observers set up in
        // initViews.
        viewModel.loadPoint(pointId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        // Five stars make the rating range 0 to 5, and the "> 2" threshold splits it into tag and
        // no-tag ranges.
        bind.ratingBar.setNumStars(5)
        observeViewModel()
        bind.backButton.setOnClickListener {
            AnalysisApi.clickModItem(
                this,
                "",
                "backToDirectory",
                "knowledgepointID",
                pointId.toString(),
                "ladderID",
                ladderId.toString()
            )
            // This back button opens the stairs page for the ladder, while topBackIcon only finishes
            // this activity.
            KnowledgeStairsActivity.start(this, ladderId.toString())
        }

        // The status bar is made transparent above, so the icon is pushed down by the status bar
        // height plus 20dp to stay clear of it.
        bind.topBackIcon.setMargins(
            R.dimen.dp_16.getDimen().toInt(),
            BarUtils.getStatusBarHeight(this) + R.dimen.dp_20.getDimen().toInt()
        )
        bind.topBackIcon.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to the page logs it again.
        AnalysisApi.showPage(
            this,
            "pointCompletePage",
            "knowledgepointID",
            pointId.toString(),
            "ladderId",
            ladderId.toString()
        )
    }

    override fun reloadData() {
        super.reloadData()
        // Loads the same pointId from the intent again, and the pageStatus observer shows the
        // loading, error, empty or content state.
        viewModel.loadPoint(pointId)
    }

    /**
     * The view model is created directly with no arguments, and its data is loaded later through
     * loadPoint.
     */
    override fun createViewModel(): PointRatingViewModel {
        return PointRatingViewModel()
    }
}
