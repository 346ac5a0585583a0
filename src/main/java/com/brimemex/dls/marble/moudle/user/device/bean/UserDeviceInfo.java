package com.brimemex.dls.marble.moudle.user.device.bean;

import java.util.List;

/**
 * The devices signed in to the account, with the binding rules and an optional notice shown above
 * the list (bindInfo and bindRule are HTML).
 */
public class UserDeviceInfo {
    private String bindInfo;
    private String bindRule;
    private String notice;
    private List<DeviceInfo> list;
    private String phone;

    public String getBindInfo() { return bindInfo; }
    public void setBindInfo(String bindInfo) { this.bindInfo = bindInfo; }
    public String getBindRule() { return bindRule; }
    public void setBindRule(String bindRule) { this.bindRule = bindRule; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public List<DeviceInfo> getList() { return list; }
    public void setList(List<DeviceInfo> list) { this.list = list; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }

    /** One signed-in device; isCurrent marks the device in hand, which cannot be removed. */
    public static class DeviceInfo {
        private String deviceId;
        private String deviceModel;
        private String lastLoginTime;
        private boolean isPad;
        private boolean isCurrent;

        public String getDeviceId() { return deviceId; }
        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
        public String getDeviceModel() { return deviceModel; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public String getLastLoginTime() { return lastLoginTime; }
        public void setLastLoginTime(String lastLoginTime) { this.lastLoginTime = lastLoginTime; }
        public boolean isIsPad() { return isPad; }
        public void setIsPad(boolean isPad) { this.isPad = isPad; }
        public boolean isIsCurrent() { return isCurrent; }
        public void setIsCurrent(boolean isCurrent) { this.isCurrent = isCurrent; }
    }
}
