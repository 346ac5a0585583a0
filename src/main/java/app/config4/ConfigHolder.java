/*
 * Mutable holder that pairs a log configuration with a network configuration. Both fields are
 * public, so they can be read or replaced directly as well as through the getters and setters.
 */
package app.config4;

import com.brimemex.dls.marble.config.LogMainAppConfig;
import com.brimemex.dls.marble.config.NetAppConfig;

/**
 * 网络配置文件/服务器配置
 */
public class ConfigHolder {
    public LogMainAppConfig logConfig;
    public NetAppConfig netConfig;

    public LogMainAppConfig getLogConfig() {
        return logConfig;
    }

    public NetAppConfig getNetConfig() {
        return netConfig;
    }

    public void setLogConfig(LogMainAppConfig logConfig) {
        this.logConfig = logConfig;
    }

    public void setNetConfig(NetAppConfig netConfig) {
        this.netConfig = netConfig;
    }
}
