/*
 * Compile-time constants: a false flag and two strings, one naming a package.
 */
package tn0;

public final class a_2 {
    public static final boolean a = false;
    public static final String b = "me.dkzwm.widget.srl.ext.classic";
    public static final String c = "release";
}
