/*
 * Fills a single-view question header from a QuestionDetail: title with a single or multiple
 * choice label, first image with a full-screen viewer, a tag strip, an analysis button, a source
 * line and an updated marker. bind does all the work and may be called repeatedly on the same
 * views, so it resets visibility each time and avoids stacking item decorations. Most sections are
 * switched by flags on detail.enterParamPattern, and the analysis and mark-read callbacks are
 * invoked from here.
 */
package app.question.adapter

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import app.question.pick.EdgeSpacingItemDecoration
import app.util.ResUtils
import app.view.setMargins
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.ahcommon.util.SpanTextUtils
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.getMultipleOption

class QuestionTitleItem(
    val recyclerView: RecyclerView
) : SingleViewAdapter(recyclerView, R.layout.view_question_item_title) {

    /**
     * The view references are resolved once, when the header is constructed. Each may be null if
     * the layout lacks that id, so every later use goes through a safe call.
     */
    private var question_setm_title: TextView? = findViewById(R.id.question_setm_title) as TextView?
    private var question_setm_pic: ShapeableImageView? = findViewById(R.id.question_setm_pic) as ShapeableImageView?
    private var question_setm_zoom: ImageView? = findViewById(R.id.question_setm_zoom) as ImageView?
    private var tv_question_anls: TextView? = findViewById(R.id.tv_question_anls) as TextView?
    private var rv_question_tag: RecyclerView? = findViewById(R.id.rv_question_tag) as RecyclerView?
    private var tv_question_source: TextView? = findViewById(R.id.tv_question_source) as TextView?
    private var tv_question_updated: TextView? = findViewById(R.id.tv_question_updated) as TextView?
    private var tv_question_type: TextView? = findViewById(R.id.tv_question_type) as TextView?
    private var layout_question_title: ConstraintLayout? = findViewById(R.id.layout_question_title) as ConstraintLayout?

    fun bind(
        detail: QuestionDetail?,
        anlsAction: ((QuestionDetail) -> Unit)? = null,
        markReadAction: ((QuestionDetail) -> Unit)? = null,
    ) {
        // A null detail leaves every view exactly as the previous bind set it.
        detail ?: return
        // Horizontal margins are 12dp when right and wrong answers are marked and 16dp otherwise,
        // converted to pixels with the system display metrics rather than the view's context.
        layout_question_title?.let {
            if (detail.enterParamPattern?.optionRightAndWrong == true) {
                it.setMargins(
                    start = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt(),
                    end = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
                )
            } else {
                it.setMargins(
                    start = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
                    end = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                )
            }
        }
        // getMultipleOption chooses whether the chip reads as multiple or single choice.
        val optionTypeName =
            if (detail.getMultipleOption()) {
                ResUtils.getString(R.string.question_view_title_type_multiple)
            } else {
                ResUtils.getString(R.string.question_view_title_type_single)
            }
            // Builds the title with the type label as a filled chip. The dp sizes are converted to
            // pixels here, so at density 2 the 11dp text becomes 22px and the 2.5dp vertical
            // padding becomes 5px.
            val spannableStr = SpanTextUtils.createLabeledText(
                source = detail.title.orEmpty(),
                label = optionTypeName!!,
                bgColor = ResUtils.getColor(R.color.color_option_selected),
                textColor = ResUtils.getColor(R.color.white),
                textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, Resources.getSystem().displayMetrics),
                fillStyle = 0, strokeWidth = 0f,
                paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics),
                paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics),
                paddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().displayMetrics),
                paddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().displayMetrics),
                marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, Resources.getSystem().displayMetrics)
            )

        question_setm_title?.also {
            // The chip and the bold title appear only when options are clickable; otherwise the
            // plain title is shown.
            it.text = if (detail.enterParamPattern?.optionClickable == true) {
                spannableStr
            } else {
                detail.title
            }
            it.paint.isFakeBoldText = detail.enterParamPattern?.optionClickable == true
        }

        tv_question_type?.setVisibility(View.GONE)

        // Only the first image URL is shown; an empty or null list hides both the picture and the
        // zoom icon.
        val img = detail.imageUrls?.firstOrNull()

        question_setm_zoom?.setVisibility(
            if (null != img) View.VISIBLE else View.GONE
        )

        question_setm_pic?.apply {
            this.visibility = if (img != null) View.VISIBLE else View.GONE
            loadBigPic(img)

            // The click listener is set only for a non-empty URL, and the view's context is cast
            // to Activity for the image browser.
            if (img != null && img.isNotEmpty()) {
                setOnClickListener {
                    val builder = BrowseImageBuilder(context as Activity)
                    builder.setSourceImage(this@apply)
                    builder.setUrls(img)
                    builder.setFirstPosition(0)
                    builder.setNeedTransformIn(false)
                    builder.setNeedTransformOut(false)
                    builder.show()
                }
            }
        }

        val enterPattern = detail.enterParamPattern
        // With no pattern, the analysis button, tags, source and updated marker keep whatever
        // visibility they had before.
        enterPattern?.also { pattern ->
            tv_question_anls?.setVisibility(if (pattern.questionAnlsBtnShow) View.VISIBLE else View.GONE)
            rv_question_tag?.setVisibility(if (pattern.questionTagShow) View.VISIBLE else View.GONE)

            if (pattern.questionTagShow) {
                rv_question_tag?.also { rv ->
                    rv.enableHorizontalTouchIntercept()
                    // bind can run many times on the same RecyclerView, so the spacing decoration
                    // is added only when none is present, which keeps gaps from growing on each
                    // bind.
                    if ((0 until rv.itemDecorationCount).none { rv.getItemDecorationAt(it) is EdgeSpacingItemDecoration }) {
                        rv.addItemDecoration(
                            EdgeSpacingItemDecoration(
                                rightMargin = 5f,
                                topEnabled = true
                            )
                        )
                    }
                    rv.layoutManager =
                        LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                    // A fresh tag adapter is created and filled with detail.labels on every bind.
                    val adapter = QuestionTagAdapter()
                    adapter.updateAll(detail.labels)
                    rv.adapter = adapter
                }
            }
            if (pattern.questionAnlsBtnShow) {
                tv_question_anls?.also {
                    // Clicks are throttled before detail is passed to the analysis callback.
                    it.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                        anlsAction?.invoke(detail)
                    }))
                }
            }

            tv_question_source?.also {
                // The source shows only when the pattern allows it and the text is non-empty;
                // otherwise the text is cleared so the hidden view holds nothing.
                if (pattern.questionTitleSourceShow) {
                    it.setVisibility(if (detail.source.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    it.setText(detail.source)
                } else {
                    it.setText("")
                    it.setVisibility(View.GONE)
                }
            }
            tv_question_updated?.also {
                it.setVisibility(if (detail.isUpdated) View.VISIBLE else View.GONE)
                // markReadAction runs whenever the marker ends up visible, so it fires again on
                // each bind of an updated question.
                if (it.visibility == View.VISIBLE) {
                    markReadAction?.invoke(detail)
                }
            }
        }
    }
}
