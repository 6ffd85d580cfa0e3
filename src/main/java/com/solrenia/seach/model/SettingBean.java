package com.solrenia.seach.model;

/**
 * What a scan looks for ("photo" or "video") and whether on the SD card.
 */
public class SettingBean {
    public final String type;
    public final boolean sd;

    public SettingBean(String type, boolean sd) {
        this.type = type;
        this.sd = sd;
    }
}
