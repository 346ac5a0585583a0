package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.IntentCatcher
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderTestActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Back on the Q ladder's test shows the exit tip: a touch on its Cancel keeps the test, on its Confirm leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = ["compose.qquestion"]) // a sandbox of its own, as the Q ladder's Compose tests have
class WsLadderExitTipTest {

    private fun touch(page: Activity, id: Int) {
        val button = page.findViewById<View>(id)
        val at = IntArray(2)
        button.getLocationInWindow(at)
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        val down = SystemClock.uptimeMillis()
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cancelStaysConfirmLeaves() {
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///wenshiLadder/test?ladderId=103&pointId=5001&step=2&isLow=true")!!.start(link)
        val page = Robolectric.buildActivity(QLadderTestActivity::class.java, link.intent).setup().get()
        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        touch(page, R.id.btn_cancel)
        assertNull(page.findViewById(R.id.btn_cancel))
        assertFalse(page.isFinishing)
        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        touch(page, R.id.btn_confirm)
        assertTrue(page.isFinishing)
    }
}
