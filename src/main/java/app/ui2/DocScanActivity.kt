/*
 * Scans for document files, lists each one as it is found, and opens a detail screen with an
 * interstitial ad when an item is tapped. initData builds the toolbar, adapter and empty-state
 * helper, loads a native ad, and then calls startScan. startScan registers this activity with the
 * shared OpenFileHelper, starts the scan and shows a progress dialog. The helper then calls back
 * here: onFileFound and onProgress post their work to the UI thread. onComplete closes the dialog
 * and re-sorts the collected list. onDestroy unregisters the listener.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.solrenia.seach.R
import com.solrenia.seach.activity.base.BaseBindingActivity
import com.solrenia.seach.adaper.DocFileScanAdapter
import com.solrenia.seach.databinding.ActivityDocScanBinding
import com.solrenia.seach.model.ControllerModel
import com.solrenia.seach.model.ScanBean
import com.solrenia.seach.util.OpenFileHelper
import com.tellalor.ad.AdmobManager
import listhelper.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import display.StatusBarHelper
import widget.ScanProgressDialog
import app.ads.AdUnit

class DocScanActivity : BaseBindingActivity<ActivityDocScanBinding>(), OpenFileHelper.ScanListener {

    private lateinit var mAdapter:  DocFileScanAdapter
    private var progressDialog: ScanProgressDialog? = null
    private lateinit var emptyStateDecoration: ErrorHandler<ScanBean>

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DocScanActivity::class.java))
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_doc_scan

    override fun initData() {
        StatusBarHelper.adjustToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        mAdapter = DocFileScanAdapter()
        // A tap passes the tapped item's filePath to the detail screen and launches it through
        // startActivityWithAd with the interstitial unit.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivityWithAd(DocDetailActivity.createIntent(
                this,mAdapter.getItem(position).filePath),AdUnit.INTERSTITIAL_OPEN )
        }
        emptyStateDecoration = ErrorHandler.Builder<ScanBean>(this, binding.recyclerView, mAdapter, null)
            .build()

        loadNativeAd()
        // The scan must start after mAdapter is assigned, because onFileFound writes into it and
        // would throw on an uninitialized lateinit.
        startScan()
    }

    private fun loadNativeAd() {
        AdmobManager.getInstance(this).loadNativeAdInto(
            this,
            AdUnit.NATIVE_MAIN,
            binding.nativeAdView
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the shared helper from calling back into this destroyed activity.
        OpenFileHelper.getInstance().removeListener(this)
    }

    /**
     * The listener is registered before the scan begins so that early results are not missed.
     */
    private fun startScan() {
        // Register listener
        OpenFileHelper.getInstance().addListener(this)

        // Start scanning
        OpenFileHelper.getInstance().startScan(ControllerModel.startScanFile, "documents")

        // Show progress dialog
        showProgressDialog()
    }

    private fun showProgressDialog() {
        // The dialog is built only once and reused, so later calls just show it again.
        if (progressDialog == null) {
            val builder = ScanProgressDialog.Builder(this)
                .setLayout(R.layout.scan_progress_dialog)
            // The user cannot dismiss the dialog; only onComplete closes it.
            builder.cancelable = false
            builder.canceledOnTouchOutside = false
            // Progress values from onProgress are shown against a maximum of 100.
            progressDialog = builder
                .setMax(100)
                .setWidth(300)
                .build()
        }
        progressDialog?.show()
    }

    override fun onFileFound(fileBean: ScanBean) {
        runOnUiThread {
            try {
                // An exception from addData is printed and swallowed, so later files still get
                // added.
                mAdapter.addData(fileBean)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    override fun onProgress(progress: Int) {
        runOnUiThread {
            progressDialog?.setProgress(progress)
        }
    }

    override fun onComplete(totalFiles: Int) {
        progressDialog?.dismiss()
        ToastUtils.showShort(getString(R.string.scan_completed))

        lifecycleScope.launch(Dispatchers.Default) {
            // Sorts by date, newest first: for dates 5 and 3, file2-vs-file1 gives a positive
            // result, so 5 comes first. Ties are broken by name in ascending order, and a null
            // first name counts as equal.
            val sortedList = mAdapter.data.sortedWith { file1, file2 ->
                // First compare by date
                val dateCompare = file2.fileDate.compareTo(file1.fileDate)
                if (dateCompare != 0) return@sortedWith dateCompare
                // If dates are same, compare by name
                file1.fileName?.compareTo(file2.fileName!!) ?: 0
            }
            // The sort runs on Default, and only the adapter update happens back on Main.
            withContext(Dispatchers.Main) {
                mAdapter.setList(sortedList)
            }
        }
    }

}
