package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertNull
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
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import java.io.File

/**
 * The AI-teacher home lists the served teachers; a tap on one not bought shows the products, and buying closes them.
 * A teacher's conversation shows the teacher's web page beside the teacher once the served box info is there.
 */
@RunWith(RobolectricTestRunner::class)
// no such package: a sandbox of their own, shared by the three Compose homes (AI ladder, AI teacher, Q ladder):
// in the shared sandbox a composition or frame that an earlier screen left kept theirs from drawing
@Config(instrumentedPackages = ["compose.homes"])
class AITeacherHomePageTest {

    @get:Rule
    val out = TemporaryFolder()

    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun clickable(page: AITeacherHomePageActivity) =
        root(page.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun tapOnATeacherNotBoughtShowsTheProducts() {
        server = StandInServer.start(File("src/test/resources/standin/AITeacherHomePageTest"), out.root)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AITeacherHomePageActivity::class.java)
            .putExtra("belongType", "1")
        val page = Robolectric.buildActivity(AITeacherHomePageActivity::class.java, intent).setup().get()
        // The served teacher and the back button.
        waitFor { clickable(page).size == 2 }
        clickable(page).first().config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { page.viewModel.productState.value != null }
        val dialog = root(page.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(dialog.containsAll(listOf("Plan A", "¥19.99", "Plan B", "¥99", "立即购买")))

        // The buy button hands on the settlement link (none served) and closes the dialog.
        clickable(page).last { node -> node.texts().contains("立即购买") }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(page.viewModel.productState.value)
    }

    @Test
    fun conversationShowsTheTeachersPage() {
        server = StandInServer.start(File("src/test/resources/standin/AITeacherHomePageTest"), out.root)
        val intent = Intent(ApplicationProvider.getApplicationContext(), AITeacherConversationActivity::class.java)
            .putExtra("teacherId", 1L)
        val page = Robolectric.buildActivity(AITeacherConversationActivity::class.java, intent).setup().get()
        // The page's container takes the room beside the teacher, and the teacher's page loads in it.
        val web = { (page.supportFragmentManager.findFragmentByTag("webFragment") as? WebFragment)?.webView }
        waitFor { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val container = page.findViewById<View>(com.brimemex.dls.marble.R.id.container)
        assertTrue(container.width > 0 && container.height > 0 && web()!!.isShown)
        assertNotNull(shadowOf(web()).lastLoadedUrl)
    }
}
