/*
 * Binding base for a layout whose only bound child is a TextView, handed in by the subclass
 * constructor and kept final.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogViewerBinding extends ViewDataBinding {
  @NonNull
  public final TextView viewerRestore;

  public DialogViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewerRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewerRestore = viewerRestore;
  }
}
