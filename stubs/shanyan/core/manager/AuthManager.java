// Stand-in for the ShanYan SDK's internal auth-page manager (decompiled as shanyan.core.manager.AuthManager):
// keeps the page config, the listeners of the current request and the init context. There is no carrier
// SDK, so opening the page reports "not available" (1023); results go out through tool.h to these listeners.
package shanyan.core.manager;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.tool.h;

public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    public ShanYanUIConfig uiConfig;
    public ShanYanUIConfig landscapeUiConfig;
    public ShanYanUIConfig extraUiConfig;
    public boolean authRequested;
    public OpenLoginAuthListener authPageListener;
    public OneKeyLoginListener loginListener;
    /** The context given to OneKeyLoginManager.init, null before. */
    public Context context;

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void openAuthPage(int type, Object unused, long uptime, long time) {
        h.a().b(1023, "Unknown_Operator",
                "{\"code\":1023,\"message\":\"一键登录不可用\",\"innerCode\":\"1023\",\"innerDesc\":\"no carrier SDK\"}",
                type, "1023", "no carrier SDK", SystemClock.uptimeMillis(), uptime, time);
    }

    public void reportResult(int code, String operator, int type, String step, String status, String result,
                             String extra, long uptime, long time, String innerCode, String innerDesc,
                             boolean finish, boolean log) {
        h.a().b(code, operator, result, type, innerCode, innerDesc, SystemClock.uptimeMillis(), uptime, time);
    }
}
