package com.sdk.mxsdk.bean;

/** The IM core's answer to a sent message; the app passes it on without reading it. */
public class MXMessageCallbackResult {
}
