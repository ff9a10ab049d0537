/*
 * Renders every adapter item of a RecyclerView off-screen, stacks the item bitmaps into one tall
 * image, and opens the share-platform dialog with it. Each item is bound to a fresh view holder,
 * measured at the list's width and captured through its drawing cache.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.LruCache
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.share.ShareListenerProxy
import app.share.ShareTasks
import launch.data.ShareParams
import launch.ui.SharePlatformDialog

fun shareRecyclerView(view: RecyclerView, activity: Activity, finish: () -> Unit) {
    val adapter = view.adapter
    var bmp: Bitmap? = null
    if (adapter != null) {
        val count = adapter.itemCount
        val paint = Paint()
        var drawHeight = 0
        // LruCache has no sizeOf override here, so it counts entries. A 256 MB heap gives 262144 /
        // 8 = 32768 entries.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // Use 1/8th of the available memory for this memory cache.
        val cacheSize = maxMemory / 8
        val bitmaCache = LruCache<String, Bitmap>(cacheSize)
        for (i in 0 until count) {
            val holder = adapter.createViewHolder(view, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            // The width is fixed to the list's width, and the height is unspecified so each item
            // takes its full content height.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
            // Items whose drawing cache is null are skipped and add no height.
            holder.itemView.isDrawingCacheEnabled = true
            holder.itemView.buildDrawingCache()
            var drawingCache: Bitmap? = holder.itemView.drawingCache
            if (drawingCache != null) {
                bitmaCache.put(i.toString(), drawingCache)
                drawHeight += drawingCache.height
            }
        }

        // When no item gave a bitmap, bmp stays null and the share dialog still opens, with no
        // image.
        if (drawHeight > 0) {
        bmp = Bitmap.createBitmap(view.measuredWidth, drawHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        var top = 0f

        val background = view.background
        // RGB_565 has no alpha, so only a plain colour background is painted under the items.
        if (background is ColorDrawable) {
            canvas.drawColor(background.color)
        }

        // Bitmaps are drawn in adapter order, and each one moves top down by its own height.
        for (i in 0 until count) {
            val bitmap = bitmaCache.get(i.toString())
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0f, top, paint)
                top += bitmap.height.toFloat()
                // Each item bitmap is recycled once it has been copied onto the canvas.
                bitmap.recycle()
            }
        }
        }
    }
    val shareParams = ShareParams().apply { bitmap=bmp }
    val listenerProxy = ShareListenerProxy().apply { listener = ShareActionListener() }
    // Throws before any dialog opens when the proxy has no share tasks.
    if (listenerProxy.shareTasks == null) {
        throw NullPointerException()
    }
    val platformDialog = SharePlatformDialog(activity)
    ShareTasks.ShareImageTask(activity, null, platformDialog, listenerProxy, shareParams).execute()
    // finish runs as soon as the task is started, not when sharing ends.
    finish()
}
