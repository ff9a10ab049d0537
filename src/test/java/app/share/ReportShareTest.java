package app.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import launch.ui.SharePlatformDialog;
import oms.mmc.chaofangqiming.Screens;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportShareTest {

    @Before
    public void pointTheAppAtTheStandInServer() {
        StandInServer.start();
    }

    @Test
    public void shareButtonRendersTheReportToAnImageAndOpensThePlatformSheet() throws Exception {
        Activity report = Robolectric.buildActivity(NameAnalysisActivity.class, NameAnalysisActivity.createIntent(
                RuntimeEnvironment.getApplication(), "王小明", "202001011200", "1", 0, 2)).setup().get();
        // The report loads on the main looper, so a second of idling lets it fill in before the
        // button is searched for by its text.
        Screens.idle(1000);
        Screens.perform(report, "tap:分享");
        Screens.idle(1000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof SharePlatformDialog && dialog.isShowing());
        // shareContent holds a file path. The test passes only when that file exists and decodes
        // to a bitmap, so an empty or unwritten image fails here.
        File image = new File(((SharePlatformDialog) dialog).shareContent);
        assertTrue(image.getPath(), image.isFile() && BitmapFactory.decodeFile(image.getPath()) != null);
        List<String> texts = Screens.visibleTexts(report);
        // Screens.visibleTexts prefixes each text of a dialog showing over the activity with
        // "[dialog] ", so this checks the sheet's title as a person would see it.
        assertTrue(texts.toString(), texts.contains("[dialog] 分享到"));
    }
}
