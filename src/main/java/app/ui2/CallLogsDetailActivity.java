/*
 * Shows every call-log entry of one contact section. onCreate reads a section id from the
 * launching intent, looks that section up in the model of the page registered at index 5, and
 * fills the header with the section's name and the number of its first entry. The section's
 * entries then feed CallLogsAdapter, which draws each call with an icon and label chosen from its
 * type and duration, a formatted timestamp and an hour/min/sec duration string. The custom action
 * bar's up arrow reaches onOptionsItemSelected, which finishes the activity.
 */
package app.ui2;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.solrenia.seach.R;
import com.solrenia.seach.model.CalllogsBean;
import com.solrenia.seach.model.CalllogsSection;

import java.text.SimpleDateFormat;
import java.util.List;

import page.PageManager;

public class CallLogsDetailActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; it supplies the header text and also backs the adapter's list.
     */
    public CalllogsSection section;
    public CallLogsAdapter callLogsAdapter;
    public RecyclerView recyclerView;
    public TextView nameText;
    public TextView numberText;
    public RelativeLayout recoveryLayout;

    /**
     * Finds the RecyclerView by id, stores it in recyclerView and returns the same instance.
     * cacheSize is how many off-screen rows are kept before views are recycled, and nested
     * scrolling is turned off.
     */
    public RecyclerView setupRecycler(CallLogsAdapter adapter, int viewId, int cacheSize) {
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
     * Must run after setContentView, because each findViewById resolves against the
     * calllogs_item_detailed layout; an id that layout lacks leaves its field null.
     */
    public final void bindViews() {
        nameText = findViewById(R.id.phone_name_text);
        numberText = findViewById(R.id.phone_num_text);
        recoveryLayout = findViewById(R.id.recove);
    }

    /**
     * Does nothing and returns null when the theme has no support action bar. Otherwise the title
     * is replaced by the resId layout, and the up arrow is tinted with calllogdetailedback;
     * SRC_ATOP keeps the arrow's shape and takes the new colour.
     */
    public ActionBar setupActionBar(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(resId);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            final Drawable upArrow = this.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(this.getResources().getColor(R.color.calllogdetailedback), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        return actionBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.calllogs_item_detailed);
        // The content view has to be set first, because the action bar's custom view, bindViews
        // and setupRecycler all look views up in it.
        setupActionBar(R.layout.constacts_actionbar_layout);
        bindViews();

        // When the intent carries no sectionId, 0 is passed to getSection unchanged.
        final long id = getIntent().getLongExtra("sectionId", 0);
        // Index 5 is the value CallLogsPageFragment returns from getPageIndex. The cast and the
        // model access assume that page already exists and has built its model.
        CallLogsPageFragment callLogsPageFragment = (CallLogsPageFragment) PageManager.getInstance().getPage(5);
        section = callLogsPageFragment.model.getSection(id);
        nameText.setText(section.name);
        // get(0) throws on an empty copy, so the section must hold at least one call.
        numberText.setText(section.getCopy().get(0).getNumber());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.barColor));
        callLogsAdapter = new CallLogsAdapter(section.getCopy());
        // A cache size of 1 keeps one off-screen row ready before recycling.
        recyclerView = setupRecycler(callLogsAdapter, R.id.rc_list, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in setupActionBar. Finishing returns to the
        // previous screen, and returning true marks the event as handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class CallLogsAdapter extends BaseQuickAdapter<CalllogsBean, BaseViewHolder> {
        /**
         * hh is the 12-hour clock and is paired with the a AM/PM marker, so 14:07 shows as 02:07
         * PM.
         */
        public SimpleDateFormat timeFormat = new SimpleDateFormat("MM月 dd,yyyy,hh:mm a");

        public CallLogsAdapter(List<CalllogsBean> data) {
            super(R.layout.item_detailed_calllogs, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, CalllogsBean bean) {
            if (bean.getType() == CallLog.Calls.INCOMING_TYPE) {//来电
                baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_000);
                baseViewHolder.setText(R.id.phone_number, R.string.incoming_call);
            } else if (bean.getType() == CallLog.Calls.OUTGOING_TYPE) {//去电
                if (bean.getDuration() > 0) {
                    baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_001);
                    baseViewHolder.setText(R.id.phone_number, R.string.outgoing_call);
                } else {
                    baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_003);
                    baseViewHolder.setText(R.id.phone_number, R.string.failed_call);
                }
            } else {//未接
                baseViewHolder.setImageResource(R.id.phone_image, R.drawable.whale_call_002);
                baseViewHolder.setText(R.id.phone_number, R.string.missed_call);
            }
            baseViewHolder.setText(R.id.phone_time, timeFormat.format(bean.getDate()));
            // Cleared first because view holders are reused. Without this, a row with no duration
            // would keep the text of an earlier row.
            baseViewHolder.setText(R.id.phone_duration_num, "");
            // Splits the seconds into parts. For example, 3725 gives hour 1 and leaves 125, then
            // min 2 and leaves 5, so the text reads "1 hour 2 min 5 sec". Zero parts are skipped,
            // so 3600 reads "1 hour " with a trailing space.
            int time = bean.getDuration();
            if (time > 0) {
                int hour = 0;
                int min = 0;
                int sec;
                if (time >= 3600) {
                    hour = time / 3600;
                    time -= hour * 3600;
                }

                if (time >= 60) {
                    min = time / 60;
                    time -= min * 60;
                }
                sec = time;
                StringBuffer sb = new StringBuffer();
                if (hour > 0) {
                    sb.append(hour);
                    sb.append(" hour ");
                }
                if (min > 0) {
                    sb.append(min);
                    sb.append(" min ");
                }
                if (sec > 0) {
                    sb.append(sec);
                    sb.append(" sec");
                }
                // Missed calls keep the cleared text even when a duration was recorded.
                if (bean.getType() != CallLog.Calls.MISSED_TYPE) {//未接听
                    baseViewHolder.setText(R.id.phone_duration_num, sb.toString());
                }
            }
            LogUtils.d("type = " + bean.getType() + " duration=" + bean.getDuration());
        }
    }


}
