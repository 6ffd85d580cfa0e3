/*
 * Stand-in for XPopup's popup options (the library is not served): what may close a popup.
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean dismissOnBackPressed = Boolean.TRUE;
    public Boolean dismissOnTouchOutside = Boolean.TRUE;
    // Closes a popup after one of its items is chosen; no popup here has items of the library's own.
    public Boolean autoDismiss = Boolean.TRUE;
}
