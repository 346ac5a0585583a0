package app.util5

import com.wellevia.push.utils.PlatformUtils

/**
 * Tells the device maker's ROM family, by the maker codes of [PlatformUtils.getPlatform].
 */
object RomChecker {
    fun isMiui(): Boolean = PlatformUtils.getPlatform() == 2

    fun isVivo(): Boolean = PlatformUtils.getPlatform() == 3

    fun isOppo(): Boolean = PlatformUtils.getPlatform() == 4

    fun isHuawei(): Boolean = PlatformUtils.getPlatform() == 5
}
