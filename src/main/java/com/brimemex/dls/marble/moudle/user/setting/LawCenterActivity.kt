/*
 * Legal-documents screen in which each row opens a web page through H5Builder. The page address is
 * a server base URL plus a fixed path, and the title comes from a string resource. binding is
 * lateinit and is set in createContentView, so initViews relies on createContentView having run
 * first. The account-cancellation row is the only one that also passes a custom view, with a
 * CancelConfirmListener that shows a warning dialog when clicked.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.LawCenterBinding
import app.core.ServerUrls
import app.orientation.ScreenOrientationBinder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

class LawCenterActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, LawCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

    lateinit var binding: LawCenterBinding

    override fun createContentView(): View {
        binding = LawCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Nothing to load up front; all content is remote pages opened on click.
     */
    override fun initDatas(savedInstanceState: Bundle?) {}

    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        binding.run {
            //用户协议
            flUserProtocol.setOnClickListener {
                // Each click builds a new H5Builder from this activity, so no page state is shared
                // between rows or between repeated clicks.
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl + "/staticpage/userServiceAgreement")
                    .mainTitle(getString(R.string.user_protocol))
                    .start()
            }

            //隐私政策
            flPrivatePolicy.setOnClickListener {
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl+"/staticpage/privacyProtect")
                    .mainTitle(getString(R.string.user_private_policy))
                    .start()
            }

            //用户行为规范
            flBehaviorGuide.setOnClickListener {
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl+"/staticpage/userBehave")
                    .mainTitle(getString(R.string.user_behavior_guide))
                    .start()
            }

            // Circle-creation agreement row, following the same pattern as the rows above.
            flCircleProtocol.setOnClickListener {
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl + "/staticpage/circleAgreementKnow")
                    .mainTitle(getString(R.string.circle_create_policy))
                    .start()
            }

            //注销账号
            flLogoutAccount.setOnClickListener {
                // Only this row passes a custom view. The layout goes together with a
                // CancelConfirmListener that is tagged account_cancel before it is handed over,
                // with txt_account_cancel_confirm as its single listed widget id.
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl+"/StaticPage/accountLogoutKnow")
                    .mainTitle(getString(R.string.account_cancel))
                    .customView(
                        R.layout.custom_view_cancellation_confirm, CancelConfirmListener().apply {
                            tag = "account_cancel"
                            widgetIds = arrayListOf(
                                R.id.txt_account_cancel_confirm
                            )
                        })
                    .start()
            }

            //举报指南
            flReportGuide.setOnClickListener {
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.serverUrl+"/staticpage/reportGuide")
                    .mainTitle(getString(R.string.user_report_guide))
                    .start()
            }

            //阶梯音效制作权说明
            flLadderSoundEffectCopyright.setOnClickListener {
                // This page is built on mobileSiteBaseUrl2 rather than serverUrl.
                H5Builder.from(this@LawCenterActivity)
                    .url(ServerUrls.instance.mobileSiteBaseUrl2+"/agreement/soundcopyright")
                    .mainTitle(getString(R.string.ladder_sound_effect_copyright))
                    .start()
            }
        }
    }

    /**
     * The view is supplied by createContentView, so no layout ID is returned here.
     */
    override fun getContentViewID(): Int {
        return 0
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }
}
