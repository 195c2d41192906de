/*
 * Exposes methods to page JavaScript through @JavascriptInterface, so a WebView page can drive
 * native payment and role reporting. pay and JiuWanUpload decode a JSON string with Gson, copy its
 * fields into a map under fixed keys, and hand the map to SdkFunction. jsCallAndroid, realAuth,
 * share and payinfo only log. The held Activity is used only for the version lookup.
 */
package com.talbetia.mfyx.yunyou.pay;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.talbetia.mfyx.yunyou.bean.Jiuwanupload;
import com.talbetia.mfyx.yunyou.bean.jiuwanPayInfo;
import com.talbetia.mfyx.yunyou.utils.CommonUtils;
import com.jiuwan.sdk.SdkFunction;

import java.util.HashMap;
import java.util.Map;

public class CustomJavaCript {
   /**
    * Activity passed to the constructor; only getAppVersion uses it, as the Context for the
    * package lookup.
    */
   Activity mainActivity;


   public CustomJavaCript(Activity baseActivity) {
      this.mainActivity = baseActivity;
   }

   /**
    * Like every bridge method here, this runs on the WebView's bridge thread rather than the UI
    * thread; it only logs the string.
    */
   @JavascriptInterface
   public void jsCallAndroid(String data) {
      Log.d("JiuWanUploadserver_id", data);
   }

   @JavascriptInterface
   public void realAuth(){
      Log.d("JiuWanrealAuth","进来了");
   }
   @JavascriptInterface
   public void share(String data){
      Log.d("JiuWanshare","进来了");
   }
   @JavascriptInterface
   public void pay(String data){
      // Any failure is caught and printed, including malformed JSON or the null that Gson returns
      // for empty input. In those cases the page gets no error and no payment starts.
      try{
         Log.d("JiuWanpaydata",data);
         jiuwanPayInfo payInfo =new Gson().fromJson(data,jiuwanPayInfo.class);
         // Some keys differ from the accessor names: order comes from getOrderId, product_name
         // from getProductName, and extend from getExtents.
         Map info = new HashMap<String,Object>();
         info.put("role_id",payInfo.getRole_id());
         info.put("server_id",payInfo.getServer_id());
         info.put("order",payInfo.getOrderId());
         info.put("amount",payInfo.getAmount());
         info.put("product_id",payInfo.getProduct_id());
         info.put("role_name",payInfo.getRole_name());
         info.put("server_name",payInfo.getServer_name());
         info.put("product_name",payInfo.getProductName());
         info.put("extend",payInfo.getExtents());
         SdkFunction.pay(info);
      }catch (Exception e){
         e.printStackTrace();
      }
      
   }

   /**
    * Unlike pay, nothing here is caught. Invalid JSON makes Gson throw, and a null upload makes
    * getServer_id throw, so the call ends before uploadRole.
    */
   @JavascriptInterface
   public void JiuWanUpload(String type,String data){
      
      Jiuwanupload upload= new Gson().fromJson(data,Jiuwanupload.class);
      Log.d("JiuWanroleUpload",type);
      Log.d("JiuWanroleUpload",data);
      Log.d("JiuWanUploadserver_id",upload.getServer_id());
      HashMap info = new HashMap<String,String>();
      info.put("server_id",upload.getServer_id());
      info.put("server_name",upload.getServer_name());
      info.put("role_id",upload.getRole_id());
      info.put("role_name",upload.getRole_name());
      info.put("level",upload.getRole_level());
      info.put("balanceid",upload.getBalanceid());
      info.put("balancename",upload.getBalancename());
      info.put("balancenum",upload.getBalancenum());
      info.put("vip",upload.getRole_vip());
      info.put("power",upload.getPower());
      info.put("gender",upload.getGender());
      info.put("professionid",upload.getProfessionid());
      info.put("profession",upload.getProfession());
      info.put("turn_level",upload.getTurn_level());
      // The caller's type argument goes into the same map under key type, so this single bridge
      // method carries whichever report kind the page names.
      info.put("type",type);
      SdkFunction.uploadRole(info);
   }
   @JavascriptInterface
   public void payinfo(){
      Log.d("JiuWanpayinfo","进来了");
   }

   /**
    * If the package lookup fails, CommonUtils throws a NullPointerException back into this bridge
    * call.
    */
   @JavascriptInterface
   public String getAppVersion(){
      return CommonUtils.getVersionName(mainActivity);
   }
}
