/*
 * A minimal contract reporting open state and allowing close, with no checked exceptions.
 */
package stream;

public interface Channel2 {

    public boolean isOpen();

    public void close();

}
