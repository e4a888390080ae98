package com.veltaren.android.student;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.veltaren.android.commonui.util.LazyString;
import com.veltaren.android.data.model.MinimalUser;
import com.veltaren.android.ufg.R;

/**
 * Epoxy model for one announcement row, bound into view_holder_announcement. Each setter and
 * onBind calls H() before writing its field; keep that call first in any new setter.
 */
public class AnnouncementBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, AnnouncementBindingModelBuilder {
    public OnModelBoundListener<AnnouncementBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    public MinimalUser user_Object = null;
    public String title_String = null;
    public String content_String = null;
    public LazyString created_LazyString = null;

    @Override
    public final void N(DataBindingEpoxyModel.DataBindingHolder holder) {
        holder.a.s1();
    }

    // Binding variable ids: 308 user, 291 title, 39 content, 59 created
    @Override
    public final void U(ViewDataBinding dataBinding) {
        dataBinding.r1(308, user_Object);
        dataBinding.r1(291, title_String);
        dataBinding.r1(39, content_String);
        dataBinding.r1(59, created_LazyString);
    }

    @Override
    public final void V(ViewDataBinding dataBinding, EpoxyModel previousModel) {
        // A previous model of another class shares none of these fields, so all four values go
        // through U unconditionally.
        if (!(previousModel instanceof AnnouncementBindingModel_)) {
            U(dataBinding);
            return;
        }
        AnnouncementBindingModel_ that = (AnnouncementBindingModel_) previousModel;
        // A value reaches r1 only when it differs from the previous model's by equals; null
        // against null counts as unchanged and is skipped.
        if (user_Object != null ? !user_Object.equals(that.user_Object) : that.user_Object != null) {
            dataBinding.r1(308, user_Object);
        }
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
            dataBinding.r1(291, title_String);
        }
        if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) {
            dataBinding.r1(39, content_String);
        }
        if (created_LazyString != null ? !created_LazyString.equals(that.created_LazyString) : that.created_LazyString != null) {
            dataBinding.r1(59, created_LazyString);
        }
    }

    @Override
    public final int A() {
        return R.layout.view_holder_announcement;
    }

    @Override
    public final EpoxyModel D(long id) {
        super.D(id);
        return this;
    }

    /**
     * Same as D but typed to this class, so calls can be chained with the setters.
     */
    public final AnnouncementBindingModel_ id(long id) {
        super.D(id);
        return this;
    }

    public final AnnouncementBindingModel_ setUser(MinimalUser user_Object) {
        this.H();
        this.user_Object = user_Object;
        return this;
    }

    public final AnnouncementBindingModel_ setTitle(String title_String) {
        this.H();
        this.title_String = title_String;
        return this;
    }

    public final AnnouncementBindingModel_ setContent(String content_String) {
        this.H();
        this.content_String = content_String;
        return this;
    }

    public final AnnouncementBindingModel_ setCreated(LazyString created_LazyString) {
        this.H();
        this.created_LazyString = created_LazyString;
        return this;
    }

    @Override
    public final AnnouncementBindingModel_ onBind(OnModelBoundListener listener) {
        // Only one bound listener is kept; a later call replaces the earlier one.
        this.H();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public final void l(int position, Object object) {
        DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder) object;
        // Nothing happens here unless a listener was set through onBind; position, this model and
        // the holder are passed on unchanged.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(position, this, holder);
        }
    }

    @Override
    public final void t(Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    }

    @Override
    public final void L(int visibilityState, Object object) {
    }

    @Override
    public final void K(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    }

    @Override
    public final void S(EpoxyHolder holder) {
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnnouncementBindingModel_)) return false;
        if (!super.equals(o)) return false;

        AnnouncementBindingModel_ that = (AnnouncementBindingModel_) o;

        // The listener counts only as set or unset, so two models holding different non-null
        // listeners still compare equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if (user_Object != null ? !user_Object.equals(that.user_Object) : that.user_Object != null) return false;
        if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
        if (content_String != null ? !content_String.equals(that.content_String) : that.content_String != null) return false;
        if (created_LazyString != null ? !created_LazyString.equals(that.created_LazyString) : that.created_LazyString != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        // These zero terms still multiply the running value by 31: a super hash of 1 with no
        // listener gives 31, then 923521 after the three zero lines.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (user_Object != null ? user_Object.hashCode() : 0);
        result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
        result = 31 * result + (content_String != null ? content_String.hashCode() : 0);
        result = 31 * result + (created_LazyString != null ? created_LazyString.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The bound listener is left out of this text.
        return "AnnouncementBindingModel_{" +
                "user=" + user_Object +
                ", title=" + title_String +
                ", content=" + content_String +
                ", created=" + created_LazyString +
                "}" + super.toString();
    }
}
