/*
 * Collects the settings a caller supplies when starting the library: partner id, private key, a
 * Facebook id string, an environment code, the host Activity, an IVTCid callback and three boolean
 * switches. It is a plain holder, so setters store values without checks and getters return them
 * as stored. partnerId, privateKey, activity and ivtCid stay null until they are set, and
 * environment stays 0. Of the switches, vtcidEnabled defaults to false, while playNow and
 * showAutoLogin default to true.
 */
package com.pelleren.vtcid.lib.common;

import android.app.Activity;

import com.pelleren.vtcid.lib.IVTCid;

import java.util.ArrayList;

public class InitModel {

    private String partnerId;
    private String privateKey;
    private String facebookId = "";
    private int environment;
    private Activity activity = null;
    private IVTCid ivtCid;
    /**
     * Written only by setVTCID, whose name does not follow the field name.
     */
    private boolean vtcidEnabled = false;
    private boolean playNow = true;
    private boolean showAutoLogin = true;

    public final boolean isShowAutoLogin() {
        return this.showAutoLogin;
    }

    public final boolean isPlayNow() {
        return this.playNow;
    }

    public final boolean isVtcidEnabled() {
        return this.vtcidEnabled;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final IVTCid getIvtCid() {
        return this.ivtCid;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getFacebookId() {
        return this.facebookId;
    }

    public final int getEnvironment() {
        return this.environment;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAutoLogin(boolean autoLogin) {
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setIvtCid(IVTCid ivtCid) {
        this.ivtCid = ivtCid;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPermissionFb(ArrayList permissions) {
        new ArrayList();
    }

    public void setPlayNow(boolean playNow) {
        this.playNow = playNow;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setShowAutoLogin(boolean showAutoLogin) {
        this.showAutoLogin = showAutoLogin;
    }

    /**
     * Only setter for vtcidEnabled; isVtcidEnabled returns the stored value.
     */
    public void setVTCID(boolean vtcidEnabled) {
        this.vtcidEnabled = vtcidEnabled;
    }

}
