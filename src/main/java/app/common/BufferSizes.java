/*
 * Shared buffer sizes in bytes: 512, 4096 and 8192.
 */
package app.common;

public final class BufferSizes {
    public static final int SMALL_BUFFER = 512;
    public static final int MEDIUM_BUFFER = 1024 * 4;
    public static final int LARGE_BUFFER = 1024 * 8;
}
