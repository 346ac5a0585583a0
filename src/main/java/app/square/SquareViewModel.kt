/*
 * Keeps the user's square type in squareFlag. It fetches the type through SquareUserTypePresenter
 * and saves whether it equals 1 to preferences under a per-user key. When the request fails, a
 * previously saved true value sets the flag to 1, so the last known enabled state carries over.
 */
package app.square

import androidx.lifecycle.MutableLiveData
import app.core.UserSession
import app.util.PrefsUtils
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.common.base.BaseViewModel
import kotlin.jvm.JvmStatic

class SquareViewModel : BaseViewModel() {

    val squareFlag = MutableLiveData<Int>()

    private val squareUserTypePresenter = SquareUserTypePresenter()

    /**
     * True only for type 1; a null or any other value counts as disabled.
     */
    val isSquareEnabled: Boolean
        get() = squareFlag.value == 1

    fun requestSquareUserType() {
        val handler = squareUserTypePresenter.fetchSquareUserType()
        CoroutineCall.request(
            handler.bindTo(this),
            errorAction = {
                if (isGrayTestEnabled) {
                    // On failure, a true value saved by an earlier success sets the flag to 1.
                    // Otherwise the flag stays unchanged.
                    squareFlag.value = 1
                }
            },
            resultAction = { userType ->
                squareFlag.value = userType
                val userId = UserSession.getInstance().userInfo?.userId ?: ""
                PrefsUtils.putBoolean(
                    GRAY_TEST_TAG,
                    SQUARE_TAG + userId,
                    isSquareEnabled
                )
            }
        )
    }

    companion object {
        const val GRAY_TEST_TAG = "AHGrayTest"
        const val SQUARE_TAG = "AHSquare"

        @JvmStatic
        val isGrayTestEnabled: Boolean
            get() {
                // The key is SQUARE_TAG plus the user id, or SQUARE_TAG alone when userInfo is
                // null, which matches the key written in requestSquareUserType.
                val userId = UserSession.getInstance().userInfo?.userId ?: ""
                return PrefsUtils.getBoolean(GRAY_TEST_TAG, SQUARE_TAG + userId, false)
            }
    }
}
