package com.solrenia.seach.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val scope = CoroutineScope(SupervisorJob() + worker)

    /** Runs the block off the main thread; one worker keeps a screen's calls in the order made. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch(block = block)

    override fun onCleared() = scope.cancel()

    private companion object {
        val worker = Executors.newSingleThreadExecutor { Thread(it, "vm-worker").apply { isDaemon = true } }
            .asCoroutineDispatcher()
    }
}
