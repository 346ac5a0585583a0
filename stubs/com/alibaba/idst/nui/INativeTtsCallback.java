// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves: only the members this
// app calls. The native speech engine is not present here, so initializing it fails.
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent { TTS_EVENT_START, TTS_EVENT_END, TTS_EVENT_CANCEL, TTS_EVENT_PAUSE, TTS_EVENT_RESUME, TTS_EVENT_ERROR }

    void onTtsEventCallback(TtsEvent event, String taskId, int retCode);

    void onTtsDataCallback(String info, int infoLen, byte[] data);

    void onTtsVolCallback(int volume);
}
