package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.ReportActivity
import org.junit.After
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

/** The Q point's report is left by a finger on the words of its Finish, and of its Back. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class WsLadderReportTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
        // Finish raises the ladder's shared close flag, which would close the next ladder page opened in this JVM
        PersistentLiveData.createTyped(ReportFragment.NEED_CLOSE_PROCESS_KEY, Boolean::class.java).setValueNoPersist(false)
    }

    private fun shown(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> view.children.firstNotNullOfOrNull { shown(it, text) }
        else -> null
    }

    private fun open(data: String = "WsLadderReportTest"): Activity {
        if (server == null) server = StandInServer.start(File("src/test/resources/standin/$data"), out.root)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReportActivity::class.java)
            .putExtra("ladderId", 103L).putExtra("pointId", 5001L)
        val page = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (shown(page.window.decorView, "Teacher Wang") != null) break
            Thread.sleep(50) // the served report comes on the network's threads
        }
        return page
    }

    /** A finger's tap at the middle of the shown words. */
    private fun touchWords(page: Activity, words: String) {
        val view = shown(page.window.decorView, words)
        assertNotNull("\"$words\" is shown", view)
        val at = IntArray(2)
        view!!.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun finishAndBackLeaveTheReport() {
        // Finish was a wordless 8x8 square at 0,0 and back 0x0: neither could be found or touched
        val finished = open()
        touchWords(finished, "Finish")
        assertTrue(finished.isFinishing)
        val backed = open()
        touchWords(backed, "Back")
        assertTrue(backed.isFinishing)
    }

    @Test
    fun reportOfOneAreaIsDrawn() {
        val page = open("WsLadderReportOneAreaTest")
        assertNotNull(shown(page.window.decorView, "Teacher Wang"))
        val root = page.window.decorView
        // the radar of a single area looked for a second angle and the drawing threw
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
