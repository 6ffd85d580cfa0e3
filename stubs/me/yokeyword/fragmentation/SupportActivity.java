/*
 * Stand-in for Fragmentation's SupportActivity (not served): an AppCompatActivity whose onBackPressedSupport() goes
 * back as the back key does.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void onBackPressedSupport() {
        onBackPressed();
    }
}
