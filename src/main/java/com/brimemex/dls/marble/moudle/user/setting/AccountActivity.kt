/*
 * Lets a signed-in user replace their phone number and bind or unbind a WeChat account. Each
 * action runs an Rx request from a directly created AuthViewModel. It shows LoadingDialogManager
 * on subscribe and closes it in both onNext and onError. A successful bind or unbind stores the
 * returned user info in UserSession. updateAccountInfo redraws the masked phone and WeChat labels
 * from a UserInfo and is called from onUserInfoUpdate.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.AccountBinding
import app.core.UserSession
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult
import com.brimemex.dls.marble.moudle.auth.ui.VerifyActivity
import com.brimemex.dls.marble.moudle.auth.viewmodel.AuthViewModel
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import dialog.DialogController
import share.ShareManager
import share.SimpleShareListener

/**
 * @Description :第三方账号绑定页面
 */
class AccountActivity : BaseActivity() {
    lateinit var binding: AccountBinding
    /**
     * Created directly as a field, so each new activity instance gets its own AuthViewModel.
     */
    val viewModel = AuthViewModel()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }

    override fun createContentView(): View {
        binding = AccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {

        binding.tvReplacePhone.setOnClickListener {
            resetPhone()
        }
        binding.tvBindWeixin.setOnClickListener {
            // Without session user info, the click does nothing.
            val userInfo = UserSession.getInstance().userInfo ?: return@setOnClickListener
            // A non-empty WeChat name counts as a bound account, which is the same test
            // updateAccountInfo uses to choose the button label.
            if (!userInfo.weixinName.isNullOrEmpty()) {
                confirmUnbindWechat()
            } else {
                bindWechat()
            }
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {}

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun getContentViewID(): Int {
        return 0
    }

    /**
     * Asks ShareManager for WeChat authorization, then sends the returned code to the bind
     * request.
     */
    fun bindWechat() {
        ShareManager.getInstance().authorize(
            this, PlatformType.WECHAT,
            object : SimpleShareListener() {
                override fun onAuthorized(authEnum: AuthEnum, vararg code: String) {
                    // Only the first code is used, and the listener must supply at least one or
                    // the indexing throws.
                    viewModel.wechatBind(code[0])
                        .doOnSubscribe {
                            LoadingDialogManager.show()
                        }
                        .subscribe(object : BaseObserver<AuthResult>() {
                            override fun onNext(authResult: AuthResult) {
                                LoadingDialogManager.close()
                                // The stored user info carries the updated WeChat name that
                                // updateAccountInfo reads for its labels.
                                UserSession.getInstance().storeUserInfo(authResult.getUserInfo())
                                AHToastUtils.showPlainToast(
                                    ResUtils.getFormattedString(
                                        R.string.bindSuccess,
                                        AuthEnum.WECHAT.getName()
                                    )
                                )
                            }

                            override fun onError(e: NetworkException) {
                                // Prefers the server message and falls back to the formatted
                                // bindFail text only when the message is null.
                                AHToastUtils.showPlainToast(
                                    e.message
                                        ?: ResUtils.getFormattedString(
                                            R.string.bindFail,
                                            AuthEnum.WECHAT.getName()
                                        )
                                )
                                LoadingDialogManager.close()
                            }
                        })

                }
            })
    }

    /**
     * Sends a verification SMS to the current number and, once it is sent, opens VerifyActivity to
     * verify that same number.
     */
    fun resetPhone() {
        // Missing user info stops this before any request, and null parts of the number are sent
        // as empty strings.
        val userInfo = UserSession.getInstance().userInfo ?: return
        val nationCode = userInfo.nationCode ?: ""
        val phone = userInfo.phone ?: ""

        viewModel.sendVerifySms(nationCode, phone)
            .compose(bindToLifecycle())
            .doOnSubscribe {
                LoadingDialogManager.show()
            }
            .subscribe(object : BaseObserver<NetBaseBean<*>>() {
                override fun onNext(s: NetBaseBean<*>) {
                    LoadingDialogManager.close()
                    // Passes on the same nationCode and phone that received the SMS.
                    VerifyActivity.actionStartToVerifyPhone(this@AccountActivity, nationCode, phone)
                }

                override fun onError(e: NetworkException) {
                    AHToastUtils.showPlainToast(
                        e.message ?: ResUtils.getString(R.string.verificationSendFail)
                    )
                    LoadingDialogManager.close()
                }
            })
    }

    /**
     * Asks for confirmation and, on yes, authorizes with WeChat again to get a fresh code for the
     * unbind request.
     */
    fun confirmUnbindWechat() {
        val dialog = DialogController()
        dialog.showCancelable(
            context, ResUtils.getFormattedString(R.string.unbindOrNot, AuthEnum.WECHAT.getName()),
            ResUtils.getString(R.string.no),
            ResUtils.getColor(R.color.text_3), ResUtils.getString(R.string.yes),
            ResUtils.getColor(R.color.themecolor), object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    // Declining only closes the dialog and makes no request.
                    dialog.dismiss()
                }

                override fun onRightClick() {
                    ShareManager.getInstance().authorize(
                        this@AccountActivity, PlatformType.WECHAT,
                        object : SimpleShareListener() {
                            override fun onAuthorized(authEnum: AuthEnum, vararg code: String) {
                                // The dialog closes here, after authorization returns, not at the
                                // moment yes is tapped.
                                dialog.dismiss()
                                viewModel.wechatUnbind(code[0]).doOnSubscribe {
                                    LoadingDialogManager.show()
                                }
                                    .subscribe(object : BaseObserver<AuthResult>() {
                                        override fun onNext(authResult: AuthResult) {
                                            LoadingDialogManager.close()
                                            UserSession.getInstance().storeUserInfo(authResult.getUserInfo())
                                            AHToastUtils.showPlainToast(
                                                ResUtils.getFormattedString(
                                                    R.string.unbindSuccess,
                                                    AuthEnum.WECHAT.getName()
                                                )
                                            )
                                        }

                                        // Always shows the formatted unbindFail text, without
                                        // using the exception's message.
                                        override fun onError(e: NetworkException) {
                                            LoadingDialogManager.close()
                                            AHToastUtils.showPlainToast(
                                                ResUtils.getFormattedString(
                                                    R.string.unbindFail,
                                                    AuthEnum.WECHAT.getName()
                                                )
                                            )
                                        }
                                    })
                            }
                        })
                }
            })

    }

    /**
     * Null input leaves every label as it was. The phone label is also left unchanged when either
     * the phone or the nation code is empty.
     */
    fun updateAccountInfo(info: UserInfo?) {
        if (info == null) {
            return
        }
        val phone: String? = info.phone
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(info.nationCode)) {
            // Numbers of four characters or fewer are shown unmasked.
            if (phone!!.length > 4) {
                // mask every digit except the last four
                val strReg = Regex("\\d")
                // Each digit becomes one asterisk and other characters stay, so the masked string
                // keeps the phone's length and the same indices cut both strings. For 12345678 the
                // masked prefix is **** and the original suffix is 5678, which gives ****5678.
                val symbolStr = strReg.replace(phone, "*")
                val bufF = symbolStr.substring(0, symbolStr.length - 4)
                val bufE = phone.substring(phone.length - 4, phone.length)
                binding.tvPhone.text = bufF + bufE
            } else {
                binding.tvPhone.text = phone
            }
        }

        // The WeChat name may be null or empty. In that case the label shows no name and the
        // button offers binding, which matches the branch taken on click.
        binding.tvWeixin.text = info.weixinName
        binding.tvBindWeixin.text =
            getString(if (!info.weixinName.isNullOrEmpty()) R.string.toUnbind else R.string.toBind)
    }

    override fun onUserInfoUpdate(userInfo: UserInfo?) {
        super.onUserInfoUpdate(userInfo)
        // Redraws the account labels from the user info passed in, after the base class has
        // handled it.
        updateAccountInfo(userInfo)
    }


}
