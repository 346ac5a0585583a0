/*
 * Holds the string names of modules, callable methods, callbacks and events, plus one static table
 * that maps a method name to the class describing that method's parameters. The table is filled
 * once by the static initializer when the class is first loaded, so any lookup made after loading
 * sees every entry. A caller holding a method name gets its parameter class with
 * PARAM_CLASS_MAP.get(name). Several names share one parameter class, and many names are plain
 * constants with no table entry, so get returns null for them.
 */
package classroom;

import com.tencent.tcic.core.model.params.RegisterCallbackParams;
import com.tencent.tcic.core.model.params.ReportFunc;
import com.tencent.tcic.core.model.params.custom.CustomMsgParams;
import com.tencent.tcic.core.model.params.os.CloseWebViewParams;
import com.tencent.tcic.core.model.params.os.GetClassInfoParams;
import com.tencent.tcic.core.model.params.os.HostParams;
import com.tencent.tcic.core.model.params.os.OpenBrowerParams;
import com.tencent.tcic.core.model.params.os.OpenSubWebViewParams;
import com.tencent.tcic.core.model.params.os.OpenSystemAlertParams;
import com.tencent.tcic.core.model.params.os.OpenWebViewParams;
import com.tencent.tcic.core.model.params.os.PageFinishedParams;
import com.tencent.tcic.core.model.params.os.RegistKeyBoardEventFuncParams;
import com.tencent.tcic.core.model.params.os.RegistMsgRecvFuncParams;
import com.tencent.tcic.core.model.params.os.RotateDeviceParams;
import com.tencent.tcic.core.model.params.os.SaveFinishedResultParams;
import com.tencent.tcic.core.model.params.os.SaveSnapshotParam;
import com.tencent.tcic.core.model.params.qlive.PlayerBaseParams;
import com.tencent.tcic.core.model.params.qlive.PlayerCacheParams;
import com.tencent.tcic.core.model.params.qlive.PlayerModeParams;
import com.tencent.tcic.core.model.params.qlive.PlayerParams;
import com.tencent.tcic.core.model.params.qlive.PlayerPropertyParams;
import com.tencent.tcic.core.model.params.qlive.PlayerRotationParams;
import com.tencent.tcic.core.model.params.qlive.PlayerStartParams;
import com.tencent.tcic.core.model.params.qlive.PlayerVolumeEvaluationParams;
import com.tencent.tcic.core.model.params.qlive.PlayerVolumeParams;
import com.tencent.tcic.core.model.params.trtc.AudioQualityParams;
import com.tencent.tcic.core.model.params.trtc.AudioRouteParams;
import com.tencent.tcic.core.model.params.trtc.AudioVolumeEvaluationParams;
import com.tencent.tcic.core.model.params.trtc.AudioVolumeParams;
import com.tencent.tcic.core.model.params.trtc.DebugViewMarginParams;
import com.tencent.tcic.core.model.params.trtc.EnterRoomParam;
import com.tencent.tcic.core.model.params.trtc.ExitRoomParam;
import com.tencent.tcic.core.model.params.trtc.ExperimentalApiParam;
import com.tencent.tcic.core.model.params.trtc.GetAudioVolumeParams;
import com.tencent.tcic.core.model.params.trtc.InitSdkParams;
import com.tencent.tcic.core.model.params.trtc.LocalAudioParams;
import com.tencent.tcic.core.model.params.trtc.LocalPreviewParams;
import com.tencent.tcic.core.model.params.trtc.LogParams;
import com.tencent.tcic.core.model.params.trtc.MusicInfoParams;
import com.tencent.tcic.core.model.params.trtc.MusicParams;
import com.tencent.tcic.core.model.params.trtc.MuteAllStreamParams;
import com.tencent.tcic.core.model.params.trtc.MuteStreamParams;
import com.tencent.tcic.core.model.params.trtc.PlayMusicParams;
import com.tencent.tcic.core.model.params.trtc.RemoteAudioVolumeParams;
import com.tencent.tcic.core.model.params.trtc.RemotePreviewParams;
import com.tencent.tcic.core.model.params.trtc.RemoteVideoStreamTypeParams;
import com.tencent.tcic.core.model.params.trtc.SetBeautyParams;
import com.tencent.tcic.core.model.params.trtc.ShowBugViewParams;
import com.tencent.tcic.core.model.params.trtc.SmallVideoEncoderParam;
import com.tencent.tcic.core.model.params.trtc.SpeedTestParams;
import com.tencent.tcic.core.model.params.trtc.StartLocalPreviewParams;
import com.tencent.tcic.core.model.params.trtc.StartRemoteViewParams;
import com.tencent.tcic.core.model.params.trtc.StartScreenCaptureParam;
import com.tencent.tcic.core.model.params.trtc.SwitchCameraParams;
import com.tencent.tcic.core.model.params.trtc.SwitchRoleParams;
import com.tencent.tcic.core.model.params.ui.InitUserLayoutParams;
import com.tencent.tcic.core.model.params.ui.RegistRenderParams;
import com.tencent.tcic.core.model.params.ui.UserIDParam;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.core.model.params.ui.UserRenderParams;
import com.tencent.trtc.TRTCCloudDef;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static; nothing here depends on an instance.
 */
