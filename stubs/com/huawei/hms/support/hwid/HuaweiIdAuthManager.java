/*
 * Stand-in for Huawei Mobile Services' Huawei ID sign-in, which no registry serves: the sign-in
 * result intent carries the account as the extras "openId" and "displayName".
 */
package com.huawei.hms.support.hwid;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthManager {

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra("openId") == null) {
            return new Task<AuthHuaweiId>(null, false);
        }
        return new Task<AuthHuaweiId>(
                new AuthHuaweiId(data.getStringExtra("openId"), data.getStringExtra("displayName")), true);
    }
}
