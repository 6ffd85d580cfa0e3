/*
 * Stand-in for blankj utilcode's file helper (obfuscated name, not in the served library):
 * F gives a file's extension, Y its size in bytes.
 */
package com.blankj.utilcode.util;

import java.io.File;

public final class d0_2 {
    private d0_2() {
    }

    public static String F(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static long Y(File file) {
        return file.length();
    }
}
