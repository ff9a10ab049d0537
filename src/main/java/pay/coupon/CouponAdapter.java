/*
 * Renders coupons as list rows and reuses each row's views through a CouponViewHolder kept in the
 * view tag. Callers fill the public coupons list and call notifyDataSetChanged. getView then
 * formats the sale amount by coupon type with the shared DecimalFormat and currency symbol, and
 * adds the minimum spend and expiry date.
 */
package pay.coupon;

import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.linghit.pay.R;
import com.linghit.pay.Spanny;
import com.linghit.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until CouponListFragment fills it directly.
     */
    public List<CouponModel> coupons;
    public DecimalFormat formatter;
    public String symbol;

    public CouponAdapter(DecimalFormat formatter, String currency) {
        this.formatter = formatter;
        this.symbol = currency;    //货币符号
        coupons = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        // Only a new row is inflated and searched; a recycled row gets its holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_coupon_list_item, parent, false);
            holder = new CouponViewHolder();
            holder.saleView = convertView.findViewById(R.id.pay_coupon_list_item_sale);
            holder.textView = convertView.findViewById(R.id.pay_coupon_list_item_text);
            holder.limitView = convertView.findViewById(R.id.pay_coupon_list_item_limit);
            holder.dateView = convertView.findViewById(R.id.pay_coupon_list_item_date);
            convertView.setTag(holder);
        } else {
            holder = (CouponViewHolder) convertView.getTag();
        }
        CouponModel model = coupons.get(position);
        String type = model.getType();
        if ("random".equals(type)) {    // 随机立减
            // Shows the smaller of save and maxSave; e.g. save 8 and maxSave 5 show "5" at double
            // size, followed by the symbol.
            float random = Math.min(model.getSave(), model.getMaxSave());       //取小
            Spanny span = new Spanny();
            span.append(formatter.format(random), new RelativeSizeSpan(2f));
            span.append(symbol);
            holder.saleView.setText(span);
        } else if ("discount".equals(type)) {           //折扣券
            float discount = model.getDiscount();
            // A discount of 0 shows the free text at double size instead of a rate.
            if (discount == 0f) {
                Spanny span = new Spanny();
                span.append(parent.getContext().getString(R.string.pay_coupon_free), new RelativeSizeSpan(2f));
                holder.saleView.setText(span);
            } else {
                // The discount is divided by 10 for display; e.g. 85 shows "8.5折" with the 0.##
                // format.
                float rate = discount == 0 ? 0 : model.getDiscount() / 10;
                Spanny span = new Spanny();
                span.append(formatter.format(rate), new RelativeSizeSpan(2f));
                span.append("折");
                holder.saleView.setText(span);
            }
        } else if ("save".equals(type)) {    // 满减券
            // Uses the same capped amount as the random branch.
            float max = Math.min(model.getSave(), model.getMaxSave());
            Spanny span = new Spanny();
            span.append(formatter.format(max), new RelativeSizeSpan(2f));
            span.append(symbol);
            holder.saleView.setText(span);
        }else{
            // Unknown types clear the text so a recycled row doesn't keep the previous coupon's
            // amount.
            holder.saleView.setText("");
        }
        holder.textView.setText(model.getName());
        CouponModel.ScopeModel scope = model.getScope();
        // E.g. symbol "¥" and amount 100 give "满 ¥100 可用"; scope must not be null.
        holder.limitView.setText(String.format("满 %1$s%2$s 可用", symbol, formatter.format(scope.getAmount())));
        String limitText = parent.getContext().getString(R.string.pay_coupon_limit);
        // expiredAt is split on single spaces. Only a two-part value such as "date time" shows its
        // first part; anything else hides the date line.
        String[] dates = model.getExpiredAt().split("[ ]");
        if (dates.length == 2) {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(String.format("%s%s", limitText, dates[0]));
        } else {
            holder.dateView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the four text views of one row so reuse skips findViewById.
     */
    public static class CouponViewHolder {
        public TextView saleView;
        public TextView textView;
        public TextView limitView;
        public TextView dateView;
    }
}
