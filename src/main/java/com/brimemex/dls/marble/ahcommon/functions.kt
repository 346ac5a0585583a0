/*
 * Top-level Kotlin extensions and helpers used across the app for settings navigation,
 * null-tolerant list and string handling, EventBus registration, window pixel capture,
 * RecyclerView touch and fling tuning, drawable tinting and SparseArray access. Most of them stand
 * alone. requestPixCopy relies on the shared top-level handler to receive its copy callback.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.SparseArray
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.favorite.AllFavoriteFragment
import kotlin.math.abs
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus

/**
 * On API 26 and up this opens the app's notification settings with the package extra; on older
 * versions it opens the app details screen, and the extra "app_package"/"app_uid" pair is added in
 * both cases. If starting the activity throws, the general settings screen is opened instead, and
 * that second startActivity is not wrapped, so a failure there propagates.
 */
fun Context.openNotificationSettings() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    try {
        val api = android.os.Build.VERSION.SDK_INT;
        if (api >= android.os.Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
        if (api >= android.os.Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
        }
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        intent.action = Settings.ACTION_SETTINGS
        intent.putExtra("package", packageName)
        startActivity(intent)
    }
}

/**
 * This returns a subList view of the receiver, from start up to but not including the first
 * element that matches. Example: [1,2,3,4] with start 1 and predicate {it == 3} gives [2]. start
 * equal to size gives an empty list, start above size or a null receiver gives null, and a
 * negative start throws when indexing.
 */
fun <T>  List<T>?.subListUntil(start: Int, predicate: (T) -> Boolean): List<T>? {
    if (this == null) {
        return null
    }
    if (start > this.size) {
        return null
    }
    for (index in start until this.size) {
        if (predicate(this[index])) {
            return subList(start, index)
        }
    }
    return this.subList(start, size)
}


/**
 * for each child
 * @param block code block invoked for each child
 */
inline fun ViewGroup.forEachChild(block: (View) -> Unit) {
    // The range is fixed at entry, so removing children inside block makes getChildAt return null
    // and the !! throw.
    for (i in 0 until childCount) {
        block(getChildAt(i)!!)
    }
}

/**
 * Matching is case-sensitive and only the monument type accepts two spellings; any unknown string
 * maps to BOOK.
 */
fun toFavorType(type: String): AllFavoriteFragment.FavorType {
    return when (type) {
        "article" -> AllFavoriteFragment.FavorType.ARTICLE
        "ugcArticle" -> AllFavoriteFragment.FavorType.ARTICLE_UGC
        "painting" -> AllFavoriteFragment.FavorType.PAINTING
        "paintingArtist" -> AllFavoriteFragment.FavorType.PAINTING_ARTIST
        "book" -> AllFavoriteFragment.FavorType.BOOK
        "post" -> AllFavoriteFragment.FavorType.POST
        "music" -> AllFavoriteFragment.FavorType.MUSIC
        "MONUMENT" -> AllFavoriteFragment.FavorType.MONUMENT
        "monument" -> AllFavoriteFragment.FavorType.MONUMENT
        "relationGraph" -> AllFavoriteFragment.FavorType.RELATION_GRAPH
        "artistBillboard" -> AllFavoriteFragment.FavorType.ARTIST_BILLBOARD
        "paintingBillboard" -> AllFavoriteFragment.FavorType.PAINTING_BILLBOARD
        else -> {
            AllFavoriteFragment.FavorType.BOOK
        }
    }
}

/**
 * A null or empty receiver returns "" without calling candidate, while a blank string such as " "
 * is still passed to it.
 */
fun String?.ifNotEmpty(candidate: (String) -> String): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        candidate(this)
    }
}

fun String?.orDefault(replace: String): String {
    return if (this.isNullOrEmpty()) {
        replace
    } else {
        this
    }
}

/**
 * EventBus throws when the same subscriber is registered twice, so the isRegistered check lets
 * callers invoke this repeatedly.
 */
fun EventBus.registerSafely(obj: Any) {
    if (!isRegistered(obj)) {
        register(obj)
    }
}

