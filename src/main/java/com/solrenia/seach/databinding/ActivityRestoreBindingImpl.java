/*
 * Concrete binding for the restore screen: six view ids get slots 1 to 6, the constructor picks
 * them out of a seven-entry array in the parent's parameter order, and the one variable, the click
 * listener, reaches the back image during a binding pass. It keeps two dirty bits, 0x1 for a new
 * listener and 0x2 for a full invalidation, and a pass does its work when either is set.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solrenia.seach.R;

public class ActivityRestoreBindingImpl extends ActivityRestoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.restore_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.file_list, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.empty_image, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
    }

    public long mDirtyFlags = -1L;

    public ActivityRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots don't follow parameter order: emptyImage takes slot 5 because R.id.empty_image
        // maps to 5, and restoreBack takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2 so a full refresh stays distinct from the listener bit 0x1.
            mDirtyFlags = 0x2L;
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
        // 1 is the variable id of onClickListener
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // The OR keeps any pending full refresh; the listener is stored before the bit is set,
            // so the next pass reads it.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a setter call during the pass marks a new pending
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout's android:onClick="@{onClickListener}" views
        if ((dirtyFlags & 0x3L) != 0) {
            restoreBack.setOnClickListener(onClickListener);
        }
    }
}