public class ApiParamRegistry {

    /**
     * Module names. PARAM_CLASS_MAP is keyed by method name alone, not by module plus name, so two
     * modules that use the same method string resolve to the same single entry.
     */
    public static final String TRTC_MODULE = "trtc";
    public static final String QLIVE_MODULE = "qlive";
    public static final String TCICUI_MODULE = "tcicui";
    public static final String OS_MODULE = "os";
    public static final String CUSTOM_MODULE = "custom";

    /**
     * Method names for setting up and configuring the SDK. Each value is the exact key used in
     * PARAM_CLASS_MAP, so a lookup must match its spelling and case exactly.
     */
    public static final String INIT_SDK = "initSDK";
    /**
     * Has no table entry, so PARAM_CLASS_MAP.get(UNINIT_SDK) returns null; GET_SDK_VERSION behaves
     * the same way.
     */
    public static final String UNINIT_SDK = "uninitSDK";
    public static final String GET_SDK_VERSION = "getSDKVersion";
    public static final String SET_LOG_PARAMS = "setLogParams";
    public static final String SWITCH_ROLE = "switchRole";
    public static final String SHOW_BUG_VIEW = "showBugView";
    public static final String SET_DEBUG_VIEW_MARGIN = "setDebugViewMargin";
    /**
     * Maps directly to the TRTC library's own TRTCCloudDef.TRTCVideoEncParam class rather than to
     * a class from the params packages; SET_NETWORK_QOS_PARAM does the same with
     * TRTCNetworkQosParam.
     */
    public static final String SET_VIDEO_ENCODER_PARAM = "setVideoEncoderParam";
    public static final String SET_AUDIO_QUALITY = "setAudioQuality";
    public static final String ENABLE_ENC_SMALL_VIDEO_STREAM = "enableEncSmallVideoStream";
    public static final String SET_REMOTE_VIDEO_STREAM_TYPE = "setRemoteVideoStreamType";
    public static final String SET_NETWORK_QOS_PARAM = "setNetworkQosParam";

