/*
 * Holds one contact phone number, fixed at construction and read through its getter.
 */
package com.solrenia.seach.model;

public class ContactsBean {
    private final String phone_number;

    public ContactsBean(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPhone_number() {
        return phone_number;
    }
}
