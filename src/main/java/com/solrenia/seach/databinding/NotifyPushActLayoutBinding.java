/*
 * Binding base for a layout with three bound views, two ImageViews and a TextView, kept final. The
 * subclass must pass them in constructor order: close button, text, then icon.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NotifyPushActLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  public NotifyPushActLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView contentText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.iconImage = iconImage;
  }
}
