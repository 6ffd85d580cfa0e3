package com.solrenia.seach.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of a page's records: one number's calls, one contact's numbers, one SMS thread.
 */
public class Section<T> {
    public String name;
    public final List<T> beans = new ArrayList<>();

    public List<T> getCopy() {
        return new ArrayList<>(beans);
    }
}