    /**
     * Method names for room, preview, audio, music, speed test and screen capture calls. Entries
     * exist only for the names put in the static block.
     */
    public static final String ENTER_ROOM = "enterRoom";
    public static final String EXIT_ROOM = "exitRoom";
    public static final String START_LOCAL_PREVIEW = "startLocalPreview";
    public static final String SET_LOCAL_PREVIEW_PARAMS = "setLocalPreviewParams";
    /**
     * No table entry; STOP_LOCAL_AUDIO, STOP_ALL_REMOTE_VIEW, STOP_SPEED_TEST and GET_TRTC_STATS
     * also have none, so a lookup with any of them returns null.
     */
    public static final String STOP_LOCAL_PREVIEW = "stopLocalPreview";
    public static final String SWITCH_CAMERA = "switchCamera";
    public static final String START_LOCAL_AUDIO = "startLocalAudio";
    public static final String STOP_LOCAL_AUDIO = "stopLocalAudio";
    /**
     * MUTE_LOCAL_VIDEO and MUTE_LOCAL_AUDIO both map to MuteAllStreamParams, the same class used
     * by the two mute-all-remote names.
     */
    public static final String MUTE_LOCAL_VIDEO = "muteLocalVideo";
    public static final String MUTE_LOCAL_AUDIO = "muteLocalAudio";
    public static final String START_REMOTE_VIEW = "startRemoteView";
    public static final String SET_REMOTE_PREVIEW_PARAMS = "setRemotePreviewParams";
    /**
     * Maps to StartRemoteViewParams, the same class as START_REMOTE_VIEW, so starting and stopping
     * a remote view take the same parameter shape.
     */
    public static final String STOP_REMOTE_VIEW = "stopRemoteView";
    public static final String STOP_ALL_REMOTE_VIEW = "stopAllRemoteView";
    public static final String MUTE_REMOTE_VIDEO_STREAM = "muteRemoteVideoStream";
    public static final String MUTE_ALL_REMOTE_VIDEO_STREAMS = "muteAllRemoteVideoStreams";
    public static final String MUTE_REMOTE_AUDIO = "muteRemoteAudio";
    public static final String MUTE_ALL_REMOTE_AUDIO = "muteAllRemoteAudio";
    public static final String SET_REMOTE_AUDIO_VOLUME = "setRemoteAudioVolume";
    /**
     * Starting and stopping a sub-stream view both map to UserIDParam, while
     * SET_REMOTE_SUB_STREAM_PREVIEW_PARAMS maps to RemotePreviewParams, like
     * SET_REMOTE_PREVIEW_PARAMS.
     */
    public static final String START_REMOTE_SUB_STREAM_VIEW = "startRemoteSubStreamView";
    public static final String SET_REMOTE_SUB_STREAM_PREVIEW_PARAMS = "setRemoteSubStreamPreviewParams";
    public static final String STOP_REMOTE_SUB_STREAM_VIEW = "stopRemoteSubStreamView";
    /**
     * PLAY_MUSIC maps to MusicParams and SET_MUSIC_INFO to MusicInfoParams, while STOP_MUSIC,
     * PAUSE_MUSIC and RESUME_MUSIC all share PlayMusicParams.
     */
    public static final String PLAY_MUSIC = "playMusic";
    public static final String SET_MUSIC_INFO = "setMusicInfo";
    public static final String STOP_MUSIC = "stopMusic";
    public static final String PAUSE_MUSIC = "pauseMusic";
    public static final String RESUME_MUSIC = "resumeMusic";
    public static final String START_SPEED_TEST = "startSpeedTest";
    public static final String STOP_SPEED_TEST = "stopSpeedTest";
    public static final String GET_TRTC_STATS = "getTRTCStats";
    public static final String ENABLE_AUDIO_VOLUME_EVALUATION = "enableAudioVolumeEvaluation";
    /**
     * Maps to ReportFunc, the one entry in this group whose class is not named as a params type.
     */
    public static final String REGISTER_REPORT = "registerReport";
    public static final String SET_AUDIO_ROUTE = "setAudioRoute";
    public static final String SET_AUDIO_VOLUME = "setAudioVolume";
    public static final String GET_AUDIO_VOLUME = "getAudioVolume";
    /**
     * No table entry for GET_NATIVE_PARAMS.
     */
    public static final String GET_NATIVE_PARAMS = "getNativeParams";
    public static final String REGISTER_CALLBACKS = "registerCallBacks";
    public static final String CALL_EXPERIMENTAL_API = "callExperimentalAPI";
    /**
     * Of the screen capture names only START_SCREEN_CAPTURE has an entry, StartScreenCaptureParam;
     * the support check, pause, resume and stop names return null on lookup.
     */
    public static final String IS_SUPPORT_SCREEN_CAPTURE = "isSupportScreenCapture";
    public static final String START_SCREEN_CAPTURE = "startScreenCapture";
    public static final String PAUSE_SCREEN_CAPTURE = "pauseScreenCapture";
    public static final String RESUME_SCREEN_CAPTURE = "resumeScreenCapture";
    public static final String STOP_SCREEN_CAPTURE = "stopScreenCapture";
    public static final String SET_BEAUTY = "setBeauty";

