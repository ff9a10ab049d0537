/*
 * Each test starts logged out on MainActivity's Mine tab, with the server's login tables emptied,
 * and drives the login library's pages through Screens.perform. The helpers build on each other:
 * loginPageWithCodeSent gets past the one-key page and asks for a code, logIn types the code the
 * server sent and confirms, and openProfile taps the nickname shown on Mine. The tests cover the
 * one-key fallback, right and wrong codes, an empty phone, logout, the phone broadcast, a nickname
 * change and password filtering. The qualifiers fix a 360x640 dp xhdpi screen.
 */
package oms.mmc.liba_login;

import android.app.Activity;
import android.content.Intent;

import com.mmc.linghit.login.core.LoginMsgHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_home.main.MainActivity;
import oms.mmc.liba_login.ui.NameLoginActivity;
import standin.LoginRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-key page's fallback, SMS login from the Mine tab, its errors, the profile's nickname, its phone broadcast and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginFlowTest {
    /**
     * Used for every login here; the nickname "用户8000" checked later shares its last four digits.
     */
    private static final String PHONE = "13800138000";
    private LoginRoutes routes;
    private Activity main;

    @Before
    public void startLoggedOut() throws Exception {
        routes = StandInServer.start().routes(LoginRoutes.class);
        // The routes object outlives a single test, so codes, users, tokens and passwords are
        // cleared; otherwise a code or account from an earlier test could still be accepted.
        routes.codes.clear();
        routes.users.clear();
        routes.tokens.clear();
        routes.refreshTokens.clear();
        routes.passwords.clear();
        // Logs out on the app side as well, so isLogin() starts false no matter what an earlier
        // test left.
        LoginMsgHandler.getMsgHandler().loginOut(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(main, "tap:我的");
        Screens.idle(300);
    }

    /** Opens the login page from the Mine header (past the one-key page), types the phone and asks for a code. */
    private Activity loginPageWithCodeSent(String phone) throws Exception {
        Screens.perform(main, "tap:未登录");
        // The first "next" is the one-key page the tap started, and the second is the SMS login
        // page that page hands off to.
        Activity login = Screens.perform(Screens.perform(main, "next"), "next");
        Screens.perform(login, "type:@linghit_login_phone_number_et=" + phone);
        Screens.perform(login, "tap:获取验证码");
        // Idles so the code request reaches the server and routes.codes holds the code before a
        // caller reads it.
        Screens.idle(300);
        return login;
    }

    private Activity logIn() throws Exception {
        Activity login = loginPageWithCodeSent(PHONE);
        // The "sms:" form makes Screens type the last code the server sent to PHONE rather than
        // literal text.
        Screens.perform(login, "type:@linghit_login_virfy_number_et=sms:" + PHONE);
        Screens.perform(login, "tap:@linghit_login_confirm_btn");
        Screens.idle(500);
        return login;
    }

    private Activity openProfile() throws Exception {
        // Taps whatever nickname the logged-in user has, so the helper still works after a
        // nickname change.
        Screens.perform(main, "tap:" + LoginMsgHandler.getMsgHandler().getUserInFo().getNickName());
        Activity profile = Screens.perform(main, "next");
        Screens.idle(300);
        return profile;
    }

    @Test
    public void theOneKeyPageIsNotAvailableAndOpensTheSmsLogin() throws Exception {
        // The SDK's least time between auth-page requests (2 s) is set to none, so the earlier tests' requests don't refuse this one.
        main.getSharedPreferences("shanyan_share_data", 0).edit().putLong("authPageFlag", 0L).commit();
        Screens.perform(main, "tap:点击登录");
        Activity quick = Screens.perform(main, "next");
        // The one-key page finishes itself at once with the toast, and the activity it started
        // next is the SMS login page.
        assertTrue(quick.isFinishing());
        assertEquals("一键登录不可用，请用其他方式登录", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.perform(quick, "next") instanceof NameLoginActivity);
    }

    @Test
    public void theIssuedCodeLogsInAndMineShowsTheUser() throws Exception {
        Activity login = logIn();
        assertTrue(login.isFinishing());
        assertTrue(LoginMsgHandler.getMsgHandler().isLogin());
        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("用户8000"));
        assertFalse(texts.contains("未登录") || texts.contains("点击登录"));
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStaysLoggedOut() throws Exception {
        Activity login = loginPageWithCodeSent(PHONE);
        String sent = routes.codes.get(PHONE);
        // Changes only the first character, e.g. "1234" becomes "2234" and "5678" becomes "1678",
        // so the typed code never equals the one sent.
        String wrong = (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1);
        Screens.perform(login, "type:@linghit_login_virfy_number_et=" + wrong);
        Screens.perform(login, "tap:@linghit_login_confirm_btn");
        Screens.idle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(LoginMsgHandler.getMsgHandler().isLogin());
    }

    @Test
    public void anEmptyPhoneShowsThePhoneTipAndSendsNoCode() throws Exception {
        // With an empty phone the tap shows the phone hint toast instead of sending: codes stays
        // empty and the button still reads 获取验证码.
        Activity login = loginPageWithCodeSent("");
        assertEquals(login.getString(com.mmc.linghit.login.R.string.linghit_login_hint_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(routes.codes.isEmpty());
        assertTrue(Screens.visibleTexts(login).contains("获取验证码"));
    }

    @Test
    public void logoutFromTheProfileReturnsMineToLoggedOut() throws Exception {
        logIn();
        Activity profile = openProfile();
        Screens.perform(profile, "tap:退出登录");
        Screens.idle(300);
        assertTrue(profile.isFinishing());
        assertFalse(LoginMsgHandler.getMsgHandler().isLogin());
        List<String> texts = Screens.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("未登录") && texts.contains("点击登录"));
        assertFalse(texts.contains("用户8000"));
    }

    @Test
    public void theProfileInWriteModeSendsThePhoneToThisAppOnly() throws Exception {
        logIn();
        // Passing true opens the profile in write mode; the activity it starts is then entered
        // with "next".
        LoginMsgHandler.getMsgHandler().msgClick.goProfile(main, true);
        Screens.perform(main, "next");
        Screens.idle(300);
        // Takes the first broadcast with a phone extra, and get() fails the test if none was sent;
        // the package check shows it was aimed at this app alone.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> i.hasExtra("phone")).findFirst().get();
        assertEquals(main.getPackageName(), sent.getPackage());
    }

    @Test
    public void aNewNicknameIsStoredAndShownOnMine() throws Exception {
        logIn();
        Activity profile = openProfile();
        Screens.perform(profile, "tap:@linghit_profile_nick_name_layout");
        Screens.perform(profile, "type:@android:id/edit=小明");
        Screens.perform(profile, "tap:确定");
        Screens.idle(300);
        assertTrue(Screens.visibleTexts(profile).contains("小明"));
        // The server's user record is checked as well as the screen, so the nickname must have
        // been sent and not only shown.
        assertEquals("小明", routes.users.get(LoginMsgHandler.getMsgHandler().getUserId()).getString("nickname"));

        // A newly built MainActivity reads the nickname again, which shows it was stored and not
        // only set on the profile view.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(300);
        Screens.perform(again, "tap:我的");
        Screens.idle(300);
        assertTrue(Screens.visibleTexts(again).contains("小明"));
    }

    @Test
    public void aPastedLongPasswordWithASymbolIsFilteredAndCut() throws Exception {
        logIn();
        Activity profile = openProfile();
        Screens.perform(profile, "tap:@linghit_profile_password_layout");
        Activity reset = Screens.perform(profile, "next");
        Screens.perform(reset, "type:@linghit_login_password_et=ab!cdefghijklmnopqrst");
        // The 21 typed characters lose the '!', and the 20 letters left are cut to 18, so
        // "ab!cdefghijklmnopqrst" ends as "abcdefghijklmnopqr".
        assertEquals("abcdefghijklmnopqr", ((android.widget.TextView) Screens.find(reset, "@linghit_login_password_et")).getText().toString());
    }
}
