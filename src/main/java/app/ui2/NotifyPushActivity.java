/*
 * Shows a small window anchored to the top with one of three messages and icons, chosen by the
 * notify_act_type extra, and opens the splash screen when tapped. createIntent builds the
 * launching intent, initViews picks the content, and initData shapes the window, places it below
 * the status bar and wires taps on the body and the close button.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.main.SplashActivity;

import com.solrenia.seach.R;
import com.solrenia.seach.activity.base.BaseBindingActivity;
import com.solrenia.seach.databinding.NotifyPushActLayoutBinding;

import display.StatusBarHelper;
import density.DensityUtil;

public class NotifyPushActivity extends BaseBindingActivity<NotifyPushActLayoutBinding> {

    /**
     * Values 0, 1 and 2 pick the content; any other value keeps the layout's defaults.
     */
    public int notifyType;

    @Override
    public void onReady() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.notify_push_act_layout;
    }

    @Override
    public void initViews() {
        // A missing extra defaults to 0, so the first message is shown.
        notifyType = getIntent().getIntExtra("notify_act_type", 0);
        if (notifyType == 0) {
            binding.contentText.setText(getString(R.string.notify_push_content1));
            binding.iconImage.setImageResource(R.drawable.ic_notify_act1);
        } else if (notifyType == 1) {
            binding.contentText.setText(getString(R.string.notify_push_content2));
            binding.iconImage.setImageResource(R.drawable.ic_notify_act2);
        } else if (notifyType == 2) {
            binding.contentText.setText(getString(R.string.notify_push_content3));
            binding.iconImage.setImageResource(R.drawable.ic_notify_act3);
        }
    }

    @Override
    public void initData() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            // Full width with height wrapping the content, combined with top gravity, gives a
            // strip across the top of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setAttributes(layoutParams);
            // FLAG_NOT_TOUCH_MODAL passes touches outside this window to the windows behind it, so
            // the rest of the screen stays usable.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        binding.getRoot().setOnClickListener((v) -> {
            launchMainAndFinish(v);
        });
        ViewGroup.LayoutParams rootParams = binding.getRoot().getLayoutParams();
        if (rootParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParamsMargin = (ViewGroup.MarginLayoutParams) rootParams;
            // The top margin is the status bar height plus 20dp in pixels; on a 3x density screen
            // with a 72px status bar, that is 72 + 60 = 132px.
            layoutParamsMargin.topMargin = StatusBarHelper.getStatusBarHeight() + DensityUtil.dp2px(20.0F);
            binding.getRoot().setLayoutParams(rootParams);
        }
        binding.closeButton.setOnClickListener((v) -> {
            finish();
        });
    }

    private void launchMainAndFinish(View view) {
        Intent intent = new Intent(this, SplashActivity.class);
        // Types 0 and 1 start the splash screen with notify_start 0; type 2 and any other value
        // use 1.
        if (notifyType == 0 || notifyType == 1) {
            intent.putExtra("notify_start", 0);
        } else {
            intent.putExtra("notify_start", 1);
        }
        startActivity(intent);
        // Finishing after starting the splash screen removes this window from the back stack.
        finish();
    }

    private void dismiss(View view) {
        finish();
    }

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, NotifyPushActivity.class);
        intent.putExtra("notify_act_type", type);
        return intent;
    }
}
