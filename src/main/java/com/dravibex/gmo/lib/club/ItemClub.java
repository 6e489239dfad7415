/*
 * Holds one club's display data as a mutable bean: id, name, member and post counts, an icon URL,
 * a cached icon bitmap and three flags for joined, selected and admin state. String fields start
 * as "" and counts at 0, so getters return those until a setter replaces them, and a null passed
 * to a setter comes back as null.
 */
package com.dravibex.gmo.lib.club;

import android.graphics.Bitmap;

public class ItemClub {
    private String id = "";
    private String name = "";
    private int members = 0;
    private int posts = 0;
    private boolean isJoin = false;
    private String urlIcon = "";
    /**
     * Selection is kept on each item itself; nothing here clears the flag on other items when one
     * is selected.
     */
    private boolean isSelect = false;
    /**
     * Starts null until setBitmap is called, so getBitmap returns null for any item whose icon has
     * not been set.
     */
    private Bitmap bitmap;
    private boolean isAdmin = false;
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
    public boolean isAdmin() {
        return isAdmin;
    }
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public Bitmap getBitmap() {
        return bitmap;
    }
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
    public boolean isSelect() {
        return isSelect;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return this.id;
    }
    public void setUrlIcon(String url) {
        this.urlIcon = url;
    }
    public String getUrlIcon() {
        return this.urlIcon;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getMembers() {
        return members;
    }
    public void setMembers(int members) {
        this.members = members;
    }
    public int getPosts() {
        return posts;
    }
    public void setPosts(int posts) {
        this.posts = posts;
    }
    public boolean isJoin() {
        return isJoin;
    }
    public void setJoin(boolean isJoin) {
        this.isJoin = isJoin;
    }
}
