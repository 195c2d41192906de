/*
 * Collects the fixed HTTPS endpoints the app calls for recharge reporting, payment result upload,
 * WeChat and QQ login, and the latest-version lookup.
 */
package com.talbetia.mfyx.yunyou.engine;

public interface HttpConstant {
    String UPLOAD_PAYDATA = "https://game.gamesite.example/sdk.php/Ysdk/get_balance_m";//充值信息上报接口
    String UPLOAD_PAYSUCCESS = "https://api.gameplatform.example/api.php/yinYongBao/pay";//上报回调
    String WXLOGIN_URI = "https://api.gameplatform.example/api.php/YinYongBao/wechat_login"; //微信登录
    String QQLOGIN_URI = "https://api.gameplatform.example/api.php/YinYongBao/qq_login"; //QQ登录
    String updateUrl = "https://pt.gameplatform.example/api.php?s=app/update";//获取最新版本号
}
