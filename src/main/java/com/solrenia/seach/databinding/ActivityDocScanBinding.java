/*
 * Holds references to the toolbar, recycler view and native ad holder of the activity_doc_scan
 * layout, plus a bindable click listener, and provides static inflate and bind factories. Every
 * factory passes R.layout.activity_doc_scan to ViewDataBinding, using DataBindingUtil's default
 * component when none is given. A subclass supplies the views and implements setOnClickListener.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdHolder;

import com.solrenia.seach.R;

public abstract class ActivityDocScanBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdHolder nativeAdView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public View.OnClickListener onClickListener;

  public ActivityDocScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdHolder nativeAdView, RecyclerView recyclerView, Toolbar toolbar) {
    // The super call must come first; the final fields after it are each assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static ActivityDocScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the returned root is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDocScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for this layout id; the cast assumes it is of
    // this type.
    return (ActivityDocScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_doc_scan, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDocScanBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ActivityDocScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_doc_scan, null, false, component);
  }

  @NonNull
  public static ActivityDocScanBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of an inflated
    // activity_doc_scan layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static ActivityDocScanBinding bind(@NonNull View view, Object component) {
    return (ActivityDocScanBinding)bind(component, view, R.layout.activity_doc_scan);
  }
}
