/*
 * An empty class with no fields or methods, holding no state or behavior.
 */
package app.text4;

public class TableMarker {
}
