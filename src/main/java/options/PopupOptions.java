package options;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Options a popup is shown with. cancelable=false keeps a loading popup open against back and
 * outside touches.
 */
public class PopupOptions extends PopupInfo {
    public Boolean cancelable = Boolean.TRUE;
}
