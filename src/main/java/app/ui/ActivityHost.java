/*
 * Declares host operations: set a content layout, find typed views by id, clear state, finish and
 * pop.
 */
package app.ui;

import android.view.View;

import androidx.annotation.IdRes;

public interface ActivityHost {
    void setContentLayout(int res);
    void clearState();

    <V extends View> V findView(@IdRes int res);

    void finish();

    void pop();
}
