// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
