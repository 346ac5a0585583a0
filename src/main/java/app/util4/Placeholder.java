/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package app.util4;

public final class Placeholder {
}
