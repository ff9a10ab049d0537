/*
 * Tapping a row ends the prize activity with RESULT_OK and returns its pay params, with their
 * prize id set to the prize of the tapped row.
 */
package app.pay.prize;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import oms.mmc.pay.prize.MMCPrizeActivity;

/**
 * Picking a prize returns the pay params with its prize id to the pay page.
 */
public class PrizeItemClickListener implements AdapterView.OnItemClickListener {

    public final MMCPrizeActivity activity;

    public PrizeItemClickListener(MMCPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The shared payParams object itself is changed before it is put in the result.
        activity.payParams.prizeid = activity.prizeAdapter.getItem(position).prizeId;
        Intent data = new Intent();
        // The caller reads the params back under this extra key.
        data.putExtra("com_mmc_pay_intent_params", activity.payParams);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
