/*
 * One-method listener letting an implementer react when the privacy prompt is refused.
 */
package com.talbetia.mfyx.yunyou.engine;

public interface PrivacyCallBack {
    /**
      * 点击弹框的否关闭程序
      */
     public void privacyClose();
}
