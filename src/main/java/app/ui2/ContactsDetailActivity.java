/*
 * Lists the phone numbers of one contact section. onCreate takes a section id from the launching
 * intent, fetches that section from the model of the page at index 4 and shows its name in the
 * header. The section's entries feed ContactsAdapter, which binds each entry's phone number to one
 * row. A custom action bar with a tinted up arrow lets the user leave through
 * onOptionsItemSelected.
 */
package app.ui2;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ContactsBean;
import com.solrenia.seach.model.ContactsSection;

import java.util.List;

import page.PageManager;

public class ContactsDetailActivity extends AppCompatActivity {

    public ContactsSection section;
    public ContactsAdapter contactsAdapter;
    public RecyclerView recyclerView;
    public TextView nameText;
    public RelativeLayout recoveryLayout;

    /**
     * Stores the found RecyclerView in recyclerView and also returns it. cacheSize sets how many
     * off-screen rows are kept before recycling, and nested scrolling is off.
     */
    public RecyclerView setupRecycler(ContactsAdapter adapter, int viewId, int cacheSize) {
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
     * Runs after setContentView so that both ids resolve in the constacts_item_detailed layout.
     */
    public final void bindViews() {
        nameText = findViewById(R.id.phone_name_text);
        recoveryLayout = findViewById(R.id.recove);
    }

    /**
     * Skipped entirely when there is no support action bar. The SRC_ATOP tint keeps the arrow's
     * shape and paints it in calllogdetailedback.
     */
    public void setupActionBar(int resId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(resId);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            final Drawable upArrow = this.getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(this.getResources().getColor(R.color.calllogdetailedback), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.constacts_item_detailed);
        setupActionBar(R.layout.constacts_actionbar_layout);
        bindViews();

        // Defaults to 0 when the intent carries no sectionId.
        final long id = getIntent().getLongExtra("sectionId", 0);
        // Index 4 is SmsPageFragment's getPageIndex, and that page's model is a ContactsModel. The
        // cast assumes the page already exists with its model created.
        SmsPageFragment smsPageFragment = (SmsPageFragment) PageManager.getInstance().getPage(4);
        section = smsPageFragment.model.getSection(id);
        nameText.setText(section.name);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.barColor));

        // The rows come from the section's getCopy list.
        contactsAdapter = new ContactsAdapter(section.getCopy());
        recyclerView = setupRecycler(contactsAdapter, R.id.rc_list, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reports android.R.id.home; returning true stops further handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class ContactsAdapter extends BaseQuickAdapter<ContactsBean, BaseViewHolder> {
        public ContactsAdapter(List<ContactsBean> data) {
            super(R.layout.item_detailed_constacts, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, ContactsBean bean) {
            baseViewHolder.setText(R.id.phone_number, bean.getPhone_number());
        }
    }


}
