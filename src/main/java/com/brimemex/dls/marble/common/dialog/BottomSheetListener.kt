package com.brimemex.dls.marble.common.dialog

/**
 * Events of a bottom sheet dialog: its sliding and states, and the confirm and dismiss of the
 * sheet's content. Every callback does nothing unless overridden.
 */
abstract class BottomSheetListener {
    /** The sheet moved up while settling. */
    open fun onSlideUp() {}

    /** The sheet moved down while settling. */
    open fun onSlideDown() {}

    /** Each slide of the sheet, with BottomSheetBehavior's offset. */
    open fun onSlide(slideOffset: Float) {}

    open fun onExpanded() {}

    open fun onHidden() {}

    open fun onConfirm() {}

    open fun onDismiss() {}
}
