/*
 * Abstract binding for the scan screen that exposes one view, the stop text, which the subclass
 * passes in and this class keeps final.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView scanStop;

  public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView scanStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanStop = scanStop;
  }
}
