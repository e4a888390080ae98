/*
 * Binds a CLPViewModel to a single MaterialButton and keeps the button's text, alpha, visibility
 * and clickability in step with the model. Observers are registered on several of the model's
 * ObservableBooleans, two ObservableFields and one LiveData. Each change arrives through
 * onFieldChange and is recorded as one bit in mDirtyFlags, and setViewModel and invalidateAll also
 * set bits and request a rebind. executeBindings takes and clears the flags under the object's
 * lock, then works through a chain of conditions in which each intermediate result sets a higher
 * bit that decides which later values are read. A tap goes to onItemClick, which emits an
 * InitiatePurchaseEvent for the model's course.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.data.model.Course;
import com.veltaren.android.data.model.PriceState;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.payment.pricing.CoursePriceInfo;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;
import com.veltaren.android.viewmodel.clp.CLPViewModel;
import com.veltaren.android.viewmodel.clp.InitiatePurchaseEvent;

/**
 * Implements OnClickListener.Listener so that the single onClickCallback created in the
 * constructor can route taps on the button back to onItemClick.
 */
public class ViewClpBuyNowBindingImpl extends ViewClpBuyNowBinding implements OnClickListener.Listener {

    // dirty flags: bits 0-10 track the observed view model fields, higher bits the derived values
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener onClickCallback;

