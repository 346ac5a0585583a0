// Stand-in for the Weibo SDK 4.x API (com.sina.weibo.sdk), which no registry serves (Maven Central has only the
// 11.x SDK, whose API differs): only the members this app calls.
package com.sina.weibo.sdk.api;

/** What a share hands to Weibo: a text, an image, or both. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