    /**
     * UI layout method names. ADD_OR_UPDATE_USER_LAYOUT and REMOVE_USER_LAYOUT share
     * UserLayoutParams.
     */
    public static final String ON_INIT_USER_LAYOUT = "onInitUserLayout";
    public static final String ADD_OR_UPDATE_USER_LAYOUT = "addOrUpdateUserLayout";
    public static final String REMOVE_USER_LAYOUT = "removeUserLayout";
    public static final String ADD_USER_RENDER_ITEM = "addUserRenderItem";
    public static final String REGISTER_RENDER = "registerRender";

    /**
     * OS-level method names; each one has an entry in the static block. CLOSE_WEB_VIEW and
     * CLOSE_SUB_WEB_VIEW share CloseWebViewParams.
     */
    public static final String OPEN_WEB_VIEW = "openWebView";
    public static final String CLOSE_WEB_VIEW = "closeWebView";
    public static final String OPEN_SUB_WEB_VIEW = "openSubWebView";
    public static final String REGISTER_MSG_RECV_FUNC = "registerMsgRecvFunc";
    public static final String CLOSE_SUB_WEB_VIEW = "closeSubWebView";
    public static final String OPEN_SYSTEM_ALERT = "openSystemAlert";
    public static final String SAVE_FINISHED_RESULT = "saveFinishedResult";
    public static final String ON_PAGE_FINISHED = "onPageFinished";
    public static final String ON_GET_CLASS_INFO = "onGetClassInfo";
    public static final String GET_HOST_ADDRESS = "getHostAddress";
    public static final String OPEN_OS_BROWSER = "openOSBrowser";
    public static final String REGISTER_KEY_BOARD_EVENT_FUNC = "registerKeyBoardEventFunc";
    public static final String ROTATE_DEVICE = "rotateDevice";
    public static final String SAVE_SNAPSHOT = "saveSnapshot";

    /**
     * Player method names. CREATE_AND_START_PLAY and NEW_PLAYER share PlayerParams, and every call
     * that needs nothing beyond the base player fields maps to PlayerBaseParams.
     */
    public static final String CREATE_AND_START_PLAY = "createAndStartPlay";
    public static final String STOP_PLAY_AND_DESTORY = "stopPlayAndDestory";
    /**
     * Holds the same string as REGISTER_RENDER, so a lookup with either constant returns the
     * RegistRenderParams entry put in the UI section.
     */
    public static final String REGISTER_RENDER_ALT = "registerRender";
    public static final String NEW_PLAYER = "newPlayer";
    public static final String DELETE_PLAYER = "deletePlayer";
    public static final String SET_RENDER_ROTATION = "setRenderRotation";
    public static final String SET_RENDER_FILL_MODE = "setRenderFillMode";
    public static final String START_PLAY = "startPlay";
    public static final String STOP_PLAY = "stopPlay";
    /**
     * Maps to PlayerBaseParams, like stop, pause and resume.
     */
    public static final String IS_PLAYING = "isPlaying";
    public static final String PAUSE_AUDIO = "pauseAudio";
    public static final String RESUME_AUDIO = "resumeAudio";
    public static final String PAUSE_VIDEO = "pauseVideo";
    public static final String RESUME_VIDEO = "resumeVideo";
    public static final String SET_PLAYOUT_VOLUME = "setPlayoutVolume";
    public static final String SET_CACHE_PARAMS = "setCacheParams";
    public static final String ENABLE_VOLUME_EVALUATION = "enableVolumeEvaluation";
    public static final String SET_PROPERTY = "setProperty";
    public static final String REGISTER_CUSTOM_RECV_CB = "registerCustomRecvCb";

