/*
 * A window from getStart to getEnd carrying a long value that add changes.
 */
package app.timing;

public interface Span {
    void add(long value);
    
    long getEnd();
    
    long getStart();
    
    long getValue();
    
}
