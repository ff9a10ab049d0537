// Stand-in for the maker's pay SDK (com.linghit.pay.model): a paged list returned by the pay server.
package com.linghit.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultModel<T> {

    private List<T> list;
    private Meta meta;

    public static class Meta {
        private Page page;

        public Page getPage() {
            return page;
        }
    }

    public static class Page {
        @SerializedName("total_page")
        private int totalPage;

        public int getTotalPage() {
            return totalPage;
        }
    }

    public List<T> getList() {
        return list;
    }

    public Meta getMeta() {
        return meta;
    }
}
