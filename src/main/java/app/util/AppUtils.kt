/*
 * Collects top-level helpers for app info, network state, screen metrics, notifications, device
 * identity, order and user records, date and number formatting, status-bar styling, a private
 * "update_data" preferences store, small text and range checks, and coroutine plumbing built on
 * kotlinx internals. The mutable top-level fields are shared state: getNotificationManager fills
 * notificationManager on first use, and initScreenSize fills the screen fields that
 * dp2pxWithDensity later reads, so initScreenSize must run first. Order data moves between three
 * forms: a signed JSON payment result, a UserModel row in the "new_online" table, and
 * ContentValues or the JSON built for MMCPayController.ServiceContent. The coroutine helpers
 * thread results through CompletedExceptionally and COROUTINE_SUSPENDED, the internal encodings of
 * failure and suspension.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.view.ViewCompat
import app.pay.Md5Hex
import app.pay.RsaUtil
import base.app.tools.ChannelUtils
import pay.api.OrderApi
import app.ui.Logger
import app.ui.click.OnViewClickListener
import app.window.insets.CutoutAttachListener
import app.ui.system.statusbar.RomUtils
import app.window.insets.StatusBarUtils
import app.update.SharedPrefsCompat
import app.web.db.OrderDbHelper
import com.lzy.okgo.model.HttpHeaders
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import java.util.zip.CRC32
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.sequences.Sequence
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DispatchedContinuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delayToNanos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.systemProp
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.resumeCancellableWith
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.withContext
import oms.mmc.R
import oms.mmc.liba_base.BaseApplication
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.pay.MMCPayController
import oms.mmc.util.MMCConstants
import oms.mmc.web.model.UserModel
import org.json.JSONObject

/**
 * Looks up this app's own PackageInfo and asks PackageManager for the label of its
 * applicationInfo; if the lookup returns null, the !! throws NullPointerException instead of
 * returning a fallback.
 */
fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(getPackageInfoOrNull(context, context.packageName)!!.applicationInfo!!).toString()

/**
 * Returns "Unknown" only when the package lookup fails; a found package whose versionName is unset
 * returns null.
 */
fun getVersionName(context: Context): String? {
    val info = getPackageInfoOrNull(context, context.packageName) ?: return "Unknown"
    return info.versionName
}

/**
 * Flags 0 requests the base PackageInfo with no extra sections; an uninstalled or unknown package
 * becomes null rather than an exception.
 */
fun getPackageInfoOrNull(context: Context, packageName: String): PackageInfo? {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

/**
 * The receiver argument in these three helpers is ignored; resources always come from the
 * application context, so activity theme overlays never apply.
 */
fun getResString(any: Any, id: Int): String = BaseApplication.getAppContext().resources.getString(id)
fun getAppColor(any: Any?, id: Int): Int = BaseApplication.getAppContext().resources.getColor(id)
fun getAppDrawable(any: Any?, id: Int): Drawable = BaseApplication.getAppContext().resources.getDrawable(id)

/**
 * Cached by getNotificationManager and shared by every caller, including showNotification.
 */
@JvmField
var notificationManager: NotificationManager? = null

/**
 * Pixel width written by initScreenSize; it stays 0 until that call.
 */
@JvmField
var screenWidth = 0

@JvmField
var screenHeight = 0

/**
 * Display density written by initScreenSize; while it is 0, dp2pxWithDensity returns 0 for any dp
 * value.
 */
@JvmField
var screenDensity = 0f

/**
 * Lazily caches the system service in the top-level field, so later calls reuse the instance
 * obtained through the first context; a null service is not cached and is requested again on the
 * next call.
 */
fun getNotificationManager(context: Context): NotificationManager? {
    if (notificationManager == null) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    }

    return notificationManager
}

/**
 * With isWifi false, any active network that reports itself available counts; with isWifi true,
 * only an available active Wi-Fi network counts, so mobile data returns false.
 */
fun isNetworkAvailable(context: Context, isWifi: Boolean): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
    val info = connectivityManager.activeNetworkInfo
    if (!isWifi) {
        return info?.isAvailable ?: false
    }
    if (info != null && info.type == ConnectivityManager.TYPE_WIFI) {
        return info.isAvailable
    }
    return false
}

/**
 * Classifies the active network into a coarse label: Wi-Fi first, then mobile subtype codes
 * grouped into 2G, 3G and 4G buckets, then a subtype-name check for unlisted codes. An unavailable
 * or missing network sets -1 and an unrecognised mobile one keeps 5; both map to "none".
 */
fun getNetworkTypeName(context: Context): String {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val info = connectivityManager?.activeNetworkInfo
    // 1:wifi 2:2G 3:3G 4:4G -1/5:无可用网络或未识别
    var type = 5
    if (info != null && info.isAvailable) {
        if (info.type == ConnectivityManager.TYPE_WIFI) {
            type = 1
        } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
            when (info.subtype) {
                1, 2, 4, 7, 11, 16 -> type = 2
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> type = 3
                13, 18 -> type = 4
                else -> {
                    val subtypeName = info.subtypeName
                    if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                            || subtypeName.equals("WCDMA", ignoreCase = true)
                            || subtypeName.equals("CDMA2000", ignoreCase = true)) {
                        type = 3
                    }
                }
            }
        }
    } else {
        type = -1
    }
    return when (type) {
        1 -> "wifi"
        2 -> "2G"
        3 -> "3G"
        4 -> "4G"
        else -> "none"
    }
}

/**
 * A null context leaves the previous values untouched. Reads the default display's metrics once
 * and stores them in the shared screen fields; later size changes such as rotation are not picked
 * up until this runs again.
 */
fun initScreenSize(context: Context?) {
    if (context == null) {
        return
    }
    val metrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
    screenWidth = metrics.widthPixels
    screenHeight = metrics.heightPixels
    screenDensity = metrics.density
}

/**
 * Posts a single notification under id nid. On Android O and above the channel must exist before
 * notify, so it is created (or re-registered) on every call with the package name as its channel
 * name. Reusing nid replaces an earlier notification with the same id.
 */
