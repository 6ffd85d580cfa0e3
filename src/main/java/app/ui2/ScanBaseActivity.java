/*
 * Base for scanning screens that run file work on pooled dispatchers and report through an event
 * bus. onCreate builds the shared helpers (storage access, handler, actor manager, event bus, scan
 * controller, settings and a filter delegating to acceptFile), lets the subclass build its
 * content, then registers with the bus under getPageType. While running is true, startScanActor
 * and startFileActor submit FileActor work to dispatchers taken from scanActors and fileActors.
 * updateActiveState and finishIfIdle check whether those dispatchers are busy; once scanning has
 * drained, the controller and an actor posting event 4 are queued on the bus's main task.
 * onDestroy cancels actors, shuts down the dispatchers and unregisters.
 */
package app.ui2;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenia.seach.R;
import com.solrenia.seach.fragment.AbstractFragment;
import com.solrenia.seach.model.AlbumBean;
import com.solrenia.seach.model.SettingBean;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import actor.BaseTask;
import actor.ActorManager;
import actor.FileActorBase;
import actor.ScanTask;
import actor.TaskRegistry;

import scan.FileActor;
import scan.ScanController;
import scan.ScanFileActor;

import event.EventBus;
import event.EventDispatcher;
import event.MessageHandler;
import event.ScanHost;

import storage.StorageAccess;

public abstract class ScanBaseActivity<T extends SettingBean> extends AppCompatActivity implements ScanHost {
    /**
     * Built by the subclass's createSettings in onCreate; null before that.
     */
    public T settings;

    public StorageAccess storageAccess;
    /**
     * Passed to actorManager.obtain, which returns a dispatcher from this map; onDestroy shuts
     * down and unregisters every entry in both maps.
     */
    public Map<Long, ScanTask> fileActors;
    public Map<Long, ScanTask> scanActors;
    public Handler uiHandler;
    /**
     * Each submitted actor is recorded by id so onDestroy can cancel it; an actor with the same id
     * replaces the earlier entry.
     */
    public Map<Integer, FileActor> actorsById = new ConcurrentHashMap<>();
    public ActorManager actorManager;
    public EventBus eventBus;

    /**
     * Gate for submitting new actors; requestStop and onDestroy set it false.
     */
    public volatile boolean running = false;
    /**
     * Set by updateActiveState when no file dispatcher is busy, and cleared by startScanActor;
     * finishIfIdle does nothing while it is false.
     */
    public volatile boolean idle = false;
    public volatile AtomicInteger fileCount = new AtomicInteger();
    public volatile int stage = 0;
    public volatile AtomicInteger scannedCount = new AtomicInteger();
    public volatile AtomicInteger foundCount = new AtomicInteger();
    public volatile AtomicInteger errorCount = new AtomicInteger();
    public volatile AtomicInteger deletedCount = new AtomicInteger();
    public volatile AtomicInteger pendingCount = new AtomicInteger();
    public volatile boolean resultsLoaded = false;
    /**
     * updateActiveState inspects the dispatchers only while this is true, and clears it once none
     * is busy.
     */
    public volatile boolean hasPendingActions = false;

    public static final String TAG = "FQ";
    public static final int ACTOR_MODE_SCAN = 2;
    public static final int ACTOR_MODE_FILES = 2;


    public ScanBaseActivity(){
        this.fileActors = new ConcurrentHashMap<>();
        this.scanActors = new ConcurrentHashMap<>();
    }

    @Override
    public RecyclerView getRecyclerView(){return null;}

    @Override
    public RecyclerView.Adapter getAdapter(){return null;}

    @Override
    public Handler getHandler() {
        return uiHandler;
    }

    public long startTime;

    @Override
    public long getStartTime() {
        return startTime;
    }


    public FileFilter fileFilter;


    public abstract T createSettings();

    @Override
    public FileFilter getFileFilter() {
        return null;
    }

    public void startFileActor(FileActor actor){
        if (this.running){
            this.actorsById.put(actor.id, actor);
            ScanTask dispatcher = this.actorManager.obtain(this.fileActors, 2, "fileActors");
            // Unlike startScanActor, the actor is given its dispatcher's id, and idle is left
            // unchanged.
            actor.setTaskId(dispatcher.getId());
            dispatcher.submit(actor);
        }
    }
    public abstract boolean isAlbumVisible(AlbumBean album);

    @Override
    public boolean acceptFile(File file){
        return false;
    }

    @Override
    public boolean isItemChecked(int position){
        return false;
    }

    @Override
    public void onProgress(int position, int pId){
    }

    @Override
    public void onScanToggled(boolean start){
    }

    @Override
    public void onScanReset(){
    }

    @Override
    public void onSelectionChanged(int selectedCount){
    }

    public ScanController scanController;


    public abstract void initContent(Bundle savedInstanceState);

