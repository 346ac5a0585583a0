// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core;

import com.tencent.tcic.TCICClassConfig;
import com.tencent.tcic.core.model.params.RegisterCallbackParams;

/** The state of the class being joined. */
public class Config {
    /** The classroom web page, to which the class config's parameters are added. */
    private static final String CLASS_PAGE = "https://class.qcloudclass.com/latest/class.html";

    private TCICClassConfig classConfig;
    private RegisterCallbackParams registerCallbackParams;
    private boolean pageFinished;

    public TCICClassConfig getClassConfig() { return classConfig; }
    public void setClassConfig(TCICClassConfig classConfig) { this.classConfig = classConfig; }
    public RegisterCallbackParams getRegisterCallbackParams() { return registerCallbackParams; }
    public void setRegisterCallbackParams(RegisterCallbackParams params) { this.registerCallbackParams = params; }
    public boolean isPageFinished() { return pageFinished; }
    public void setPageFinished(boolean pageFinished) { this.pageFinished = pageFinished; }

    public String getUserId() {
        return classConfig == null ? null : classConfig.getUserId();
    }

    public String getUrl() {
        return classConfig == null ? CLASS_PAGE : CLASS_PAGE + "?" + classConfig.getHtmlParams();
    }

    @Override
    public String toString() {
        return "Config{classConfig=" + classConfig + ", pageFinished=" + pageFinished + "}";
    }
}
