// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves: only the members this
// app calls. The native speech engine is not present here, so initializing it fails.
package com.alibaba.idst.nui;

public class Constants {
    /** The result code of a call that needs the engine when none is loaded. */
    public static final int NUI_ERROR_ENGINE_UNAVAILABLE = 240002;

    public enum ModeType { MODE_DIALOG, MODE_TTS }

    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum VadMode { TYPE_VAD, TYPE_P2T, TYPE_KWS }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent {
        EVENT_VAD_START, EVENT_VAD_END, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR,
        EVENT_SENTENCE_START, EVENT_SENTENCE_END, EVENT_TRANSCRIBER_COMPLETE
    }

    public enum NuiVprEvent { EVENT_VPR_NONE }
}
