package oms.mmc.chaofangqiming.wxapi;

import oms.mmc.pay.wxpay.BaseWXPayEntryActivity;

/**
 * The activity WeChat opens with a payment's result: <application id>.wxapi.WXPayEntryActivity.
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
