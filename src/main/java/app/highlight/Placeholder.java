/*
 * Declares an empty class with no fields or methods.
 */
package app.highlight;

public class Placeholder {
}
