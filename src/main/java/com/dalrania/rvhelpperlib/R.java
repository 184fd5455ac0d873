package com.dalrania.rvhelpperlib;

public final class R {

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131623941;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296405;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296406;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296407;
    }

    public static final class attr {
        public static final int layoutManager = 2130772293;
        public static final int reverseLayout = 2130772295;
        public static final int spanCount = 2130772294;
        public static final int stackFromEnd = 2130772296;
    }

    public static final class styleable {
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] RecyclerView = {16842948, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
    }

    public static final class string {
        public static final int app_name = 2131165220;
    }
}