    /**
     * Device readiness names with no table entry.
     */
    public static final String ON_CAMERA_DID_READY = "onCameraDidReady";
    public static final String ON_MIC_DID_READY = "onMicDidReady";

    // 回调
    public static final String ON_ENTER_ROOM = "onEnterRoom";
    /**
     * None of the callback names in this block has a table entry, so PARAM_CLASS_MAP.get returns
     * null for each of them.
     */
    public static final String ON_EXIT_ROOM = "onExitRoom";
    public static final String ON_SWITCH_ROLE = "onSwitchRole";
    public static final String ON_CONNECTION_LOST = "onConnectionLost";
    public static final String ON_TRY_TO_RECONNECT = "onTryToReconnect";
    public static final String ON_CONNECTION_RECOVERY = "onConnectionRecovery";
    public static final String ON_REMOTE_USER_ENTER_ROOM = "onRemoteUserEnterRoom";
    public static final String ON_REMOTE_USER_LEAVE_ROOM = "onRemoteUserLeaveRoom";
    public static final String ON_USER_VIDEO_AVAILABLE = "onUserVideoAvailable";
    public static final String ON_USER_AUDIO_AVAILABLE = "onUserAudioAvailable";
    public static final String ON_USER_SUB_STREAM_AVAILABLE = "onUserSubStreamAvailable";
    public static final String ON_BACK_PRESSED = "onBackPressed";
    public static final String ON_ERROR = "onError";
    public static final String ON_WARNING = "onWarning";
    /**
     * ON_ERROR_ALT and ON_WARNING_ALT hold the same strings as ON_ERROR and ON_WARNING, so a
     * comparison by value cannot tell each pair apart.
     */
    public static final String ON_ERROR_ALT = "onError";
    public static final String ON_WARNING_ALT = "onWarning";
    public static final String ON_STATISTICS = "onStatistics";
    public static final String ON_AUDIO_ROUTE_CHANGED = "onAudioRouteChanged";
    public static final String ON_FIRST_VIDEO_FRAME = "onFirstVideoFrame";
    public static final String ON_FIRST_AUDIO_FRAME = "onFirstAudioFrame";
    public static final String ON_SEND_FIRST_LOCAL_VIDEO_FRAME = "onSendFirstLocalVideoFrame";
    public static final String ON_SEND_FIRST_LOCAL_AUDIO_FRAME = "onSendFirstLocalAudioFrame";
    public static final String ON_USER_VOICE_VOLUME = "onUserVoiceVolume";
    /**
     * A different string from ON_STATISTICS, so the two names never match each other.
     */
    public static final String ON_STATISTICS_UPDATE = "onStatisticsUpdate";
    public static final String ON_NETWORK_QUALITY = "onNetworkQuality";
    public static final String ON_SCREEN_CAPTURE_STARTED = "onScreenCaptureStarted";
    public static final String ON_SCREEN_CAPTURE_PAUSED = "onScreenCapturePaused";
    public static final String ON_SCREEN_CAPTURE_RESUMED = "onScreenCaptureResumed";
    public static final String ON_SCREEN_CAPTURE_STOPPED = "onScreenCaptureStopped";

    /**
     * Player status callback names, with no table entries.
     */
    public static final String ON_VIDEO_PLAY_STATUS_UPDATE = "onVideoPlayStatusUpdate";
    public static final String ON_AUDIO_PLAY_STATUS_UPDATE = "onAudioPlayStatusUpdate";
    public static final String ON_PLAYOUT_VOLUME_UPDATE = "onPlayoutVolumeUpdate";

