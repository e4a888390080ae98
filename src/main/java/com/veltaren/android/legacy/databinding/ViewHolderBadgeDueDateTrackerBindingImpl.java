/*
 * Binds the due-date tracker row to a BadgeScreenViewModel. Four observables read from the view
 * model (label, shown flag, text and passed flag) and the view model itself occupy local slots 0
 * to 4 and dirty bits 1, 2, 4, 8 and 16; bit 32 is a full invalidate. onFieldChange and
 * setViewModel set bits, and requestRebind schedules executeBindings, which re-reads only the
 * observables whose masks hit and updates the matching views. Clicks on the three clickable views
 * come back through onItemClick, which emits view-model events or tracks an analytics event.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeDueDateTrackerEditSelected;
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeUIRegion;
import com.veltaren.android.badging.BadgeScreenViewModel;
import com.veltaren.android.badging.OpenDueDatePicker;
import com.veltaren.android.badging.OpenDueDateSheet;
import com.veltaren.android.badging.ShowReadyForExamDialog;
import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.graphql.BadgeClass;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.eventtracking.EventTracker;

public class ViewHolderBadgeDueDateTrackerBindingImpl extends ViewHolderBadgeDueDateTrackerBinding implements OnClickListener.Listener {

    /**
     * Maps the views that have ids but no binding expressions to the last two slots of the
     * eight-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewsWithIds;

    public final OnClickListener dueDateCallback;
    public final OnClickListener readyForExamCallback;
    public final OnClickListener editCallback;
    /**
     * Holds the pending-change bits under this object's lock; the constructor's invalidateAll
     * overwrites the initial all-ones value with bit 32.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.due_date_new_label, 6);
        sparseIntArray.put(R.id.due_date_calendar_image, 7);
    }

    public ViewHolderBadgeDueDateTrackerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    // The views are mapped once and handed to the superclass constructor
    private ViewHolderBadgeDueDateTrackerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order from mapBindings is 0 root layout, 1 due-date text, 2 edit, 3 ready label, 4
        // due-date view, 5 ready-for-exam button, then 6 and 7 for the label and calendar image.
        super(view, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (MaterialButton) bindings[5], dataBindingComponent);
        ImageView imageView = (ImageView) bindings[7];
        TextView textView = (TextView) bindings[6];
        this.dueDateView.setTag(null);
        this.dueDateText.setTag(null);
        this.editView.setTag(null);
        this.readyLabel.setTag(null);
        this.readyForExamButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each callback carries an id that onItemClick switches on: 1 for edit, 2 for the due-date
        // view and 3 for the ready-for-exam button.
        this.dueDateCallback = new OnClickListener(this, 2);
        this.readyForExamCallback = new OnClickListener(this, 3);
        this.editCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.veltaren.android.legacy.generated.callback.OnClickListener.Listener
    public final void onItemClick(View view, int viewTypeId) {
        if (viewTypeId != 1) {
            if (viewTypeId != 2) {
                if (viewTypeId == 3) {
                    BadgeScreenViewModel viewModel = this.viewModel;
                    if ((viewModel != null ? 1 : 0) != 0) {
                        BadgeClass badgeClass = viewModel.getBadgeClass().get();
                        if (badgeClass != null) {
                            // Id 3 emits the ready-for-exam dialog event for the current badge
                            // class.
                            viewModel.emit(new ShowReadyForExamDialog(badgeClass));
                        }
                    }
                }
            } else {
                BadgeScreenViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    BadgeClass badgeClass = viewModel.getBadgeClass().get();
                    if (badgeClass != null) {
                        // Id 2 emits the due-date sheet event for the current badge class.
                        viewModel.emit(new OpenDueDateSheet(badgeClass));
                    }
                }
            }
        } else {
            BadgeScreenViewModel viewModel = this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                BadgeDueDateTrackerEditSelected.Companion companion = BadgeDueDateTrackerEditSelected.Companion;
                // Id 1 first tracks an edit-selected event, tagged with the expected badge id and
                // the due-date tracker region, and then emits the date-picker event.
                String trackingSource = viewModel.getExpectedBadgeId();
                BadgeUIRegion uiRegion = BadgeUIRegion.DUE_DATE_TRACKER;
                EventTracker.track(companion.create(trackingSource, uiRegion));
                viewModel.emit(OpenDueDatePicker.INSTANCE);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BadgeScreenViewModel viewModel = this.viewModel;
        String dueDateLabelValue;
        boolean dueDateNotShown;
        String dueDateTextValue;
        boolean readyForExam;
        boolean dueDateShown;
        // Mask 63 covers bits 1 through 32, so any pending bit enters the read phase; otherwise
        // every value falls back to null or false.
        if ((63 & flags) != 0) {
            // Mask 49 is bit 32 plus bit 16 plus bit 1, so the label is re-read on a full
            // invalidate, a new view model or a label change. Masks 50, 52 and 56 follow the same
            // pattern for bits 2, 4 and 8.
            if ((flags & 49) != 0) {
                ObservableString observableString;
                if (viewModel != null) {
                    observableString = viewModel.getDueDateLabel();
                } else {
                    observableString = null;
                }
                // Re-registers slot 0 with the current label observable, so swapping view models
                // moves the listener to the new observable; a null view model passes null.
                updateRegistration(0, observableString);
                if (observableString != null) {
                    dueDateLabelValue = observableString.get();
                } else {
                    dueDateLabelValue = null;
                }
            } else {
                dueDateLabelValue = null;
            }
            if ((flags & 50) != 0) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.isDueDateShown();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    dueDateShown = observableBoolean.get();
                } else {
                    dueDateShown = false;
                }
                // With a null view model the shown flag reads false, so its negation is true.
                dueDateNotShown = !dueDateShown;
            } else {
                dueDateShown = false;
                dueDateNotShown = false;
            }
            if ((flags & 52) != 0) {
                ObservableString observableString;
                if (viewModel != null) {
                    observableString = viewModel.getDueDateText();
                } else {
                    observableString = null;
                }
                updateRegistration(2, observableString);
                if (observableString != null) {
                    dueDateTextValue = observableString.get();
                } else {
                    dueDateTextValue = null;
                }
            } else {
                dueDateTextValue = null;
            }
            if ((flags & 56) != 0) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.isDueDatePassed();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    // The local holds the view model's isDueDatePassed value, and false when
                    // either the view model or the observable is null.
                    readyForExam = observableBoolean.get();
                } else {
                    readyForExam = false;
                }
            } else {
                readyForExam = false;
            }
        } else {
            dueDateLabelValue = null;
            dueDateTextValue = null;
            readyForExam = false;
            dueDateNotShown = false;
            dueDateShown = false;
        }
        // The callbacks are final, so listeners are attached only on a full invalidate (bit 32),
        // which the constructor always triggers.
        if ((32 & flags) != 0) {
            this.dueDateView.setOnClickListener(this.dueDateCallback);
            this.editView.setOnClickListener(this.editCallback);
            this.readyForExamButton.setOnClickListener(this.readyForExamCallback);
        }
        if ((50 & flags) != 0) {
            // Trace with shown true: the due-date view and the ready label get gone true while the
            // edit view gets gone false; shown false flips all three.
            CommonDataBindingAdaptersKt.setGone(this.dueDateView, dueDateShown);
            CommonDataBindingAdaptersKt.setGone(this.editView, dueDateNotShown);
            CommonDataBindingAdaptersKt.setGone(this.readyLabel, dueDateShown);
        }
        if ((49 & flags) != 0) {
            // The label observable fills the dueDateText view, while the text observable below
            // fills readyLabel.
            TextViewBindingAdapter.setText(this.dueDateText, dueDateLabelValue);
        }
        if ((52 & flags) != 0) {
            TextViewBindingAdapter.setText(this.readyLabel, dueDateTextValue);
        }
        if ((flags & 56) != 0) {
            // The button receives the due-date-passed flag as its gone argument.
            CommonDataBindingAdaptersKt.setGone(this.readyForExamButton, readyForExam);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        BadgeScreenViewModel badgeScreenViewModel = (BadgeScreenViewModel) object;
                        // For the view model only fieldId 0 counts; a change reported for any
                        // other fieldId does not set bit 16.
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    ObservableBoolean readyForExam = (ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                            changed = true;
                        }
                    }
                    return changed;
                }
                ObservableString dueDateText = (ObservableString) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        changed = true;
                    }
                }
                return changed;
            }
            ObservableBoolean isDueDateShown = (ObservableBoolean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableString dueDateLabel = (ObservableString) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BadgeScreenViewModel) variable);
        return true;
    }

    @Override // com.veltaren.android.legacy.databinding.ViewHolderBadgeDueDateTrackerBinding
    public final void setViewModel(BadgeScreenViewModel badgeScreenViewModel) {
        // Registers the view model in slot 4 before storing it, then sets bit 16. Every read mask
        // contains bit 16, so all four observables are re-read and re-registered on the next
        // executeBindings. Example: flags of 16 give 49 & 16 = 16, so the label is refreshed.
        updateRegistration(4, badgeScreenViewModel);
        this.viewModel = badgeScreenViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
