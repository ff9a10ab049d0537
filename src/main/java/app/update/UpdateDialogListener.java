package app.update;

/**
 * Listener type of the UpdateDialog constructor; the app passes none (the dialog's buttons use
 * confirmListener and closeListener).
 */
public interface UpdateDialogListener {
}
