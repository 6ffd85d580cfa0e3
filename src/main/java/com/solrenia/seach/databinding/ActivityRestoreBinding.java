/*
 * Abstract binding for the restore screen: it keeps the back image, the title, the file list and
 * the empty-state layout with its image and text, plus a bindable click listener that the subclass
 * applies. The listener is set through the abstract setter so the subclass can mark it dirty and
 * rebind.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityRestoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final ImageView restoreBack;

  @NonNull
  public final TextView titleText;

  /**
   * Written only by the setter; read during a binding pass.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Parameters run in name order, not slot order.
   */
  public ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, LinearLayout emptyLayout, TextView emptyText, RecyclerView fileList,
      ImageView restoreBack, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.fileList = fileList;
    this.restoreBack = restoreBack;
    this.titleText = titleText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
