/*
 * Reads every phone-number row from the contacts provider, sorted by display name. Rows are
 * grouped by contact id into ContactsSections, each named by the contact's display name and
 * holding one bean per number. Sections therefore follow name order.
 */
package model;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import app.ui2.SmsPageFragment;

import com.solrenia.seach.model.ContactsBean;
import com.solrenia.seach.model.ContactsSection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's contacts by name, one section per contact holding its phone numbers.
 */
public class ContactsModel extends SectionModel<ContactsSection> {

    public ContactsModel(SmsPageFragment page) {
        // Keying by contact id keeps two contacts who share a display name in separate sections.
        Map<Long, ContactsSection> byContact = new LinkedHashMap<>();
        try (Cursor c = query(Phone.CONTENT_URI, Phone.DISPLAY_NAME + " ASC")) {
            while (c != null && c.moveToNext()) {
                long contact = number(c, Phone.CONTACT_ID);
                ContactsSection section = byContact.get(contact);
                if (section == null) {
                    section = new ContactsSection();
                    // The name is taken from the contact's first row; later rows only add numbers.
                    section.name = text(c, Phone.DISPLAY_NAME);
                    byContact.put(contact, section);
                }
                // A contact with three phone rows yields one section with three beans.
                section.beans.add(new ContactsBean(text(c, Phone.NUMBER)));
            }
        }
        sections.addAll(byContact.values());
    }
}
