/*
 * Builder.build sets up a list in one step: it gives the list a vertical LinearLayoutManager, the
 * adapter and a decoration of this class, and returns that decoration. The decoration draws
 * beneath the items on every pass and checks the adapter's count each time. The text therefore
 * appears and disappears as the data changes, without further calls.
 */
package listhelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenia.seach.R;

/**
 * Puts an adapter into a list and draws the list's empty state: a text while it has no items.
 */
public class ErrorHandler<T> extends RecyclerView.ItemDecoration {
    private final String emptyText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ErrorHandler(Context context, CharSequence emptyText) {
        // A null emptyText falls back to the list_empty string resource, and String.valueOf
        // reduces any styled text to plain text.
        this.emptyText = String.valueOf(emptyText != null ? emptyText : context.getText(R.string.list_empty));
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 16 sp to pixels with scaledDensity, which follows the user's font size; e.g.
        // 2.0 gives 32 px.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.GRAY);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getAdapter().getItemCount() == 0) {
            // CENTER alignment centres the text horizontally, and y is its baseline, so the text
            // sits just above the vertical middle.
            c.drawText(emptyText, parent.getWidth() / 2f, parent.getHeight() / 2f, paint);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final RecyclerView recyclerView;
        private final RecyclerView.Adapter<?> adapter;
        private final CharSequence emptyText;

        /** emptyText null: the default "no files" text. */
        public Builder(Context context, RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, CharSequence emptyText) {
            this.context = context;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.emptyText = emptyText;
        }

        public ErrorHandler<T> build() {
            ErrorHandler<T> decoration = new ErrorHandler<>(context, emptyText);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(decoration);
            return decoration;
        }
    }
}