fun showNotification(context: Context,
                     title: String, content: String, nid: Int,
                     channelId: String, importance: Int, defaults: Int
) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(channelId, context.packageName, importance)
        notificationChannel.canBypassDnd() //获取是否绕过请勿打扰模式
        notificationChannel.enableLights(true) //闪光
        // Together with the setters below, this configures lights, vibration and lock-screen
        // visibility on the channel; the channel's sound is cleared so only the defaults passed to
        // the builder decide alerting.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏时不显示通知
        notificationChannel.lightColor = Color.RED //指定闪光是的灯光颜色
        notificationChannel.canShowBadge() //桌面launcher消息角标
        notificationChannel.enableVibration(true) //是否允许震动
        notificationChannel.setSound(null, null) // 声音
        notificationChannel.group// 获取通知渠道组
        notificationChannel.setBypassDnd(true)
        notificationChannel.vibrationPattern = longArrayOf(100, 100, 200) //震动的模式
        notificationChannel.shouldShowLights() //是否会闪光
        getNotificationManager(context)!!.createNotificationChannel(notificationChannel)
    }
    val builder = NotificationCompat.Builder(context, channelId)
    builder.setAutoCancel(true)//设置通知被点击一次是否自动取消
    builder.setContentTitle(title)//设置标题
    builder.setContentText(content)//设置内容
    builder.setOnlyAlertOnce(true) //只提醒一次
    builder.setDefaults(defaults)

    // Max 0 with indeterminate false tells NotificationCompat to show no progress bar.
    builder.setProgress(0, 0, false)

    builder.setWhen(System.currentTimeMillis())//毫秒值
    // A small icon is mandatory for a notification to be posted, so this line cannot be dropped.
    builder.setSmallIcon(R.drawable.ic_launcher)//小ICON

    getNotificationManager(context)!!.notify(nid, builder.build())

}

/**
 * Returns the "WX_PAY_ID" meta-data value read through ChannelUtils.getMetaData.
 */
fun getWxPayId(context: Context): String? {
    return if (TextUtils.isEmpty(null)) ChannelUtils.getMetaData(context, "WX_PAY_ID") else null
}



