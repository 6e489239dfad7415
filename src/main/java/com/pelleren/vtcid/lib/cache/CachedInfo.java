package com.pelleren.vtcid.lib.cache;

/**
 * Declares no fields or methods, so instances carry no state.
 */
public class CachedInfo {
}
