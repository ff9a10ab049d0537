/*
 * Provides stand-alone helpers for a login module: AES encryption with a cipher-provider fallback,
 * MD5 and SHA-1 hashing with hex output, Mob storage paths, gzip object files and file locks, URL
 * query parsing, a checksummed broadcast intent, form validation with toasts, JSON parsing of user
 * and token data, Hilt view-model factory lookup, and small collection, coroutine and number
 * helpers. The only state that functions both write and read is the density cache filled by
 * dpToPx. Work flows through short chains: the AES helpers call getCipher, getFileInMobDir calls
 * getMobFile and getMobDir, parseUserInfo calls isWithinTimeRange, and sendWeChatMessage calls
 * makeChecksum.
 */
@file:JvmName("ViewStateHelper")
package app.login.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.mmc.linghit.login.R
import com.mmc.linghit.login.core.LoginMsgHandler
import com.mmc.linghit.login.http.LinghitUserInFo
import com.mmc.linghit.login.http.TokenModel
import com.mob.commons.LockAction
import com.tencent.mm.opensdk.channel.a.a.a as a_3
import com.tencent.mm.opensdk.utils.Log
import com.tencent.mm.opensdk.utils.d
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.mmc.linghit.login.core.LoginPlugin as c
import app.core.context.AppContextHolder
import com.mmc.linghit.login.core.LoginPrefs
import login.ui.base.ToastHelper
import com.mob.tools.utils.FileLocker
import app.util.appendElement
import app.util.getDeviceId
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.Provider
import java.security.Security
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

/**
 * Relative lock-file suffixes. getLockPath hands back these literal strings, so every call for the
 * same suffix yields the same String object, which withFileLock then uses as its monitor.
 */
private val LOCK_PATHS = listOf(
    "comm/locks/.globalLock",
    "comm/locks/.dhlock",
    "comm/locks/.mrlock",
    "comm/locks/.rc_lock",
    "comm/locks/.artc_lock",
    "comm/locks/.lesd_lock",
    "comm/locks/.dic_lock",
    "comm/locks/.pkg_lock",
    "comm/locks/.ss_lock"
)

/**
 * Display density cached by dpToPx. It is 0 until the first call, and any value of 0 or less
 * triggers a fresh read from the resources.
 */
var density = 0.0f

var enabled = false

/**
 * Tries the named provider only when the name is non-empty and registered. Any Throwable from that
 * attempt is swallowed, and Cipher.getInstance(name) with the default provider is used instead.
 * Errors from that fallback propagate to the caller.
 */
fun getCipher(name: String, provider: String?): Cipher {
    var cipher: Cipher? = null
    try {
        if (!TextUtils.isEmpty(provider)) {
            val p: Provider? = Security.getProvider(provider)
            if (p != null) {
                cipher = Cipher.getInstance(name, p)
            }
        }
    } catch (t: Throwable) {
        // falls back to the default provider below
    }
    if (cipher == null) {
        cipher = Cipher.getInstance(name)
    }
    return cipher!!
}

/**
 * Derives a 16-byte AES-128 key from the UTF-8 key: shorter keys are zero-padded and longer ones
 * truncated. For example, "abc" gives 3 key bytes followed by 13 zeros. Either null argument
 * yields null. With PKCS7 padding, 5 content bytes encrypt to 16 and exactly 16 bytes encrypt to
 * 32.
 */
fun encryptAes(key: String?, content: String?): ByteArray? {
    if (key == null || content == null) return null
    val keyBytes: ByteArray = key.toByteArray(Charset.forName("UTF-8"))
    val vector = ByteArray(16)
    System.arraycopy(keyBytes, 0, vector, 0, Math.min(keyBytes.size, 16))
    val contentBytes: ByteArray = content.toByteArray(Charset.forName("UTF-8"))
    val keySpec = SecretKeySpec(vector, "AES")
    val cipher: Cipher = getCipher("AES/ECB/PKCS7Padding", "BC")
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    // The output buffer is sized by getOutputSize, and that whole buffer is what the function
    // returns.
    val encodedParams = ByteArray(cipher.getOutputSize(contentBytes.size))
    var ctLength: Int = cipher.update(contentBytes, 0, contentBytes.size, encodedParams, 0)
    ctLength += cipher.doFinal(encodedParams, ctLength)
    return encodedParams
}

/**
 * Uses the key bytes unchanged, so AES accepts only 16, 24 or 32 of them; any other length makes
 * init throw InvalidKeyException. There is no null handling here.
 */
fun encryptBytes(key: ByteArray, content: ByteArray): ByteArray {
    val keySpec = SecretKeySpec(key, "AES")
    val cipher: Cipher = getCipher("AES/ECB/PKCS7Padding", "BC")
    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
    val encodedParams = ByteArray(cipher.getOutputSize(content.size))
    var ctLength: Int = cipher.update(content, 0, content.size, encodedParams, 0)
    ctLength += cipher.doFinal(encodedParams, ctLength)
    return encodedParams
}

/**
 * Uses the same 16-byte key derivation as encryptAes, through decryptBytes, so it reverses
 * encryptAes for the same key string. Padding or key errors propagate. The !! cannot fail, because
 * null inputs already returned.
 */
fun decryptAes(key: String?, content: ByteArray?): String? {
    if (key == null || content == null) return null
    val keyBytes: ByteArray = key.toByteArray(Charset.forName("UTF-8"))
    val decrypted: ByteArray? = decryptBytes(keyBytes, content)
    return String(decrypted!!, Charset.forName("UTF-8"))
}

/**
 * Pads or truncates the key to 16 bytes exactly as encryptAes does.
 */
fun decryptBytes(key: ByteArray?, content: ByteArray?): ByteArray? {
    if (key == null || content == null) return null
    val vector = ByteArray(16)
    System.arraycopy(key, 0, vector, 0, Math.min(key.size, 16))
    val keySpec = SecretKeySpec(vector, "AES")
    val cipher: Cipher = getCipher("AES/ECB/PKCS7Padding", "BC")
    cipher.init(Cipher.DECRYPT_MODE, keySpec)
    val decrypted = ByteArray(cipher.getOutputSize(content.size))
    var ctLength: Int = cipher.update(content, 0, content.size, decrypted, 0)
    ctLength += cipher.doFinal(decrypted, ctLength)
    // getOutputSize is an upper bound when decrypting, so the buffer is trimmed to the real
    // length. For example, a 20-byte plaintext gives 32 ciphertext bytes and a 32-byte buffer, and
    // ctLength ends at 20.
    return decrypted.copyOf(ctLength)
}

/**
 * Prefers the app's external files directory and falls back to the internal filesDir. A non-empty
 * dir is appended with a trailing slash, so "img" gives ".../Mob/cache/img/". Missing directories
 * are created before the path is returned.
 */
fun getCacheDir(context: Context, dir: String?): String {
    var cacheDir: String = context.filesDir.absolutePath + "/Mob/cache/"
    val mobStorage: File? = context.getExternalFilesDir(null)
    try {
        if (mobStorage != null) {
            val nShared: String? = mobStorage.absolutePath
            if (nShared != null) {
                cacheDir = "$nShared/Mob/cache/"
            }
        }
    } catch (t: Throwable) {
        android.util.Log.d("ViewStateHelper", "", t)
    }
    if (!TextUtils.isEmpty(dir)) {
        cacheDir = cacheDir + dir + "/"
    }
    val cacheFile = File(cacheDir)
    if (!cacheFile.exists() || !cacheFile.isDirectory) cacheFile.mkdirs()
    return cacheDir
}