/**
 * Resolves a stable device id in order: the cached preference, then the single file name in
 * MMCConstants.DEVICE_ID_DIR, then the IMEI, then ANDROID_ID, then a hash of build properties, and
 * finally a random UUID. Each step runs only while isInvalidId still rejects the current value.
 * The result is always written back to preferences and to the folder, so the next call returns it
 * from the first step.
 */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String {
    //读取配置文件，再读取文件夹，最后生成UUID
    var deviceId: String?
    val defaultSp = PreferenceManager.getDefaultSharedPreferences(context)
    deviceId = defaultSp.getString("device_id", null)

    /*
     * 读取配置文件
     */
    if (isInvalidId(deviceId)) {
        /*
         * 读取文件夹
         */
        deviceId = try {
            val fileMMA = File(MMCConstants.DEVICE_ID_DIR)
            if (fileMMA.exists()) {
                // A folder holding more than one file is rejected; an empty folder makes
                // fileNames[0] throw, and a null listing throws on size, both of which the catch
                // turns into null.
                val fileNames = fileMMA.listFiles()
                //文件夹存在
                if (fileNames.size > 1) {
                    //文件夹内文件超过1个，不符合要求
                    null
                } else fileNames[0].name
            } else {
                //不存在
                null
            }
        } catch (e: Exception) {
            null
        }
        if (isInvalidId(deviceId)) {
            /*
             * 动态生成
             */
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

            //1.IMEI
            deviceId = try {
                // A missing TelephonyManager makes the !! throw, and an access failure also
                // throws; both land in the catch, giving null so the ANDROID_ID step runs.
                tm!!.deviceId
            } catch (e: Exception) {
                null
            }
            if (isInvalidId(deviceId)) {//判断一些手机没有
                //2.ANDROID_ID
                deviceId = try {
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (e: Exception) {
                    null
                }
            }
            if (isInvalidId(deviceId)) {
                //3、Android 伪ID唯一标识码
                val sb = StringBuilder("25")
                // Builds "25" followed by thirteen digits, each the length of one Build field
                // modulo 10; for example, a BRAND of length 7 contributes the digit 7. Devices
                // with identical field lengths produce the same string.
                sb.append(Build.BOARD.length % 10).append(Build.BRAND.length % 10)
                        .append(Build.CPU_ABI.length % 10).append(Build.DEVICE.length % 10)
                        .append(Build.DISPLAY.length % 10).append(Build.HOST.length % 10)
                        .append(Build.ID.length % 10).append(Build.MANUFACTURER.length % 10)
                        .append(Build.MODEL.length % 10).append(Build.PRODUCT.length % 10)
                        .append(Build.TAGS.length % 10).append(Build.TYPE.length % 10)
                        .append(Build.USER.length % 10)
                // The serial is read by reflection so that a missing or inaccessible field falls
                // back to the fixed string instead of failing.
                var sn: String
                try {
                    val clazz = Build::class.java
                    val field = clazz.getField("SERIAL")
                    sn = field.get(null).toString()
                } catch (e: Exception) {
                    sn = "serial_mmc"
                }

                // The two string hashCodes fill the most and least significant halves of the UUID,
                // making the value deterministic for a given device; Md5Hex.encode then hashes its
                // text form.
                val id =
                        UUID(sb.toString().hashCode().toLong(), sn.hashCode().toLong()).toString()
                deviceId = Md5Hex.encode(id)
            }

            // Last resort: a random UUID is valid but differs on every fresh install unless one of
            // the stores above survives.
            if (isInvalidId(deviceId)) {
                deviceId = UUID.randomUUID().toString()
            }
        }
    }
    // Persisted with apply, so the write is asynchronous; the in-memory preferences already hold
    // the value for the next call.
    defaultSp.edit().putString("device_id", deviceId).apply()

    // Rewrites the folder so it holds exactly one file named after the id, matching the
    // single-file rule used when reading it. Any failure is silently ignored because preferences
    // already hold the id.
    try {
        //删除文件夹内旧文件，并以当前id新建文件
        val file = File(MMCConstants.DEVICE_ID_DIR)
        var mkdir = false
        if (file.exists()) {
            // mkdir starts true and becomes false as soon as one deletion fails, which stops the
            // loop and skips creating the new file; an empty folder keeps it true.
            val files = file.listFiles()!!
            mkdir = true
            for (file1 in files) {
                mkdir = file1.delete()
                if (!mkdir) {
                    break
                }
            }
        } else {
            mkdir = file.mkdirs()
        }
        if (mkdir) {
            val imeiFile = File(file, deviceId)
            imeiFile.createNewFile()
        }
    } catch (e: Exception) {
    }

    // Every branch above leaves a non-empty id, since the random UUID step runs whenever the
    // others fail.
    return deviceId!!
}

/**
 * Treats null, empty, or any id that both starts and ends with five zeros as invalid; for example
 * "0000000000" and "00000abc00000" are rejected, while "000001" is accepted.
 */
fun isInvalidId(deviceId: String?): Boolean {
    return (TextUtils.isEmpty(deviceId)
            || deviceId!!.startsWith("00000") && deviceId.endsWith("00000"))
}

/**
 * Expects JSON with "content" (Base64 text) and "sign"; the signature is verified over the
 * still-encoded content string. Only after verification passes is the content decoded as UTF-8
 * JSON and its "orderid" returned. A failed check or any parse error is logged and gives null.
 */
fun getOrderIdFromResult(xml: String): String? {
    try {
        val rst = JSONObject(xml)
        val dataStr = rst.getString("content")
        val signStr = rst.getString("sign")
        val ver = RsaUtil.verifySha1Rsa(dataStr, signStr)
        if (ver) {
            val data = String(Base64.decode(dataStr, Base64.DEFAULT), Charsets.UTF_8)
            val jsonOrder = JSONObject(data)
            return jsonOrder.getString("orderid")
        } else {
            Logger.e("PayHelper", "[Pay] verify error!$xml")
        }
    } catch (e: Exception) {
        Logger.log(6, "PayHelper", "[Pay] getOrderIdFromResult方法执行出错", e)
    }

    return null
}

/**
 * Reads the first "new_online" row for orderID and converts it into the JSON payload of a
 * ServiceContent with type 1; returns null when no row matches. Columns are read by position 1 to
 * 16 from a query with a null projection, so this depends on the table's column order.
 */
fun loadServiceContent(context: Context, orderID: String): MMCPayController.ServiceContent? {
    var result: MMCPayController.ServiceContent? = null
    var userModel: UserModel? = null
    val dbHelper = OrderDbHelper.getInstance(context)
    val db = dbHelper.database
    val cursor = db.query("new_online", null, "orderId=?", arrayOf<String>(orderID), null, null, null)
    if (cursor.moveToFirst()) {
        userModel = UserModel()
        userModel.userType = cursor.getInt(1)
        userModel.name = cursor.getString(2)
        userModel.familyName = cursor.getString(3)
        userModel.birthday = cursor.getLong(4)
        userModel.gender = cursor.getInt(5)
        userModel.email = cursor.getString(6)
        userModel.orderId = cursor.getString(7)
        userModel.cesuanName = cursor.getString(8)
        userModel.maleName = cursor.getString(9)
        userModel.maleBirthday = cursor.getLong(10)
        userModel.femaleName = cursor.getString(11)
        userModel.femaleBirthday = cursor.getLong(12)
        userModel.isUnHour = cursor.getInt(13)
        userModel.maleIsUnHour = cursor.getInt(14)
        userModel.femaleIsUnHour = cursor.getInt(15)
        userModel.cesuanType = cursor.getString(16)
    }
    cursor.close()
    if (userModel != null) {
        val userType: Int
        val email: String?
        val cesuanName: String?
        val name: String?
        var maleName: String? = null
        val isUnHour: Int
        var femaleName: String? = null
        var cesuanType: String? = null
        val familyName: String?
        val maleBirthday: Long
        val femaleBirthday: Long
        val maleIsUnHour: Int
        val femaleIsUnHour: Int
        val birthday: Long
        val gender: Int
        val orderId: String?
        val service = JSONObject()
        // Keys depend on userType: 0 and 2 send a single person (name or family name, gender,
        // birthday, unknown-hour flag), 1 sends a male and female pair, and 3 sends only
        // cesuanType. Any exception stops filling but keeps the partial JSON, which is still
        // returned.
        try {
            userType = userModel.userType
            name = userModel.name
            familyName = userModel.familyName
            birthday = userModel.birthday
            gender = userModel.gender
            email = userModel.email
            orderId = userModel.orderId
            cesuanName = userModel.cesuanName
            maleName = userModel.maleName
            maleBirthday = userModel.maleBirthday
            femaleName = userModel.femaleName
            femaleBirthday = userModel.femaleBirthday
            isUnHour = userModel.isUnHour
            maleIsUnHour = userModel.maleIsUnHour
            femaleIsUnHour = userModel.femaleIsUnHour
            cesuanType = userModel.cesuanType
            service.put("userType", userType)
            if (userModel.userType == 0) {
                if (!TextUtils.isEmpty(name)) {
                    service.put("username", name)
                }
                service.put("gender", gender)
                service.put("birthday", birthday)
                service.put("isWeiZhi", isUnHour != 0)
            } else if (userModel.userType == 1) {
                // JSONObject.put with a null value removes the key, so a missing name or order id
                // leaves that key out instead of writing null.
                service.put("man_name", maleName)
                service.put("woman_name", femaleName)
                service.put("man_bir", maleBirthday)
                service.put("woman_bir", femaleBirthday)
                service.put("maleIsWeiZhi", maleIsUnHour != 0)
                service.put("femaleIsWeiZhi", femaleIsUnHour != 0)
            } else if (userModel.userType == 2) {
                if (!TextUtils.isEmpty(familyName)) {
                    service.put("familyName", familyName)
                }
                service.put("gender", gender)
                service.put("birthday", birthday)
                service.put("isWeiZhi", isUnHour != 0)
            } else if (userModel.userType == 3) {
                if (!TextUtils.isEmpty(cesuanType)) {
                    service.put("cesuanType", cesuanType)
                }
            }
            if (!TextUtils.isEmpty(email)) {
                service.put("email", email)
            }
            service.put("order_id", orderId)
            service.put("pay_point", cesuanName)
        } catch (e: Exception) {
        }

        result = MMCPayController.ServiceContent(1, service.toString())
    }
    return result
}

/**
 * Builds an insert or update row from a model: userType, gender and the three unknown-hour ints
 * are always written, text fields only when non-empty, and birthdays only when greater than zero.
 * Omitted columns keep their database default or previous value.
 */
fun userModelToContentValues(model: UserModel): ContentValues {
    val values = ContentValues()
    values.put("userType", model.userType)
    if (!TextUtils.isEmpty(model.name)) {
        values.put("name", model.name)
    }
    if (!TextUtils.isEmpty(model.familyName)) {
        values.put("familyName", model.familyName)
    }
    val birthday = model.birthday
    if (birthday > 0L) {
        values.put("birthday", birthday)
    }
    values.put("gender", model.gender)
    if (!TextUtils.isEmpty(model.email)) {
        values.put("email", model.email)
    }
    if (!TextUtils.isEmpty(model.orderId)) {
        values.put("orderId", model.orderId)
    }
    if (!TextUtils.isEmpty(model.cesuanName)) {
        values.put("cesuanName", model.cesuanName)
    }
    if (!TextUtils.isEmpty(model.maleName)) {
        values.put("maleName", model.maleName)
    }
    val maleBirthday = model.maleBirthday
    if (maleBirthday > 0L) {
        values.put("maleBirthday", maleBirthday)
    }
    if (!TextUtils.isEmpty(model.femaleName)) {
        values.put("femaleName", model.femaleName)
    }
    val femaleBirthday = model.femaleBirthday
    if (femaleBirthday > 0L) {
        values.put("femaleBirthday", femaleBirthday)
    }
    values.put("isUnHour", model.isUnHour)
    values.put("maleIsUnHour", model.maleIsUnHour)
    values.put("femaleIsUnHour", model.femaleIsUnHour)
    if (!TextUtils.isEmpty(model.cesuanType)) {
        values.put("cesuanType", model.cesuanType)
    }
    return values
}

/**
 * Converts an incoming JSON record into row values with the same column names as
 * userModelToContentValues. Required keys vary by userType (all six pair fields for type 1,
 * familyName for type 2), and orderId and cesuanName are required for every type. A missing
 * required key or a missing userType throws JSONException and the whole result becomes null.
 */
fun jsonToContentValues(json: JSONObject): ContentValues? {
    try {
        val values = ContentValues()
        val userType = json.getInt("userType")
        values.put("userType", userType)
        if (userType == 0) {
            val name = json.optString("name")
            val birthday = json.optLong("birthday")
            val gender = json.optInt("gender")
            val isUnHour = json.optInt("isUnHour")
            if (!TextUtils.isEmpty(name)) {
                values.put("name", name)
            }
            if (birthday > 0L) {
                values.put("birthday", birthday)
            }
            values.put("gender", gender)
            values.put("isUnHour", isUnHour)
        } else if (userType == 1) {
            val maleName = json.getString("maleName")
            val maleBirthday = json.getLong("maleBirthday")
            val femaleName = json.getString("femaleName")
            val femaleBirthday = json.getLong("femaleBirthday")
            val maleIsUnHour = json.getInt("maleIsUnHour")
            val femaleIsUnHour = json.getInt("femaleIsUnHour")
            values.put("maleName", maleName)
            values.put("maleBirthday", maleBirthday)
            values.put("femaleName", femaleName)
            values.put("femaleBirthday", femaleBirthday)
            values.put("maleIsUnHour", maleIsUnHour)
            values.put("femaleIsUnHour", femaleIsUnHour)
        } else if (userType == 2) {
            val familyName = json.getString("familyName")
            // optLong and optInt yield 0 when the key is absent, so a missing birthday is skipped
            // by the check below while gender and isUnHour are stored as 0.
            val birthday = json.optLong("birthday")
            val gender = json.optInt("gender")
            val isUnHour = json.optInt("isUnHour")
            if (!TextUtils.isEmpty(familyName)) {
                values.put("familyName", familyName)
            }
            if (birthday > 0L) {
                values.put("birthday", birthday)
            }
            values.put("gender", gender)
            values.put("isUnHour", isUnHour)
        } else if (userType == 3) {
            val cesuanType = json.optString("cesuanType")
            if (!TextUtils.isEmpty(cesuanType)) {
                values.put("cesuanType", cesuanType)
            }
        }
        val email = json.optString("email")
        val orderId = json.getString("orderId")
        val cesuanName = json.getString("cesuanName")
        if (!TextUtils.isEmpty(email)) {
            values.put("email", email)
        }
        values.put("orderId", orderId)
        values.put("cesuanName", cesuanName)
        return values
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Creates a new SimpleDateFormat per call, which sidesteps that class's lack of thread safety; it
 * formats in the default locale and time zone.
 */
fun getDateToString(milSecond: Long, pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return format.format(milSecond)
}

/**
 * Minute precision only: the default pattern has no seconds field.
 */
fun getDateToString(milSecond: Long): String {
    return getDateToString(milSecond, "yyyyMMddHHmm")
}

/**
 * Parses a fourteen-digit year-to-second string in the default time zone; any parse failure or
 * null result yields 0. SimpleDateFormat is lenient by default, so out-of-range fields roll over
 * rather than fail.
 */
fun String.dateToLong(): Long {//转换为毫秒数
    val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    var date = 0L
    try {
        date = format.parse(this)?.time ?: 0
    } catch (e: Exception) {
    }

    return date
}

fun checkTopic(billId: String): Boolean {
    return !Pattern.compile("[^\\u4e00-\\u9fa5]").matcher(billId).find()
}

/**
 * Returns 0 for any text Integer.parseInt rejects, such as "12a", "" or a value beyond Int range,
 * so 0 is ambiguous with a real zero.
 */
fun String.parseToInt(): Int {
    var value = 0
    try {
        value = Integer.parseInt(this)
    } catch (e: NumberFormatException) {
    }
    return value
}

/**
 * Pads only 0 to 9 with a leading zero: 7 gives "07", 12 gives "12", and negatives are left as
 * they are, so -3 gives "-3".
 */
fun formatTwoDigits(value: Int): String {
    return if (value >= 0 && value < 10) "0" + Integer.toString(value) else "" + value
}

/**
 * Default query for name lists: page 1, size 10, type 0 and no sort. The two character beans must
 * be set before their getters are used, or the bi_hua_max calls would hit null; both limits are
 * set to 99.
 */
fun getDefaultNameParams(any: Any?): NameListParamsBean {
    val nameParams = NameListParamsBean()
    nameParams.setPage(1)
    nameParams.setSize(10)
    nameParams.setType(0)
    nameParams.setSort(null)
    nameParams.setFirst_name(NameListParamsBean.NameCharacterBean())
    nameParams.setSecond_name(NameListParamsBean.NameCharacterBean())
    nameParams.getFirst_name().setBi_hua_max(99)
    nameParams.getSecond_name().setBi_hua_max(99)
    return nameParams
}

/**
 * Delegates to OrderApi.buildHmacHeaders with a fixed host and the GET method; the receiver
 * argument is ignored.
 */
fun createGetHeaders(any: Any?, url: String): HttpHeaders =
        OrderApi.buildHmacHeaders("api.pay-service.example", "GET", url)

fun createPostHeaders(any: Any?, url: String): HttpHeaders =
        OrderApi.buildHmacHeaders("api.pay-service.example", "POST", url)

/**
 * Calls every callback in list order with the same data and code; an exception from one callback
 * propagates and skips the rest.
 */
fun notifyOrderCallbacks(list: List<MMCPayController.OnOrderCallBack>, data: String, code: Int) {
    if (list.size > 0) {
        for (callback in list) {
            callback.callback(data, code)
        }
    }
}

/**
 * Replaces any existing click listener with an OnViewClickListener wrapping block.
 */
fun View.setNoDoubleClick(block: (View) -> Unit) {
    setOnClickListener(OnViewClickListener(block))
}

/**
 * Makes status-bar icons dark. StatusBarUtils.unsetValue caches which method worked: 0 means not
 * yet probed, 1 and 2 select the two ROM-specific setters and 3 the standard light-status-bar
 * call. On the first call the ROM version list and API level choose which setter to try, and the
 * first one that succeeds is recorded; if all fail below API 23, the value stays 0 and probing
 * repeats next time.
 */
fun setStatusBarLightMode(activity: Activity) {
    if (!RomUtils.isLightModeUnsupported()) {
        val mode = StatusBarUtils.unsetValue
        if (mode != 0) {
            if (mode == 1) {
                StatusBarUtils.setMiuiStatusBarDark(activity.window, true)
            } else if (mode == 2) {
                StatusBarUtils.setMeizuStatusBarDark(activity.window, true)
            } else if (mode == 3) {
                StatusBarUtils.setLightStatusBar(activity.window, true)
            }
        } else if (("v9" == RomUtils.romVersion && Build.VERSION.SDK_INT < 23 || "v5" == RomUtils.romVersion
                        || "v6" == RomUtils.romVersion || "v7" == RomUtils.romVersion || "v8" == RomUtils.romVersion)
                && StatusBarUtils.setMiuiStatusBarDark(activity.window, true)) {
            StatusBarUtils.unsetValue = 1
        } else if (StatusBarUtils.setMeizuStatusBarDark(activity.window, true)) {
            StatusBarUtils.unsetValue = 2
        } else if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.setLightStatusBar(activity.window, true)
            StatusBarUtils.unsetValue = 3
        }
    }
}

/**
 * Makes the status bar transparent and lets content draw under it. Models whose name contains the
 * checked string are skipped below API 26. On API 28 and above the cutout mode is applied once the
 * decor view is attached, now or through CutoutAttachListener, because it needs an attached
 * window.
 */
fun setTransparentStatusBar(activity: Activity) {
    val window = activity.window
    val isEssential = RomUtils.deviceModel.contains("essential")
    if (!(isEssential && Build.VERSION.SDK_INT < 26)) {
        if (Build.VERSION.SDK_INT >= 28) {
            val decorView = window.decorView
            if (decorView != null) {
                if (ViewCompat.isAttachedToWindow(decorView)) {
                    StatusBarUtils.applyCutoutMode(window, decorView)
                } else {
                    decorView.addOnAttachStateChangeListener(CutoutAttachListener(window))
                }
            }
        }
        // 系统版本号主版本低于8
        var isOldVersion = false
        // Finds the first x.y.z version in the OS display string, where the last part is a single
        // digit, and marks it old when the major part is below 8; for example "7.1.2" gives parts
        // [7, 1, 2] and sets isOldVersion.
        val version = RomUtils.osDisplayVersion
        if (version != null && version != "") {
            val matcher = Pattern.compile("(\\d+\\.){2}\\d").matcher(RomUtils.osDisplayVersion)
            if (matcher.find()) {
                val matched = matcher.group()
                if (matched != null && matched != "") {
                    val parts = matched.split(".")
                    if (parts.size >= 1 && Integer.parseInt(parts[0]) < 8) {
                        isOldVersion = true
                    }
                }
            }
        }
        // On ROMs reporting an old version, or on ROMs with a version string below API 23, the
        // code falls back to FLAG_TRANSLUCENT_STATUS. Otherwise, from API 21, it lays out
        // fullscreen and paints the bar with colour 0, which is fully transparent.
        if (!(RomUtils.isRomWithVersion() && isOldVersion)
                && (TextUtils.isEmpty(RomUtils.romVersion) || Build.VERSION.SDK_INT >= 23)) {
            if (Build.VERSION.SDK_INT >= 21) {
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar
                // without insets jumping when bars change.
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                if (Build.VERSION.SDK_INT >= 23
                        && !(RomUtils.isStatusBarCompatRom() || RomUtils.isLightModeUnsupported())) {
                    // A transparent statusBarColor only takes effect when the translucent flag is
                    // cleared and the window draws system bar backgrounds.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = 0
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.statusBarColor = 0
                }
            }
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}

/**
 * Writes one value to the "update_data" store synchronously with commit, blocking until it is on
 * disk. Types other than String, Int, Boolean, Float and Long are stored as their toString text.
 */
fun saveUpdateDataNow(context: Context, key: String, value: Any) {
    val editor = context.getSharedPreferences("update_data", Context.MODE_PRIVATE).edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> editor.putString(key, value.toString())
    }
    editor.commit()
}

/**
 * Same typed write as saveUpdateDataNow, but the editor is handed to
 * SharedPrefsCompat.applyOrCommit instead of being committed here.
 */
fun saveUpdateData(context: Context, key: String, value: Any) {
    val editor = context.getSharedPreferences("update_data", Context.MODE_PRIVATE).edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> editor.putString(key, value.toString())
    }
    SharedPrefsCompat.applyOrCommit(editor)
}

/**
 * The runtime type of defaultValue picks the getter, so a null default or an unsupported type
 * returns null without reading. A stored value of a different type than the default makes
 * SharedPreferences throw ClassCastException.
 */
fun getUpdateData(context: Context, key: String, defaultValue: Any?): Any? {
    val sharedPreferences = context.getSharedPreferences("update_data", Context.MODE_PRIVATE)
    return when (defaultValue) {
        is String -> sharedPreferences.getString(key, defaultValue)
        is Int -> sharedPreferences.getInt(key, defaultValue)
        is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
        is Float -> sharedPreferences.getFloat(key, defaultValue)
        is Long -> sharedPreferences.getLong(key, defaultValue)
        else -> null
    }
}

/**
 * Same typed read as getUpdateData on the same "update_data" store.
 */
fun readUpdateData(context: Context, key: String, defaultValue: Any?): Any? {
    val sharedPreferences = context.getSharedPreferences("update_data", Context.MODE_PRIVATE)
    return when (defaultValue) {
        is String -> sharedPreferences.getString(key, defaultValue)
        is Int -> sharedPreferences.getInt(key, defaultValue)
        is Boolean -> sharedPreferences.getBoolean(key, defaultValue)
        is Float -> sharedPreferences.getFloat(key, defaultValue)
        is Long -> sharedPreferences.getLong(key, defaultValue)
        else -> null
    }
}

/**
 * Converts dp to pixels with the context's density and rounds half up for positive values; for
 * example, density 3 and 10.2 dp give 30.6 + 0.5 = 31.1, so 31.
 */
fun dp2px(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun dip2px(context: Context, dpValue: Float): Int {
    return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Uses the cached screenDensity, so results depend on initScreenSize having run; before that, any
 * dp gives (dp × 0 + 0.5).toInt() = 0.
 */
fun dp2pxWithDensity(dp: Float): Int {
    return (dp * screenDensity + 0.5f).toInt()
}

/**
 * Uses system resources rather than an app context and truncates instead of rounding; for example,
 * density 2.625 and 10 dp give 26.25, so 26.
 */
fun dpToPx(dp: Int): Int {
    val system = Resources.getSystem()
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), system.displayMetrics).toInt()
}

/**
 * CRC32.value is an unsigned 32-bit value held in a Long, so the hex text is never negative; it is
 * not zero-padded, so its length can be under eight characters.
 */
@Throws(IOException::class)
fun getCrc32Hex(bytes: ByteArray): String {
    val crc = CRC32()
    crc.update(bytes)
    return java.lang.Long.toHexString(crc.value)
}

/**
 * Decodes the file as UTF-8 and appends "\n" after every line, including the last, so CRLF endings
 * are normalised and a file with no trailing newline gains one. Closing the reader also closes the
 * stream.
 */
@Throws(IOException::class)
fun readFileText(file: File): String {
    val stream = FileInputStream(file)
    val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
    val builder = StringBuilder()
    try {
        while (true) {
            val line = reader.readLine() ?: break
            builder.append(line)
            builder.append("\n")
        }
    } finally {
        reader.close()
    }
    return builder.toString()
}

/**
 * Null is ignored and only IOException is swallowed (printed); other exceptions from close still
 * propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun getSimpleClassName(any: Any): String = any.javaClass.simpleName

/**
 * Hex of the identity hash code, which ignores any overridden hashCode; two objects can still
 * share a value.
 */
fun getHexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))

