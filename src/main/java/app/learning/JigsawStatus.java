/*
 * Defines three int status codes, 1 through 3, as public constants, with no methods.
 */
package app.learning;

public final class JigsawStatus {
    public static final int JIGSAW_STATUS_COLLECTED = 3;
    public static final int JIGSAW_STATUS_COLLECTING = 2;
    public static final int JIGSAW_STATUS_NOT_COLLECTED = 1;
}
