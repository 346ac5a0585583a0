/*
 * Lets the user edit one profile text field, the nickname or the school, chosen by the "type"
 * extra that actionStart passes in. initDatas reads that extra and gets the view model, then
 * initViews fills the field from the current session, wires the buttons and a text watcher, and
 * observes the view model. Each edit trims the text to a GBK byte limit and resets the valid flag
 * that gates submit. A successful update closes the screen, and an error shows a toast.
 */
package com.brimemex.dls.marble.moudle.user.person

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import app.binding.EditLineActivityBinding
import app.core.UserSession
import app.util.KeyboardUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import java.nio.charset.Charset
import java.util.regex.Pattern

class EditLineActivity : BaseViewBindActivity<EditLineActivityBinding>() {
    lateinit var viewModel: UserViewModel
    // Lengths are counted in GBK bytes, so a Chinese character counts as two
    private val minByteLength = 2
    private val maxSchoolBytes = 40
    private val maxNameBytes = 20
    private val charset = Charset.forName("gbk")
    /**
     * Kept in step with the current text by updateConfirmColor, and submit sends nothing while it
     * is false.
     */
    private var valid = true
    /**
     * Allows only ASCII letters, digits, underscore, hyphen and CJK ideographs in the basic range.
     * Because both anchors are present, find() must match the whole string, so "ab c" fails on the
     * space.
     */
    val namePattern = Pattern.compile("^[0-9a-zA-Z\\u4e00-\\u9fa5_\\-]+$")
    private var type = ""

    companion object {

        @JvmStatic
        fun actionStart(ctx: Context, type: String) {
            val intent = Intent(ctx, EditLineActivity::class.java)
            intent.putExtra("type", type)
            ctx.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun initDatas(bundle: Bundle?) {
        type = intent.getStringExtra("type") ?: ""
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        bind.ivBack.setOnClickListener { finish() }
        bind.tvSave.setOnClickListener { submit() }
        bind.ivDelete.setOnClickListener { bind.etContent.setText(null) }
        bind.etContent.postDelayed(
            { KeyboardUtils.showKeyboard(bind.etContent) },
            200
        )
        if (this.type == "NAME") {
            bind.tvTitle.setText("编辑昵称")
        } else if (this.type == "SCHOOL") {
            bind.tvTitle.setText("编辑学校")
        }

        // The field is filled before the watcher is attached, so the prefilled value is not
        // trimmed; it is checked once here.
        showCurrentValue()
        updateConfirmColor(bind.etContent.text.toString())

        bind.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = s.toString()
                if (type == "NAME") {
                    // Over the limit, only the last character is removed, wherever the cursor is.
                    // That delete fires this watcher again, so characters keep coming off until
                    // the text fits: pasting eleven Chinese characters (22 bytes) leaves ten.
                    if (value.toByteArray(charset).size > maxNameBytes) {
                        s.delete(value.length - 1, value.length)
                    }
                } else if (this@EditLineActivity.type == "SCHOOL") {
                    if (value.toByteArray(charset).size > maxSchoolBytes) {
                        s.delete(value.length - 1, value.length)
                    }
                }
                updateConfirmColor(value)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Any value posted here after an update call closes the screen.
        viewModel.userInfoLiveData.observe(this) {
            finish()
        }

        viewModel.errorLiveData.observe(this)
        {
            // Code 1002 shows the app's own no-network message, and every other error shows its
            // message as is.
            if (it.responseCode == 1002) {
                AHToastUtils.showPlainToast(getString(R.string.canNotConnectNetwork))
            } else {
                AHToastUtils.showPlainToast(it.message)
            }
        }

    }

    private fun submit() {
        // Holds the last updateConfirmColor result, so text that fails isValidInput is never sent.
        if (!valid) {
            return
        }
        if (type == "NAME") {
            viewModel.updateName(bind.etContent.text.toString())
        } else if (type == "SCHOOL") {
            viewModel.updateSchool(bind.etContent.text.toString())
        }
    }

    private fun showCurrentValue() {
        val userInfo = UserSession.getInstance().getUserInfo()
        if (this.type == "NAME") {
            // The tip is given in characters, the byte limit halved: 20 bytes shows 10, and 40
            // shows 20.
            bind.tvTip.text =
                String.format(getString(R.string.userinfo_edit_line_tip), maxNameBytes / 2)
            if (!TextUtils.isEmpty(userInfo?.name)) {
                bind.etContent.setText(userInfo?.name)
                bind.etContent.setSelection(userInfo?.name?.length ?: 0)
            } else {
                bind.etContent.setHint(R.string.userinfo_hint_name)
            }
        } else if (this.type == "SCHOOL") {
            bind.tvTip.text =
                String.format(getString(R.string.userinfo_edit_line_tip), maxSchoolBytes / 2)
            if (!TextUtils.isEmpty(userInfo?.school)) {
                bind.etContent.setText(userInfo?.school)
                bind.etContent.setSelection(userInfo?.school?.length ?: 0)
            } else {
                bind.etContent.setHint(R.string.userinfo_hint_school)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "name")
    }

    fun isValidInput(text: String): Boolean {
        // Measured in GBK bytes like the length limits: "中" is 2 bytes and passes, "a" is 1 byte
        // and fails, and empty text fails.
        val size = text.toByteArray(charset).size
        if (size < minByteLength) {
            return false
        }
        if (!namePattern.matcher(text).find()) {
            return false
        }
        return true
    }

    /**
     * Called once for the prefilled value and then on each edit, it sets both the save button
     * colour and the flag that submit checks.
     */
    fun updateConfirmColor(value: String) {
        if (isValidInput(value)) {
            bind.tvSave.setTextColor(ResUtils.getColor(R.color.text_color_important))
            valid = true
        } else {
            valid = false
            bind.tvSave.setTextColor(ResUtils.getColor(R.color.text_color_unable))
        }
    }
}
