/*
 * Static wrappers that look up colors, dimensions, drawables, strings and string arrays through a
 * Context's resources or ContextCompat. @JvmOverloads also generates Java overloads that leave out
 * the trailing context parameter. Each call goes straight to the framework lookup, and nothing is
 * cached between calls.
 */
package app.util5

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util3.AppContextHolder

// Every context parameter falls back to the application context.
object ResourceHelper {
    @JvmStatic
    @JvmOverloads
    fun getColor(@ColorRes labelId: Int, context: Context = AppContextHolder.requireApplication()): Int = ContextCompat.getColor(context,labelId)

    /**
     * Resources.getDimension returns a float pixel value, and toInt truncates it rather than
     * rounding, so 10.7px becomes 10.
     */
    @JvmStatic
    @JvmOverloads
    fun getDimensionSize(@DimenRes labelId: Int, context: Context = AppContextHolder.requireApplication()): Int = context.resources.getDimension(labelId).toInt()

    /**
     * The nullable return type passes ContextCompat's result through as is, so callers must handle
     * null themselves.
     */
    @JvmStatic
    @JvmOverloads
    fun getDrawable(@DrawableRes labelId: Int, context: Context = AppContextHolder.requireApplication()): Drawable? = ContextCompat.getDrawable(context, labelId)

    /**
     * The Int is passed as the only format argument, so the string resource should expect exactly
     * one integer placeholder.
     */
    @JvmStatic
    @JvmOverloads
    fun getString12(@StringRes resId: Int, formatArgs: Int, context: Context = AppContextHolder.requireApplication()): String = context.resources.getString(resId, formatArgs)

    @JvmStatic
    @JvmOverloads
    fun getString11(@StringRes resId: Int, context: Context = AppContextHolder.requireApplication()): String = context.resources.getString(resId)

    @JvmStatic
    @JvmOverloads
    fun getString9(@StringRes resId: Int, formatArgs: String?, context: Context = AppContextHolder.requireApplication()): String = context.resources.getString(resId, formatArgs)

    @JvmStatic
    @JvmOverloads
    fun getString7(@StringRes resId: Int, formatArgs1: String?, formatArgs2: String?, formatArgs3: String?, context: Context = AppContextHolder.requireApplication()): String = context.resources.getString(resId, formatArgs1, formatArgs2, formatArgs3)

    /**
     * Because the vararg comes before context, Kotlin callers must pass context by name; a
     * positional Context would end up in formatArgs.
     */
    @JvmStatic
    @JvmOverloads
    fun getString5(@StringRes labelId: Int, vararg formatArgs: Any, context: Context = AppContextHolder.requireApplication()): String = context.resources.getString(labelId, *formatArgs)

    @JvmStatic
    @JvmOverloads
    fun getStringArray3(@ArrayRes labelId: Int, context: Context = AppContextHolder.requireApplication()): Array<String> = context.resources.getStringArray(labelId)
}
