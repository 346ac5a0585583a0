/*
 * Screen for editing one text field of the user, prefilled from the session's user info. Length is
 * measured in GBK bytes, where a Chinese character counts 2 and a Latin letter counts 1. The
 * counter shows the byte count divided by 2, out of 24. A TextWatcher trims over-long input,
 * updates the counter and recolors the save button. Saving hands a signature to UserViewModel; the
 * activity finishes when the view model posts updated user info, and shows a toast when it posts
 * an error.
 */
package com.brimemex.dls.marble.moudle.user.person

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.EditAreaBinding
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import app.core.UserSession
import app.util.KeyboardUtils
import app.util.ResUtils
import comment.dialog.EmojiFilter
import comment.dialog.TipDialog
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * 签名、学校编辑页
 */
class EditAreaActivity : BaseViewBindActivity<EditAreaBinding>() {

    private var type = ""
    /**
     * For example, 24 Chinese characters or 48 Latin letters exactly fill the limit and show as
     * 24/24.
     */
    private val maxByteLength = 48  //48个英文即24个中文字符
    private val charset = Charset.forName("gbk")
    val namePattern = Pattern.compile("^[a-zA-Z\\u4e00-\\u9fa5_\\-]+$")
    private lateinit var viewModel: UserViewModel
    private lateinit var tipDialog: TipDialog

    companion object {
        const val TYPE_SIGNATURE = "SIGNATURE"
        const val TYPE_SCHOOL = "SCHOOL"
        private const val TYPE = "type"

        @JvmStatic
        fun actionStart(ctx: Context, type: String) {
            val intent = Intent(ctx, EditAreaActivity::class.java)
            intent.putExtra(TYPE, type)
            ctx.startActivity(intent)
        }
    }

    override fun initDatas(bundle: Bundle?) {
        // A missing extra leaves type empty, so no title or hint is set and loadInitialText
        // returns an empty string.
        val strType = intent.getStringExtra(TYPE) ?: ""
        type = strType
        //获得弹窗
        tipDialog = TipDialog(this, ResUtils.getString(R.string.notSupportEmoji))
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    @SuppressLint("ResourceType")
    override fun initViews(bundle: Bundle?) {
        setupHints()
        restoreText()
        //返回按钮
        bind.ivBack.setOnClickListener { finish() }
        //确定按钮
        bind.tvSave.setOnClickListener { submitText() }

        //自动弹出键盘
        bind.etContent.postDelayed({
            KeyboardUtils.showKeyboard(bind.etContent)
        }, 200L)

        //指定要使用的EditText的TextWatcher
        bind.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val etContentStr = s.toString()
                val len = etContentStr.toByteArray(charset).size
                if (len > maxByteLength) {
                    // Removes the last character. Editing s calls afterTextChanged again, so
                    // trimming repeats until the text fits in 48 bytes. For example, 47 bytes plus
                    // a Chinese character gives 49 bytes, and that character is removed.
                    s.delete(etContentStr.length - 1, etContentStr.length)
                    AHToastUtils.showPlainToast("签名不能超过24个字")
                    bind.tvTextSum.text = String.format("%s/24", 24)
                } else if (len % 2 == 0) {  //字节数是偶数，显示实际字数
                    bind.tvTextSum.text = String.format("%s/24", len / 2)
                }
                //判断按钮是否可点击
                updateCounter(loadInitialText())
            }
        })

        //过滤表情
        bind.etContent.filters = arrayOf<InputFilter>(EmojiFilter { tipDialog.show() })

        //用户信息更新成功，关闭Activity
        viewModel.userInfoLiveData.observe(this, Observer { userInfo: UserInfo? -> finish() })

        //设置错误监听
        viewModel.errorLiveData.observe(this, Observer { networkException: NetworkException ->
            if (networkException.responseCode == 1002) {
                // Response code 1002 gets the can't-connect message, and every other error gets
                // the generic modify-failed message.
                AHToastUtils.showPlainToast(getString(R.string.canNotConnectNetwork))
            } else {
                AHToastUtils.showPlainToast(getString(R.string.user_modifyFailed))
            }
        })
    }

    /**
     * Returns null when the session has no user info or the field is null, and an empty string for
     * an unknown type.
     */
    private fun loadInitialText(): String? {
        val userInfo = UserSession.getInstance().userInfo
        return when (type) {
            TYPE_SIGNATURE -> userInfo?.signature
            TYPE_SCHOOL -> userInfo?.school
            else -> ""
        }
    }

    private fun submitText() {
        // Uses integer division, so 47 bytes count as 23.
        val strLength = bind.etContent.text.toString().toByteArray(charset).size / 2
        if (strLength > 24) return
        // Only TYPE_SIGNATURE sends a request; for any other type, saving does nothing.
        when (type) {
            TYPE_SIGNATURE -> viewModel.verifySignature(bind.etContent.text.toString())
        }
    }


    override fun getTopbarID(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        tipDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "signature")
    }

    /**
     * 回显文字
     */
    fun restoreText() {
        val str = loadInitialText()
        if (str != null) {
            bind.etContent.setText(str)
            try {
                // Places the cursor at the end of the text; any exception is only printed.
                bind.etContent.setSelection(str.length)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            //显示实际字数
            val len = str.toByteArray(charset).size
            bind.tvTextSum.text = String.format("%s/24", len / 2)
            // Passing the text that was just restored makes the button start in the disabled
            // color.
            updateCounter(str)
        }
    }

    /**
     * 设置提示语
     */
    fun setupHints() {
        when (type) {
            TYPE_SIGNATURE -> {
                bind.tvTitle.text = getString(R.string.userinfo_signature_edit)
                bind.etContent.setHint(R.string.userinfo_signature_hint)
            }
        }
    }

    /**
     * 更新保存按钮颜色
     */
    fun updateCounter(initialText: String?) {
        val etContentStr = bind.etContent.text.toString()
        val strLength = etContentStr.toByteArray(charset).size / 2
        // For example, if the initial text is "ab" and the user types "abc", that is 3 bytes,
        // which counts as 1. The text differs from the initial one, so the button gets the
        // important color.
        if (initialText == bind.etContent.text.toString() || strLength > 24) {
            bind.tvSave.setTextColor(ResUtils.getColor(R.color.text_color_unable))
        } else {
            bind.tvSave.setTextColor(ResUtils.getColor(R.color.text_color_important))
        }
    }
}
