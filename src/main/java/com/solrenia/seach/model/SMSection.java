/*
 * Holds Bean rows so message and date rows share one list.
 */
package com.solrenia.seach.model;

public class SMSection extends Section<Bean> {
    public String address;
}
