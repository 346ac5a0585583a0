package app.text.align

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import com.view.text.config.Align
import java.lang.ref.WeakReference

/**
 * Custom [ImageSpan] allowing to specify alignment of image
 */
class AlignedImageSpan : ImageSpan {

    /**
     * Horizontal margins around the image
     */
    var marginStart: Int = 0
        private set
    var marginEnd: Int = 0
        private set
    private var align = Align.CENTER
    var width : Int? = null
        private set
    var height : Int? = null
        private set
    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Constructs an AlignedImageSpan with a Drawable to replace text.
     *
     * @param d Drawable containing the image to be displayed
     */
    constructor(d: Drawable) : super(d)

    /**
     * Constructs an AlignedImageSpan with a Drawable and a source string (e.g. a filename
     * or Uri string).
     *
     * @param d Drawable containing the image to be displayed
     * @param source String for e.g. a filename or Uri string of the image
     */
    constructor(d: Drawable, source: String) : super(d, source)

    /**
     * Constructs an AlignedImageSpan with a Uri.
     *
     * @param context Context used to load the drawable
     * @param uri Uri for the image
     */
    constructor(context: Context, uri: Uri) : super(context, uri)

    /**
     * Constructs an AlignedImageSpan with a resource id.
     *
     * @param context Context used to load the drawable
     * @param resourceId Resource id of the image
     */
    constructor(context: Context, resourceId: Int) : super(context, resourceId)

    /**
     * Constructs an AlignedImageSpan with a Bitmap that is displayed as ImageSpan
     *
     * @param context Context used to load the drawable
     * @param bitmap Bitmap image.
     */
    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    fun setAlign(align: Align) : AlignedImageSpan{
        this.align = align
        // Accepts chaining.
        return this
    }

    fun setSize(width: Int?, height: Int?) : AlignedImageSpan{
        this.width = width
        this.height = height
        // Bounds come from width and height, so the cached drawable must be rebuilt.
        cachedDrawable?.clear()
        return this
    }

    fun setMargins(marginStart: Int, marginEnd: Int = marginStart) : AlignedImageSpan{
        this.marginStart = marginStart
        this.marginEnd = marginEnd
        cachedDrawable?.clear()
        return this
    }

    override fun getDrawable(): Drawable {
        // Caches the drawable.
        cachedDrawable?.get()?.let {
            return it
        }

        val d = super.getDrawable()
        // Overrides the bounds to use the requested width and height.
        d.setBounds(0, 0, width ?: d.intrinsicWidth, height ?: d.intrinsicHeight)
        // Weakly held: if collected, super.getDrawable() reloads and the bounds are set again.
        // Each null side falls back on its own, e.g. setSize(48, null) on a 24x24 drawable gives
        // 48x24.
        cachedDrawable = WeakReference(d)
        return d
    }

    override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint) {
        // Aligns the drawable vertically while drawing.
        canvas.save()

        // Starts with the drawable's bottom on the line bottom, since bounds.top is 0.
        var transY = bottom - drawable.bounds.bottom
        if (align == Align.BASELINE) {
            transY -= paint.fontMetricsInt.descent
        } else if (align == Align.CENTER) {
            // Line top 0 and bottom 40, drawable 20 high: 40-20-(20-10) = 10, leaving 10 above and
            // below.
            transY -= (bottom - top) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        }

        // marginEnd is never drawn; getSize only reserves room for it.
        canvas.translate(x + marginStart, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?): Int {
        // Goes through getDrawable so the measured size matches the drawn bounds.
        val drawable = drawable
        val rect = drawable.bounds

        if (fm != null) {
            val pfm = paint.fontMetricsInt

            // fm is null when only width is needed.
            val fontHeight = pfm.descent - pfm.ascent
            val drHeight = rect.height()
            when (align) {
                Align.CENTER -> {
                    // Font ascent -30 and descent 10, drawable 60: ascent becomes -40 and descent
                    // 20, 10 past the font on each side.
                    fm.ascent = pfm.ascent - ((drHeight - fontHeight) / 2.0f).toInt()
                    fm.descent = fm.ascent + drHeight
                }
                Align.BASELINE -> {
                    // The whole drawable sits above the baseline.
                    fm.ascent = -rect.bottom
                    fm.descent = 0
                }
                Align.BOTTOM -> {
                    // Reads the incoming fm.descent, not the paint's, before zeroing it.
                    fm.ascent = -rect.bottom + fm.descent
                    fm.descent = 0
                }
                else -> {}
            }
            // Matching top and bottom adds no extra leading around the image.
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }

        // A 48-wide drawable with margins 4 and 4 takes 56.
        return rect.right + marginStart + marginEnd
    }
}
