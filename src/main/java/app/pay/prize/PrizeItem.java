package app.pay.prize;

/**
 * One prize or coupon of the prize list, as the prize server sends it.
 */
public class PrizeItem {
    public String prizeId;
    public String priceType;
    public String prizeRuleId;
    public String curl;
    public int prizeStatus;
    public String prizeName;
    public String code;
    public long num;
    public String overtime;
    public int totalLimit;
    public int currentLimit;
    public String productIdAndroid;
    public String extra;
}