fun isNullOrEmptyText(text: CharSequence?): Boolean {
    return text == null || text.length == 0
}

fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

/**
 * Without ignoreCase only exact equality matches; with it, the upper-case comparison runs first
 * and the lower-case one covers letters whose upper forms differ but lower forms agree.
 */
fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    if (Character.toUpperCase(first) == Character.toUpperCase(second)) {
        return true
    }
    return Character.toLowerCase(first) == Character.toLowerCase(second)
}

/**
 * Accepts 2 to 36 inclusive and returns the radix unchanged; for example, 37 or 1 throws
 * IllegalArgumentException.
 */
fun checkRadix(radix: Int): Int {
    if (2 > radix || 36 < radix) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

/**
 * An inverted range throws even when value lies between the two bounds; otherwise the value is
 * clamped, so coerceIntIn(15, 0, 10) returns 10.
 */
fun coerceIntIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    if (value < minimumValue) {
        return minimumValue
    }
    if (value > maximumValue) {
        return maximumValue
    }
    return value
}

fun coerceLongAtMost(value: Long, maximumValue: Long): Long {
    return if (value > maximumValue) maximumValue else value
}

/**
 * Returns the half-open range from until to; for example intUntil(0, 3) is 0..2, and from >= to
 * gives an empty range naturally. Int.MIN_VALUE is special-cased because to - 1 would overflow to
 * Int.MAX_VALUE.
 */
