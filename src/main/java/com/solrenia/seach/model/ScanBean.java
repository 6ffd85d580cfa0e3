/*
 * An immutable scan result; every field is final and set once by the constructor.
 */
package com.solrenia.seach.model;

import java.io.File;

/**
 * One file found by a scan: its kind ("photo", "video", "documents"), extension, path, size in
 * bytes and last-modified time.
 */
public class ScanBean {
    private final String type;
    private final String extension;
    private final String filePath;
    /**
     * Bytes as the scan recorded them; not re-read from disk.
     */
    private final long fileSize;
    private final long fileDate;

    public ScanBean(String type, String extension, String filePath, long fileSize, long fileDate) {
        this.type = type;
        this.extension = extension;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
    }

    public String getType() {
        return type;
    }

    public String getExtension() {
        return extension;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Derived from the path on each call instead of stored. For /sdcard/DCIM/a.jpg it returns
     * a.jpg, the part after the last separator.
     */
    public String getFileName() {
        return new File(filePath).getName();
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileDate() {
        return fileDate;
    }
}