    /**
     * Event names in capitalised form; none of them is a table key.
     */
    public static final String NET_STATUS = "NetStatus";
    public static final String BATTERY_LEVEL = "BatteryLevel";
    public static final String APP_ENTER_FOREGROUND = "AppEnterForeground";
    public static final String APP_INTERRUPT = "AppInterrupt";
    public static final String APP_TERMINATE = "AppTerminate";
    public static final String DEVICE_LOCK_SCREEN = "DeviceLockScreen";
    public static final String DEVICE_ROTATE = "DeviceRotate";

    /**
     * Method name to parameter class, filled only by the static block below. Static initializers
     * run in source order, so this map has to be created before that block runs; otherwise the
     * first put would find it null. For example, get("enterRoom") returns EnterRoomParam.class,
     * get("stopMusic") returns PlayMusicParams.class and get("onEnterRoom") returns null. Values
     * are Class<?>, so a caller must cast whatever it builds from them.
     */
    public static Map<String, Class<?> > PARAM_CLASS_MAP = new HashMap<String, Class<?> >();

    /**
     * Declared after the map but never put into it, so a lookup with it returns null.
     */
    public static final String CLOSE_SPLASH_VIEW = "closeSplashView";

    public static final String CHECK_NETWORK_PERMISSION = "checkNetworkPermission";

    /**
     * None of these names is a table key. Their cases differ, for example "WebLoadUrl" and
     * "EventReport", so string matching must respect that exact case.
     */
    public static final String SEND_CUSTOM_MSG = "sendCustomMsg";
    public static final String SUB_WEB_VIEW_REMOVE_SELF = "subWebViewRemoveSelf";
    public static final String WEB_LOAD_URL = "WebLoadUrl";
    public static final String CLASS_HEART_BEAT = "classHeartBeat";
    public static final String EVENT_REPORT = "EventReport";
    public static final String LOAD_CLASS_PAGE = "LoadClassPage";
    public static final String SEND_MSG_TO_WEB_VIEW = "sendMsgToWebView";

