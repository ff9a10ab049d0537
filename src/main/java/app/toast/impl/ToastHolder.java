/*
 * The process-wide IToast instance, which starts as a DefaultToast.
 */
package app.toast.impl;

import oms.mmc.liba_base.utils.toast.IToast;

public class ToastHolder {
    public static IToast instance = new DefaultToast();
}
