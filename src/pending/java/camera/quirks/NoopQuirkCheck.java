package camera.quirks;

/**
 * Quirk check that always reports the quirk as disabled.
 */
public final class NoopQuirkCheck {

    /**
     * Always returns {@code false}.
     */
    public static boolean isEnabled(CaptureRequestQuirk quirk) {
        // The argument is never read, so a null quirk gives the same result.
        return false;
    }
}
