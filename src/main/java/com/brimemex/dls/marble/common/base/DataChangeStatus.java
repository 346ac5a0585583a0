package com.brimemex.dls.marble.common.base;

/**
 * A page's data together with its load state (mode): the PageSlot holder under the name the
 * view models use.
 */
public class DataChangeStatus<T> extends PageSlot<T> {
}
