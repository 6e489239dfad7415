/*
 * Holds one account's data as a mutable bean: numeric id, account and user names, password key,
 * access token, Vcoin totals, gender, an OTP flag, Fb name, email, id and token, a download link,
 * a version and a login type. String fields start as "" and ints as 0, except loginType, which
 * starts at 1, and isCheckOTP, which starts false. No setter validates its argument. The one
 * computed value is the IP address, which is not stored at all.
 */
package com.dravibex.gmo.lib.common;

import com.dravibex.gmo.lib.util.Util;

public class AccountModel {
    private int accountId = 0;
    private String account = "";
    private String username = "";
    private String passwordkey = "";
    private String accessToken = "";
    private String nameFb = "";
    private int totalVcoinGame = 0;
    private int totalVcoinPayment = 0;
    private String gender = "";
    /**
     * Has no initializer, so it takes Java's default of false until setCheckOTP is called.
     */
    private boolean isCheckOTP;
    private String emailFb = "";
    private String idFb = "";
    private String tokenFb = "";
    private String linkDownload = "";
    private int version = 0;
    /**
     * Defaults to 1, not 0, so an account whose type is never set reads as type 1.
     */
    private int loginType = 1;

    public void setLoginType(int type) {
        this.loginType = type;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return this.version;
    }

    public void setNameFb(String nameFb) {
        this.nameFb = nameFb;
    }

    public String getNameFb() {
        return this.nameFb;
    }
    public String getLinkDownload() {
        return this.linkDownload;
    }

    public void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public  void setAccount( String account ) {
        this.account = account;
    }

    public String getAccount() {
        return this.account;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public  String getUserName(  ) {
        return this.username;
    }

    public void setPasswordKey( String passwordkey ) {
        this.passwordkey = passwordkey;
    }

    public  String getPasswordKey(  ) {
        return this.passwordkey;
    }
    public void setAccountId( int accountId ) {
        this.accountId = accountId;
    }

    public  int getAccountId(  ) {
        return this.accountId;
    }

    public void setAccessToken( String accessToken ) {
        this.accessToken = accessToken;
    }

    public  String getAccessToken(  ) {
        return this.accessToken;
    }
    public  void setTotalVcoinPayment( int totalVcoinPayment ) {
        this.totalVcoinPayment = totalVcoinPayment;
    }

    public  int getTotalVcoinPayment(  ) {
        return this.totalVcoinPayment;
    }

    public  void setTotalVcoinGame( int totalVcoinGame ) {
        this.totalVcoinGame = totalVcoinGame;
    }

    public  int getTotalVcoinGame(  ) {
        return this.totalVcoinGame;
    }

    /**
     * Not backed by a field and has no setter: every call asks Util.getLocalIpAddress afresh
     * rather than returning a saved value.
     */
    public String getAccountIP() {
        return Util.getLocalIpAddress();
    }

    public void setCheckOTP(boolean isCheckOTP) {
        this.isCheckOTP = isCheckOTP;
    }

    public boolean isCheckOTP() {
        return isCheckOTP;
    }

    public String getEmailFb() {
        return emailFb;
    }

    public void setEmailFb(String emailFb) {
        this.emailFb = emailFb;
    }

    public String getIdFb() {
        return idFb;
    }

    public void setIdFb(String idFb) {
        this.idFb = idFb;
    }

    public String getTokenFb() {
        return tokenFb;
    }

    public void setTokenFb(String tokenFb) {
        this.tokenFb = tokenFb;
    }

}
