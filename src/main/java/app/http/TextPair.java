/*
 * A mutable key/value pair of strings, with no checks.
 */
package app.http;

public class TextPair {
    public String key;
    public String value;
}
