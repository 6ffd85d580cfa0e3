/*
 * Runs protected-file operations from the media repository inside launch and reports their
 * outcomes to observers through three LiveData fields set with postValue; addData and
 * deleteProtectFileAll post nothing.
 */
package com.solrenia.seach.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solrenia.seach.repository.MediaRepository
import la.ProtectFile

class RestoreMediaVM(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so no repository is created until a method is called.
     */
    private val repository by lazy { MediaRepository(application = application) }

    val protectFiles = MutableLiveData<List<ProtectFile>>()

    /**
     * Only ever set to true, after a single or batch deletion.
     */
    val deleteResult = MutableLiveData<Boolean>()

    /**
     * Single recovery posts 1 or 0, while batch recovery posts the repository's code unchanged, so
     * both share one channel.
     */
    val recoverResult = MutableLiveData<Int>()

    fun addData()=launch {
        repository.addData()
    }

    fun deleteProtectFile(deleteItem: ProtectFile) = launch {
        repository.deleteProtectFile(deleteItem)
        deleteResult.postValue(true)
    }

    fun deleteProtectFileAll() = launch {
        repository.deleteProtectFileAll()
    }

    fun deleteProtectFiles(deleteItems: List<ProtectFile>) = launch {
        repository.deleteProtectFiles(deleteItems)
        deleteResult.postValue(true)
    }

    fun getProtectFileList(page: Int, pageSize: Int) = launch {
        val result = repository.loadProtectFileList(page = page, size = pageSize)
        protectFiles.postValue(result)
    }

    fun recoverFile(recoverItem: ProtectFile) = launch {
        val result = repository.recoverFile(recoverItem)
        recoverResult.postValue(if (result) 1 else 0)
    }

    fun recoverFiles(recoverItems: List<ProtectFile>) = launch {
        val code = repository.recoverFiles(recoverItems)
        recoverResult.postValue(code)
    }

}
