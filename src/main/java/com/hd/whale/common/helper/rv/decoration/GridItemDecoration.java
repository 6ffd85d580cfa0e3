/*
 * Gives every RecyclerView item the same gap on all four sides: 4dp converted to whole pixels.
 */
package com.hd.whale.common.helper.rv.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import density.DensityUtil;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 4dp 转换为像素，四周留出相同间距
        int size = (int) (4.0f * DensityUtil.getDisplayMetrics().density+0.5f);
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 2.625, 4dp is 10.5,
        // plus 0.5 gives 11 pixels.
        outRect.set(size, size, size, size);
    }
}
