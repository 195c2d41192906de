/*
 * Read-only bean for a payment order, filled by field name from JSON. The names mix snake case
 * (role_id) and camel case (orderId, productName), and each JSON key must match its field exactly.
 */
package com.talbetia.mfyx.yunyou.bean;

public class jiuwanPayInfo {

   private String role_id;
   private String server_id;
   private String orderId;
   /**
    * A String field. When Gson reads this class, a JSON number such as 6 is accepted and stored as
    * "6".
    */
   private String amount;
   private String product_id;
   private String role_name;
   private String server_name;
   private String productName;
   private String extents;

   public String getRole_id() {
      return role_id;
   }

   public String getServer_id() {
      return server_id;
   }

   public String getOrderId() {
      return orderId;
   }

   public String getAmount() {
      return amount;
   }

   public String getProduct_id() {
      return product_id;
   }

   public String getRole_name() {
      return role_name;
   }

   public String getServer_name() {
      return server_name;
   }

   public String getProductName() {
      return productName;
   }

   public String getExtents() {
      return extents;
   }
}
