package app.ui2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrenia.seach.R;
import com.solrenia.seach.model.Section;

import java.util.ArrayList;

import model.SectionModel;

/**
 * A page of the device's records: a title and count header, then one row per section of the
 * model. A row opens the page's detail screen with the section's id, its place in the list.
 */
public abstract class SearchPageFragment<M extends SectionModel<?>> extends Fragment {
    public M model;
    public TextView titleText;
    public TextView countText;

    public abstract int getPageIndex();

    public abstract int getLayoutResId();

    public abstract void createModel();

    public abstract void setupHeader();

    public abstract void onPageSelected();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        titleText = view.findViewById(R.id.title_text);
        countText = view.findViewById(R.id.count_text);
        // PageManager makes the model with the page; a page the system recreated has none yet.
        if (model == null) {
            createModel();
        }
        setupHeader();

        BaseQuickAdapter<Section<?>, BaseViewHolder> adapter = new BaseQuickAdapter<Section<?>, BaseViewHolder>(
                android.R.layout.simple_list_item_1, new ArrayList<>(model.sections)) {
            @Override
            protected void convert(BaseViewHolder holder, Section<?> section) {
                holder.setText(android.R.id.text1, section.name);
            }
        };
        Class<?> detail = getPageIndex() == 3 ? SmsDetailActivity.class
                : getPageIndex() == 4 ? ContactsDetailActivity.class : CallLogsDetailActivity.class;
        adapter.setOnItemClickListener((a, v, position) ->
                startActivity(new Intent(getContext(), detail).putExtra("sectionId", (long) position)));
        RecyclerView list = view.findViewById(R.id.section_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }
}
