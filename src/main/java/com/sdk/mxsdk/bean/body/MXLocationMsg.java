package com.sdk.mxsdk.bean.body;

/** The body of a location message; the app reads none of its fields. */
public class MXLocationMsg {
}
