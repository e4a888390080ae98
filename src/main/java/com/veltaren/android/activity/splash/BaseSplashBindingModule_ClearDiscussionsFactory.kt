/*
 * Dagger factory that supplies a Completable which deletes all stored discussions through
 * DiscussionModel on the IO dispatcher.
 */
package com.veltaren.android.activity.splash

import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.dao.DiscussionModel
import dagger.internal.Factory
import io.reactivex.Completable
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

class BaseSplashBindingModule_ClearDiscussionsFactory(
  private val module: BaseSplashBindingModule,
  private val securePreferencesProvider: Provider<SecurePreferences>,
  private val discussionModelProvider: Provider<DiscussionModel>
) :
    Factory<Completable> {
  override fun get(): Completable = clearDiscussions(module, securePreferencesProvider.get(),
      discussionModelProvider.get())

  companion object {
    // rxCompletable starts the deleteAll coroutine only when the Completable is subscribed, once
    // per subscriber, and runs it on Dispatchers.IO.
    @JvmStatic
    fun clearDiscussions(
      module: BaseSplashBindingModule,
      prefs: SecurePreferences,
      discussionModel: DiscussionModel
    ): Completable = rxCompletable(Dispatchers.IO) { discussionModel.deleteAll() }
  }
}
