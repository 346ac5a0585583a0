/*
 * Shows a verification code as a row of boxes, while the real typing goes to a 1x1 hidden EditText
 * added as the first child. A TextWatcher on that input copies each entered character into the box
 * at the same index and swaps the empty and filled backgrounds. It can also mask characters after
 * a delay, and it reports every change and every full entry to the two listeners. Tapping the row,
 * or attaching it to a window, focuses the hidden input and asks for the soft keyboard. Box count,
 * size, spacing, colors, input type and masking come from the verify_EditText styled attributes,
 * read by index in initView.
 */
package com.brimemex.dls.marble.moudle.teen.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResUtils
import com.brimemex.dls.marble.R
import styledattrs.ContextColorUtils

class VerifyEditText : LinearLayout {

    /**
     * These are fallbacks for missing attributes: a box count of 4, a box width of 100 and a
     * spacing of 50 as pixel dimensions, a text size of 14 sp, and a 500 ms reveal before a
     * password character is masked.
     */
    companion object {
        private const val DEFAULT_BOX_COUNT = 4
        private const val DEFAULT_BOX_SIZE = 100
        private const val DEFAULT_BOX_MARGIN = 50
        private const val DEFAULT_TEXT_SIZE = 14
        private const val DEFAULT_DELAY = 500
    }

    /**
     * Kept from initView so focusAndShowKeyboard can look up the input method service.
     */
    private var context: Context? = null
    /**
     * The hidden EditText that actually receives keystrokes; its text is the value getContent
     * returns.
     */
    private var inputView: EditText? = null
    private var emptyBackground: Drawable? = null
    private var filledBackground: Drawable? = null
    private var inputCompleteListener: InputCompleteListener? = null

    /**
     * Receives every text change with the full current text, including deletions.
     */
    var mInputChangeListener: InputChangeListener? = null
    /**
     * Holds one TextView per allowed character, in display order, so box i shows character i of
     * the hidden input.
     */
    private val boxes: MutableList<TextView> = mutableListOf()

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    fun getContent(): String {
        // Covers both a null input and empty text, returning an empty string in either case.
        if (TextUtils.isEmpty(inputView?.text)) {
            return ""
        }
        return inputView?.text.toString()
    }

    fun setInputCompleteListener(listener: InputCompleteListener?) {
        inputCompleteListener = listener
        val contentText = inputView?.text
        // If the boxes are already full when the listener is set, it is called at once, so a
        // listener set late still learns of the complete code.
        if (!TextUtils.isEmpty(contentText) && contentText.toString().length == boxes.size) {
            inputCompleteListener?.onInputComplete(this, contentText.toString())
        }
    }

    /**
     * Appends count boxes after the views already in this row, each starting with the empty
     * background; a boxHeight of 0 makes the box fill the row's height.
     */
    fun addBoxes(count: Int, boxWidth: Int, boxHeight: Int, textSize: Float, textColor: Int, spacing: Int) {
        for (index in 0 until count) {
            val textView = TextView(getContext())
            textView.textSize = textSize
            textView.gravity = Gravity.CENTER
            textView.setTextColor(textColor)

            val layoutParams = LayoutParams(boxWidth, if (boxHeight == 0) LayoutParams.MATCH_PARENT else boxHeight)
            if (index == 0) {
                // the first box gets a left margin of -1
                layoutParams.leftMargin = -1
            } else {
                layoutParams.leftMargin = spacing
            }
            textView.layoutParams = layoutParams
            applyBoxBackground(textView, emptyBackground)
            addView(textView)
            textView.clearFocus()
            boxes.add(textView)
        }
    }

    /**
     * Setting empty text makes the watcher clear only the box at index 0, so every box's text and
     * background is also reset here.
     */
    fun clearBoxes() {
        inputView?.setText("")
        val count = boxes.size
        for (index in 0 until count) {
            val textView = boxes[index]
            textView.text = ""
            applyBoxBackground(textView, emptyBackground)
        }
    }

