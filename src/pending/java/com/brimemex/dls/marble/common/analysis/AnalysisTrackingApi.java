/*
 * Declares recordTracking, which sends a TrackingRecordRequest body to the tracking record path
 * and returns a NetworkResultHandler without payload.
 */
package com.brimemex.dls.marble.common.analysis;

import app.network.callback.NetworkResultHandler;

import kv0.a_2;

import kv0.o_2;

import tracking.TrackingRecordRequest;

/**
 * 埋點上報接口
 */
public interface AnalysisTrackingApi {
    @o_2("/api/m/log/tracking/v1/record")
    NetworkResultHandler<Void> recordTracking(@a_2 TrackingRecordRequest body);
}
