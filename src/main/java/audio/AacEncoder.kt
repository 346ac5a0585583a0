/*
 * Encodes raw PCM bytes into an AAC stream in which every encoded buffer carries its own ADTS
 * header, and also builds WAV headers. encodePcm splits large input into pieces and sends each
 * through encodeChunk. encodeChunk starts a fresh MediaCodec encoder, feeds the piece, signals end
 * of stream and drains the output, prefixing each audio buffer via withAdtsHeader. The end
 * timestamp of one piece becomes the start timestamp of the next. wavHeader stands alone and only
 * lays out the 44-byte header fields.
 */
package audio

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import kotlin.math.min

// PCM 16bit mono 16kHz -> AAC+ADTS
fun encodePcm(
    pcmData: ByteArray,
    inputSampleRate: Int = 16000,
    channelMask: Int = AudioFormat.CHANNEL_IN_MONO,
    audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
): ByteArray {

    // 超过一片时分片编码，各片时间戳顺延
    val chunkSize = 10240
    // Only input strictly larger than 10240 bytes is split. Input of exactly 10240 bytes takes the
    // single-call path below.
    if (pcmData.size > chunkSize) {
        var globalPts = 0L
        var aacBuffer = byteArrayOf()

        // For example, 25000 bytes become pieces of 10240, 10240 and 4520 bytes, encoded in order
        // and concatenated.
        pcmData.asList().chunked(chunkSize).forEach { chunk ->
            val chunkArr = chunk.flattenBytes()
            val pair = encodeChunk(
                chunkArr,
                inputSampleRate,
                channelMask,
                audioFormat,
                globalPts
            )
            aacBuffer += pair.first
            // At 16 kHz mono 16-bit, the timestamp runs 0, then 320000, then 640000, then 781250
            // µs across those three pieces.
            globalPts = pair.second
        }

        return aacBuffer
    }

    return encodeChunk(pcmData, inputSampleRate, channelMask, audioFormat, 0L).first
}

// 转换 List<Byte> to ByteArray
fun List<Byte>.flattenBytes() = this.toByteArray()

// 编码单块，返回 AAC 数据和结束时间戳
fun encodeChunk(
    pcmData: ByteArray,
    inputSampleRate: Int = 16000,
    channelMask: Int = AudioFormat.CHANNEL_IN_MONO,
    audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    ptsUsStart: Long = 0L
): Pair<ByteArray, Long> {

    val mime = MediaFormat.MIMETYPE_AUDIO_AAC
    // Any format other than 16-bit PCM is counted as one byte per sample.
    val bytesPerSample = if (audioFormat == AudioFormat.ENCODING_PCM_16BIT) 2 else 1
    // Channel masks other than mono or stereo are treated as four channels, and that count goes
    // into both the codec format and the ADTS header.
    val channels = when (channelMask) {
        AudioFormat.CHANNEL_IN_STEREO -> 2
        AudioFormat.CHANNEL_IN_MONO -> 1
        else -> 4
    }
    val pcmConfigBytesPerSecond = inputSampleRate * bytesPerSample * channels
    // For 16000 Hz mono 16-bit, the rate is 32000 bytes per second, so each byte is 31.25 µs.
    val usPerByte = 1_000_000f / pcmConfigBytesPerSecond
    // The end timestamp comes from the input byte count alone, so a 10240-byte piece ends 320000
    // µs after its start.
    val endPts = ptsUsStart + (pcmData.size * usPerByte).toLong()

    val codec = MediaCodec.createEncoderByType(mime)
    // The finally block releases the encoder even when configure, queueing or draining throws.
    try {
    val outFormat = MediaFormat.createAudioFormat(mime, inputSampleRate, channels).apply {
        setInteger(MediaFormat.KEY_BIT_RATE, 128_000)
        setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
    }
    codec.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
    codec.start()

    // feed
    var inputIndex = codec.dequeueInputBuffer(10_000L)
    val chunkBytes = pcmData.size
    if (inputIndex >= 0) {
        var offset = 0
        while (offset < chunkBytes) {
            val inBuffer = codec.getInputBuffer(inputIndex) ?: break
            inBuffer.clear()
            val remaining = chunkBytes - offset
            val size = min(remaining, inBuffer.capacity())
            inBuffer.put(pcmData, offset, size)
            // Each queued buffer is stamped with the time of its first byte within the piece,
            // offset from ptsUsStart.
            val ptsUs = ptsUsStart + (offset.toLong() * usPerByte).toLong()
            codec.queueInputBuffer(inputIndex, 0, size, ptsUs, 0)
            offset += size
            inputIndex = codec.dequeueInputBuffer(10_000L)
        }
    }
    // Waits, with no limit, until an input buffer is free so the empty end-of-stream buffer can
    // always be queued.
    while (inputIndex < 0) inputIndex = codec.dequeueInputBuffer(10_000L)
    codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)

    // drain
    val bufferInfo = MediaCodec.BufferInfo()
    var out = byteArrayOf()
    // The loop ends only after the encoder returns a buffer flagged end-of-stream. A zero timeout
    // means it polls repeatedly until then.
    do {
        val outIndex = codec.dequeueOutputBuffer(bufferInfo, 0)
        if (outIndex >= 0) {
            var outBuffer = codec.getOutputBuffer(outIndex)
            // Codec-config buffers are skipped, so only encoded audio data reaches the output.
            if (outBuffer != null && (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                val arr = ByteArray(bufferInfo.size)
                outBuffer.get(arr)
                // Each output buffer gets its own 7-byte ADTS header (AAC-LC, with the input
                // sample rate and channel count), so the concatenation is an ADTS stream.
                out += withAdtsHeader(arr, sampleRate = inputSampleRate, channelCount = channels) + arr
                outBuffer.clear()
            }
            // Every dequeued buffer is returned to the codec, including skipped config buffers.
            codec.releaseOutputBuffer(outIndex, false)
        }
    } while ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0)

    codec.stop()
    return out to endPts
    } finally {
        codec.release()
    }
}

