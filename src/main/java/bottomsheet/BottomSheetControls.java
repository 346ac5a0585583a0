/*
 * Static handlers for each bottom sheet listener event: expand, collapse, hide, show and
 * setOffset. Each body is empty, so calling any of them ignores both the listener and the offset
 * and has no effect.
 */
package bottomsheet;

import com.brimemex.dls.marble.common.view.bottomSheet.BottomSheetLayout;

/**
 * Empty default handlers for bottom sheet listener events.
 */
public final class BottomSheetControls {

    public static void expand(BottomSheetLayout.BottomSheetListener listener) {
    }

    public static void collapse(BottomSheetLayout.BottomSheetListener listener) {
    }

    public static void hide(BottomSheetLayout.BottomSheetListener listener) {
    }

    public static void show(BottomSheetLayout.BottomSheetListener listener) {
    }

    public static void setOffset(BottomSheetLayout.BottomSheetListener listener, float bottomSheetOffset) {
    }
}
