/*
 * List adapter that shows each scan result in item_doc_file: the file name, then the formatted
 * size and time joined by two spaces.
 */
package com.solrenia.seach.adaper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ScanBean;

import utils.DateFormatter;
import utils.FileSizeFormatter;

/** The document files a scan found: name, size and date. */
public class DocFileScanAdapter extends BaseQuickAdapter<ScanBean, BaseViewHolder> {

    public DocFileScanAdapter() {
        super(R.layout.item_doc_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanBean item) {
        // Both text views are set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.setText(R.id.tv_name, item.getFileName())
                .setText(R.id.tv_info, FileSizeFormatter.format(item.getFileSize()) + "  "
                        + DateFormatter.format(item.getFileDate(), "yyyy-MM-dd HH:mm"));
    }
}
