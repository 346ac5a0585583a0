package com.wellevia.framework.base.ad;

/**
 * Receives the result of one advertising id fetch.
 */
public interface AdResultListener {

    void onResult(AdResult result);

    /**
     * The provider that answered, whether it succeeded, the id ("" on failure) and the message.
     */
    class AdResult {
        private final String type;
        private final boolean success;
        private final String id;
        private final String msg;

        public AdResult(String type, boolean success, String id, String msg) {
            this.type = type;
            this.success = success;
            this.id = id;
            this.msg = msg;
        }

        public String getId() {
            return id;
        }

        @Override
        public String toString() {
            return "AdResult{type=" + type + ", success=" + success + ", id=" + id + ", msg=" + msg + "}";
        }
    }
}
