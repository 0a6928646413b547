package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130968718;

    public static final int cardCornerRadius = 2130968719;

    public static final int cardElevation = 2130968720;

    public static final int cardMaxElevation = 2130968722;

    public static final int cardPreventCornerOverlap = 2130968723;

    public static final int cardUseCompatPadding = 2130968724;

    public static final int cardViewStyle = 2130968725;

    public static final int contentPadding = 2130968819;

    public static final int contentPaddingBottom = 2130968820;

    public static final int contentPaddingLeft = 2130968822;

    public static final int contentPaddingRight = 2130968823;

    public static final int contentPaddingTop = 2130968825;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 2131099899;

    public static final int cardview_light_background = 2131099900;

    public static final int cardview_shadow_end_color = 2131099901;

    public static final int cardview_shadow_start_color = 2131099902;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131165274;

    public static final int cardview_default_elevation = 2131165275;

    public static final int cardview_default_radius = 2131165276;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 2131886100;

    public static final int CardView = 2131886314;

    public static final int CardView_Dark = 2131886315;

    public static final int CardView_Light = 2131886316;

    private style() {}
  }

  public static final class styleable {
    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name android:minWidth
     * @attr name android:minHeight
     * @attr name androidx.cardview:cardBackgroundColor
     * @attr name androidx.cardview:cardCornerRadius
     * @attr name androidx.cardview:cardElevation
     * @attr name androidx.cardview:cardMaxElevation
     * @attr name androidx.cardview:cardPreventCornerOverlap
     * @attr name androidx.cardview:cardUseCompatPadding
     * @attr name androidx.cardview:contentPadding
     * @attr name androidx.cardview:contentPaddingBottom
     * @attr name androidx.cardview:contentPaddingLeft
     * @attr name androidx.cardview:contentPaddingRight
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int[] CardView = new int[]{
      android.R.attr.minWidth,
      android.R.attr.minHeight,
      androidx.cardview.R.attr.cardBackgroundColor,
      androidx.cardview.R.attr.cardCornerRadius,
      androidx.cardview.R.attr.cardElevation,
      androidx.cardview.R.attr.cardMaxElevation,
      androidx.cardview.R.attr.cardPreventCornerOverlap,
      androidx.cardview.R.attr.cardUseCompatPadding,
      androidx.cardview.R.attr.contentPadding,
      androidx.cardview.R.attr.contentPaddingBottom,
      androidx.cardview.R.attr.contentPaddingLeft,
      androidx.cardview.R.attr.contentPaddingRight,
      androidx.cardview.R.attr.contentPaddingTop
    };

    private styleable() {}
  }
}
