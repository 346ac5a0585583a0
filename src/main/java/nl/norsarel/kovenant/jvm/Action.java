/*
 * Declares a single callback, execute, which takes no arguments and returns nothing.
 */
package nl.norsarel.kovenant.jvm;

public interface Action {
	void execute();
}
