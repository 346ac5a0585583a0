/*
 * Shows one knowledge point's note card behind a scratch-off mask and lets the user mark it
 * finished. newInstance stores pointId and step in the arguments, and loadData reads them back and
 * asks the activity-shared ProcessViewModel for the note. Its noteEvent fills the title, mask,
 * finish button and note list. The finish button is unlocked either by an already-completed note
 * or by erasing the scratch mask. Clicking it sends completeAction, and actionResultEvent then
 * either shows the earned stars or reloads the level and follows a link.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.LadderNoteCardBinding
import app.learning.NoteItem
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.MarkerScratchView
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.google.gson.Gson
import teen.fragment.BaseTeenFragment

class NoteFragment : BaseTeenFragment<LadderNoteCardBinding>() {

    /**
     * Scoped to the host activity, so this instance and its events are shared with the activity
     * and any sibling fragment. The ladder view model below belongs to this fragment alone.
     */
    private val literatureViewModel: ProcessViewModel by activityViewModels()
    private val ladderViewModel: DorbeLorViewModel by viewModels()

    // 参数
    lateinit var pointId: String
    private var step: Int = 0


    companion object{

        @JvmStatic
        fun newInstance(pointId:String,step:Int): NoteFragment {
            val fragment = NoteFragment()
            val bundle = Bundle().apply {
                putString("pointId", pointId)
                putInt("step", step)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Every completion from this card is reported with the MEM enum's string form as the user
     * action.
     */
    private fun getLadderType() = WSLadderProcessRoute.VLadderEnum.MEM.toString()

    @JvmName("ladderViewModelOf")
    private fun getLadderViewModel() :DorbeLorViewModel = ladderViewModel

    @JvmName("literatureViewModelOf")
    private fun getLiteratureViewModel(): ProcessViewModel = literatureViewModel

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind.layoutNote.scratchView.apply {
            setWatermark(R.drawable.icon_teen_ladder_scratch_unit)
            setOtherWatermark(R.drawable.icon_teen_ladder_scratch_tips)
            setMaxPercent(50)
            setEraseStatusListener(object :MarkerScratchView.EraseStatusListener{
                // The finish button has two unlock paths: this erase callback, or noteIsCompleted
                // arriving from the observer.
                override fun onEraseComplete(view: View?) {
                    bind.layoutNote.scratchView.clearScratch()
                    bind.layoutNote.maskOutline.visibility = View.GONE

                    bind.btnFinish.isEnabled = true

                }

                // Progress is ignored, and only completion matters.
                override fun onProgress(percent: Int) {

                }
            })
        }

        bind.btnFinish.setOnClickListener(TrackingDebouncedClickListener(
            "WS_LADDER_SOUND_POOL_NAME",
            R.raw.sound_click){
            // The completion request needs the button to be enabled. The clickModItem event below
            // is sent whether or not completion was requested.
            if(it.isEnabled){
                // pointId must be numeric here. An empty or non-numeric id makes toLong throw.
                getLiteratureViewModel().completeAction(
                    pointId = pointId.toLong(),
                    step = step,
                    userAction = getLadderType()
                )
            }
            AnalysisApi.clickModItem(this, "",
                "finishButton"
            )
        })

        observeViewModels()
    }

    override fun loadData(savedInstanceState: Bundle?) {

        // If arguments are missing, pointId is empty and step is 0.
        pointId = arguments?.getString("pointId") ?: ""
        step = arguments?.getInt("step", 0) ?: 0

        // Nothing is returned here, and the note arrives later through noteEvent.
        getLiteratureViewModel().getPointNoteInfo()
    }

    override fun onPause() {
        super.onPause()
        // Only a LadderProcessActivity host gets its share layout hidden. Other hosts skip this.
        if(requireActivity() is LadderProcessActivity){
            (requireActivity() as LadderProcessActivity).hideShareLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        if(requireActivity() is LadderProcessActivity){
            (requireActivity() as LadderProcessActivity).showAnimationView()
            (requireActivity() as LadderProcessActivity).initShareEntrance()
        }
        // Logs a page view carrying the point id, the step and the view model's ladderId, all as
        // strings.
        AnalysisApi.apply {
            showPage(this@NoteFragment,
                "notesKnowledgePointPage",
                "knowledgePointID", pointId,
                "processName", step.toString(),
                "ladderID", getLiteratureViewModel().ladderId.toString())
        }

    }


    fun observeViewModels() {
        getLiteratureViewModel().noteEvent.observe(viewLifecycleOwner) {

            // A null noteIsCompleted counts as not completed, so the mask shows and the button
            // stays disabled.
            bind.layoutNote.maskOutline.visibility = if (it.noteIsCompleted == true) View.GONE else View.VISIBLE
            bind.layoutNote.title.text = it.point?.title ?: ""

            bind.btnFinish.isEnabled = it.noteIsCompleted == true

            bind.layoutNote.notes.apply{
                // Each emission installs a fresh adapter, which replaces the previous list
                // wholesale. A null notes list becomes empty.
                adapter = NoteAdapter().apply {
                    updateAll(it.notes.orEmpty())
                }
            }
        }

        getLiteratureViewModel().actionResultEvent.observe(viewLifecycleOwner) {
            // A null starNum does nothing. For example, starNum 3 opens ObtainStarFragment with 3
            // and the whole result as JSON. Zero or a negative value reloads the level detail and
            // follows linkUrl if one is present.
            it.starNum?.toInt()?.let { num ->
                if(num > 0){
                    val stringData = Gson().toJson(it)
                    showFragment(
                        ObtainStarFragment.newInstance(
                            num, 0, 0, 0, 0, false,
                            stringData
                        ), true
                    )
                }else{
                    getLiteratureViewModel().loadLevelDetail()

                    it.linkUrl?.let { link ->
                        link.handleLink2()
                    }
                }
            }

        }
    }


    inner class NoteAdapter : PreloadingRecyclerAdapter<NoteItem>(R.layout.item_wrong_book_note) {
        override fun viewBindData(holder: RecyclerViewHolder?, data: NoteItem?, position: Int) {
            // Rows with a null holder or null data are left unbound.
            if (data == null || holder == null) return

            val tvRuleTips = holder.getView<TextView>(R.id.tv_rule_tips)
            val tvRule = holder.getView<TextView>(R.id.tv_rule)

            tvRuleTips.text = data.title
            tvRule.text = data.content


            // Called on every bind, including rebinds of recycled rows. Null content becomes an
            // empty string, and playback is tied to the fragment's lifecycle rather than the
            // view's.
            getLadderViewModel().bindWsLadderButton(
                text = data.content ?: "",
                lottie = holder.getView<LottieAnimationView>(R.id.btn_audio_play),
                lifecycleOwner = this@NoteFragment
            )

            tvRuleTips.setTextColor(Color.parseColor("#B85900"))
            tvRule.setTextColor(Color.parseColor("#412700"))

            // Only the first title gets rounded top corners, and only the last content gets
            // rounded bottom corners. With three notes, position 0 is top-rounded and position 2
            // is bottom-rounded. A single note gets both.
            if(position == 0){
                tvRuleTips.setBackgroundResource(R.drawable.shape_fff9f1_8_dp_top)
            } else {
                tvRuleTips.setBackgroundResource(R.drawable.shape_fff9f1)
            }

            if(position == this.data.size -1){
                tvRule.setBackgroundResource(R.drawable.shape_ffe9cd_8_dp_bottom)
            } else {
                tvRule.setBackgroundResource(R.drawable.shape_ffe9cd)
            }

        }

    }

}
