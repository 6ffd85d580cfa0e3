/*
 * Stand-in for the Curtain guide library (not served): an overlay on the activity's decor view
 * that dims the screen except the highlighted views and shows a top layout.
 */
package com.qw.curtain.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import guide.CornerShape;
import guide.GuideWindow;

public class Curtain {

    public interface CallBack {
        void onDismiss(GuideWindow g);

        void onShow(GuideWindow g);
    }

    private final Activity activity;
    private final Map<View, CornerShape> holes = new LinkedHashMap<>();
    private int topLayout;
    private CallBack callback;

    public Curtain(Activity activity) {
        this.activity = activity;
    }

    // The flag (fit the hole to the view's background) is not modelled: the hole is the view's bounds.
    public Curtain with(View view, boolean adapt) {
        if (!holes.containsKey(view)) holes.put(view, new CornerShape(0));
        return this;
    }

    public Curtain withShape(View view, CornerShape shape) {
        holes.put(view, shape);
        return this;
    }

    public Curtain setTopView(int layout) {
        topLayout = layout;
        return this;
    }

    public Curtain setCallBack(CallBack callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Posted so the highlighted views are laid out first.
        decor.post(() -> {
            Overlay overlay = new Overlay(decor);
            decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The caller wires the top layout's buttons in onShow().
            if (callback != null) callback.onShow(overlay);
        });
    }

    private class Overlay extends FrameLayout implements GuideWindow {
        private final ViewGroup decor;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();

        Overlay(ViewGroup decor) {
            super(activity);
            this.decor = decor;
            paint.setColor(Color.argb(180, 0, 0, 0));
            path.setFillType(Path.FillType.EVEN_ODD);
            setClickable(true); // the dimmed screen takes no touches
            if (topLayout != 0) inflate(activity, topLayout, this);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int[] me = new int[2], at = new int[2];
            getLocationInWindow(me);
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (Map.Entry<View, CornerShape> e : holes.entrySet()) {
                View v = e.getKey();
                v.getLocationInWindow(at);
                rect.set(at[0] - me[0], at[1] - me[1], at[0] - me[0] + v.getWidth(), at[1] - me[1] + v.getHeight());
                int r = e.getValue().radius;
                path.addRoundRect(rect, r, r, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
            super.dispatchDraw(canvas);
        }

        @Override
        public View findTopView(int id) {
            return findViewById(id);
        }

        @Override
        public void dismissGuide() {
            if (getParent() == null) return;
            decor.removeView(this);
            if (callback != null) callback.onDismiss(this);
        }
    }
}
