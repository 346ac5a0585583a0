/*
 * Span whose bounds are kept in ascending order and whose value is an AtomicLong, so concurrent
 * add calls sum without locking.
 */
package app.timing;

import java.util.concurrent.atomic.AtomicLong;

public class SpanImpl implements Span {
    public final long start;
    public final long end;
    public final AtomicLong value;
    
    
    public SpanImpl(long start, long end) {
        // The total starts at zero.
        this(start, end, 0);
    }
    
    public SpanImpl(long start, long end, long value) {
        // Reversed bounds are swapped: SpanImpl(500, 200) stores start 200 and end 500.
        if (end > start) {
            this.start = start;
            this.end = end;
        } else {
            this.start = end;
            this.end = start;
        }
        this.value = new AtomicLong(value);
    }
    
    @Override
    public void add(long value) {
        this.value.addAndGet(value);
    }
    
    @Override
    public long getEnd() {
        return end;
    }
    
    @Override
    public long getStart() {
        return start;
    }
    
    @Override
    public long getValue() {
        return value.get();
    }

}