fun intUntil(from: Int, to: Int): IntRange {
    if (to <= Int.MIN_VALUE) {
        return IntRange.EMPTY
    }
    return IntRange(from, to - 1)
}

fun notSupportedForLocalProperty(): Nothing {
    throw UnsupportedOperationException("Not supported for local property reference.")
}

/**
 * A given transform takes priority. A null element reaches Appendable.append as a null
 * CharSequence, which appends "null"; Char uses the single-char overload, and everything else is
 * appended via toString.
 */
@Throws(IOException::class)
fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> appendable.append(transform(element))
        element == null || element is CharSequence -> appendable.append(element as CharSequence?)
        element is Char -> appendable.append(element)
        else -> appendable.append(element.toString())
    }
}

/**
 * constrainOnce makes a second iteration throw IllegalStateException, because the one iterator
 * cannot be restarted.
 */
fun <T> iteratorAsSequence(iterator: Iterator<T>): Sequence<T> {
    return Sequence { iterator }.constrainOnce()
}

/**
 * Lazy: transform runs only when the resulting sequence is iterated.
 */
fun <T, R> mapSequence(sequence: Sequence<T>, transform: (T) -> R): Sequence<R> {
    return sequence.map(transform)
}

/**
 * Iterates the whole sequence eagerly and passes the filled list through the standard library's
 * optimizeReadOnlyList before returning it.
 */
