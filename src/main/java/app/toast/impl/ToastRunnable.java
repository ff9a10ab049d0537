/*
 * Holds one toast request so it can run later on the main thread, and passes it unchanged to the
 * owner's showToast.
 */
package app.toast.impl;

import android.content.Context;

public final class ToastRunnable implements Runnable {

  public final DefaultToast owner;
  public final Context context;
  public final String message;
  public final int duration;

  public ToastRunnable(DefaultToast owner, Context context, String message, int duration) {
    this.owner = owner;
    this.context = context;
    this.message = message;
    this.duration = duration;
  }

  @Override public final void run() {
    owner.showToast(context, message, duration);
  }
}