    /**
     * mapBindings scans root for one bound view, and index 0 of the result is cast to the buy-now
     * button. The root is tagged with this binding under R.id.dataBinding, and the closing
     * invalidateAll schedules the first full bind.
     */
    public ViewClpBuyNowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.buyNowButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The id 1 identifies this callback to the listener it reports to.
        onClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Any set bit means a rebind is still due, including the 0x800 left by invalidateAll. The read
     * uses the same lock as the writers.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and stores nothing, and a value of
     * the wrong type fails at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CLPViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model under local id 10, so that its own change notifications reach
     * onChangeViewModel. It then stores the model, marks bit 0x400 and schedules a rebind. A null
     * model is allowed, and executeBindings then treats every value as false or null.
     */
    @Override
    public final void setViewModel(@Nullable CLPViewModel ViewModel) {
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribeAllowedHasTrial((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasDiscountObject((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBuyNowAwaitingUpdateObject((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBuyNowInteractionEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelEnrollAllowedHasTrial((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelBuyNowPriceState((ObservableField<PriceState>) object, fieldId);
            case 6 :
                return onChangeViewModelCoursePriceInfo((ObservableField<CoursePriceInfo>) object, fieldId);
            case 7 :
                return onChangeViewModelShowFreeCourseNote((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShouldShowExperimentLoading((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelCanSubscribe((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModel((CLPViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the ones after it react only to fieldId 0, a change of the whole value, by
     * ORing their own bit. Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelSubscribeAllowedHasTrial(ObservableBoolean ViewModelSubscribeAllowedHasTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDiscountObject(ObservableBoolean ViewModelHasDiscountObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyNowAwaitingUpdateObject(ObservableBoolean ViewModelBuyNowAwaitingUpdateObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyNowInteractionEnabled(ObservableBoolean ViewModelBuyNowInteractionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnrollAllowedHasTrial(ObservableBoolean ViewModelEnrollAllowedHasTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyNowPriceState(ObservableField<PriceState> ViewModelBuyNowPriceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoursePriceInfo(ObservableField<CoursePriceInfo> ViewModelCoursePriceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFreeCourseNote(ObservableBoolean ViewModelShowFreeCourseNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered through updateLiveDataRegistration, yet its changes are recorded
     * the same way as those of the observable fields.
     */
    private boolean onChangeViewModelShouldShowExperimentLoading(MutableLiveData ViewModelShouldShowExperimentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubscribe(ObservableBoolean ViewModelCanSubscribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x400 as setViewModel, so a notification from the model recomputes
     * everything that depends on it.
     */
    private boolean onChangeViewModel(CLPViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears mDirtyFlags inside the lock, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. The pass then works on the local
     * copy only, adding derived bits from 0x1000 upward, and later sections test those bits to
     * decide what to read.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Every later step uses this local copy, so a model set during the pass is only seen on
        // the next one.
        CLPViewModel viewModel = this.viewModel;
        ObservableBoolean awaitingUpdateObject;
        boolean awaitingUpdate;
        boolean interactionEnabled;
        boolean priceStateError;
        boolean priceStateNotError;
        // 0xfff covers the eleven observer bits and the 0x800 full-bind bit. When none of them is
        // set, all the base values stay false or null.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xed5 holds the bits whose inputs feed the button text. When any of them changed,
            // awaiting-update is read, and its value picks 0x8000000 (awaiting) or 0x4000000 (not
            // awaiting).
            long awaitingFlags = dirtyFlags & 0xed5L;
            if (awaitingFlags != 0L) {
                if (viewModel != null) {
                    awaitingUpdateObject = viewModel.isAwaitingUpdate();
                } else {
                    awaitingUpdateObject = null;
                }
                // Re-registering on every read keeps id 2 pointed at the observable returned by
                // the current model.
                updateRegistration(2, awaitingUpdateObject);
                if (awaitingUpdateObject != null) {
                    awaitingUpdate = awaitingUpdateObject.get();
                } else {
                    awaitingUpdate = false;
                }
                if (awaitingFlags != 0L) {
                    if (awaitingUpdate) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                awaitingUpdateObject = null;
                awaitingUpdate = false;
            }
            // 0xc9b holds the bits that feed visibility: 0x1, 0x2, 0x8, 0x10, 0x80, 0x400 and
            // 0x800. An enabled interaction sets 0x800000 and a disabled one sets 0x400000.
            long interactionFlags = dirtyFlags & 0xc9bL;
            if (interactionFlags != 0L) {
                ObservableBoolean interactionEnabledObject;
                if (viewModel != null) {
                    interactionEnabledObject = viewModel.getInteractionEnabled();
                } else {
                    interactionEnabledObject = null;
                }
                updateRegistration(3, interactionEnabledObject);
                if (interactionEnabledObject != null) {
                    interactionEnabled = interactionEnabledObject.get();
                } else {
                    interactionEnabled = false;
                }
                if (interactionFlags != 0L) {
                    if (interactionEnabled) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                interactionEnabled = false;
            }
            // 0xd24 holds the bits that feed alpha: awaiting-update, price state, experiment
            // LiveData, the model and full bind. An ERROR state sets 0x20000000, and any other
            // state sets 0x10000000.
            long priceStateFlags = dirtyFlags & 0xd24L;
            if (priceStateFlags != 0L) {
                ObservableField<PriceState> priceStateObject;
                if (viewModel != null) {
                    priceStateObject = viewModel.getPriceState2();
                } else {
                    priceStateObject = null;
                }
                updateRegistration(5, priceStateObject);
                PriceState priceState;
                if (priceStateObject != null) {
                    priceState = priceStateObject.get();
                } else {
                    priceState = null;
                }
                // A null price state, including the one produced by a missing model, counts as not
                // an error.
                priceStateError = priceState == PriceState.ERROR;
                if (priceStateFlags != 0L) {
                    if (priceStateError) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0xc24 holds the bits that feed clickability. A state other than ERROR sets
                // 0x8000, and ERROR sets 0x4000.
                long clickFlags = dirtyFlags & 0xc24L;
                if (clickFlags != 0L) {
                    priceStateNotError = priceState != PriceState.ERROR;
                    if (clickFlags != 0L) {
                        if (priceStateNotError) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                } else {
                    priceStateNotError = false;
                }
            } else {
                priceStateNotError = false;
                priceStateError = false;
            }
        } else {
            interactionEnabled = false;
            awaitingUpdateObject = null;
            awaitingUpdate = false;
            priceStateNotError = false;
            priceStateError = false;
        }
        boolean notAwaitingUpdate;
        ObservableBoolean enrollAllowedHasTrialObject;
        boolean enrollAllowedHasTrial;
        boolean experimentNotLoading;
        // This second stage reads only the values that the first stage showed to be needed.
        // Awaiting-update is read when the price is not ERROR (0x8000), the
        // getShouldSkipEnrollment flag when interaction is enabled (0x800000), and the experiment
        // LiveData when the price is not ERROR (0x10000000).
        if ((dirtyFlags & 0x10808000L) != 0L) {
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (viewModel != null) {
                    awaitingUpdateObject = viewModel.isAwaitingUpdate();
                }
                updateRegistration(2, awaitingUpdateObject);
                if (awaitingUpdateObject != null) {
                    awaitingUpdate = awaitingUpdateObject.get();
                }
                if ((dirtyFlags & 0xed5L) != 0L) {
                    if (awaitingUpdate) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Clickability needs no pending update. For example, a price state that is not
                // ERROR with awaiting false gives notAwaitingUpdate true.
                notAwaitingUpdate = !awaitingUpdate;
            } else {
                notAwaitingUpdate = false;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (viewModel != null) {
                    enrollAllowedHasTrialObject = viewModel.getShouldSkipEnrollment();
                } else {
                    enrollAllowedHasTrialObject = null;
                }
                updateRegistration(4, enrollAllowedHasTrialObject);
                if (enrollAllowedHasTrialObject != null) {
                    enrollAllowedHasTrial = enrollAllowedHasTrialObject.get();
                } else {
                    enrollAllowedHasTrial = false;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (enrollAllowedHasTrial) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // With interaction enabled, the skip-enrollment value picks 0x2000000 (true) or
                // 0x1000000 (false), and 0x1000000 later triggers the discount read.
                if ((dirtyFlags & 0x800000L) != 0L) {
                    if (enrollAllowedHasTrial) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                enrollAllowedHasTrialObject = null;
                enrollAllowedHasTrial = false;
            }
            if ((dirtyFlags & 0x10000000L) != 0L) {
                LiveData experimentLoading;
                if (viewModel != null) {
                    experimentLoading = viewModel.getExperimentFlag();
                } else {
                    experimentLoading = null;
                }
                updateLiveDataRegistration(8, experimentLoading);
                // safeUnbox turns a null value into false. A LiveData that is unset or missing
                // therefore counts as not loading, which makes experimentNotLoading true.
                experimentNotLoading = !ViewDataBinding.safeUnbox(experimentLoading != null ? (Boolean) experimentLoading.getValue() : null);
            } else {
                experimentNotLoading = false;
            }
        } else {
            notAwaitingUpdate = false;
            enrollAllowedHasTrialObject = null;
            enrollAllowedHasTrial = false;
            experimentNotLoading = false;
        }
        // Clickable only when a click bit changed, the price is not ERROR and no update is
        // pending. For example, ERROR gives false whatever awaiting-update holds.
        boolean clickable = (dirtyFlags & 0xc24L) != 0L && priceStateNotError ? notAwaitingUpdate : false;
        // An ERROR price forces experimentNotLoading to true, so the LiveData value no longer
        // matters. A false result sets 0x100000000, which triggers another awaiting-update read
        // before dimming is decided.
        long alphaFlags = dirtyFlags & 0xd24L;
        if (alphaFlags != 0L) {
            if (priceStateError) {
                experimentNotLoading = true;
            }
            if (alphaFlags != 0L) {
                if (experimentNotLoading) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            experimentNotLoading = false;
        }
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (viewModel != null) {
                awaitingUpdateObject = viewModel.isAwaitingUpdate();
            }
            updateRegistration(2, awaitingUpdateObject);
            if (awaitingUpdateObject != null) {
                awaitingUpdate = awaitingUpdateObject.get();
            }
            if ((dirtyFlags & 0xed5L) != 0L) {
                if (awaitingUpdate) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        }
        // dimmed is experimentNotLoading OR awaitingUpdate. For example, a price that is not ERROR
        // with the experiment LiveData true and awaiting false gives alpha 1.0, while an ERROR
        // price always gives 0.5.
        long dimFlags = dirtyFlags & 0xd24L;
        float alpha;
        if (dimFlags != 0L) {
            boolean dimmed;
            if (experimentNotLoading) {
                dimmed = true;
            } else {
                dimmed = awaitingUpdate;
            }
            if (dimFlags != 0L) {
                dirtyFlags |= dimmed ? 0x200000L : 0x100000L;
            }
            alpha = dimmed ? 0.5F : 1.0F;
        } else {
            // This 0.0 is never applied, because setAlpha runs only under the same 0xd24 mask.
            alpha = 0.0F;
        }
        // Evaluated only when no update is pending (0x4000000). isSubscribeAllowed then picks
        // 0x80000000 (allowed) or 0x40000000 (not allowed).
        long canSubscribeFlags = dirtyFlags & 0x4000000L;
        boolean canSubscribe;
        if (canSubscribeFlags != 0L) {
            ObservableBoolean canSubscribeObject;
            if (viewModel != null) {
                canSubscribeObject = viewModel.isSubscribeAllowed();
            } else {
                canSubscribeObject = null;
            }
            updateRegistration(9, canSubscribeObject);
            if (canSubscribeObject != null) {
                canSubscribe = canSubscribeObject.get();
            } else {
                canSubscribe = false;
            }
            if (canSubscribeFlags != 0L) {
                if (canSubscribe) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
        } else {
            canSubscribe = false;
        }
        // When subscribing is not allowed, the skip-enrollment flag is read, even if the second
        // stage already read it. True sets 0x2000, which later yields the go_to_course text, and
        // false sets 0x1000, which leads to the price-info read.
        long enrollFlags = dirtyFlags & 0x40000000L;
        if (enrollFlags != 0L) {
            if (viewModel != null) {
                enrollAllowedHasTrialObject = viewModel.getShouldSkipEnrollment();
            }
            updateRegistration(4, enrollAllowedHasTrialObject);
            if (enrollAllowedHasTrialObject != null) {
                enrollAllowedHasTrial = enrollAllowedHasTrialObject.get();
            }
            if (enrollFlags != 0L) {
                if (enrollAllowedHasTrial) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (enrollAllowedHasTrial) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean hasDiscount;
        boolean isStudent;
        // Bit 0x1000000 (skip-enrollment false with interaction enabled) causes hasDiscount to be
        // read. Bit 0x1000 causes the price info to be read, and its isEnrolled result picks
        // 0x8000000000 (enrolled) or 0x4000000000 (not enrolled).
        if ((dirtyFlags & 0x1001000L) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                ObservableBoolean hasDiscountObject;
                if (viewModel != null) {
                    hasDiscountObject = viewModel.getHasDiscount();
                } else {
                    hasDiscountObject = null;
                }
                updateRegistration(1, hasDiscountObject);
                if (hasDiscountObject != null) {
                    hasDiscount = hasDiscountObject.get();
                } else {
                    hasDiscount = false;
                }
            } else {
                hasDiscount = false;
            }
            long priceInfoFlags = dirtyFlags & 0x1000L;
            if (priceInfoFlags != 0L) {
                ObservableField<CoursePriceInfo> coursePriceInfoObject;
                if (viewModel != null) {
                    coursePriceInfoObject = viewModel.getPriceInfo();
                } else {
                    coursePriceInfoObject = null;
                }
                updateRegistration(6, coursePriceInfoObject);
                CoursePriceInfo coursePriceInfo;
                if (coursePriceInfoObject != null) {
                    coursePriceInfo = coursePriceInfoObject.get();
                } else {
                    coursePriceInfo = null;
                }
                // A missing price info or missing model counts as not enrolled.
                if (coursePriceInfo != null) {
                    isStudent = coursePriceInfo.isEnrolled();
                } else {
                    isStudent = false;
                }
                if (priceInfoFlags != 0L) {
                    if (isStudent) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            } else {
                isStudent = false;
            }
        } else {
            hasDiscount = false;
            isStudent = false;
        }
        // With interaction enabled, a true skip-enrollment value forces hasDiscount to true, so
        // the discount observable only matters when that value is false. The outcome picks
        // 0x2000000000 or 0x1000000000.
        long discountFlags = dirtyFlags & 0x800000L;
        if (discountFlags != 0L) {
            if (enrollAllowedHasTrial) {
                hasDiscount = true;
            }
            if (discountFlags != 0L) {
                dirtyFlags |= hasDiscount ? 0x2000000000L : 0x1000000000L;
            }
        } else {
            hasDiscount = false;
        }
        boolean gone = false;
        boolean subscribeAllowedHasTrial;
        // isEnrollmentEnabled is read when hasDiscount resolved false (0x1000000000) or the user
        // is not enrolled (0x4000000000). In the not-enrolled case, its value picks 0x800000000 or
        // 0x400000000.
        if ((dirtyFlags & 0x5000000000L) != 0L) {
            ObservableBoolean subscribeAllowedHasTrialObject;
            if (viewModel != null) {
                subscribeAllowedHasTrialObject = viewModel.isEnrollmentEnabled();
            } else {
                subscribeAllowedHasTrialObject = null;
            }
            updateRegistration(0, subscribeAllowedHasTrialObject);
            if (subscribeAllowedHasTrialObject != null) {
                subscribeAllowedHasTrial = subscribeAllowedHasTrialObject.get();
            } else {
                subscribeAllowedHasTrial = false;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                dirtyFlags |= subscribeAllowedHasTrial ? 0x800000000L : 0x400000000L;
            }
        } else {
            subscribeAllowedHasTrial = false;
        }
        boolean enrollOrSubscribe;
        // enrollOrSubscribe is hasDiscount OR isEnrollmentEnabled, evaluated only when interaction
        // is enabled.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (hasDiscount) {
                enrollOrSubscribe = true;
            } else {
                enrollOrSubscribe = subscribeAllowedHasTrial;
            }
        } else {
            enrollOrSubscribe = false;
        }
        // A disabled interaction clears enrollOrSubscribe. True sets 0x20000, and false sets
        // 0x10000, which triggers the free-course-note read.
        long goneFlags = dirtyFlags & 0xc9bL;
        if (goneFlags != 0L) {
            if (!interactionEnabled) {
                enrollOrSubscribe = false;
            }
            if (goneFlags != 0L) {
                dirtyFlags |= enrollOrSubscribe ? 0x20000L : 0x10000L;
            }
        } else {
            enrollOrSubscribe = false;
        }
        boolean showFreeCourseNote;
        // The free-course note is read when enrollOrSubscribe came out false (0x10000) or when
        // enrollment is disabled for a user who is not enrolled (0x400000000).
        if ((dirtyFlags & 0x400010000L) != 0L) {
            ObservableBoolean showFreeCourseNoteObject;
            if (viewModel != null) {
                showFreeCourseNoteObject = viewModel.getShowFreeCourseNote();
            } else {
                showFreeCourseNoteObject = null;
            }
            updateRegistration(7, showFreeCourseNoteObject);
            if (showFreeCourseNoteObject != null) {
                showFreeCourseNote = showFreeCourseNoteObject.get();
            } else {
                showFreeCourseNote = false;
            }
        } else {
            showFreeCourseNote = false;
        }
        // gone is enrollOrSubscribe OR showFreeCourseNote. For example, interaction enabled,
        // skip-enrollment false, no discount, enrollment disabled and the note true give gone
        // true. With interaction disabled, only the note decides.
        if ((dirtyFlags & 0xc9bL) != 0L) {
            gone = enrollOrSubscribe ? true : showFreeCourseNote;
        }
        // For a user who is not enrolled, the text is clp_refresh_enroll when enrollment is
        // enabled or the free-course note shows, and clp_refresh_buy_now otherwise.
        long refreshFlags = dirtyFlags & 0x4000000000L;
        String buttonText;
        if (refreshFlags != 0L) {
            if (subscribeAllowedHasTrial) {
                showFreeCourseNote = true;
            }
            if (refreshFlags != 0L) {
                dirtyFlags |= showFreeCourseNote ? 0x80000L : 0x40000L;
            }
            buttonText = this.buyNowButton.getResources().getString(showFreeCourseNote ? R.string.clp_refresh_enroll : R.string.clp_refresh_buy_now);
        } else {
            buttonText = null;
        }
        // If 0x1000 is absent, the text is reset to null, and an enrolled user gets
        // start_course_now.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (isStudent) {
                buttonText = this.buyNowButton.getResources().getString(R.string.start_course_now);
            }
        } else {
            buttonText = null;
        }
        // If 0x40000000 is absent (subscribing allowed, or not evaluated because an update is
        // pending), the text is reset to null. A true skip-enrollment value gives go_to_course.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (enrollAllowedHasTrial) {
                buttonText = this.buyNowButton.getResources().getString(R.string.go_to_course);
            }
        } else {
            buttonText = null;
        }
        // No text is kept when subscribing is allowed or the not-awaiting bit is absent.
        String textUnlessSubscribe = (dirtyFlags & 0x4000000L) == 0L || canSubscribe ? null : buttonText;
        long textFlags = dirtyFlags & 0xed5L;
        // A pending update overrides every other text with purchase_pending. For example, on a
        // full bind with awaiting false, subscribing not allowed, skip-enrollment false and an
        // enrolled user, the text is start_course_now.
        String displayText = textFlags != 0L ? awaitingUpdate ? this.buyNowButton.getResources().getString(R.string.purchase_pending) : textUnlessSubscribe : null;
        // View.setAlpha is available from API 11, so older builds skip it.
        if ((dirtyFlags & 0xd24L) != 0L && getBuildSdkInt() >= 11) {
            this.buyNowButton.setAlpha(alpha);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.buyNowButton, displayText);
        }
        // Visibility is pushed only when one of its input bits changed in this pass.
        if ((dirtyFlags & 0xc9bL) != 0L) {
            CommonDataBindingAdaptersKt.setGone(this.buyNowButton, gone);
        }
        if ((dirtyFlags & 0xc24L) != 0L) {
            View button = this.buyNowButton;
            button.setOnClickListener(onClickCallback);
            // This must come after setOnClickListener, which makes the view clickable on its own.
            // In the reverse order, a false value here would be overwritten.
            button.setClickable(clickable);
        }
    }

    /**
     * Both arguments are ignored. Without a model or a course the tap does nothing, and otherwise
     * the model receives an InitiatePurchaseEvent for its current course.
     */
    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        CLPViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Course course = viewModel.getCourse();
            if (course != null) {
                viewModel.emit(new InitiatePurchaseEvent(course));
            }
        }
    }
}
