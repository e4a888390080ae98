/*
 * Binds one learning-path section row. Six variables arrive through setVariable, each marking its
 * own bit. executeBindings turns them into the section number, title, description, item count, a
 * duration text, an expand-icon rotation, two side lines and a click listener. The section and
 * duration are handled together because the separator between item count and duration needs both,
 * and extra bits set during the pass pick which duration string to format. invalidateAll sets bit
 * 0x40, which every mask here includes.
 */
package com.veltaren.android.b2b.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.LearningPathSection;
import com.veltaren.android.data.model.LearningPathSectionItem;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

import java.util.List;

public class ViewHolderLearningPathSectionBindingImpl extends ViewHolderLearningPathSectionBinding  {

    /**
     * Only left_side is found by ID, at slot 10 of the 11-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_side, 10);
    }
    public final ConstraintLayout mboundView0;
    public final View mboundView1;
    public final View mboundView2;

    public ViewHolderLearningPathSectionBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private ViewHolderLearningPathSectionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Seven views go to the base class in its parameter order by fixed index; a slot whose
        // view has another type makes its cast throw ClassCastException.
        super(component, view, (ImageView) bindings[6], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        expandIcon.setTag(null);
        durationLabel.setTag(null);
        durationSeparator.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (View) bindings[2];
        mboundView2.setTag(null);
        itemCountLabel.setTag(null);
        sectionNumLabel.setTag(null);
        descriptionLabel.setTag(null);
        titleLabel.setTag(null);
        // Registering the binding on the root lets it be found from the view; invalidateAll comes
        // last because the first bind reads the fields above.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so bits set by a setter during the pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LearningPathSection section = mSection;
        Integer duration = mDuration;
        View.OnClickListener onItemClick = mOnItemClick;
        Boolean isFirst = mIsFirst;
        Boolean isExpanded = mIsExpanded;
        Boolean isLast = mIsLast;
        float titlePadding = 0.0F;
        String sectionNumText;
        boolean sectionHasItems;
        String itemCountText;
        String sectionTitle;
        boolean sectionHasDescription;
        String sectionDescription;
        // 0x43 runs this block when the section, the duration or a full rebind is pending, since
        // the item count is needed for the separator even when only the duration changed;
        // section-only texts are computed under the narrower 0x41.
        if ((dirtyFlags & 0x43L) != 0L) {
            long sectionDirty = dirtyFlags & 0x41L;
            if (sectionDirty != 0L) {
                int sortOrder;
                if (section != null) {
                    sortOrder = section.getSortOrder();
                    sectionTitle = section.getTitle();
                    sectionDescription = section.getDescription();
                } else {
                    sectionTitle = null;
                    sectionDescription = null;
                    sortOrder = 0;
                }
                // A null section gives sort order 0, so the label is formatted with 0; a sort
                // order of 3 is formatted with 3.
                sectionNumText = sectionNumLabel.getResources().getString(R.string.learning_path_section_num, Integer.valueOf(sortOrder));
                // A null or empty description counts as absent and selects the padding_8 dimension
                // for the title.
                if ((sectionDescription != null ? sectionDescription.length() : 0) > 0) {
                    sectionHasDescription = true;
                } else {
                    sectionHasDescription = false;
                }
                if (sectionDirty != 0L) {
                    dirtyFlags |= sectionHasDescription ? 1024L : 512L;
                }
                // getDimension returns pixels, and the value is applied as the title's bottom
                // padding below.
                titlePadding = titleLabel.getResources()
                        .getDimension(sectionHasDescription ? R.dimen.common_side_padding_0 : R.dimen.common_side_padding_8);
            } else {
                sectionNumText = null;
                sectionTitle = null;
                sectionDescription = null;
                sectionHasDescription = false;
            }
            List<LearningPathSectionItem> sectionItems;
            if (section != null) {
                // Items are read whenever this block runs, even if only the duration changed.
                sectionItems = section.getItems();
            } else {
                sectionItems = null;
            }
            int sectionItemsSize;
            if (sectionItems != null) {
                sectionItemsSize = sectionItems.size();
            } else {
                sectionItemsSize = 0;
            }
            sectionHasItems = sectionItemsSize > 0;
            if ((dirtyFlags & 0x43L) != 0L) {
                // The extra bit records whether the section has items: 0x1000 lets the later block
                // recompute hasDuration, while 0x800 marks the case without items.
                dirtyFlags |= sectionHasItems ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                itemCountLabel.getResources().getQuantityString(R.plurals.learning_path_num_items, sectionItemsSize, Integer.valueOf(sectionItemsSize));
                // The item count both picks the plural form and is its format argument, so zero
                // items is formatted with 0.
                itemCountText = itemCountLabel.getResources()
                        .getQuantityString(R.plurals.learning_path_num_items, sectionItemsSize, Integer.valueOf(sectionItemsSize));
            } else {
                itemCountText = null;
            }
        } else {
            itemCountText = null;
            sectionNumText = null;
            sectionTitle = null;
            sectionDescription = null;
            sectionHasDescription = false;
            sectionHasItems = false;
            titlePadding = 0.0F;
        }
        long durationDirty = dirtyFlags & 0x42L;
        boolean durationOverAnHour;
        boolean hasDuration;
        if (durationDirty != 0L) {
            // safeUnbox turns a null duration into 0 minutes, which makes hasDuration false.
            int durationMinutes = ViewDataBinding.safeUnbox(duration);
            // Only strictly more than 60 counts as over an hour, so exactly 60 minutes uses the
            // minutes-only string.
            durationOverAnHour = durationMinutes > 60;
            hasDuration = durationMinutes > 0;
            if (durationDirty != 0L) {
                if (durationOverAnHour) {
                    // 0x4000 selects the hours-and-minutes string and 0x2000 the minutes-only
                    // string in the block further down.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            hasDuration = false;
            durationOverAnHour = false;
        }
        boolean isFirstUnboxed = (dirtyFlags & 0x48L) != 0L ? ViewDataBinding.safeUnbox(isFirst) : false;
        long isExpandedDirty = dirtyFlags & 0x50L;
        int expandIconRotation;
        if (isExpandedDirty != 0L) {
            boolean isExpandedUnboxed = ViewDataBinding.safeUnbox(isExpanded);
            if (isExpandedDirty != 0L) {
                dirtyFlags |= isExpandedUnboxed ? 256L : 128L;
            }
            // A collapsed section, including a null isExpanded, turns the icon 180 degrees; an
            // expanded one leaves it at 0.
            if (!isExpandedUnboxed) {
                expandIconRotation = 180;
            } else {
                expandIconRotation = 0;
            }
        } else {
            expandIconRotation = 0;
        }
        long isLastDirty = dirtyFlags & 0x60L;
        boolean isLastUnboxed = isLastDirty != 0L ? ViewDataBinding.safeUnbox(isLast) : false;
        String minutesOnlyText;
        String hoursAndMinutesText;
        // 0x7000 covers only the choice bits set earlier in this pass, so this block runs only
        // after the section or duration block above.
        if ((dirtyFlags & 0x7000L) != 0L) {
            if ((dirtyFlags & 0x2000L) != 0L) {
                // The boxed duration goes to the format as it is, for example 45.
                minutesOnlyText = durationLabel.getResources().getString(R.string.learning_path_content_info_min_only, duration);
            } else {
                minutesOnlyText = null;
            }
            if ((dirtyFlags & 0x5000L) != 0L) {
                int durationMinutes = ViewDataBinding.safeUnbox(duration);
                if ((dirtyFlags & 0x4000L) != 0L) {
                    // For 90 minutes this gives 1 hour and 30 minutes as the two format arguments.
                    int hours = durationMinutes / 60;
                    int minutes = durationMinutes % 60;
                    Resources resources = durationLabel.getResources();
                    hoursAndMinutesText = resources.getString(R.string.learning_path_content_info, hours, minutes);
                } else {
                    hoursAndMinutesText = null;
                }
                // When the section has items, hasDuration is recomputed from the current duration,
                // which matters when the duration block above was skipped because only the section
                // changed.
                if ((dirtyFlags & 0x1000L) != 0L) {
                    hasDuration = durationMinutes > 0;
                }
            } else {
                hoursAndMinutesText = null;
            }
        } else {
            minutesOnlyText = null;
            hoursAndMinutesText = null;
        }
        long itemsDirty = dirtyFlags & 0x43L;
        // the separator is shown only when the section has both items and a duration
        boolean showDurationSeparator = itemsDirty != 0L && sectionHasItems ? hasDuration : false;
        long durationApplyDirty = dirtyFlags & 0x42L;
        // The duration text follows durationOverAnHour and is applied only when the duration or a
        // full rebind is pending.
        String durationText = durationApplyDirty != 0L ? durationOverAnHour ? hoursAndMinutesText : minutesOnlyText : null;
        // setRotation exists from API 11 on, so older builds skip the rotation.
        if ((dirtyFlags & 0x50L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            expandIcon.setRotation(expandIconRotation);
        }
        if (durationApplyDirty != 0L) {
            TextViewBindingAdapter.setText(durationLabel, durationText);
            // hasDuration drives setGone on the duration label, and it is false for a zero or null
            // duration.
            CommonDataBindingAdaptersKt.setGone(durationLabel, hasDuration);
        }
        if (itemsDirty != 0L) {
            // The separator is rewritten whenever the section or duration changes, because either
            // one can change its value.
            CommonDataBindingAdaptersKt.setGone(durationSeparator, showDurationSeparator);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            // One listener, set from expandClickListener, goes on the whole row root.
            mboundView0.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            // isFirst and isLast each drive setGone on one plain side-line view, with null
            // counting as false.
            CommonDataBindingAdaptersKt.setGone(mboundView1, isFirstUnboxed);
        }
        if (isLastDirty != 0L) {
            CommonDataBindingAdaptersKt.setGone(mboundView2, isLastUnboxed);
        }
        // All section texts and the title padding are written under the same 0x41 mask that
        // computed them.
        if ((dirtyFlags & 0x41L) != 0L) {
            TextViewBindingAdapter.setText(itemCountLabel, itemCountText);
            TextViewBindingAdapter.setText(sectionNumLabel, sectionNumText);
            TextViewBindingAdapter.setText(descriptionLabel, sectionDescription);
            CommonDataBindingAdaptersKt.setGone(descriptionLabel, sectionHasDescription);
            TextViewBindingAdapter.setText(titleLabel, sectionTitle);
            ViewBindingAdapter.setPaddingBottom(titleLabel, titlePadding);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask tested in executeBindings, so this forces a full
            // rebind.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed individually, so this always reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each branch casts and stores the value, sets its bit, notifies observers and requests a
        // rebind; a value of the wrong type throws ClassCastException. Ids differ from field
        // names, for example estimatedContentLength fills mDuration and displayTopSideLine fills
        // mIsFirst.
        if (BR.section == variableId) {
            mSection = (LearningPathSection) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.section);
            requestRebind();
        } else if (BR.estimatedContentLength == variableId) {
            mDuration = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.estimatedContentLength);
            requestRebind();
        } else if (BR.expandClickListener == variableId) {
            mOnItemClick = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(BR.expandClickListener);
            requestRebind();
        } else if (BR.displayTopSideLine == variableId) {
            mIsFirst = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(BR.displayTopSideLine);
            requestRebind();
        } else if (BR.isExpanded == variableId) {
            mIsExpanded = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.isExpanded);
            requestRebind();
        } else {
            // An unknown id returns false and changes nothing.
            if (BR.displayBottomSideLine != variableId) {
                return false;
            }
            mIsLast = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.displayBottomSideLine);
            requestRebind();
        }
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): duration
        flag 2 (0x4L): onItemClick
        flag 3 (0x8L): isFirst
        flag 4 (0x10L): isExpanded
        flag 5 (0x20L): isLast
        flag 6 (0x40L): null
    flag mapping end*/
}
