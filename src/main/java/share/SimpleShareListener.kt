package share

import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum
import platform.AuthListener

/**
 * An [AuthListener] for screens that only act on a granted authorization: the codes of a success
 * reach [onAuthorized]; a cancel or an error does nothing here.
 */
abstract class SimpleShareListener : AuthListener {

    abstract fun onAuthorized(authEnum: AuthEnum, vararg code: String)

    override fun onSuccess(authEnum: AuthEnum, vararg data: String) {
        onAuthorized(authEnum, *data)
    }

    override fun onCancel(authEnum: AuthEnum) {
    }

    override fun onError(authEnum: AuthEnum, error: Throwable) {
    }
}
