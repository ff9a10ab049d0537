/*
 * Click listener that finishes the given UploadErrorActivity, closing the error screen it is
 * attached to.
 */
package monitor.crash;

import android.view.View;

import oms.mmc.performance.crash.UploadErrorActivity;

public class CloseClickListener implements View.OnClickListener {

  public final UploadErrorActivity activity;

  public CloseClickListener(UploadErrorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
