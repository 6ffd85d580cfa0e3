/*
 * A read-only call record: every field is final and set by the constructor, with one getter each,
 * so a record never changes after it is built.
 */
package com.solrenia.seach.model;

/**
 * One call: type 1 incoming, 2 outgoing, 3 missed; duration in seconds.
 */
public class CalllogsBean {
    private final String number;
    private final int type;
    private final int duration;
    private final long date;

    public CalllogsBean(String number, int type, int duration, long date) {
        this.number = number;
        this.type = type;
        this.duration = duration;
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public long getDate() {
        return date;
    }
}
