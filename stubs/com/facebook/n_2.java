/*
 * Stand-in for a Facebook SDK setting (the SDK is not used here): keeps the flag it is given.
 */
package com.facebook;

public class n_2 {
    public static boolean enabled;

    public static void S(boolean value) {
        enabled = value;
    }
}
