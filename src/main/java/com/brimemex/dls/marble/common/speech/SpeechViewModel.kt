/*
 * Runs one text-to-speech exchange over a WebSocket that carries binary ProtocolMessage frames.
 * connect opens the socket, and its listener unmarshals each binary frame onto a shared blocking
 * queue, calling start once the socket opens. start runs a fixed sequence on an IO coroutine:
 * start connection, start session, task request, finish session, then audio frames are fed to
 * TtsAudioPlayer until SESSION_FINISHED, then finish connection and close. takeMessage and
 * awaitEvent block on the queue, so they must run off the main thread.
 */
package com.brimemex.dls.marble.common.speech

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.speech.protocol.EventType
import com.brimemex.dls.marble.common.speech.protocol.MsgType
import com.brimemex.dls.marble.common.speech.protocol.MsgTypeFlagBits
import com.brimemex.dls.marble.common.speech.protocol.Payload
import com.brimemex.dls.marble.common.speech.protocol.ProtocolMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class SpeechViewModel : BaseViewModel() {
    private var webSocket: WebSocket? = null
    /**
     * Kept so the listener's onFailure can cancel the running exchange.
     */
    private var startJob: Job? = null
    private val clientLazy = lazy { createHttpClient() }
    /**
     * The queue is filled by OkHttp's reader thread and drained by the start coroutine, which is
     * the only state the two threads share.
     */
    private val responseQueueLazy = lazy { createResponseQueue() }

    fun start() {
        // runInterruptible turns cancellation into a thread interrupt, so a take blocked on an
        // empty queue wakes up and throws, and the finally block below still runs.
        startJob = viewModelScope.launch(Dispatchers.IO) { runInterruptible {
            sendStartConnection()
            // Any frames that arrive before CONNECTION_STARTED are read and dropped by awaitEvent.
            awaitEvent(MsgType.FULL_SERVER_RESPONSE, EventType.CONNECTION_STARTED)
            val drainCallback = SessionAudioListener()
            // The player is started before any audio is queued, so chunks can be played as they
            // arrive.
            val audioPlayer = TtsAudioPlayer(drainCallback).apply { play() }
            try {
            // The same random session id is attached to the start-session, task and finish-session
            // frames.
            val sessionId = UUID.randomUUID().toString()
            //用户信息
            val user = Payload.UserBean().apply { uid = "12345" }
            //请求信息
            val audioParamsBean = Payload.ReqParamsBean.AudioParamsBean().apply {
                format = "pcm"
                sampleRate = 16000
                bitRate = 16000
                emotion = "neutral"
            }
            val additionBean = Payload.ReqParamsBean.AdditionBean().apply {
                isDisableMarkdownFilter = true
                isEnableLatexTn = true
                latexParser = "v2"
            }
            val requestPayload = Payload.ReqParamsBean().apply {
                text = "\u5bf9\u4e8e\u4e00\u5143\u4e8c\u6b21\u65b9\u7a0b \$ax^2 + bx + c = 0 \\quad (a \\neq 0)\$\uff0c\n\u5176\u6c42\u6839\u516c\u5f0f\u4e3a\uff1a\n\$x = \\frac{-b \\pm \\sqrt{b^2 - 4ac}}{2a} \\quad (b^2 - 4ac \\geq 0)\$"
                speaker = "zh_female_qinqienvsheng_moon_bigtts"
                audioParams = audioParamsBean
                // The additions are serialized to a JSON string and stored as a string field, not
                // as a nested object.
                additions = JSON.toJSONString(additionBean)
            }

            val payload = Payload().apply {
                this.user = user
                this.event = EventType.START_SESSION.getValue()
                this.reqParams = requestPayload
            }
            // This one JSON body, whose event field is START_SESSION, is sent both with the
            // start-session frame and with the task request.
            val data = JSON.toJSONString(payload)
            sendStartSession(data.toByteArray(), sessionId)
            awaitEvent(MsgType.FULL_SERVER_RESPONSE, EventType.SESSION_STARTED)
            sendTaskRequest(data.toByteArray(), sessionId)
            // Finish session is sent before any audio is read, and the loop below then collects
            // audio until the server reports the session finished.
            sendFinishSession(sessionId)
            do {
                val response = takeMessage()
                val payloadBytes = response.payload
                // Only audio-only frames with a payload are played, and all other frames in the
                // session are skipped.
                if (response.messageType.getValue() == MsgType.AUDIO_ONLY_SERVER.getValue() && payloadBytes != null) {
                    audioPlayer.enqueueAudio(payloadBytes)
                }
            } while (response.event != EventType.SESSION_FINISHED)

            } finally {
                // Set after the loop has queued every audio chunk of the session, or when the session stops early.
                audioPlayer.drainRequested = true
            }
            // Reached only when the session loop ended normally, because an exception skips past
            // this after the finally block.
            sendFinishConnection()
            awaitEvent(MsgType.FULL_SERVER_RESPONSE, EventType.CONNECTION_FINISHED)
            closeWebSocket()
        }
        }
    }

    fun sendStartConnection() {
        val message = ProtocolMessage(MsgType.FULL_CLIENT_REQUEST, MsgTypeFlagBits.WITH_EVENT)
        message.event = EventType.START_CONNECTION
        message.setPayload("{}".toByteArray())
        sendMessage(message)
    }

    fun sendStartSession(payload: ByteArray, sessionId: String) {
        val message = ProtocolMessage(MsgType.FULL_CLIENT_REQUEST, MsgTypeFlagBits.WITH_EVENT)
        message.event = EventType.START_SESSION
        message.sessionId = sessionId
        message.setPayload(payload)
        sendMessage(message)
    }

    fun sendTaskRequest(payload: ByteArray, sessionId: String) {
        val message = ProtocolMessage(MsgType.FULL_CLIENT_REQUEST, MsgTypeFlagBits.WITH_EVENT)
        message.event = EventType.TASK_REQUEST
        message.sessionId = sessionId
        message.setPayload(payload)
        sendMessage(message)
    }

    fun sendFinishConnection() {
        val message = ProtocolMessage(MsgType.FULL_CLIENT_REQUEST, MsgTypeFlagBits.WITH_EVENT)
        message.event = EventType.FINISH_CONNECTION
        message.setPayload("{}".toByteArray())
        sendMessage(message)
    }

    fun sendFinishSession(sessionId: String) {
        val message = ProtocolMessage(MsgType.FULL_CLIENT_REQUEST, MsgTypeFlagBits.WITH_EVENT)
        message.event = EventType.FINISH_SESSION
        message.sessionId = sessionId
        message.setPayload("{}".toByteArray())
        sendMessage(message)
    }

    /**
     * Blocks with no timeout, and frames whose type or event don't match are discarded, not put
     * back on the queue.
     */
    fun awaitEvent(type: MsgType, event: EventType): ProtocolMessage {
        while (true) {
            val message = takeMessage()
            if (message.messageType == type && message.event == event) {
                return message
            }
        }
    }

    fun closeWebSocket() {
        // Code 1000 is the normal-closure status, and nothing happens if the socket is already
        // null.
        webSocket?.close(1000, "tts over")

    }

    fun takeMessage(): ProtocolMessage {
        // Waits for as long as the queue stays empty.
        return responseQueue.take()
    }

    fun sendMessage(message: ProtocolMessage) {
        // When webSocket is null the safe call drops the message without any error.
        webSocket?.send(message.marshal().toByteString())
    }

    private val responseQueue get() = responseQueueLazy.value

    private val client get() = clientLazy.value

    /**
     * Must be called to begin, because start is only triggered from onOpen.
     */
    fun connect() {
        val request = Request.Builder()
            .url("wss://openspeech.bytedance.com/api/v3/tts/bidirection")
            .addHeader("X-Api-App-Key", "YOUR_APP_KEY")
            .addHeader("X-Api-Access-Key", "YOUR_ACCESS_KEY")
            .addHeader("X-Api-Resource-Id", "seed-tts-1.0")
            .build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                Log.e("11111", "onOpen")
                Log.e("11111", "response = $response")
                start()
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Log.e("11111", "onClosed")
                Log.e("11111", "code = $code")
                Log.e("11111", "reason = $reason")
                // Clearing the reference makes any later sendMessage or closeWebSocket do nothing.
                this@SpeechViewModel.webSocket = null
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                Log.e("11111", "onFailure")
                Log.e("11111", "e = " + t.message)
                // Cancelling interrupts a take that is blocked in start, so the coroutine doesn't
                // wait forever after a failed connection.
                startJob?.cancel()
            }

            // Text frames are only logged and never reach the queue.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Log.e("11111", "onMessage 1")
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                Log.e("11111", "onMessage 2")
                // Unmarshalling runs on OkHttp's reader thread, and put on the default unbounded
                // queue does not wait for the consumer.
                responseQueue.put(ProtocolMessage.unmarshal(bytes.toByteArray()))
            }
        })

    }


    /**
     * 60-second limits apply to connecting, reading and writing.
     */
    private fun createHttpClient() = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    private fun createResponseQueue(): LinkedBlockingQueue<ProtocolMessage> {
        return LinkedBlockingQueue()
    }

    /**
     * shouldFinish always returns true and the playback callbacks are empty, so this listener adds
     * no behavior beyond those fixed answers.
     */
    class SessionAudioListener : PlaybackListener {
        var index: Int = 0
        override fun shouldFinish(): Boolean {
            return true
        }

        override fun onPlay() {
        }

        override fun onStop() {
        }
    }
}
