/*
 * Deprecated adapter for a row of featured course cards, in which positions past the end of the
 * course list become a "see all" card. Card and image sizes are derived from the display width by
 * calculateCardWidth and computeImageSize. They are cached in inherited fields when the first view
 * holder is created, so every holder in the adapter shares them. Clicks arrive in onClick, which
 * chooses between the see-all hooks and the course-card path, and subclasses supply those hooks.
 */
package com.veltaren.android.adapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.veltaren.android.commonui.activity.BaseActivity;
import com.veltaren.android.core.extensions.ContextExtensions;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.legacy.databinding.FeaturedCourseBoxLpBinding;
import com.veltaren.android.legacy.databinding.FeaturedCourseBoxSeeAllBinding;
import com.veltaren.android.ufg.R;

import java.util.List;

@Deprecated
public abstract class FeaturedCoursesRecyclerAdapter extends FeaturedRowCoursesAdapter {

  /**
   * Used as the card ratio, in cards per screen width, when sizes are first computed in
   * onCreateViewHolder.
   */
  public final float density;

  public FeaturedCoursesRecyclerAdapter(BaseActivity baseActivity, int numberOfGrids, float density,
      RecyclerView coursesRecycler, List<Course> courses, int cardStyle,
      boolean isDiscoverRedesignEnabled, PriceState priceState) {
    super(baseActivity, courses, coursesRecycler, false, false, isDiscoverRedesignEnabled,
        priceState);
    this.density = density;
    this.cardStyle = cardStyle;
  }

  /**
   * Value 1 marks the single-row style: clicks are tracked as a large-card event and titles get
   * two lines. Any other value calls onCourseCardClicked and gives titles three lines.
   */
  public final int cardStyle;

  /**
   * Calculate the card width so that the given number of cards (ratio) fits the screen width.
   *
   * @return the card width
   */
  public static int calculateCardWidth(Context context, float ratio) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();

    Point size = new Point();
    display.getSize(size);
    double width = size.x;

    // width = deviceWidth - paddingCards * 2 * nb_cards
    double paddingCards = context.getResources()
        .getDimension(R.dimen.course_box_padding_new);
    // Padding is counted for every started card, so the ratio is rounded up. With a 1080 px
    // display, 8 px padding and a ratio of 2.5, ceil is 3, clWidth is 1080 - 3*2*8 = 1032, and the
    // width is (int)(1032 / 2.5) = 412.
    double ceil = Math.ceil(ratio);
    double clWidth = width - ceil * 2 * paddingCards;

