package com.pelleren.vtcid.lib.login.request;

/**
 * Declares no fields or methods beyond the default constructor.
 */
public class RequestBuilder {
}