    static {
        // Runs once, when the class loads. A put with a key that is already present replaces the
        // earlier class; no key is put twice in this block.
        PARAM_CLASS_MAP.put(INIT_SDK, InitSdkParams.class);
        PARAM_CLASS_MAP.put(SET_LOG_PARAMS, LogParams.class);
        PARAM_CLASS_MAP.put(SWITCH_ROLE, SwitchRoleParams.class);
        PARAM_CLASS_MAP.put(SHOW_BUG_VIEW, ShowBugViewParams.class);
        PARAM_CLASS_MAP.put(SET_DEBUG_VIEW_MARGIN, DebugViewMarginParams.class);
        // A nested class of TRTCCloudDef is used directly as the parameter type.
        PARAM_CLASS_MAP.put(SET_VIDEO_ENCODER_PARAM, TRTCCloudDef.TRTCVideoEncParam.class);
        PARAM_CLASS_MAP.put(SET_AUDIO_QUALITY, AudioQualityParams.class);
        PARAM_CLASS_MAP.put(ENABLE_ENC_SMALL_VIDEO_STREAM, SmallVideoEncoderParam.class);
        PARAM_CLASS_MAP.put(SET_REMOTE_VIDEO_STREAM_TYPE, RemoteVideoStreamTypeParams.class);
        PARAM_CLASS_MAP.put(SET_NETWORK_QOS_PARAM, TRTCCloudDef.TRTCNetworkQosParam.class);

        // Room and media entries. Several names reuse one class, which keeps the shared parameter
        // shape identical for those calls.
        PARAM_CLASS_MAP.put(ENTER_ROOM, EnterRoomParam.class);
        PARAM_CLASS_MAP.put(EXIT_ROOM, ExitRoomParam.class);
        PARAM_CLASS_MAP.put(START_LOCAL_PREVIEW, StartLocalPreviewParams.class);
        PARAM_CLASS_MAP.put(SET_LOCAL_PREVIEW_PARAMS, LocalPreviewParams.class);
        PARAM_CLASS_MAP.put(SWITCH_CAMERA, SwitchCameraParams.class);
        PARAM_CLASS_MAP.put(START_LOCAL_AUDIO, LocalAudioParams.class);
        // Local video and audio mute share MuteAllStreamParams with the mute-all-remote calls.
        PARAM_CLASS_MAP.put(MUTE_LOCAL_VIDEO, MuteAllStreamParams.class);
        PARAM_CLASS_MAP.put(MUTE_LOCAL_AUDIO, MuteAllStreamParams.class);
        PARAM_CLASS_MAP.put(START_REMOTE_VIEW, StartRemoteViewParams.class);
        PARAM_CLASS_MAP.put(SET_REMOTE_PREVIEW_PARAMS, RemotePreviewParams.class);
        // The stop call reuses the start call's class, StartRemoteViewParams.
        PARAM_CLASS_MAP.put(STOP_REMOTE_VIEW, StartRemoteViewParams.class);
        PARAM_CLASS_MAP.put(MUTE_REMOTE_VIDEO_STREAM, MuteStreamParams.class);
        PARAM_CLASS_MAP.put(MUTE_ALL_REMOTE_VIDEO_STREAMS, MuteAllStreamParams.class);
        PARAM_CLASS_MAP.put(MUTE_REMOTE_AUDIO, MuteStreamParams.class);
        PARAM_CLASS_MAP.put(MUTE_ALL_REMOTE_AUDIO, MuteAllStreamParams.class);
        PARAM_CLASS_MAP.put(SET_REMOTE_AUDIO_VOLUME, RemoteAudioVolumeParams.class);
        // Sub-stream start and stop need only a user ID.
        PARAM_CLASS_MAP.put(START_REMOTE_SUB_STREAM_VIEW, UserIDParam.class);
        PARAM_CLASS_MAP.put(STOP_REMOTE_SUB_STREAM_VIEW, UserIDParam.class);
        PARAM_CLASS_MAP.put(SET_REMOTE_SUB_STREAM_PREVIEW_PARAMS, RemotePreviewParams.class);
        PARAM_CLASS_MAP.put(PLAY_MUSIC, MusicParams.class);
        PARAM_CLASS_MAP.put(SET_MUSIC_INFO, MusicInfoParams.class);
        // Stop, pause and resume music share PlayMusicParams, which is a different class from the
        // MusicParams used by PLAY_MUSIC.
        PARAM_CLASS_MAP.put(STOP_MUSIC, PlayMusicParams.class);
        PARAM_CLASS_MAP.put(PAUSE_MUSIC, PlayMusicParams.class);
        PARAM_CLASS_MAP.put(RESUME_MUSIC, PlayMusicParams.class);
        PARAM_CLASS_MAP.put(START_SPEED_TEST, SpeedTestParams.class);
        PARAM_CLASS_MAP.put(ENABLE_AUDIO_VOLUME_EVALUATION, AudioVolumeEvaluationParams.class);
        // REGISTER_REPORT maps to ReportFunc.
        PARAM_CLASS_MAP.put(REGISTER_REPORT, ReportFunc.class);
        PARAM_CLASS_MAP.put(SET_AUDIO_ROUTE, AudioRouteParams.class);
        PARAM_CLASS_MAP.put(SET_AUDIO_VOLUME, AudioVolumeParams.class);
        PARAM_CLASS_MAP.put(GET_AUDIO_VOLUME, GetAudioVolumeParams.class);
        // REGISTER_CALLBACKS maps to RegisterCallbackParams, a class from the top-level params
        // package.
        PARAM_CLASS_MAP.put(REGISTER_CALLBACKS, RegisterCallbackParams.class);
        PARAM_CLASS_MAP.put(CALL_EXPERIMENTAL_API, ExperimentalApiParam.class);
        PARAM_CLASS_MAP.put(START_SCREEN_CAPTURE, StartScreenCaptureParam.class);
        PARAM_CLASS_MAP.put(SET_BEAUTY, SetBeautyParams.class);

        // UI entries. This REGISTER_RENDER key is also the key reached by REGISTER_RENDER_ALT.
        PARAM_CLASS_MAP.put(ON_INIT_USER_LAYOUT, InitUserLayoutParams.class);
        PARAM_CLASS_MAP.put(ADD_OR_UPDATE_USER_LAYOUT, UserLayoutParams.class);
        PARAM_CLASS_MAP.put(REMOVE_USER_LAYOUT, UserLayoutParams.class);
        PARAM_CLASS_MAP.put(ADD_USER_RENDER_ITEM, UserRenderParams.class);
        PARAM_CLASS_MAP.put(REGISTER_RENDER, RegistRenderParams.class);

        // OS entries: every OS method name declared above has exactly one line here.
        PARAM_CLASS_MAP.put(OPEN_WEB_VIEW, OpenWebViewParams.class);
        PARAM_CLASS_MAP.put(CLOSE_WEB_VIEW, CloseWebViewParams.class);
        PARAM_CLASS_MAP.put(OPEN_SUB_WEB_VIEW, OpenSubWebViewParams.class);
        PARAM_CLASS_MAP.put(REGISTER_MSG_RECV_FUNC, RegistMsgRecvFuncParams.class);
        // Closing a sub web view reuses CloseWebViewParams.
        PARAM_CLASS_MAP.put(CLOSE_SUB_WEB_VIEW, CloseWebViewParams.class);
        PARAM_CLASS_MAP.put(OPEN_SYSTEM_ALERT, OpenSystemAlertParams.class);
        PARAM_CLASS_MAP.put(SAVE_FINISHED_RESULT, SaveFinishedResultParams.class);
        PARAM_CLASS_MAP.put(ON_PAGE_FINISHED, PageFinishedParams.class);
        PARAM_CLASS_MAP.put(ON_GET_CLASS_INFO, GetClassInfoParams.class);
        PARAM_CLASS_MAP.put(GET_HOST_ADDRESS, HostParams.class);
        PARAM_CLASS_MAP.put(OPEN_OS_BROWSER, OpenBrowerParams.class);
        PARAM_CLASS_MAP.put(REGISTER_KEY_BOARD_EVENT_FUNC, RegistKeyBoardEventFuncParams.class);
        PARAM_CLASS_MAP.put(ROTATE_DEVICE, RotateDeviceParams.class);
        PARAM_CLASS_MAP.put(SAVE_SNAPSHOT, SaveSnapshotParam.class);


        // Player entries. There is no separate put for REGISTER_RENDER_ALT because its string is
        // already the key added in the UI section.
        PARAM_CLASS_MAP.put(CREATE_AND_START_PLAY, PlayerParams.class);
        // Calls that only identify a player map to PlayerBaseParams.
        PARAM_CLASS_MAP.put(STOP_PLAY_AND_DESTORY, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(NEW_PLAYER, PlayerParams.class);
        PARAM_CLASS_MAP.put(DELETE_PLAYER, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(SET_RENDER_ROTATION, PlayerRotationParams.class);
        PARAM_CLASS_MAP.put(SET_RENDER_FILL_MODE, PlayerModeParams.class);
        PARAM_CLASS_MAP.put(START_PLAY, PlayerStartParams.class);
        PARAM_CLASS_MAP.put(STOP_PLAY, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(IS_PLAYING, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(PAUSE_AUDIO, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(RESUME_AUDIO, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(PAUSE_VIDEO, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(RESUME_VIDEO, PlayerBaseParams.class);
        PARAM_CLASS_MAP.put(SET_PLAYOUT_VOLUME, PlayerVolumeParams.class);
        PARAM_CLASS_MAP.put(SET_CACHE_PARAMS, PlayerCacheParams.class);
        PARAM_CLASS_MAP.put(ENABLE_VOLUME_EVALUATION, PlayerVolumeEvaluationParams.class);
        PARAM_CLASS_MAP.put(SET_PROPERTY, PlayerPropertyParams.class);

        // The single custom-module entry; SEND_CUSTOM_MSG has no entry.
        PARAM_CLASS_MAP.put(REGISTER_CUSTOM_RECV_CB, CustomMsgParams.class);


    }





}
