package start

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.android.internal.widget.IRemoteViewsFactory
import org.junit.Test
import org.xmlpull.v1.XmlPullParser
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import standin.server.StandInServer
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The start command (README, "Running the app"): runs the app under Robolectric as Android does, against the
 * server stand-in. It does the host's part only: it starts the launcher activity, starts each activity that the
 * app asks for (and delivers results back), finishes what the app finishes, drives the main looper and the display's
 * frames in step with the clock, and carries out the user's steps (the app's bound services are made and bound as a
 * device does: `scripts/start.sh` turns on Robolectric's `robolectric.bindRealServices`). After the start and after
 * each step it writes the top activity's class, a text dump of the visible views and a PNG screenshot to the output
 * folder.
 *
 * Not one of the tests: it runs from `scripts/start.sh`, which passes its settings as system properties
 * (`start.data`, `start.out`, `start.link`, `start.steps`: one step a line).
 */
@RunWith(StartCommand.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = [StartCommand.WidgetHost::class])
class StartCommand {

    /**
     * The system's widget service and the launcher's widget host: an update sent for a provider goes to each of its
     * placed widgets; a list given a remote adapter (`setRemoteAdapter`) gets the rows of the `RemoteViewsService`
     * that the adapter's intent names, as the host binds it and asks its factory (off the main thread, as binder
     * calls come; the factory may wait there for the main thread's work).
     */
    @Implements(AppWidgetManager::class)
    class WidgetHost : ShadowAppWidgetManager() {
        private val services = HashMap<String, RemoteViewsService>()

        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) =
            updateAppWidget(getAppWidgetIds(provider), views)

        @Implementation
        override fun updateAppWidget(appWidgetId: Int, views: RemoteViews) {
            super.updateAppWidget(appWidgetId, views)
            for (action in ReflectionHelpers.getField<List<Any>?>(views, "mActions").orEmpty()) {
                if (action.javaClass.simpleName != "SetRemoteViewsAdapterIntent") continue
                val intent = ReflectionHelpers.getField<Intent>(action, "mIntent")
                Handler(Looper.getMainLooper()).post { bind(appWidgetId, ReflectionHelpers.getField(action, "mViewId"), intent) }
            }
        }

