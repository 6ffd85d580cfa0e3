/*
 * Pages the view model's recycle bin list, PAGE_SIZE files at a time. Results arrive through the
 * observed protect-file LiveData into onPage, which adds them to files. Each recover or delete
 * call goes to the view model and then reload asks for page 0 again, which also clears the
 * selection. The kind filter is applied locally by show over the pages already loaded and never
 * reloads. Scrolling to the bottom asks for the next page only while more is set.
 */
package recycle;

import android.net.Uri;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.ActivityMediaRestoreBinding;
import com.solrenia.seach.vm.RestoreMediaVM;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import display.StatusBarHelper;
import la.ProtectFile;
import listhelper.ErrorHandler;
import utils.DateFormatter;
import utils.FileSizeFormatter;

/**
 * The recycle bin: its files newest first, a page at a time, filtered by kind from the menu items;
 * each can be recovered to its place or deleted, the ticked ones too, or the whole bin emptied.
 */
public class RecycleBinActivity extends BaseBindingActivity<ActivityMediaRestoreBinding> {
    /**
     * A page of exactly 30 results is taken to mean another page may follow.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * All pages loaded so far, in the order they arrived; show filters this list.
     */
    private final List<ProtectFile> files = new ArrayList<>();
    /**
     * Ticked files; membership depends on ProtectFile's equals and hashCode, and the set is
     * cleared on every reload.
     */
    private final Set<ProtectFile> selected = new HashSet<>();
    private final Adapter adapter = new Adapter();
    private RestoreMediaVM viewModel;
    /**
     * Null shows every kind.
     */
    private String kind;
    /**
     * The page last requested; onPage reads it to decide between replacing and appending.
     */
    private int page;
    /**
     * Set false when a request goes out, so scrolling at the bottom does not ask again before the
     * answer comes.
     */
    private boolean more;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_restore;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(RestoreMediaVM.class);
        StatusBarHelper.fitStatusBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.itemPhoto.setOnClickListener(v -> filter("photo"));
        binding.itemVideo.setOnClickListener(v -> filter("video"));
        binding.itemAudio.setOnClickListener(v -> filter("audio"));
        binding.itemDocument.setOnClickListener(v -> filter("documents"));
        findViewById(R.id.btn_recover_selected).setOnClickListener(v -> {
            // A copy of the selection is passed, so the reload that clears selected does not empty
            // the list handed over.
            viewModel.recoverFiles(new ArrayList<>(selected));
            reload();
        });
        findViewById(R.id.btn_delete_selected).setOnClickListener(v -> {
            viewModel.deleteProtectFiles(new ArrayList<>(selected));
            reload();
        });
        findViewById(R.id.btn_delete_all).setOnClickListener(v -> {
            viewModel.deleteProtectFileAll();
            reload();
        });
        new ErrorHandler.Builder<ProtectFile>(this, binding.recyclerView, adapter, getText(R.string.recycle_empty)).build();
        // The preview shows the file's copy in the bin, read from binPath.
        adapter.setOnItemClickListener((a, v, position) -> binding.ivPreview.setImageURI(Uri.fromFile(new File(adapter.getItem(position).binPath))));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom.
                if (more && !list.canScrollVertically(1)) {
                    load(page + 1);
                }
            }
        });
        // Every page request is answered here, through onPage.
        viewModel.getProtectFiles().observe(this, this::onPage);
        viewModel.getRecoverResult().observe(this, count -> ToastUtils.showShort(getString(R.string.recycle_recovered, count)));
        viewModel.addData();
        // The first page is requested after the observers are attached.
        load(0);
    }

    // The view model runs its calls in order, so the first page is read after the change.
    private void reload() {
        // Cleared so ticks on files that are now gone or moved do not carry over.
        selected.clear();
        load(0);
    }

    private void load(int page) {
        this.page = page;
        more = false;
        viewModel.getProtectFileList(page, PAGE_SIZE);
    }

    private void onPage(List<ProtectFile> list) {
        // Page 0 replaces the loaded files, so a reload does not repeat them; later pages append.
        if (page == 0) {
            files.clear();
        }
        files.addAll(list);
        // With PAGE_SIZE 30, a page of 30 sets more, and a page of 12 clears it and ends paging.
        more = list.size() == PAGE_SIZE;
        show();
    }

    // Tapping the chosen kind again shows all kinds.
    private void filter(String kind) {
        // Tapping photo sets kind to "photo"; tapping photo again sets it back to null.
        this.kind = kind.equals(this.kind) ? null : kind;
        show();
    }

    /**
     * Only loaded pages are filtered, so a kind whose files sit in unloaded pages shows fewer rows
     * until more pages arrive.
     */
    private void show() {
        List<ProtectFile> shown = new ArrayList<>();
        for (ProtectFile file : files) {
            if (kind == null || kind.equals(file.type)) {
                shown.add(file);
            }
        }
        adapter.setList(shown);
    }

    private class Adapter extends BaseQuickAdapter<ProtectFile, BaseViewHolder> {
        Adapter() {
            super(R.layout.item_recycle_file);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProtectFile file) {
            CheckBox box = holder.getView(R.id.cb_select);
            // The old listener is removed before setChecked, so a reused row does not tick or
            // untick the file it showed before.
            box.setOnCheckedChangeListener(null);
            box.setChecked(selected.contains(file));
            box.setOnCheckedChangeListener((b, checked) -> {
                if (checked) {
                    selected.add(file);
                } else {
                    selected.remove(file);
                }
            });
            // The info line is the size, two spaces, then the deletion time, for example "2.4 MB
            // 2024-01-31 18:05".
            holder.setText(R.id.tv_name, file.name).setText(R.id.tv_info, FileSizeFormatter.format(file.size) + "  "
                    + DateFormatter.format(file.deletedTime, "yyyy-MM-dd HH:mm"));
            holder.getView(R.id.btn_recover).setOnClickListener(v -> {
                viewModel.recoverFile(file);
                reload();
            });
            holder.getView(R.id.btn_delete).setOnClickListener(v -> {
                viewModel.deleteProtectFile(file);
                reload();
            });
        }
    }
}
