// Stand-in for the maker's pay SDK (com.linghit.pay): app hooks called from the pay page.
package com.linghit.pay;

import android.content.Context;

public interface IPayEventHandle {

    void onHandleVipClick(Context context);

    void onHandleFeedBack(Context context);
}
