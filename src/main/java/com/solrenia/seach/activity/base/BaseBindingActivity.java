/*
 * Inflates the subclass's layout through data binding in onCreate and keeps the binding in a
 * public field. It then sets up the status bar and calls the hooks initData, initViews and onReady
 * in that order. Subclasses supply the layout id and may override the status-bar flags and the
 * hooks.
 */
package com.solrenia.seach.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import display.StatusBarHelper;

/**
 * Activity基类 databinding
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity {

    @LayoutRes
    public abstract int getLayoutResId();

    public B binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line runs, so code reading it must not run before
        // onCreate.
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        setupStatusBar();
        // initData runs before initViews, so views can be filled from data already loaded.
        initData();
        initViews();
        onReady();
    }

    public final void setupStatusBar() {
        StatusBarHelper.setTranslucent(this, false);
        StatusBarHelper.setup(this, shouldFitSystemWindows(), isDarkStatusIcons());
    }


    public void initViews() {

    }

    public void initData() {

    }

    /**
     * Runs once the screen is set up, after initViews.
     */
    public void onReady() {
    }

    public boolean isDarkStatusIcons() {
        return false;
    }

    public boolean shouldFitSystemWindows() {
        return true;
    }

    public boolean isToolbarEnabled() {
        return false;
    }

    public void setupToolbar(Toolbar toolbar) {
        // Navigation clicks go to onBackPressedSupport, not onBackPressed.
        toolbar.setNavigationOnClickListener(v -> onNavigationClicked(v));
    }

    /**
     * Toolbar导航按钮点击回调
     */
    private void onNavigationClicked(View v) {
        onBackPressedSupport();
    }


}
