package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.LimitConstraintsApplierImpl;

/**
 * The default implementation of {@link ThreadingLimits} which provides thread limits.
 */
public final class ThreadingLimitProvider implements ThreadingLimits {

    public final LimitConstraintApplier limitConstraintApplier;

    /**
     * The getters cast the field to LimitConstraintsApplierImpl, so this constructor only accepts
     * that concrete type.
     */
    public ThreadingLimitProvider(LimitConstraintsApplierImpl limitConstraintApplier) {
        this.limitConstraintApplier = limitConstraintApplier;
    }

    /**
     * @return Thread limit for high-priority operations.
     */
    @Override
    public int getHighPriorityLimit() {
        // High and default both pass 200 and low passes 100; the applier may adjust these values
        // before they are returned.
        return ((LimitConstraintsApplierImpl) limitConstraintApplier).applyLimit(200);
    }

    /**
     * @return Default thread limit for standard operations.
     */
    @Override
    public int getDefaultLimit() {
        return ((LimitConstraintsApplierImpl) limitConstraintApplier).applyLimit(200);
    }

    /**
     * @return Thread limit for low-priority operations.
     */
    @Override
    public int getLowPriorityLimit() {
        return ((LimitConstraintsApplierImpl) limitConstraintApplier).applyLimit(100);
    }
}
