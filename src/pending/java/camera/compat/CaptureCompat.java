/*
 * Converts CameraX-side capture objects back to their Camera2 forms by type check and cast. Each
 * static method returns the wrapped Camera2 object only when the argument is an instance of the
 * expected wrapper class, and null otherwise, so callers must handle a null result.
 */
package camera.compat;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.s_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import popupwindow.CourseItemAdapter;
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QLadderMemViewModel;

/**
 * 连接CameraX与Camera2的桥梁
 */
@RequiresApi(21)
public final class CaptureCompat {

    @Nullable
    public static CaptureFailure unwrapCaptureFailure(@NonNull CameraCaptureFailure failure) {
        // A null argument fails instanceof, so it also yields null rather than throwing.
        if (failure instanceof CourseItemAdapter) {
            return ((CourseItemAdapter) failure).getCaptureFailure();
        }

        return null;
    }

    /**抓拍结果从CameraX适配回Camera2*/
    @Nullable
    public static CaptureResult unwrapCaptureResult(@Nullable s_2 optionAdapter) {
        if (optionAdapter instanceof QLadderMemViewModel) {
            return ((QLadderMemViewModel) optionAdapter).getCaptureResult();
        }
        return null;
    }

}
