/*
 * Runs the SMS code screen for one phone number in one of three modes (login, bind phone, verify
 * phone) taken from the launching intent. Entering starts a 60-second resend countdown, and each
 * successful resend restarts it. The resend label becomes usable again when the countdown ends. A
 * code completed in the input view, which EventBus text events can also fill, goes to checkSms.
 * checkSms calls the mode's request on AuthViewModel and passes the result to onAuthSuccess. The
 * submitting flag, set while the loading dialog shows, stops checkSms from starting a second
 * request until the first ends.
 */
package com.brimemex.dls.marble.moudle.auth.ui

import activity.ActivityTracker
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import app.binding.VerifyActivityBinding
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.im.IM
import com.brimemex.dls.marble.event.TextEvents
import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum
import com.brimemex.dls.marble.moudle.auth.bean.AuthResult
import com.brimemex.dls.marble.moudle.auth.viewmodel.AuthViewModel
import webcookie.CookieHelper
import app.core.UserSession
import io.reactivex.Observable
import app.loading.LoadingDialogManager
import app.netrx.BaseObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.KeyboardUtils
import app.util.ResUtils
import kotlin.annotation.AnnotationRetention

class VerifyActivity : BaseViewBindActivity<VerifyActivityBinding>() {
    /**
     * Created directly rather than through a ViewModelProvider, so each activity instance has its
     * own.
     */
    private val viewModel = AuthViewModel()

    @WorkMode
    private var workMode: Int = 0

    private var nationCode: String? = null
    private var phoneNum: String? = null

    @VerificationCodeState
    private var verificationCodeState = STATE_IDLE
    private var submitting = false

    private var countDownTimer: SmsCountDownTimer? = null
    /**
     * Set each time the countdown starts; onTick derives the remaining seconds from this.
     */
    private var lastSendTime = 0L

    /**
     * Last code pushed into the input by an event, so repeated events carrying the same code do
     * not refill it.
     */
    private var lastCode: String? = null

    override fun initDatas(bundle: Bundle?) {
        nationCode = intent.getStringExtra("nationCode")
        phoneNum = intent.getStringExtra("phoneNum")
        // Both strings may be null if the extras are missing; they are passed on to the view model
        // unchanged.
        workMode = intent.getIntExtra("workMode", MODE_LOGIN)
    }

    override fun initViews(bundle: Bundle?) {
        //back click
        bind.backButton.setOnClickListener { finish() }

        //resend
        bind.resendText.setOnClickListener {
            // Clicks while in STATE_SENDING, that is while the countdown runs, do nothing; both
            // other states request a new code.
            if (verificationCodeState == STATE_IDLE) {
                sendSms()
            } else if (verificationCodeState == STATE_COUNTING) {
                sendSms()
            }
        }

        //phone number in bold font
        val tfDin = Typeface.createFromAsset(assets, "din_bold.otf")
        bind.sentPhoneText.typeface = tfDin
        bind.sentPhoneText.text = phoneNum

        //init verification code
        setupVerificationCodeInput()

        //start count down on enter
        setSendState(STATE_SENDING)
    }

    /**
     * Verification Code, and remote request
     */
    private fun checkSms(code: String) {
        // Drops codes completed while a request is in flight; hideLoading clears the flag on
        // success or error.
        if (submitting) {
            return
        }

        // Null for an unknown workMode, which leaves the whole chain below unexecuted.
        val observable: Observable<AuthResult>? = when (workMode) {
            MODE_LOGIN -> {
                viewModel.loginWithSms(nationCode, phoneNum, code)
            }
            MODE_BIND_PHONE -> {
                viewModel.bindPhone(nationCode, phoneNum, code)
            }
            MODE_VERIFY_PHONE -> {
                viewModel.verifySms(nationCode, phoneNum, code)
            }
            else -> null
        }
        // show loading once subscribed
        observable?.compose<AuthResult>(bindToLifecycle())?.doOnSubscribe {
            showSubmitting()
        }
            ?.let {
                it.subscribe(object : BaseObserver<AuthResult>() {
                    override fun onNext(t: AuthResult) {
                        hideLoading()
                        onAuthSuccess(t)
                    }

                    // The toast falls back to a fixed text when the exception has no message;
                    // hiding the loading also resets submitting so the user can retry.
                    override fun onError(e: NetworkException) {
                        showToast(e.message ?: "验证失败")
                        hideLoading()
                    }
                })
            }
    }

