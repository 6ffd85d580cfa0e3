/*
 * Holds typed references to the views of the activity_media_restore layout. These are a banner ad
 * view, a preview image, four MainMenuItem entries, a container, a recycler view and a toolbar. It
 * declares no bindable variable. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_media_restore, and bind goes through
 * ViewDataBinding.bind, each defaulting to DataBindingUtil's component. A subclass passes every
 * view in through the constructor.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import card.AdBannerView;

import com.solrenia.seach.R;

import menu.MainMenuItem;

public abstract class ActivityMediaRestoreBinding extends ViewDataBinding {
  @NonNull
  public final AdBannerView adBanner;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final MainMenuItem itemPhoto;

  @NonNull
  public final MainMenuItem itemVideo;

  @NonNull
  public final MainMenuItem itemAudio;

  @NonNull
  public final MainMenuItem itemDocument;

  @NonNull
  public final LinearLayout restoreContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and four of them share the MainMenuItem type, so swapping, say,
   * itemAudio and itemDocument still compiles but binds each field to the other's view.
   */
  public ActivityMediaRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerView adBanner, ImageView ivPreview, MainMenuItem itemPhoto, MainMenuItem itemVideo,
      MainMenuItem itemAudio, MainMenuItem itemDocument, LinearLayout restoreContainer,
      RecyclerView recyclerView, Toolbar toolbar) {
    // Must run first; a field count of 0 means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBanner = adBanner;
    this.ivPreview = ivPreview;
    this.itemPhoto = itemPhoto;
    this.itemVideo = itemVideo;
    this.itemAudio = itemAudio;
    this.itemDocument = itemDocument;
    this.restoreContainer = restoreContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the root is returned
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal produced this binding type for the layout id.
    return (ActivityMediaRestoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_restore, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMediaRestoreBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ActivityMediaRestoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_media_restore, null, false, component);
  }

  @NonNull
  public static ActivityMediaRestoreBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of an inflated
    // activity_media_restore layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static ActivityMediaRestoreBinding bind(@NonNull View view, Object component) {
    return (ActivityMediaRestoreBinding)bind(component, view, R.layout.activity_media_restore);
  }
}
