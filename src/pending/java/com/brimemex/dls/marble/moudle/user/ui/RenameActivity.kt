/*
 * Lets the user edit their display name and checks each edit against two rules: a floor of four
 * GBK bytes, and a pattern that allows only digits, Latin letters, CJK ideographs, underscore and
 * hyphen. The text watcher trims input beyond thirty bytes and then reruns validateName.
 * validateName keeps nameValid and the colour of the top bar's right text in step with the result.
 * Tapping the right action goes ahead only when nameValid is true: it shows a loading popup
 * through showPopView and submits the name with type "NAME". showPopView also serves tip popups
 * and stores the newest window in popupWindow.
 */
package com.brimemex.dls.marble.moudle.user.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.core.lib.main.common.popup.CustomPopupWindow
import app.core.lib.main.common.rx.ResultMapper
import app.core.lib.main.common.track.Analytics
import app.util.ResUtils
import app.core.lib.main.feature.user.model.UserInfoModel
import app.core.lib.main.feature.user.ui.RenameCallback
import app.core.lib.main.feature.user.ui.RenameErrorCallback
import app.core.lib.main.feature.user.ui.RenameTipDismissTask
import app.core.UserSession
import app.support.kit.util.StringUtil
import android.content.Intent
import app.tools.ScreenUtils
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserSaveParam
import kotlinx.android.synthetic.main.activity_rename.*
import kotlinx.android.synthetic.main.layout_rename_tip.view.*
import java.nio.charset.Charset
import java.util.regex.Pattern

class RenameActivity : BaseActivity() {

    private var popupWindow: CustomPopupWindow? = null

    private val minByteLength = 4
    private val maxByteLength = 30
    /**
     * Lengths are measured in GBK bytes, so a Latin letter or digit counts as one byte and a CJK
     * ideograph as two; for example "张三" is four bytes and just meets the minimum.
     */
    private val charset = Charset.forName("gbk")
    /**
     * Set by validateName, which initDatas calls right away with the stored name.
     */
    private var nameValid = true
    private val namePattern =
        Pattern.compile("^[0-9a-zA-Z\\u4e00-\\u9fa5_\\-]+$")!!
    private val tipDelayMillis = 2000L

    // Shows the given tip in a popup centered over the top bar
    private fun showPopWindow(tip: String) {
        val tipView = layoutInflater.inflate(R.layout.layout_rename_tip, null, false)
        tipView.tv_tips.text = tip
        showPopView(tipView)
        // The task gets this activity and is posted to run two seconds after the tip is shown.
        tipView.postDelayed(RenameTipDismissTask(this), tipDelayMillis)
    }

    fun showPopView(anchorView: View) {
        val popupWindowBuilder = CustomPopupWindow.Builder(this, -2, -2)
        popupWindowBuilder.setBackgroundAlpha(1f)
        val builderWindow = popupWindowBuilder.popupWindow
        // Non-focusable so the popup does not take input focus from the activity window.
        builderWindow.focusable = false
        builderWindow.onDismissListener = RenameDismissListener
        builderWindow.contentView = anchorView
        builderWindow.layoutResId = -1
        val popupWindow = popupWindowBuilder.create()
        popupWindow.showAtLocation(
            topbar, Gravity.CENTER,
            0, 0
        )
        this.popupWindow = popupWindow
    }

    private fun validateName(name: String) {
        // Length is checked before the pattern, so an empty or too-short name reports the length
        // error even when its characters are also invalid; the upper bound is not checked here
        // because the text watcher trims to thirty bytes.
        val isValid = if (name.toByteArray(charset).size < minByteLength) {
            tv_tips.setText(R.string.rename_error_toLongOrToShort)
            false
        } else if (!namePattern.matcher(name).find()) {
            tv_tips.setText(R.string.rename_error_userNameInvalid)
            false
        } else {
            true
        }

        if (isValid) {
            tv_tips.text = null
            nameValid = true
            topbar.setRightTextColor(Color.BLACK)
        } else {
            nameValid = false
            topbar.setRightTextColor(ResUtils.getColor(R.color.text_9))
        }
    }


    override fun initDatas(savedInstanceState: Bundle?) {
        val userInfo = UserSession.getInstance().userInfo
        et_userName.setText(userInfo.name)
        // Places the caret after the last character.
        et_userName.setSelection(userInfo.name.length)
        validateName(userInfo.name)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        iv_delete.setOnClickListener { et_userName.setText(null) }
        iv_delete.postDelayed({
            ScreenUtils.showKeyboard(et_userName)
        }, 200L)

        et_userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val chars = s.toString()
                val nameSize = chars.toByteArray(charset).size

                // Deleting from the Editable inside afterTextChanged calls this watcher again, so
                // over-long input is cut from the end one character at a time until it fits;
                // pasting sixteen CJK ideographs (32 bytes) loses the last one to leave 30.
                if (nameSize > maxByteLength) {
                    s.delete(chars.length - 1, chars.length)
                }
                validateName(s.toString())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackPageResume(this, "name")
    }


    override fun onTopbarRightClick() {
        // Ignored while the current text fails validation.
        if (!nameValid) {
            return
        }
        val view = layoutInflater.inflate(R.layout.layout_rename_loading, null, false)
        // Reuses the popup helper for a loading view, which replaces the stored reference to any
        // tip popup still open.
        showPopView(view)

        val name = et_userName.text.toString()
        val param = UserSaveParam()
        param.name = name
        param.type = "NAME"
        // The save result goes through ResultMapper; both callbacks receive this activity, and the
        // success callback also gets the submitted name.
        ScreenUtils.subscribeBy(
            UserInfoModel().saveUserInfo(param)
                .i(ResultMapper.INSTANCE),
            RenameErrorCallback(this@RenameActivity),
            RenameCallback(
                this@RenameActivity, name
            )
        )
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_rename
    }

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context) {
            ctx.startActivity(Intent(ctx, RenameActivity::class.java))
        }
    }

}
