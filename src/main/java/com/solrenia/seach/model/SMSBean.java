package com.solrenia.seach.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A message (item type 1 received, 2 sent) or the date row of a day (3).
 */
public class SMSBean extends Bean implements MultiItemEntity {
    private final int itemType;
    private final String body;

    public SMSBean(long date) {
        this(3, null, date);
    }

    public SMSBean(int itemType, String body, long date) {
        this.itemType = itemType;
        this.body = body;
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getBody() {
        return body;
    }
}
