/*
 * Stand-in for Huawei Mobile Services' game buoy, which no registry serves: it records whether it is shown.
 */
package com.huawei.hms.jos.games;

public class BuoyClient {

    public boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }
}
