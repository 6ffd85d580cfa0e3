package com.solrenia.seach.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The files a scan found in one folder.
 */
public class AlbumBean {
    public final String name;
    public final String path;
    public final List<ScanBean> files = new ArrayList<>();

    public AlbumBean(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
