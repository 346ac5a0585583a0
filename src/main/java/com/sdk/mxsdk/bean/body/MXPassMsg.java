package com.sdk.mxsdk.bean.body;

/** The body of a pass-through message; the app reads none of its fields. */
public class MXPassMsg {
}