    return (int) (clWidth / ratio);
  }

  /**
   * Compute the image size based on the known screen dimensions.
   */
  public static ImageSize computeImageSize(ContextWrapper contextWrapper, float ratio) {
    WindowManager wm = (WindowManager) contextWrapper.getSystemService(Context.WINDOW_SERVICE);
    Display disp = wm.getDefaultDisplay();
    Point resolution;
    float heightTotalPadding;
    resolution = new Point();
    disp.getSize(resolution);

    ImageSize imageSize = new ImageSize();
    // The image spans the full card width at a 16:9 height, using integer division: a width of 412
    // gives 412*9/16 = 231.
    imageSize.width = calculateCardWidth(contextWrapper, ratio);
    // 16:9 image height
    imageSize.imageHeight = imageSize.width * 9 / 16;
    float textTotalPadding = (contextWrapper.getResources()
        .getDimension(R.dimen.featured_course_card_font_new));
    // The total height adds three text lines sized by the card font dimension, one inner padding
    // and nine box paddings to the image height, then truncates to int.
    heightTotalPadding = imageSize.imageHeight + (textTotalPadding * 3); //3 lines of text
    heightTotalPadding += contextWrapper.getResources()
        .getDimension(R.dimen.featured_card_inner_padding);
    heightTotalPadding += contextWrapper.getResources()
        .getDimension(R.dimen.course_box_padding) * 9;

    imageSize.totalHeight = (int) heightTotalPadding;
    return imageSize;
  }

  @Override
  public final void updateImageSize(Context context, float ratio) {
    FeaturedCoursesRecyclerAdapter.ImageSize size = computeImageSize((ContextWrapper) context,
        ratio);
    cardWidth = size.totalHeight;
    imageWidth = size.width;
    imageHeight = size.imageHeight;
  }

  @Override
  public final int getItemViewType(int position) {
    // If it is the last item in the list return a different view type.
    if (courses != null && position >= this.courses.size() && position >= 0) {
      return 1;
    }
    return 0; //return the default view type.
  }

  @Override
  public final void onClick(View v) {
    int currentPos = recyclerView.P(v);
    // Because the branch reuses getItemViewType, the see-all card runs both of its subclass hooks
    // and skips the superclass click handling, which every course card reaches.
    int type = getItemViewType(currentPos);
    if (type == 1) {
      onSeeAllClicked();
      trackSeeAllClick();
    } else {
      if (cardStyle == 1) {
        application.analytics.trackEvent("Large course card was clicked");
      } else {
        onCourseCardClicked();
      }
      super.onClick(v);
    }
  }

  public abstract void onCourseCardClicked();

  public abstract void onSeeAllClicked();

  public abstract void trackSeeAllClick();

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // Image sizes have not been computed yet
    if (imageWidth == 0) {
      updateImageSize(application, density);
    }

    FeaturedCoursesRecyclerAdapter.ViewHolder featuredVh;
    // Both branches pass cardWidth as the holder height and set this adapter as the card's click
    // listener, which is how taps reach onClick.
    if (viewType == 1) {
      // "See all" card
      FeaturedCourseBoxSeeAllBinding binding = FeaturedCourseBoxSeeAllBinding.inflate(
          inflater, viewGroup, false);

      featuredVh = new FeaturedCoursesRecyclerAdapter.ViewHolder(binding,
          recyclerView,
          application,
          imageWidth,
          cardWidth,
          imageHeight,
          true,
          cardStyle);
      MaterialCardView itemView = binding.rootView;
      itemView.setOnClickListener(this);
    } else {
      FeaturedCourseBoxLpBinding binding = FeaturedCourseBoxLpBinding.inflate(
          LayoutInflater.from(viewGroup.getContext()), viewGroup);
      featuredVh = new FeaturedCoursesRecyclerAdapter.ViewHolder(binding,
          recyclerView,
          application,
          imageWidth,
          cardWidth,
          imageHeight,
          false,
          cardStyle);
      MaterialCardView itemView = binding.rootView;
      itemView.setOnClickListener(this);
    }
    return featuredVh;
  }

  /**
   * Result holder: width is the card width in pixels, imageHeight is the 16:9 image height, and
   * totalHeight is the whole card height.
   */
  public static class ImageSize {

    public int width;
    public int totalHeight;
    public int imageHeight;
  }

  public static class ViewHolder extends FeaturedRowCoursesAdapter.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    /**
     * View holder for a course card.
     */
    public ViewHolder(FeaturedCourseBoxLpBinding cl,
        RecyclerView recyclerView,
        Context context,
        int width,
        int height,
        int imageHeight,
        boolean isSeeAll,
        int cardStyle) {
      super(cl, false, false, context, width, height, imageHeight);
      bindCard(cl.rootView, context, width, imageHeight, isSeeAll, cardStyle);
    }

    /**
     * View holder for the "see all" card.
     */
    public ViewHolder(FeaturedCourseBoxSeeAllBinding cl,
        RecyclerView recyclerView,
        Context context,
        int width,
        int height,
        int imageHeight,
        boolean isSeeAll,
        int cardStyle) {
      super(cl, false, false, context, width, height, imageHeight);
      bindCard(cl.rootView, context, width, imageHeight, isSeeAll, cardStyle);
    }

    public final void bindCard(MaterialCardView card,
        Context context,
        int width,
        int imageHeight,
        boolean isSeeAll,
        int cardStyle) {
      // Course cards take the precomputed adapter sizes through applySize, while the see-all card
      // is sized from its own ratio below.
      if (!isSeeAll) {
        applySize(width, imageHeight);

        if (originalPriceText != null) {
          // The listener is not removed here, so its check runs on every global layout of this
          // view tree and hides the price once it is ellipsized.
          ViewTreeObserver vto = originalPriceText.getViewTreeObserver();
          vto.addOnGlobalLayoutListener(new EllipsisLayoutListener(this));
        }

        // Two title lines for single-row cards and three otherwise, matching the card style that
        // onClick checks.
        boolean singleRow = (1 == cardStyle);
        if (singleRow) {
          titleText.setLines(2);
        } else {
          titleText.setLines(3);
        }
      } else {
        float ratio = ContextExtensions.getFloatResource(R.dimen.card_ratio_discover_column_small,
            context);
        View v = card;
        // The width is written into the existing LayoutParams, so requestLayout is needed for it
        // to take effect; the ratio is a dimension resource read as a float.
        v.getLayoutParams().width = calculateCardWidth(context, ratio);
        v.requestLayout();
      }
    }
  }
}
