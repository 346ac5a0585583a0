/*
 * Forms a two-level hierarchy of empty classes under one marker interface, usable as type tags.
 */
package com.brimemex.dls.marble.event;

public interface EventType2
{
  public static class BaseEventType implements EventType2 {}
  
  public static class DefaultEventType extends BaseEventType {}
}
