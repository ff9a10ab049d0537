package oms.mmc.liba_pay.common;

public class CommonEnum {

    public enum BirthdayType {
        SOLAR(0),
        LUNAR(1);

        private final int dateFlag;

        BirthdayType(int dateFlag) {
            this.dateFlag = dateFlag;
        }

        public int getDateFlag() {
            return dateFlag;
        }
    }

    public enum GenderType {
        MALE(1, "1", "男"),
        FEMALE(0, "0", "女");

        private final int type;
        private final String genderFlag;
        private final String genderName;

        GenderType(int type, String genderFlag, String genderName) {
            this.type = type;
            this.genderFlag = genderFlag;
            this.genderName = genderName;
        }

        public int getType() {
            return type;
        }

        public String getGenderFlag() {
            return genderFlag;
        }

        public String getGenderName() {
            return genderName;
        }
    }

    public enum GetNameType {
        SHI_CI(0),
        STYLES(1),
        YIN_LV(2),
        WU_XING(3),
        SHAPE(4),
        CHARACTER(5);

        private final int type;

        GetNameType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum SortType {
        NONE(-1, "排序"),
        DEFAULT(0, "默认排序"),
        PI_PEI(1, "匹配度优先"),
        YIN_LV(2, "音律优先"),
        SHAPE(3, "字形优先"),
        WU_XING(4, "五行优先");

        private final int type;
        private final String typeName;

        SortType(int type, String typeName) {
            this.type = type;
            this.typeName = typeName;
        }

        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
