package com.dravibex.gmo.lib;

/**
 * Back-key callback; dialogId tells which dialog received it.
 */
public interface IKeyBack {
    void onPressKeyBack(int dialogId);
}
