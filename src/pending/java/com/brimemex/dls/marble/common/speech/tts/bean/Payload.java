package com.brimemex.dls.marble.common.speech.tts.bean;

import ac.b_2;

/**
 * Request body for a TTS call: an event code, request parameters and the user.
 */
public class Payload {
    @b_2(name = "event")
    private int event;
    @b_2(name = "req_params")
    private ReqParamsBean reqParams;
    @b_2(name = "user")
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

    /**
     * The nested beans are static, so each can be made without an enclosing object.
     */
    public static class UserBean {
        @b_2(name = "uid")
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    public static class ReqParamsBean {
        @b_2(name = "speaker")
        private String speaker;
        @b_2(name = "audio_params")
        private AudioParamsBean audioParams;
        @b_2(name = "text")
        private String text;
        /**
         * Both text and ssml exist, and nothing here requires that only one is set.
         */
        @b_2(name = "ssml")
        private String ssml;
        @b_2(name = "additions")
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
            @b_2(name = "format")
            private String format;
            /**
             * The int fields here default to 0 when unset, so an explicit 0 cannot be told apart
             * from a missing value.
             */
            @b_2(name = "sample_rate")
            private int sampleRate;
            @b_2(name = "emotion")
            private String emotion;
            @b_2(name = "speech_rate")
            private int speechRate;
            @b_2(name = "bit_rate")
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
         * Three text options. The booleans default to false and latexParser to null.
         */
        public static class AdditionBean {
            @b_2(name = "enable_latex_tn")
            private boolean enableLatexTn;
            @b_2(name = "disable_markdown_filter")
            private boolean disableMarkdownFilter;
            @b_2(name = "latex_parser")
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
