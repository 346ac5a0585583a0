/*
 * Makes an Activity-typed object whose behaviour comes from another Activity held in the mutable
 * wrappedActivity field. Construction attaches the application context from MyApplication as the
 * base context. After that, each override reads wrappedActivity again on every call, so assigning
 * or clearing the field redirects later calls without rebuilding this object. Callers need to
 * assign wrappedActivity before they rely on results such as resources, the window or the content
 * resolver; until then those results are null or fixed defaults. Nothing in this class sets the
 * field, so it is always assigned from outside.
 */
package com.brimemex.dls.marble.moudle.monument.monumentDetail.unityManager

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Fragment
import android.app.FragmentManager
import android.app.LoaderManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.SharedElementCallback
import android.app.VoiceInteractor
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.LocusId
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.transition.Scene
import android.transition.TransitionManager
import android.view.ActionMode
import android.view.Display
import android.view.DragAndDropPermissions
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toolbar
import com.brimemex.dls.marble.MyApplication
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.util.concurrent.Executor

/**
 * An Activity that forwards almost every Context and Activity call to wrappedActivity. While
 * wrappedActivity is null, each call does nothing and returns a default: false, 0, null or "";
 * permission checks report denied, permission enforcement throws and the requested orientation is
 * unspecified. The
 * few methods whose return type cannot be null build their result from MyApplication.getContext() instead.
 */
class WrapActivity : Activity() {

    /**
     * Runs during construction, so the inherited ContextWrapper has a base context from the start,
     * and Context methods not overridden here resolve against the application context.
     * ContextWrapper accepts a base context only once, so this instance cannot later take a
     * different base through attachBaseContext.
     */
    init {
        attachBaseContext(MyApplication.getContext())
    }

    /**
     * The Activity that receives the forwarded calls. Each override dereferences it with ?. at
     * call time, so a null value turns the call into a no-op or a default result, and a new
     * assignment takes effect on the next call. Whatever the wrapped activity returns, including
     * null, passes through unchanged.
     */
    var wrappedActivity: Activity? = null

