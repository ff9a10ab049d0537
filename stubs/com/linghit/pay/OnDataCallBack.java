// Stand-in for the maker's pay SDK (com.linghit.pay): delivers the result of a pay API call.
package com.linghit.pay;

public interface OnDataCallBack<T> {

    void onCallBack(T data);
}
