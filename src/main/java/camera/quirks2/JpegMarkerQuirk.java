/*
 * Detects Samsung devices whose Build.DEVICE is A24 and repairs the JPEG bytes taken from an
 * ImageProxy. getCorrectedBytes copies the first plane's buffer. If walking the marker segments
 * finds a start-of-scan marker, the copy is kept from the start. Otherwise it is cut at the first
 * start-of-image marker found after the first two bytes. The scanning methods only read their
 * array and keep no state.
 */
package camera.quirks2;

import android.os.Build;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirk;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RequiresApi(21)
public final class JpegMarkerQuirk implements Quirk {

    public static final Set<String> SAMSUNG_A24_MODELS = new HashSet<>(
            Arrays.asList(
                    "A24"
            ));

    public static boolean isSamsungA24() {
        // The brand is compared ignoring case and the device is upper-cased with Locale.US, so
        // brand "samsung" with device "a24" matches.
        return "Samsung".equalsIgnoreCase(Build.BRAND) && (SAMSUNG_A24_MODELS.contains(
                Build.DEVICE.toUpperCase(Locale.US)));
    }

    public static boolean isAffected() {
        return isSamsungA24();
    }

    /**
     * Example: bytes FF E0 00 10 at offset 2 give marker E0 and length 16, counted from the length
     * field, so the next marker is read at offset 20.
     */
    public final boolean hasStartOfScan(@NonNull byte[] jpegBytes) {
        int index = 2; // Start from the second byte
        // This bound keeps the marker and both length bytes inside the array before they are read;
        // if too few bytes remain, the walk ends with false.
        while (index + 4 <= jpegBytes.length) {
            // Stop at the first byte that is not a marker
            if ((jpegBytes[index] & 0xFF) != 0xFF) {
                break;
            }

            // Store the marker
            int marker = jpegBytes[index + 1] & 0xFF;

            // Check for SOS marker (0xDA)
            if (marker == 0xDA) {
                return true;
            }
            index += 2;
            int length = ((jpegBytes[index] & 0xFF) << 8) | (jpegBytes[index + 1] & 0xFF);
            index += length;
        }
        return false;
    }

    /**
     * Starts at offset 2, so the start-of-image pair at offset 0 is skipped and only a later one
     * is found; returns -1 if there is none.
     */
    public final int findStartOfImage(@NonNull byte[] byteArray) {
        int index = 2;
        while (index + 1 < byteArray.length) {
            if (byteArray[index] == (byte) 0xFF && byteArray[index + 1] == (byte) 0xD8) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @NonNull
    public byte[] getCorrectedBytes(@NonNull ImageProxy imageProxy) {
        ImageProxy.PlaneProxy planeProxy = imageProxy.getPlanes()[0];
        ByteBuffer buffer = planeProxy.getBuffer();
        byte[] byteArray = new byte[buffer.capacity()];
        // Rewinding makes the read start at position 0 whatever the buffer's current position is.
        buffer.rewind();
        buffer.get(byteArray);

        if (hasStartOfScan(byteArray)) {
            // The copy ends at limit, dropping any bytes between limit and capacity.
            return Arrays.copyOfRange(byteArray, 0, buffer.limit());
        }

        int index = findStartOfImage(byteArray);
        if (index == -1) {
            // With no later start-of-image, the capacity-sized copy is returned untrimmed.
            return byteArray;
        }
        // Example: a start-of-image at offset 10 with limit 5000 returns bytes 10 to 4999, 4990
        // bytes in all.
        return Arrays.copyOfRange(byteArray, index, buffer.limit());
    }
}
