package oms.mmc.chaofangqiming;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part shared by the start command and the tests: find, tap, type, idle, render, read texts. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and what background threads post to it) for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Performs one step of the start command and returns the activity now in front. */
    public static Activity perform(Activity activity, String step) throws Exception {
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.equals("next")) {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                throw new AssertionError("no activity was started");
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(cls, started).setup().get();
        } else if (step.startsWith("wait:")) {
            idle(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("tap:")) {
            View v = find(activity, step.substring(4));
            if (!v.performClick()) {
                v.callOnClick();
            }
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            ((TextView) find(activity, kv[0])).setText(kv[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        return activity;
    }

    /** A view by "@id_name" or by its visible text; a text's nearest clickable ancestor. */
    public static View find(Activity activity, String what) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() && !what.startsWith("@")
                && findText(dialog.getWindow().getDecorView(), what) != null
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (what.startsWith("@")) {
            int id = activity.getResources().getIdentifier(what.substring(1), "id", activity.getPackageName());
            View v = id == 0 ? null : root.findViewById(id);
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
        return c.isClickable() ? c : v;
    }

    private static View findText(View v, String text) {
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> inDialog = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), inDialog);
            for (String t : inDialog) {
                out.add("[dialog] " + t);
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.add("[toast] " + toast);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
