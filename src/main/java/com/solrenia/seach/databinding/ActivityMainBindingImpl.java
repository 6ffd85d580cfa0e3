/*
 * Concrete binding for activity_main. mapBindings collects 26 slots from the view tree, with slot
 * 0 holding the MainContentLayout root, and the constructor casts each remaining slot to the view
 * type the parent constructor expects. The layout has no variables, so setVariable stores nothing
 * and executeBindings only clears the dirty mask. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under this binding's lock.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.NativeAdHolder;

import layout.MainContentLayout;

import card.MainItemCard;

import com.solrenia.seach.R;

import menu.MainMenuItem;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The numbers 1 to 25 are slots in the bindings array, not positions in the constructor's
        // argument list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.iv_personal, 2);
        sViewsWithIds.put(R.id.iv_sub, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
        sViewsWithIds.put(R.id.main_recyle_bin, 5);
        sViewsWithIds.put(R.id.icon_down_video, 6);
        sViewsWithIds.put(R.id.gl_center, 7);
        sViewsWithIds.put(R.id.main_photos, 8);
        sViewsWithIds.put(R.id.main_videos, 9);
        sViewsWithIds.put(R.id.item_recover_document, 10);
        sViewsWithIds.put(R.id.item_rpd, 11);
        sViewsWithIds.put(R.id.item_photo_enhance, 12);
        sViewsWithIds.put(R.id.iv_pv_icon, 13);
        sViewsWithIds.put(R.id.tv_pv_title, 14);
        sViewsWithIds.put(R.id.tv_pv_desc, 15);
        sViewsWithIds.put(R.id.main_sd_card, 16);
        sViewsWithIds.put(R.id.main_whatsapp, 17);
        sViewsWithIds.put(R.id.main_refund, 18);
        sViewsWithIds.put(R.id.main_item_barrier1, 19);
        sViewsWithIds.put(R.id.main_similar, 20);
        sViewsWithIds.put(R.id.ad_identity, 21);
        sViewsWithIds.put(R.id.main_rating, 22);
        sViewsWithIds.put(R.id.main_game, 23);
        sViewsWithIds.put(R.id.main_item_barrier2, 24);
        sViewsWithIds.put(R.id.native_ad_view, 25);
    }

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MainContentLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot plus 25 mapped ids. For example, R.id.ad_identity maps to 21, so
        // bindings[21] becomes the first view argument, adIdentity, while slot 1, the toolbar, is
        // passed near the end as toolBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (MainMenuItem) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (MainItemCard) bindings[8]
            , (MainMenuItem) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (MainMenuItem) bindings[18]
            , (MainMenuItem) bindings[16]
            , (MainMenuItem) bindings[20]
            , (MainItemCard) bindings[9]
            , (MainMenuItem) bindings[17]
            , (NativeAdHolder) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (MainContentLayout) bindings[0];
        // mapBindings has finished with the root's tag, so it is cleared before setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here: any non-zero value keeps hasPendingBindings true
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever id or value is passed; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask ends the pass; there are no expressions to evaluate against the
            // views.
            mDirtyFlags = 0;
        }
    }
}
