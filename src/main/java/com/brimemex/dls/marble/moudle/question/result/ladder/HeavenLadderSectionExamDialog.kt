/*
 * Modal dialog that shows a section exam result from a HeavenLadderSectionExamEntity: title, study
 * summary, an OK button and up to three animated stars. onCreate inflates the binding, sizes the
 * window and blocks cancelling, then calls setUp. setUp must come after inflation because it
 * writes to the lateinit binding. The OK button runs the entity's okAction and then dismisses the
 * dialog. The star animation runs in a coroutine on the main dispatcher, launched from this
 * class's AppCoroutineScope.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.DialogHeavenLadderSectionExamBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import app.coroutine.AppCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeavenLadderSectionExamDialog(
    context: Context,
    private val sectionExamEntity: HeavenLadderSectionExamEntity?,
) : Dialog(context, R.style.Dialog), AppCoroutineScope {
    private lateinit var binding: DialogHeavenLadderSectionExamBinding

    private fun hideStar() {
        binding.groupStar.visibility = View.GONE
        binding.starLight1.visibility = View.GONE
        binding.starLight2.visibility = View.GONE
        binding.starLight3.visibility = View.GONE
    }

    private fun setUp(
        entity: HeavenLadderSectionExamEntity?,
    ): HeavenLadderSectionExamDialog = also {
        // A null entity leaves the inflated layout as it is, stars included.
        entity ?: return@also
        binding.tvSectionExamSuccessDesc.text = entity.title
        binding.tvSectionExamStudyDesc.text = entity.studyOverView
        binding.tvSectionExamOk.text = entity.okText
        binding.tvSectionExamOk.setOnClickListener {
            entity.okAction.invoke()
            dismiss()
        }

        // A null star count hides all stars and skips the animation entirely.
        val startNumber = entity.starNumber?.toInt() ?: run {
            hideStar()
            return@also
        }

        // Zero hides the stars now; the delayed block below then falls into its else branch and
        // hides them again.
        if (startNumber == 0) {
            hideStar()
        }

        // Light up the earned stars after a short delay
        launch(Dispatchers.Main) {
            delay(300)

            // Only counts 1 to 3 animate, lighting the first N star views in order; any other
            // count hides the stars.
            when (startNumber) {
                1 -> {
                    LadderBounceAnimator.applyAnimator(binding.starLight1)
                }

                2 -> {
                    LadderBounceAnimator.applyAnimator(binding.starLight1)
                    LadderBounceAnimator.applyAnimator(binding.starLight2)
                }

                3 -> {
                    LadderBounceAnimator.applyAnimator(binding.starLight1)
                    LadderBounceAnimator.applyAnimator(binding.starLight2)
                    LadderBounceAnimator.applyAnimator(binding.starLight3)
                }

                else -> {
                    hideStar()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHeavenLadderSectionExamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvSectionExamSuccessDesc.paint.isFakeBoldText = true
        binding.tvSectionExamOk.paint.isFakeBoldText = true

        window?.let {
            val params = it.attributes
            // The width is the screen's short side minus 84dp. With a 1080-pixel short side at
            // density 3, that gives 1080 − 252 = 828 pixels.
            params.width = ResUtils.getScreenShortSide() -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, Resources.getSystem().displayMetrics).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.CENTER)
            it.attributes = params
        }
        // Back presses and outside taps do not close the dialog; the OK button dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setUp(sectionExamEntity)
    }
}
