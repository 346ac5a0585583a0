/*
 * Declares six empty static methods, each annotated with t0_2 version "1.1"; calling any of them
 * does nothing.
 */
package kotlin.collections;

import jl0.t0_2;

public final class b2_2 {
	@t0_2(version="1.1") public static void a() {}
	@t0_2(version="1.1") public static void b() {}
	@t0_2(version="1.1") public static void c() {}
	@t0_2(version="1.1") public static void d() {}
	@t0_2(version="1.1") public static void e() {}
	@t0_2(version="1.1") public static void f() {}
}
