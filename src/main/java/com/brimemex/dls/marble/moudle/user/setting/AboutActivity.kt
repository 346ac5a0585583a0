/*
 * Shows the about screen: the version label, an upgrade entry with a red-dot badge, a history web
 * page, a network test, third-party account binding and a personalized-recommendation switch.
 * initDatas must run before initViews, because observe() and the switch listener use the lateinit
 * viewModel. The switch is settled in two steps. Its listener only asks the view model to save the
 * agreement. bindState then either commits the switch value to AppInitManager or rolls the switch
 * back to the stored value.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AboutActivityBinding
import app.core.UserSession
import app.orientation.ScreenOrientationBinder
import app.prefs.config.AppInitManager
import app.upgrade.UpgradeManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.BadgeObserver
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.dialog.ConfirmDialog2
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.auth.viewmodel.LoginViewModel
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

/**
 * Description:<br>
 * 关于主页
 *
 */
class AboutActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen from any Context without passing extras.
         */
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context, AboutActivity::class.java
                )
            )
        }
    }

    lateinit var binding: AboutActivityBinding

    lateinit var viewModel: LoginViewModel

    override fun createContentView(): View {
        // binding is lateinit, so any listener or observer that touches it before this runs would
        // throw.
        binding = AboutActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTopbarID(): Int = R.id.topbar

    override fun getContentViewID(): Int = 0

    override fun initDatas(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        // The observer and the upgrade click use the same badge type value, so clearing it on
        // click is what hides the red dot that update shows.
        BadgeManager.obtainInstance().observeTypes(
            this,
            object : BadgeObserver(131073) {
                override fun update(badgeTotal: Int) {
                    // The dot shows for any positive total, and a total of zero or less hides it.
                    binding.imgRedDot.visibility = if (badgeTotal > 0) View.VISIBLE else View.GONE
                }
            })
        binding.flUpgrade.setOnClickListener {
            BadgeManager.obtainInstance().clearBadge(131073)
            UpgradeManager.getInstance().startUpgrade("Settings")
        }
        binding.tvWebAddress.setOnClickListener {
            H5Builder.from(context)
                .url(getString(R.string.setting_about_all_history_web_address))
                .mainTitle(getString(R.string.setting_about_all_history_web_title))
                .start()
        }
        binding.flNetTest.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "networkDetection")
            NetTestActivity.actionStart(this)
        }
        binding.flThirdPartyBind.setOnClickListener {
            // Logged-in users go straight to account binding, while others are sent to
            // AuthActivity.
            if (UserSession.getInstance().hasUserInfo()) {
                //第三方绑定加载
                AccountActivity.launch(this)
            } else {
                AuthActivity.start(this)
            }
        }

        // The version name fills the placeholder in setting_version, and an empty string is
        // inserted when the name cannot be read.
        binding.tvVersion.text = getString(R.string.setting_version).format(getVersionName())

        //非个性化推荐
        binding.flIndividualityRecommend.visibility = View.GONE
        // The initial state comes from the stored flag and is set before the listener is attached,
        // so this assignment does not fire it.
        binding.switchRecommend.isChecked = AppInitManager.isOpenRecommend()
        // Branches on the stored flag, not the switch. Turning off an enabled setting asks for
        // confirmation, turning on a disabled one is saved at once, and any other change does
        // nothing. Resets made in code re-enter here without effect: the cancel button sets true
        // while the flag is still true, which matches no branch.
        binding.switchRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            if (AppInitManager.isOpenRecommend()) {
                if (!isChecked) {
                    val dialogController = ConfirmDialog2(this)
                    dialogController.title = getString(R.string.tip_text)
                    dialogController.content = getString(R.string.close_individuality)
                    dialogController.leftClickListener = View.OnClickListener {
                        // Cancel puts the switch back on and leaves the stored flag untouched.
                        binding.switchRecommend.isChecked = true
                        dialogController.dismiss()
                    }
                    dialogController.rightClickListener = View.OnClickListener {
                        AnalysisApi.clickModItem(
                            this,
                            "",
                            "personalRecommend",
                            "status",
                            "2"
                        )
                        // This only requests the save; AppInitManager is updated in observe() once
                        // bindState reports success.
                        viewModel.saveAgreement(false)
                        dialogController.dismiss()
                    }
                    // Outside taps cannot close the dialog, which would otherwise leave the switch
                    // off while the flag stays on.
                    dialogController.setCanceledOnTouchOutside(false)
                    dialogController.show()
                }
            } else {
                if (isChecked) {
                    AnalysisApi.clickModItem(this, "", "personalRecommend", "status", "1")
                    viewModel.saveAgreement(true)
                }
            }
        }
        observe()
    }

    private fun observe() {
        viewModel.bindState.observe(this, Observer {
            if (it) {
                // On success, the current switch value becomes the stored flag.
                AppInitManager.setOpenRecommend(binding.switchRecommend.isChecked)
            } else {
                // On failure, the switch returns to the stored flag and the listener finds nothing
                // to act on. For example, with the flag false, resetting the switch to false
                // reaches the else branch and saves nothing.
                binding.switchRecommend.isChecked = AppInitManager.isOpenRecommend()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "aboutAllwordsPage")
    }

    fun getVersionName(): String {
        return try {
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            // versionName can be null, so it falls back to an empty string.
            packInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

}
