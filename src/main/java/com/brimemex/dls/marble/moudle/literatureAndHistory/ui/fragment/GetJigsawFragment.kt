/*
 * Shows the jigsaw piece a learner has just earned and records that it was earned. The fragment
 * parses a PointDetail from its JSON "result" argument and loads the piece image with Glide. When
 * the bitmap arrives, createJigsawPiece cuts the piece from it, the ImageView is sized to match,
 * and a sound plays. Separately, and without waiting for the image, the piece's grid position is
 * appended to a persisted list keyed by the activity view model's grade and tag1Id. The finish
 * button logs an analytics event and calls openHome.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.binding.FragmentWsGetJigsawBinding
import app.ladder.util.LadderSoundHelper
import app.learning.GridPosition
import app.learning.PointDetail
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw.createJigsawPiece
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.QuestionBookViewModel
import kotlin.math.roundToInt
import teen.fragment.BaseTeenFragment

@StabilityInferred(parameters = 0)
class GetJigsawFragment :
    BaseTeenFragment<FragmentWsGetJigsawBinding>() {

    /**
     * The JSON PointDetail that newInstance stores under "result", defaulting to an empty string.
     */
    val result by typedPropertyKeyWithValue("result", "")

    /**
     * Scoped to the host activity, so grade and tag1Id come from state the activity already holds.
     */
    private val questionBookViewModel: QuestionBookViewModel by activityViewModels()

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // If anything throws, such as parsing bad JSON, runCatching drops the error and every
        // later step in this block is skipped, including the finish button listener.
        runCatching {
            val pointDetail = Gson().fromJson(result, PointDetail::class.java)
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // Both lists need at least two entries: point gives the piece's row and
                    // column, and shape gives the grid size.
                    pointDetail.jigsawPoint.takeIf {
                        it.isNullOrEmpty().not() && (it?.size ?: 0) > 1
                    }?.let { point ->
                        pointDetail.jigsawShape.takeIf {
                            it.isNullOrEmpty().not() && (it?.size ?: 0) > 1
                        }?.let { shape ->
                            val row = point[0]
                            val rowNum = point[1]
                            val pieSrcHeight = shape[0]
                            val pieSrcWidth = shape[1]
                            //拼图块的宽和高是前两个数据，控制的是行列，N*M中N是高M是宽
                            val jigsawBitmap = createJigsawPiece(
                                resource, row, rowNum, pieSrcHeight, pieSrcWidth
                            ).bitmap
                            bind.jigsawPie.run {
                                // Width is fixed at dp_91 and height keeps the piece's aspect
                                // ratio; if dp_91 is 273px and the piece is 120x160, height is
                                // 273*160/120 = 364px.
                                layoutParams.width = R.dimen.dp_91.getDimen().toInt()
                                layoutParams.height =
                                    (R.dimen.dp_91.getDimen().toInt().toFloat() * jigsawBitmap!!.height / jigsawBitmap.width).roundToInt()
                                setImageBitmap(
                                    createJigsawPiece(
                                        resource, row, rowNum, pieSrcHeight, pieSrcWidth
                                    ).bitmap
                                )
                            }
                            // The sound plays only when both lists passed their checks and the
                            // piece was displayed.
                            LadderSoundHelper.playGetJigsaw()
                        }
                    }
                }

                // No override logic is needed, because the bitmap is only passed to the ImageView.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }

            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this)
                .asBitmap()
                .load(pointDetail.jigsawUrl)
                .placeholder(R.drawable.default_video_loading)
                .into(target)

            // This runs right after the load starts, so the position is saved even if the image
            // never loads.
            pointDetail.jigsawPoint.takeIf {
                it.isNullOrEmpty().not() && (it?.size ?: 0) > 1
            }?.let {
                pointDetail.jigsawShape.takeIf {
                    it.isNullOrEmpty().not() && (it?.size ?: 0) > 1
                }?.let {
                    // Store the earned piece's position under the grade/tag key
                    val listClass = ArrayList<GridPosition>().javaClass
                    // The key is "<grade>_<tag1Id>", so grade 3 with tag 12 gives "3_12". If
                    // nothing is stored yet, the list is null, nothing is added, and null is
                    // written back.
                    val list = PersistentLiveData.createTyped(
                        "${questionBookViewModel.grade}_${questionBookViewModel.tag1Id}", listClass
                    ).value as ArrayList<GridPosition>?

                    list?.add(GridPosition().apply {
                        // Each time this view is initialised, the same position is appended again.
                        i = pointDetail.jigsawPoint!![0]
                        j = pointDetail.jigsawPoint!![1]
                    })
                    // The updated list is written back through a new typed instance under the same
                    // key.
                    PersistentLiveData.createTyped(
                        "${questionBookViewModel.grade}_${questionBookViewModel.tag1Id}", listClass
                    ).setValueInternal(list)
                }
            }

            bind.btnFinish.setOnClickListener(
                ClickTrackingListener(
                    "WS_LADDER_SOUND_POOL_NAME",
                    R.raw.sound_click,
                    View.OnClickListener {
                        // The event is logged before navigating home, so it is sent even though
                        // the screen is left.
                        AnalysisApi.trackItem(
                            "puzzleMod", "accept"
                        )
                        openHome()
                    }
                )
            )
        }
    }

    override fun loadData(savedInstanceState: Bundle?) = Unit

    override fun onResume() {
        super.onResume()
        // Logs a lifecycle event each time the fragment resumes, not only on first display.
        AnalysisApi.trackLifecycle(this, "puzzleMod")
    }

    companion object {
        @JvmStatic
        fun newInstance(result: String): GetJigsawFragment = GetJigsawFragment().apply {
            arguments = Bundle().apply {
                // Uses the same "result" key that the result delegate reads.
                putString("result", result)
            }
        }
    }
}
