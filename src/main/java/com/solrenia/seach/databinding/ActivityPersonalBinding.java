/*
 * Abstract binding that holds the personal screen's back image and three text views, taken from
 * the subclass in constructor order and kept in final fields for the screen to use.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView personalBack;

  @NonNull
  public final TextView personalPhotos;

  @NonNull
  public final TextView personalVideos;

  @NonNull
  public final TextView personalSub;

  /**
   * The subclass passes the views in this order: back, photos, videos, sub.
   */
  public ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView personalBack, TextView personalPhotos, TextView personalVideos, TextView personalSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalBack = personalBack;
    this.personalPhotos = personalPhotos;
    this.personalVideos = personalVideos;
    this.personalSub = personalSub;
  }
}
