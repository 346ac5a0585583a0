/*
 * Both checks ignore the given source and always return true.
 */
package camera.flags;

public final class CameraFlags {

    public static boolean isPreviewSupported(CameraFlagSource flagSource) {
        return true;
    }

    public static boolean isCaptureSupported(CameraFlagSource flagSource) {
        return true;
    }

}
