/*
 * Holds one name-list query: paging, the person named, and the filter conditions, with a
 * NameCharacterBean for each given-name character. Callers fill it through setters;
 * resetSelectInfo puts the filters back to defaults while keeping person and paging, and clone
 * yields a copy whose character beans can be edited apart from the original. Both classes are
 * Serializable and Cloneable, so a query can be stored or passed as a whole.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of the name list (POST /qmjm/baobaoqiming/names). The field names are the JSON keys
 * the server reads. The two from* flags are client-only and not sent.
 */
public class NameListParamsBean implements Serializable, Cloneable {
    /**
     * Fixed, so Java serialization still accepts data written before compatible field changes;
     * changing it makes older serialized copies fail to load.
     */
    public static final long serialVersionUID = 1L;

    private int page;
    private int size;
    private int type;
    /**
     * A nullable Integer, unlike the other numbers, which read 0 until set.
     */
    private Integer sort;
    private String family_name;
    private String birthday;
    private String gender;
    /**
     * 0 on a new bean; resetSelectInfo sets it to 2.
     */
    private int given_name_num;
    private String han_zi;
    /**
     * The list conditions are null until set, and resetSelectInfo puts them back to null.
     */
    private List<String> feng_ge;
    private List<String> shi_ci;
    /**
     * Both are null on a new bean; resetSelectInfo replaces them with fresh beans, and clone
     * copies them only when non-null.
     */
    private NameCharacterBean first_name;
    private NameCharacterBean second_name;
    /**
     * Transient, so Java serialization skips both flags and a deserialized copy reads them as
     * false.
     */
    private transient boolean fromIndexFunc;
    private transient boolean fromAnalysisRecommend;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getGiven_name_num() {
        return given_name_num;
    }

    public void setGiven_name_num(int given_name_num) {
        this.given_name_num = given_name_num;
    }

    public String getHan_zi() {
        return han_zi;
    }

    public void setHan_zi(String han_zi) {
        this.han_zi = han_zi;
    }

    public List<String> getFeng_ge() {
        return feng_ge;
    }

    public void setFeng_ge(List<String> feng_ge) {
        this.feng_ge = feng_ge;
    }

    public List<String> getShi_ci() {
        return shi_ci;
    }

    public void setShi_ci(List<String> shi_ci) {
        this.shi_ci = shi_ci;
    }

    public NameCharacterBean getFirst_name() {
        return first_name;
    }

    public void setFirst_name(NameCharacterBean first_name) {
        this.first_name = first_name;
    }

    public NameCharacterBean getSecond_name() {
        return second_name;
    }

    public void setSecond_name(NameCharacterBean second_name) {
        this.second_name = second_name;
    }

    public boolean isFromIndexFunc() {
        return fromIndexFunc;
    }

    /**
     * Returns the same field as isFromIndexFunc.
     */
    public boolean getFromIndexFunc() {
        return fromIndexFunc;
    }

    public void setFromIndexFunc(boolean fromIndexFunc) {
        this.fromIndexFunc = fromIndexFunc;
    }

    public boolean isFromAnalysisRecommend() {
        return fromAnalysisRecommend;
    }

    public boolean getFromAnalysisRecommend() {
        return fromAnalysisRecommend;
    }

    public void setFromAnalysisRecommend(boolean fromAnalysisRecommend) {
        this.fromAnalysisRecommend = fromAnalysisRecommend;
    }

    /**
     * Clears the filter conditions; the person (surname, birthday, gender) and paging stay.
     */
    public void resetSelectInfo() {
        // The given-name length goes back to 2, not to the field's default 0.
        given_name_num = 2;
        han_zi = null;
        feng_ge = null;
        shi_ci = null;
        // New beans drop every character condition at once; whoever still holds an old bean keeps
        // its values.
        first_name = new NameCharacterBean();
        // A new bean keeps bi_hua_min at 0, so each character's range becomes 0 to 99.
        first_name.setBi_hua_max(99);
        second_name = new NameCharacterBean();
        second_name.setBi_hua_max(99);
    }

    /**
     * The two character beans are copied too, so edits on the copy leave the original alone.
     */
    @Override
    public Object clone() {
        try {
            // super.clone copies each field as it stands, so the strings and lists are shared with
            // the original; only the two character beans are swapped for copies below.
            NameListParamsBean bean = (NameListParamsBean) super.clone();
            if (first_name != null) {
                bean.first_name = (NameCharacterBean) first_name.clone();
            }
            if (second_name != null) {
                bean.second_name = (NameCharacterBean) second_name.clone();
            }
            return bean;
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable, so it is rethrown unchecked
            // instead of burdening callers.
            throw new AssertionError(e);
        }
    }

    /**
     * Conditions for one character of the given name.
     */
    public static class NameCharacterBean implements Serializable, Cloneable {
        /**
         * Fixed for the same reason as the outer class's.
         */
        public static final long serialVersionUID = 1L;

        private String han_zi;
        private String pin_yin;
        private List<String> wu_xing;
        private List<String> yin_diao;
        private List<String> sheng_mu;
        private List<String> yun_mu;
        private List<String> bu_shou;
        private List<String> jie_gou;
        private int bi_hua_min;
        /**
         * Both bounds read 0 on a new bean until set.
         */
        private int bi_hua_max;

        public String getHan_zi() {
            return han_zi;
        }

        public void setHan_zi(String han_zi) {
            this.han_zi = han_zi;
        }

        public String getPin_yin() {
            return pin_yin;
        }

        public void setPin_yin(String pin_yin) {
            this.pin_yin = pin_yin;
        }

        public List<String> getWu_xing() {
            return wu_xing;
        }

        public void setWu_xing(List<String> wu_xing) {
            this.wu_xing = wu_xing;
        }

        public List<String> getYin_diao() {
            return yin_diao;
        }

        public void setYin_diao(List<String> yin_diao) {
            this.yin_diao = yin_diao;
        }

        public List<String> getSheng_mu() {
            return sheng_mu;
        }

        public void setSheng_mu(List<String> sheng_mu) {
            this.sheng_mu = sheng_mu;
        }

        public List<String> getYun_mu() {
            return yun_mu;
        }

        public void setYun_mu(List<String> yun_mu) {
            this.yun_mu = yun_mu;
        }

        public List<String> getBu_shou() {
            return bu_shou;
        }

        public void setBu_shou(List<String> bu_shou) {
            this.bu_shou = bu_shou;
        }

        public List<String> getJie_gou() {
            return jie_gou;
        }

        public void setJie_gou(List<String> jie_gou) {
            this.jie_gou = jie_gou;
        }

        public int getBi_hua_min() {
            return bi_hua_min;
        }

        public void setBi_hua_min(int bi_hua_min) {
            this.bi_hua_min = bi_hua_min;
        }

        public int getBi_hua_max() {
            return bi_hua_max;
        }

        public void setBi_hua_max(int bi_hua_max) {
            this.bi_hua_max = bi_hua_max;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // A field-by-field copy: the wu_xing to jie_gou lists stay shared, so changing a
            // list's contents shows in both beans, while setting a new list on one does not.
            return super.clone();
        }
    }
}
