/*
 * Models a text-to-speech request body that fastjson maps to and from JSON, with each JSONField
 * name giving the snake_case key, such as req_params, audio_params and sample_rate. Payload wraps
 * an event code, a user holding a uid, and request parameters. The request parameters carry a
 * speaker, text or SSML, an additions string and nested audio settings. AdditionBean holds LaTeX
 * and markdown options, but ReqParamsBean keeps additions as plain text, so those options arrive
 * only as whatever string the caller sets.
 */
package com.brimemex.dls.marble.common.speech.tts.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Payload {
    /**
     * A primitive int, so a missing event key leaves 0 and an unset value is written as 0.
     */
    @JSONField(name = "event")
    private int event;
    /**
     * Null until set, and fastjson by default omits null fields when writing.
     */
    @JSONField(name = "req_params")
    private ReqParamsBean reqParams;
    @JSONField(name = "user")
    private UserBean user;

    public int getEvent() {
        return event;
    }

    public ReqParamsBean getReqParams() {
        return reqParams;
    }

    public UserBean getUser() {
        return user;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setReqParams(ReqParamsBean reqParams) {
        this.reqParams = reqParams;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {
        @JSONField(name = "uid")
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public static class ReqParamsBean {
        @JSONField(name = "speaker")
        private String speaker;
        /**
         * Nested object written under audio_params.
         */
        @JSONField(name = "audio_params")
        private AudioParamsBean audioParams;
        @JSONField(name = "text")
        private String text;
        @JSONField(name = "ssml")
        private String ssml;
        /**
         * A String rather than an AdditionBean, so the JSON carries it as one text value.
         */
        @JSONField(name = "additions")
        private String additions;

        public String getAdditions() {
            return additions;
        }

        public AudioParamsBean getAudioParams() {
            return audioParams;
        }

        public String getSpeaker() {
            return speaker;
        }

        public String getSsml() {
            return ssml;
        }

        public String getText() {
            return text;
        }

        public void setAdditions(String additions) {
            this.additions = additions;
        }

        public void setAudioParams(AudioParamsBean audioParams) {
            this.audioParams = audioParams;
        }

        public void setSpeaker(String speaker) {
            this.speaker = speaker;
        }

        public void setSsml(String ssml) {
            this.ssml = ssml;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static class AudioParamsBean {
            @JSONField(name = "format")
            private String format;
            /**
             * Like speech_rate and bit_rate, a primitive int that defaults to 0 and is always
             * written.
             */
            @JSONField(name = "sample_rate")
            private int sampleRate;
            @JSONField(name = "emotion")
            private String emotion;
            @JSONField(name = "speech_rate")
            private int speechRate;
            @JSONField(name = "bit_rate")
            private int bitRate;

            public int getBitRate() {
                return bitRate;
            }

            public String getEmotion() {
                return emotion;
            }

            public String getFormat() {
                return format;
            }

            public int getSampleRate() {
                return sampleRate;
            }

            public int getSpeechRate() {
                return speechRate;
            }

            public void setBitRate(int bitRate) {
                this.bitRate = bitRate;
            }

            public void setEmotion(String emotion) {
                this.emotion = emotion;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setSampleRate(int sampleRate) {
                this.sampleRate = sampleRate;
            }

            public void setSpeechRate(int speechRate) {
                this.speechRate = speechRate;
            }
        }

        /**
         * Not used by any field of ReqParamsBean; TTSSegment holds it per segment.
         */
        public static class AdditionBean {
            /**
             * Both flags are primitive booleans that default to false when the key is missing.
             */
            @JSONField(name = "enable_latex_tn")
            private boolean enableLatexTn;
            @JSONField(name = "disable_markdown_filter")
            private boolean disableMarkdownFilter;
            @JSONField(name = "latex_parser")
            private String latexParser;

            public String getLatexParser() {
                return latexParser;
            }

            public boolean isDisableMarkdownFilter() {
                return disableMarkdownFilter;
            }

            public boolean isEnableLatexTn() {
                return enableLatexTn;
            }

            public void setDisableMarkdownFilter(boolean disableMarkdownFilter) {
                this.disableMarkdownFilter = disableMarkdownFilter;
            }

            public void setEnableLatexTn(boolean enableLatexTn) {
                this.enableLatexTn = enableLatexTn;
            }

            public void setLatexParser(String latexParser) {
                this.latexParser = latexParser;
            }
        }
    }
}
