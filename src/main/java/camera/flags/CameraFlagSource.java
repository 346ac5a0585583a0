/*
 * Reports whether a torch and focus are available.
 */
package camera.flags;

public interface CameraFlagSource {

    boolean isTorchAvailable();

    boolean isFocusAvailable();
}
