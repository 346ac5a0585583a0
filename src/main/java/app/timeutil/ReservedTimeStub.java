/*
 * Final class with no members, state or behaviour.
 */
package app.timeutil;

public final class ReservedTimeStub {
}
