/*
 * Plain holder for three string settings: client, plan_id and landing_page_id.
 * CommonUtils.getConfigBean builds one from the config.json text through
 * LocalJsonResolutionUtils.JsonToObject.
 */
package com.talbetia.mfyx.yunyou.bean;

public class Config {

   private String client;
   private String plan_id;
   private String landing_page_id;

   public String getClient() {
      return client;
   }

   public void setClient(String client) {
      this.client = client;
   }

   public String getPlan_id() {
      return plan_id;
   }

   public void setPlan_id(String plan_id) {
      this.plan_id = plan_id;
   }

   public String getLanding_page_id() {
      return landing_page_id;
   }

   public void setLanding_page_id(String landing_page_id) {
      this.landing_page_id = landing_page_id;
   }
}
