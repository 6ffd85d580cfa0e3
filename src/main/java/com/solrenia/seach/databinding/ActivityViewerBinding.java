/*
 * Abstract binding for the viewer screen: it keeps the ExoPlayer styled player view, the back
 * image and the restore text, plus a bindable click listener that the subclass applies to the two
 * tappable views.
 */
package com.solrenia.seach.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class ActivityViewerBinding extends ViewDataBinding {
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView viewerBack;

  @NonNull
  public final TextView viewerRestore;

  @Bindable
  public View.OnClickListener onClickListener;

  /**
   * Order: player view, back image, restore text, matching slots 1 to 3.
   */
  public ActivityViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView playerView, ImageView viewerBack, TextView viewerRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.viewerBack = viewerBack;
    this.viewerRestore = viewerRestore;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
