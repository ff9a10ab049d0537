package oms.mmc.recycler.adapter;

public final class R {

    public static final class attr {
        public static final int layoutManager = 2130968994;
        public static final int reverseLayout = 2130969173;
        public static final int spanCount = 2130969207;
        public static final int stackFromEnd = 2130969282;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165529;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165530;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165531;
        public static final int lib_adapter_dimen_8 = 2131165532;
    }

    public static final class drawable {
        public static final int lib_adapter_loading_01 = 2131230913;
        public static final int lib_adapter_loading_02 = 2131230914;
        public static final int lib_adapter_loading_03 = 2131230915;
        public static final int lib_adapter_loadmore_default = 2131230916;
    }

    public static final class id {
        public static final int alc_listview_header = 2131296811;
        public static final int alc_sub_loading_img = 2131296812;
        public static final int item_touch_helper_previous_elevation = 2131296993;
    }

    public static final class layout {
        public static final int lib_adapter_loadmore = 2131492944;
        public static final int lib_adapter_stick_header = 2131492945;
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968994, 2130969173, 2130969207, 2130969282};
    }
}
