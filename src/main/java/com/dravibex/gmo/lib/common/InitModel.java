/*
 * Gathers settings handed over at initialisation: partner id, private key, an environment number,
 * a facebookId and Fb permission list, the host Activity, an IVTCid object and a boolean flag. It
 * is a plain bean with no checks; fields without an initializer read null, 0 or false until set.
 */
package com.dravibex.gmo.lib.common;

import android.app.Activity;

import com.pelleren.vtcid.lib.IVTCid;
import com.dravibex.fb.Permission;

import java.util.ArrayList;

public class InitModel {
    /**
     * partnerId and privateKey have no initializer, so they read null, not "", until set, whereas
     * facebookId starts as "".
     */
    private String partnerId;
    private String privateKey;
    private int environment;
    private String facebookId = "";
    private Activity activity = null;
    private IVTCid ivtCid;
    private ArrayList<Permission> permissionFb = null;
    private boolean isVTCID = false;
    public InitModel() {

    }

    public void setVTCID(boolean isVTCID) {
        this.isVTCID = isVTCID;
    }

    public boolean getVTCID() {
        return isVTCID;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getPermissionFb, and passing null stores null.
     */
    public void setPermissionFb(ArrayList<Permission> permissionFb) {
        this.permissionFb = new ArrayList<Permission>();
        this.permissionFb = permissionFb;
    }

    public ArrayList<Permission> getPermissionFb() {
        return this.permissionFb;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setIvtCid(IVTCid ivtCid) {
        this.ivtCid = ivtCid;
    }

    public IVTCid getIvtCid() {
        return this.ivtCid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

}
