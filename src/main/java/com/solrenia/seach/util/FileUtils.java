/*
 * Sorts files into photo, video and document kinds by a lower-cased extension checked against
 * fixed lists, collects the files a filter accepts from a folder walk, and copies a file into a
 * folder. The scan and restore code calls these helpers directly.
 */
package com.solrenia.seach.util;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File kinds by extension, folder walks and copies.
 */
public final class FileUtils {
    /**
     * Entries have no dot and are lower case; getExtension lower-cases too, so IMG.JPG matches
     * "jpg".
     */
    private static final List<String> PHOTOS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "m4v");
    private static final List<String> DOCUMENTS = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt");

    private FileUtils() {
    }

    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot: "a.tar.JPG" gives "jpg", while "readme" and "file."
        // give "", which no list holds.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isPhoto(File file) {
        return PHOTOS.contains(getExtension(file));
    }

    public static boolean isVideo(File file) {
        return VIDEOS.contains(getExtension(file));
    }

    /**
     * Gives the same answer as isVideo.
     */
    public static boolean isVideoFile(File file) {
        return isVideo(file);
    }

    public static boolean isDocument(File file) {
        return DOCUMENTS.contains(getExtension(file));
    }

    /**
     * The files under root that the filter accepts; with recursive, those of sub-folders too.
     */
    public static List<File> listFiles(String root, FileFilter filter, boolean recursive) {
        List<File> result = new ArrayList<>();
        // listFiles returns null for a path that is not a readable folder, and the result is then
        // empty.
        File[] children = new File(root).listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            // Folders never reach the filter; when recursive is false they are skipped whole.
            if (child.isDirectory()) {
                if (recursive) {
                    result.addAll(listFiles(child.getPath(), filter, true));
                }
            } else if (filter.accept(child)) {
                result.add(child);
            }
        }
        return result;
    }

    /** Copies the file into the folder under the same name, replacing one already there. */
    public static File copyToFolder(File source, String folder) throws IOException {
        File target = new File(folder, source.getName());
        // The result of mkdirs is not checked, so a folder that can't be made surfaces as
        // FileOutputStream throwing.
        target.getParentFile().mkdirs();
        // Both streams are closed even when a read or write throws; the target is created or
        // emptied on open.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, and only the bytes read are written, so a short
            // last chunk isn't padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return target;
    }
}
