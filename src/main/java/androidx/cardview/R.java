package androidx.cardview;

public final class R {


    private R() {
    }

    public static final class attr {


        private attr() {
        }

        public static final int cardBackgroundColor = 0x7f0400ae;

        public static final int cardCornerRadius = 0x7f0400af;

        public static final int cardElevation = 0x7f0400b0;

        public static final int cardMaxElevation = 0x7f0400b2;

        public static final int cardPreventCornerOverlap = 0x7f0400b3;

        public static final int cardUseCompatPadding = 0x7f0400b4;

        public static final int cardViewStyle = 0x7f0400b5;

        public static final int contentPadding = 0x7f040142;

        public static final int contentPaddingBottom = 0x7f040143;

        public static final int contentPaddingLeft = 0x7f040145;

        public static final int contentPaddingRight = 0x7f040146;

        public static final int contentPaddingTop = 0x7f040148;
    }

    public static final class color {


        private color() {
        }

        public static final int cardview_dark_background = 0x7f06002c;

        public static final int cardview_light_background = 0x7f06002d;

        public static final int cardview_shadow_end_color = 0x7f06002e;

        public static final int cardview_shadow_start_color = 0x7f06002f;
    }

    public static final class dimen {


        private dimen() {
        }

        public static final int cardview_compat_inset_shadow = 0x7f070052;

        public static final int cardview_default_elevation = 0x7f070053;

        public static final int cardview_default_radius = 0x7f070054;
    }

    public static final class style {


        private style() {
        }

        public static final int Base_CardView = 0x7f110013;

        public static final int CardView = 0x7f110125;

        public static final int CardView_Dark = 0x7f110126;

        public static final int CardView_Light = 0x7f110127;
    }

    public static final class styleable {


        private styleable() {
        }

        public static final int[] CardView;

        public static final int CardView_android_minHeight;

        public static final int CardView_android_minWidth;

        public static final int CardView_cardBackgroundColor;

        public static final int CardView_cardCornerRadius;

        public static final int CardView_cardElevation;

        public static final int CardView_cardMaxElevation;

        public static final int CardView_cardPreventCornerOverlap;

        public static final int CardView_cardUseCompatPadding;

        public static final int CardView_contentPadding;

        public static final int CardView_contentPaddingBottom;

        public static final int CardView_contentPaddingLeft;

        public static final int CardView_contentPaddingRight;

        public static final int CardView_contentPaddingTop;

        static {
            CardView_android_minHeight = 1;
            CardView_android_minWidth = 0;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
            CardView = new int[]{16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756, 2130968898, 2130968899, 2130968901, 2130968902, 2130968904};
        }
    }
}
