/*
 * Builds XPopup views from one set of options. Set the builder's public options first, then call
 * buildLoading.
 */
package popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;

import options.PopupOptions;

public class PopupFactory {

    public static class Builder {
        private final Context context;
        /**
         * Public so callers can change cancelable or other PopupInfo fields before building.
         */
        public PopupOptions options = new PopupOptions();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A centred message with a spinner; shown with show(), closed with dismiss().
         */
        public BasePopupView buildLoading(String message) {
            // The anonymous subclass supplies the loading layout and puts the message into it when
            // XPopup creates the view.
            BasePopupView popup = new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    return R.layout.popup_loading;
                }

                @Override
                protected void onCreate() {
                    ((TextView) findViewById(R.id.loading_message)).setText(message);
                }
            };
            // A null or FALSE cancelable both count as not cancelable; this then turns off
            // dismissal by back press and by outside touch.
            if (!Boolean.TRUE.equals(options.cancelable)) {
                options.dismissOnBackPressed = options.dismissOnTouchOutside = Boolean.FALSE;
            }
            // The popup holds the builder's own options object, so later changes to options also
            // reach popups already built.
            popup.popupInfo = options;
            return popup;
        }
    }
}
