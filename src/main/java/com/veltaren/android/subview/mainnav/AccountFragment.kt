/*
 * Shows the account tab of the main navigation and binds the logged-in user into
 * AccountViewModel's observable fields. The view is created and then wired up: onCreateView
 * inflates the binding and sets the career-goal indicator, and onViewCreated binds the user,
 * attaches the view model and calls initialize. Each onStart subscribes to view-model events until
 * stop. Each onResume refreshes the logged-in user and rebinds when the refresh emits, and onPause
 * clears that subscription. binding is only assigned in onCreateView, so scrollToTop and every
 * later callback depend on that having run.
 */
package com.veltaren.android.subview.mainnav

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.veltaren.android.UdemyApplication
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.commonui.extensions.setWindowSecure
import com.veltaren.android.commonui.extensions.showAccountAsBottomSheet
import com.veltaren.android.commonui.util.EventDebuggerManager
import com.veltaren.android.commonui.view.EventDebuggerBottomSheet
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.interfaces.AccountConfiguration
import com.veltaren.android.interfaces.MainActivityFragment
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.legacy.databinding.FragmentAccountBinding
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.reportabuse.TaggedFunctionConsumer
import com.veltaren.android.usecase.UpdateLoggedInUserUseCase
import com.veltaren.android.viewmodel.AccountViewModel
import com.veltaren.android.viewmodel.AccountViewModelEvent
import com.veltaren.android.viewmodel.ForwardToAuth
import com.veltaren.android.viewmodel.ShowEventDebuggerDialog
import com.veltaren.eventtracking.EventDebugger
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.CompositeDisposable
import com.veltaren.android.ufg.R
import javax.inject.Inject

class AccountFragment : AbstractViewModelFragment<AccountViewModel>(), MainActivityFragment {

  @Inject lateinit var application: UdemyApplication
  @Inject lateinit var securePreferences: SecurePreferences
  @Inject lateinit var updateLoggedInUserUseCase: UpdateLoggedInUserUseCase
  @Inject lateinit var combinedAppNavigator: AppNavigator
  @Inject lateinit var accountConfiguration: AccountConfiguration
  @Inject lateinit var appFlavor: AppFlavor
  @Inject lateinit var eventDebuggerManager: EventDebuggerManager

  override fun shouldShowAppBar(): Boolean = false
  fun allowsBackNavigation(): Boolean = false
  override fun scrollToTop() {
    binding.scrollView.smoothScrollTo(0, 0)
  }

  fun hasTopPadding(): Boolean = false

  lateinit var binding: FragmentAccountBinding
  /**
   * Holds only the onResume refresh subscription; clear() disposes it but keeps the container
   * usable, so the next onResume can add a new one.
   */
  val disposables = CompositeDisposable()

  companion object {
    const val defaultCode = 0
  }

  /**
   * A null user leaves title null and hasInstructorIntent false, so a logged-out state still binds
   * without errors.
   */
  fun bindUser(user: User?) {
    viewModel.user = user
    viewModel.title.set(user?.title)
    viewModel.hasInstructorIntent.set(user?.hasInstructorIntent ?: false)
  }

  override fun getTitle(context: Context): String {
    return getString(R.string.account)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)

    // true until the career goal bar has been clicked
    var notClickedOnCareerGoal = securePreferences.getBoolean("key_not_clicked_career_goal", true)
    // The preference defaults to true, so the indicator shows until something stores false under
    // that key.
    binding.careerGoalItem.setShowIndicator(notClickedOnCareerGoal)

    return binding.root
  }

  override fun onPause() {
    super.onPause()
    disposables.clear()
  }

  override fun onResume() {
    super.onResume()
    // The callback ignores the emitted value and rereads application.user, observing on the UI
    // scheduler because bindUser writes to bound view fields.
    val disposable = updateLoggedInUserUseCase.execute(NoParams, false, false).observeOn(RxSchedulers.uiDefault)
        .subscribe(TaggedFunctionConsumer(15) {
          bindUser(application.user)
        })
    disposables.add(disposable)
  }

  override fun onStart() {
    super.onStart()
    EventTracker.trackPage(PageKeys.Account)

    // Subscribed again on every start and disposed on stop, so events are handled only while the
    // fragment is started.
    viewModel.events
        .subscribe(TaggedFunctionConsumer(16) { event ->
          if (event is ForwardToAuth) {
            // When the fragment is detached, activity is null and the login intent is skipped.
            activity?.let { activity ->
              startActivity(this.combinedAppNavigator.getLoginIntent(activity))
            }
          } else if (event is ShowEventDebuggerDialog) {
            // Initial switch states come from the debugger preferences, with false when a key is
            // unset.
            showAccountAsBottomSheet {
              EventDebuggerBottomSheet(
                enabled = eventDebuggerManager.preferences.getBoolean("event_debugger_enabled", false),
                enabledToggle = { isChecked ->
                  (activity as? BaseActivity)?.let {
                    if (isChecked) {
                      it.showEventDebugger()
                    } else {
                      // Turning the debugger off stores false, clears EventDebugger, then removes
                      // the overlay view with that id from the decor root, skipping removal when
                      // no such view is attached.
                      it.eventDebugger.preferences.putBoolean("event_debugger_enabled", false)
                      EventDebugger.clear()
                      // remove the debugger overlay view from the window
                      val rootView = it.window.decorView.rootView as ViewGroup
                      val overlay = rootView.findViewById<View>(77777)
                      if (overlay != null) {
                        rootView.removeView(overlay)
                      }
                    }
                  }
                },
                highOpacity = eventDebuggerManager.preferences.getBoolean("event_debugger_high_opacity", false),
                opacityToggle = { isChecked ->
                  eventDebuggerManager.preferences.putBoolean("event_debugger_high_opacity", isChecked)
                  eventDebuggerManager.state.highOpacity.value = isChecked
                },
                largeFont = eventDebuggerManager.preferences.getBoolean("event_debugger_large_font", false),
                fontToggle = { isChecked ->
                  eventDebuggerManager.preferences.putBoolean("event_debugger_large_font", isChecked)
                  eventDebuggerManager.state.largeFont.value = isChecked
                }
              )
            }
          }
        }).disposeOnStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The user is bound before the view model is attached so the first binding pass already shows
    // the user's values.
    bindUser(application.user)

    binding.setViewModel(viewModel)
    binding.setAccountFeatureEnabled(appFlavor.isUdemyPackage())
    // Applies bindings immediately rather than on the next frame, before initialize runs.
    binding.executePendingBindings()
    viewModel.initialize()

    activity?.setWindowSecure()

    super.onViewCreated(view, savedInstanceState)
  }
}
