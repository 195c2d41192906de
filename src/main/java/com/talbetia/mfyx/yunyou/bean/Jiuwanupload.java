/*
 * Read-only bean for a game role's data. It has no setters, so its fields can only be filled
 * reflectively, as Gson does when given this class. With no name annotations, each JSON key must
 * match a field name exactly, for example role_level or turn_level.
 */
package com.talbetia.mfyx.yunyou.bean;

public class Jiuwanupload {

   private String server_id;
   private String server_name;
   private String role_id;
   private String role_name;
   /**
    * Kept as a String, for example "12". The level, VIP, power and balance values are all text in
    * this bean.
    */
   private String role_level;
   private String balanceid;
   private String balancename;
   private String balancenum;
   private String role_vip;
   private String power;
   private String gender;
   private String professionid;
   private String profession;
   private String turn_level;

   public String getServer_id() {
      return server_id;
   }

   public String getServer_name() {
      return server_name;
   }

   public String getRole_id() {
      return role_id;
   }

   public String getRole_name() {
      return role_name;
   }

   public String getRole_level() {
      return role_level;
   }

   public String getBalanceid() {
      return balanceid;
   }

   public String getBalancename() {
      return balancename;
   }

   public String getBalancenum() {
      return balancenum;
   }

   public String getRole_vip() {
      return role_vip;
   }

   public String getPower() {
      return power;
   }

   public String getGender() {
      return gender;
   }

   public String getProfessionid() {
      return professionid;
   }

   public String getProfession() {
      return profession;
   }

   public String getTurn_level() {
      return turn_level;
   }
}