fun <T> sequenceToList(sequence: Sequence<T>): List<T> {
    val list = ArrayList<T>()
    for (item in sequence) {
        list.add(item)
    }
    return list.optimizeReadOnlyList()
}

// null 表示空列表，单个元素直接保存，多个元素使用 ArrayList
fun appendToInlineList(list: Any?, element: Any?): Any? {
    return when (list) {
        null -> element
        is ArrayList<*> -> {
            @Suppress("UNCHECKED_CAST")
            (list as ArrayList<Any?>).add(element)
            list
        }
        else -> {
            val newList = ArrayList<Any?>(4)
            newList.add(list)
            newList.add(element)
            newList
        }
    }
}

/**
 * Mode 1 is the cancellable resume mode, matching the mode 1 branch of resumeDispatchedTask.
 */
fun isCancellableMode(mode: Int): Boolean {
    return mode == 1
}

/**
 * An absent property returns defaultValue without range checking. A present value must parse as a
 * Long within minValue..maxValue or IllegalStateException is thrown; for example, with the default
 * minimum 1, a value of "0" throws.
 */
fun systemPropLong(propertyName: String, defaultValue: Long, minValue: Long = 1, maxValue: Long = Long.MAX_VALUE): Long {
    val value = systemProp(propertyName) ?: return defaultValue
    val parsed = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (minValue > parsed || maxValue < parsed) {
        throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
    }
    return parsed
}

