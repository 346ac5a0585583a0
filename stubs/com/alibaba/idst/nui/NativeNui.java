// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), which no registry serves: only the members this
// app calls. The native speech engine is not present here, so initializing it fails.
package com.alibaba.idst.nui;

public class NativeNui {
    private static final int ENGINE_UNAVAILABLE = Constants.NUI_ERROR_ENGINE_UNAVAILABLE;

    private final Constants.ModeType mode;

    public NativeNui() {
        this(Constants.ModeType.MODE_DIALOG);
    }

    public NativeNui(Constants.ModeType mode) {
        this.mode = mode;
    }

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        return ENGINE_UNAVAILABLE;
    }

    public int tts_initialize(INativeTtsCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        return ENGINE_UNAVAILABLE;
    }

    public int setParams(String params) {
        return ENGINE_UNAVAILABLE;
    }

    public int setparamTts(String key, String value) {
        return ENGINE_UNAVAILABLE;
    }

    public int startDialog(Constants.VadMode vadMode, String params) {
        return ENGINE_UNAVAILABLE;
    }

    public int stopDialog() {
        return ENGINE_UNAVAILABLE;
    }

    public int startTts(String priority, String taskId, String text) {
        return ENGINE_UNAVAILABLE;
    }

    public int tts_release() {
        return 0;
    }

    public int release() {
        return 0;
    }
}
