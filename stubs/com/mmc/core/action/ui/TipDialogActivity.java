// Stand-in for the maker's action SDK (com.mmc.core.action.ui): the activity that shows a tip's buttons as tags.
package com.mmc.core.action.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.mmc.core.action.model.TipActivityInfo;
import com.mmc.core.action.view.TagFlowLayout;

public class TipDialogActivity extends Activity {

    public LayoutInflater inflater;
    public TagFlowLayout flowLayout;
    public TipActivityInfo tipInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        flowLayout = new TagFlowLayout(this, null);
        setContentView(flowLayout);
    }
}
