/*
 * Declares a function taking a c_2 receiver lambda; its empty body never calls it.
 */
@file:JvmName("d_2")

package ql0

@SinceKotlin("1.3")
@f_2
@wl0.b_2
@wl0.f_2
fun a(builder: c_2.() -> Unit) {

}
