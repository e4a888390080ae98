/*
 * Applies a PricingUpdate through the dao's pricing update adapter inside a transaction. If the
 * adapter throws, setTransactionSuccessful is skipped and the change is rolled back.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.course.PricingUpdate
import java.util.concurrent.Callable

internal class UpdatePricingCallable(
    private val dao: CourseDao_Impl,
    private val pricingUpdate: PricingUpdate
) : Callable<Unit> {
    public override fun call() {
        dao.__db.beginTransaction()
        try {
            dao.__pricingUpdateAdapter.handle(pricingUpdate)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }
    }
}
