// Stand-in for the Tencent LiteAV live player SDK (com.tencent.live2), which no registry serves at a version whose
// API the app calls: only the members this app uses.
package com.tencent.live2;

/** A live stream player; the app only receives it in observer callbacks. */
public interface V2TXLivePlayer {
}
