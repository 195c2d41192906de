/*
 * Stand-in for Huawei Mobile Services' task (com.huawei.hmf.tasks), which no registry serves:
 * the stand-ins' tasks complete at once, with a result or without one.
 */
package com.huawei.hmf.tasks;

public class Task<TResult> {

    private final TResult result;
    private final boolean successful;

    public Task(TResult result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public TResult getResult() {
        return result;
    }
}
