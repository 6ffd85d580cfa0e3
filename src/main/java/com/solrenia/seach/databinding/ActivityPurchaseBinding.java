package com.solrenia.seach.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  public ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
