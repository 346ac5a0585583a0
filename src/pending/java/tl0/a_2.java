/*
 * Static helpers that box each primitive into its wrapper type. Boolean and Byte are boxed by
 * autoboxing, which reuses cached instances. The other six are boxed with wrapper constructors,
 * which create a new object on every call.
 */
package tl0;

import jl0.q0_2;
import jl0.t0_2;

public final class a_2 {
    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Boolean a(boolean z) {
        return z;
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Byte b(byte b) {
        return b;
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Character c(char c) {
        // Because a new object is created each time, two results holding the same value are equal
        // but never identical.
        return new Character(c);
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Double d(double d) {
        return new Double(d);
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Float e(float f) {
        return new Float(f);
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Integer f(int i) {
        return new Integer(i);
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Long g(long l) {
        return new Long(l);
    }

    @q0_2
    @t0_2(version = "1.3")
    @lr0.k_2
    public static final Short h(short s) {
        return new Short(s);
    }
}
