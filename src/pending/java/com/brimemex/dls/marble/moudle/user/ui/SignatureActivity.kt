/*
 * Lets the user edit a personal signature of at most sixty GBK bytes and save it through
 * UserInfoViewModel. initDatas loads the stored signature, creates the emoji tip dialog and
 * observes viewModel.resultSuc. initViews installs a text watcher and an emoji input filter. The
 * right action is enabled only while the text differs from the stored signature. The counter shows
 * remaining room in two-byte units, so thirty means an empty field. Saving shows the global
 * loading indicator, and the resultSuc observer hides it and finishes the activity on success.
 */
package com.brimemex.dls.marble.moudle.user.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import app.core.lib.main.common.track.Analytics
import app.util.ResUtils
import app.core.lib.main.feature.loading.ItemUtils
import app.core.lib.main.feature.user.model.SaveSignatureCallback
import app.core.lib.main.feature.user.model.SaveSignatureErrorCallback
import app.core.lib.main.feature.user.model.UserInfoViewModel
import comment.dialog.EmojiFilter
import comment.dialog.TipDialog
import app.core.UserSession
import app.support.kit.util.StringUtil
import android.content.Intent
import app.tools.ScreenUtils
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserSaveParam
import kotlinx.android.synthetic.main.activity_signatrue.*
import java.nio.charset.Charset
import java.util.regex.Pattern

class SignatureActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {
            ctx.startActivity(Intent(ctx, SignatureActivity::class.java))
        }
    }

    private lateinit var viewModel: UserInfoViewModel
    /**
     * Counted in GBK bytes: one per Latin letter and two per CJK ideograph, so sixty bytes hold
     * thirty ideographs.
     */
    private val maxByteLength = 60
    private val charset = Charset.forName("gbk")
    private val signaturePattern = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5_\\-]+$")!!
    /**
     * Created in initDatas and dismissed in onDestroy, so onDestroy relies on initDatas having run
     * first.
     */
    private lateinit var tipDialog: TipDialog

    /**
     * 初始化数据源
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        tipDialog = TipDialog(this, ResUtils.getString(R.string.notSupportEmoji))

        val viewModelProvider =
            ViewModelProviders.of(this)
        // Scoped to this activity, so the same ViewModel instance survives configuration changes.
        viewModel = viewModelProvider[UserInfoViewModel::class.java]

        val userInfo = UserSession.getInstance().userInfo
        val signatrue = userInfo.signature
        if (signatrue != null) {
            et_signatrue.setText(signatrue)
            // A failure to place the caret is printed and ignored so the rest of setup still runs.
            try {
                et_signatrue.setSelection(signatrue.length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val signatrueSize = signatrue.toByteArray(charset).size
            // Example: a stored signature of 10 bytes shows 30 - 5 = 25; max keeps the value from
            // going below zero.
            tv_text_sum.text =
                String.format(
                    getString(R.string.user_center_signatrue_text_sum),
                    Math.max(
                        maxByteLength / 2 - signatrueSize / 2,
                        0
                    )
                )

        }
        // Disabled until the text differs from the stored signature.
        topbar.getTextTopbarRight().isEnabled = userInfo.signature != et_signatrue.text.toString()

        ScreenUtils.observe(
            viewModel.resultSuc, this
        ) { tt: Boolean? ->
            if (tt != null) {
                ItemUtils.hideLoading()
                if (tt) finish()
            }
        }
    }

    /**
     * Suppressed because a drawable resource id is passed where a color is loaded.
     */
    @SuppressLint("ResourceType")
    override fun initViews(savedInstanceState: Bundle?) {
        topbar.setRightTextSize(16)
        val right_text_color =
            s2.h.b.a.c(this, R.drawable.selector_color_tab_bar_right)
        topbar.getTextTopbarRight()
            .setTextColor(right_text_color)

        et_signatrue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val chars = s.toString()
                val nameSize = chars.toByteArray(charset).size

                // Deleting from the Editable re-enters this watcher, so text over sixty bytes is
                // trimmed from the end one character at a time.
                if (nameSize > maxByteLength) {
                    s.delete(chars.length - 1, chars.length)
                }
                // Uses the byte count from before any trimming and updates only on even counts, so
                // typing a fifth Latin letter (5 bytes) leaves the counter as is, while the sixth
                // gives 30 - 3 = 27; min caps the used units at thirty, so a 62-byte value still
                // shows 0.
                if (nameSize % 2 == 0) {
                    tv_text_sum.text =
                        String.format(
                            getString(R.string.user_center_signatrue_text_sum),
                            maxByteLength / 2 - Math.min(nameSize / 2, maxByteLength / 2)
                        )
                }
                topbar.getTextTopbarRight().isEnabled =
                    UserSession.getInstance().userInfo.signature != et_signatrue.text.toString()
            }
        })

        //禁止文本框中写入表情
        val editText = et_signatrue
        // Assigning filters replaces any input filters set earlier, including ones declared in the
        // layout.
        editText.filters = arrayOf<EmojiFilter>(EmojiFilter(object : EmojiFilter.OnEmojiInputListener {
            override fun onEmojiInput() {
                tipDialog.show()
            }
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        tipDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPageResume(this, "signature")
    }

    /**
     * 获取布局文件ID
     */
    override fun getContentViewID(): Int {
        return R.layout.activity_signatrue
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    override fun onTopbarRightClick() {
        val name = et_signatrue.text.toString()
        // Hidden again by the resultSuc observer in initDatas once that observer receives a
        // non-null value.
        ItemUtils.showLoading()
        val param = UserSaveParam()
        param.signature = name
        param.type = "SIGNATURE"
        // Saves with type "SIGNATURE" through the ViewModel's model; both callbacks receive the
        // ViewModel.
        ScreenUtils.subscribeBy(
            viewModel.model.saveUserInfo(param),
            SaveSignatureErrorCallback(
                viewModel
            ), SaveSignatureCallback(
                viewModel
            )
        )
    }

}
