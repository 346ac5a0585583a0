package com.sdk.mxsdk.bean.body;

/** The body of a file message; the app reads none of its fields. */
public class MXFileMsg {
}
