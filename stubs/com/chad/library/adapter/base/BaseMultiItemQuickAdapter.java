/*
 * Stand-in for BRVAH's BaseMultiItemQuickAdapter (the library is not served): each item's
 * getItemType() picks the layout registered for it with addItemType.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, VH extends BaseViewHolder>
        extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
