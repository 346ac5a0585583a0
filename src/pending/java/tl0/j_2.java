package tl0;

import jl0.q0_2;

import app.annotation2.l_2;

public final class j_2 {
    @q0_2
    @l_2
    public static final Object a(@l_2 Object o) {
        return null;
    }
}
