/*
 * Base of SMS rows; date is the time each row carries.
 */
package com.solrenia.seach.model;

public class Bean {
    public long date;
}
