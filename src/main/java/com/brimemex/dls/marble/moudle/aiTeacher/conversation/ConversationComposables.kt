/*
 * Provides composable extension functions, each held in its own nested object, for a conversation
 * screen. renderContent runs inside an animated visibility scope, reports an open event for
 * historyRecordModule when it enters composition and a close event when it leaves, and draws a
 * full-width scrim box. The three renderItem functions draw small group labels for lazy list rows
 * and differ only in their text. No state is shared between them.
 */
package com.brimemex.dls.marble.moudle.aiTeacher.conversation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.getScrimColor
import com.brimemex.dls.marble.compose.support.intToDpPacked

/**
 * ConversationComposables - Contains the Composable lambda expressions used by AITeacherConversationActivity
 */
object ConversationComposables {

    /**
     * AnimatedVisibility content composable
     */
    object AnimatedVisibilityContent {
        /**
         * Must be called inside AnimatedVisibility content because it extends
         * AnimatedVisibilityScope, though the body uses no member of that scope.
         */
        @Composable
        fun AnimatedVisibilityScope.renderContent() {

            /** 历史记录模块-页面开始打开 #historyRecordModule **/
            DisposableEffect(null) {
                // With a constant null key the effect never restarts, so openMod fires once per
                // entry into composition and closeMod once when the content leaves, keeping the
                // pair balanced.
                AnalysisApi.openMod("historyRecordModule")
                // Returning a hand-built DisposableEffectResult works like an onDispose block:
                // dispose runs when the effect leaves composition.
                object : DisposableEffectResult {
                    override fun dispose() {
                        /** 历史记录模块-页面关闭 #historyRecordModule **/
                        AnalysisApi.closeMod("historyRecordModule")
                    }
                }
            }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(getScrimColor())
                        // Consumes clicks on the scrim without further action
                        .clickWithSound {
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                }
        }
    }

    /**
     * Today label item composable for LazyColumn
     */
    object TodayLabelItem {
        @Composable
        fun LazyItemScope.renderItem() {
            // Top padding scales with the screen, so a scale of 1.5 gives Dp(13.5) and a scale of
            // 2 gives 18 dp; color 0x99000000 is black at alpha 0x99, about 60 percent opacity.
            Text(
                text = "今天",
                modifier = Modifier.padding(top = Dp(9 * getScreenScale())),
                color = Color(0x99000000),
                fontSize = 10.intToDpPacked(),
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * Within 30 days label item composable for LazyColumn
     */
    object Within30DaysLabelItem {
        @Composable
        fun LazyItemScope.renderItem() {
            Text(
                text = "30天内",
                modifier = Modifier.padding(top = Dp(9 * getScreenScale())),
                color = Color(0x99000000),
                fontSize = 10.intToDpPacked(),
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * Earlier label item composable for LazyColumn
     */
    object EarlierLabelItem {
        @Composable
        fun LazyItemScope.renderItem() {
            Text(
                text = "更早",
                modifier = Modifier.padding(top = Dp(9 * getScreenScale())),
                color = Color(0x99000000),
                fontSize = 10.intToDpPacked(),
                fontWeight = FontWeight.Normal
            )
        }
    }
}
