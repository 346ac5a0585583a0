package com.sdk.mxsdk.bean.body;

/** The body of a custom message; the app reads none of its fields. */
public class MXCustomMsg {
}
