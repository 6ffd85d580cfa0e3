/*
 * Shows the host activity's albums as a vertical list, each row holding its own four-column grid
 * of files. onCreateView binds the layout, attaches the list adapter and loads the albums, and
 * refresh reloads them later. Taps on grid items go to the subclass's onItemClick.
 */
package com.solrenia.seach.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.whale.common.helper.rv.decoration.GridItemDecoration;
import com.solrenia.seach.R;
import com.solrenia.seach.adaper.ScanAdapter;
import com.solrenia.seach.databinding.FragmentAlbumBinding;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.ScanBean;

import app.ui2.ScanBaseActivity;

/**
 * The scan page's albums, each a title with its count over a grid of its files.
 */
public abstract class AbstractFragment extends Fragment {
    public FragmentAlbumBinding binding;
    private final BaseQuickAdapter<AlbumBean, BaseViewHolder> adapter = new BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_album) {
        @Override
        protected void convert(BaseViewHolder holder, AlbumBean album) {
            holder.setText(R.id.album_name, getString(R.string.album_title, album.name, album.files.size()));
            RecyclerView grid = holder.getView(R.id.album_grid);
            // Rows are recycled, so a grid that already has a decoration is already set up.
            // Setting it up again would stack a second decoration on the same grid.
            if (grid.getItemDecorationCount() == 0) {
                grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
                grid.addItemDecoration(new GridItemDecoration());
            }
            ScanAdapter files = new ScanAdapter(R.layout.item_file_scan, album.files, getContext());
            // Each bind wraps the album's own file list in a fresh adapter, so the position
            // indexes that album's files, not the whole scan.
            files.setOnItemClickListener((a, view, position) -> onItemClick(album.files.get(position), position));
            grid.setAdapter(files);
        }
    };

    public abstract void onItemClick(ScanBean bean, int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album, container, false);
        binding.albumList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.albumList.setAdapter(adapter);
        refresh();
        return binding.getRoot();
    }

    /**
     * Does nothing before onCreateView has set binding. The host activity must be a
     * ScanBaseActivity, or the cast fails.
     */
    public void refresh() {
        if (binding != null) {
            adapter.setList(((ScanBaseActivity<?>) requireActivity()).getAlbums());
        }
    }
}
