/*
 * Loads the current archive on a GlobalScope coroutine, blocking two seconds inside an async block
 * before handing a fixed name to the callback off the main thread.
 */
package oms.mmc.liba_home.main

import android.util.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainRepository {
    fun getCurrentArchive(callback: ((String) -> Unit)) {
        GlobalScope.launch {
            val result = async {
                Thread.sleep(2000)
                Log.e("Tobin", "请求档案成功")
            }
            result.await()
            callback("张三")
        }
    }
}
