package oms.mmc.liba_name.dialog;

/**
 * The fragment component implements this, which lets BaseNameDialogFragment inject NameAddNameDialog.
 */
public interface NameAddNameDialog_GeneratedInjector {
  void injectNameAddNameDialog(NameAddNameDialog nameAddNameDialog);
}
