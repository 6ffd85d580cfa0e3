/*
 * Concrete binding for activity_doc_detail. The constructor lets mapBindings collect the layout's
 * views into a 20-slot array, casts each slot to the type the parent constructor expects, and tags
 * the root with this binding. A single long bit mask, mDirtyFlags, tracks pending work:
 * invalidateAll sets it and schedules a rebind, and hasPendingBindings reports whether it is
 * non-zero. executeBindings clears it without touching any view. Every access to the mask is
 * synchronized on this binding.
 */
package com.solrenia.seach.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrenia.seach.R;

public class ActivityDocDetailBindingImpl extends ActivityDocDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // 19 ids fill slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.file_name, 3);
        sViewsWithIds.put(R.id.file_type, 4);
        sViewsWithIds.put(R.id.file_size, 5);
        sViewsWithIds.put(R.id.file_created, 6);
        sViewsWithIds.put(R.id.file_info_barrier, 7);
        sViewsWithIds.put(R.id.file_name_value, 8);
        sViewsWithIds.put(R.id.file_type_value, 9);
        sViewsWithIds.put(R.id.file_size_value, 10);
        sViewsWithIds.put(R.id.file_created_value, 11);
        sViewsWithIds.put(R.id.restore_pay2, 12);
        sViewsWithIds.put(R.id.restore_container, 13);
        sViewsWithIds.put(R.id.restore_watch_tip, 14);
        sViewsWithIds.put(R.id.restore_watch, 15);
        sViewsWithIds.put(R.id.restore_watch_text, 16);
        sViewsWithIds.put(R.id.restore_pay_tip0, 17);
        sViewsWithIds.put(R.id.restore_pay, 18);
        sViewsWithIds.put(R.id.restore_pay_tip1, 19);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as dirty before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDocDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root in slot 0 plus the 19 mapped ids. For example,
        // R.id.file_created is mapped to 6, so the view with that id lands in bindings[6] and
        // becomes the first view argument, fileCreated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public ActivityDocDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Unknown variable ids return false so the caller can tell the layout has no such
        // variable; a value of the wrong type for id 1 fails at the cast.
        boolean variableSet = true;
        // 1 is the variable id of onClickListener
        if (1 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change can mark
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all this pass does, since no expression is bound to any view;
            // hasPendingBindings returns false right after.
            mDirtyFlags = 0;
        }
    }
}
