package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.IntentCatcher
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.LadderProcessActivity
import org.junit.After
import org.junit.Assert.assertNotNull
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

/** After a Q point's report's Finish, the level detail's test stage opens the test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class WsLadderAfterReportTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
        PersistentLiveData.createTyped(ReportFragment.NEED_CLOSE_PROCESS_KEY, Boolean::class.java).setValueNoPersist(false)
    }

    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { shown(it, text) }
        else -> null
    }

    private fun <T> waitFor(find: () -> T?): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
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

    @Test
    fun levelDetailsTestStageOpensTheTest() {
        server = StandInServer.start(File("src/test/resources/standin/WsLadderAfterReportTest"), out.root)
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///wenshiLadder/test?ladderId=103&pointId=5001&step=2")!!.start(link)
        val process = Robolectric.buildActivity(LadderProcessActivity::class.java, link.intent).setup()
        val page = process.get()
        // the report's Finish raises the close flag: the open page turns to its level detail
        PersistentLiveData.createTyped(ReportFragment.NEED_CLOSE_PROCESS_KEY, Boolean::class.java).setValueNoPersist(true)
        val stages = waitFor { page.findViewById<RecyclerView?>(R.id.recyclerview)?.takeIf { it.childCount == 4 } }!!
        touch(page, stages.getChildAt(2)) // the test stage (step 2)
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        // the host hands the step by the manifest's launch mode: to the open page on top, or to a new page
        val mode = page.packageManager.getActivityInfo(ComponentName(page, LadderProcessActivity::class.java), 0).launchMode
        val shown = if (mode == ActivityInfo.LAUNCH_MULTIPLE) Robolectric.buildActivity(LadderProcessActivity::class.java, next).setup().get()
        else process.newIntent(next).get()
        // a new page read the raised flag and went back to the level detail: the test never showed
        assertNotNull("the test's options are shown", waitFor { shown(shown.window.decorView, "Apple") })
    }
}