    //define constant
    companion object {
        const val STATE_IDLE = 0
        const val STATE_SENDING = 1
        const val STATE_COUNTING = 2

        //workMode
        const val MODE_LOGIN = 0//login
        const val MODE_BIND_PHONE = 1//bind phone
        const val MODE_VERIFY_PHONE = 2//verify phone

        /**
         * Countdown length; SmsCountDownTimer ticks every 1000 ms within it.
         */
        const val COUNTDOWN_MILLIS = 60000L

        @JvmStatic
        fun actionStart(context: Context, nationCode: String, phoneNum: String, workMode: Int) {
            val intent = Intent(context, VerifyActivity::class.java)
            intent.putExtra("nationCode", nationCode)
            intent.putExtra("phoneNum", phoneNum)
            intent.putExtra("workMode", workMode)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actionStartToAuth(context: Context, nationCode: String, phoneNum: String) {
            actionStart(context, nationCode, phoneNum, MODE_LOGIN)
        }

        @JvmStatic
        fun actionStartToBindPhone(context: Context, nationCode: String, phoneNum: String) {
            actionStart(context, nationCode, phoneNum, MODE_BIND_PHONE)
        }

        @JvmStatic
        fun actionStartToVerifyPhone(context: Context, nationCode: String, phoneNum: String) {
            actionStart(context, nationCode, phoneNum, MODE_VERIFY_PHONE)
        }
    }

    override fun onDestroy() {
        // Cancelled here so no further ticks write to the binding after the activity is gone.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(bind.verificationCodeView.windowToken)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerificationCodeGot(event: TextEvents.TextEvent) {
        val code = event.text
        // Empty codes are ignored, as is a code equal to the one already pushed.
        if (TextUtils.isEmpty(code)) return
        if (TextUtils.isEmpty(lastCode) || lastCode != code) {
            bind.verificationCodeView.setVerificationCode(code)
            lastCode = code
        }
    }

    private fun onAuthSuccess(t: AuthResult) {
        when (workMode) {
            // Login saves the phone, logs the session in and ensures the IM login, then closes
            // AuthActivity and this screen.
            MODE_LOGIN -> {
                val userInfo = t.userInfo
                UserSession.getInstance().saveAuthPhone(nationCode, phoneNum)
                UserSession.getInstance().login(userInfo)
                IM.ensureImLogin()
                showToast(ResUtils.getString(R.string.authSuccess))
                ActivityTracker.getInstance().finishActivity(AuthActivity::class.java)
                finish()
            }
            MODE_BIND_PHONE -> {
                UserSession.getInstance().saveAuthPhone(nationCode, phoneNum)
                // Bind mode stores the returned token as a cookie and the user info, but does not
                // call login as the login branch does.
                CookieHelper.getInstance().setTokenCookie(t.token)
                UserSession.getInstance().storeUserInfo(t.userInfo)
                showToast(ResUtils.getFormattedString(R.string.bindSuccess, AuthEnum.PHONE.getName()))
                ActivityTracker.getInstance().finishActivity(AuthActivity::class.java)
                finish()
            }
            MODE_VERIFY_PHONE -> {
                // Verify mode does not finish AuthActivity; it opens it again in its reset-phone
                // mode.
                AuthActivity.actionStart(this, AuthActivity.MODE_RESET_PHONE)
                finish()
            }
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getTopbarID(): Int {
        return 0
    }

    //loading
    private fun hideLoading() {
        LoadingDialogManager.close()
        submitting = false
    }

    private fun showSubmitting() {
        LoadingDialogManager.show()
        submitting = true
    }

    private fun startCountdown() {
        // The timer is created once and reused; start() runs it again from the full 60 seconds.
        if (countDownTimer == null) {
            countDownTimer = SmsCountDownTimer(COUNTDOWN_MILLIS, 1000)
        }
        countDownTimer!!.start()
        lastSendTime = System.currentTimeMillis()
    }

    private fun sendSms() {
        val observable: Observable<NetBaseBean<Void>>? = when(workMode) {
            MODE_LOGIN -> {
                viewModel.sendLoginSms(nationCode, phoneNum)
            }
            MODE_BIND_PHONE -> {
                viewModel.sendBindSms(nationCode, phoneNum)
            }
            MODE_VERIFY_PHONE -> {
                viewModel.sendVerifySms(nationCode, phoneNum)
            }
            else -> null
        }
        observable?.let {
            it.compose<NetBaseBean<Void>>(bindToLifecycle())
                    .doOnSubscribe { showSubmitting() }
                    .subscribe(object : BaseObserver<NetBaseBean<*>>() {
                        override fun onError(e: NetworkException) {
                            // Codes -1 and -2 only close the loading dialog; any other code also
                            // shows the message or a fallback text.
                            when (e.responseCode) {
                                -1,
                                -2 -> {
                                    hideLoading()
                                }
                                else -> {
                                    showToast(e.message ?: "发送失败")
                                    hideLoading()
                                }
                            }
                        }

                        override fun onNext(t: NetBaseBean<*>) {
                            hideLoading()
                            // Restarts the countdown; the state here is IDLE or COUNTING because
                            // resend clicks are ignored in SENDING, so setSendState does not
                            // return early.
                            setSendState(STATE_SENDING)
                        }
                    })
        }
    }

    //init verification code input
    private fun setupVerificationCodeInput() {
        bind.verificationCodeView.setVerificationCodeListener(object :
                VerificationCodeView.OnCodeInputListener {
            override fun onInputChanged(code: String) {
            }

            override fun onComplete(code: String) {
                checkSms(code)
            }
        })
        // Posted so the focus request runs after the view has been attached and laid out.
        bind.verificationCodeView.post { bind.verificationCodeView.requestInputFocus() }
    }

    //toast
    private fun showToast(msg: String) {
        AHToastUtils.showPlainToast(msg)
    }

    // change text by state
    private fun setSendState(state: Int) {
        // Repeating the current state changes nothing, so a running countdown is not restarted by
        // a duplicate call.
        if (verificationCodeState == state) return
        when (state) {
            STATE_IDLE -> {
                bind.resendText.text = ResUtils.getString(R.string.sendVerification)
            }
            STATE_SENDING -> {
                startCountdown()
            }
            STATE_COUNTING -> {
                bind.resendText.text = ResUtils.getString(R.string.sendAgain)
            }
        }
        // Stored after the switch, so startCountdown runs while the previous state is still
        // recorded.
        verificationCodeState = state
    }

    inner class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
            CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            // When the timer runs out, the label switches to the send-again text and resend clicks
            // are accepted again.
            setSendState(STATE_COUNTING)
        }

        override fun onTick(millisUntilFinished: Long) {//millisUntilFinished没用，自己按照有效写法计算
            // Example: 15,500 ms after the send, (60000 − 15500) / 1000 = 44, so the label shows
            // 44 seconds.
            val sinceLast = System.currentTimeMillis() - lastSendTime
            if (sinceLast < COUNTDOWN_MILLIS) {
                bind.resendText.text = String.format("重新发送(%ss)", (COUNTDOWN_MILLIS - sinceLast) / 1000)
            } else {
                // Once 60 seconds have passed by wall-clock time, the timer is stopped early and
                // the state moves on as in onFinish.
                countDownTimer!!.cancel()
                setSendState(STATE_COUNTING)
            }
        }

    }

    /**
     * SOURCE retention keeps these marker annotations out of the compiled class; nothing checks
     * the values at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerificationCodeState

    @Retention(AnnotationRetention.SOURCE)
    annotation class WorkMode
}
