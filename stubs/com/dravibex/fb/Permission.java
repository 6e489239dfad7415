/*
 * Stand-in for com.dravibex.fb.Permission (the Facebook helper library): the permissions the code
 * names, and their types.
 */
package com.dravibex.fb;

public enum Permission {
    EMAIL, USER_FRIENDS;

    public enum Type {
        READ, PUBLISH
    }
}
