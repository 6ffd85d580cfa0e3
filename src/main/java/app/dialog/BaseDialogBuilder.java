package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hd.whale.common.R;

/**
 * Settings live in these fields and reach a dialog only in build(); setters called afterwards do
 * not change a dialog that already exists.
 */
public abstract class BaseDialogBuilder<T extends Dialog> {

    public final Context context;
    public final int themeResId;

    public T dialog;

    public View contentView;
    public boolean cancelable = true;
    public int gravity = Gravity.CENTER;
    public boolean dismissible = true;
    @StyleRes
    public int windowAnimations;

    public BaseDialogBuilder(@NonNull Context context) {
        this(context, R.style.Default_Dialog_Theme);
    }

    public BaseDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
        // getLayoutRes() and onInit() run inside this constructor, before subclass field
        // initializers, so overrides must not rely on subclass fields.
        int layoutRes = getLayoutRes();
        // 0 means no layout, so contentView stays null and build() leaves the dialog's content
        // alone.
        if (layoutRes != 0) setLayoutRes(layoutRes);
        onInit();
    }

    @NonNull
    public abstract T createDialog();

    public void onInit() {
    }

    /**
     * layout resId for inflating contentView
     *
     * @return The layoutRes to be used to create the contentView
     */
    @LayoutRes
    public int getLayoutRes() {
        return 0;
    }

    public void dismiss() {
        // Needs build() or show() to have run first, because dialog is null until then.
        if (dismissible) dialog.dismiss();
    }

    public T build() {
        dialog = createDialog();
        Window window = dialog.getWindow();
        // With no window, gravity and animations are skipped, but content and cancelable are still
        // applied.
        if (window != null) {
            window.setGravity(gravity);
            // 0 keeps the window animations that come from the theme.
            if (windowAnimations != 0) {
                window.setWindowAnimations(windowAnimations);
            }
        }
        if (contentView != null) {
            dialog.setContentView(contentView);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public boolean isCreated() {
        return dialog != null;
    }

    /**
     * Allow to dismiss through {@link #dismiss()}
     *
     * @param dismissible flag for performing {@link #dismiss()}
     * @return {@link BaseDialogBuilder}
     */
    public BaseDialogBuilder<T> setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    /**
     * Backend for {@link Dialog#setCancelable(boolean)}
     *
     * @param cancelable flag for the dialog to be allowed to be cancelled.
     * @return {@link BaseDialogBuilder}
     */
    public BaseDialogBuilder<T> setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * @param gravity gravity of the dialog
     * @return {@link BaseDialogBuilder}
     */
    public BaseDialogBuilder<T> setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * {@link #setContentView(View)}
     *
     * @param layoutRes layoutResId of the content
     * @return {@link BaseDialogBuilder}
     */
    public BaseDialogBuilder<T> setLayoutRes(@LayoutRes int layoutRes) {
        // With a null parent, the layout_* attributes on the root of the XML are not applied.
        return setContentView(LayoutInflater.from(context).inflate(layoutRes, null, false));
    }

    /**
     * Alter the content view of {@link Dialog}
     *
     * @param view contentView to be used
     * @return {@link BaseDialogBuilder}
     */
    public BaseDialogBuilder<T> setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public BaseDialogBuilder<T> setWindowAnimations(@StyleRes int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }

    /**
     * generates the dialog if needed and shows it through {@link Dialog#show()}
     *
     * @return the final produced {@link Dialog}
     */
    public T show() {
        // Only the first call builds; later calls show the same dialog and ignore settings changed
        // since then.
        if (dialog == null) build();
        dialog.show();
        return dialog;
    }
}