    /**
     * init view
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        this.context = context
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Attributes are read by their position in the verify_EditText styleable, so the indexes
        // here must follow that attribute order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.verify_EditText)

        // box backgrounds for the empty and the filled state
        emptyBackground = typedArray.getDrawable(0)
        filledBackground = typedArray.getDrawable(1)

        // text color, black by default
        val textColor = typedArray.getColor(8, ContextColorUtils.getColor(context, android.R.color.black))
        // number of boxes
        val textSize = typedArray.getInt(2, DEFAULT_BOX_COUNT)
        // input type, number by default
        val inputType = typedArray.getInt(4, InputType.TYPE_CLASS_NUMBER)
        // The number of milliseconds a password character stays readable before it is masked.
        val dealy = typedArray.getInt(7, DEFAULT_DELAY)
        val boxWidth = typedArray.getDimension(10, DEFAULT_BOX_SIZE.toFloat()).toInt()
        val boxHeight = typedArray.getDimension(3, 0f).toInt()
        val spacing = typedArray.getDimension(5, DEFAULT_BOX_MARGIN.toFloat()).toInt()
        // Text size in pixels, defaulting to 14 sp converted to pixels.
        val dimension = typedArray.getDimension(9, ResUtils.spToPx(DEFAULT_TEXT_SIZE.toFloat()).toFloat())
        // spToPx divides by scaledDensity and rounds, so for example 42 px at a scale of 3 gives
        // 14, and TextView.textSize takes that number as sp.
        val spDimension = spToPx(context, dimension)
        // When true, each box masks its character after dealy milliseconds.
        val isPassword = typedArray.getBoolean(6, false)

        typedArray.recycle()

        // make sure there are at least 2 boxes
        val boxCount = if (textSize < 2) 2 else textSize

        // boxCount is the styled count raised to at least 2; for example, a count of 1 gives 2
        // boxes.
        inputView = EditText(context)
        inputView?.inputType = inputType
        // make sure input view is hidden
        inputView?.layoutParams = LayoutParams(1, 1)
        inputView?.isCursorVisible = false
        inputView?.background = null
        // Limiting the length to boxCount keeps every index the watcher writes inside the boxes
        // built below.
        inputView?.filters = arrayOf(InputFilter.LengthFilter(boxCount))

        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            // start is where the change begins, before is how many characters were replaced and
            // count is how many were inserted; the box at start is the one a deletion clears.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // get the target box
                val targetView = boxes[start]

                // A before of 0 means pure insertion. For example, typing 7 as the third character
                // gives start 2 and count 1, so box 2 shows 7 with the filled background and box 1
                // goes back to empty. When both drawables are set, only the newest box looks
                // filled.
                if (before == 0) {
                    for (index in start until start + count) {
                        val charView = boxes[index]
                        // set number to target view
                        charView.text = s?.subSequence(index, index + 1)

                        if (isPassword) {
                            // show the text for the display delay, then change to dot
                            charView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                            // The delayed swap to dots runs on the box itself after dealy
                            // milliseconds.
                            charView.postDelayed({
                                charView.transformationMethod = PasswordTransformationMethod.getInstance()
                            }, dealy.toLong())
                        }

                        applyBoxBackground(charView, filledBackground)

                        // set the before box to empty
                        if (index > 0) {
                            val beforeView = boxes[index - 1]
                            applyBoxBackground(beforeView, emptyBackground)
                        }
                    }
                } else {
                    // just delete number
                    targetView.text = ""

                    // Deleting from 123 gives start 2 and before 1: box 2 is emptied and box 1
                    // takes the filled background, so the last remaining character keeps the
                    // filled look.
                    applyBoxBackground(targetView, emptyBackground)
                    // set the before box to filled
                    if (start > 0) {
                        val beforeView = boxes[start - 1]
                        applyBoxBackground(beforeView, filledBackground)
                    }
                }

                mInputChangeListener?.onInputChanged(this@VerifyEditText, s?.toString())

                // should check the input content, if full, it need to notify user
                inputCompleteListener?.let {
                    // Fires on every change that leaves exactly boxes.size characters, for example
                    // after a paste that fills the row.
                    if (s != null && s.length == boxes.size) {
                        it.onInputComplete(this@VerifyEditText, s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // nothing
            }
        })

        // add the hidden input view
        addView(inputView)

        // add outer view click listener, for getting focus to poping soft input
        setOnClickListener { focusAndShowKeyboard() }

        // add number boxes
        addBoxes(boxCount, boxWidth, boxHeight, spDimension.toFloat(), textColor, spacing)
    }

    fun spToPx(context: Context, spValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (spValue / scale + 0.5f).toInt()
    }

    /**
     * A null drawable leaves the box's current background as it is.
     */
    private fun applyBoxBackground(view: TextView, drawable: Drawable?) {
        drawable?.let {
            view.background = it
        }
    }

    /**
     * Makes the hidden input focusable, focuses it, then asks for the keyboard with the implicit
     * SHOW_IMPLICIT request.
     */
    private fun focusAndShowKeyboard() {
        inputView?.isFocusable = true
        inputView?.isFocusableInTouchMode = true;
        inputView?.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Posted with a 500 ms delay on the hidden input, so the focus and keyboard request come half
     * a second after attachment rather than during it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // auto get focus after a little time
        inputView?.postDelayed({ focusAndShowKeyboard() }, 500)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; content is the full code.
     */
    fun interface InputCompleteListener {
        fun onInputComplete(view: View?, content: String?)
    }

    /**
     * A plain interface, so Kotlin callers pass an object expression rather than a lambda.
     */
    interface InputChangeListener {
        fun onInputChanged(view: View?, content: String?)
    }
}
