/*
 * Section of contact numbers; adds nothing beyond Section's name and list.
 */
package com.solrenia.seach.model;

public class ContactsSection extends Section<ContactsBean> {
}
