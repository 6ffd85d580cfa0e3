/*
 * Shows an image viewer whose restore button gates access to the viewed file. Subscribers and
 * users with in-app data go straight to showRestoreFlow. Others get the restore dialog, with this
 * popup passed as both purchase and reward callback, so a purchase or a granted reward also ends
 * in showRestoreFlow. That flow opens the file and, once done, reports the stored position to the
 * listener.
 */
package com.solrenia.seach.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import billing.PurchaseListener;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.solrenia.seach.R;
import com.solrenia.seach.model.ControllerModel;
import com.solrenia.seach.util.DialogManager;
import com.solrenia.seach.util.OpenFileHelper;
import com.tellalor.ad.AdmobManager;

import app.ads.AdUnit;

import listener.PositionListener;

public class ViewerDialog extends ImageViewerPopupView implements PurchaseListener.BillingCallback, AdmobManager.RewardedCallback {

    private Activity activity;
    private String imageUrl;
    private String imageTitle;
    private int position;
    private PositionListener listener;



    public ViewerDialog(Context context, int position, String imageUrl, String imageTitle, PositionListener listener) {
        super(context);
        activity = (Activity) context;
        this.position = position;
        this.imageUrl = imageUrl;
        this.imageTitle = imageTitle;
        this.listener = listener;
    }

    private void onRestoreClicked(View view) {
        if (ControllerModel.checkSubs()) {
            showRestoreFlow();
        } else{
            if(ControllerModel.isInAppData()){
                showRestoreFlow();
            }else {
                DialogManager.getInstance().showRestoreDialog(activity, imageUrl, this, this);
            }
        }
    }

    private void showRestoreFlow() {
        // The rating prompt is requested right after openFile returns, without waiting for its
        // callback.
        OpenFileHelper.getInstance().openFile(activity, imageUrl, imageTitle, url -> notifySelected(url));
        showRatingIfNeeded();
    }


    private void showRatingIfNeeded() {
        // Shown only while ControllerModel reports no rating yet.
        if (!ControllerModel.isRating()) {
            DialogManager.getInstance().showRatingDialog(activity, false);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_viewer;
    }

    /**
     * init view
     */
    @Override
    public void onCreate() {

        bindRestoreButton();

    }

    private void bindRestoreButton() {

        findViewById(R.id.viewer_restore).setOnClickListener(this::onRestoreClicked);
    }

    @Override
    public void G(int childAdapterPosition) {

    }


    @Override
    public void onReward(AdUnit adUnit) {
        showRestoreFlow();
    }

    /**
     * Closing the ad without a reward does nothing, so only onReward continues to the restore
     * flow.
     */
    @Override
    public void onClose() {

    }


    @Override
    public void onPurchaseDone() {
        showRestoreFlow();
    }


    @Override
    public void onPricesLoaded() {

    }

    private void notifySelected(String url){
        // A null listener makes this a no-op; the url argument is not used, and only the
        // constructor's position is reported.
        if(listener == null) return;
        listener.onPositionSelected(position);
    }
}