    @Override
    public int getPageType() {
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.jaeger.library.StatusBarUtil.setColor(this,getResources().getColor(R.color.barColor));
        this.storageAccess = StorageAccess.StorageAccessProvider.getInstance(this);
        this.uiHandler = new MessageHandler(null, this);
        this.actorManager = ActorManager.getInstance();
        this.eventBus = EventBus.getInstance();
        this.startTime = System.currentTimeMillis();
        this.scanController = new ScanController(this);
        this.settings = createSettings();
        // Delegates to acceptFile so that subclass overrides decide which files pass.
        this.fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                return ScanBaseActivity.this.acceptFile(file);
            }
        };
        // The page is registered on the bus only after the subclass content exists.
        initContent(savedInstanceState);
        this.eventBus.register(getPageType(), this);
    }



    public ActionBar setupActionBar(int layoutResId){
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Showing only the custom view replaces the title; the home-as-up arrow is handled in
            // onOptionsItemSelected, and elevation 0 removes the bar's shadow.
            bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            bar.setCustomView(layoutResId);
            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setElevation(0);
        }
        return bar;
    }


    public abstract AbstractFragment createFragment(int albumType);


    @Override
    public void onDestroy() {
        // Cleared first so the start methods stop accepting new work during teardown.
        this.running = false;
        for (FileActor actor : this.actorsById.values()) {
            actor.cancelled = true;
        }

        for (BaseTask task : this.fileActors.values()) {
            // Each shutdown is in its own try, so one failing task does not keep the others from
            // being shut down and removed from TaskRegistry.
            try {
                task.shutdown();
                TaskRegistry.remove(task.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (BaseTask task : this.scanActors.values()) {
            try {
                task.shutdown();
                TaskRegistry.remove(task.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseResources();
        // Unregisters with the same page type that onCreate registered.
        this.eventBus.unregister(getPageType());
        super.onDestroy();
    }

    public abstract void releaseResources();


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem){
        switch (menuItem.getItemId()) {
            // The up arrow enabled in setupActionBar finishes the activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public abstract List<AlbumBean> getAlbums();
    public Map<Integer, List<AlbumBean>> albumsByType = new ConcurrentHashMap<>();

    public void updateActiveState() {
        if (!this.hasPendingActions){
            return;
        }

        Map<Long, ScanTask> dispatchers = this.fileActors;
        if (dispatchers == null) {
            return;
        }

        boolean hasActive = false;
        for (ScanTask dispatcher : dispatchers.values()) {
            if (dispatcher.isBusy()) {
                hasActive = true;
                break;
            }
        }

        if (!hasActive){
            this.hasPendingActions = false;
        }
        // idle is recomputed on each call; with two dispatchers of which one is busy, idle becomes
        // false and hasPendingActions stays true.
        this.idle = !hasActive;
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public boolean isRunning() {

        return this.running;
    }

    @Override
    public void onHidden() {
    }



    // Once no scan task is busy, queues the controller and a final event
    public boolean finishIfIdle(){
        // Returns true while some scan dispatcher is still busy; returns false when it queued the
        // finishing work, or when the scan is not running or not idle.
        if (!this.running){
            return false;
        }
        if (!this.idle){
            return false;
        }
        boolean hasActive = false;
        for (ScanTask task : this.scanActors.values()) {
            if (task.isBusy()) {
                hasActive = true;
                break;
            }
        }
        if (!hasActive){
            // The controller is submitted first, ahead of the actor that posts event 4.
            this.eventBus.getMainTask().submit(this.scanController);
            this.eventBus.getMainTask().submit(new FileActorBase() {
                @Override
                public void setTaskId(long id){
                }

                @Override
                public void execute() {
                    ScanBaseActivity.this.postEvent(4, null);
                }
            });
        }
        return hasActive;
    }

    public void startScanActor(FileActor actor){
        if (this.running){
            // Clearing idle holds off finishIfIdle until updateActiveState finds the file
            // dispatchers quiet again.
            this.idle = false;
            this.actorsById.put(actor.id, actor);
            ScanTask dispatcher = this.actorManager.obtain(this.scanActors, 2, "scanActors");
            dispatcher.submit(actor);
        }
    }

    public FileActor createActor(File file){
        // Default actor for a file; subclasses may override it.
        return new ScanFileActor(this, file);
    }

    public abstract void stopScan();
    public String getStorageRoot() {
        // Path of the primary external storage directory.
        return Environment.getExternalStorageDirectory().getPath();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void requestStop(){
        // Only the first call while running reaches stopScan; later calls do nothing until running
        // is set again.
        if (this.running){
            this.running = false;
            stopScan();
        }
    }

    @Override
    public void postEvent(int what, Object event) {
            // Forwards the code and payload to EventDispatcher with this host; finishIfIdle uses
            // code 4.
            EventDispatcher.dispatch(this, what, event);
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onScanCompleted() {
    }

}
