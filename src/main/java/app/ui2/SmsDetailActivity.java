/*
 * Shows one SMS conversation as a dated chat. onCreate finds the section named by the intent's
 * sectionId in the model of the page at index 3, puts its address in the bar, and builds a row
 * list in which each distinct day gets one date header added ahead of that day's messages. The
 * rows are then sorted by date, ascending, and handed to SmsAdapter, which picks a left, right or
 * date-header layout by item type.
 */
package app.ui2;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.solrenia.seach.R;
import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.SMSBean;
import com.solrenia.seach.model.SMSection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import scan.ScanController;
import page.PageManager;

public class SmsDetailActivity extends AppCompatActivity {

    public TextView barText;
    public RecyclerView recyclerView;
    public SMSection section;
    public RelativeLayout recoveryLayout;
    public SmsAdapter smsAdapter;

    /**
     * Fully opaque when enabled; otherwise an alpha of 0.1, so the recovery control looks faded.
     */
    public void setRecoveryAlpha(boolean enabled) {
        if (enabled) {
            recoveryLayout.setAlpha(1f);
        } else {
            recoveryLayout.setAlpha(0.1f);
        }
    }

    /**
     * Stores the found RecyclerView in recyclerView and returns it; cacheSize is the number of
     * off-screen rows kept before recycling.
     */
    public RecyclerView setupRecycler(SmsAdapter adapter, int viewId, int cacheSize) {
        recyclerView = findViewById(viewId);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(cacheSize);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Returns null when there is no support action bar. Unlike the other detail screens, the up
     * arrow keeps its default look here.
     */
    public ActionBar setupActionBar(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(resId);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }
        return actionBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msm_detailed);
        setupActionBar(R.layout.sms_actionbar_layout);
        barText = findViewById(R.id.bar_text);
        recoveryLayout = findViewById(R.id.recove);
        // Defaults to 0 when the intent carries no sectionId.
        long id = getIntent().getLongExtra("sectionId", 0);
        SmsTabFragment smsTabFragment = (SmsTabFragment) PageManager.getInstance().getPage(3);

        try {
            section = smsTabFragment.model.getSection(id);
        } catch (Exception e) {
            e.printStackTrace();
        }


        barText.setText(section.address);
        // A single line keeps a long address from wrapping in the bar.
        barText.setSingleLine(true);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.barColor));

        // dayStarts records which days already have a header. For messages on Monday at 9:00,
        // Monday at 10:00 and Tuesday at 8:00, only two headers are added: one before the first
        // Monday message and one before the Tuesday message.
        final Set<Long> dayStarts = new HashSet<>();
        List<SMSBean> rows = new ArrayList<>();
        for (Bean bean : smsTabFragment.model.getBeans(section)) {
            long dayStart = ScanController.getDayStart(bean.date);
            if (!dayStarts.contains(dayStart)) {
                dayStarts.add(dayStart);
                rows.add(new SMSBean(dayStart));
            }

            // The cast assumes the model returns SMSBean instances for this section.
            rows.add((SMSBean) bean);
        }

        //根据时间升序
        try {
            // Null rows sort first, and Long.compare orders timestamps without the overflow risk
            // of subtraction. Collections.sort is stable, so rows with equal dates keep the order
            // they were added in.
            Collections.sort(rows, new Comparator<SMSBean>() {
                @Override
                public int compare(SMSBean left, SMSBean right) {
                    if (left == null && right == null) {
                        return 0;
                    }
                    if (left == null) {
                        return -1;
                    }
                    if (right == null) {
                        return 1;
                    }
                    return Long.compare(left.getDate(), right.getDate());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        smsAdapter = new SmsAdapter(rows);
        recyclerView = setupRecycler(smsAdapter, R.id.rc_list, 1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class SmsAdapter extends BaseMultiItemQuickAdapter<SMSBean, BaseViewHolder> {

        public SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        public SmsAdapter(List<SMSBean> data) {
            super(data);
            // The ids 1, 2 and 3 must match what each SMSBean returns from getItemType.
            addItemType(1, R.layout.item_detailed_msg_list_left);
            addItemType(2, R.layout.item_detailed_msg_list_right);
            addItemType(3, R.layout.item_detailed_msg_list_time);
        }

        @Override
        public void convert(BaseViewHolder helper, SMSBean item) {
            // Type 3 is the date header and shows only yyyy-MM-dd. Every other type shows the body
            // plus a 12-hour time with AM/PM.
            if (3 == item.getItemType()) {
                helper.setText(R.id.time, dateFormat.format(item.getDate()));
            } else {
                helper.setText(R.id.body, item.getBody()).setText(R.id.time, timeFormat.format(item.getDate()));
            }
        }
    }
}
