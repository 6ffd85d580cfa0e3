/*
 * Tests the call log, contacts and SMS models and screens against a ContentProvider registered
 * under three authorities, so every query returns fixed rows. The models group rows into sections.
 * The personal screen opens a record page, and a row on that page opens a detail screen by
 * sectionId. Each detail screen is started with sectionId 0 and read through the rows its
 * RecyclerView has laid out.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Toasts;
import com.solrenia.seach.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CallLogsModel;
import model.ContactsModel;
import model.SmsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordPagesTest {
    /**
     * DAY2 is exactly 86,400,000 ms, one day, after DAY1, so the SMS rows fall on two days.
     */
    static final long DAY1 = 1704110400000L, DAY2 = DAY1 + 86400000L; // 2024-01-01 12:00 UTC, the next day

    /** The device's call log, contacts and SMS. */
    public static class Device extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Dispatches only on the authority and ignores the projection, selection and sort
            // arguments. Rows therefore come back in the listed order whatever sort was asked for.
            switch (uri.getAuthority()) {
                case "call_log":
                    // Three calls: Ann twice (3725 seconds on DAY2, then 0 on DAY1) and one call
                    // from 777 with no cached name.
                    return rows(new String[]{"number", "name", "type", "duration", "date"},
                            "555", "Ann", 1, 3725, DAY2, "555", "Ann", 2, 0, DAY1, "777", null, 3, 0, DAY1);
                case "com.android.contacts":
                    // Bob's two numbers share contact_id 1 but are listed apart, so grouping has
                    // to join them; Cy has one number.
                    return rows(new String[]{"contact_id", "display_name", "data1"},
                            1, "Bob", "111", 2, "Cy", "333", 1, "Bob", "222");
                default:
                    // Every other authority, here the sms one, gets messages: thread 9 holds two,
                    // listed newest first on different days, and thread 4 holds one.
                    return rows(new String[]{"thread_id", "address", "body", "date", "type"},
                            9, "888", "late", DAY2, 1, 9, "888", "early", DAY1, 2, 4, "999", "x", DAY1, 1);
            }
        }

        /**
         * Splits the flat values into rows of columns.length each, so the values must come in
         * whole rows.
         */
        static Cursor rows(String[] columns, Object... values) {
            MatrixCursor c = new MatrixCursor(columns);
            for (int i = 0; i < values.length; i += columns.length) {
                Object[] row = new Object[columns.length];
                System.arraycopy(values, i, row, 0, columns.length);
                c.addRow(row);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // The same provider class backs all three authorities; its query switch tells them apart.
        for (String authority : new String[]{"call_log", "com.android.contacts", "sms"}) {
            Robolectric.setupContentProvider(Device.class, authority);
        }
    }

    @Test
    public void modelsGroupRecordsIntoSections() {
        // Ann's two calls form one section, and 777 becomes the second section, named by its
        // number.
        CallLogsModel calls = new CallLogsModel(null);
        assertEquals(2, calls.sections.size());
        assertEquals("Ann", calls.getSection(0).name);
        assertEquals(2, calls.getSection(0).getCopy().size());
        assertEquals("777", calls.getSection(1).name); // no cached name: the number

        ContactsModel contacts = new ContactsModel(null);
        assertEquals(2, contacts.sections.size());
        // Bob's section holds both numbers, with 222 second.
        assertEquals("222", contacts.getSection(0).getCopy().get(1).getPhone_number());

        SmsModel sms = new SmsModel(null);
        // Section 0 is thread 9 with its two messages, and section 1 is thread 4 with address 999.
        assertEquals("999", sms.getSection(1).address);
        assertEquals(2, sms.getBeans(sms.getSection(0)).size());
    }

    @Test
    public void personalEntryShowsThePageWhoseRowOpensItsDetail() {
        // Granting READ_CONTACTS lets the contacts page load without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PersonalActivity personal = Robolectric.setupActivity(PersonalActivity.class);
        personal.findViewById(R.id.personal_contacts).performClick();
        RecordPageActivity page = Robolectric.buildActivity(RecordPageActivity.class,
                shadowOf(personal).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.section_list);
        // Laying the list out by hand creates the child rows, so they can be read and clicked.
        list.layout(0, 0, 480, 800);
        assertEquals("Cy", texts(list, android.R.id.text1).get(1));
        list.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ContactsDetailActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the second row passes sectionId 1 to the contacts detail screen.
        assertEquals(1, next.getLongExtra("sectionId", -1));
    }

    @Test
    public void deniedPermissionToastsAndShowsNoPage() {
        // Page 5 asks for READ_CALL_LOG. A denial shows a toast, finishes the activity and
        // inflates no list.
        RecordPageActivity page = Robolectric.buildActivity(RecordPageActivity.class,
                new Intent().putExtra("page", 5)).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CALL_LOG), List.of(request.requestedPermissions));
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(page.getString(R.string.permission_records_title), Toasts.latestText());
        assertTrue(page.isFinishing());
        assertNull(page.findViewById(R.id.section_list));
    }

    @Test
    public void callLogShowsDurationAndFailedCall() {
        CallLogsDetailActivity a = start(CallLogsDetailActivity.class, 0);
        assertEquals("555", a.numberText.getText().toString());
        // 3725 seconds = 3600 + 120 + 5, read as 1 hour 2 min 5 sec.
        assertEquals("1 hour 2 min 5 sec", texts(a.recyclerView, R.id.phone_duration_num).get(0));
        // The second row shows the failed-call text where the number would be.
        assertEquals(a.getString(R.string.failed_call), texts(a.recyclerView, R.id.phone_number).get(1));
        // Rows are reused when the list changes; the failed call shows no duration.
        Collections.reverse(a.callLogsAdapter.getData());
        // Reversing the list rebinds each row holder with the other record. The failed call's
        // duration must then be cleared to empty rather than keep the text from the previous
        // binding.
        a.callLogsAdapter.notifyDataSetChanged();
        a.recyclerView.layout(0, 0, 480, 800);
        assertEquals(List.of("", "1 hour 2 min 5 sec"), texts(a.recyclerView, R.id.phone_duration_num));
    }

    @Test
    public void contactListsAllItsNumbers() {
        ContactsDetailActivity a = start(ContactsDetailActivity.class, 0);
        assertEquals("Bob", a.nameText.getText().toString());
        // Both of Bob's numbers appear, in provider order.
        assertEquals(List.of("111", "222"), texts(a.recyclerView, R.id.phone_number));
    }

    @Test
    public void smsThreadHasOneDateRowPerDayOldestFirst() {
        SmsDetailActivity a = start(SmsDetailActivity.class, 0);
        List<String> times = texts(a.recyclerView, R.id.time);
        // Four rows: a date row and then a message for each day, oldest first, so the dates sit at
        // positions 0 and 2.
        assertEquals(4, times.size());
        assertEquals(List.of("2024-01-01", "2024-01-02"), List.of(times.get(0), times.get(2)));
        assertEquals(List.of("early", "late"), texts(a.recyclerView, R.id.body));
    }

    /**
     * Builds the activity with the given sectionId and runs its posted work before returning it.
     */
    static <A extends Activity> A start(Class<A> type, long sectionId) {
        Intent intent = new Intent().putExtra("sectionId", sectionId);
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Collects the text of the view with the given id from each laid-out row and skips rows
     * without it, which is why date rows add nothing for body.
     */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }
}
