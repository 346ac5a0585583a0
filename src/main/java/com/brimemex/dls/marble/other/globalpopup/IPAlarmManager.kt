/*
 * Fetches an IP alarm from the backend and, when the response asks for it, shows a dismissible
 * warning dialog; it also builds a separate ban dialog from a caller-supplied message.
 * checkIPAlarm runs the request off the main thread, then hands the result to the main thread,
 * where showDialog builds and shows a ComposeKernelDialog. Both dialogs appear only when the
 * tracked current activity is a FragmentActivity, and both report analytics events.
 */
package com.brimemex.dls.marble.other.globalpopup

import activity.ActivityTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import app.api2.MarbleApi
import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.extensions.trackPopup
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import ipalarm.IPAlarmBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Singleton with no mutable state of its own. The API flow is injected through Koin, so Koin must
 * be set up before checkIPAlarm runs.
 */
object IPAlarmManager : KoinComponent {

    /**
     * Resolved lazily on first access, which happens inside the coroutine that checkIPAlarm
     * starts.
     */
    private val apiLazy: SuspendServiceFlow<MarbleApi> by inject()

    /**
     * Each call starts a new coroutine on the Default dispatcher and returns at once. Nothing
     * tracks an open dialog, so repeated calls can show more than one.
     */
    fun checkIPAlarm() {
        CoroutineScope(Dispatchers.Default).launch {
            apiLazy.launch { getAlarm() }
                .catch {
                    it.printStackTrace()
                }
                .collect {
                    workOnMain {
                        // A response with null data, or with isShow false, ends quietly without a
                        // dialog.
                        val alarm = it.data ?: return@workOnMain
                        if (alarm.isShow)
                            showDialog(alarm)
                    }
                }
        }
    }

    /**
     * The card shows ipMessage, or empty text when it is null, centred in the layout. The confirm
     * text is laid over the card's lower edge.
     */
    private fun showDialog(data: IPAlarmBean) {
        ComposeKernelDialog { dialog ->
            ConstraintLayout {
                val (text, layout0) = createRefs()
                Box(
                    Modifier
                        .constrainAs(text) {
                            centerTo(parent)
                        }
                        .fillMaxWidth(0.98f)
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .border(
                            1.dp,
                            Color(0xFF123F74),
                            RoundedCornerShape(12.dp)
                        ),
                ) {
                    Text(
                        text = data.ipMessage ?: "",
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .padding(
                                horizontal = 24.dp,
                                vertical = 50.dp
                            )
                    )

                }
                Text(
                    text = "我知道了",
                    modifier = Modifier
                        .constrainAs(layout0) {
                            centerHorizontallyTo(parent)
                            // The negative margin puts the button's top 77dp above the card's
                            // bottom edge, so it sits inside the card rather than below it.
                            top.linkTo(text.bottom, margin = (-77).dp)
                        }
                        .clickable {
                            // The user id is passed as null when userInfo is missing.
                            // trackLifecycle below substitutes an empty string instead.
                            AnalysisApi.trackItem(
                                "warningPopup",
                                "confirm",
                                "userID",
                                UserSession.getInstance().userInfo?.userId
                            )
                            dialog.dismiss()
                        }
                )
            }
        }.apply {
            (ActivityTracker.getInstance().currentActivity as? FragmentActivity)?.let {
                // Showing and lifecycle tracking happen only on this branch. With any other
                // current activity, the dialog is built but never shown or tracked.
                show(it.supportFragmentManager, null)
                AnalysisApi.trackLifecycle(
                    this,
                    "warningPopup",
                    "userID",
                    UserSession.getInstance().userInfo?.userId ?: ""
                )
            }
        }
    }

    /**
     * Shows a fixed title, the given errorMessage and a button that only dismisses. Unlike
     * showDialog, it records no click event.
     */
    fun showIPBan(errorMessage: String) {
        ComposeKernelDialog { dialog ->
            ConstraintLayout {
                val (ipTips,btn) = createRefs()
                // A guideline at half the layout height, which positions both the message and the
                // button.
                val layout = createGuidelineFromTop(0.5f)
                Text("该IP被封禁",
                    fontSize = 15.sp, color = Color.Black,
                    modifier = Modifier.constrainAs(ipTips){
                        linkTo(start = parent.start, end = parent.end)
                        top.linkTo(parent.top, margin = 17.dp)
                        width = Dimension.preferredWrapContent
                    })
                Text(errorMessage,
                    fontSize = 11.sp, color = Color.Black,
                    modifier = Modifier.constrainAs(createRef()) {
                        width = Dimension.preferredWrapContent
                        // Bias 0 keeps the message at the start side when it is narrower than the
                        // parent.
                        linkTo(start = parent.start, end = parent.end, bias = 0f)
                        // The negative margin places the message's bottom 40dp below the
                        // guideline, while the button's top sits on the guideline itself.
                        bottom.linkTo(layout,margin = -40.dp)
                    })
                Text(
                    text = "确认",
                    modifier = Modifier
                        .constrainAs(btn){
                            top.linkTo(layout)
                            linkTo(start = parent.start, end = parent.end)
                            width = Dimension.preferredWrapContent
                        }.padding(1.dp)
                        .clickable {
                            dialog.dismiss()
                        }
                )
            }
        }.apply {
            (ActivityTracker.getInstance().currentActivity as? FragmentActivity)?.let {
                show(it.supportFragmentManager, null)
                // Recorded only when the dialog was actually shown.
                AnalysisApi.trackPopup(this, "blockPopup")
            }
        }
    }

}
