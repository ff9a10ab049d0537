/*
 * Orders pay option params so that those whose isRecommend is "1" come before those with "0".
 * Every other pairing, including equal flags or other values, compares as equal, so a stable sort
 * keeps their relative order.
 */
package app.pay;

import java.util.Comparator;

import oms.mmc.pay.MMCPayOnLineParams;

public final class RecommendComparator implements Comparator {

    /**
     * <p>
     *      [1]recommend==1,recommend==0 => return -1
     * <br> [2]recommend==0,recommend==1 => return 1
     * </p>
     */
    @Override
    public int compare(Object o1, Object o2) {
        int flag = 0;

        MMCPayOnLineParams obj1 = (MMCPayOnLineParams) o1;
        MMCPayOnLineParams obj2 = (MMCPayOnLineParams) o2;

        // obj1.isRecommend is dereferenced directly, so it must not be null.
        if (obj1.isRecommend.equals("1") && obj2.isRecommend.equals("0")) {
            flag = -1;
        } else if (obj1.isRecommend.equals("0") && obj2.isRecommend.equals("1")) {
            flag = 1;
        }

        return flag;
    }

}
