/*
 * Static lookup tables, filled once in the class initializer, that relate camera dynamic ranges to
 * codec integers: a feature value per video MIME type, a set keyed by bit depth and a set keyed by
 * encoding. The getters read these maps and turn a miss into -1 or an immutable empty set instead
 * of null. The maps are public and the getters hand back the stored set objects, so any edit made
 * through them is seen by every later lookup.
 */
package codec;

import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.camera.core.DynamicRange;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RequiresApi(21)
public class CodecSupportTable {
    /**
     * Keyed by DynamicRange bit depth, as read in getProfileCompatibility; key 0 maps to both 8
     * and 10, while 8 and 10 each map only to themselves.
     */
    public static final Map<Integer, Set<Integer>> profileCompatibility = new HashMap<>();

    /**
     * Keyed by DynamicRange encoding, as read in getLevelCompatibility; for example key 2 yields
     * {1, 2, 3, 4} and key 6 yields {4}, and an unlisted key becomes an empty set in the getter.
     */
    public static final Map<Integer, Set<Integer>> levelCompatibility = new HashMap<>();

    /**
     * A successor chain over the level keys: 0 to 1 to 3 to 5, and 2 to 4 to 6; 5 and 6 have no
     * entry, so get on them returns null.
     */
    public static final Map<Integer, Integer> nextLevel = new HashMap<>();

    /**
     * The outer key is a MediaFormat video MIME string and the inner map links a DynamicRange to
     * an integer; the Dolby Vision map lists only its two Dolby ranges, so SDR under that MIME
     * gives -1.
     */
    public static final Map<String, Map<DynamicRange, Integer>> supportedFeatures = new HashMap<>();

    static {
        profileCompatibility.put(8, new HashSet<>(Collections.singletonList(8)));
        profileCompatibility.put(10, new HashSet<>(Collections.singletonList(10)));
        profileCompatibility.put(0, new HashSet<>(Arrays.asList(8, 10)));

        levelCompatibility.put(0, new HashSet<>(Arrays.asList(0, 1, 2, 3, 4)));
        levelCompatibility.put(1, new HashSet<>(Collections.singletonList(0)));
        levelCompatibility.put(2, new HashSet<>(Arrays.asList(1, 2, 3, 4)));
        levelCompatibility.put(3, new HashSet<>(Collections.singletonList(1)));
        levelCompatibility.put(4, new HashSet<>(Collections.singletonList(2)));
        levelCompatibility.put(5, new HashSet<>(Collections.singletonList(3)));
        levelCompatibility.put(6, new HashSet<>(Collections.singletonList(4)));

        nextLevel.put(0, 1);
        nextLevel.put(1, 3);
        nextLevel.put(2, 4);
        nextLevel.put(3, 5);
        nextLevel.put(4, 6);

        // HEVC and AV1 get identical values; VP9 differs only in HLG (4) and HDR10+ (16384).
        Map<DynamicRange, Integer> hevcCaps = new HashMap<>();
        hevcCaps.put(DynamicRange.SDR, 1);
        hevcCaps.put(DynamicRange.HLG_10_BIT, 2);
        hevcCaps.put(DynamicRange.HDR10_10_BIT, 4096);
        hevcCaps.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        Map<DynamicRange, Integer> av01Caps = new HashMap<>();
        av01Caps.put(DynamicRange.SDR, 1);
        av01Caps.put(DynamicRange.HLG_10_BIT, 2);
        av01Caps.put(DynamicRange.HDR10_10_BIT, 4096);
        av01Caps.put(DynamicRange.HDR10_PLUS_10_BIT, 8192);

        Map<DynamicRange, Integer> vp9Caps = new HashMap<>();
        vp9Caps.put(DynamicRange.SDR, 1);
        vp9Caps.put(DynamicRange.HLG_10_BIT, 4);
        vp9Caps.put(DynamicRange.HDR10_10_BIT, 4096);
        vp9Caps.put(DynamicRange.HDR10_PLUS_10_BIT, 16384);

        Map<DynamicRange, Integer> dvCaps = new HashMap<>();
        dvCaps.put(DynamicRange.DOLBY_VISION_10_BIT, 256);
        dvCaps.put(DynamicRange.DOLBY_VISION_8_BIT, 512);

        // Each codec gets its own inner map instance, so changing one entry leaves the other
        // codecs untouched even where the values match.
        supportedFeatures.put(MediaFormat.MIMETYPE_VIDEO_HEVC, hevcCaps);
        supportedFeatures.put(MediaFormat.MIMETYPE_VIDEO_AV1, av01Caps);
        supportedFeatures.put(MediaFormat.MIMETYPE_VIDEO_VP9, vp9Caps);
        supportedFeatures.put(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION, dvCaps);
    }

    /**
     * Get feature value, or -1 when the mime type or value is unknown.
     */
    public static int getFeatureValue(@NonNull String mimeType, @NonNull DynamicRange cp) {
        // A two-level lookup: a missing MIME type and a range absent from that MIME's map both
        // fall through to -1, for example VP9 with DOLBY_VISION_10_BIT.
        Map<DynamicRange, Integer> features = supportedFeatures.get(mimeType);
        if (features != null) {
            Integer value = features.get(cp);
            if (value != null) {
                return value;
            }
        }
        return -1;
    }

    /**
     * Get profile compatibility
     */
    @NonNull
    public static Set<Integer> getProfileCompatibility(@NonNull DynamicRange cp) {
        // The lookup uses only the bit depth, so ranges with equal depth share one set; a depth
        // other than 0, 8 or 10 gives Collections.emptySet(), which rejects additions.
        Set<Integer> profileCompatibilitySet = profileCompatibility.get(cp.getBitDepth());
        return profileCompatibilitySet == null ? Collections.emptySet() : profileCompatibilitySet;
    }

    /**
     * Get level compatibility
     */
    @NonNull
    public static Set<Integer> getLevelCompatibility(@NonNull DynamicRange cp) {
        // This is keyed by encoding, unlike getProfileCompatibility, which is keyed by bit depth.
        Set<Integer> levelCompatibilitySet = levelCompatibility.get(cp.getEncoding());
        // Same rule: an immutable empty set when cp.getEncoding() is not a key, otherwise the shared set.
        return levelCompatibilitySet == null ? Collections.emptySet() : levelCompatibilitySet;
    }
}
