/*
 * Concrete binding whose only bound view, the RecyclerView, is taken from slot 0 of the mapped
 * array. No id table is passed, so mapBindings fills that slot from the views' binding tags. After
 * the cast the root is tagged and the binding marked dirty; with no variables, a rebind only
 * clears the flag.
 */
package com.solrenia.seach.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    public long mDirtyFlags = -1L;

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, since slot 0 is the only index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
