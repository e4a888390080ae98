/*
 * Turns the fourteen row variables into view state for one learning-path section row. setVariable
 * stores a value, sets that variable's bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears the bits and updates only the views whose mask overlaps them, with 0x4000
 * standing for a full bind. Some outputs combine several inputs: the count and thumbnail
 * visibility depend on expanded and locked, and the first label pair also depends on badgeCount.
 * Every access to mDirtyFlags here sits inside synchronized(this), so bits set during a bind are
 * kept for the next pass.
 */
package com.veltaren.android.b2b.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.util.CommonDataBindingAdapters;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.ufg.BR;

public class ViewHolderLearningPathSectionItemBindingImpl extends ViewHolderLearningPathSectionItemBinding {

    /**
     * left_side is located by id into slot 14 of the 15-slot array that mapBindings fills; slots 0
     * to 13 hold the views cast in the private constructor, and slot 14 is only read into a local.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.veltaren.android.ufg.R.id.left_side, 14);
    }
    public final ConstraintLayout mboundView0;
    public final View mboundView1;

    /**
     * Builds the slot array from the root's view tree and hands it to the private constructor,
     * which unpacks it by index.
     */
    public ViewHolderLearningPathSectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ViewHolderLearningPathSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index has to match both the layout and the position of the base constructor's
        // parameter; a view of the wrong type throws ClassCastException, and a wrong index of the
        // right type binds the wrong view. For example, slot 8 becomes primaryLabel and slot 2
        // becomes highlightView.
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[2]
            , (TextView) bindings[13]
            );
        // left_side is mapped by id but has no bindings
        FrameLayout leftSide = (FrameLayout) bindings[14];
        this.primaryLabel.setTag(null);
        this.lockedLabel.setTag(null);
        this.statusIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.secondaryLabel.setTag(null);
        this.thumbnail.setTag(null);
        this.placeholderImage.setTag(null);
        this.titleView.setTag(null);
        this.lockedBadge.setTag(null);
        // Slots 0 and 1 are bound here but not exposed by the base class: slot 0, the root layout,
        // takes the row's click listener, and slot 1 follows selected.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.countText.setTag(null);
        this.highlightView.setTag(null);
        this.descriptionView.setTag(null);
        // Stores this binding on its root under the dataBinding id so it can be found again from
        // the row view.
        root.setTag(com.veltaren.android.ufg.R.id.dataBinding, this);
        // Runs after every view field is assigned, so the first pass, a full bind, can reach all
        // of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask that guards a view update in executeBindings, so
                // this one bit refreshes every view; replacing any pending variable bits loses
                // nothing because the full bind covers them.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Each known id is handled the same way: store the cast value, set that variable's own bit
        // under the lock, notify observers and schedule a rebind. Several ids differ from the
        // field they fill, for example BR.isSupported sets expanded (bit 0x20) and BR.isLink sets
        // locked (bit 0x100).
        boolean variableSet = true;
        if (BR.numItems == variableId) {
            itemCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.numItems);
            requestRebind();
        }
        else if (BR.estimatedContentLength == variableId) {
            badgeCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.estimatedContentLength);
            requestRebind();
        }
        else if (BR.typeLabel == variableId) {
            description = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.typeLabel);
            requestRebind();
        }
        else if (BR.estimatedContentLengthDescription == variableId) {
            subtitle = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.estimatedContentLengthDescription);
            requestRebind();
        }
        else if (BR.isCompleted == variableId) {
            completed = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.isCompleted);
            requestRebind();
        }
        else if (BR.isSupported == variableId) {
            expanded = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.isSupported);
            requestRebind();
        }
        else if (BR.displayTopSideLine == variableId) {
            selected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(BR.displayTopSideLine);
            requestRebind();
        }
        else if (BR.clickListener == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(BR.clickListener);
            requestRebind();
        }
        else if (BR.isLink == variableId) {
            locked = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.isLink);
            requestRebind();
        }
        else if (BR.imageUrl == variableId) {
            imageUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(BR.imageUrl);
            requestRebind();
        }
        else if (BR.faviconPath == variableId) {
            iconUrl = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR.faviconPath);
            requestRebind();
        }
        else if (BR.title == variableId) {
            title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(BR.title);
            requestRebind();
        }
        else if (BR.totalItems == variableId) {
            totalCount = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(BR.totalItems);
            requestRebind();
        }
        else if (BR.displayBottomSideLine == variableId) {
            highlighted = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(BR.displayBottomSideLine);
            requestRebind();
        }
        else {
            // An unknown id returns false and changes nothing, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the base class was given a count of 0, so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step; a setVariable during the bind sets fresh
        // bits that stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer itemCount = this.itemCount;
        Integer badgeCount = this.badgeCount;
        String description = this.description;
        String subtitle = this.subtitle;
        Boolean completed = this.completed;
        Boolean expanded = this.expanded;
        Boolean selected = this.selected;
        View.OnClickListener clickListener = this.clickListener;
        Boolean locked = this.locked;
        String imageUrl = this.imageUrl;
        String iconUrl = this.iconUrl;
        String title = this.title;
        Integer totalCount = this.totalCount;
        Boolean highlighted = this.highlighted;
        Drawable statusDrawable = null;
        String countInfo;
        // Mask 0x5001 means a full bind, itemCount or totalCount. safeUnbox turns a null
        // totalCount into 0 for choosing the plural form. totalCount picks the plural form, and
        // itemCount then totalCount fill the format. For example, itemCount 3 and totalCount 5 use
        // the form for 5 with arguments 3 and 5.
        if ((dirtyFlags & 0x5001L) != 0L) {
            countText.getResources().getQuantityString(com.veltaren.android.ufg.R.plurals.learning_path_section_item_info,
                    ViewDataBinding.safeUnbox(totalCount), itemCount, totalCount);
            countInfo = countText.getResources().getQuantityString(com.veltaren.android.ufg.R.plurals.learning_path_section_item_info,
                    ViewDataBinding.safeUnbox(totalCount), itemCount, totalCount);
        } else {
            countInfo = null;
        }
        // Bits above 0x4000 record which branch of a conditional expression has to be evaluated.
        long badgeDirty = dirtyFlags & 0x4122L;
        boolean showIcon = true;
        boolean showCount = false;
        boolean hasBadges;
        // safeUnbox turns a null badgeCount into 0: badgeCount 4 gives hasBadges true, while null,
        // 0 or a negative value gives false.
        if (badgeDirty != 0L) {
            hasBadges = ViewDataBinding.safeUnbox(badgeCount) > 0;
            if (badgeDirty != 0L) {
                if (hasBadges) {
                    // 0x4000000 lets unlocked be read from locked further down; 0x2000000 leaves
                    // unlocked false.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            hasBadges = false;
        }
        long completedDirty = dirtyFlags & 0x4010L;
        if (completedDirty != 0L) {
            // A null completed unboxes to false and so selects the not-complete drawable.
            boolean isCompleted = ViewDataBinding.safeUnbox(completed);
            if (completedDirty != 0L) {
                dirtyFlags |= isCompleted ? 0x40000L : 0x20000L;
            }
            statusDrawable = AppCompatResources.getDrawable(statusIcon.getContext(),
                    isCompleted ? com.veltaren.android.ufg.R.drawable.ic_learning_path_item_complete
                    : com.veltaren.android.ufg.R.drawable.ic_learning_path_item_not_complete);
        }
        // expanded feeds description visibility, thumbnail and count visibility and the first
        // label pair, so this mask also holds the itemCount, locked and iconUrl bits.
        long expandedDirty = dirtyFlags & 0x4521L;
        boolean isExpanded;
        boolean showDescription;
        if (expandedDirty != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                if (isExpanded) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // showDescription is the inverse of expanded: null or false gives true, true gives
            // false.
            showDescription = (dirtyFlags & 0x4020L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!isExpanded)) : false;
        } else {
            showDescription = false;
            isExpanded = false;
        }
        // selected, locked and highlighted are plain unboxed flags, false when null or when their
        // bits are clean.
        boolean isSelected = (dirtyFlags & 0x4040L) != 0L ? ViewDataBinding.safeUnbox(selected) : false;
        boolean isLocked;
        if ((dirtyFlags & 0x4100L) != 0L) {
            isLocked = ViewDataBinding.safeUnbox(locked);
        } else {
            isLocked = false;
        }
        boolean isHighlighted = (dirtyFlags & 0x6000L) != 0L ? ViewDataBinding.safeUnbox(highlighted) : false;
        boolean unlocked;
        // Read only when hasBadges set 0x4000000 in this pass; otherwise unlocked stays false
        // here.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            isLocked = ViewDataBinding.safeUnbox(locked);
            unlocked = !isLocked;
        } else {
            unlocked = false;
        }
        long unlockedBadgeDirty = dirtyFlags & 0x4122L;
        boolean badgedAndUnlocked;
        if (unlockedBadgeDirty != 0L) {
            // badgedAndUnlocked is hasBadges and not locked: badgeCount 2 with locked false gives
            // true, and badgeCount 0 gives false whatever locked is.
            if (hasBadges) {
                badgedAndUnlocked = unlocked;
            } else {
                badgedAndUnlocked = false;
            }
            if (unlockedBadgeDirty != 0L) {
                if (badgedAndUnlocked) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            badgedAndUnlocked = false;
        }
        // When only badgeCount changed, expanded was not read above and isExpanded is still false;
        // this read supplies its real value for showBadgeLabels.
        if ((dirtyFlags & 0x10000L) != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x4521L) != 0L) {
                if (isExpanded) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        boolean showBadgeLabels;
        // showBadgeLabels needs badges, not locked and expanded together: badgeCount 3, locked
        // false and expanded true give true, and clearing any one of the three gives false.
        if ((dirtyFlags & 0x4122L) != 0L && badgedAndUnlocked) {
            showBadgeLabels = isExpanded;
        } else {
            showBadgeLabels = false;
        }
        // With expanded true, unlocked is read from locked again whatever badgeCount is, since
        // thumbnail and count visibility do not depend on badges.
        if ((dirtyFlags & 0x400000L) != 0L) {
            isLocked = ViewDataBinding.safeUnbox(locked);
            unlocked = !isLocked;
        }
        // After this block unlocked is expanded and not locked: expanded true with locked false
        // gives true, and expanded false gives false whatever locked is.
        if ((dirtyFlags & 0x4521L) != 0L) {
            if (!isExpanded) {
                unlocked = false;
            }
            // The result is recorded twice, once for the thumbnail mask 0x4520 and once for the
            // count mask 0x4121, so each check below sees only a branch its own inputs reached.
            if ((dirtyFlags & 0x4520L) != 0L) {
                if (unlocked) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4121L) != 0L) {
                if (unlocked) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            unlocked = false;
        }
        // hasItems is itemCount above 0 on the unlocked count branch; a null itemCount unboxes to
        // 0 and gives false.
        boolean hasItems = (dirtyFlags & 0x1000000L) != 0L && ViewDataBinding.safeUnbox(itemCount) > 0;
        // showIcon starts true and any of these clears it: no unlocked branch bit, a null iconUrl,
        // a clean thumbnail mask or unlocked false; expanded true, locked false and a non-null
        // iconUrl keep it true.
        if ((dirtyFlags & 0x100000L) == 0L || iconUrl == null) {
            showIcon = false;
        }
        long iconDirty = dirtyFlags & 0x4520L;
        if (iconDirty == 0L || !unlocked) {
            showIcon = false;
        }
        long countDirty = dirtyFlags & 0x4121L;
        // showCount is unlocked and hasItems: expanded true, locked false and itemCount 2 give
        // true, itemCount 0 gives false, and a clean mask keeps it false.
        if (countDirty != 0L && unlocked) {
            showCount = hasItems;
        }

        // Each view changes only when its own mask overlaps the taken bits; a change to title
        // alone, bit 0x800, rewrites titleView and nothing else.
        if ((dirtyFlags & 0x4122L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.primaryLabel, showBadgeLabels);
            CommonDataBindingAdaptersKt.setGone(this.subtitleView, showBadgeLabels);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.lockedLabel, isLocked);
            CommonDataBindingAdaptersKt.setGone(this.secondaryLabel, isLocked);
            CommonDataBindingAdaptersKt.setGone(this.lockedBadge, isLocked);
        }
        if ((dirtyFlags & 0x4010L) != 0L) {
            this.statusIcon.setImageDrawable(statusDrawable);
        }
        if ((dirtyFlags & 0x4008L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            TextViewBindingAdapter.setText(this.secondaryLabel, subtitle);
        }
        // Thumbnail visibility follows expanded, locked and iconUrl, while the image load below
        // runs only on an iconUrl change or a full bind, so toggling expanded does not reload it.
        if (iconDirty != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.thumbnail, showIcon);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            CommonDataBindingAdapters.loadImage(this.thumbnail, iconUrl, null, 0.0F, 0.0F, 0.0F, false, false, false, 0.0F);
        }
        // placeholderImage, unlike thumbnail, passes a fixed drawable along with imageUrl, looked
        // up again on each bind of this mask.
        if ((dirtyFlags & 0x4200L) != 0L) {
            CommonDataBindingAdapters.loadImage(this.placeholderImage, imageUrl,
                    AppCompatResources.getDrawable(this.placeholderImage.getContext(),
                    com.veltaren.android.ufg.R.drawable.ic_learning_path_section_item_placeholder), 0.0F, 0.0F, 0.0F,
                    false, false, false, 0.0F);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4080L) != 0L) {
            // The listener goes on the root layout rather than a child view; a null listener
            // clears it.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4040L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.mboundView1, isSelected);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countInfo);
        }
        // countText text and visibility use different masks: the text follows itemCount and
        // totalCount, the visibility follows itemCount, expanded and locked.
        if (countDirty != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.countText, showCount);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.highlightView, isHighlighted);
        }
        if ((dirtyFlags & 0x4004L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.descriptionView, showDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
