/*
 * Holds typed references to the views of the activity_main layout, and offers static factories to
 * create or attach the binding. Among them are custom MainMenuItem, MainItemCard and
 * NativeAdHolder views, as well as barrier and guideline helpers. It declares no bindable
 * variable, so it has no listener field or setter. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and bind goes through
 * ViewDataBinding.bind, each using DataBindingUtil's default component when none is given. A
 * subclass fills every field through the constructor.
 */
package com.solrenia.seach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.NativeAdHolder;

import card.MainItemCard;

import com.solrenia.seach.R;

import menu.MainMenuItem;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView adIdentity;

  @NonNull
  public final TextView btnLogin;

  /**
   * The Guideline and the two Barriers are ConstraintLayout helpers that draw nothing; they are
   * held here like any other view.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView iconDownVideo;

  @NonNull
  public final ConstraintLayout itemPhotoEnhance;

  @NonNull
  public final LinearLayout itemRecoverDocument;

  @NonNull
  public final LinearLayout itemRpd;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivPvIcon;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final MainMenuItem mainGame;

  @NonNull
  public final Barrier mainItemBarrier1;

  @NonNull
  public final Barrier mainItemBarrier2;

  @NonNull
  public final MainItemCard mainPhotos;

  @NonNull
  public final MainMenuItem mainRating;

  @NonNull
  public final LinearLayout mainRecyleBin;

  @NonNull
  public final MainMenuItem mainRefund;

  @NonNull
  public final MainMenuItem mainSdCard;

  @NonNull
  public final MainMenuItem mainSimilar;

  @NonNull
  public final MainItemCard mainVideos;

  @NonNull
  public final MainMenuItem mainWhatsapp;

  @NonNull
  public final NativeAdHolder nativeAdView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPvDesc;

  @NonNull
  public final TextView tvPvTitle;

  /**
   * Arguments are passed positionally and many share a type, so the subclass's super call must
   * match this order exactly. For example, swapping tvPvDesc and tvPvTitle would still compile but
   * bind each field to the other's view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adIdentity, TextView btnLogin, Guideline glCenter, ImageView iconDownVideo,
      ConstraintLayout itemPhotoEnhance, LinearLayout itemRecoverDocument,
      LinearLayout itemRpd, ImageView ivPersonal, ImageView ivPvIcon, ImageView ivSub,
      MainMenuItem mainGame, Barrier mainItemBarrier1, Barrier mainItemBarrier2,
      MainItemCard mainPhotos, MainMenuItem mainRating, LinearLayout mainRecyleBin,
      MainMenuItem mainRefund, MainMenuItem mainSdCard, MainMenuItem mainSimilar,
      MainItemCard mainVideos, MainMenuItem mainWhatsapp, NativeAdHolder nativeAdView,
      Toolbar toolBar, TextView tvPvDesc, TextView tvPvTitle) {
    // Must run before any field assignment; with a count of 0 no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.adIdentity = adIdentity;
    this.btnLogin = btnLogin;
    this.glCenter = glCenter;
    this.iconDownVideo = iconDownVideo;
    this.itemPhotoEnhance = itemPhotoEnhance;
    this.itemRecoverDocument = itemRecoverDocument;
    this.itemRpd = itemRpd;
    this.ivPersonal = ivPersonal;
    this.ivPvIcon = ivPvIcon;
    this.ivSub = ivSub;
    this.mainGame = mainGame;
    this.mainItemBarrier1 = mainItemBarrier1;
    this.mainItemBarrier2 = mainItemBarrier2;
    this.mainPhotos = mainPhotos;
    this.mainRating = mainRating;
    this.mainRecyleBin = mainRecyleBin;
    this.mainRefund = mainRefund;
    this.mainSdCard = mainSdCard;
    this.mainSimilar = mainSimilar;
    this.mainVideos = mainVideos;
    this.mainWhatsapp = mainWhatsapp;
    this.nativeAdView = nativeAdView;
    this.toolBar = toolBar;
    this.tvPvDesc = tvPvDesc;
    this.tvPvTitle = tvPvTitle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding inflateInternal created for R.layout.activity_main; every inflate overload
    // ends here or in the two-argument form.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the root's layout params are not resolved against
    // any parent.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of an inflated activity_main
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as type Object.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
