package com.veltaren.android.shoppingcart;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.instabug.chat.annotation.h;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.payment.pricing.OnPriceViewedListener;
import com.veltaren.android.ufg.R;

/**
 * Cart row for one added course. It has no visibility listener, so its visibility callbacks do
 * nothing.
 */
public class ShoppingCartAddedCourseBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    public String title;

    public String image;

    public String instructorName;

    public long courseId;

    public CoursePriceInfo priceInfo;

    public OnPriceViewedListener onPriceViewedListener;


    @Override
    public final int A() {
        return R.layout.view_holder_shopping_cart_added_course;
    }

    /**
     * All six fields are passed every time. title, instructorName, courseId, priceInfo and
     * onPriceViewedListener use the same ids as the fields of those names in the other row models.
     */
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(291, title);
        dataBinding.r1(127, image);
        dataBinding.r1(135, instructorName);
        dataBinding.r1(46, courseId);
        dataBinding.r1(209, priceInfo);
        dataBinding.r1(201, onPriceViewedListener);
    }

    /**
     * Sends only the fields that changed. onPriceViewedListener is compared only by nullness, so a
     * new non-null listener replacing an old one is not sent.
     */
    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ShoppingCartAddedCourseBindingModel_)) {
            U(dataBinding);
            return;
        }
        ShoppingCartAddedCourseBindingModel_ that = (ShoppingCartAddedCourseBindingModel_) previousModel;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            dataBinding.r1(291, title);
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            dataBinding.r1(127, image);
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            dataBinding.r1(135, instructorName);
        }
        if (courseId != that.courseId) {
            dataBinding.r1(46, courseId);
        }
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            dataBinding.r1(209, priceInfo);
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            dataBinding.r1(201, onPriceViewedListener);
        }
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth,
                        int visibleHeight, int visibleWidth, EpoxyHolder object) {
    }

    @Override
    public final void t(Object object) {
    }

    /**
     * Each setter runs H() before assigning and returns this. There is no null check, so null is
     * stored as given.
     */
    public final ShoppingCartAddedCourseBindingModel_ setTitle(String title) {
        H();
        this.title = title;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ setImage(String image) {
        H();
        this.image = image;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ setInstructorName(String instructorName) {
        H();
        this.instructorName = instructorName;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ setCourseId(long courseId) {
        H();
        this.courseId = courseId;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ setPriceInfo(CoursePriceInfo priceInfo) {
        H();
        this.priceInfo = priceInfo;
        return this;
    }

    public final ShoppingCartAddedCourseBindingModel_ setOnPriceViewedListener(OnPriceViewedListener onPriceViewedListener) {
        H();
        this.onPriceViewedListener = onPriceViewedListener;
        return this;
    }

    // uses the fixed model id "course"
    public final ShoppingCartAddedCourseBindingModel_ setCourseModelId() {
        E("course");
        return this;
    }

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    @Override
    public final void l(int position, Object object) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    /**
     * Checks fields in the same order as hashCode. priceInfo goes through CoursePriceInfo.equals,
     * the listener only through nullness.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShoppingCartAddedCourseBindingModel_)) return false;
        if (!super.equals(o)) return false;
        ShoppingCartAddedCourseBindingModel_ that = (ShoppingCartAddedCourseBindingModel_) o;
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (image != null ? !image.equals(that.image) : that.image != null) {
            return false;
        }
        if (instructorName != null ? !instructorName.equals(that.instructorName) : that.instructorName != null) {
            return false;
        }
        if (courseId != that.courseId) {
            return false;
        }
        if (priceInfo != null ? !priceInfo.equals(that.priceInfo) : that.priceInfo != null) {
            return false;
        }
        if ((onPriceViewedListener == null) != (that.onPriceViewedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // seeds the hash from the base model's hash
        int result = h.b(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // The first field is added to the seed without multiplying by 31, the same as in the
        // header model.
        result = result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (instructorName != null ? instructorName.hashCode() : 0);
        // Folds the long as Long.hashCode does. courseId 42 hashes to 42, while 2^32 + 42 hashes
        // to 42 ^ 1 = 43.
        result = 31 * result + (int) (courseId ^ (courseId >>> 32));
        result = 31 * result + (priceInfo != null ? priceInfo.hashCode() : 0);
        result = 31 * result + (onPriceViewedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ShoppingCartAddedCourseBindingModel_{" +
                "title=" + title +
                ", image=" + image +
                ", instructorName=" + instructorName +
                ", courseId=" + courseId +
                ", priceInfo=" + priceInfo +
                ", onPriceViewedListener=" + onPriceViewedListener +
                "}" + super.toString();
    }
}
