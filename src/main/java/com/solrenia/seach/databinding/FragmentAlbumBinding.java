/*
 * Binding base for a layout exposing one RecyclerView as a final field, which the album fragment
 * fills with its list adapter.
 */
package com.solrenia.seach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumList;

  public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumList = albumList;
  }
}