/**
 * AAC ADTS 头：AAC-LC, mono, 16 kHz
 */
fun withAdtsHeader(
    rawAacData: ByteArray,
    aac_object_type: Int = 2,       // AAC-LC
    sampleRate: Int = 16_000,
    channelCount: Int = 1
): ByteArray {

    // 采样率 index 映射
    val sampleFreqIndex = when (sampleRate) {
        // Sample rates map to the ADTS frequency index. Any rate not listed falls back to index 4,
        // the same index as 44100.
        96000 -> 0
        88200 -> 1
        64000 -> 2
        48000 -> 3
        44100 -> 4
        32000 -> 5
        24000 -> 6
        22050 -> 7
        16000 -> 8
        12000 -> 9
        11025 -> 10
        8000  -> 11
        7350  -> 12
        else  -> 4          // fallback
    }

    // The frame length written into the header counts the 7 header bytes plus the payload.
    val packetLen = rawAacData.size + 7
    // For AAC-LC at 16 kHz mono, the third byte is (1 shl 6) + (8 shl 2) = 96. Bytes 4 to 6 carry
    // the length's top 2 bits, middle 8 bits and low 3 bits. A 200-byte payload gives packetLen
    // 207, so byte 4 holds 0 and byte 5 holds 25.
    return byteArrayOf(
        (0xFF).toByte(),
        (0xF1).toByte(),
        (((aac_object_type - 1) shl 6) + (sampleFreqIndex shl 2) + (channelCount shr 2)).toByte(),
        ((((channelCount and 3) shl 6) + (packetLen shr 11))).toByte(),
        ((packetLen and 0x7FF) shr 3).toByte(),
        (((packetLen and 7) shl 5) + 0x1F).toByte(),
        (0xFC).toByte()
    )
}

/**
 * WAV 文件头
 */
fun wavHeader(dataSize: Int, sampleRate: Int = 16000, channels: Short = 1, bitsPerSample: Short = 16): ByteArray {
    // The RIFF size is the 44-byte header minus the 8 bytes of the RIFF id and size field, plus
    // the data.
    val totalDataLen = dataSize + 36
    // For example, 16000 Hz, one channel and 16 bits give a byteRate of 32000 and a blockAlign of
    // 2.
    val byteRate = sampleRate * channels * bitsPerSample / 8
    val blockAlign = (channels * bitsPerSample / 8).toShort()
    // Every multi-byte number below is written low byte first.
    return byteArrayOf(
        0x52, 0x49, 0x46, 0x46,                     // "RIFF"
        (totalDataLen and 0xFF).toByte(),
        (totalDataLen shr 8 and 0xFF).toByte(),
        (totalDataLen shr 16 and 0xFF).toByte(),
        (totalDataLen shr 24 and 0xFF).toByte(),
        0x57, 0x41, 0x56, 0x45,                     // "WAVE"
        0x66, 0x6D, 0x74, 0x20,                     // "fmt "
        0x10, 0x00, 0x00, 0x00,
        0x01, 0x00,                                 // PCM
        (channels.toInt() and 0xFF).toByte(),
        (channels.toInt() shr 8 and 0xFF).toByte(),
        (sampleRate and 0xFF).toByte(),
        (sampleRate shr 8 and 0xFF).toByte(),
        (sampleRate shr 16 and 0xFF).toByte(),
        (sampleRate shr 24 and 0xFF).toByte(),
        (byteRate and 0xFF).toByte(),
        (byteRate shr 8 and 0xFF).toByte(),
        (byteRate shr 16 and 0xFF).toByte(),
        (byteRate shr 24 and 0xFF).toByte(),
        (blockAlign.toInt() and 0xFF).toByte(),
        (blockAlign.toInt() shr 8 and 0xFF).toByte(),
        (bitsPerSample.toInt() and 0xFF).toByte(),
        (bitsPerSample.toInt() shr 8 and 0xFF).toByte(),
        0x64, 0x61, 0x74, 0x61,                     // "data"
        (dataSize and 0xFF).toByte(),
        (dataSize shr 8 and 0xFF).toByte(),
        (dataSize shr 16 and 0xFF).toByte(),
        (dataSize shr 24 and 0xFF).toByte()
    )
}