    // Display id of the wrapped activity; 0 below API 30 or when it has no display
    override fun getDisplayId(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return wrappedActivity?.display?.displayId ?: 0
        }
        return 0
    }

    /**
     * A false result can mean either that nothing is wrapped or that the wrapped bind failed; in
     * the first case no bind is attempted, so conn gets no callbacks from this call.
     */
    override fun bindService(service: Intent?, conn: ServiceConnection, flags: Int): Boolean {
        return wrappedActivity?.bindService(service, conn, flags)?:false
    }

    override fun checkUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int): Int {
        // With no wrapped activity, this check reports the permission as denied.
        return wrappedActivity?.checkUriPermission(uri, pid, uid, modeFlags)?:PackageManager.PERMISSION_DENIED
    }

    /**
     * This overload and its seven-argument sibling do nothing when nothing is wrapped and raise no
     * SecurityException, unlike the enforceCalling* and enforcePermission methods further down.
     */
    override fun enforceUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int, message: String?) {
        wrappedActivity?.enforceUriPermission(uri, pid, uid, modeFlags, message)
    }

    /**
     * Does nothing without a wrapped activity; the overload taking PictureInPictureParams returns
     * false in that case, so it is the one that reports whether anything happened.
     */
    override fun enterPictureInPictureMode() {
        wrappedActivity?.enterPictureInPictureMode()
    }

    /**
     * Opens the database through the wrapped activity. The result is null while nothing is
     * wrapped, so callers must check it before using the handle.
     */
    override fun openOrCreateDatabase(name: String?, mode: Int, factory: SQLiteDatabase.CursorFactory?): SQLiteDatabase? {
        return wrappedActivity?.openOrCreateDatabase(name, mode, factory)
    }

    /**
     * The receiver is registered on the wrapped activity, so unregisterReceiver has to reach that
     * same activity. If wrappedActivity is replaced in between, the unregister call goes to an
     * activity that does not hold the registration. A null result means nothing is wrapped or no
     * sticky broadcast matched.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        return wrappedActivity?.registerReceiver(receiver, filter)
    }

    /**
     * Dropped silently when nothing is wrapped, so a grant made earlier through grantUriPermission
     * stays in place.
     */
    override fun revokeUriPermission(uri: Uri?, modeFlags: Int) {
        wrappedActivity?.revokeUriPermission(uri, modeFlags)
    }

    /**
     * Sent only while an activity is wrapped; otherwise the intent is discarded with no error, so
     * the sender cannot tell it was lost.
     */
    override fun sendBroadcast(intent: Intent?) {
        wrappedActivity?.sendBroadcast(intent)
    }

    /**
     * The annotation silences only the static MissingPermission lint check. Any permission the
     * platform requires is still checked at run time inside the wrapped call.
     */
    @SuppressLint("MissingPermission")
    override fun sendBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        wrappedActivity?.sendBroadcastAsUser(intent, user)
    }

    /**
     * Passes all eight arguments on in the same order. With nothing wrapped, this call never
     * invokes resultReceiver.
     */
    override fun sendOrderedBroadcast(intent: Intent, receiverPermission: String?, receiverAppOp: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        wrappedActivity?.sendOrderedBroadcast(intent, receiverPermission, receiverAppOp, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    /**
     * Applies the theme to the wrapped activity only. getTheme later reports that activity's
     * theme, and a theme set while nothing is wrapped is lost rather than kept for a later
     * assignment.
     */
    override fun setTheme(resid: Int) {
        wrappedActivity?.setTheme(resid)
    }

    override fun setTitle(title: CharSequence?) {
        // Assigning the title property calls the wrapped activity's setTitle(CharSequence), not
        // this override, so the call does not recurse.
        wrappedActivity?.title = title
    }

    /**
     * An IOException thrown by the wrapped call propagates unchanged. With nothing wrapped the
     * bitmap is ignored and nothing is thrown.
     */
    @Throws(IOException::class)
    override fun setWallpaper(bitmap: Bitmap?) {
        wrappedActivity?.setWallpaper(bitmap)
    }

    /**
     * A null return covers two cases: nothing is wrapped, or the wrapped activity did not start an
     * action mode.
     */
    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        return wrappedActivity?.startActionMode(callback)
    }

    /**
     * The launch starts from the wrapped activity, so the new activities join its task. With
     * nothing wrapped the intents are dropped and no ActivityNotFoundException can arise here.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        wrappedActivity?.startActivities(intents)
    }

    /**
     * Same routing as startActivities: the wrapped activity starts the launch, and a missing
     * target drops the intent silently.
     */
    override fun startActivity(intent: Intent?) {
        wrappedActivity?.startActivity(intent)
    }

    /**
     * The result for requestCode is delivered to the wrapped activity's onActivityResult, not to
     * this instance, because the wrapped activity starts the launch.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        wrappedActivity?.startActivityForResult(intent, requestCode)
    }

    /**
     * child is handed on as given; the wrapped activity, not this one, acts as the parent that
     * starts the launch and gets the result.
     */
    override fun startActivityFromChild(child: Activity, intent: Intent?, requestCode: Int) {
        wrappedActivity?.startActivityFromChild(child, intent, requestCode)
    }

    /**
     * The fragment is forwarded as given; the wrapped activity starts the launch and receives any
     * result for requestCode.
     */
    override fun startActivityFromFragment(fragment: Fragment, intent: Intent?, requestCode: Int) {
        wrappedActivity?.startActivityFromFragment(fragment, intent, requestCode)
    }

    /**
     * false means either that nothing is wrapped or that the wrapped call decided no launch was
     * needed; the result does not show which.
     */
    override fun startActivityIfNeeded(intent: Intent, requestCode: Int): Boolean {
        return wrappedActivity?.startActivityIfNeeded(intent, requestCode)?:false
    }

    /**
     * SendIntentException can come only from the wrapped call. With nothing wrapped the
     * IntentSender is not fired and nothing is thrown.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(intent: IntentSender?, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int) {
        wrappedActivity?.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags)
    }

    /**
     * As with startActivityForResult, any result for requestCode goes to the wrapped activity.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSenderForResult(intent: IntentSender?, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int) {
        wrappedActivity?.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags)
    }

    /**
     * child is passed through unchanged; the wrapped activity starts the request, and exceptions
     * come only from its call.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSenderFromChild(child: Activity?, intent: IntentSender?, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int) {
        wrappedActivity?.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags)
    }

    /**
     * Returns false without a wrapped activity, the same value as when no further matching
     * activity exists.
     */
    override fun startNextMatchingActivity(intent: Intent): Boolean {
        return wrappedActivity?.startNextMatchingActivity(intent)?:false
    }

    /**
     * Executor-based overload: once the wrapped activity binds, the connection callbacks run on
     * the given executor. Nothing is bound while the field is null.
     */
    override fun bindService(service: Intent, flags: Int, executor: Executor, conn: ServiceConnection): Boolean {
        return wrappedActivity?.bindService(service, flags, executor, conn)?:false
    }

    /**
     * Same fallback as the four-argument form. The read and write permission names reach the
     * wrapped check unchanged.
     */
    override fun checkUriPermission(uri: Uri?, readPermission: String?, writePermission: String?, pid: Int, uid: Int, modeFlags: Int): Int {
        return wrappedActivity?.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags)?:PackageManager.PERMISSION_DENIED
    }

    /**
     * Like the five-argument form, returns quietly when nothing is wrapped.
     */
    override fun enforceUriPermission(uri: Uri?, readPermission: String?, writePermission: String?, pid: Int, uid: Int, modeFlags: Int, message: String?) {
        wrappedActivity?.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message)
    }

    /**
     * A false result does not show whether an activity was wrapped, because the fallback and a
     * refused request give the same value.
     */
    override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
        return wrappedActivity?.enterPictureInPictureMode(params)?:false
    }

    /**
     * The error handler is attached only when a wrapped activity opens the database; otherwise it
     * is never referenced.
     */
    override fun openOrCreateDatabase(name: String?, mode: Int, factory: SQLiteDatabase.CursorFactory?, errorHandler: DatabaseErrorHandler?): SQLiteDatabase? {
        return wrappedActivity?.openOrCreateDatabase(name, mode, factory, errorHandler)
    }

    /**
     * The flags reach the wrapped call unchanged; this class adds no flags of its own.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? {
        return wrappedActivity?.registerReceiver(receiver, filter, flags)
    }

    /**
     * Package-specific revoke; like the two-argument form, it is dropped when nothing is wrapped.
     */
    override fun revokeUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        wrappedActivity?.revokeUriPermission(toPackage, uri, modeFlags)
    }

    /**
     * Only receivers holding receiverPermission get the broadcast, and only if an activity is
     * wrapped.
     */
    override fun sendBroadcast(intent: Intent?, receiverPermission: String?) {
        wrappedActivity?.sendBroadcast(intent, receiverPermission)
    }

    /**
     * Lint suppression as on the two-argument form; run-time checks stay inside the wrapped call.
     */
    @SuppressLint("MissingPermission")
    override fun sendBroadcastAsUser(intent: Intent?, user: UserHandle?, receiverPermission: String?) {
        wrappedActivity?.sendBroadcastAsUser(intent, user, receiverPermission)
    }

    /**
     * Nine-argument form with options; all values pass through in order, and nothing is sent while
     * the field is null.
     */
    override fun sendOrderedBroadcast(intent: Intent, initialCode: Int, receiverPermission: String?, appOp: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialData: String?, initialExtras: Bundle?, options: Bundle?) {
        wrappedActivity?.sendOrderedBroadcast(intent, initialCode, receiverPermission, appOp, resultReceiver, scheduler, initialData, initialExtras, options)
    }

    /**
     * Theme-object overload with the same rule as setTheme(Int): the theme applies only to the
     * wrapped activity.
     */
    override fun setTheme(theme: Resources.Theme?) {
        wrappedActivity?.setTheme(theme)
    }

    /**
     * The resource id is resolved by the wrapped activity against its own resources, not the
     * application context attached in init.
     */
    override fun setTitle(titleId: Int) {
        wrappedActivity?.setTitle(titleId)
    }

    /**
     * The stream is not closed here; with nothing wrapped it is left unread.
     */
    @Throws(IOException::class)
    override fun setWallpaper(data: InputStream?) {
        wrappedActivity?.setWallpaper(data)
    }

    /**
     * Typed overload; a null return has the same two causes as in the one-argument form.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return wrappedActivity?.startActionMode(callback, type)
    }

    /**
     * The options bundle, such as launch animations, applies to the wrapped activity's launch.
     */
    override fun startActivities(intents: Array<out Intent>?, options: Bundle?) {
        wrappedActivity?.startActivities(intents, options)
    }

    /**
     * Options-taking form of startActivity, with the same silent drop when nothing is wrapped.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        wrappedActivity?.startActivity(intent, options)
    }

    /**
     * Results still return to the wrapped activity; options are passed on unchanged.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        wrappedActivity?.startActivityForResult(intent, requestCode, options)
    }

    /**
     * The options-taking child form; the wrapped activity remains the launching parent.
     */
    override fun startActivityFromChild(child: Activity, intent: Intent?, requestCode: Int, options: Bundle?) {
        wrappedActivity?.startActivityFromChild(child, intent, requestCode, options)
    }

    /**
     * The options-taking fragment form; the launch and its result belong to the wrapped activity.
     */
    override fun startActivityFromFragment(fragment: Fragment, intent: Intent?, requestCode: Int, options: Bundle?) {
        wrappedActivity?.startActivityFromFragment(fragment, intent, requestCode, options)
    }

    /**
     * The options form gives the same ambiguous false as the two-argument form.
     */
    override fun startActivityIfNeeded(intent: Intent, requestCode: Int, options: Bundle?): Boolean {
        return wrappedActivity?.startActivityIfNeeded(intent, requestCode, options)?:false
    }

    /**
     * Options reach the wrapped IntentSender launch unchanged; exceptions propagate from it alone.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(intent: IntentSender?, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
        wrappedActivity?.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSenderForResult(intent: IntentSender?, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
        wrappedActivity?.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    /**
     * The options-taking child form; with nothing wrapped the sender is not fired.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSenderFromChild(child: Activity?, intent: IntentSender?, requestCode: Int, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int, extraFlags: Int, options: Bundle?) {
        wrappedActivity?.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    /**
     * false covers both no wrapped activity and no further matching activity.
     */
    override fun startNextMatchingActivity(intent: Intent, options: Bundle?): Boolean {
        return wrappedActivity?.startNextMatchingActivity(intent, options)?:false
    }

    /**
     * onReceive runs on the scheduler's thread when one is given. The registration belongs to the
     * wrapped activity, so it must be removed while that same activity is wrapped.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?, scheduler: Handler?): Intent? {
        return wrappedActivity?.registerReceiver(receiver, filter, broadcastPermission, scheduler)
    }

    /**
     * Two-argument ordered broadcast; dropped without error when the field is null.
     */
    override fun sendOrderedBroadcast(intent: Intent?, receiverPermission: String?) {
        wrappedActivity?.sendOrderedBroadcast(intent, receiverPermission)
    }

    /**
     * Combines the scheduler and flags forms; the registration rules of the other registerReceiver
     * overloads apply.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, broadcastPermission: String?, scheduler: Handler?, flags: Int): Intent? {
        return wrappedActivity?.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    }

    /**
     * Seven-argument ordered form; resultReceiver is not invoked by this call while nothing is
     * wrapped.
     */
    override fun sendOrderedBroadcast(intent: Intent, receiverPermission: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        wrappedActivity?.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    /**
     * Only the wrapped activity gets the override configuration; the base context attached in init
     * keeps its own configuration.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        wrappedActivity?.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * instanceName picks the isolated process instance inside the wrapped call; without a wrapped
     * activity nothing is bound and false is returned.
     */
    override fun bindIsolatedService(service: Intent, flags: Int, instanceName: String, executor: Executor, conn: ServiceConnection): Boolean {
        return wrappedActivity?.bindIsolatedService(service, flags, instanceName, executor, conn)?:false
    }

    /**
     * Cross-user bind; the lint suppression leaves the platform's run-time permission check in the
     * wrapped call.
     */
    @SuppressLint("MissingPermission")
    override fun bindServiceAsUser(service: Intent, conn: ServiceConnection, flags: Int, user: UserHandle): Boolean {
        return wrappedActivity?.bindServiceAsUser(service, conn, flags, user)?:false
    }

    /**
     * As with the URI checks, the fallback is PERMISSION_DENIED when nothing is wrapped.
     * The same holds for the other check* methods below.
     */
    override fun checkCallingOrSelfPermission(permission: String): Int {
        return wrappedActivity?.checkCallingOrSelfPermission(permission)?:PackageManager.PERMISSION_DENIED
    }

    /**
     * Reports denied while nothing is wrapped, even if the app holds the grant, because the
     * application context attached in init is not consulted.
     */
    override fun checkCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int): Int {
        return wrappedActivity?.checkCallingOrSelfUriPermission(uri, modeFlags)?:PackageManager.PERMISSION_DENIED
    }

    override fun checkCallingPermission(permission: String): Int {
        return wrappedActivity?.checkCallingPermission(permission)?:PackageManager.PERMISSION_DENIED
    }

    override fun checkCallingUriPermission(uri: Uri?, modeFlags: Int): Int {
        return wrappedActivity?.checkCallingUriPermission(uri, modeFlags)?:PackageManager.PERMISSION_DENIED
    }

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        return wrappedActivity?.checkPermission(permission, pid, uid)?:PackageManager.PERMISSION_DENIED
    }

    /**
     * The app's own grants are not looked up through the attached application context, so an
     * unwrapped instance reports denied for every permission name.
     */
    override fun checkSelfPermission(permission: String): Int {
        return wrappedActivity?.checkSelfPermission(permission)?:PackageManager.PERMISSION_DENIED
    }

    @Throws(IOException::class)
    override fun clearWallpaper() {
        // An IOException thrown by the wrapped call propagates; otherwise the wallpaper is left
        // unchanged when nothing is wrapped.
        wrappedActivity?.clearWallpaper()
    }

    /**
     * Menu calls act on the wrapped activity's window; with nothing wrapped nothing is opened or
     * closed.
     */
    override fun closeContextMenu() {
        wrappedActivity?.closeContextMenu()
    }

    override fun closeOptionsMenu() {
        wrappedActivity?.closeOptionsMenu()
    }

    /**
     * The return type is non-null, so the fallback asks the application context for the same
     * derived context. That result then carries the application's identity rather than an
     * activity's.
     */
    override fun createAttributionContext(attributionTag: String?): Context {
        return wrappedActivity?.createAttributionContext(attributionTag)?:MyApplication.getContext().createAttributionContext(attributionTag)
    }

    /**
     * Non-null fallback as in createAttributionContext: the override configuration is applied on
     * top of the application context instead.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return wrappedActivity?.createConfigurationContext(overrideConfiguration)?:MyApplication.getContext().createConfigurationContext(overrideConfiguration)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun createContextForSplit(splitName: String?): Context? {
        // Returns null while nothing is wrapped instead of falling back. NameNotFoundException can
        // reach the caller only from the wrapped call.
        return wrappedActivity?.createContextForSplit(splitName)
    }

    /**
     * No fallback here: callers get null without a wrapped activity, unlike the display and window
     * context methods.
     */
    override fun createDeviceProtectedStorageContext(): Context? {
        return wrappedActivity?.createDeviceProtectedStorageContext()
    }

    /**
     * The fallback binds the new context to the given display starting from the application
     * context, so no activity theme or configuration carries over.
     */
    override fun createDisplayContext(display: Display): Context {
        return wrappedActivity?.createDisplayContext(display)?:MyApplication.getContext().createDisplayContext(display)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun createPackageContext(packageName: String?, flags: Int): Context? {
        // null both when nothing is wrapped and when the wrapped call returns null;
        // NameNotFoundException comes only from the wrapped call.
        return wrappedActivity?.createPackageContext(packageName, flags)
    }

    /**
     * The PendingIntent delivers its result to the wrapped activity's onActivityResult; with
     * nothing wrapped, no PendingIntent is created.
     */
    override fun createPendingResult(requestCode: Int, data: Intent, flags: Int): PendingIntent? {
        return wrappedActivity?.createPendingResult(requestCode, data, flags)
    }

    /**
     * The fallback builds the window context from the application context, so type and options
     * apply there instead of to an activity.
     */
    override fun createWindowContext(type: Int, options: Bundle?): Context {
        return wrappedActivity?.createWindowContext(type, options)?:MyApplication.getContext().createWindowContext(type, options)
    }

    /**
     * File and database listings come from the wrapped activity. An unwrapped instance returns
     * null, not an empty array.
     */
    override fun databaseList(): Array<String>? {
        return wrappedActivity?.databaseList()
    }

    /**
     * false here also covers the case where nothing is wrapped, not only a missing database.
     */
    override fun deleteDatabase(name: String?): Boolean {
        return wrappedActivity?.deleteDatabase(name)?:false
    }

    /**
     * false when nothing is wrapped, the same value as when the named file does not exist.
     */
    override fun deleteFile(name: String?): Boolean {
        return wrappedActivity?.deleteFile(name) ?: false
    }

    /**
     * Same false fallback as deleteFile.
     */
    override fun deleteSharedPreferences(name: String?): Boolean {
        return wrappedActivity?.deleteSharedPreferences(name) ?: false
    }

    /**
     * Writes the wrapped activity's state to writer; an unwrapped instance writes nothing.
     */
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        wrappedActivity?.dump(prefix, fd, writer, args)
    }

    override fun enforceCallingOrSelfPermission(permission: String, message: String?) {
        // With no wrapped activity a SecurityException is raised.
        wrappedActivity?.enforceCallingOrSelfPermission(permission, message) ?: throw SecurityException(message)
    }

    /**
     * The Elvis operator fires only when wrappedActivity is null. The wrapped enforce call returns
     * Unit, which is never null, so a permitted call ends normally and a refused one throws the
     * wrapped activity's own SecurityException.
     */
    override fun enforceCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        wrappedActivity?.enforceCallingOrSelfUriPermission(uri, modeFlags, message) ?: throw SecurityException(message)
    }

    /**
     * Same pattern: the local SecurityException is raised only when nothing is wrapped.
     */
    override fun enforceCallingPermission(permission: String, message: String?) {
        wrappedActivity?.enforceCallingPermission(permission, message) ?: throw SecurityException(message)
    }

    override fun enforceCallingUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        wrappedActivity?.enforceCallingUriPermission(uri, modeFlags, message) ?: throw SecurityException(message)
    }

    /**
     * The thrown exception uses message as its text, which may be null.
     */
    override fun enforcePermission(permission: String, pid: Int, uid: Int, message: String?) {
        wrappedActivity?.enforcePermission(permission, pid, uid, message) ?: throw SecurityException(message)
    }

    /**
     * null, not an empty array, while nothing is wrapped.
     */
    override fun fileList(): Array<String>? {
        return wrappedActivity?.fileList()
    }

    override fun finish() {
        // Only the wrapped activity is finished. This instance's own finishing state is untouched,
        // and isFinishing() reports the wrapped activity's state.
        wrappedActivity?.finish()
    }

    /**
     * Finishes an activity that the wrapped activity started with this requestCode; launches made
     * through startActivityForResult here came from the wrapped activity, so the codes refer to
     * its launches.
     */
    override fun finishActivity(requestCode: Int) {
        wrappedActivity?.finishActivity(requestCode)
    }

    override fun finishActivityFromChild(child: Activity, requestCode: Int) {
        wrappedActivity?.finishActivityFromChild(child, requestCode)
    }

    /**
     * Affinity, transition and task finishing all act on the wrapped activity and leave this
     * instance untouched.
     */
    override fun finishAffinity() {
        wrappedActivity?.finishAffinity()
    }

    override fun finishAfterTransition() {
        wrappedActivity?.finishAfterTransition()
    }

    override fun finishAndRemoveTask() {
        wrappedActivity?.finishAndRemoveTask()
    }

    /**
     * child is forwarded as given; the wrapped activity handles the finish.
     */
    override fun finishFromChild(child: Activity?) {
        wrappedActivity?.finishFromChild(child)
    }

    /**
     * The action bar belongs to the wrapped activity's window; null while nothing is wrapped.
     */
    override fun getActionBar(): ActionBar? {
        return wrappedActivity?.actionBar
    }

    override fun getApplicationContext(): Context? {
        // Returns null when nothing is wrapped, unlike the create*Context methods, which fall back
        // to MyApplication.getContext().
        return wrappedActivity?.applicationContext
    }

    /**
     * Application info, assets, directories and loaders below all come from the wrapped activity
     * and are null while it is absent, even though init attached a base context.
     */
    override fun getApplicationInfo(): ApplicationInfo? {
        return wrappedActivity?.applicationInfo
    }

    override fun getAssets(): AssetManager? {
        return wrappedActivity?.assets
    }

    override fun getAttributionTag(): String? {
        return wrappedActivity?.attributionTag
    }

    /**
     * Returns the wrapped activity's base context, not the application context attached in init;
     * null while nothing is wrapped.
     */
    override fun getBaseContext(): Context? {
        return wrappedActivity?.baseContext
    }

    override fun getCacheDir(): File? {
        return wrappedActivity?.cacheDir
    }

    /**
     * Set only when the wrapped activity was launched for a result; null otherwise and while
     * nothing is wrapped.
     */
    override fun getCallingActivity(): ComponentName? {
        return wrappedActivity?.callingActivity
    }

    override fun getCallingPackage(): String? {
        return wrappedActivity?.callingPackage
    }

    /**
     * 0 is an empty change mask, so every bit test against it fails while nothing is wrapped.
     */
    override fun getChangingConfigurations(): Int {
        return wrappedActivity?.changingConfigurations?:0
    }

    override fun getClassLoader(): ClassLoader? {
        return wrappedActivity?.classLoader
    }

    override fun getCodeCacheDir(): File? {
        return wrappedActivity?.codeCacheDir
    }

    /**
     * Reports the wrapped activity's component, not this class, so code that identifies the
     * activity by component sees the wrapped one.
     */
    override fun getComponentName(): ComponentName? {
        return wrappedActivity?.componentName
    }

    /**
     * null while unwrapped, so content queries need a wrapped activity first.
     */
    override fun getContentResolver(): ContentResolver? {
        return wrappedActivity?.contentResolver
    }

    override fun getContentScene(): Scene? {
        return wrappedActivity?.contentScene
    }

    override fun getContentTransitionManager(): TransitionManager? {
        return wrappedActivity?.contentTransitionManager
    }

    /**
     * Focus, display and scene come from the wrapped activity's window and are null without one.
     */
    override fun getCurrentFocus(): View? {
        return wrappedActivity?.currentFocus
    }

    override fun getDataDir(): File? {
        return wrappedActivity?.dataDir
    }

    override fun getDatabasePath(name: String?): File? {
        return wrappedActivity?.getDatabasePath(name)
    }

    override fun getDir(name: String?, mode: Int): File? {
        return wrappedActivity?.getDir(name, mode)
    }

    override fun getDisplay(): Display? {
        return wrappedActivity?.display
    }

    override fun getExternalCacheDir(): File? {
        return wrappedActivity?.externalCacheDir
    }

    /**
     * The array and its entries are passed through as the wrapped call returns them.
     */
    override fun getExternalCacheDirs(): Array<File>? {
        return wrappedActivity?.externalCacheDirs
    }

    override fun getExternalFilesDir(type: String?): File? {
        return wrappedActivity?.getExternalFilesDir(type)
    }

    override fun getExternalFilesDirs(type: String?): Array<File>? {
        return wrappedActivity?.getExternalFilesDirs(type)
    }

    override fun getExternalMediaDirs(): Array<File>? {
        return wrappedActivity?.externalMediaDirs
    }

    override fun getFileStreamPath(name: String?): File? {
        return wrappedActivity?.getFileStreamPath(name)
    }

    override fun getFilesDir(): File? {
        return wrappedActivity?.filesDir
    }

    /**
     * The fragment manager belongs to the wrapped activity, so fragments added through it live in
     * that activity.
     */
    override fun getFragmentManager(): FragmentManager? {
        return wrappedActivity?.fragmentManager
    }

    /**
     * Pairs with setIntent below: both act on the wrapped activity's intent, so this instance
     * never holds an intent of its own.
     */
    override fun getIntent(): Intent? {
        return wrappedActivity?.intent
    }

    /**
     * Retained across configuration changes of the wrapped activity, not of this instance.
     */
    override fun getLastNonConfigurationInstance(): Any? {
        return wrappedActivity?.lastNonConfigurationInstance
    }

    /**
     * The fallback inflater is bound to the application context, so views inflated while nothing
     * is wrapped use that context's theme instead of an activity theme.
     */
    override fun getLayoutInflater(): LayoutInflater {
        return wrappedActivity?.layoutInflater ?: LayoutInflater.from(MyApplication.getContext())
    }

    override fun getLoaderManager(): LoaderManager? {
        return wrappedActivity?.loaderManager
    }

    override fun getLocalClassName(): String {
        return wrappedActivity?.localClassName ?: ""
    }

    /**
     * Main executor and looper are null while nothing is wrapped; callers cannot post work through
     * them until the field is set.
     */
    override fun getMainExecutor(): Executor? {
        return wrappedActivity?.mainExecutor
    }

    override fun getMainLooper(): Looper? {
        return wrappedActivity?.mainLooper
    }

    /**
     * 0 while unwrapped, which callers read as no picture-in-picture actions allowed.
     */
    override fun getMaxNumPictureInPictureActions(): Int {
        return wrappedActivity?.maxNumPictureInPictureActions?:0
    }

    /**
     * While nothing is wrapped, every call builds a new MenuInflater that resolves menu resources
     * through the application context.
     */
    override fun getMenuInflater(): MenuInflater {
        return wrappedActivity?.menuInflater?:MenuInflater(MyApplication.getContext())
    }

    override fun getNoBackupFilesDir(): File? {
        return wrappedActivity?.noBackupFilesDir
    }

    override fun getObbDir(): File? {
        return wrappedActivity?.obbDir
    }

    override fun getObbDirs(): Array<File>? {
        return wrappedActivity?.obbDirs
    }

    override fun getOpPackageName(): String {
        return wrappedActivity?.opPackageName?:""
    }

    override fun getPackageCodePath(): String? {
        return wrappedActivity?.packageCodePath
    }

    /**
     * null while nothing is wrapped; the application context attached in init is not used for
     * these package lookups.
     */
    override fun getPackageManager(): PackageManager? {
        return wrappedActivity?.packageManager
    }

    override fun getPackageName(): String? {
        return wrappedActivity?.packageName
    }

    override fun getPackageResourcePath(): String? {
        return wrappedActivity?.packageResourcePath
    }

    /**
     * Parent intent from the wrapped activity's manifest entry; null when it declares none or
     * nothing is wrapped.
     */
    override fun getParentActivityIntent(): Intent? {
        return wrappedActivity?.parentActivityIntent
    }

    /**
     * The wrapped activity keys these preferences by its own class name, so replacing
     * wrappedActivity with an activity of another class switches the preference file.
     */
    override fun getPreferences(mode: Int): SharedPreferences? {
        return wrappedActivity?.getPreferences(mode)
    }

    override fun getReferrer(): Uri? {
        return wrappedActivity?.referrer
    }

    /**
     * Same fallback style as getTaskId and the other Int getters, which return 0.
     */
    override fun getRequestedOrientation(): Int {
        // Falls back to SCREEN_ORIENTATION_UNSPECIFIED when nothing is wrapped.
        return wrappedActivity?.requestedOrientation?:ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * null while nothing is wrapped, so resource lookups made through this instance need a wrapped
     * activity first.
     */
    override fun getResources(): Resources? {
        return wrappedActivity?.resources
    }

    /**
     * Named preference files are shared across the app, so any wrapped activity returns the same
     * file for a given name; null only while nothing is wrapped.
     */
    override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences? {
        return wrappedActivity?.getSharedPreferences(name, mode)
    }

    /**
     * Every service lookup, including window and layout-inflater services, is answered by the
     * wrapped activity; while nothing is wrapped, even services the application context could
     * provide come back null.
     */
    override fun getSystemService(name: String): Any? {
        return wrappedActivity?.getSystemService(name)
    }

    override fun getSystemServiceName(serviceClass: Class<*>): String? {
        return wrappedActivity?.getSystemServiceName(serviceClass)
    }

    /**
     * 0 while unwrapped, so the result cannot be matched against a real task of the wrapped
     * activity.
     */
    override fun getTaskId(): Int {
        return wrappedActivity?.taskId?:0
    }

    /**
     * Reflects any theme set through setTheme, since both go to the wrapped activity.
     */
    override fun getTheme(): Resources.Theme? {
        return wrappedActivity?.theme
    }

    override fun getVoiceInteractor(): VoiceInteractor? {
        return wrappedActivity?.voiceInteractor
    }

    override fun getWallpaper(): Drawable? {
        return wrappedActivity?.wallpaper
    }

    /**
     * Wallpaper size hints fall back to 0 for each dimension.
     */
    override fun getWallpaperDesiredMinimumHeight(): Int {
        return wrappedActivity?.wallpaperDesiredMinimumHeight ?: 0
    }

    override fun getWallpaperDesiredMinimumWidth(): Int {
        return wrappedActivity?.wallpaperDesiredMinimumWidth ?: 0
    }

    /**
     * The window and window manager are the wrapped activity's; null while nothing is wrapped.
     */
    override fun getWindow(): Window? {
        return wrappedActivity?.window
    }

    override fun getWindowManager(): WindowManager? {
        return wrappedActivity?.windowManager
    }

    /**
     * Grants are made by the wrapped activity; dropped when nothing is wrapped.
     */
    override fun grantUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        wrappedActivity?.grantUriPermission(toPackage, uri, modeFlags)
    }

    /**
     * Focus is read from the wrapped activity's window; false while unwrapped.
     */
    override fun hasWindowFocus(): Boolean {
        return wrappedActivity?.hasWindowFocus() ?: false
    }

    override fun invalidateOptionsMenu() {
        wrappedActivity?.invalidateOptionsMenu()
    }

    override fun isActivityTransitionRunning(): Boolean {
        return wrappedActivity?.isActivityTransitionRunning ?: false
    }

    override fun isChangingConfigurations(): Boolean {
        return wrappedActivity?.isChangingConfigurations ?: false
    }

    /**
     * Reports the wrapped activity's lifecycle, not this instance's; false with nothing wrapped,
     * so a missing target reads the same as a live one.
     */
    override fun isDestroyed(): Boolean {
        return wrappedActivity?.isDestroyed ?: false
    }

    override fun isDeviceProtectedStorage(): Boolean {
        return wrappedActivity?.isDeviceProtectedStorage ?: false
    }

    override fun isFinishing(): Boolean {
        // Reports the wrapped activity's state; false when nothing is wrapped.
        return wrappedActivity?.isFinishing ?: false
    }

    /**
     * Window-mode flags such as immersive, multi-window and picture-in-picture default to false
     * without a target.
     */
    override fun isImmersive(): Boolean {
        return wrappedActivity?.isImmersive ?: false
    }

    override fun isInMultiWindowMode(): Boolean {
        return wrappedActivity?.isInMultiWindowMode ?: false
    }

    override fun isInPictureInPictureMode(): Boolean {
        return wrappedActivity?.isInPictureInPictureMode ?: false
    }

    override fun isLocalVoiceInteractionSupported(): Boolean {
        return wrappedActivity?.isLocalVoiceInteractionSupported ?: false
    }

    /**
     * The restriction flags below default to false and describe only the wrapped activity.
     */
    override fun isRestricted(): Boolean {
        return wrappedActivity?.isRestricted ?: false
    }

    override fun isTaskRoot(): Boolean {
        return wrappedActivity?.isTaskRoot ?: false
    }

    override fun isVoiceInteraction(): Boolean {
        return wrappedActivity?.isVoiceInteraction ?: false
    }

    override fun isVoiceInteractionRoot(): Boolean {
        return wrappedActivity?.isVoiceInteractionRoot ?: false
    }

    /**
     * Moves storage into the wrapped activity's context; false also when nothing is wrapped.
     */
    override fun moveDatabaseFrom(sourceContext: Context?, name: String?): Boolean {
        return wrappedActivity?.moveDatabaseFrom(sourceContext, name) ?: false
    }

    override fun moveSharedPreferencesFrom(sourceContext: Context?, name: String?): Boolean {
        return wrappedActivity?.moveSharedPreferencesFrom(sourceContext, name) ?: false
    }

    /**
     * false when nothing is wrapped, the same value as when the task did not move.
     */
    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        return wrappedActivity?.moveTaskToBack(nonRoot) ?: false
    }

    /**
     * Up navigation is done by the wrapped activity and may finish it; false covers both a failed
     * navigation and no target.
     */
    override fun navigateUpTo(upIntent: Intent?): Boolean {
        return wrappedActivity?.navigateUpTo(upIntent) ?: false
    }

    override fun navigateUpToFromChild(child: Activity?, upIntent: Intent?): Boolean {
        return wrappedActivity?.navigateUpToFromChild(child, upIntent) ?: false
    }

    /**
     * Opens the context menu registered through registerForContextMenu on the wrapped activity.
     */
    override fun openContextMenu(view: View?) {
        wrappedActivity?.openContextMenu(view)
    }

    /**
     * FileNotFoundException can come only from the wrapped call. With nothing wrapped the caller
     * gets null instead, so both outcomes need handling.
     */
    @Throws(FileNotFoundException::class)
    override fun openFileInput(name: String?): FileInputStream? {
        return wrappedActivity?.openFileInput(name)
    }

    @Throws(FileNotFoundException::class)
    override fun openFileOutput(name: String?, mode: Int): FileOutputStream? {
        return wrappedActivity?.openFileOutput(name, mode)
    }

    override fun openOptionsMenu() {
        wrappedActivity?.openOptionsMenu()
    }

    /**
     * Applies to the wrapped activity's pending transition, so it has to follow that activity's
     * startActivity or finish.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        wrappedActivity?.overridePendingTransition(enterAnim, exitAnim)
    }

    override fun peekWallpaper(): Drawable? {
        return wrappedActivity?.peekWallpaper()
    }

    /**
     * Pairs with startPostponedEnterTransition; both go to the wrapped activity, so they must be
     * made while the same activity is wrapped.
     */
    override fun postponeEnterTransition() {
        wrappedActivity?.postponeEnterTransition()
    }

    /**
     * Recreates the wrapped activity, not this instance.
     */
    override fun recreate() {
        wrappedActivity?.recreate()
    }

    /**
     * Callbacks are registered on the wrapped activity and report its lifecycle events; dropped
     * when nothing is wrapped.
     */
    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        wrappedActivity?.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * Pairs with unregisterComponentCallbacks, which must reach the same wrapped activity.
     */
    override fun registerComponentCallbacks(callback: ComponentCallbacks?) {
        wrappedActivity?.registerComponentCallbacks(callback)
    }

    /**
     * Pairs with unregisterForContextMenu; the view is registered on the wrapped activity.
     */
    override fun registerForContextMenu(view: View?) {
        wrappedActivity?.registerForContextMenu(view)
    }

    /**
     * false while unwrapped; otherwise the wrapped activity decides whether its instance is
     * released.
     */
    override fun releaseInstance(): Boolean {
        return wrappedActivity?.releaseInstance() ?: false
    }

    /**
     * Sticky broadcast removal and sending carry the same lint-only suppression; run-time checks
     * stay in the wrapped calls.
     */
    @SuppressLint("MissingPermission")
    override fun removeStickyBroadcast(intent: Intent?) {
        wrappedActivity?.removeStickyBroadcast(intent)
    }

    @SuppressLint("MissingPermission")
    override fun removeStickyBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        wrappedActivity?.removeStickyBroadcastAsUser(intent, user)
    }

    /**
     * Reports the wrapped activity as fully drawn.
     */
    override fun reportFullyDrawn() {
        wrappedActivity?.reportFullyDrawn()
    }

    /**
     * The permissions are granted through the wrapped activity; null while unwrapped.
     */
    override fun requestDragAndDropPermissions(event: DragEvent?): DragAndDropPermissions? {
        return wrappedActivity?.requestDragAndDropPermissions(event)
    }

    override fun requestVisibleBehind(visible: Boolean): Boolean {
        return wrappedActivity?.requestVisibleBehind(visible) ?: false
    }

    /**
     * Each listed permission must be held by a receiver, checked inside the wrapped call.
     */
    override fun sendBroadcastWithMultiplePermissions(intent: Intent, receiverPermissions: Array<String>) {
        wrappedActivity?.sendBroadcastWithMultiplePermissions(intent, receiverPermissions)
    }

    @SuppressLint("MissingPermission")
    override fun sendOrderedBroadcastAsUser(intent: Intent?, user: UserHandle?, receiverPermission: String?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        // Per-user ordered broadcast; resultReceiver is not invoked by this call while nothing is
        // wrapped.
        wrappedActivity?.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    @SuppressLint("MissingPermission")
    override fun sendStickyBroadcast(intent: Intent?) {
        wrappedActivity?.sendStickyBroadcast(intent)
    }

    @SuppressLint("MissingPermission")
    override fun sendStickyBroadcastAsUser(intent: Intent?, user: UserHandle?) {
        wrappedActivity?.sendStickyBroadcastAsUser(intent, user)
    }

    @SuppressLint("MissingPermission")
    override fun sendStickyOrderedBroadcast(intent: Intent?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        wrappedActivity?.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    @SuppressLint("MissingPermission")
    override fun sendStickyOrderedBroadcastAsUser(intent: Intent?, user: UserHandle?, resultReceiver: BroadcastReceiver?, scheduler: Handler?, initialCode: Int, initialData: String?, initialExtras: Bundle?) {
        wrappedActivity?.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras)
    }

    /**
     * Sets the action bar on the wrapped activity; getActionBar then returns it.
     */
    override fun setActionBar(toolbar: Toolbar?) {
        wrappedActivity?.setActionBar(toolbar)
    }

    override fun setContentTransitionManager(tm: TransitionManager?) {
        wrappedActivity?.setContentTransitionManager(tm)
    }

    override fun setEnterSharedElementCallback(callback: SharedElementCallback?) {
        wrappedActivity?.setEnterSharedElementCallback(callback)
    }

    override fun setExitSharedElementCallback(callback: SharedElementCallback?) {
        wrappedActivity?.setExitSharedElementCallback(callback)
    }

    /**
     * Immersive, lock-screen and translucency settings act on the wrapped activity only.
     */
    override fun setImmersive(i: Boolean) {
        wrappedActivity?.setImmersive(i)
    }

    override fun setInheritShowWhenLocked(inheritShowWhenLocked: Boolean) {
        wrappedActivity?.setInheritShowWhenLocked(inheritShowWhenLocked)
    }

    override fun setIntent(newIntent: Intent?) {
        // Assigning the intent property calls the wrapped activity's setIntent, so getIntent sees
        // the new value.
        wrappedActivity?.intent = newIntent
    }

    override fun setLocusContext(locusId: LocusId?, bundle: Bundle?) {
        wrappedActivity?.setLocusContext(locusId, bundle)
    }

    override fun setPictureInPictureParams(params: PictureInPictureParams) {
        wrappedActivity?.setPictureInPictureParams(params)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Assigning the property calls the wrapped activity's setRequestedOrientation. While
        // nothing is wrapped the request is dropped, and getRequestedOrientation keeps reporting
        // unspecified.
        wrappedActivity?.requestedOrientation = requestedOrientation
    }

    override fun setShowWhenLocked(showWhenLocked: Boolean) {
        wrappedActivity?.setShowWhenLocked(showWhenLocked)
    }

    override fun setTaskDescription(taskDescription: ActivityManager.TaskDescription?) {
        wrappedActivity?.setTaskDescription(taskDescription)
    }

    override fun setTitleColor(textColor: Int) {
        wrappedActivity?.setTitleColor(textColor)
    }

    /**
     * false when nothing is wrapped, the same value as when the wrapped window did not change its
     * translucency.
     */
    override fun setTranslucent(translucent: Boolean): Boolean {
        return wrappedActivity?.setTranslucent(translucent) ?: false
    }

    override fun setTurnScreenOn(turnScreenOn: Boolean) {
        wrappedActivity?.setTurnScreenOn(turnScreenOn)
    }

    override fun setVisible(visible: Boolean) {
        wrappedActivity?.setVisible(visible)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun setVrModeEnabled(enabled: Boolean, requestedComponent: ComponentName) {
        wrappedActivity?.setVrModeEnabled(enabled, requestedComponent)
    }

    /**
     * false while unwrapped, so no rationale is suggested regardless of the permission.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return wrappedActivity?.shouldShowRequestPermissionRationale(permission) ?: false
    }

    override fun shouldUpRecreateTask(targetIntent: Intent?): Boolean {
        return wrappedActivity?.shouldUpRecreateTask(targetIntent) ?: false
    }

    /**
     * false covers both no target and an assist request the wrapped activity did not start.
     */
    override fun showAssist(args: Bundle?): Boolean {
        return wrappedActivity?.showAssist(args) ?: false
    }

    override fun showLockTaskEscapeMessage() {
        wrappedActivity?.showLockTaskEscapeMessage()
    }

    /**
     * Service starts go through the wrapped activity; null means no target or no started
     * component.
     */
    override fun startForegroundService(service: Intent?): ComponentName? {
        return wrappedActivity?.startForegroundService(service)
    }

    /**
     * false also when nothing is wrapped, so a false result does not show that instrumentation was
     * refused.
     */
    override fun startInstrumentation(className: ComponentName, profileFile: String?, arguments: Bundle?): Boolean {
        return wrappedActivity?.startInstrumentation(className, profileFile, arguments) ?: false
    }

    override fun startLocalVoiceInteraction(privateOptions: Bundle?) {
        wrappedActivity?.startLocalVoiceInteraction(privateOptions)
    }

    /**
     * Lock task mode is entered for the wrapped activity's task; stopLockTask must reach the same
     * one.
     */
    override fun startLockTask() {
        wrappedActivity?.startLockTask()
    }

    /**
     * The cursor follows the wrapped activity's lifecycle; stopManagingCursor must reach that same
     * activity.
     */
    override fun startManagingCursor(c: Cursor?)  {
        wrappedActivity?.startManagingCursor(c)
    }

    override fun startPostponedEnterTransition() {
        wrappedActivity?.startPostponedEnterTransition()
    }

    /**
     * The search UI opens over the wrapped activity.
     */
    override fun startSearch(initialQuery: String?, selectInitialQuery: Boolean, appSearchData: Bundle?, globalSearch: Boolean) {
        wrappedActivity?.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch)
    }

    override fun startService(service: Intent?): ComponentName? {
        return wrappedActivity?.startService(service)
    }

    override fun stopLocalVoiceInteraction() {
        wrappedActivity?.stopLocalVoiceInteraction()
    }

    override fun stopLockTask() {
        wrappedActivity?.stopLockTask()
    }

    override fun stopManagingCursor(c: Cursor?) {
        wrappedActivity?.stopManagingCursor(c)
    }

    /**
     * false when nothing is wrapped, as when no matching service was running.
     */
    override fun stopService(name: Intent?): Boolean {
        return wrappedActivity?.stopService(name) ?: false
    }

    /**
     * Key event handling is set on the wrapped activity.
     */
    override fun takeKeyEvents(get: Boolean) {
        wrappedActivity?.takeKeyEvents(get)
    }

    override fun triggerSearch(query: String?, appSearchData: Bundle?) {
        wrappedActivity?.triggerSearch(query, appSearchData)
    }

    /**
     * Must reach the activity that bound the connection; with nothing wrapped it does nothing.
     */
    override fun unbindService(conn: ServiceConnection) {
        wrappedActivity?.unbindService(conn)
    }

    override fun unregisterComponentCallbacks(callback: ComponentCallbacks?) {
        wrappedActivity?.unregisterComponentCallbacks(callback)
    }

    override fun unregisterForContextMenu(view: View?) {
        wrappedActivity?.unregisterForContextMenu(view)
    }

    /**
     * Must reach the activity that holds the registration. With nothing wrapped it does nothing;
     * the wrapped call may throw for an unknown receiver.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        wrappedActivity?.unregisterReceiver(receiver)
    }

    /**
     * Group and importance apply to a connection bound through the wrapped activity.
     */
    override fun updateServiceGroup(conn: ServiceConnection, group: Int, importance: Int) {
        wrappedActivity?.updateServiceGroup(conn, group, importance)
    }
}
