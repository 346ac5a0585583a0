/*
 * Shows a bottom-anchored dialog with a title, content text, one action button and a close icon,
 * and each of the two controls reports back through an optional callback that receives the dialog.
 * onCreate inflates the layout and calls bindViews, which copies the nullable fields into the
 * views, falling back to resource strings for the title and button text. show pins the window to
 * the bottom at full width. Both clicks invoke their callback before dismiss, which then nulls
 * every field.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.brimemex.dls.marble.R

/**
 * 通用底部弹框
 */
class CheckInBottomDialog(
    context: Context,
    var title: String? = null,
    var buttonText: String? = null,
    var content: String?,
    var onButtonClick: ((CheckInBottomDialog) -> Unit)? = null,
    var onCloseClick: ((CheckInBottomDialog) -> Unit)? = null,
) : Dialog(context, com.folioreader.R.style.Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog) {

    /**
     * Fields are cleared only after the window is gone, so a reused instance shows the fallback
     * texts and has no callbacks until the fields are set again and bindViews runs again.
     */
    override fun dismiss() {
        super.dismiss()
        clearData()
    }

    fun bindViews() {
        val tvBottomTitle = findViewById<TextView>(R.id.tv_bottom_title)
        tvBottomTitle.text = title ?: context.getString(R.string.check_in_bottom_dialog_title)
        
        val tvBottomContent = findViewById<TextView>(R.id.tv_bottom_content)
        tvBottomContent.text = content ?: ""

        val tvRightButton = findViewById<TextView>(R.id.tv_single_button)
        tvRightButton.text = buttonText ?: tvRightButton.context.getString(R.string.dialog_single_button_text)
        tvRightButton.setOnClickListener(::onSingleButtonClick)

        findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener(::onCloseClicked)
    }

    fun clearData() {
        title = null
        buttonText = null
        onButtonClick = null
        content = null
        onCloseClick = null
    }

    /**
     * The callback must run before dismiss, because dismiss nulls onButtonClick.
     */
    private fun onSingleButtonClick(view: View) {
        onButtonClick?.invoke(this)
        dismiss()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.check_in_dialog_bottom)
        bindViews()
    }

    override fun show() {
        super.show()

        // 设置Dialog显示的位置
        val dialogWindow = window
        dialogWindow?.apply {
            setGravity(Gravity.BOTTOM)
            //设置打开关闭动画
            setWindowAnimations(R.style.anim_panel_up_from_bottom)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }
    
    private fun onCloseClicked(view: View) {
        onCloseClick?.invoke(this)
        dismiss()
    }
}