/**
 * The file name is the fixed ".jpg", so every call points at the same file inside imageDir.
 */
fun getTempImageFile(): File {
    return File(
        LoginMsgHandler.instance().imageDir,
        ".jpg"
    )
}

/**
 * Returns the LOCK_PATHS constant that the path ends with, so "/any/root/comm/locks/.dhlock" gives
 * "comm/locks/.dhlock". Otherwise the path comes back unchanged, and null or empty input is
 * returned as is.
 */
fun getLockPath(path: String?): String? {
    if (!TextUtils.isEmpty(path)) {
        for (lockPath in LOCK_PATHS) {
            if (path!!.endsWith(lockPath)) {
                return lockPath
            }
        }
    }
    return path
}

@Synchronized
fun getFileInMobDir(fileName: String): File? {
    return getMobFile(AppContextHolder.getInstance().context, fileName)
}

/**
 * Creates the parent directories so the caller can create or open the file at once. Returns null
 * when getMobDir fails or anything throws.
 */
fun getMobFile(context: Context, fileName: String): File? {
    try {
        val dirPath: String? = getMobDir(context)
        if (dirPath != null) {
            val f = File(dirPath, fileName)
            if (!f.parentFile.exists()) f.parentFile.mkdirs()
            return f
        }
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return null
}

/**
 * Picks the directory the same way as getCacheDir but without the cache subfolder. The returned
 * path ends with "/Mob/", and null means an exception was logged.
 */
fun getMobDir(context: Context): String? {
    try {
        var cachedDir: String = context.filesDir.absolutePath + "/Mob/"
        val mob: File? = context.getExternalFilesDir(null)
        if (mob != null) {
            val nShared: String? = mob.absolutePath
            if (nShared != null) {
                cachedDir = "$nShared/Mob/"
            }
        }
        val dirFile = File(cachedDir)
        if (!dirFile.exists()) dirFile.mkdirs()
        return cachedDir
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return null
}

/**
 * Creates the file if it is missing, then takes an in-process monitor followed by FileLocker's
 * lock. Returns false when tryLock fails or anything throws, including a rethrown action error.
 */
fun withFileLock(file: File, action: LockAction): Boolean {
    var status = true
    try {
        if (!file.parentFile.exists()) file.parentFile.mkdirs()
        if (!file.exists()) file.createNewFile()
        val path: String = file.absolutePath
        // known lock files share one constant string as monitor
        synchronized(getLockPath(path)!!) {
            val fl = FileLocker()
            fl.setPath(path)
            if (fl.tryLock(true)) {
                val record: Boolean = try {
                    /**
                     * If the action returns true, the lock stays held and releasing it is left to
                     * the action or whoever holds the FileLocker. If it returns false, the lock is
                     * released at once.
                     */
                    action.run(fl)
                } catch (t: Throwable) {
                    // Releases the lock before rethrowing, so a failing action never leaves the
                    // file locked. The outer catch then turns the failure into false.
                    fl.unlock()
                    throw t
                }
                if (!record) fl.unlock()
            } else {
                status = false
            }
        }
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
        status = false
    }
    return status
}

/**
 * environment is the charset name passed to URLEncoder. URLEncoder writes spaces as "+", which are
 * rewritten to "%20". Literal plus signs are already "%2B" by then, so "a b+c" becomes
 * "a%20b%2Bc".
 */
fun urlEncode(content: String?, environment: String?): String? {
    val string: String = URLEncoder.encode(content, environment)
    return if (TextUtils.isEmpty(string)) {
        string
    } else string.replace("+", "%20")
}

fun parseUrlToBundle(arg: String): Bundle {
    val idx: Int = arg.indexOf("://")
    val url: String = if (idx >= 0) {
        StringBuilder("http://")
            .append(arg.substring(idx + 1)).toString()
    } else {
        "http://" + arg
    }
    try {
        val u = URL(url)
        val key: String? = u.query
        val args: Bundle = toBundle(key)
        args.putAll(toBundle(u.ref))
        return args
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return Bundle()
}

/**
 * Splits on "&" and then on "=". Only the first two pieces count, so "a=b=c" stores a="b", and a
 * bare "a" stores an empty value. Values are decoded with the platform default charset. A null
 * argument gives an empty Bundle.
 */
fun toBundle(arg: String?): Bundle {
    val b = Bundle()
    if (arg != null) {
        val args = Pattern.compile("&").split(arg)
        for (key in args) {
            val kv = Pattern.compile("=").split(key)
            if (kv.size >= 2) {
                b.putString(URLDecoder.decode(kv[0]), URLDecoder.decode(kv[1]))
            } else {
                // 有key无value, “key=”形式
                b.putString(URLDecoder.decode(kv[0]), "")
            }
        }
    }
    return b
}

/**
 * Returns the 20-byte SHA-1 digest of the UTF-8 bytes, or null when text is null or empty.
 */
fun sha1(text: String?): ByteArray? {
    if (TextUtils.isEmpty(text)) {
        return null
    }
    val bytes: ByteArray = text!!.toByteArray(Charset.forName("utf-8"))
    val algorithm = MessageDigest.getInstance("SHA-1")
    algorithm.update(bytes)
    return algorithm.digest()
}

/**
 * Yields 32 lowercase hex characters, or null for null input or when hashing failed.
 */
fun md5Hex(arg: String?): String? {
    if (arg == null) {
        return null
    }
    val digest: ByteArray? = md5Utf8(arg)
    return if (null == digest) {
        null
    } else digest.toHex()
}

fun md5Utf8(arg: String?): ByteArray? {
    if (arg == null) return null
    var digest: ByteArray? = null
    try {
        digest = md5(arg.toByteArray(Charset.forName("utf-8")))
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return digest
}

/**
 * Streams the array through 1024-byte reads. The digest equals hashing the whole array at once,
 * and a 3000-byte input takes three update calls. Returns null on null input or any digest
 * failure.
 */
fun md5(content: ByteArray?): ByteArray? {
    if (content == null) return null
    try {
        val inStream = ByteArrayInputStream(content)
        var hash: ByteArray? = null
        try {
            val buffer = ByteArray(1024)
            val md5 = MessageDigest.getInstance("MD5")
            var numRead = 0
            while (inStream.read(buffer).also { numRead = it } != -1) {
                md5.update(buffer, 0, numRead)
            }
            hash = md5.digest()
        } catch (t: Throwable) {
            android.util.Log.w("ViewStateHelper", t)
        }
        inStream.close()
        return hash
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return null
}

/**
 * Converts the whole array, two lowercase hex digits per byte.
 */
fun toHexString(bytes: ByteArray): String {
    return toHexString(bytes, 0, bytes.size)
}

/**
 * Closes both the output file and the caller's input stream, even on failure. The copy stops at
 * the first read returning 0 or -1. An existing file is overwritten, and errors are only printed.
 */
fun writeStreamToFile(stream: InputStream, file: File) {
    try {
        val fos: OutputStream = FileOutputStream(file)
        try {
            val b = ByteArray(1024)
            var nRead = 0
            while (stream.read(b).also { nRead = it } > 0) {
                fos.write(b, 0, nRead)
            }
        } finally {
            fos.close()
            stream.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Depth-first: plain children are deleted, subdirectories are recursed into, and then the
 * directory itself is removed. If list() returns null or nothing, the directory is deleted
 * directly. Delete results are ignored.
 */
fun deleteRecursively(f: File) {
    if (f.exists()) {
        if (f.isFile) {
            f.delete()
        } else {
            val files: Array<out String?>? = f.list()
            if (files == null || files.isEmpty()) {
                f.delete()
                return
            }
            for (fileName in files) {
                val child = File(f, fileName)
                if (child.isDirectory) {
                    deleteRecursively(child)
                } else {
                    child.delete()
                }
            }
            f.delete()
        }
    }
}

/**
 * Reads one gzip-compressed Java-serialized object, the format that writeObjectToFile produces. An
 * empty path, a missing file, a corrupt stream or an unknown class all yield null after a debug
 * log.
 */
fun readObjectFromFile(filePath: String?): Any? {
    if (!TextUtils.isEmpty(filePath)) {
        var f: File? = null
        try {
            f = File(filePath)
            if (!f.exists()) f = null
        } catch (t: Throwable) {
            android.util.Log.d("ViewStateHelper", "", t)
        }
        if (f != null) {
            try {
                val fio = FileInputStream(f)
                try {
                    val io = GZIPInputStream(fio)
                    val oin = ObjectInputStream(io)
                    val obj: Any? = oin.readObject()
                    oin.close()
                    return obj
                } finally {
                    // The raw stream is closed here even when building or reading the object
                    // streams throws.
                    fio.close()
                }
            } catch (t: Throwable) {
                android.util.Log.d("ViewStateHelper", "", t)
            }
        }
    }
    return null
}

/**
 * Deletes any existing file, creates the parent directories and a fresh file, then writes obj
 * through gzip and Java serialization. Returns true only after the stream closes, and any failure
 * returns false.
 */
fun writeObjectToFile(filePath: String?, obj: Any?): Boolean {
    if (!TextUtils.isEmpty(filePath)) {
        var f: File? = null
        try {
            f = File(filePath)
            if (f.exists()) f.delete()
            if (!(f.parentFile.exists())) {
                f.parentFile.mkdirs()
            }
            f.createNewFile()
        } catch (t: Throwable) {
            android.util.Log.d("ViewStateHelper", "", t)
            return false
        }
        if (f != null) {
            try {
                val fos = FileOutputStream(f)
                try {
                    val os = GZIPOutputStream(fos)
                    val objOut = ObjectOutputStream(os)
                    objOut.writeObject(obj)
                    objOut.flush()
                    // Closing the ObjectOutputStream also finishes the gzip trailer, so the file
                    // can be decompressed by readObjectFromFile.
                    objOut.close()
                    return true
                } finally {
                    fos.close()
                }
            } catch (t: Throwable) {
                android.util.Log.d("ViewStateHelper", "", t)
            }
        }
    }
    return false
}

/**
 * Copies in 64 KiB chunks and overwrites dstPath. Returns false for empty paths, a missing source,
 * or any I/O error; a missing destination directory is one such error.
 */
fun copyFile(sourcePath: String?, dstPath: String?): Boolean {
    if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(dstPath)) {
        return false
    }
    if (!File(sourcePath).exists()) {
        return false
    }
    try {
        val fis: InputStream = FileInputStream(sourcePath)
        try {
            val fos: OutputStream = FileOutputStream(dstPath)
            try {
                val buf = ByteArray(64 * 1024)
                var i = fis.read(buf)
                while (i > 0) {
                    fos.write(buf, 0, i)
                    i = fis.read(buf)
                }
            } finally {
                fos.close()
            }
        } finally {
            fis.close()
        }
        return true
    } catch (t: Throwable) {
        android.util.Log.w("ViewStateHelper", t)
    }
    return false
}

/**
 * Sums file lengths recursively through subdirectories. A missing path counts as 0 bytes.
 */
fun getFileSize(f: File): Long {
    if (!f.exists()) {
        return 0
    }
    if (f.isDirectory) {
        var size: Long = 0
        for (file in f.list()) {
            size += getFileSize(File(f, file))
        }
        return size
    } else {
        return f.length()
    }
}

/**
 * Returns the first matching index, or -1 when the byte is absent.
 */
fun indexOfByte(array: ByteArray, arg: Byte): Int {
    array.forEachIndexed { idx, byte -> if (arg == byte) return idx }
    return -1
}

/**
 * length acts as an exclusive end index, not a count. With offset 2 and length 5, indices 2, 3 and
 * 4 are formatted. %02x formats a Byte as unsigned, so -1 becomes "ff" and 10 becomes "0a".
 */
fun toHexString(a: ByteArray, offset: Int, length: Int): String {
    val buffer = StringBuffer()
    for (i in offset until length) {
        buffer.append(String.format("%02x", a[i]))
    }
    return buffer.toString()
}

/**
 * Returns true only when reflection cannot load the named class; the stack trace is printed in
 * that case.
 */
fun isPluginAbsent(): Boolean {
    return try {
        Class.forName("com.mmc.linghit.login.core.LoginPlugin")
        false
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
        true
    }
}

fun getSdkAppId(): String {
    return getDeviceId(AppContextHolder.getInstance().context)
}

/**
 * Writes two lowercase hex digits per byte, with negatives shown unsigned: -16 becomes "f0".
 */
fun ByteArray.toHex(): String {
    val result = StringBuffer()
    for (byte in this) {
        result.append(String.format("%02x", byte))
    }
    return result.toString()
}

/**
 * Returns null for a null bundle or a missing key. Any exception thrown by getString is logged and
 * also turns into null.
 */
fun getStringExtra(bundle: Bundle?, name: String?): String? {
    if (bundle == null) {
        return null
    }
    var str: String? = null
    try {
        str = bundle.getString(name)
    } catch (e: Exception) {
        Log.e("MicroMsg.IntentUtil", "getStringExtra exception:" + e.message)
    }
    return str
}

/**
 * Concatenates data (if any), buildInfo in decimal, packageName and a fixed 9-character suffix,
 * then keeps only characters 1 to 8. The suffix alone guarantees at least 10 characters, so
 * substring never throws. With data "abcdefghij" the kept part is "bcdefghi", and nothing after
 * data reaches the hash.
 */
fun makeChecksum(data: String?, buildInfo: Int, packageName: String): ByteArray {
    val builder = StringBuffer()
    if (data != null) {
        builder.append(data)
    }
    val bytes: ByteArray = builder.append(buildInfo).append(packageName).append("mMcShCsTr").toString()
        .substring(1, 9).toByteArray()
    val hex = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )
    var hash: String? = null
    try {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(bytes)
        val result = messageDigest.digest()
        val chars = CharArray(2 * result.size)
        var idx: Int = 0
        for (i in result.indices) {
            val b: Byte = result[i]
            // ushr and the mask pick the high nibble even though toInt sign-extends. For byte -16,
            // the values go 0xFFFFFFF0, then 0x0FFFFFFF, then 0xF, giving 'f'.
            chars[idx++] = hex[b.toInt() ushr 4 and 0x0f]
            chars[idx++] = hex[b.toInt() and 0x0f]
        }
        hash = String(chars)
    } catch (e: Exception) {
    }
    // Returns the UTF-8 bytes of the 32-character hex string, so the array holds 32 bytes.
    return hash!!.toByteArray()
}

/**
 * A zero timestamp returns "". Seconds are multiplied by 1000. Offsets from -12 to 12 replace the
 * raw offset of the zone given to the formatter, while any other value, such as 13, keeps the
 * default zone. Timestamp 3600 with offset 8 and pattern "HH:mm" yields "09:00".
 */
fun formatTimestamp(timestampInSeconds: Long, hoursFromUTC: Int, pattern: String?): String {
    if (timestampInSeconds == 0L) {
        return ""
    }
    val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    if (hoursFromUTC in -12..12) {
        val tz: TimeZone = TimeZone.getDefault()
        tz.rawOffset = hoursFromUTC * 60 * 60 * 1000
        dateFormat.timeZone = tz
    }
    return dateFormat.format(Date(timestampInSeconds * 1000))
}

/**
 * Issues a GET with 60-second connect and read timeouts and reads the whole body into memory.
 * Reading responseCode sends the request, and any status of 300 or more returns null. Exceptions
 * return null after a log. The finally block disconnects and closes the streams, swallowing
 * errors.
 */
fun httpGet(url: String?): ByteArray? {
    if (url == null || url.isEmpty()) {
        Log.e("MicroMsg.SDK.NetUtil", "httpGet, url is null")
        return null
    }
    var httpClient: HttpURLConnection? = null
    var is2: InputStream? = null
    var os: ByteArrayOutputStream? = null
    try {
        httpClient = URL(url).openConnection() as HttpURLConnection?
        if (httpClient == null) {
            Log.e("MicroMsg.SDK.NetUtil", "open connection failed.")
            return null
        }
        httpClient.requestMethod = "GET"
        httpClient.connectTimeout = 60000
        httpClient.readTimeout = 60000
        if (httpClient.responseCode >= 300) {
            Log.e("MicroMsg.SDK.NetUtil", "httpURLConnectionGet 300")
            return null
        }
        is2 = httpClient.getInputStream()
        os = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len: Int
        while (is2.read(buffer).also { len = it } != -1) {
            os.write(buffer, 0, len)
        }
        val result = os.toByteArray()
        Log.d("MicroMsg.SDK.NetUtil", "httpGet end")
        return result
    } catch (ex: Exception) {
        Log.e("MicroMsg.SDK.NetUtil", "httpGet ex:" + ex.message)
    } finally {
        try {
            httpClient?.disconnect()
        } catch (ex: Throwable) {
        }
        try {
            is2?.close()
        } catch (ex: Throwable) {
        }
        try {
            os?.close()
        } catch (ex: Throwable) {
        }
    }
    return null
}

/**
 * Type codes 1 to 6 give Integer, Long, the string itself, Boolean, Float and Double. Unparseable
 * numbers or null numeric input return null, as do unknown codes. Boolean never fails: any text
 * other than "true" in any case gives false.
 */
fun parseTypedValue(type: Int, value: String?): Any? {
    try {
        when (type) {
            1 -> return Integer.valueOf(value)
            2 -> return java.lang.Long.valueOf(value)
            3 -> return value
            4 -> return java.lang.Boolean.valueOf(value)
            5 -> return java.lang.Float.valueOf(value)
            6 -> return java.lang.Double.valueOf(value)
            else -> Log.e("MicroMsg.SDK.PluginProvider.Resolver", "unknown type")
        }
    } catch (e: Exception) {
        Log.e("MicroMsg.SDK.PluginProvider.Resolver", "resolveObj exception:" + e.message)
    }
    return null
}

/**
 * Returns false without sending when context is null or d.b(request.action) is true. Otherwise it
 * broadcasts once and returns true, which says nothing about delivery.
 */
fun sendWeChatMessage(context: Context?, request: a_3): Boolean {
    if (context == null) {
        Log.e("MicroMsg.SDK.MMessage", "send fail, invalid argument")
        return false
    } else if (d.b(request.action)) {
        Log.e("MicroMsg.SDK.MMessage", "send fail, action is null")
        return false
    } else {
        var perm: String? = null
        // When d.b(request.a) is false, receivers must hold "<a>.permission.MM_MESSAGE". Otherwise
        // perm stays null and the broadcast is unrestricted.
        if (!d.b(request.a)) {
            perm = request.a + ".permission.MM_MESSAGE"
        }

        val intent = Intent(request.action)
        val packageName = context.packageName
        intent.putExtra("_mmessage_sdkVersion", 637928448)
        intent.putExtra("_mmessage_appPackage", packageName)
        intent.putExtra("_mmessage_content", request.content)
        intent.putExtra("_mmessage_support_content_type", request.b)
        // The checksum is built from the same content, integer and package name that the extras
        // above carry.
        intent.putExtra(
            "_mmessage_checksum",
            makeChecksum(request.content, 637928448, packageName)
        )
        context.sendBroadcast(intent, perm)
        Log.d("MicroMsg.SDK.MMessage", "send mm message, intent=$intent, perm=$perm")
        return true
    }
}

/**
 * Sends brand, model and SDK-level events, each named with a "sy_" prefix when own is true, so
 * own=true logs "sy_base_push_brand". Empty brand or model values are skipped. A fourth,
 * unprefixed event always records which of two labels applies.
 */
fun reportPushChannel(context: Context, own: Boolean) {
    val brand: String? = Build.BRAND
    val model: String? = Build.MODEL
    val systemVersion: String? = Build.VERSION.SDK_INT.toString()
    if (!TextUtils.isEmpty(brand)) {
        MobclickAgent.onEvent(context, (if (own) "sy_" else "") + "base_push_brand", brand)
    }
    if (!TextUtils.isEmpty(model)) {
        MobclickAgent.onEvent(context, (if (own) "sy_" else "") + "base_push_model", model)
    }
    if (!TextUtils.isEmpty(systemVersion)) {
        MobclickAgent.onEvent(context, (if (own) "sy_" else "") + "base_push_system", systemVersion)
    }
    MobclickAgent.onEvent(
        context,
        "base_push_system_push",
        if (own) "系统渠道" else "正常渠道"
    )
}

/**
 * commit() writes synchronously and blocks the caller until the value is on disk. A null userName
 * removes the key, following SharedPreferences rules.
 */
fun saveLoginUserName(context: Context, userName: String?) {
    val sharedPreferences = context.getSharedPreferences("linghit_login_db_we_new", Context.MODE_PRIVATE)
    sharedPreferences.edit().putString("linghit_login_login_user_key", userName).commit()
}

/**
 * Both bounds are parsed as "yyyy-MM-dd HH:mm:ss" in the default zone. True only when now lies
 * strictly between them, so a bound equal to the current millisecond fails. Empty or unparseable
 * input gives false.
 */
fun isWithinTimeRange(startDate: String, endDate: String): Boolean {
    if (startDate != "" && endDate != "") {
        val currentDate = Date()
        val start: Date
        val end: Date
        try {
            start = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate)
            end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            return false
        }
        val diff1 = currentDate.time - start.time
        val diff2 = end.time - currentDate.time
        return !(diff1 <= 0 || diff2 <= 0)
    }
    return false
}

/**
 * Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at density 2.75
 * gives 27.5 + 0.5, which is 28px.
 */
fun Context.dpToPx(dpValue: Int): Int {
    if (density <= 0) density = resources.displayMetrics.density
    return (dpValue.toFloat() * density + 0.5f).toInt()
}

/**
 * Login mode needs exactly 11 digits starting with 1. Otherwise 8 to 17 digits are accepted, and a
 * literal "00" is treated like empty input, which shows the hint toast instead of the format
 * toast. Every failure shows one toast and returns false.
 */
fun validatePhoneInput(context: Context, login: Boolean, phone: String?): Boolean {
    val toast = ToastHelper.getInstance()
    var isInvalid: Boolean = TextUtils.isEmpty(phone)
    if (!login) {
        isInvalid = isInvalid || "00" == phone
    }
    if (isInvalid) {
        toast.showToast(context, R.string.linghit_login_hint_phone)
        return false
    }
    val regex = if (login) "^1[0-9]{10}$" else "^[0-9]{8,17}$"
    if (!phone!!.matches(Regex(regex))) {
        toast.showToast(context, R.string.linghit_login_hint_phone_3)
        return false
    }
    return true
}

/**
 * Only checks that the value is non-empty. The toast text chosen depends on login.
 */
fun validateCodeInput(context: Context, login: Boolean, phone: String?): Boolean {
    val toast = ToastHelper.getInstance()
    if (TextUtils.isEmpty(phone)) {
        if (!login) {
            toast.showToast(context, R.string.linghit_login_hint_password_1)
        } else {
            toast.showToast(context, R.string.linghit_login_hint_quick_number)
        }
        return false
    }
    return true
}

/**
 * An empty confirmation is reported first. After that, an exact string comparison is made, so a
 * null password never matches a non-empty confirmation.
 */
fun validatePasswordConfirm(context: Context, password: String?, confirm: String?): Boolean {
    val toast = ToastHelper.getInstance()
    if (TextUtils.isEmpty(confirm)) {
        toast.showToast(context, R.string.linghit_login_hint_password_4)
        return false
    }
    if (confirm != password) {
        toast.showToast(context, R.string.linghit_login_hint_password_10)
        return false
    }
    return true
}

/**
 * Builds a LinghitUserInFo from the JSON, and any JSON error, including malformed vip JSON,
 * returns null. Most fields are optional with defaults (timezone 13, gender 2, marriage 3,
 * birthday 0). "user_center_id" is required even when appid "2000" then swaps in the required
 * "id".
 */
fun parseUserInfo(jsonStr: String?): LinghitUserInFo? {
    try {
        val `object` = JSONObject(jsonStr)
        val avatar: String? = `object`.optString("avatar", "")
        val nickName: String? = `object`.optString("nickname", "")
        val birthday: Long = `object`.optLong("birthday", 0)
        val timeZone: Int = `object`.optInt("birth_timezone", 13)
        val gender: Int = `object`.optInt("gender", 2)
        val job: Int = `object`.optInt("job", 0)
        val workStatusObj: String? = `object`.optString("work_status")
        val marriage: Int = `object`.optInt("marriage", 3)
        val phone: String? = `object`.optString("phone", "")
        var userCenterId: String? = `object`.getString("user_center_id")
        if ("2000" == LoginMsgHandler.instance().config.appid) {
            userCenterId = `object`.getString("id")
        }
        val passwordStatus: Int = `object`.optInt("password_status")
        val extraObj: JSONObject? = `object`.optJSONObject("extra")
        var extra: LinghitUserInFo.Extra? = null
        if (extraObj != null) {
            extra = LinghitUserInFo.Extra()
            val uuid: String? = extraObj.optString("uuid")
            // The extra uuid is set only when it is non-empty. The third-party list is set only
            // when the array has entries, and entries that are not objects are skipped.
            if (!TextUtils.isEmpty(uuid)) {
                extra.setUuid(uuid)
            }
            val thirdArray: JSONArray? = extraObj.optJSONArray("third")
            if (thirdArray != null && thirdArray.length() > 0) {
                val list = ArrayList<LinghitUserInFo.Third>()
                for (i in 0 until thirdArray.length()) {
                    val thirdObj: JSONObject? = thirdArray.optJSONObject(i)
                    if (thirdObj != null) {
                        val third = LinghitUserInFo.Third()
                        third.setPlatform(thirdObj.optString("bind_platform"))
                        third.setUniqueid(thirdObj.optString("unique_id"))
                        list.add(third)
                    }
                }
                extra.setThird(list)
            }
        }
        val userInFo = LinghitUserInFo(
            avatar,
            nickName,
            birthday,
            gender,
            job,
            marriage,
            phone,
            userCenterId
        )
        userInFo.setWorkExtra(workStatusObj)
        if (extra != null) {
            userInFo.setExtra(extra)
        }
        userInFo.setUserCenterId(userCenterId)
        userInFo.setTimezone(timeZone)
        userInFo.setPasswordState(passwordStatus)
        userInFo.setGold(`object`.optString("gold"))
        userInFo.setAccount(`object`.optString("account"))
        userInFo.setScore(`object`.optInt("score"))
        userInFo.setExp(`object`.optInt("exp"))
        userInFo.setLevel(`object`.optInt("level"))
        userInFo.setBirthHourStatus(`object`.optInt("birth_hour_status"))
        userInFo.setEmail(`object`.optString("email"))
        userInFo.setUuid(`object`.optString("uuid"))
        userInFo.setProvince(`object`.optString("province"))
        userInFo.setCity(`object`.optString("city"))
        userInFo.setArea(`object`.optString("area"))
        userInFo.setBirthProvince(`object`.optString("birth_province"))
        userInFo.setBirthCity(`object`.optString("birth_city"))
        userInFo.setBirthArea(`object`.optString("birth_area"))
        userInFo.setRegisterTime(`object`.optLong("register_time"))
        userInFo.setRegion(`object`.optString("region"))
        val vipString: String = `object`.optString("vip")
        // A vip value that is "false", empty or shorter than 5 characters counts as non-VIP
        // without any parsing. Otherwise it must be a JSON object, and VIP is true only if
        // isWithinTimeRange accepts its startDate and endDate.
        if ("false" == vipString || TextUtils.isEmpty(vipString) || vipString.length < 5) {
            userInFo.setVip(false)
        } else {
            val vipObj = JSONObject(vipString)
            val startDate: String = vipObj.optString("startDate")
            val endDate: String = vipObj.optString("endDate")
            if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                userInFo.setVip(false)
            } else {
                if (isWithinTimeRange(startDate, endDate)) {
                    userInFo.setVip(true)
                } else {
                    userInFo.setVip(false)
                }
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                    userInFo.setVipStartDate(startDate)
                    userInFo.setVipEndDate(endDate)
                }
            }
        }
        return userInFo
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * Checks against the defaults parseUserInfo uses for missing fields: a birthday of 0 or a gender
 * of 2 counts as unset, just like an empty nickname.
 */
fun isProfileIncomplete(userInfo: LinghitUserInFo): Boolean {
    return TextUtils.isEmpty(userInfo.nickName) || userInfo.birthday == 0L || userInfo.gender == 2
}

/**
 * Returns "" when c.instance().isDisabled is true. A non-empty cached value in LoginPrefs wins.
 * Otherwise the device ID is read, and any exception, such as a missing permission or an absent
 * TelephonyManager, gives "". Only non-empty results are cached, so failures are retried on the
 * next call.
 */
fun getImei(): String {
    if (c.instance().isDisabled) return ""
    val context: Context = AppContextHolder.getInstance().context
    val cache: String? = LoginPrefs.instance().prefs.getString("imei", "")
    if (!TextUtils.isEmpty(cache)) {
        return cache!!
    }
    val tm: TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
    var imei: String? = null
    try {
        imei = tm!!.getDeviceId()
    } catch (ignored: Exception) {
    }
    if (!TextUtils.isEmpty(imei)) {
        LoginPrefs.instance().prefs.edit().putString("imei", imei).apply()
        return imei!!
    }
    return ""
}

/**
 * The subscriber ID is read only when READ_PHONE_STATE is granted and a TelephonyManager exists.
 * Otherwise "" matches no prefix. Its prefix selects one of three labels, so "46001…" gives the
 * second. A null ID throws at !! and, like any exception, falls through to "其他".
 */
fun getOperatorName(): String {
    try {
        val context: Context = AppContextHolder.getInstance().context
        val tm: TelephonyManager? =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val granted = hasPermission(context, "android.permission.READ_PHONE_STATE")
        var subscriberId: String? = ""
        if (granted && tm != null) {
            subscriberId = tm.subscriberId
        }
        if (subscriberId!!.startsWith("46000") || subscriberId.startsWith("46002") || subscriberId.startsWith(
                "46004"
            ) || subscriberId.startsWith("46007")
        ) {
            return "中国移动"
        } else if (subscriberId.startsWith("46001") || subscriberId.startsWith("46006") || subscriberId.startsWith(
                "46009"
            )
        ) {
            return "中国联通"
        } else if (subscriberId.startsWith("46003") || subscriberId.startsWith("46005") || subscriberId.startsWith(
                "46011"
            )
        ) {
            return "中国电信"
        }
    } catch (e: Exception) {
    }
    return "其他"
}

/**
 * Checks the grant for this app's own package through PackageManager.
 */
fun hasPermission(context: Context, permission: String?): Boolean {
    return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Adds or overwrites "login_time" with the current epoch milliseconds. parseTokenModel requires
 * that field, so token JSON must pass through here first. Empty or invalid JSON returns null.
 */
fun addLoginTime(jsonStr: String?): String? {
    if (TextUtils.isEmpty(jsonStr)) {
        return null
    }
    return try {
        val `object` = JSONObject(jsonStr)
        `object`.put("login_time", System.currentTimeMillis())
        `object`.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * access_token, expire_in, refresh_token and login_time are required, and a missing one makes the
 * whole parse return null. scope is optional and set only when non-empty.
 */
fun parseTokenModel(jsonStr: String?): TokenModel? {
    if (TextUtils.isEmpty(jsonStr)) {
        return null
    }
    return try {
        val model = TokenModel()
        val `object` = JSONObject(jsonStr)
        model.setAccessToken(`object`.getString("access_token"))
        model.setExpireTime(`object`.getLong("expire_in"))
        model.setRefreshToken(`object`.getString("refresh_token"))
        model.setLoginTime(`object`.getLong("login_time"))
        val scopeArray: JSONArray? = `object`.optJSONArray("scope")
        if (scopeArray != null && scopeArray.length() > 0) {
            val scope = ArrayList<String>()
            for (i in 0 until scopeArray.length()) {
                scope.add(scopeArray.getString(i).toString())
            }
            model.setScope(scope)
        }
        model
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Always uses internal storage, unlike getMobDir and getCacheDir, which prefer the external files
 * directory.
 */
fun getBaseDirPath(context: Context): String {
    val dirPath = context.filesDir.absolutePath + "/Mob/"
    val dir = File(dirPath)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dirPath
}

/**
 * flag true shows the text and the visible icon, and false masks it. The caret is then moved to
 * the end of the current text.
 */
fun togglePasswordVisibility(view: EditText, iv_visible_pass: ImageView, flag: Boolean) {
    val passwordType: Int
    if (flag) {
        passwordType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        iv_visible_pass.setImageResource(R.drawable.linghit_login_pass_visible)
    } else {
        passwordType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        iv_visible_pass.setImageResource(R.drawable.linghit_login_pass_novisible)
    }
    view.inputType = passwordType
    view.setSelection(view.text.toString().length)
}

/**
 * Requires 6 to 18 ASCII letters or digits: "abc12" fails on length and "abc_123" fails on the
 * underscore. Each failure shows its own toast.
 */
fun validatePassword(context: Context, password: String?): Boolean {
    val toast = ToastHelper.getInstance()
    if (TextUtils.isEmpty(password)) {
        toast.showToast(context, R.string.linghit_login_hint_password_1)
        return false
    }
    val regex = "^[a-zA-Z0-9]{6,18}$"
    if (!password!!.matches(Regex(regex))) {
        toast.showToast(context, R.string.linghit_login_hint_password_9)
        return false
    }
    return true
}

/**
 * Only empty input and the absence of "@" are rejected, each with its own toast.
 */
fun validateEmailInput(context: Context, phone: String?): Boolean {
    val toast = ToastHelper.getInstance()
    if (TextUtils.isEmpty(phone)) {
        toast.showToast(context, R.string.linghit_login_hint_phone1)
        return false
    }
    if (!phone!!.contains("@")) {
        toast.showToast(context, R.string.linghit_login_hint_phone_13)
        return false
    }
    return true
}

/**
 * A holder that is itself a GeneratedComponent is cast directly. A GeneratedComponentManager
 * supplies generatedComponent() for the cast. Any other holder throws IllegalStateException, and a
 * wrong type makes cast throw ClassCastException.
 */
fun <T> resolveComponent(componentHolder: Any, type: Class<T>): T {
    if (componentHolder is GeneratedComponent) {
        return type.cast(componentHolder)
    }
    if (componentHolder !is GeneratedComponentManager<*>) {
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                componentHolder.javaClass,
                GeneratedComponent::class.java,
                GeneratedComponentManager::class.java
            )
        )
    }
    return type.cast(componentHolder.generatedComponent())
}

/**
 * Takes the Activity's Hilt entry point, reads its set of default factories and reduces it with
 * getSingleFactory.
 */
fun ComponentActivity.activityViewModelFactory(): ViewModelProvider.Factory? {
    return getSingleFactory(
        resolveComponent(this, ActivityEntryPoint::class.java).getActivityViewModelFactory()
    )
}

/**
 * Same as activityViewModelFactory, but uses the Fragment entry point.
 */
fun Fragment.fragmentFactory(): ViewModelProvider.Factory? {
    return getSingleFactory(
        resolveComponent(this, FragmentEntryPoint::class.java).getFragmentViewModelFactory()
    )
}

/**
 * An empty set gives null, meaning no default factory. Two or more factories, or a single null
 * entry, throw IllegalStateException.
 */
fun getSingleFactory(rawFactories: Set<ViewModelProvider.Factory?>): ViewModelProvider.Factory? {
    if (rawFactories.isEmpty()) {
        return null
    } else if (rawFactories.size > 1) {
        throw IllegalStateException("At most one default view model factory is expected. Found " + rawFactories)
    } else {
        return rawFactories.iterator().next()
            ?: throw IllegalStateException("Default view model factory must not be null.")
    }
}

/**
 * The target type is chosen from the runtime class of the sample value to, not from T. A null x
 * returns to, and a null to, or a target of the same type, returns x unchanged. Narrowing
 * truncates: Int 300 to Byte gives 44, and Double 3.9 to Int gives 3. Non-zero values convert to
 * true.
 */
@Suppress("UNCHECKED_CAST")
fun <T> convertNumber(x: Any?, to: T): T {
    if (x == null) return to

    return when (x) {
        is Byte -> when (to) {
            is Double -> x.toDouble()
            is Float -> x.toFloat()
            is Long -> x.toLong()
            is Int -> x.toInt()
            is Char -> x.toInt().toChar()
            is Short -> x.toShort()
            is Boolean -> x.toInt() != 0
            else -> x
        }
        is Short -> when (to) {
            is Double -> x.toDouble()
            is Float -> x.toFloat()
            is Long -> x.toLong()
            is Int -> x.toInt()
            is Char -> x.toInt().toChar()
            is Byte -> x.toByte()
            is Boolean -> x.toInt() != 0
            else -> x
        }
        is Char -> when (to) {
            is Double -> x.code.toDouble()
            is Float -> x.code.toFloat()
            is Long -> x.code.toLong()
            is Int -> x.code
            is Short -> x.code.toShort()
            is Byte -> x.code.toByte()
            is Boolean -> x.code != 0
            else -> x
        }
        is Int -> when (to) {
            is Double -> x.toDouble()
            is Float -> x.toFloat()
            is Long -> x.toLong()
            is Byte -> x.toByte()
            is Char -> x.toChar()
            is Short -> x.toShort()
            is Boolean -> x != 0
            else -> x
        }
        is Long -> when (to) {
            is Double -> x.toDouble()
            is Float -> x.toFloat()
            is Int -> x.toInt()
            is Byte -> x.toByte()
            is Char -> x.toInt().toChar()
            is Short -> x.toShort()
            is Boolean -> x != 0L
            else -> x
        }
        is Float -> when (to) {
            is Double -> x.toDouble()
            is Int -> x.toInt()
            is Long -> x.toLong()
            is Byte -> x.toInt().toByte()
            is Char -> x.toInt().toChar()
            is Short -> x.toInt().toShort()
            is Boolean -> x != 0.0F
            else -> x
        }
        is Double -> when (to) {
            is Float -> x.toFloat()
            is Int -> x.toInt()
            is Long -> x.toLong()
            is Byte -> x.toInt().toByte()
            is Char -> x.toInt().toChar()
            is Short -> x.toInt().toShort()
            is Boolean -> x != 0.0
            else -> x
        }
        else -> x
    } as T
}

/**
 * Passing null as the sample skips every conversion, so this is only an unchecked cast. Because of
 * erasure, a wrong type fails later where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> castOrNull(value: Any?): T {
    return convertNumber<Any?>(value, null) as T
}

/**
 * Shifts a negative remainder into range: -7 with divisor 3 gives -1, then 2. A divisor of 0
 * throws ArithmeticException.
 */
fun positiveMod(value: Int, divisor: Int): Int {
    val remainder = value % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

/**
 * Creates the coroutine suspended and not started. It starts on resume(Unit) and runs on the
 * resuming thread, because no dispatcher is involved yet.
 */
fun <T> createUninterceptedCoroutine(
    block: suspend () -> T,
    completion: Continuation<T>
): Continuation<Unit> {
    return block.createCoroutineUnintercepted(completion)
}

/**
 * Same as createUninterceptedCoroutine, with receiver bound as this inside block.
 */
fun <R, T> createUninterceptedReceiverCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    return block.createCoroutineUnintercepted(receiver, completion)
}

/**
 * Returns the shared empty list for 0 elements or an immutable singleton for 1. Larger lists come
 * back as the same instance, so later changes to the argument show through.
 */
fun <T> optimizeReadOnlyList(list: List<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }
}

/**
 * Wraps the exception in Result's internal failure type. throwOnFailure unwraps and rethrows it.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun createFailure(exception: Throwable): Any {
    return Result.Failure(exception)
}

/**
 * Accepts an optional leading sign. Null, empty or non-decimal text throws NumberFormatException,
 * as does a value outside Int range.
 */
fun parseDecimalInt(text: String?): Int {
    return Integer.parseInt(text, 10)
}

fun parseDecimalLong(text: String?): Long {
    return java.lang.Long.parseLong(text, 10)
}

/**
 * The identity check skips the plus for EmptyCoroutineContext. Otherwise elements of other replace
 * elements of context that have the same key.
 */
fun combineContexts(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
    return if (other !== EmptyCoroutineContext) context + other else context
}

/**
 * A count of zero or less adds nothing.
 */
fun addRepeated(list: MutableList<Int>, count: Int, value: Int) {
    for (i in 0 until count) {
        list.add(value)
    }
}

/**
 * Removes each element whose predicate result equals removeWhen: true drops matches, and false
 * keeps only matches. Returns whether anything was removed. The iterator must support remove().
 */
fun <T> filterInPlace(iterable: MutableIterable<T>, predicate: (T) -> Boolean, removeWhen: Boolean): Boolean {
    val iterator = iterable.iterator()
    var removed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next()) == removeWhen) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

/**
 * Returns chars.size when every character from start onward is in skipped, or when start is past
 * the end. " ab" with skipped {' '} gives 1.
 */
fun indexOfFirstNotIn(chars: CharArray, start: Int, skipped: Set<Char>): Int {
    for (index in start until chars.size) {
        if (!skipped.contains(chars[index])) {
            return index
        }
    }
    return chars.size
}

fun <T> firstElement(list: List<T>): T {
    if (list.isEmpty()) {
        throw NoSuchElementException("List is empty.")
    }
    return list[0]
}

/**
 * Looks in drawable first and falls back to mipmap when the result is 0 or less.
 */
fun getDrawableResId(context: Context?, name: String?): Int {
    val id = getResId(context, "drawable", name)
    return if (id <= 0) getResId(context, "mipmap", name) else id
}

/**
 * Empty and multi-element arrays throw different exceptions.
 */
fun singleChar(chars: CharArray): Char {
    return when (chars.size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> chars[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

/**
 * Converts the inclusive range to an exclusive end: 1..3 copies indices 1, 2 and 3. An empty range
 * returns an empty list before any bounds check. The list is backed by a fresh copy, not by bytes.
 */
fun sliceBytes(bytes: ByteArray, indices: IntRange): List<Byte> {
    if (indices.isEmpty()) {
        return emptyList()
    }
    val fromIndex = indices.start
    val toIndex = indices.endInclusive + 1
    val size = bytes.size
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
    return Arrays.copyOfRange(bytes, fromIndex, toIndex).asList()
}

fun <R, T> startReceiverCoroutine(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    // Interception wraps the continuation with the dispatcher from completion's context, and
    // resume(Unit) then starts the body. The result reaches completion.
    interceptContinuation(createUninterceptedReceiverCoroutine(block, receiver, completion)).resume(Unit)
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwOnFailure(result: Any?) {
    // Any value that is not a failure passes silently, including null and successful values.
    if (result is Result.Failure) {
        throw result.exception
    }
}

/**
 * Returns the same collection instance, so calls can be chained.
 */
fun <T, C : MutableCollection<in T>> addAllTo(iterable: Iterable<T>, collection: C): C {
    for (item in iterable) {
        collection.add(item)
    }
    return collection
}

@Suppress("UNCHECKED_CAST")
fun <T> toReadOnlyList(iterable: Iterable<T>): List<T> {
    val isCollection = iterable is Collection<*>
    if (iterable is Collection<T>) {
        return when (iterable.size) {
            0 -> emptyList()
            1 -> singletonListOf(if (iterable is List<T>) iterable[0] else iterable.iterator().next())
            else -> ArrayList(iterable)
        }
    }
    val list: ArrayList<T>
    if (isCollection) {
        list = ArrayList(iterable as Collection<T>)
    } else {
        list = ArrayList()
        addAllTo(iterable, list)
    }
    return optimizeReadOnlyList(list)
}

/**
 * Boxes each Char into a new list. Sizes 0 and 1 get immutable lists instead.
 */
fun charsToList(chars: CharArray): List<Char> {
    return when (chars.size) {
        0 -> emptyList()
        1 -> singletonListOf(chars[0])
        else -> {
            val list = ArrayList<Char>(chars.size)
            for (ch in chars) {
                list.add(ch)
            }
            list
        }
    }
}

/**
 * Pairs are put in order, so a repeated key keeps its last value: (a,1), (a,2) stores a=2.
 */
fun <K, V, M : MutableMap<in K, in V>> putPairsTo(pairs: Iterable<Pair<K, V>>, map: M): M {
    for ((key, value) in pairs) {
        map.put(key, value)
    }
    return map
}

/**
 * An empty collection gives 0..-1, which is an empty range.
 */
fun indicesOf(collection: Collection<*>): IntRange {
    return IntRange(0, collection.size - 1)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> {
    return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
}

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> javaObjectTypeOf(kClass: KClass<T>): Class<T> {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * Gives -1 for an empty list.
 */
fun <T> getLastIndex(list: List<T>): Int {
    return list.size - 1
}

/**
 * Adds no separator: an ArrayList holding 1 gives "ArrayList[1]".
 */
fun toDebugString(obj: Any): String {
    return obj.javaClass.simpleName + obj.toString()
}

/**
 * Tries the exact name first, then the lowercased name. Returns 0 when context, type, name or
 * package name is empty. A warning is logged only when a lookup ran and found nothing.
 */
fun getResId(context: Context?, type: String?, name: String?): Int {
    var id = 0
    if (context != null && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(name)) {
        val packageName: String? = context.packageName
        if (TextUtils.isEmpty(packageName)) {
            return 0
        }
        id = context.resources.getIdentifier(name, type, packageName)
        if (id <= 0) {
            id = context.resources.getIdentifier(name!!.toLowerCase(), type, packageName)
        }
        if (id <= 0) {
            android.util.Log.w("ViewStateHelper", "failed to parse $type resource \"$name\"")
        }
    }
    return id
}

fun getStringResId(context: Context?, name: String?): Int {
    return getResId(context, "string", name)
}

fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
    exception.addSuppressed(suppressed)
}

fun toTaggedString(obj: Any): String {
    return obj.javaClass.simpleName + obj.toString()
}

/**
 * Returns the continuation wrapped by the ContinuationInterceptor in its context, if there is one.
 */
fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
    return continuation.intercepted()
}

/**
 * The message uses the canonical name, so a null String value gives "java.lang.String must be
 * set".
 */
fun <T> requireSet(value: T?, type: Class<T>) {
    if (value == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

/**
 * True when both are null or first equals second. A null first with a non-null second gives false.
 */
fun <T> equalsNullable(first: T?, second: T?): Boolean {
    return !(first == null && second != null || first != null && first != second)
}

fun <T> requireValue(value: T): T {
    if (value == null) {
        throw NullPointerException()
    }
    return value
}

fun <T> requireValueWithMessage(value: T, message: String?): T {
    if (value == null) {
        throw NullPointerException(message)
    }
    return value
}

/**
 * True for null, "", "0" and the literal text "null". Values with whitespace, such as " 0", give
 * false.
 */
fun isEmptyOrZero(text: String?): Boolean {
    if (TextUtils.isEmpty(text)) {
        return true
    }
    if ("0" == text) {
        return true
    }
    if ("null" == text) {
        return true
    }
    return false
}

/**
 * A negative limit means unlimited. Once the limit is passed, the separator has already been added
 * before the truncation text: a, b, c with limit 2, "," and "..." give "a,b,...".
 */
fun <T, A : Appendable> joinToAppendable(
    elements: Iterable<T>,
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (element in elements) {
        if (++count > 1) {
            buffer.append(separator)
        }
        if (limit >= 0 && count > limit) {
            break
        }
        appendElement(buffer, element, transform)
    }
    if (limit >= 0 && count > limit) {
        buffer.append(truncated)
    }
    buffer.append(postfix)
    return buffer
}

/**
 * The message is formatted only when the check fails.
 */
fun checkState(expression: Boolean, format: String, vararg args: Any?) {
    if (!expression) {
        throw IllegalStateException(String.format(format, *args))
    }
}

/**
 * Each mask bit replaces one argument with its default: 1 for separator ", ", 2 for empty prefix,
 * 4 for empty postfix, 8 for no limit, 0x10 for "...", 0x20 for no transform. Arguments whose bit
 * is clear must be non-null or !! throws. With mask 0x3F, a, b, c give "a, b, c".
 */
fun joinToStringWithDefaults(
    elements: Iterable<Any?>,
    separator: CharSequence?,
    prefix: CharSequence?,
    postfix: CharSequence?,
    limit: Int,
    truncated: CharSequence?,
    transform: ((Any?) -> CharSequence)?,
    mask: Int
): String {
    val separatorText: CharSequence = if ((mask and 1) != 0) ", " else separator!!
    val prefixText: CharSequence = if ((mask and 2) != 0) "" else prefix!!
    val postfixText: CharSequence = if ((mask and 4) != 0) "" else postfix!!
    val limitValue = if ((mask and 8) != 0) -1 else limit
    // without flag 0x10 the passed truncation text is used
    val truncatedText: CharSequence? = if ((mask and 0x10) != 0) "..." else truncated
    val transformer = if ((mask and 0x20) != 0) null else transform
    val builder = StringBuilder()
    joinToAppendable(elements, builder, separatorText, prefixText, postfixText, limitValue, truncatedText!!, transformer)
    return builder.toString()
}

/**
 * With no cause, close errors propagate. With a cause, close errors are attached to it as
 * suppressed, so the original failure is the one the caller rethrows.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                addSuppressedCompat(cause, closeException)
            }
        }
    }
}

/**
 * The mode decides the locking, for example SYNCHRONIZED, PUBLICATION or NONE.
 */
fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return lazy(mode, initializer)
}

/**
 * Only Collections report a real size. Other iterables get default without being traversed.
 */
fun <T> sizeOrDefault(iterable: Iterable<T>, default: Int): Int {
    return if (iterable is Collection<*>) iterable.size else default
}

/**
 * Uses the SYNCHRONIZED mode, so the initializer runs at most once across threads.
 */
fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> {
    return lazy(initializer)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(first: T?, second: T?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Returns an immutable one-element list.
 */
fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * The non-empty result is a fixed-size view backed by the vararg array.
 */
fun <T> listOfElements(vararg elements: T): List<T> {
    return if (elements.size > 0) elements.asList() else emptyList()
}

/**
 * Sizes the capacity so a HashMap with load factor 0.75 does not resize at expectedSize entries:
 * 12 gives 12 / 0.75 + 1 = 17, and 2 gives 3. Negative sizes are returned unchanged, and 2^30 or
 * more becomes Int.MAX_VALUE.
 */
fun mapCapacityFor(expectedSize: Int): Int {
    var capacity = expectedSize
    if (capacity >= 0) {
        capacity = if (capacity < 3) {
            capacity + 1
        } else if (capacity < 1073741824) {
            (capacity / 0.75f + 1.0f).toInt()
        } else {
            Int.MAX_VALUE
        }
    }
    return capacity
}
