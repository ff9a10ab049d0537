package app.name.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.BarChartBean;

@RunWith(RobolectricTestRunner.class)
public class BarChartItemBindingTest {
    @Test
    public void aBarShowsItsLabelLeftOfTheBarAndItsPercentRight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BarChartItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.name_analysis_bar_chart_layout, null, false);
        ViewGroup row = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        binding.setBarChart(new BarChartBean("天格", 80, "80%"));
        binding.executePendingBindings();
        assertEquals("天格", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("80%", ((TextView) row.getChildAt(2)).getText().toString());
    }
}
