/*
 * Supplies a View.OnClickListener built from a CourseCollectionBottomSheetFragment. It takes the
 * fragment from its provider and passes it to the module's companion createListClickListener.
 */
package com.veltaren.android.collections

import android.view.View
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

@Suppress(
    "unchecked",
    "cast",
    "RedundantVisibilityModifier",
    "PrivatePropertyName",
    "UNUSED_EXPRESSION",
    "DIV_ASSIGNMENT_AMBIGUITY",
    "RedundantModalityModifier"
)
public class ListManagementBottomSheetFragmentModule_Companion_CreateListClickListenerFactory : Factory<View.OnClickListener> {
  private val fragmentProvider: Provider<CourseCollectionBottomSheetFragment>

  public constructor(fragmentProvider: Provider<CourseCollectionBottomSheetFragment>) {
    this.fragmentProvider = fragmentProvider
  }

  /**
   * The provider is queried on every get call.
   */
  override public fun `get`(): View.OnClickListener = createListClickListener(fragmentProvider.get())

  public companion object {
    @JvmStatic
    public fun createListClickListener(fragment: CourseCollectionBottomSheetFragment):
        View.OnClickListener =
        Preconditions.checkNotNullFromProvides(ListManagementBottomSheetFragmentModule.Companion.createListClickListener(fragment))
  }
}
