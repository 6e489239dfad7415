/*
 * Stand-in for com.facebook.HttpMethod (SDK 3 API): the methods of a Graph request.
 */
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
