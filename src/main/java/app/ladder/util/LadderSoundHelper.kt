/*
 * Plays the ladder game's sound effects and attaches click sounds to views through a shared
 * SoundManager pool. The pool config must first be created against a LifecycleOwner with
 * bindSoundPool. Each play method then looks up the config under the literal group name and plays
 * one raw resource. When no config is registered under that name, the safe call does nothing, so
 * playing before binding is silent rather than an error.
 */
package app.ladder.util

import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.TrackingDebouncedClickListener
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import android.view.View
import sound.SoundManager

/**
 * Creates or reuses the pool config for the group and name supplied by the home page activity,
 * tied to the given lifecycle owner.
 */
fun SoundManager.bindSoundPool(lifecycleOwner: LifecycleOwner) {
    this.getOrCreateConfig(
        group = CustomLadderHomePageActivity.getWsSoundGroup(),
        groupName = CustomLadderHomePageActivity.SOUND_POOL_NAME,
        lifecycleOwner = lifecycleOwner
    )
}

/**
 * Wraps the sound calls so callers that hold no SoundManager extension import can still bind and
 * play.
 */
object LadderSoundHelper {

    /**
     * Delegates to the extension above, so both entry points register the same pool.
     */
    fun bindSoundPool(soundManager: SoundManager, lifecycleOwner: LifecycleOwner) {
        soundManager.bindSoundPool(lifecycleOwner)
    }

    fun playCardFail() {
        // Every play method repeats this lookup and differs only in the resource id.
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.card_fail
        )
    }

    /**
     * 关卡通关成功
     */
    fun playPointComplete() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_point_complete
        )
    }

    /**
     * 一周目通关成功
     */
    fun playLevelComplete() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_level_complete
        )
    }

    fun playQuestionRight() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.question_right
        )
    }

    fun playQuestionWrong() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.question_wrong
        )
    }

    /**
     * Any count above 1 picks the multi-star sound; 1, 0 or a negative count picks the single-star
     * sound. For example, 3 plays sound_get_starts and 1 plays sound_get_single_star.
     */
    fun playGetStars(count: Int) {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = if (count > 1) R.raw.sound_get_starts else R.raw.sound_get_single_star
        )
    }

    fun playClick() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_click
        )
    }

    fun playGetJigsaw() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_get_jigsaw
        )
    }

    fun playHomeGetJigsaws() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_home_get_jigsaws
        )
    }

    /**
     * Plays the same resource as playPointComplete.
     */
    fun playPointCompleteAgain() {
        SoundManager.getConfig("WS_LADDER_SOUND_POOL_NAME")?.play(
            groupName = "WS_LADDER_SOUND_POOL_NAME",
            resId = R.raw.sound_point_complete
        )
    }
}

/**
 * A non-null listener is wrapped with the pool name and the click sound id, the latter passed as
 * position. A null listener clears any existing click handler instead of wrapping null.
 */
fun <T : View> T.setClickSoundOnView(listener: View.OnClickListener?) {
    if (listener != null) {
        this.setOnClickListener(
            ClickTrackingListener(
                groupName = "WS_LADDER_SOUND_POOL_NAME",
                position = R.raw.sound_click,
                clickListener = listener
            )
        )
    } else {
        this.setOnClickListener(null)
    }
}

/**
 * Same as setClickSoundOnView except for the wrapper type, TrackingDebouncedClickListener.
 */
fun <T : View> T.setClickSoundOnViewWrapped(listener: View.OnClickListener?) {
    if (listener != null) {
        this.setOnClickListener(
            TrackingDebouncedClickListener(
                groupName = "WS_LADDER_SOUND_POOL_NAME",
                position = R.raw.sound_click,
                clickListener = listener
            )
        )
    } else {
        this.setOnClickListener(null)
    }
}

