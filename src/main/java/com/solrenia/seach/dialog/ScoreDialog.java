/*
 * Builds a centered rating popup with drop and submit buttons, plus a static helper that sends the
 * user to the store listing.
 */
package com.solrenia.seach.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.solrenia.seach.R;

import store.StoreUrlProvider;

/**
 * Rating prompt: submit opens the store page, and either button ends in dismiss().
 */
public class ScoreDialog extends CenterPopupView implements View.OnClickListener {

    public static final String TAG = "ScoreDialog";

    Handler handler = new Handler(Looper.myLooper());
    private final Context context;
    private ImageView imageView;

    public ScoreDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exit_score;
    }

    /**
     * init view
     */
    @Override
    public void onCreate() {
        // An exception here is swallowed, leaving later listeners unset and imageView null; show()
        // checks imageView for null.
        try {
            findViewById(R.id.tvDrop).setOnClickListener(this);
            findViewById(R.id.tvSubmit).setOnClickListener(this);
            imageView = findViewById(R.id.iv_image);

        } catch (Exception e) {

        }

    }

    @Override
    public BasePopupView show() {
        // The image is made visible on every show, but only if onCreate found it.
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
        }
        return super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // openStore uses the context passed to the constructor and runs before dismiss.
        if (id == R.id.tvSubmit) {
            openStore(context);
        }
        dismiss();
    }

    /**
     * Tries the Play Store app first by pinning the intent to its package. If that does not
     * resolve, it falls back to the web URL from StoreUrlProvider, and if that has no handler
     * either, nothing happens.
     */
    public static void openStore(Context context) {
        // An ActivityNotFoundException from startActivity is caught and ignored, so a failed
        // launch leaves the user on the current screen.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(
                    Uri.parse("market://details?id=com.game.recycle.bin.restore.data"));
            intent.setPackage("com.android.vending");
            // resolveActivity returns null when no installed app handles the intent, which selects
            // the fallback branch.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(StoreUrlProvider.getUrl()));
                if (i.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(i);
                }
            }
        } catch (ActivityNotFoundException e) {
        }
    }
}
