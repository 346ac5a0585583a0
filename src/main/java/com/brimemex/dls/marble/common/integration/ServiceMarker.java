package com.brimemex.dls.marble.common.integration;

// Marker interface.
public interface ServiceMarker {
}
