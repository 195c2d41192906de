/*
 * Stand-in for Huawei Mobile Services' owned purchases page (billing), which no registry serves.
 */
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {

    private final List<String> inAppPurchaseDataList;
    private final String continuationToken;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList, String continuationToken) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.continuationToken = continuationToken;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
