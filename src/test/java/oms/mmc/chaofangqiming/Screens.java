/*
 * Drives the app's screens inside Robolectric for the start command and for the tests. open builds
 * activities and remembers their controllers. perform reads one step string ("back", "next",
 * "scroll:", "wait:", "tap:", "hold:", "type:"), acts on the activity or on a dialog or popup
 * showing over it, and returns the activity now in front. The private below stack and controllers
 * map are static, so they carry over from one call to the next. find and visibleTexts search the
 * same three layers: the activity window, the top dialog, and PopupWindow views read from the
 * window manager. idle alternates main-looper runs with real sleeps, so work that background
 * threads post gets done.
 */
package oms.mmc.chaofangqiming;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The host's part shared by the start command and the tests: find, tap, type, idle, render, read texts. */
public final class Screens {
    private Screens() {
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts (Robolectric does not). */
    @SuppressWarnings("unchecked")
    public static void installProviders(Context context) throws Exception {
        // The providers array is null when the manifest declares none, and the loop then runs zero
        // times.
        ProviderInfo[] providers = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            // Passing the ProviderInfo gives each provider its authority and other manifest data
            // before onCreate.
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    /** Marks an order of the stand-in server's store paid now: only test code pays. */
    public static void markPaid(JSONObject order) throws JSONException {
        // put returns the same object, so both fields land on the given order. The time is written
        // as yyyy-MM-dd HH:mm:ss.
        order.put("is_pay", true).put("paid_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    /** Runs the main looper (and what background threads post to it) for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The loop always runs once, so idle(0) still runs the looper twice. The 10 ms sleeps give
        // background threads real time to post.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        // One final run handles what was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** The activities that "next" went on from, the latest last: "back" that finishes one returns there. */
    private static final List<Activity> below = new ArrayList<>();

    /** The activities the host started (and so can pause, stop and resume), with their controllers. */
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Starts an activity as the system does, up to resumed. */
    public static Activity open(Class<? extends Activity> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so it is in front and drawn.
        ActivityController<?> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Performs one step of the start command and returns the activity now in front. */
    public static Activity perform(Activity activity, String step) throws Exception {
        if (step.equals("back")) {
            // A showing dialog takes the back press first, and the activity stays in front.
            Dialog dialog = topDialog(activity);
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
                // Nothing is popped unless the back press finished the activity and something is
                // below it. Otherwise the same activity is returned.
                if (activity.isFinishing() && !below.isEmpty()) {
                    Activity previous = below.remove(below.size() - 1);
                    if (controllers.containsKey(previous)) {
                        // This mirrors the pause().stop() that "next" applied when it went on.
                        controllers.get(previous).restart().resume();
                    }
                    return previous;
                }
            }
        } else if (step.equals("next")) {
            // getNextStartedActivity consumes the intent, so each "next" needs a fresh start by
            // the app.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                throw new AssertionError("no activity was started");
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            below.add(activity);
            if (controllers.containsKey(activity)) {
                controllers.get(activity).pause().stop();
            }
            return open(cls, started);
        } else if (step.startsWith("scroll:")) {
            // "scroll:@list=5" splits only at the first "=": "@list" is found by find, and 5 is
            // the adapter position.
            String[] kv = step.substring(7).split("=", 2);
            ((androidx.recyclerview.widget.RecyclerView) find(activity, kv[0])).scrollToPosition(Integer.parseInt(kv[1]));
        } else if (step.startsWith("wait:")) {
            // "wait:2000" first moves the simulated clock 2 s, running delayed messages, then
            // idles about 2 s of real time for background work.
            ShadowLooper.idleMainLooper(Long.parseLong(step.substring(5)), java.util.concurrent.TimeUnit.MILLISECONDS); // device time too
            idle(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            View v = find(activity, step.substring(4));
            // When performClick reports that no click listener ran, callOnClick is tried as a
            // second route.
            if (!v.performClick()) {
                v.callOnClick();
            }
        } else if (step.startsWith("hold:")) {
            View v = find(activity, step.substring(5));
            // The loop climbs to the nearest long-clickable ancestor. If there is none, it stops
            // at the root and long-clicks that.
            while (!v.isLongClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performLongClick();
        } else if (step.startsWith("type:")) {
            // The split is made only at the first "=", so the typed text may itself contain "=".
            String[] kv = step.substring(5).split("=", 2);
            // "sms:PHONE" types the last code the stand-in server sent to that phone, as read from the phone.
            ((TextView) find(activity, kv[0])).setText(kv[1].startsWith("sms:")
                    ? standin.StandInServer.start().routes(standin.LoginRoutes.class).codes.get(kv[1].substring(4)) : kv[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        return activity;
    }

    /**
     * The dialog showing on top of this activity (a closed picker over a still-open dialog is skipped, and so
     * are dialogs of the activities below it), or null.
     */
    private static Dialog topDialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop walks the shown dialogs from newest to oldest. A dialog with no owner activity
        // counts as belonging to this activity.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity owner = shown.get(i).getOwnerActivity();
            if (shown.get(i).isShowing() && (owner == null || owner == activity)) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** A view by "@id_name" or by its visible text; a text's nearest clickable ancestor. */
    public static View find(Activity activity, String what) {
        Dialog dialog = topDialog(activity);
        // A dialog is searched only for a text that is actually in it. Ids, and texts not in the
        // dialog, use the activity window.
        View root = dialog != null && dialog.isShowing() && !what.startsWith("@")
                && findText(dialog.getWindow().getDecorView(), what) != null
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // A showing popup containing the text wins over the dialog and the window. If several
        // contain it, the last one listed wins.
        for (View popup : popups()) {
            if (!what.startsWith("@") && findText(popup, what) != null) {
                root = popup;
            }
        }
        if (what.startsWith("@")) {
            int id = activity.getResources().getIdentifier(what.substring(1), "id", activity.getPackageName());
            // An id of 0 means the resource name is unknown. A showing dialog is searched before
            // the chosen root.
            View v = id == 0 ? null : dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    ? dialog.findViewById(id) : root.findViewById(id);
            if (v == null) {
                throw new AssertionError("no view with id " + what);
            }
            return v;
        }
        View v = findText(root, what);
        if (v == null) {
            throw new AssertionError("no visible view with text " + what);
        }
        View c = v;
        while (!c.isClickable() && c.getParent() instanceof View) {
            c = (View) c.getParent();
        }
        // The loop climbs to the nearest clickable ancestor. If none is clickable, the text view
        // itself is returned.
        return c.isClickable() ? c : v;
    }

    /**
     * A depth-first search for the first shown TextView whose whole text equals the given text.
     */
    private static View findText(View v, String text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts a person sees: the activity's window, a dialog showing over it, the latest toast. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = topDialog(activity);
        if (dialog != null && dialog.isShowing()) {
            List<String> inDialog = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), inDialog);
            if (inDialog.isEmpty()) { // a dialog of images only: its name
                inDialog.add("(" + dialog.getClass().getSimpleName() + ")");
            }
            for (String t : inDialog) {
                out.add("[dialog] " + t);
            }
        }
        for (View popup : popups()) {
            List<String> inPopup = new ArrayList<>();
            collect(popup, inPopup);
            for (String t : inPopup) {
                out.add("[popup] " + t);
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.add("[toast] " + toast);
        }
        return out;
    }

    /** The popup windows showing (PopupWindow's views, which the window manager holds). */
    private static List<View> popups() {
        List<View> out = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // The window manager's private view list is copied before the loop, so the loop reads
            // a fixed snapshot.
            for (Object v : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                // PopupWindow's root view class name ends in PopupDecorView. Only roots that are
                // currently shown count.
                if (v.getClass().getName().endsWith("PopupDecorView") && ((View) v).isShown()) {
                    out.add((View) v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /**
     * Appends the texts under v in drawing-tree order, with a WebView's page lines first.
     */
    private static void collect(View v, List<String> out) {
        // WebPages.show runs even for a WebView that is not shown. Its lines are kept only if the
        // view is shown.
        List<String> page = v instanceof WebView ? WebPages.show((WebView) v) : null;
        if (!v.isShown()) {
            return;
        }
        if (page != null) {
            out.addAll(page);
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // getGlobalVisibleRect is false for a view clipped wholly out of its window, such as a
            // row scrolled away, so such text is left out.
            if (t != null && t.length() > 0 && v.getGlobalVisibleRect(new Rect())) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static File writePng(View view, File file) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first, so transparent parts of the window come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // Taking the absolute file first means a bare relative name still has a parent directory
        // to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
