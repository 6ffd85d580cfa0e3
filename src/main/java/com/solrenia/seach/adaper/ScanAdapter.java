/*
 * Adapter that shows each scan result with an icon for its kind and its name above its size, in a
 * layout the caller chooses.
 */
package com.solrenia.seach.adaper;

import android.content.Context;
import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ScanBean;

import java.util.List;

/**
 * One cell per file: an icon of its kind, its name and size.
 */
public class ScanAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {
    private final Context context;

    public ScanAdapter(int layoutResId, List<ScanBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanBean item) {
        // Any type other than exactly "video", null included, gets the photos icon; the size is
        // formatted with the stored Context into Android's short file-size text.
        holder.setImageResource(R.id.file_icon, "video".equals(item.getType()) ? R.drawable.ic_empty_videos : R.drawable.ic_empty_photos)
                .setText(R.id.file_name, item.getFileName() + "\n" + Formatter.formatShortFileSize(context, item.getFileSize()));
    }
}
