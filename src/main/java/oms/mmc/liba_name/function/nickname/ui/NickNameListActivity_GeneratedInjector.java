package oms.mmc.liba_name.function.nickname.ui;

/**
 * The activity component implements this, which lets Hilt_NickNameListActivity inject NickNameListActivity.
 */
public interface NickNameListActivity_GeneratedInjector {
  void injectNickNameListActivity(NickNameListActivity nickNameListActivity);
}
