/*
 * Converts an Android Bitmap's ARGB pixels into one of four 4:2:0 YUV byte layouts for an AVC
 * video encoder. When an instance is built, it asks MediaCodecList for the first AVC encoder's
 * color formats and stores the first planar or semi-planar YUV420 one in colorFormat. encodeBitmap
 * then reads the bitmap's pixels and picks a converter by that value. Every converter uses the
 * same fixed-point RGB-to-YUV formulas, writes a full-size Y plane plus one chroma sample per
 * sampled pixel, and returns a width*height*3/2 array.
 */
package app.qualerel;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class BitmapEncoder {
    /**
     * Set once per instance when it is built, so building one runs the codec query. A value of 0
     * means no AVC encoder color list was found, and encodeBitmap then returns null.
     */
    public volatile int colorFormat = selectColorFormat();
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built encoder to other
     * threads.
     */
    public static volatile BitmapEncoder instance;

    /**
     * Writes a planar layout: Y from 0, U from width*height, V a quarter-frame later. For a 4x2
     * frame the array is 12 bytes, with U at 8..9 and V at 10..11.
     */
    public static final byte[] convertToI420(int[] pixels, int width, int height) {
        int colorSize = width * height * 3 / 2;
        byte[] yuv = new byte[colorSize];
        // 颜色数组一般是width * height的大小，而YUV的大小为1.5倍（+1/4 U，+1/4 V）
        int uIndex = width * height;
        int vIndex = uIndex + width * height / 4;
        int yIndex = 0;
        int R;
        int G;
        int B;
        int Y;
        int U;
        int V;
        int index = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // Takes the low 24 bits of the ARGB int, so alpha is dropped.
                R = (pixels[index] & 0x00ff0000) >> 16; // R
                G = (pixels[index] & 0x0000ff00) >> 8;  // G
                B = pixels[index] & 0x000000ff;         // B

                // Fixed-point conversion scaled by 256, with +128 for rounding. White
                // (255,255,255) gives Y = ((220*255+128)>>8)+16 = 235 and U = V = 128; black gives
                // Y = 16.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R + -74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R + -94 * G + -18 * B + 128) >> 8) + 128;

                // Chroma is taken only on even rows at an even running index. With an even width
                // the index has the same parity as the column, so each two-by-two block gives its
                // top-left pixel's U and V. The other three branches write only Y.
                if (y % 2 == 0 && index % 2 == 0) {
                    // Clamps to 0..255 before the byte cast; values above 127 become negative Java
                    // bytes but keep the needed bit pattern.
                    yuv[yIndex] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));
                    yIndex = yIndex + 1;
                    yuv[uIndex++] = (byte) (U < 0 ? 0 : (U > 255 ? 255 : U));
                    yuv[vIndex++] = (byte) (V < 0 ? 0 : (V > 255 ? 255 : V));
                } else if (y % 2 == 0 && index % 2 == 1) {
                    yuv[yIndex] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));
                    yIndex = yIndex + 1;
                } else if (y % 2 == 1 && index % 2 == 0) {
                    yuv[yIndex] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));
                    yIndex = yIndex + 1;
                } else if (y % 2 == 1 && index % 2 == 1) {
                    yuv[yIndex++] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));
                }
                index++;
            }
        }
        return yuv;
    }

    /**
     * Semi-planar layout: the Y plane is followed by one interleaved chroma plane holding V before
     * U, two bytes per sampled pixel.
     */
    public static final byte[] convertToNV21(int[] pixels, int width, int height) {
        byte[] yuv = new byte[width * height * 3 / 2];
        int y_index = 0;
        int uv_index = width * height;
        int index = 0;
        int R;
        int G;
        int B;
        int Y;
        int U;
        int V;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (pixels[index] & 0x00ff0000) >> 16; // R
                G = (pixels[index] & 0x0000ff00) >> 8;    // G
                B = pixels[index] & 0x000000ff;            // B

                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R + -74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R + -94 * G + -18 * B + 128) >> 8) + 128;

                yuv[y_index] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));

                // Uses the same sampling rule as the other converters: one V,U pair per even row
                // and even running index.
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[uv_index++] = (byte) (V < 0 ? 0 : (V > 255 ? 255 : V));
                    yuv[uv_index++] = (byte) (U < 0 ? 0 : (U > 255 ? 255 : U));
                }
                // Both branches advance y_index by one, so it moves once per pixel.
                if (index % 2 == 0) {
                    y_index++;
                } else {
                    y_index++;
                }
                index++;
            }
        }
        return yuv;
    }

    /**
     * Scans regular codecs for the first encoder that lists video/avc and returns its color
     * formats. If that type's capabilities or format list is null, the break moves on to the next
     * codec. Returns null when no encoder qualifies.
     */
    public static final int[] findAvcColorFormats() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (int i = 0, nInfos = codecInfos.length; i < nInfos; ++i) {
            MediaCodecInfo codecInfo = codecInfos[i];
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; ++j) {
                MediaCodecInfo.CodecCapabilities codecCapabilities;
                if (!types[j].equals( "video/avc")) {
                    continue;
                } else {
                    codecCapabilities = codecInfo.getCapabilitiesForType( "video/avc");
                    if (codecCapabilities != null && codecCapabilities.colorFormats != null) {
                        return codecCapabilities.colorFormats;
                    }
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first of the four accepted YUV420 formats, in the encoder's list order. Returns
     * 0 only when there is no AVC format list at all; a list holding none of the four falls back
     * to COLOR_FormatYUV420SemiPlanar.
     */
    public static int selectColorFormat() {
        int[] colorFormats = findAvcColorFormats();
        if (colorFormats == null) {
            return 0;
        }
        int colorFormat = 0;
        for (int x : colorFormats) {
            if (x == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
                    || x == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                    || x == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
                    || x == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                colorFormat = x;
                break;
            }
        }
        return colorFormat > 0 ? colorFormat : MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    }

    /**
     * Lazily built singleton using double-checked locking; the first call runs the codec query on
     * the calling thread.
     */
    public static final BitmapEncoder getInstance() {
        if (instance == null) {
            synchronized(BitmapEncoder.class) {
                if (instance == null) {
                    instance = new BitmapEncoder();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the whole bitmap as ARGB ints with stride equal to width, then converts by
     * colorFormat: semi-planar to NV12, planar to YV12, packed planar to I420, packed semi-planar
     * to NV21. Any other value, including 0, yields null.
     */
    public final byte[] encodeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] yuv;
        switch (this.colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                yuv = convertToNV12(pixels, width, height);
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                yuv = convertToYV12(pixels, width, height);
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                yuv = convertToI420(pixels, width, height);
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                yuv = convertToNV21(pixels, width, height);
                break;
            default:
                yuv = null;
        }
        return yuv;
    }

    /**
     * Writes each U sample at v_index, which starts right after the Y plane, and each V sample at
     * u_index, a quarter-frame later.
     */
    public static final byte[] convertToYV12(int[] pixels, int width, int height) {
        int size = width * height;
        byte[] yuv = new byte[size * 3 / 2];
        int v_index = size;
        int u_index = size + size / 4;
        int y_index = 0;
        int R;
        int G;
        int B;
        int Y;
        int U;
        int V;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (pixels[index] & 0x00ff0000) >> 16; // R
                G = (pixels[index] & 0x0000ff00) >> 8;  // G
                B = pixels[index] & 0x000000ff;            // B

                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R + -74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R + -94 * G + -18 * B + 128) >> 8) + 128;
                yuv[y_index++] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));

                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[v_index++] = (byte) (U < 0 ? 0 : (U > 255 ? 255 : U));
                    yuv[u_index++] = (byte) (V < 0 ? 0 : (V > 255 ? 255 : V));
                }
                index++;
            }
        }
        return yuv;
    }

    /**
     * Semi-planar layout with U before V in the interleaved chroma plane; for a 4x2 frame the two
     * bytes of the single pair land at 8..9.
     */
    public static final byte[] convertToNV12(int[] pixels, int width, int height) {
        int size = width * height;
        byte[] yuv = new byte[size * 3 / 2];
        int y_index = 0;
        int uv_index = size;
        int index = 0;
        int R;
        int G;
        int B;
        int Y;
        int U;
        int V;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (pixels[index] & 0x00ff0000) >> 16; // R
                G = (pixels[index] & 0x0000ff00) >> 8;    // G
                B = pixels[index] & 0x000000ff;            // B

                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R + -74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R + -94 * G + -18 * B + 128) >> 8) + 128;

                yuv[y_index++] = (byte) (Y < 0 ? 0 : (Y > 255 ? 255 : Y));
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[uv_index++] = (byte) (U < 0 ? 0 : (U > 255 ? 255 : U));
                    yuv[uv_index++] = (byte) (V < 0 ? 0 : (V > 255 ? 255 : V));
                }
                index++;
            }
        }
        return yuv;
    }

    public int getColorFormat() {
        return this.colorFormat;
    }
}
