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
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderTestActivity
import org.junit.After
import org.junit.Assert.assertNotNull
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

/** A Q ladder test question without a picture shows its title (it was laid out 0x0, its end linked to a picture that is not there). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["compose.qquestion"]) // no such package: a sandbox of its own, as the Compose homes have theirs
class QLadderQuestionTitleTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) }) this
        else children.firstNotNullOfOrNull { it.find(text) }

    @Test
    fun questionWithoutPictureShowsItsTitle() {
        server = StandInServer.start(File("src/test/resources/standin/QLadderQuestionTitleTest"), out.root)
        val link = IntentCatcher(ApplicationProvider.getApplicationContext<Application>())
        DeepLinkRouter2.resolveString("marble:///wenshiLadder/test?ladderId=103&pointId=5001&step=2&isLow=true")!!.start(link)
        val page = Robolectric.buildActivity(QLadderTestActivity::class.java, link.intent).setup().get()
        var title: SemanticsNode? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            title = root(page.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.find("Which fruit is red?")
            if (title != null) break
            Thread.sleep(50) // the served answer comes on the network's threads
        }
        assertNotNull(title)
        assertTrue(title!!.size.toString(), title.size.width > 0 && title.size.height > 0)
    }
}
