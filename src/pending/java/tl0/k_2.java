/*
 * An empty interface with no members, usable only as a type marker.
 */
package tl0;

import jl0.t0_2;

@t0_2(version = "1.3")
public interface k_2 {}
