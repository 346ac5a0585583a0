package platform;

import com.brimemex.dls.marble.moudle.auth.bean.AuthEnum;

/**
 * Result of a third-party sign-in through a share platform: the codes it returned, a cancel, or an
 * error.
 */
public interface AuthListener {

    void onSuccess(AuthEnum authEnum, String... data);

    void onCancel(AuthEnum authEnum);

    void onError(AuthEnum authEnum, Throwable error);
}
