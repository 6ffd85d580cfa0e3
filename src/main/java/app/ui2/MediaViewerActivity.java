/*
 * Plays a media file given by path and lets the user restore it, reporting the list position back
 * to the launcher as the result. launch passes path, type and position as extras through an
 * ActivityResultLauncher. loadIntentExtras copies them into static fields, then either starts
 * playback or finishes when the path is empty or the position is missing. Subscribers and holders
 * of the video purchase restore at once. Otherwise a restore dialog is shown with this activity as
 * both billing and rewarded-ad callback, and onPurchaseDone or onReward then call restoreFile.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ads.AdUnit;

import billing.PurchaseListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseActivity;
import com.solrenia.seach.databinding.ActivityViewerBinding;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DialogManager;
import com.solrenia.seach.util.OpenFileHelper;
import com.tellalor.ad.AdmobManager;

import java.io.File;

public class MediaViewerActivity extends BaseActivity implements View.OnClickListener, PurchaseListener.BillingCallback, AdmobManager.RewardedCallback {

    public static final String EXTRA_ITEM_POSITION = "item_position";
    public static final String EXTRA_FILE_PATH = "file_path";
    public static final String EXTRA_FILE_TYPE = "file_type";
    public ActivityViewerBinding binding;
    /**
     * Static, so these are shared by all instances of this class and outlast any one of them; each
     * loadIntentExtras overwrites them.
     */
    public static String filePath;
    public static String fileType;
    public static int itemPosition;
    /**
     * Created in startPlayer and released in onDestroy; it stays null when the extras were
     * invalid.
     */
    public ExoPlayer player;

    // Called by RestoreCallback once the restore has finished
    public static void handlePositionResult(MediaViewerActivity activity, String type){
        activity.setPositionResult(type);
    }

    private void setPositionResult(String type) {
        // The result carries only the item position from the intent, so the caller can tell which
        // list entry was restored.
        Intent intentResult = new Intent();
        intentResult.putExtra(EXTRA_ITEM_POSITION, itemPosition);
        setResult(RESULT_OK, intentResult);
    }

    public static void launch(Context context, String path, String type, int position, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, MediaViewerActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, path);
        intent.putExtra(EXTRA_FILE_TYPE, type);
        intent.putExtra(EXTRA_ITEM_POSITION, position);
        launcher.launch(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.parseColor("#20242E"));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer);
        binding.setOnClickListener(this);
        loadIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
    }

    public final void loadIntentExtras() {
        Intent intent = getIntent();
        // -1 marks a missing position; like an empty path, it finishes the activity without
        // creating a player.
        itemPosition = intent.getIntExtra(EXTRA_ITEM_POSITION, -1);
        filePath = intent.getStringExtra(EXTRA_FILE_PATH);
        fileType = intent.getStringExtra(EXTRA_FILE_TYPE);
        if (TextUtils.isEmpty(filePath) || itemPosition == -1) {
            finish();
        } else {
            startPlayer();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewer_back) {
            finish();
        } else if (id == R.id.viewer_restore) {
            // Holders of a subscription or the video purchase skip the dialog; for everyone else,
            // both payment and ad completion come back through this activity's callbacks.
            if (ControllerModel.checkSubs() || ControllerModel.isInAppVideo()) {
                restoreFile();
            } else {
                DialogManager.getInstance().showRestoreDialog(this, fileType, this, this);
            }
        }
    }

    public final void startPlayer() {
        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        // The player reads the local file through a file URI built from the stored path.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(filePath))));
        player.setPlayWhenReady(true);
        // Seeks to the start of the first item before prepare; with playWhenReady set, playback
        // begins as soon as the player is ready.
        player.seekTo(0, 0);
        player.prepare();
    }

    @Override
    public void onReward(AdUnit adUnit) {
        restoreFile();
    }

    @Override
    public void onPurchaseDone() {
        restoreFile();
    }

    public final void restoreFile() {
        OpenFileHelper.getInstance().restoreFile(this, fileType, filePath, new RestoreCallback(this));
        // The rating dialog is requested right after the restore is started, without waiting for
        // it to finish, and is skipped when a rating is already recorded.
        showRatingIfNeeded();
    }

    public final void showRatingIfNeeded() {
        if (ControllerModel.isRating()) {
            return;
        }
        DialogManager.getInstance().showRatingDialog(this, false);
    }


    /**
     * These callbacks need no action on this screen.
     */
    @Override
    public void onPlayerEnded() {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onClose() {
    }
}
