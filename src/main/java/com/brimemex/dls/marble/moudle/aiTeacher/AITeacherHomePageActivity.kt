package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import java.text.DecimalFormat
import app.util.BarUtils
import sound.SoundManager
import kotlin.jvm.JvmStatic

class AITeacherHomePageActivity : BaseComposeActivity<AITeacherViewModel>() {

    // Set once the page has been left, so the home page is reloaded on return.
    private var paused = false

    override fun init(bundle: Bundle?) {

        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()

        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.getWsSoundGroup(),
            "WS_LADDER_SOUND_POOL_NAME",
            this
        )

        // The map lives in the companion object and outlives this activity, so it is emptied on
        // each init to keep chats from an earlier page out of this one.
        teacherChatMap.clear()
        super.init(bundle)
    }

    @Composable
    override fun ContentRoot(viewModel: AITeacherViewModel) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {}
    }

    @Composable
    fun Product(
        product: AiTeacherProductBean.ProductListBean,
        callBack: () -> Unit,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .size((260 * getScreenScale()).dp, (246 * getScreenScale()).dp)
        ) {}
    }

    override fun createViewModel(): AITeacherViewModel {
        return AITeacherViewModel()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onViewModelReady(viewModel: AITeacherViewModel) {
        viewModel.getHomePage(intent.getStringExtra("belongType"))
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "aiTeacherPage")
        // This is false on the first resume, when onViewModelReady has already loaded the page.
        // After any pause, every later resume refreshes, since the flag is never reset.
        if (paused) {
            viewModel.refreshHomePage(intent.getStringExtra("belongType"))
            viewModel.updateDialogText(true)
        }
    }

    // Formats an amount given in hundredths with at most two decimals.
    fun formatPrice(price: Int): String {
        // For example, 1999 gives "19.99", 1250 gives "12.5" and 1500 gives "15". The decimal
        // separator follows the default locale.
        val value = price / 100f

        val df = DecimalFormat("#.##")
        return df.format(value)
    }

    companion object {
        private val teacherChatMap = hashMapOf<Long, String>()

        @JvmStatic
        fun actionStart(context: Context, belongType: String) {
            val intent = Intent(context, AITeacherHomePageActivity::class.java)
            // The key must match the one read in onViewModelReady and onResume.
            intent.putExtra("belongType", belongType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getTeacherChatMap(): HashMap<Long, String> {
            return teacherChatMap
        }
    }
}
