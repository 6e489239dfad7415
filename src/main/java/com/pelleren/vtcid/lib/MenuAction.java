package com.pelleren.vtcid.lib;

/**
 * What a menu item (VTCidStyle.createMenuItem) does when its icon is tapped.
 */
public interface MenuAction {
    /**
     * Called on a tap with no arguments; any state it needs must be captured when the action is
     * made.
     */
    void run();
}
