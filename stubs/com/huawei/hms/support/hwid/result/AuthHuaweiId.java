/*
 * Stand-in for Huawei Mobile Services' signed-in Huawei ID (sign-in service), which no registry serves.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {

    private final String openId;
    private final String displayName;

    public AuthHuaweiId(String openId, String displayName) {
        this.openId = openId;
        this.displayName = displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
