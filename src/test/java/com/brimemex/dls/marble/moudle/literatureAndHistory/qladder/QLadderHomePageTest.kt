package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLinkRouter2
import com.brimemex.dls.marble.common.base.IntentCatcher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** The Q ladder link opens the ladder home (no splash image served), whose top bar, func bar, canvas and task bar show the served ladder. */
@RunWith(RobolectricTestRunner::class)
// no such package: a sandbox of their own, shared by the three Compose homes (AI ladder, AI teacher, Q ladder):
// in the shared sandbox a composition or frame that an earlier screen left kept theirs from drawing
@Config(instrumentedPackages = ["compose.homes"])
class QLadderHomePageTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun ladderLinkShowsTheServedLadderHome() {
        server = StandInServer.start(File("src/test/resources/standin/QLadderHomePageTest"), out.root)
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///knowledgeLadder?id=103&type=wenshi&isLow=true")!!.start(link)
        val page = Robolectric.buildActivity(QLadderHomePageActivity::class.java, link.intent).setup().get()
        // Top bar, func bar, canvas steps and task bar stars.
        val wanted = listOf("Wenshi Q Ladder", "★ 9", "Q plan title", "题库", "1 Q Stage Watch", "2 Q Stage Read", "Today 1 point", "★1")
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = root(page.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.texts()
            if (texts.containsAll(wanted)) break
            Thread.sleep(50) // the served answer comes on the network's threads
        }
        assertTrue(texts.toString(), texts.containsAll(wanted))
    }
}
