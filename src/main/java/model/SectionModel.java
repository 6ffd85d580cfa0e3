package model;

import android.database.Cursor;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;
import com.solrenia.seach.model.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections a page reads from one of the device's providers. A section's id is its place in
 * the list.
 */
public abstract class SectionModel<S extends Section<?>> {
    public final List<S> sections = new ArrayList<>();

    public S getSection(long id) {
        return sections.get((int) id);
    }

    // The application's resolver: a page is made before it is attached to a screen.
    static Cursor query(Uri uri, String sortOrder) {
        return Utils.getApp().getContentResolver().query(uri, null, null, null, sortOrder);
    }

    static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    static long number(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
