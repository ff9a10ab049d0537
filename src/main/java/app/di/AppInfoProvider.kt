/*
 * Builds the app-info JSON string that this web interface returns. It combines fixed identifiers
 * with the version name and two values looked up by key through getUpdateData.
 */
package app.di

import app.util.getUpdateData
import app.util.getVersionName
import app.web.BaseWebInterface
import org.json.JSONException
import org.json.JSONObject

class AppInfoProvider : BaseWebInterface() {
    override fun getAppInfo(): String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pluginid", "2089@" + mContext.getPackageName())
            jsonObject.put("appname", "灵机妙算")
            jsonObject.put("appversion", getVersionName(mContext))
            jsonObject.put(
                "ltvId",
                getUpdateData(mContext, "ltv_id_sp_key", "") as String
            )
            jsonObject.put(
                "visitorId",
                getUpdateData(mContext, "visitor_id_sp_key", "") as String
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            // Any JSON error yields an empty string rather than partial JSON.
            return ""
        }
        return jsonObject.toString()
    }
}
