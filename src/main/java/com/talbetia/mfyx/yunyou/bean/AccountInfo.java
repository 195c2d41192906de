/*
 * Holds one sid string in an eagerly created singleton; every instance() call returns that same
 * object.
 */
package com.talbetia.mfyx.yunyou.bean;

public class AccountInfo {

  private final static AccountInfo instance  = new AccountInfo();
  private String sid;
  public static final AccountInfo instance(){
    return instance;
  }
  public void setSid(String sid){
    this.sid=sid;
  }
  public String getSid(){
    return this.sid;
  }

}
