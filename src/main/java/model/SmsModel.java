/*
 * Reads all SMS, newest first, and groups them by conversation thread into SMSections. Each
 * section is named and addressed by the sender or recipient of its newest message. Each message
 * becomes a bean with a left or right item type, its body and its date. Sections keep first-seen
 * order, so the thread with the latest message comes first.
 */
package model;

import android.database.Cursor;
import android.provider.Telephony.Sms;

import app.ui2.SmsTabFragment;

import com.solrenia.seach.model.Bean;
import com.solrenia.seach.model.SMSBean;
import com.solrenia.seach.model.SMSection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's SMS, one section per conversation, the newest conversation first.
 */
public class SmsModel extends SectionModel<SMSection> {

    public SmsModel(SmsTabFragment page) {
        // A LinkedHashMap keeps threads in the order their newest message was met.
        Map<Long, SMSection> byThread = new LinkedHashMap<>();
        try (Cursor c = query(Sms.CONTENT_URI, Sms.DATE + " DESC")) {
            while (c != null && c.moveToNext()) {
                long thread = number(c, Sms.THREAD_ID);
                SMSection section = byThread.get(thread);
                if (section == null) {
                    section = new SMSection();
                    // Name and address are both the address of the thread's newest message; older
                    // rows in the thread do not change them.
                    section.name = section.address = text(c, Sms.ADDRESS);
                    byThread.put(thread, section);
                }
                // Received messages take item type 1 (left); sent and every other box 2 (right).
                int type = number(c, Sms.TYPE) == Sms.MESSAGE_TYPE_INBOX ? 1 : 2;
                // Within a section, beans stay newest first, as the cursor delivered them.
                section.beans.add(new SMSBean(type, text(c, Sms.BODY), number(c, Sms.DATE)));
            }
        }
        sections.addAll(byThread.values());
    }

    public List<Bean> getBeans(SMSection section) {
        return section.getCopy();
    }
}
