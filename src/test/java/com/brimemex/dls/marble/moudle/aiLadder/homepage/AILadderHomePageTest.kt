package com.brimemex.dls.marble.moudle.aiLadder.homepage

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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/** The AI ladder link opens the ladder home (no splash image served), which shows the served ladder's stages. */
@RunWith(RobolectricTestRunner::class)
// no such package: a sandbox of their own, shared by the three Compose homes (AI ladder, AI teacher, Q ladder):
// in the shared sandbox a composition or frame that an earlier screen left kept theirs from drawing
@Config(instrumentedPackages = ["compose.homes"])
class AILadderHomePageTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null
    private var page: ActivityController<AILadderHomePageActivity>? = null

    @After
    fun stopServer() {
        // Leave the home and let its last frame run: Compose's frame dispatcher outlives the test, and a frame left
        // pending would keep later tests' compositions from drawing. Paused frames are a static setting too.
        page?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(false)
        server?.stop()
    }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun ladderLinkShowsTheServedStages() {
        ShadowChoreographer.setPaused(true) // the home's Lottie loops never end, so frames wait for the clock
        server = StandInServer.start(File("src/test/resources/standin/AILadderHomePageTest"), out.root)
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///knowledgeLadder?id=104&type=ai")!!.start(link)
        val page = Robolectric.buildActivity(AILadderHomePageActivity::class.java, link.intent).also { page = it }.setup().get()
        val wanted = listOf("AI Stage Learn", "AI Stage Practice")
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
