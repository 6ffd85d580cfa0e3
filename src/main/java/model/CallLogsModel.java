/*
 * Reads the whole call log, newest call first, and groups each row under its phone number. Each
 * group is a CalllogsSection named by the cached contact name, or by the number when there is
 * none. Each call becomes a bean with its type, duration and date. Sections keep the order in
 * which each number first appears, so a number's place comes from its latest call.
 */
package model;

import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.text.TextUtils;

import app.ui2.CallLogsPageFragment;

import com.solrenia.seach.model.CalllogsBean;
import com.solrenia.seach.model.CalllogsSection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's call log, one section per number, newest calls first.
 */
public class CallLogsModel extends SectionModel<CalllogsSection> {

    public CallLogsModel(CallLogsPageFragment page) {
        // Insertion order is kept, so with rows sorted by date descending, the number called most
        // recently gives the first section.
        Map<String, CalllogsSection> byNumber = new LinkedHashMap<>();
        try (Cursor c = query(Calls.CONTENT_URI, Calls.DATE + " DESC")) {
            // A null cursor leaves the model empty; try-with-resources skips close on a null
            // resource.
            while (c != null && c.moveToNext()) {
                String number = text(c, Calls.NUMBER);
                CalllogsSection section = byNumber.get(number);
                if (section == null) {
                    section = new CalllogsSection();
                    String name = text(c, Calls.CACHED_NAME);
                    // The name comes from the number's newest row only; a null or empty cached
                    // name falls back to the number itself.
                    section.name = TextUtils.isEmpty(name) ? number : name;
                    byNumber.put(number, section);
                }
                // Type and duration are narrowed to int; the date stays a long.
                section.beans.add(new CalllogsBean(number, (int) number(c, Calls.TYPE),
                        (int) number(c, Calls.DURATION), number(c, Calls.DATE)));
            }
        }
        sections.addAll(byNumber.values());
    }
}
