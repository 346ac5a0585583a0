// Stand-in for the vivo push SDK, which no registry serves: only the members this app calls. The vivo push
// service is not present here, so the device reports no support.
package com.vivo.push;

public class PushConfig {
    private final boolean agreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) {
        this.agreePrivacyStatement = agreePrivacyStatement;
    }

    public boolean isAgreePrivacyStatement() {
        return agreePrivacyStatement;
    }

    public static class Builder {
        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agreePrivacyStatement);
        }
    }
}
