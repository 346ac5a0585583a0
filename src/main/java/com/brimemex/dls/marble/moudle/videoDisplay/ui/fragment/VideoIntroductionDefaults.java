/*
 * Supplies defaults for the optional trailing arguments of switchVideo on a VideoSwitcher,
 * choosing each by a bit in a mask; the first two strings always pass through unchanged.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment;

public final class VideoIntroductionDefaults {
    // Fills in the default values of onAlbumVideoItemClick for the arguments flagged in the mask
    public static void onAlbumVideoItemClick$default(VideoIntroductionFragment.VideoSwitcher listener, String first, String second, String third, boolean flag, Boolean isFromAuditLabelParam, int defaultsMask, Object superCallMarker) {
        // A non-null marker means a super call, which is refused rather than forwarded.
        if (superCallMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAlbumVideoItemClick");
        }
        // Bit 4 blanks third, bit 8 forces flag false, bit 0x10 forces FALSE; e.g. mask 12 resets
        // third and flag but keeps isFromAuditLabelParam.
        listener.switchVideo(first, second, (defaultsMask & 4) != 0 ? "" : third, (defaultsMask & 8) != 0 ? false : flag, (defaultsMask & 0x10) != 0 ? Boolean.FALSE : isFromAuditLabelParam);
    }
}
