/*
 * Declares an empty final class whose only constructor is the implicit default.
 */
package app.markers;

public final class Marker2 {
}
