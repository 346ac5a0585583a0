/*
 * Rounds the corners of a bitmap for Coil image loading, with a separate radius for each corner.
 * transform first sizes the output with computeOutputSize. It then centre-crops the input into
 * that size through a scaled BitmapShader and paints only inside a rounded-rect path, so the
 * corners stay transparent. cacheKey, equals and hashCode all rest on the same four radii, so
 * transformations with equal radii compare and key alike.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils
import coil.size.Scale
import androidx.annotation.Px
import coil.size.Dimension
import coil.size.Size
import coil.size.isOriginal
import coil.transform.Transformation
import kotlin.math.roundToInt

/**
 * 图片加载圆角变换，四个角的半径可分别设置
 */
class RoundedCornersTransformation(
        @Px val topLeft: Float = 0f,
        @Px val topRight: Float = 0f,
        @Px val bottomLeft: Float = 0f,
        @Px val bottomRight: Float = 0f
) : Transformation {

    /**
     * Uses one radius for all four corners.
     */
    constructor(@Px radius: Float) : this(radius, radius, radius, radius)

    init {
        // Negative radii are rejected at construction with an IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    override val cacheKey = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (outWidth, outHeight) = computeOutputSize(input, size)

        // Keeps the input's config and falls back to ARGB_8888 when that config is null.
        val output = Bitmap.createBitmap(outWidth, outHeight, input.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Clears the canvas so that everything outside the rounded path stays fully transparent.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val matrix = Matrix().apply {
            // FILL picks the larger of the two ratios, so the image covers the whole output. For
            // example, 100x50 into 100x100 gives scale 2 and a 200x100 image; a translate of (-50,
            // 0) then centres it and crops the sides.
            val scale = DecodeUtils.computeSizeMultiplier(input.width, input.height, outWidth, outHeight, Scale.FILL)
                    .toFloat()
            setTranslate(
                    (outWidth - input.width * scale) / 2,
                    (outHeight - input.height * scale) / 2
            )
            preScale(scale, scale)
        }
        with(paint) {
            val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            shader.setLocalMatrix(matrix)
            paint.shader = shader
        }
        // Path.addRoundRect expects x/y radius pairs clockwise from top-left, so bottom-right must
        // come before bottom-left here.
        val radii = floatArrayOf(
                topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft,
                bottomLeft
        )

        // The rect spans the whole output, so the radii are measured in output pixels rather than
        // input pixels.
        val rect = RectF(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        return output
    }

    /**
     * Compute the output size for the input image.
     */
    fun computeOutputSize(input: Bitmap, size: Size): Pair<Int, Int> {
        // An original size keeps the input dimensions.
        if (size.isOriginal) return input.width to input.height

        val dstWidth = size.width
        val dstHeight = size.height
        // When both dimensions are in pixels they are used as they are, and transform then crops
        // to fit.
        if (dstWidth is Dimension.Pixels && dstHeight is Dimension.Pixels) {
            return dstWidth.px to dstHeight.px
        }

        // Output a bitmap with the same aspect ratio as the input bitmap.
        val width = input.width
        val height = input.height
        // A non-pixel side becomes Integer.MIN_VALUE, whose negative ratio loses to the pixel
        // side's ratio under FILL. For example, a 200x100 input with a width of 400 px comes out
        // as 400x200.
        val dstWidthPx = (size.width as? Dimension.Pixels)?.px ?: Integer.MIN_VALUE
        val dstHeightPx = (size.height as? Dimension.Pixels)?.px ?: Integer.MIN_VALUE

        // Adjust the output size to the scale type.
        val scale = DecodeUtils.computeSizeMultiplier(width, height, dstWidthPx, dstHeightPx, Scale.FILL)

        return (input.width * scale).roundToInt() to (input.height * scale).roundToInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    /**
     * Combines the four radii with the usual 31 multiplier, matching equals field for field.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
