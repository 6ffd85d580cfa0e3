/*
 * Binds the media restore screen's layout: a static table maps nine view ids to slots in a
 * bindings array, and the two-argument constructor fills that array from the root's view tree and
 * hands the slots to the parent in its parameter order. Dirty flags only track whether a pass is
 * pending; no variables or expressions are bound, so a pass just clears them.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solrenia.seach.R;

public class ActivityMediaRestoreBindingImpl extends ActivityMediaRestoreBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot in the bindings array; for example, R.id.recycler_view goes to slot
        // 9, so the array needs ten entries, and the constructor leaves slot 0 unused.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ad_banner, 2);
        sViewsWithIds.put(R.id.iv_preview, 3);
        sViewsWithIds.put(R.id.item_photo, 4);
        sViewsWithIds.put(R.id.item_video, 5);
        sViewsWithIds.put(R.id.item_audio, 6);
        sViewsWithIds.put(R.id.item_document, 7);
        sViewsWithIds.put(R.id.restore_container, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public long mDirtyFlags = -1L;

    public ActivityMediaRestoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public ActivityMediaRestoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot table: the banner comes from slot 2, the four menu items from
        // slots 4 to 7, and the toolbar from slot 1, passed last because that is its place in the
        // parent's parameters.
        super(bindingComponent, root, 0
            , (card.AdBannerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (menu.MainMenuItem) bindings[4]
            , (menu.MainMenuItem) bindings[5]
            , (menu.MainMenuItem) bindings[6]
            , (menu.MainMenuItem) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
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
