/*
 * Gives a screen one file operation: restore runs MediaRepository.protect on a new thread and
 * posts its boolean result to restoreResult, which observers receive on the main thread.
 */
package com.solrenia.seach.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solrenia.seach.repository.MediaRepository;

import java.io.File;

public class DocFileVM extends AndroidViewModel {
    public final MutableLiveData<Boolean> restoreResult = new MutableLiveData<>();

    public DocFileVM(@NonNull Application application) {
        super(application);
    }

    /** Moves the file into the recycle bin off the main thread. */
    public void restore(File file) {
        new Thread(() -> restoreResult.postValue(new MediaRepository(getApplication()).protect(file))).start();
    }
}
