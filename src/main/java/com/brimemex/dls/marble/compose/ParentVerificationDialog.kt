/*
 * Shows a full-screen parent check. A random three-digit code is displayed as Chinese capital
 * numerals, and the user must tap the matching digits on a 3x3 keypad. Each tap appends a digit to
 * a Compose list state. On every recomposition CheckInput compares that list with the code. On a
 * match it publishes a true result under RESULT_KEY to the parent fragment manager and dismisses.
 * After three wrong digits it clears the input, bumps a counter that drives a shake animation, and
 * vibrates. Callers open the dialog through showDialog and listen for RESULT_KEY; the close button
 * dismisses without setting any result.
 */
package com.brimemex.dls.marble.compose

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle

class ParentVerificationDialog : DialogFragment() {

    /**
     * Computed once per fragment instance, on first access during the first composition, so it
     * stays fixed across recompositions; a recreated fragment instance draws a new code.
     */
    val targetCode by lazy {       //目标密码
        generateCode()
    }

    companion object {
        /**
         * Only success is ever published under this key, as a bundle whose "result" entry is true;
         * a failed or closed dialog sets nothing.
         */
        const val RESULT_KEY = "key_verify_result"

        /**
         * CheckInput publishes through parentFragmentManager, which is the manager passed here, so
         * the result listener must be registered on that same manager.
         */
        fun showDialog(parentFragmentManager: FragmentManager) {
            ParentVerificationDialog().show(
                parentFragmentManager,
                "ParentVerificationDialog"
            )
        }
    }

    /**
     * Covers 1 to 9 only, which matches the range generateCode draws from; a missing key would
     * fall back to a blank label.
     */
    private val chineseNumerals = mapOf(
        1 to "壹",
        2 to "贰",
        3 to "叁",
        4 to "肆",
        5 to "伍",
        6 to "陆",
        7 to "柒",
        8 to "捌",
        9 to "玖"
    )

    /**
     * Resolved lazily on the first wrong attempt, using the standard vibrator system-service name;
     * requireContext throws if the fragment is no longer attached.
     */
    val vibrator: Vibrator by lazy {
        requireContext().getSystemService("vibrator") as Vibrator
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is adjusted before the view is returned. A transparent background and zero
        // decor padding let the Compose layout span the whole screen over a 0.7 dim.
        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setDimAmount(0.7f)
        }

