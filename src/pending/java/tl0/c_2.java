package tl0;

import jl0.t0_2;

import app.annotation2.l_2;

@t0_2(version = "1.3")
public interface c_2 {
    @l_2
    c_2 getCallerFrame();

    @l_2
    StackTraceElement getStackTraceElement();
}
