/*
 * Abstract binding for the purchase screen that holds its close image and the linear layout
 * listing the products, both set once by the subclass constructor.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView purchaseClose;

  @NonNull
  public final LinearLayout productList;

  /**
   * Order: close image, then product list.
   */
  public ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView purchaseClose, LinearLayout productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseClose = purchaseClose;
    this.productList = productList;
  }
}
