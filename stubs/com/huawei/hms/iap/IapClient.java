/*
 * Stand-in for Huawei Mobile Services' in-app purchases client (billing), which no registry serves.
 * It answers unpaid: a purchase result is paid only when the intent carries the extra "returnCode" 0,
 * and there are no owned purchases unless a test adds some to ownedPurchases.
 */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;

import java.util.ArrayList;
import java.util.List;

public class IapClient {

    private static final int ORDER_STATE_CANCEL = 60000;

    public static final List<String> ownedPurchases = new ArrayList<String>();

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", ORDER_STATE_CANCEL),
                data.getStringExtra("inAppPurchaseData"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<OwnedPurchasesResult>(
                new OwnedPurchasesResult(new ArrayList<String>(ownedPurchases), null), true);
    }
}
