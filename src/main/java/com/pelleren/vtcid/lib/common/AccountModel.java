/*
 * Holds one signed-in account's data as a mutable bean: the account id and name, access token,
 * coin totals, profile and Facebook fields, a download link, a version and a loaded flag. String
 * fields start empty rather than null and int fields at 0, except gender, which starts at -1.
 * Setters store whatever they are given without checks, so a caller that passes null gets null
 * back from the matching getter. QuickRegisterTask fills a new instance from a registration reply
 * and hands it to VTCid.getInstance().setAccount.
 */
package com.pelleren.vtcid.lib.common;

import com.pelleren.vtcid.lib.util.Util;

public class AccountModel {

    private int accountId = 0;
    private String account = "";
    private String userName = "";
    private String accessToken = "";
    private int totalVcoinGame = 0;
    private int totalVcoinPayment = 0;
    /**
     * Starts at -1 rather than the int default 0 and changes only through setGender.
     */
    private int gender = -1;
    private String emailFb = "";
    private String idFb = "";
    private String tokenFb = "";
    private String nameFb = "";
    private String linkDownload = "";
    private int version = 0;
    private int loginType = 0;
    private String email = "";
    private String phone = "";
    private String birthday = "";
    private String passport = "";
    /**
     * Has no initializer, so it is false by the Java default until setVerified is called.
     */
    private boolean verified;
    private boolean facebook = false;
    private String popupLink = "";
    private String displayName = "";

    /**
     * Starts false and changes only through setLoad; isLoad reads it back.
     */
    private boolean loaded = false;

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void resetLoginType(int type) {
        this.loginType = 0;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final String getPopupLink() {
        return this.popupLink;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setPopupLink(String popupLink) {
        this.popupLink = popupLink;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public final void setNameFb(String nameFb) {
        this.nameFb = nameFb;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final void setTotalVcoinPayment(int totalVcoinPayment) {
        this.totalVcoinPayment = totalVcoinPayment;
    }

    public final void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }

    public final void setTotalVcoinGame(int totalVcoinGame) {
        this.totalVcoinGame = totalVcoinGame;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setEmailFb(String emailFb) {
        this.emailFb = emailFb;
    }

    public final void setIdFb(String idFb) {
        this.idFb = idFb;
    }

    public final void setTokenFb(String tokenFb) {
        this.tokenFb = tokenFb;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * No field or setter backs this value: each call returns whatever Util.getLocalIpAddress gives
     * at that moment.
     */
    public String getAccountIP() {
        return Util.getLocalIpAddress();
    }

    public int getAccountId() {
        return this.accountId;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEmailFb() {
        return this.emailFb;
    }

    public int getGender() {
        return this.gender;
    }

    public String getIdFb() {
        return this.idFb;
    }

    public String getLinkDownload() {
        return this.linkDownload;
    }

    public int getLoginType() {
        return this.loginType;
    }

    public String getNameFb() {
        return this.nameFb;
    }

    public String getPassport() {
        return this.passport;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getTokenFb() {
        return this.tokenFb;
    }

    public int getTotalVcoinGame() {
        return this.totalVcoinGame;
    }

    public int getTotalVcoinPayment() {
        return this.totalVcoinPayment;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getVersion() {
        return version;
    }

    public boolean isFacebook() {
        return this.facebook;
    }

    /**
     * Reads the loaded field, whose only writer is setLoad.
     */
    public boolean isLoad() {
        return this.loaded;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook(boolean facebook) {
        this.facebook = facebook;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoogle(boolean google) {
    }

    public void setLoad(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
