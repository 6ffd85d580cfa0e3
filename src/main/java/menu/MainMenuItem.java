/*
 * A horizontal row, centred, that holds a square icon and a padded title, both created in code
 * rather than inflated. The constructor reads the view's XML attributes once to fill both. Later
 * calls to setIcon and setTitle replace what the attributes gave.
 */
package menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.solrenia.seach.R;

// A row of icon and title; the first ones come from the layout (menuIcon, menuTitle).
public class MainMenuItem extends LinearLayout {
    private final ImageView icon;
    private final TextView title;

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // The icon size is 32 dp in pixels: at density 2.0 it is 64 px, and the title padding is a
        // quarter of that, 16 px on each side.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, size, size);
        title = new TextView(context);
        title.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainMenuItem);
        // A layout without menuIcon passes resource id 0 here.
        setIcon(a.getResourceId(R.styleable.MainMenuItem_menuIcon, 0));
        title.setText(a.getText(R.styleable.MainMenuItem_menuTitle));
        // Both values are read before the TypedArray is recycled; reading it after recycle is not
        // allowed.
        a.recycle();
    }

    public void setTitle(@StringRes int resId) {
        title.setText(resId);
    }

    public void setIcon(@DrawableRes int resId) {
        icon.setImageResource(resId);
    }
}
