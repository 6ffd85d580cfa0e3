/*
 * A dialog built by its Builder from a content layout, a size in dp, a maximum and two cancel
 * flags. The constructor applies all of them once. Afterwards setProgress looks up progress_bar
 * and progress_text in that layout on each call. The bar gets the builder's maximum, and the text
 * shows the whole-number percent. The chosen layout must contain both views.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.solrenia.seach.R;

/**
 * A dialog of the given layout and size (dp); setProgress fills its progress_bar and progress_text.
 */
public class ScanProgressDialog extends Dialog {
    /**
     * The bar's maximum and the divisor of the percent, so it must not be 0.
     */
    private final int max;

    ScanProgressDialog(Builder builder) {
        super(builder.context);
        max = builder.max;
        // The no-title feature must be requested before setContentView, or the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(builder.layout);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // Both sides go through px, so a side left at 0 wraps its content.
        getWindow().setLayout(px(builder.width), px(builder.height));
    }

    private int px(int dp) {
        // 300 dp at density 2.75 gives 825 px; 0 or a negative size gives WRAP_CONTENT.
        return dp > 0 ? (int) (dp * getContext().getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setProgress(int progress) {
        ProgressBar bar = findViewById(R.id.progress_bar);
        bar.setMax(max);
        // The percent uses integer division, so progress 37 of max 50 gives 3700 / 50, which is
        // 74%.
        bar.setProgress(progress);
        ((TextView) findViewById(R.id.progress_text)).setText(progress * 100 / max + "%");
    }

    public static class Builder {
        private final Context context;
        /**
         * The content layout must be set before build, since the constructor inflates it.
         */
        private int layout;
        private int width;
        private int height;
        /**
         * With the default max of 100, the progress value is itself the percent.
         */
        private int max = 100;
        /**
         * The cancel flags are public fields and have no setters, so they are assigned directly.
         */
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMax(int max) {
            this.max = max;
            return this;
        }

        public ScanProgressDialog build() {
            return new ScanProgressDialog(this);
        }
    }
}
