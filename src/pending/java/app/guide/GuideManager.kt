package app.guide

import app.util.PrefsUtils

/**
 * Keeps which newbie guides are still to be shown (stored, so a guide shows once per install or
 * upgrade) and whether a guide overlay is on screen now (pops wait while it is).
 * Guide ids: 1..8, enabled by the splash screen on first launch and on upgrades.
 */
class GuideManager private constructor() {

    @Volatile
    private var active = false

    /** Marks each guide as to be shown. */
    fun enableGuides(vararg ids: Int) {
        for (id in ids) enable(id)
    }

    fun enable(id: Int) {
        PrefsUtils.putBoolean(PREFS_FILE, key(id), true)
    }

    /** Whether the guide is still to be shown. */
    fun isPending(id: Int): Boolean = PrefsUtils.getBoolean(PREFS_FILE, key(id), false)

    fun isShowable(id: Int): Boolean = isPending(id)

    /** showable false marks the guide shown, so it does not appear again. */
    fun setShowable(id: Int, showable: Boolean) {
        PrefsUtils.putBoolean(PREFS_FILE, key(id), showable)
    }

    /** pending false marks the guide shown. */
    fun setShown(id: Int, pending: Boolean) = setShowable(id, pending)

    fun markShown(id: Int) = setShowable(id, false)

    /**
     * For guides that have no overlay of their own: the screen they belong to is showing, so a
     * pending guide counts as shown from now on.
     */
    fun showGuide(id: Int) {
        if (isPending(id)) markShown(id)
    }

    /** Set by the guide overlays while they are attached. */
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isGuiding(): Boolean = active

    companion object {
        private const val PREFS_FILE = "newbie_guide"

        private fun key(id: Int) = "guide_$id"

        private val shared by lazy { GuideManager() }

        @JvmStatic
        fun getInstance(): GuideManager = shared
    }
}
