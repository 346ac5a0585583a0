/*
 * Holds a request body that fastjson turns into JSON, with each field written under the snake_case
 * key given in its JSONField annotation rather than its Java name. The top level nests a user
 * block and a request-parameter block beside an int event code, and the parameter block in turn
 * nests audio settings. Every class is a plain mutable bean, so callers build a request by
 * creating the nested objects and passing them to the setters.
 */
package com.brimemex.dls.marble.common.speech.protocol;

import com.alibaba.fastjson.annotation.JSONField;

public class Payload {
    /**
     * Object fields left unset stay null, and under fastjson's default settings null fields are
     * left out of the output.
     */
    @JSONField(name = "user")
    private UserBean user;
    @JSONField(name = "req_params")
    private ReqParamsBean reqParams;
    /**
     * Because event is an int, it is always written, as 0 unless set.
     */
    @JSONField(name = "event")
    private int event;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ReqParamsBean getReqParams() {
        return reqParams;
    }

    public void setReqParams(ReqParamsBean reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * Serialized as {"uid": ...} under the top-level user key.
     */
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

    /**
     * Parameter block written under req_params; speaker and text are plain strings.
     */
    public static class ReqParamsBean {
        @JSONField(name = "speaker")
        private String speaker;
        @JSONField(name = "audio_params")
        private AudioParamsBean audioParams;
        /**
         * additions is a String, not an AdditionBean, so its content is written as one JSON string
         * value rather than as a nested object.
         */
        @JSONField(name = "additions")
        private String additions;
        @JSONField(name = "text")
        private String text;

        public String getAdditions() {
            return additions;
        }

        public AudioParamsBean getAudioParams() {
            return audioParams;
        }

        public String getSpeaker() {
            return speaker;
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

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Audio settings nested under audio_params; sampleRate and bitRate are ints, so they
         * appear as 0 when never set.
         */
        public static class AudioParamsBean {
            @JSONField(name = "emotion")
            private String emotion;
            @JSONField(name = "format")
            private String format;
            @JSONField(name = "sample_rate")
            private int sampleRate;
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
        }

        /**
         * Holds flags and a parser name keyed disable_markdown_filter, latex_parser and
         * enable_latex_tn; the booleans default to false.
         */
        public static class AdditionBean {
            @JSONField(name = "disable_markdown_filter")
            private boolean disableMarkdownFilter;
            @JSONField(name = "latex_parser")
            private String latexParser;
            @JSONField(name = "enable_latex_tn")
            private boolean enableLatexTn;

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