        private fun bind(appWidgetId: Int, listId: Int, intent: Intent) {
            val name = intent.component!!.className
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name).asSubclass(RemoteViewsService::class.java), intent).create().get()
            }
            val factory = IRemoteViewsFactory.Stub.asInterface(service.onBind(intent))
            thread {
                factory.onDataSetChanged()
                val rows = List(factory.count) { factory.getViewAt(it) }
                Handler(Looper.getMainLooper()).post {
                    getViewFor(appWidgetId).findViewById<AdapterView<Adapter>>(listId).adapter = object : BaseAdapter() {
                        override fun getCount() = rows.size
                        override fun getItem(position: Int) = rows[position]
                        override fun getItemId(position: Int) = position.toLong()
                        override fun getView(position: Int, convertView: View?, parent: ViewGroup) = rows[position].apply(parent.context, parent)
                    }
                }
            }
        }
    }

    /** Starts the server stand-in before Robolectric makes the application, so that its first requests reach it. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        init {
            if (server == null) {
                server = StandInServer.start(File(System.getProperty("start.data", "example")),
                    File(System.getProperty("start.out", "target/start")))
            }
        }

        companion object {
            var server: StandInServer? = null
        }
    }

    private class Started(val controller: ActivityController<out Activity>, val requester: Activity?, val requestCode: Int)

    private val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
    private val stack = ArrayList<Started>()
    private val notes = ArrayList<String>()
    private val widgets = LinkedHashMap<Int, String>()
    private var screens = 0
    private var toastsNoted = 0
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val top get() = stack.lastOrNull()?.controller?.get()

    @Test
    fun run() {
        app.applicationInfo.processName = app.packageName // as Android fills it in; WorkManager runs work only there
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED) // a phone's shared storage is there (Robolectric's reads removed)
        // a device's default network is connected and validated, and the callbacks on it hear so (Robolectric's has no
        // internet capability, so WorkManager's network constraint, which the data packs' downloads wait on, is never met)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        shadowOf(connectivity).setNetworkCapabilities(network, NetworkCapabilities.Builder(connectivity.getNetworkCapabilities(network)!!)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build())
        // frames come as the clock moves, as a display's do (by default Robolectric draws the next frame at once, so an
        // animation that never ends, such as a view's frame timer, keeps one looper pass from ever ending)
        ShadowChoreographer.setPaused(true)
        // Robolectric's MediaPlayer decodes nothing: each source that the app opens plays as a silent ten-minute stream
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), -1)
        settle(Integer.getInteger("start.settle", 8).toLong())
        write("start")
        val link = System.getProperty("start.link")?.takeIf { it.isNotEmpty() }?.let { "link:$it" }
        for (step in listOfNotNull(link) + System.getProperty("start.steps", "").lines().map { it.trim() }.filter { it.isNotEmpty() }) {
            val verb = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            var seconds = 2L
            when (verb) {
                "link" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1)
                "widget" -> placeWidget(arg)
                "tap" -> tap(arg)
                "touch" -> touch(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
                "press" -> press(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat())
                "swipe" -> arg.split(',').map { it.toFloat() }.let { (x1, y1, x2, y2) -> swipe(x1, y1, x2, y2) }
                "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
                "back" -> back()
                "wait" -> seconds = arg.toLong()
                else -> notes += "unknown step: $step"
            }
            settle(seconds)
            write(step)
        }
        stack.asReversed().forEach { runCatching { it.controller.pause().stop().destroy() } }
        Runner.server?.stop()
    }

    // ---- the host's part: activities ----

    private fun launch(intent: Intent, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            notes += "no activity of the app takes $intent"
            return
        }
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        val target = intent.component?.let { intent } ?: Intent(intent).setClassName(app, info.name)
        val flags = intent.flags
        val existing = stack.indexOfLast { it.controller.get().javaClass == cls }
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) close(stack.removeAt(stack.size - 1), false)
        } else if (existing >= 0 && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.size > existing + 1) close(stack.removeAt(stack.size - 1), false)
            val keep = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE
            if (keep) {
                stack[existing].controller.restart().resume().newIntent(target)
                return
            }
            close(stack.removeAt(existing), false)
        } else if (existing == stack.size - 1 && existing >= 0 && (flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0
                    || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
            stack[existing].controller.pause().newIntent(target).resume()
            return
        }
        val previous = stack.lastOrNull()
        previous?.controller?.pause()
        orient(info)
        val controller = Robolectric.buildActivity(cls, target)
        shadowOf(controller.get()).setIsTaskRoot(stack.isEmpty())
        stack += Started(controller, previous?.controller?.get(), requestCode)
        controller.setup()
        previous?.controller?.stop()
    }

    /** Turns the screen as a device does for the activity on top: landscape where its manifest entry asks for it. */
    private fun orient(info: ActivityInfo): Boolean {
        val land = info.screenOrientation in listOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        val qualifiers = if (land) "+w760dp-h360dp-land" else "+w360dp-h760dp-port"
        if (land == RuntimeEnvironment.getQualifiers().contains("-land")) return false
        RuntimeEnvironment.setQualifiers(qualifiers)
        return true
    }

    /** Hands on the activities that the app started, in the order started (the last on top), and closes those that it finished. */
    private fun pump() {
        val instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation())
        // Robolectric's getNextStartedActivity hands out the newest first; the oldest is taken here
        val started = ReflectionHelpers.getField<MutableList<ShadowActivity.IntentForResult>>(instrumentation, "startedActivitiesForResults")
        val intents = ReflectionHelpers.getField<MutableList<Intent>>(instrumentation, "startedActivities") // kept twice
        while (started.isNotEmpty()) {
            val next = started.removeAt(0)
            intents.removeAt(0)
            launch(next.intent, next.requestCode)
        }
        for (entry in stack.toList()) {
            if (entry.controller.get().isFinishing) {
                val wasTop = stack.last() === entry
                stack.remove(entry)
                close(entry, wasTop)
            }
        }
    }

    private fun close(entry: Started, resumeNext: Boolean) {
        val activity = entry.controller.get()
        runCatching { entry.controller.pause() }
        val next = stack.lastOrNull()?.controller
        stack.firstOrNull()?.let { shadowOf(it.controller.get()).setIsTaskRoot(true) }
        if (resumeNext && next != null) {
            // turned back, the activity under it gets the new configuration (recreated, unless it handles it itself)
            if (orient(next.get().packageManager.getActivityInfo(next.get().componentName, 0))) next.configurationChange()
            next.restart()
            if (entry.requestCode >= 0 && entry.requester === next.get()) {
                val shadow = shadowOf(activity)
                ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, next.get(), "dispatchActivityResult",
                    from(String::class.java, null), from(Int::class.javaPrimitiveType, entry.requestCode),
                    from(Int::class.javaPrimitiveType, shadow.resultCode), from(Intent::class.java, shadow.resultIntent),
                    from(String::class.java, "ACTIVITY_RESULT"))
            }
            next.resume()
        }
        runCatching { entry.controller.stop() }
        runCatching { entry.controller.destroy() }
    }

    /** Drives the main looper in step with the clock for [seconds], handing on started and finished activities. */
    private fun settle(seconds: Long) {
        val tick = Duration.ofMillis(50)
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        do {
            pass(tick)
            pump()
            Thread.sleep(tick.toMillis())
        } while (System.nanoTime() < end)
        shadowOf(Looper.getMainLooper()).idleFor(tick) // a frame for what the last pass started, so the dump shows it laid out
        pump()
    }

    /**
     * Runs the main looper on for [tick]. While one pass runs longer than a frame (a runnable that posts itself until the
     * real clock passes a time), the clock moves on with the real one, so the frames that a device draws meanwhile come due.
     */
    private fun pass(tick: Duration) {
        val frames = Thread {
            try {
                Thread.sleep(tick.toMillis())
                while (true) {
                    SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 16)
                    Thread.sleep(16)
                }
            } catch (_: InterruptedException) {
            }
        }.apply { isDaemon = true; start() }
        try {
            shadowOf(Looper.getMainLooper()).idleFor(tick)
        } finally {
            frames.interrupt()
            frames.join()
        }
    }

    // ---- the host's part: widgets on the home screen ----

    /** Places the app's widget [name] (its provider's class name) as a launcher does: the provider gets its update. */
    private fun placeWidget(name: String) {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val receiver = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)
            .map { it.activityInfo }.firstOrNull { it.name.substringAfterLast('.') == name }
            ?: return run { notes += "no widget $name" }
        val parser = app.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        while (parser.next() != XmlPullParser.START_TAG) continue
        val layout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        val provider = Class.forName(receiver.name).asSubclass(AppWidgetProvider::class.java)
        widgets[shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, layout)] = name
    }

    /** The placed widgets, laid out as the launcher lays them out: the screen's width, at most its height. */
    private fun widgetViews(): List<Pair<String, View>> = widgets.map { (id, name) ->
        name to shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).apply {
            measure(View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    // ---- the user's steps ----

    private fun tap(target: String) {
        for (root in roots().asReversed()) {
            val view = find(root, target)
            if (view != null) {
                val clickable = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
                // a disabled view takes the touch and does not click, as on a device
                notes += "tapped ${clickable.javaClass.simpleName} ${idName(clickable) ?: ""}: " +
                    if (clickable.isEnabled) clickable.performClick() else "disabled, not clicked"
                return
            }
            val node = findNode(root, target)
            if (node != null) {
                val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                if (clickable != null && SemanticsProperties.Disabled in clickable.config) notes += "tapped $target: disabled, not clicked"
                else clickable?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: run { notes += "not clickable: $target" }
                return
            }
        }
        for ((_, root) in widgetViews()) {
            find(root, target, shown = false)?.let { view ->
                val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is AdapterView<*> }
                (row?.parent as? AdapterView<*>)?.let { list ->
                    val position = list.getPositionForView(row)
                    notes += "tapped widget row $position: ${list.performItemClick(row, position, list.getItemIdAtPosition(position))}"
                    return
                }
                val clickable = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
                notes += "tapped widget ${idName(clickable) ?: ""}: ${clickable.performClick()}"
                return
            }
        }
        notes += "nothing to tap: $target"
    }

    /** A finger's tap at a point of the screen (pixels, as the dump's places), on the top window, for what no view names. */
    private fun touch(x: Float, y: Float) {
        val roots = roots()
        val window = roots.lastOrNull() ?: return run { notes += "no window to touch" }
        val (left, top) = place(window, roots.first())
        val now = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
            val event = MotionEvent.obtain(now, time, action, x - left, y - top, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        notes += "touched $x,$y"
    }

    /** A finger held on a point for a second, as a long press on a device (the view's long-press timer runs on the clock). */
    private fun press(x: Float, y: Float) {
        val roots = roots()
        val window = roots.lastOrNull() ?: return run { notes += "no window to press" }
        val (left, top) = place(window, roots.first())
        val down = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - left, y - top, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val up = MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - left, y - top, 0)
        window.dispatchTouchEvent(up)
        up.recycle()
        notes += "pressed $x,$y"
    }

    /** A finger's drag from one point to the other over about 300 ms (a list scrolls by it, as on a device), a move a frame. */
    private fun swipe(x1: Float, y1: Float, x2: Float, y2: Float) {
        val roots = roots()
        val window = roots.lastOrNull() ?: return run { notes += "no window to swipe" }
        val (left, top) = place(window, roots.first())
        val down = SystemClock.uptimeMillis()
        val moves = 20
        for (i in 0..moves + 1) {
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                moves + 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            val part = minOf(i, moves) / moves.toFloat()
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * part - left, y1 + (y2 - y1) * part - top, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        notes += "swiped $x1,$y1 to $x2,$y2"
    }

    private fun type(id: String, text: String) {
        for (root in roots().asReversed()) {
            // A view that holds its edit field (the code boxes of a verification page) takes the typing as that field.
            val view = find(root, id)?.let { editIn(it) }
            if (view is EditText) {
                view.requestFocus()
                view.setText(text)
                return
            }
            val node = findNode(root, id)
            if (node != null && SemanticsActions.SetText in node.config) {
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                return
            }
        }
        notes += "no field: $id"
    }

    private fun editIn(view: View): View = view.takeIf { it is EditText || it !is ViewGroup }
        ?: (0 until (view as ViewGroup).childCount).map { editIn(view.getChildAt(it)) }.firstOrNull { it is EditText } ?: view

    private fun back() {
        val root = roots().lastOrNull() ?: return
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    // ---- the screen ----

    /** The shown windows of the top activity (its own, then its dialogs and pop-ups), bottom first. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        val views = ReflectionHelpers.getField<ArrayList<View>>(global, "mViews")
        val activity = top ?: return emptyList()
        val decor = activity.window.decorView
        return listOf(decor).filter { it.isShown } + views.filter { it !== decor && it.isShown && (owner(it) === activity || ownToken(it, decor)) }
    }

    /** A window that the app made with another context (a popup of a view inflated from the application) but put on the activity's window. */
    private fun ownToken(view: View, decor: View): Boolean =
        decor.windowToken != null && (view.layoutParams as? WindowManager.LayoutParams)?.token === decor.windowToken

    private fun owner(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun idName(view: View) =
        if (view.id == View.NO_ID || view.id ushr 24 == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun find(view: View, target: String, shown: Boolean = true): View? {
        if (view.visibility != View.VISIBLE || shown && !view.isShown) return null
        if (idName(view) == target || (view is TextView && view.text?.toString()?.trim() == target)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), target, shown)?.let { return it }
        return null
    }

    private fun findNode(view: View, target: String): SemanticsNode? {
        if (!view.isShown) return null
        if (view is RootForTest) return nodes(view.semanticsOwner.unmergedRootSemanticsNode).firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == target || text(it) == target
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) findNode(view.getChildAt(i), target)?.let { return it }
        return null
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun text(node: SemanticsNode): String? =
        (node.config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })?.trim()

    /** A view line ends with its place on the screen, `@X,Y WxH`: its place in its window, moved by the window's. */
    private fun dump(view: View, depth: Int, into: StringBuilder, window: Pair<Int, Int> = 0 to 0) {
        if (view.visibility != View.VISIBLE) return
        into.append("  ".repeat(depth)).append(view.javaClass.simpleName.ifEmpty { view.javaClass.name })
        idName(view)?.let { into.append(" #").append(it) }
        if (view is TextView && !view.text.isNullOrEmpty()) into.append(" \"").append(view.text.toString().replace("\n", "\\n")).append('"')
        if (view.isClickable) into.append(if (view.isEnabled) " [clickable]" else " [clickable, disabled]")
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        into.append(" @${window.first + at[0]},${window.second + at[1]} ${view.width}x${view.height}\n")
        if (view is RootForTest) dumpNode(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, into, window)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, into, window)
    }

    private fun dumpNode(node: SemanticsNode, depth: Int, into: StringBuilder, window: Pair<Int, Int>) {
        val tag = node.config.getOrNull(SemanticsProperties.TestTag)
        val text = text(node)
        val clickable = SemanticsActions.OnClick in node.config
        val disabled = SemanticsProperties.Disabled in node.config
        if (tag != null || !text.isNullOrEmpty() || clickable) {
            into.append("  ".repeat(depth)).append("compose")
            tag?.let { into.append(" #").append(it) }
            if (!text.isNullOrEmpty()) into.append(" \"").append(text.replace("\n", "\\n")).append('"')
            if (clickable) into.append(if (disabled) " [clickable, disabled]" else " [clickable]")
            val box = node.boundsInWindow
            into.append(" @${window.first + box.left.toInt()},${window.second + box.top.toInt()} ${box.width.toInt()}x${box.height.toInt()}\n")
        }
        node.children.forEach { dumpNode(it, depth + 1, into, window) }
    }

    /** A window's place on the screen (the activity's window fills it; the others by their gravity, else centred). */
    private fun place(root: View, base: View): Pair<Int, Int> {
        if (root === base) return 0 to 0
        val gravity = (root.layoutParams as? WindowManager.LayoutParams)?.gravity ?: Gravity.NO_GRAVITY
        val y = when {
            gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> base.height - root.height
            gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> 0
            else -> (base.height - root.height) / 2
        }
        return (base.width - root.width) / 2 to y
    }

    /** A toast's text: the platform toast's, or that of the text views in the toast's own view (as `AHToastUtils`'s). */
    private fun toastText(toast: Toast): String = toast.view?.let { texts(it).joinToString(" ") }
        ?: ReflectionHelpers.getField<String?>(shadowOf(toast), "text").orEmpty()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun write(label: String) {
        val name = "%02d-%s".format(screens++, label.replace(Regex("[^A-Za-z0-9_.-]+"), "_").take(40))
        val text = StringBuilder("activity: ").append(top?.javaClass?.name).append('\n')
        val toasts = shadowOf(app).shownToasts
        val newToasts = toasts.drop(toastsNoted)
        newToasts.forEach { text.append("toast: ").append(toastText(it)).append('\n') }
        toastsNoted = toasts.size
        notes.forEach { text.append("note: ").append(it).append('\n') }
        notes.clear()
        val roots = roots()
        roots.forEach { dump(it, 0, text, place(it, roots.first())) }
        val widgetViews = widgetViews()
        widgetViews.forEach { (name, view) -> text.append("widget ").append(name).append(":\n"); dump(view, 1, text) }
        File(out, "$name.txt").writeText(text.toString())
        print(text)
        for ((widget, view) in widgetViews) {
            val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            Canvas(shot).let { it.drawColor(Color.WHITE); view.draw(it) }
            File(out, "$name-$widget.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        newToasts.mapNotNull { it.view }.forEachIndexed { index, view ->
            view.measure(View.MeasureSpec.makeMeasureSpec(app.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            Canvas(shot).let { it.drawColor(Color.WHITE); view.draw(it) }
            File(out, "$name-toast$index.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val base = roots.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            val (x, y) = place(root, base)
            if (root !== base) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(x.toFloat(), y.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
