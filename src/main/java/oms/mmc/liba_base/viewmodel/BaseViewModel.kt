/*
 * Gives view models a coroutine scope on the main dispatcher, tied to a SupervisorJob that
 * onCleared cancels. launchUI runs a block in that scope, posts any Exception to error, and then
 * always sets finally to 200, so observers can end loading states.
 */
package oms.mmc.liba_base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BaseViewModel : ViewModel(), LifecycleObserver {

    override fun onCleared() {
        viewModelJob.cancel()
    }

    /**
     * A SupervisorJob keeps one failed child from cancelling the other launches in the scope.
     */
    private val viewModelJob =
        SupervisorJob()
    private val viewModelScope =
        CoroutineScope(
            Dispatchers.Main + viewModelJob
        )

    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    val `finally`: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Runs block on the IO dispatcher and suspends the caller until it finishes; a thrown error
     * resumes with null instead of propagating.
     */
    private suspend fun <T : Any?> doIOSuspend(block: suspend CoroutineScope.() -> T): T? {
        return suspendCoroutine { continuation ->
            viewModelScope.launch(context = Dispatchers.IO) {
                try {
                    continuation.resume(block())
                } catch (e: Throwable) {
                    e.printStackTrace()
                    continuation.resume(null)
                }
            }
        }
    }


    /**
     * 异常统一捕获
     */
    protected fun launchUI(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                error.value = e
            } finally {
                `finally`.value = 200
            }
        }

}
