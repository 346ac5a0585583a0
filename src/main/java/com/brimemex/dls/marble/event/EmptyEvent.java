/*
 * Declares an event class with no fields or methods, so an instance carries only its type.
 */
package com.brimemex.dls.marble.event;

public class EmptyEvent {
}
