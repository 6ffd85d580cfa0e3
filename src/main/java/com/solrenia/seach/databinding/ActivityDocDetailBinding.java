/*
 * Holds typed references to the views of the activity_doc_detail layout and one bindable click
 * listener, and offers static factories that create or attach such a binding. Each inflate
 * overload ends in the four-argument or two-argument form, which passes
 * R.layout.activity_doc_detail to ViewDataBinding.inflateInternal. bind does the same through
 * ViewDataBinding.bind. Each factory uses DataBindingUtil's default component when none is given.
 * The class is abstract: a concrete subclass supplies every view reference through the constructor
 * and implements setOnClickListener.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrenia.seach.R;

public abstract class ActivityDocDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileCreated;

  @NonNull
  public final TextView fileCreatedValue;

  @NonNull
  public final Barrier fileInfoBarrier;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileNameValue;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileSizeValue;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final TextView fileTypeValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout restoreContainer;

  @NonNull
  public final TextView restorePay;

  @NonNull
  public final TextView restorePay2;

  @NonNull
  public final TextView restorePayTip0;

  @NonNull
  public final TextView restorePayTip1;

  @NonNull
  public final FrameLayout restoreWatch;

  @NonNull
  public final TextView restoreWatchText;

  @NonNull
  public final TextView restoreWatchTip;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public View.OnClickListener onClickListener;

  public ActivityDocDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileCreated, TextView fileCreatedValue, Barrier fileInfoBarrier, TextView fileName,
      TextView fileNameValue, TextView fileSize, TextView fileSizeValue, TextView fileType,
      TextView fileTypeValue, ImageView ivIcon, LinearLayout restoreContainer, TextView restorePay,
      TextView restorePay2, TextView restorePayTip0, TextView restorePayTip1,
      FrameLayout restoreWatch, TextView restoreWatchText, TextView restoreWatchTip,
      Toolbar toolbar) {
    // The superclass must be initialized before the final fields are set; _localFieldCount sizes
    // its table of observed fields, so a count of 0 means no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileCreated = fileCreated;
    this.fileCreatedValue = fileCreatedValue;
    this.fileInfoBarrier = fileInfoBarrier;
    this.fileName = fileName;
    this.fileNameValue = fileNameValue;
    this.fileSize = fileSize;
    this.fileSizeValue = fileSizeValue;
    this.fileType = fileType;
    this.fileTypeValue = fileTypeValue;
    this.ivIcon = ivIcon;
    this.restoreContainer = restoreContainer;
    this.restorePay = restorePay;
    this.restorePay2 = restorePay2;
    this.restorePayTip0 = restorePayTip0;
    this.restorePayTip1 = restorePayTip1;
    this.restoreWatch = restoreWatch;
    this.restoreWatchText = restoreWatchText;
    this.restoreWatchTip = restoreWatchTip;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; getOnClickListener returns whatever that implementation wrote to
   * the field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return onClickListener;
  }

  @NonNull
  public static ActivityDocDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the returned root view
    // has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form; inflateInternal inflates the
    // layout resource and returns the binding created for it, which is cast to this type.
    return (ActivityDocDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_doc_detail, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityDocDetailBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ActivityDocDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_doc_detail, null, false, component);
  }

  @NonNull
  public static ActivityDocDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of an inflated
    // activity_doc_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static ActivityDocDetailBinding bind(@NonNull View view, Object component) {
    return (ActivityDocDetailBinding)bind(component, view, R.layout.activity_doc_detail);
  }
}