        AnalysisApi.trackLifecycle(this, "parentVerification")
        return ComposeView(requireContext()).apply {
            setContent {
                DialogRoot()
            }
        }
    }

    // Compose 弹窗根布局
    @Composable
    private fun DialogRoot() {
        // Holds the digits in tap order. Every tap replaces the list with a new instance, so the
        // state sees a changed value and triggers recomposition.
        val inputCode = remember { mutableStateOf<List<Int>>(emptyList()) }
        // Each increment changes the LaunchedEffect key below, which cancels any running shake and
        // starts a new one.
        val animateState = remember { mutableIntStateOf(0) } // 用于触发动画
        // Horizontal displacement in dp, applied only to the row of input slots.
        val offsetAnimation = remember { Animatable(0.dp, Dp.VectorConverter) }

        // 输入错误时左右抖动
        LaunchedEffect(animateState.intValue) {
            // The counter starts at 0, so no shake runs on the initial composition.
            if (animateState.intValue <= 0) return@LaunchedEffect

            // Traces +12, -12, +12, -12, +12, then 0. That is six 40 ms legs, about 240 ms in all,
            // each starting from the current offset.
            repeat(2) {
                offsetAnimation.animateTo(12.dp, animationSpec = tween(durationMillis = 40))
                offsetAnimation.animateTo((-12).dp, animationSpec = tween(durationMillis = 40))
            }
            offsetAnimation.animateTo(12.dp, tween(40))
            offsetAnimation.animateTo(0.dp, tween(40))
        }

        // Called in the composition body, so the check re-runs on every recomposition that reads
        // inputCode.
        CheckInput(inputCode, animateState)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.back_parent_verification_dialog_top),
                contentDescription = null,
                modifier = Modifier
                    .width(307.dp)
                    .height(179.dp)
            )

            Column(
                modifier = Modifier
                    .background(
                        Color.White,
                        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                    )
                    .width(307.dp)
                    .height(344.dp)
                    .padding(top = 18.dp, bottom = 25.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 以大写数字显示目标密码
                Row {
                    // The code always has exactly three sorted entries, so indexes 0 to 2 exist
                    // and the numerals read low to high, e.g. [2,5,7] shows 贰 伍 柒.
                    Text(
                        text = chineseNumerals[targetCode[0]] ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(22.dp),
                        color = Color(0xFF212937),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = chineseNumerals[targetCode[1]] ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(22.dp),
                        color = Color(0xFF212937),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = chineseNumerals[targetCode[2]] ?: "",
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(22.dp),
                        color = Color(0xFF212937),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // The offset lambda reads the animated value during layout and converts it to
                // pixels; at density 2, 12.dp shifts the row 24 px.
                Row(modifier = Modifier.offset {
                    IntOffset(offsetAnimation.value.toPx().toInt(), 0)
                }) {
                    // A filled slot shows its digit and makes the dot transparent; an empty slot
                    // shows a grey dot and no text.
                    InputText(
                        if (inputCode.value.isNotEmpty()) inputCode.value[0].toString() else "",
                        if (inputCode.value.isNotEmpty()) Color.Transparent else Color(0xFFE9EDEF)
                    )
                    InputText(
                        if (inputCode.value.size > 1) inputCode.value[1].toString() else "",
                        if (inputCode.value.size > 1) Color.Transparent else Color(0xFFE9EDEF)
                    )
                    InputText(
                        if (inputCode.value.size > 2) inputCode.value[2].toString() else "",
                        if (inputCode.value.size > 2) Color.Transparent else Color(0xFFE9EDEF)
                    )
                }

                // first = row*3+1 gives keys 1-2-3, 4-5-6 and 7-8-9 for rows 0 to 2; there is no 0
                // key, which matches the 1 to 9 code range.
                for (row in 0..2) {
                    Row(modifier = Modifier.padding(top = if (row == 0) 22.dp else 12.dp)) {
                        val first = row * 3 + 1
                        Text(
                            text = first.toString(),
                            modifier = Modifier
                                .width(64.dp)
                                .height(64.dp)
                                .background(
                                    Color(0xFFFF9900),
                                    RoundedCornerShape(10.dp)
                                )
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable(interactionSource = null, indication = null) {
                                    AnalysisApi.trackItem("parentVerification", "keyboard")
                                    // Copies and appends rather than mutating the current list, so
                                    // the state receives a new value; clearing after three digits
                                    // is left to CheckInput.
                                    inputCode.value = (inputCode.value.toMutableList()).apply {
                                        add(first)
                                    }
                                },
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        val second = row * 3 + 2
                        Text(
                            text = second.toString(),
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(64.dp)
                                .height(64.dp)
                                .background(
                                    Color(0xFFFF9900),
                                    RoundedCornerShape(10.dp)
                                )
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable(interactionSource = null, indication = null) {
                                    AnalysisApi.trackItem("parentVerification", "keyboard")
                                    inputCode.value = (inputCode.value.toMutableList()).apply {
                                        add(second)
                                    }
                                },
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        val third = row * 3 + 3
                        Text(
                            text = third.toString(),
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .width(64.dp)
                                .height(64.dp)
                                .background(
                                    Color(0xFFFF9900),
                                    RoundedCornerShape(10.dp)
                                )
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable(interactionSource = null, indication = null) {
                                    AnalysisApi.trackItem("parentVerification", "keyboard")
                                    inputCode.value = (inputCode.value.toMutableList()).apply {
                                        add(third)
                                    }
                                },
                            color = Color.White,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // Dismisses without calling setFragmentResult, so a listener receives nothing when the
            // dialog is closed.
            Image(
                painter = painterResource(R.drawable.icon_video_test_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(36.dp)
                    .height(36.dp)
                    .clickable {
                        AnalysisApi.trackItem("parentVerification", "close")
                        dismiss()
                    }
                    .alpha(0.6f)
            )
        }
    }

    // 输入位：未输入时显示圆点，已输入时显示数字
    @Composable
    fun InputText(text: String, color: Color) {
        // Uses the same 22.dp width and 16.dp horizontal padding as the numeral Texts, so each
        // entered digit sits under its numeral.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(22.dp)
                .height(31.dp)
        ) {
            Box(
                modifier = Modifier
                    .background(color, CircleShape)
                    .width(16.dp)
                    .height(16.dp)
                    .align(Alignment.Center)
            )
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFFFF9900),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    // 生成3个不重复的1-9数字并排序
    fun generateCode(): List<Int> {
        // A rejection loop: nextInt(9)+1 yields 1 to 9, and repeats are discarded until three
        // distinct values remain. Draws 7, 2, 7, 5 give [7,2,5], and sorting returns [2,5,7], so
        // the user must enter the digits in ascending order.
        val random = java.util.Random()
        val set = mutableListOf<Int>()

        while (set.size < 3) {

            val rand = random.nextInt(9) + 1

            if (!set.contains(rand)) {
                set.add(rand)
            }

        }
        return set.sorted()
    }


    @Composable
    fun CheckInput(
        inputCode: MutableState<List<Int>>,
        shakeTrigger: MutableIntState
    ) {
        // List equality compares size and elements in order: [2,5,7] matches, [7,5,2] does not,
        // and partial input never matches because its size differs.
        if (inputCode.value == targetCode) {
            val bundle = Bundle()
            bundle.putBoolean("result", true)
            parentFragmentManager.setFragmentResult(RESULT_KEY, bundle)
            // Dismissal is posted to the view's queue, so it runs after the current composition
            // pass rather than inside it.
            requireView().post {
                this@ParentVerificationDialog.dismiss()
            }
        } else if (inputCode.value.size >= 3) {
            // Three or more digits that do not match trigger the failure path. The state writes
            // and vibration are posted so they happen outside composition, and clearing the input
            // lets the next attempt start from an empty list.
            requireView().post {
                inputCode.value = emptyList()
                shakeTrigger.intValue += 1  // 触发动画
                vibrateFeedback()
            }
        }
    }

    /**
     * Vibrates for 100 ms; devices without a vibrator are skipped by the hasVibrator check.
     */
    fun vibrateFeedback() {
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(100)
        }
    }
}