/**
 * The callback completes a deferred that this coroutine awaits, which turns PixelCopy's async
 * callback into a suspend call. Any result other than SUCCESS falls back to drawing the decor view
 * into dest with a Canvas.
 */
@RequiresApi(Build.VERSION_CODES.O)
suspend fun requestPixCopy(source: Window, dest: Bitmap) {
    val deferred = CompletableDeferred<Int>()
    PixelCopy.request(source, dest, { copyResult ->
        deferred.complete(copyResult)
    }, handler)
    val result = deferred.await()
    if (result != PixelCopy.SUCCESS) {
        val canvas = Canvas(dest)
        source.decorView.draw(canvas)
    }
}

/**
 * Handler() binds to the looper of the thread that first initializes this file's top-level
 * properties, and requestPixCopy's callback runs there.
 */
val handler = Handler()

/**
 * The view tag marks a listener that is already installed, so repeated calls add only one. On
 * ACTION_DOWN the parent, or the grandparent when useGrandParent is set, is told not to intercept.
 * On ACTION_MOVE, motion that is mostly vertical gives interception back. Example: a move of dx 5
 * and dy 12 lets the parent take over, and equal deltas keep it blocked. Returning false leaves
 * event handling to the RecyclerView.
 */
fun RecyclerView.enableHorizontalTouchIntercept(useGrandParent: Boolean = false) {
    val tag = getTag(R.id.recyclerview_horizontal_item_touch)

    if (tag is RecyclerView.OnItemTouchListener) {
        return
    }
    val itemTouchListener = object : RecyclerView.OnItemTouchListener {
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var startX: Float = 0f
        var startY: Float = 0f
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val parent = if (useGrandParent) {
                parent.parent
            } else {
                parent
            }
            if (e.action == MotionEvent.ACTION_DOWN) {
                startX = e.x
                startY = e.y
                parent?.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val deltaX = e.x - startX
                val deltaY = e.y - startY
                if (abs(deltaY) > abs(deltaX)) {
                    // 上下滑动 交给父View区处理
                    parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    }
    addOnItemTouchListener(itemTouchListener)
    setTag(R.id.recyclerview_horizontal_item_touch, itemTouchListener)
}

/**
 * mutate gives this view its own drawable state, so the filter does not tint other views sharing
 * the same resource; SRC_IN paints the color only where the drawable has alpha.
 */
fun View.tintBackground(
    color: Int
) {
    background?.mutate()?.let { drawable ->
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * The private mMaxFlingVelocity field is overwritten by reflection, scaled from the current value,
 * so repeated calls compound: 0.5 applied twice leaves a quarter. Any reflection failure is
 * printed and ignored, leaving the velocity unchanged.
 */
fun RecyclerView.setMaxFlingVelocityScale(scale: Float) {
    try {
        val field = RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity").apply {
            isAccessible = true
        }
        field[this] = (maxFlingVelocity * scale).toInt()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.tintDrawable(
    color: Int
) {
    drawable?.mutate()?.let { drawable -> 
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * 计算满足条件的个数
 */
inline fun <T> List<T>?.countMatching(predicate: (Int, T) -> Boolean): Int {
    // A null list counts as zero; the predicate receives each element's index as well as its
    // value.
    if (this == null) {
        return 0
    }
    var count = 0
    for (index in this.indices) {
        if (predicate(index, this[index])) {
            count++
        }
    }
    return count
}

/**
 * SparseArray keeps keys in ascending order, so this is the value for the largest key, or null
 * when the array is empty or that value is null.
 */
val <T> SparseArray<T>.lastValue: T?
    get() {
        return if (size() == 0) {
            null
        } else {
            get(keyAt(size() - 1))
        }
    }


/**
 * This is the value for the smallest key, with the same null cases as lastValue.
 */
val <T> SparseArray<T>.firstValue: T?
    get() {
        return if (size() == 0) {
            null
        } else {
            get(keyAt(0))
        }
    }
