/*
 * A full-screen upgrade notice built from a release note given as a JSON string. beforeInitView
 * parses the string into releaseNote, and initView then binds the background image, title, notes
 * and the button's text and colours. A button tap may route a deep link through the hosting
 * ActivityContext, then dismisses the dialog and logs the click. A tap anywhere outside the
 * content area closes the dialog.
 */
package com.brimemex.dls.marble.common.dialog

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import app.deeplink.DeepLinkRouter2
import app.drawable2.DrawableFactory
import imageloader.ImageLoader
import note.ReleaseNote
import app.util.ResUtils

class UpgradeDialog(private val upgradeInfo: String) : FullScreenDialogFragment() {

    lateinit var releaseNote: ReleaseNote

    override fun beforeInitView() {
        // Parses the JSON string into a ReleaseNote with fastjson; initView checks that this has
        // run before it binds anything.
        releaseNote = JSON.parseObject(upgradeInfo, ReleaseNote::class.java)
    }

    private fun onButtonClick(button: View) {
        // The tap navigates only for button type 1 with a non-empty link and an ActivityContext
        // host; in every other case it just dismisses.
        if (releaseNote.button?.type == 1 && !releaseNote.button?.linkUrl.isNullOrEmpty()) {
            (activity as? ActivityContext)?.let { DeepLinkRouter2.resolveString(releaseNote.button?.linkUrl)?.start(it) }
        }
        dismiss()
        AnalysisApi.clickModItem(requireActivity(), "renewPopup", "button")
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initView() {
        val image = rootView.findViewById<ImageView>(R.id.image)
        val title = rootView.findViewById<TextView>(R.id.tv_title)
        val content = rootView.findViewById<TextView>(R.id.tv_content)
        val confirmButton = rootView.findViewById<TextView>(R.id.confirm_button)
        // Consumes taps on the content so only taps outside of it close the dialog
        rootView.findViewById<View>(R.id.content_layout).isClickable = true
        // If parsing has not run, this returns before any click listener is attached, so neither
        // tap closes the dialog.
        if (!::releaseNote.isInitialized) return
        ImageLoader.withContext(requireContext()).load(releaseNote.backgroundImage).into(image)
        title.text = releaseNote.title
        content.text = releaseNote.notes
        // Without a button entry the layout's default text and style stay, but the click listener
        // below is still attached.
        if (releaseNote.button != null) {
            confirmButton.text = releaseNote.button?.text
            confirmButton.setTextColor(DrawableFactory.parseColor(releaseNote.button?.textColor))
            val color = DrawableFactory.parseColor(releaseNote.button?.bgColor)
            // A 20dp radius with the same start and end colour gives a solid rounded fill.
            confirmButton.background = DrawableFactory.createGradientDrawable(
                ResUtils.dpToPx(20f),
                color,
                color,
                GradientDrawable.Orientation.TOP_BOTTOM
            )
        }
        confirmButton.setOnClickListener { onButtonClick(it) }
        rootView.setOnClickListener { onCloseClick(it) }
    }

    override fun getLayoutId(): Int = R.layout.dialog_module_upgrade
}
