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
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The AI-teacher home lists its teachers and shows the purchase dialog's products; buying closes the dialog. */
@RunWith(RobolectricTestRunner::class)
class AITeacherHomePageTest {

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun nodes(page: AITeacherHomePageActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        return root(page.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun texts(page: AITeacherHomePageActivity) =
        nodes(page).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun teachersAndTheProductsOfAPurchaseShow() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AITeacherHomePageActivity::class.java)
            .putExtra("belongType", "1")
        val page = Robolectric.buildActivity(AITeacherHomePageActivity::class.java, intent).setup().get()
        val viewModel = page.viewModel
        // No server answers here: the home page request ends in the error page first.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.pageStatusLiveData.value != -1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // What getHomePage and getProductList set from the served home page and product list.
        viewModel.pageStatusLiveData.value = 0
        viewModel.aiTeacherListState.add(AiTeacherHomePageBean.AiTeacherListBean())
        val clickable = nodes(page).count { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(2, clickable) // the teacher and the back button

        viewModel.productState.value = AiTeacherProductBean().apply {
            productList = listOf(AiTeacherProductBean.ProductListBean().apply { name = "Plan A"; salePrice = 1999 })
        }
        assertTrue(texts(page).containsAll(listOf("Plan A", "立即购买", "¥19.99")))

        // The buy button hands on the product's settlement link (none here) and closes the dialog.
        nodes(page).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "立即购买" } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.productState.value)
    }
}