/**
 * Range bounds are Int values widened to Long, so the checked result always fits back into Int.
 */
fun systemPropInt(propertyName: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int {
    return systemPropLong(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()
}

/**
 * Uses the context's dispatcher when it implements Delay, otherwise DefaultDelay, so timers run on
 * the dispatcher's own scheduler when it has one.
 */
fun getDelay(context: CoroutineContext): Delay {
    return context[ContinuationInterceptor] as? Delay ?: DefaultDelay
}

/**
 * Always schedules on DefaultDelay, whatever dispatcher the caller runs on.
 */
fun invokeOnTimeoutByDefault(timeMillis: Long, block: Runnable): DisposableHandle {
    return DefaultDelay.invokeOnTimeout(timeMillis, block)
}

/**
 * Throws the job's cancellation exception when the context's job is no longer active, which
 * includes a job that completed normally; a context without a job never throws.
 */
fun checkCompletion(context: CoroutineContext) {
    val job = context[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * DispatchedContinuation keeps its own toString. Other continuations get toString plus @ and their
 * identity hash in hex, falling back to the class name if toString itself throws.
 */
fun Continuation<*>.toDebugString(): String {
    if (this is DispatchedContinuation<*>) {
        return toString()
    }
    return runCatching { this.toString() + "@" + getHexAddress(this) }
            .getOrElse { this.javaClass.name + "@" + getHexAddress(this) }
}

/**
 * A CoroutineExceptionHandler in the context takes the exception first. If that handler throws,
 * the failure is wrapped with the original attached as suppressed (unless it rethrew the same
 * object) and passed to the global handleCoroutineExceptionImpl; with no handler, the original
 * goes there directly.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        var error = exception
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(exception)
            error = wrapped
        }
        handleCoroutineExceptionImpl(context, error)
        return
    }
    handleCoroutineExceptionImpl(context, exception)
}

fun cancelJob(job: Job) {
    // A null cause lets the job create its default CancellationException.
    job.cancel(null)
}

/**
 * With invokeImmediately true, a job that has already completed runs the handler at once on the
 * calling thread; onCancelling true fires it when cancellation starts rather than at final
 * completion.
 */
fun invokeOnJobCompletion(job: Job, onCancelling: Boolean = false, invokeImmediately: Boolean = true,
                          handler: (Throwable?) -> Unit): DisposableHandle {
    return job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
}

fun launchJob(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext,
              start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job {
    return scope.launch(context, start, block)
}

suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    return withContext(context, block)
}

/**
 * A null cause cancels with the default exception, a CancellationException is passed through
 * unchanged, and any other failure is wrapped in a CancellationException whose cause is the
 * original.
 */
fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
    var exception: CancellationException? = null
    if (cause != null) {
        exception = cause as? CancellationException
        if (exception == null) {
            exception = CancellationException("Channel was consumed, consumer had failed")
            exception.initCause(cause)
        }
    }
    channel.cancel(exception)
}

/**
 * Forwards each element until the source closes, suspending on every send. The finally block
 * always cancels the source, with the failure as cause if copying threw, so the producer is
 * stopped even when the destination fails.
 */
suspend fun <E, C : SendChannel<E>> copyToChannel(channel: ReceiveChannel<E>, destination: C): C {
    var cause: Throwable? = null
    try {
        for (element in channel) {
            destination.send(element)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        cancelConsumed(channel, cause)
    }
    return destination
}

/**
 * Emits each received value until the channel closes: a close with a cause rethrows that cause,
 * and a normal close ends the loop. Only when consume is true is the channel cancelled afterwards,
 * so a shared channel can be left open for other receivers.
 */
suspend fun <T> emitAllFromChannel(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    var cause: Throwable? = null
    try {
        while (true) {
            // receiveOrClosed reports closing as a value instead of throwing, which is what lets a
            // normal close end the loop quietly.
            val result = channel.receiveOrClosed()
            if (result.isClosed) {
                val closeCause = result.closeCause
                if (closeCause != null) {
                    throw closeCause
                }
                break
            }
            collector.emit(result.value)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) {
            cancelConsumed(channel, cause)
        }
    }
}

/**
 * Turns a closed channel into ClosedReceiveChannelException instead of the iterator's false;
 * hasNext must be called before next, as the iterator requires.
 */
suspend fun <E> nextOrThrow(iterator: ChannelIterator<E>): E {
    if (!iterator.hasNext()) {
        throw ClosedReceiveChannelException("Channel was closed")
    }
    return iterator.next()
}

/**
 * Collects the flow inside a producer coroutine in scope, sending each value into the returned
 * channel; the channel closes when collection finishes and fails if the flow throws.
 */
fun asFairChannel(scope: CoroutineScope, flow: Flow<*>): ReceiveChannel<Any?> {
    return scope.produce {
        flow.collect { value -> send(value) }
    }
}

suspend fun <R, T> combineFlows(collector: FlowCollector<R>, flows: Array<out Flow<T>>, arrayFactory: () -> Array<T?>,
                                transform: suspend FlowCollector<R>.(Array<T>) -> Unit) {
    collector.combineInternal(flows, arrayFactory, transform)
}

/**
 * Non-positive delays return at once without suspending, so no cancellation check happens for
 * them. Otherwise the continuation is handed to the context's Delay, which resumes it after
 * timeMillis unless the coroutine is cancelled first.
 */
suspend fun delayFor(timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    return suspendCancellableCoroutine { continuation ->
        getDelay(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
    }
}

/**
 * Same as delayFor but schedules on the given Delay instead of the one found in the context.
 */
suspend fun delayWith(delay: Delay, timeMillis: Long) {
    if (timeMillis <= 0L) {
        return
    }
    return suspendCancellableCoroutine { continuation ->
        delay.scheduleResumeAfterDelay(timeMillis, continuation)
    }
}

/**
 * Waits the initial delay, then alternates send and delay, so each period starts after the send
 * returns; slow receivers push later ticks back.
 */
suspend fun fixedDelayTicker(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    delayFor(initialDelayMillis)
    while (true) {
        channel.send(Unit)
        delayFor(delayMillis)
    }
}

/**
 * Keeps ticks on a fixed grid measured in nanoseconds: each loop moves the deadline one period
 * ahead and sleeps only the time left until it. When the code has fallen behind, it realigns to
 * the next grid point instead of firing a burst. For example, with a 1000 ms period and now 2.5 s
 * past the deadline, the remainder 2.5 s mod 1 s is 0.5 s, so it sleeps 500 ms and sets the new
 * deadline there.
 */
suspend fun fixedPeriodTicker(delayMillis: Long, initialDelayMillis: Long, channel: SendChannel<Unit>) {
    var deadline = System.nanoTime() + delayToNanos(initialDelayMillis)
    delayFor(initialDelayMillis)
    val delayNs = delayToNanos(delayMillis)
    while (true) {
        deadline += delayNs
        channel.send(Unit)
        val now = System.nanoTime()
        var nextDelay = deadline - now
        if (nextDelay < 0L) {
            nextDelay = 0L
        }
        if (nextDelay == 0L && delayNs != 0L) {
            // 已经落后，对齐到下一个周期
            val adjustedDelay = delayNs - (now - deadline) % delayNs
            deadline = now + adjustedDelay
            // Nanoseconds are truncated to whole milliseconds here, so a remainder under 1 ms
            // reaches delayFor as 0 and returns at once.
            delayFor(adjustedDelay / 1000000L)
        } else {
            delayFor(nextDelay / 1000000L)
        }
    }
}

/**
 * Reuses a continuation claimed from the DispatchedContinuation only when resetState succeeds on
 * it; otherwise, and for any other delegate, a new CancellableContinuationImpl is created with
 * mode 0.
 */
fun <T> getOrCreateCancellable(delegate: Continuation<T>): CancellableContinuationImpl<T> {
    if (delegate !is DispatchedContinuation<T>) {
        return CancellableContinuationImpl(delegate, 0)
    }
    return delegate.claimReusableCancellableContinuation()?.takeIf { it.resetState() }
            ?: CancellableContinuationImpl(delegate, 0)
}

/**
 * Encodes a Result as internal coroutine state: failure becomes CompletedExceptionally and success
 * the raw value, which may be null.
 */
fun <T> resultToState(result: Result<T>): Any? {
    val exception = result.exceptionOrNull()
    return if (exception != null) CompletedExceptionally(exception) else result.getOrNull()
}

/**
 * Decodes internal state back into a Result: CompletedExceptionally becomes failure and any other
 * state is cast to T unchecked.
 */
fun <T> stateToResult(state: Any?, uCont: Continuation<T>): Result<T> {
    @Suppress("UNCHECKED_CAST")
    return if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as T)
}

/**
 * Takes the task's state once and resumes the delegate with success or failure. Mode 0 resumes
 * directly, mode 1 goes through the cancellable dispatched path, and mode 2 requires a
 * DispatchedContinuation (otherwise the cast throws). Mode 2 resumes its inner continuation on the
 * current thread with the context's thread-local elements installed and restored in finally.
 */
fun <T> resumeDispatchedTask(task: DispatchedTask<T>, delegate: Continuation<T>, mode: Int) {
    val state = task.takeState()
    val exception = (state as? CompletedExceptionally)?.cause
    val result: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    when (mode) {
        // 0: 直接恢复；1: 可取消的恢复；2: 不经调度器直接在当前线程恢复
        0 -> delegate.resumeWith(result)
        1 -> delegate.resumeCancellableWith(result)
        2 -> {
            val dispatched = delegate as DispatchedContinuation<T>
            val context = dispatched.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            try {
                dispatched.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> throw IllegalStateException("Invalid mode $mode")
    }
}

/**
 * Runs block on the current thread with the scope coroutine as its continuation. initParentJob
 * must come first so the parent link exists before the body runs. A suspension, or a completion
 * still waiting for children, returns COROUTINE_SUSPENDED; a failure is rethrown, and otherwise
 * the unboxed final state is returned.
 */
fun <T, R> startScopeUndispatched(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
    coroutine.initParentJob()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}

/**
 * Starts block on the calling thread without dispatching. A synchronous result or exception is
 * delivered to completion here, while a suspension leaves completion to be resumed later by the
 * coroutine itself.
 */
fun <T> startUnintercepted(block: suspend () -> T, completion: Continuation<T>) {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Receiver variant of startUnintercepted with the same synchronous delivery rules.
 */
fun <R, T> startUninterceptedWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    val value = try {
        block.startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Creates the coroutine, wraps it with the context's interceptor and resumes it in cancellable
 * mode, so the body starts through the dispatcher and is skipped if the job is already cancelled.
 * Exceptions thrown while creating or dispatching go to completion as failure.
 */
fun <T> startCancellable(block: suspend () -> T, completion: Continuation<T>) {
    try {
        block.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Receiver variant of startCancellable with the same dispatch and failure handling.
 */
fun <R, T> startCancellableWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Starts an already created coroutine through its interceptor in cancellable mode; a failure while
 * dispatching is reported to fatalCompletion, not to the coroutine being started.
 */
fun resumeCreatedCancellable(completion: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        completion.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
    }
}
