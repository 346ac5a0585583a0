package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.IntentCatcher
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** The Q ladder's test without isLow is answered to its result by touch: an option, Next, the other option, Submit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class WsLadderTestPageTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { shown(it, text) }
        else -> null
    }

    private fun waitFor(page: Activity, text: String): View? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shown(page.window.decorView, text)?.let { return it }
            Thread.sleep(50) // the served answer comes on the network's threads
        }
        return null
    }

    /** A finger's tap at the middle of the view's place on the screen. */
    private fun touch(page: Activity, view: View) {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun open(): LadderProcessActivity {
        server = StandInServer.start(File("src/test/resources/standin/WsLadderTestPageTest"), out.root)
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///wenshiLadder/test?ladderId=103&pointId=5001&step=2")!!.start(link)
        return Robolectric.buildActivity(LadderProcessActivity::class.java, link.intent).setup().get()
    }

    @Test
    fun bothQuestionsAnsweredReachTheResult() {
        val page = open()
        touch(page, waitFor(page, "Apple")!!)
        // the buttons were 0x0 at the top: Next took no touch and the page stayed on 1/2
        touch(page, page.findViewById(R.id.button_next))
        assertEquals("2/2", page.findViewById<TextView>(R.id.tv_counter).text.toString())
        touch(page, waitFor(page, "Lemon")!!)
        touch(page, page.findViewById(R.id.btn_finish))
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if ((page as FragmentActivity).supportFragmentManager.fragments.any { it is ObtainStarFragment }) break
            Thread.sleep(50)
        }
        assertTrue(page.supportFragmentManager.fragments.any { it is ObtainStarFragment })
    }

    @Test
    fun exitTipCancelKeepsTheTest() {
        val page = open()
        waitFor(page, "Apple")!!
        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        touch(page, page.findViewById(R.id.btn_cancel))
        // the tip was pushed, hiding the test under it: after Cancel the page stood empty
        val option = shown(page.window.decorView, "Apple")
        assertNotNull("the test's options are shown again after Cancel", option)
        touch(page, option!!)
        touch(page, page.findViewById(R.id.button_next))
        assertEquals("2/2", page.findViewById<TextView>(R.id.tv_counter).text.toString())
    }
}
