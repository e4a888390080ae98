/*
 * Binds the account screen's layout to an AccountViewModel and a nullable accountFeatureEnabled
 * flag, keeping the views in step through a 64-bit dirtyFlags mask. Setters and observable-change
 * callbacks OR bits into the mask under a lock and request a rebind. executeBindings then copies
 * and clears the mask, recomputes only the values whose bits are set, and finally runs the
 * fourteen included row bindings. Bit 0x80000 marks a full refresh and is in the mask of every
 * view-updating block, so the first pass after invalidateAll sets titles, click listeners and
 * visibility for everything. Clicks come back through onItemClick with the id each listener
 * wrapper was built with, and are routed to view-model methods.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.commonui.databinding.LayoutAccountArrowItemBinding
import com.veltaren.android.commonui.databinding.LayoutAccountIconItemBinding
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.User
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.legacy.BuildConfig
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.legacy.generated.callback.OnLongClickListener
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindMinimalUserAvatar
import com.veltaren.android.viewmodel.AccountViewModel

/**
 * The primary constructor casts fixed slots of its array argument to the typed views and included
 * bindings the base class expects. These slots must agree with includedLayouts and viewIdIndexes
 * in the companion: slot 18 is the only icon-item include, and slot 27 is the ScrollView
 * registered for R.id.svMain. Implementing both listener interfaces lets the click wrappers below
 * call back into this object.
 */
class FragmentAccountBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<Any>,
) : FragmentAccountBinding(
  component,
  view,
  os[21] as LayoutAccountArrowItemBinding,
  os[17] as LayoutAccountArrowItemBinding,
  os[11] as TextView,
  os[23] as LayoutAccountArrowItemBinding,
  os[8] as MaterialButton,
  os[16] as LayoutAccountArrowItemBinding,
  os[24] as LayoutAccountArrowItemBinding,
  os[13] as LayoutAccountArrowItemBinding,
  os[4] as androidx.constraintlayout.widget.ConstraintLayout,
  os[6] as TextView,
  os[19] as LayoutAccountArrowItemBinding,
  os[9] as MaterialButton,
  os[22] as LayoutAccountArrowItemBinding,
  os[15] as LayoutAccountArrowItemBinding,
  os[20] as LayoutAccountArrowItemBinding,
  os[5] as ImageView,
  os[18] as LayoutAccountIconItemBinding,
  os[3] as TextView,
  os[2] as AvatarBubbleView,
  os[25] as LayoutAccountArrowItemBinding,
  os[12] as MaterialButton,
  os[26] as LayoutAccountArrowItemBinding,
  os[27] as ScrollView,
  os[7] as MaterialButton,
  os[14] as LayoutAccountArrowItemBinding,
  os[10] as TextView,
),
OnClickListener.Listener,
OnLongClickListener.Listener {

  /**
   * Starts with every bit set, but the init block's invalidateAll replaces it with 0x80000 before
   * any pass runs. Bits 0x1 to 0x20000 come from onFieldChange, 0x40000 from
   * setAccountFeatureEnabled, 0x100 also from setViewModel, and 0x80000 from invalidateAll. Higher
   * bits are only added inside executeBindings, to its local copy.
   */
  var dirtyFlags = -1L

  /**
   * Each wrapper carries a fixed id that comes back as sourceId in onItemClick, and that id, not
   * the field name, decides the action. For example, id 9 is attached to accountSecurityItem and
   * leads to navigateToAccountSecurity.
   */
  val careerGoalClickListener = OnClickListener(this, 8)
  val notificationPrefsClickListener = OnClickListener(this, 9)
  val becomeInstructorClickListener = OnClickListener(this, 2)
  val diagnosticsClickListener = OnClickListener(this, 18)
  val downloadOptionsClickListener = OnClickListener(this, 5)
  val shareAppClickListener = OnClickListener(this, 17)
  val languagePreferenceClickListener = OnClickListener(this, 7)
  val signOutClickListener = OnClickListener(this, 19)
  val playbackOptionsClickListener = OnClickListener(this, 6)
  val learningRemindersClickListener = OnClickListener(this, 12)
  val environmentClickListener = OnClickListener(this, 3)
  val terminationClickListener = OnClickListener(this, 15)
  /**
   * The only long-click wrapper, with id 1, is attached to avatarView in executeBindings;
   * onItemClick has no case for id 1.
   */
  val appVersionLongClickListener = OnLongClickListener(this, 1)
  val contactUsClickListener = OnClickListener(this, 16)
  val toggleClickListener = OnClickListener(this, 4)
  val manageSubscriptionClickListener = OnClickListener(this, 10)
  val aboutClickListener = OnClickListener(this, 13)
  val emailNotificationsClickListener = OnClickListener(this, 11)
  val supportClickListener = OnClickListener(this, 14)

  /**
   * Maps the inflated hierarchy into 31 slots, using includedLayouts and viewIdIndexes to place
   * the included layouts and id-tagged views. The result goes to the primary constructor.
   */
  constructor(component: DataBindingComponent?, view: View) : this(
    component,
    view,
    ViewDataBinding.mapBindings(component, view, 31, includedLayouts, viewIdIndexes)
  )

  /**
   * Included row bindings are registered as children so they follow this binding's lifecycle, and
   * the tags on the directly bound views are cleared.
   */
  init {
    setContainedBinding(this.aboutItem)
    setContainedBinding(this.accountSecurityItem)
    this.becomeInstructorText.tag = null
    setContainedBinding(this.terminationItem)
    this.environmentButton.tag = null
    setContainedBinding(this.careerGoalItem)
    setContainedBinding(this.contactUsItem)
    setContainedBinding(this.downloadOptionsItem)
    this.diagnosticsText.tag = null
    this.userEmailText.tag = null
    setContainedBinding(this.emailNotificationsItem)
    this.toggleButton.tag = null
    setContainedBinding(this.faqItem)
    setContainedBinding(this.languagePreferenceItem)
    setContainedBinding(this.learningRemindersItem)
    this.authProviderIcon.tag = null
    setContainedBinding(this.manageSubscriptionItem)
    (os[0] as RelativeLayout).tag = null
    (os[1] as ConstraintLayout).tag = null
    this.displayNameText.tag = null
    this.avatarView.tag = null
    setContainedBinding(this.shareAppItem)
    this.signOutButton.tag = null
    setContainedBinding(this.diagnosticsItem)
    this.becomeInstructorButton.tag = null
    setContainedBinding(this.playbackOptionsItem)
    this.footerText.tag = null
    // Stores this binding on the root view so it can be looked up from the view later.
    // invalidateAll then marks the full-refresh bit, so the first executeBindings does a complete
    // bind.
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Dispatches by sourceId. Every case reads viewModel at click time, so a click before
   * setViewModel, or after it was set to null, does nothing.
   */
  override fun onItemClick(view: View, sourceId: Int) {
    when (sourceId) {
      // Reads the current value of becomeInstructorEnabled instead of the button's cached text, so
      // the action matches the observable even while a rebind is pending. When it is true, the
      // instructor app opens. When it is false, both analytics events are logged and the
      // become-instructor flow opens. A null observable skips both.
      2 -> {
        val model = viewModel
        if (model != null) {
          val becomeInstructorEnabled = model.becomeInstructorEnabled
          if (becomeInstructorEnabled != null) {
            if (becomeInstructorEnabled.get()) {
              model.appNavigator.openInstructorApp(view.context)
            } else {
              BrazeAnalytics.logEvent("Tapped BAI")
              model.analytics.trackEvent("Become an instructor")
              model.appNavigator.openBecomeInstructor(view.context)
            }
          }
        }
      }
      3 -> viewModel?.onClickChangeEnvironment(view)
      4 -> viewModel?.onClickToggle(view)
      5 -> viewModel?.navigateDownloadOptions(view)
      6 -> viewModel?.navigatePlaybackOptions(view)
      7 -> viewModel?.openLanguageSettings()
      8 -> viewModel?.navigateEditCareerGoal()
      9 -> viewModel?.navigateToAccountSecurity(view)
      10 -> viewModel?.navigateToManageSubscription()
      11 -> viewModel?.gotToEmailNotification(view)
      12 -> viewModel?.navigateLearningReminders(view)
      13 -> viewModel?.navigateAboutUdemy(view)
      // Id 14 is the wrapper set on faqItem, so tapping that row runs onClickedSupport.
      14 -> viewModel?.onClickedSupport()
      15 -> viewModel?.navigateTermination()
      16 -> viewModel?.onClickedContactUs()
      17 -> viewModel?.shareUdemy()
      18 -> viewModel?.goToStatusActivity()
      19 -> viewModel?.onClickSignOut()
      else -> Unit
    }
  }

  /**
   * The mask is copied and cleared inside the lock. A change arriving during the pass ORs fresh
   * bits into the field and is handled in a later pass instead of being lost. Values are first
   * computed into locals and written to views afterwards.
   */
  override fun executeBindings() {
    var dirtyFlags: Long = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    // Reads both variables once, so every block below works with the same instances even if a
    // setter runs meanwhile.
    val viewModel = this.viewModel
    val accountFeatureEnabled = this.accountFeatureEnabled
    if (dirtyFlags and 0x80000L != 0L) {
      dirtyFlags = dirtyFlags or 0x10000000L
    }
    var contactUsVisible = false
    var careerGoalTitle: String? = null
    var languagePreferenceVisible = false
    var subscriptionVisible = false
    var becomeInstructorButtonText: String? = null
    var careerGoalVisible = false
    var terminationVisible = false
    var signOutButtonText: String? = null
    var userIsLoggedIn = false
    var displayName: String? = null
    var careerGoalIndicatorVisible = false
    var userEmail: String? = null
    var loginType: String? = null
    var instructorTitle: String? = null
    var user: User? = null
    // 0x80906 is the union of the full-refresh bit, the view-model bit 0x100 and the three
    // observable bits 0x2, 0x4 and 0x800 registered below. This block is therefore skipped when
    // only accountFeatureEnabled changed.
    if (dirtyFlags and 0x80906L != 0L) {
      if (dirtyFlags and 0x80102L != 0L) {
        // updateRegistration(1, ...) makes a change on this observable come back as
        // onFieldChange(1, ...), which sets bit 0x2 and re-enters this block. A null view model
        // passes null and drops the registration.
        val displayNameObservable = viewModel?.displayName
        updateRegistration(1, displayNameObservable)
        displayName = displayNameObservable?.get()
      }
      if (dirtyFlags and 0x80104L != 0L) {
        val becomeInstructorEnabled = viewModel?.becomeInstructorEnabled
        updateRegistration(2, becomeInstructorEnabled)
        // A null view model, a null observable or a false value all count as false. Example: get()
        // returning true picks switch_to_instructor for the button text, and anything else picks
        // become_an_instructor.
        val isInstructor = becomeInstructorEnabled?.get() == true
        if (dirtyFlags and 0x80104L != 0L) {
          dirtyFlags = dirtyFlags or if (isInstructor) 134217728L else 67108864L
        }
        becomeInstructorButtonText = becomeInstructorButton.resources.getString(
          if (isInstructor) R.string.switch_to_instructor
          else R.string.become_an_instructor
        )
      }
      // Everything in this block is read directly from the view model and its services, not
      // observed. These values refresh only on a full refresh, a new setViewModel, or a
      // notification with fieldId 0 on registration 8, all of which set bit 0x100.
      if (dirtyFlags and 0x80100L != 0L) {
        if (viewModel != null) {
          // isNotAnonymous == true makes a null user count as false, just like an anonymous one.
          languagePreferenceVisible = viewModel.remoteConfigProvider.remoteConfig.getBoolean("LANGUAGE_PREF_ENABLED") &&
            viewModel.user?.isNotAnonymous == true
          instructorTitle = viewModel.instructorTitleText
          // True only while the experiment is on and the key_clicked_lgc preference is still
          // false; a missing key reads as false.
          careerGoalIndicatorVisible = Experiments.currentAndroidSet().learningGoalEnabled &&
            !viewModel.securePreferences.getBoolean("key_clicked_lgc", false)
          contactUsVisible = viewModel.userState.canShowContactOptions()
          val currentUser = viewModel.user
          // Requires a non-null, non-anonymous user and the user state's permission; any missing
          // part gives false.
          careerGoalVisible = currentUser != null && !currentUser.isAnonymous && viewModel.userState.canShowCareerGoal()
          userEmail = viewModel.securePreferences.getString("user_email")
          val learningGoalEnabled = Experiments.currentAndroidSet().learningGoalEnabled
          val context = viewModel.context
          careerGoalTitle = if (learningGoalEnabled) {
            context.getString(R.string.occupation_and_interests)
          } else {
            context.getString(R.string.career_goal)
          }
          user = viewModel.user
          // userIsLoggedIn is false for a null or anonymous user. The same local user is later
          // passed to the avatar.
          userIsLoggedIn = user != null && !user.isAnonymous
          terminationVisible = viewModel.userState.canShowContactOptions()
          loginType = viewModel.securePreferences.getString("login_type")
        }
        if (dirtyFlags and 0x80100L != 0L) {
          // These bits gate the lazy reads below: 0x200000 for emailVisible, 0x800000 for
          // showAvatar and 0x2000000 for showDiagnostics. When the user is logged out they stay
          // clear, so all three read false without touching the view model. With a null view
          // model, userIsLoggedIn stays false and the logged-out branch is taken.
          if (userIsLoggedIn) {
            dirtyFlags = dirtyFlags or 0x200000L or 0x800000L or 0x2000000L
          } else {
            dirtyFlags = dirtyFlags or 0x100000L or 0x400000L or 0x1000000L
          }
        }
        val hasUser = user != null
        if (dirtyFlags and 0x80100L != 0L) {
          dirtyFlags = dirtyFlags or if (hasUser) 0x80000000L else 0x40000000L
        }
        // Unlike userIsLoggedIn, hasUser is true for an anonymous user too. An anonymous user
        // therefore gets the signout_experiment text, and only a null user gets sign_in.
        signOutButtonText = if (hasUser) {
          signOutButton.resources.getString(R.string.signout_experiment)
        } else {
          signOutButton.resources.getString(R.string.sign_in)
        }
      }
      if (dirtyFlags and 0x80900L != 0L) {
        // Registration 11 maps to bit 0x800, so a change on this observable re-runs only this
        // block and the manage-subscription write at the end.
        val subscriptionVisibleObservable = viewModel?.subscriptionVisible
        updateRegistration(11, subscriptionVisibleObservable)
        subscriptionVisible = subscriptionVisibleObservable?.get() == true
      }
    }
    var shareAppVisible = false
    if (dirtyFlags and 0xc0000L != 0L) {
      // safeUnbox turns a null accountFeatureEnabled into false. The 0xc0000 mask matches a full
      // refresh or the setter's 0x40000.
      shareAppVisible = ViewDataBinding.safeUnbox(accountFeatureEnabled)
    }
    // Example: a logged-in user with viewModel.showDiagnostics true has bit 0x2000000 set above,
    // so this yields true. For a logged-out user the bit is clear and the result is false whatever
    // the view model says.
    val showDiagnostics = if (dirtyFlags and 0x2000000L != 0L && viewModel != null) viewModel.showDiagnostics else false
    var showAvatar = if (dirtyFlags and 0x800000L != 0L && viewModel != null) viewModel.showAvatar else false
    // Needs both the logged-in bit and a stored e-mail; a null e-mail gives false.
    var emailVisible = dirtyFlags and 0x200000L != 0L && userEmail != null
    val viewModelChanged = dirtyFlags and 0x80100L != 0L
    val becomeInstructorButtonVisible: Boolean
    // When the view model or a full refresh triggered this pass, the three values are forced false
    // for a logged-out user. All three are read only inside the viewModelChanged block below.
    if (viewModelChanged) {
      if (!userIsLoggedIn) emailVisible = false
      if (!userIsLoggedIn) showAvatar = false
      becomeInstructorButtonVisible = userIsLoggedIn
    } else {
      showAvatar = false
      emailVisible = false
      becomeInstructorButtonVisible = false
    }
    // Listeners, fixed titles and the manage-subscription icon are set only on a full refresh
    // (0x80000), not on a plain setViewModel. environmentButton is set to GONE here, and nothing
    // else in this class changes it.
    if (dirtyFlags and 0x80000L != 0L) {
      aboutItem.root.setOnClickListener(aboutClickListener)
      accountSecurityItem.root.setOnClickListener(notificationPrefsClickListener)
      accountSecurityItem.setTitle(root.resources.getString(R.string.account_security))
      terminationItem.root.setOnClickListener(terminationClickListener)
      terminationItem.setTitle(root.resources.getString(R.string.account_termination))
      environmentButton.setOnClickListener(environmentClickListener)
      environmentButton.visibility = View.GONE
      careerGoalItem.root.setOnClickListener(careerGoalClickListener)
      contactUsItem.root.setOnClickListener(contactUsClickListener)
      contactUsItem.setTitle(root.resources.getString(R.string.contact_us))
      downloadOptionsItem.root.setOnClickListener(downloadOptionsClickListener)
      downloadOptionsItem.setTitle(root.resources.getString(R.string.account_download_options))
      emailNotificationsItem.root.setOnClickListener(emailNotificationsClickListener)
      emailNotificationsItem.setTitle(root.resources.getString(R.string.email_notifications))
      toggleButton.setOnClickListener(toggleClickListener)
      toggleButton.setGone(BuildConfig.ENABLE_CHANGE_EXPERIMENTS_AND_VARIABLES)
      faqItem.root.setOnClickListener(supportClickListener)
      faqItem.setTitle(root.resources.getString(R.string.faq))
      languagePreferenceItem.setTitle(root.resources.getString(R.string.language_preference))
      languagePreferenceItem.root.setOnClickListener(languagePreferenceClickListener)
      learningRemindersItem.root.setOnClickListener(learningRemindersClickListener)
      learningRemindersItem.setTitle(root.resources.getString(R.string.learning_reminders))
      manageSubscriptionItem.root.setOnClickListener(manageSubscriptionClickListener)
      manageSubscriptionItem.setTitle(root.resources.getString(R.string.manage_subscription))
      manageSubscriptionItem.setIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_open_link))
      // Long-clicking the avatar goes through wrapper id 1.
      avatarView.setOnLongClickListener(appVersionLongClickListener)
      shareAppItem.root.setOnClickListener(shareAppClickListener)
      shareAppItem.setTitle(root.resources.getString(R.string.share_the_udemy_app))
      signOutButton.setOnClickListener(signOutClickListener)
      diagnosticsItem.root.setOnClickListener(diagnosticsClickListener)
      diagnosticsItem.setTitle(root.resources.getString(R.string.status))
      becomeInstructorButton.setOnClickListener(becomeInstructorClickListener)
      playbackOptionsItem.root.setOnClickListener(playbackOptionsClickListener)
      playbackOptionsItem.setTitle(root.resources.getString(R.string.video_playback_options))
    }
    // Writes every value computed in the 0x80100 block. With a null view model, those locals keep
    // their false or null defaults, and those defaults are written.
    if (viewModelChanged) {
      aboutItem.setTitle(instructorTitle)
      accountSecurityItem.root.setGone(showAvatar)
      becomeInstructorText.setGone(userIsLoggedIn)
      terminationItem.root.setGone(terminationVisible)
      careerGoalItem.setTitle(careerGoalTitle)
      careerGoalItem.root.setGone(careerGoalVisible)
      careerGoalItem.setShowIndicator(careerGoalIndicatorVisible)
      contactUsItem.root.setGone(contactUsVisible)
      downloadOptionsItem.root.setGone(userIsLoggedIn)
      diagnosticsText.setGone(emailVisible)
      TextViewBindingAdapter.setText(userEmailText, userEmail)
      emailNotificationsItem.root.setGone(userIsLoggedIn)
      languagePreferenceItem.root.setGone(languagePreferenceVisible)
      // Icon of the provider the user signed in with; unknown types fall back to e-mail
      if (loginType != null) {
        // A null loginType skips this call, so the icon keeps whatever background it already had.
        authProviderIcon.setBackgroundResource(
          when (loginType) {
            "APPLE" -> R.drawable.ic_apple_icon
            "FACEBOOK" -> R.drawable.ic_fb
            "GOOGLE" -> R.drawable.ic_google
            else -> R.drawable.ic_email
          }
        )
      }
      displayNameText.setGone(userIsLoggedIn)
      // A null user passes null to bindMinimalUserAvatar.
      avatarView.bindMinimalUserAvatar(user?.toMinimalUser())
      avatarView.setGone(userIsLoggedIn)
      TextViewBindingAdapter.setText(signOutButton, signOutButtonText)
      becomeInstructorButton.setGone(becomeInstructorButtonVisible)
      diagnosticsItem.root.setGone(showDiagnostics)
      playbackOptionsItem.root.setGone(userIsLoggedIn)
      footerText.setGone(userIsLoggedIn)
    }
    // These narrower blocks let a single observable change update just its own view. Example:
    // onFieldChange(1) sets 0x2, which matches 0x80102 but not 0x80104 or 0x80900, so only
    // displayNameText is rewritten.
    if (dirtyFlags and 0x80900L != 0L) {
      manageSubscriptionItem.root.setGone(subscriptionVisible)
    }
    if (dirtyFlags and 0x80102L != 0L) {
      TextViewBindingAdapter.setText(displayNameText, displayName)
    }
    // Share-row visibility depends only on accountFeatureEnabled, not on the view model.
    if (dirtyFlags and 0xc0000L != 0L) {
      shareAppItem.root.setGone(shareAppVisible)
    }
    if (dirtyFlags and 0x80104L != 0L) {
      TextViewBindingAdapter.setText(becomeInstructorButton, becomeInstructorButtonText)
    }
    // The included row bindings run their own pending bindings after this pass has set their
    // titles, icons and indicators, so those values reach the rows in the same pass.
    executeBindingsOn(this.downloadOptionsItem)
    executeBindingsOn(this.playbackOptionsItem)
    executeBindingsOn(this.languagePreferenceItem)
    executeBindingsOn(this.careerGoalItem)
    executeBindingsOn(this.accountSecurityItem)
    executeBindingsOn(this.manageSubscriptionItem)
    executeBindingsOn(this.emailNotificationsItem)
    executeBindingsOn(this.learningRemindersItem)
    executeBindingsOn(this.aboutItem)
    executeBindingsOn(this.faqItem)
    executeBindingsOn(this.terminationItem)
    executeBindingsOn(this.contactUsItem)
    executeBindingsOn(this.shareAppItem)
    executeBindingsOn(this.diagnosticsItem)
  }

  /**
   * Returns true if this binding has dirty bits or any of the fourteen included rows has pending
   * bindings. The lock covers only the read of this binding's own mask.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (this.downloadOptionsItem.hasPendingBindings()) {
      return true
    }
    if (this.playbackOptionsItem.hasPendingBindings()) {
      return true
    }
    if (this.languagePreferenceItem.hasPendingBindings()) {
      return true
    }
    if (this.careerGoalItem.hasPendingBindings()) {
      return true
    }
    if (this.accountSecurityItem.hasPendingBindings()) {
      return true
    }
    if (this.manageSubscriptionItem.hasPendingBindings()) {
      return true
    }
    if (this.emailNotificationsItem.hasPendingBindings()) {
      return true
    }
    if (this.learningRemindersItem.hasPendingBindings()) {
      return true
    }
    if (this.aboutItem.hasPendingBindings()) {
      return true
    }
    if (this.faqItem.hasPendingBindings()) {
      return true
    }
    if (this.terminationItem.hasPendingBindings()) {
      return true
    }
    if (this.contactUsItem.hasPendingBindings()) {
      return true
    }
    if (this.shareAppItem.hasPendingBindings()) {
      return true
    }
    if (this.diagnosticsItem.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Assigns rather than ORs 0x80000. Because every view-updating block includes that bit, it alone
   * causes a full recompute. The included rows are invalidated too, and then a rebind is
   * requested.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x80000L
    }
    this.downloadOptionsItem.invalidateAll()
    this.playbackOptionsItem.invalidateAll()
    this.languagePreferenceItem.invalidateAll()
    this.careerGoalItem.invalidateAll()
    this.accountSecurityItem.invalidateAll()
    this.manageSubscriptionItem.invalidateAll()
    this.emailNotificationsItem.invalidateAll()
    this.learningRemindersItem.invalidateAll()
    this.aboutItem.invalidateAll()
    this.faqItem.invalidateAll()
    this.terminationItem.invalidateAll()
    this.contactUsItem.invalidateAll()
    this.shareAppItem.invalidateAll()
    this.diagnosticsItem.invalidateAll()
    requestRebind()
  }

  /**
   * Registration id n maps to bit 1 shl n, for example 0 to 0x1, 11 to 0x800 and 17 to 0x20000.
   * Only fieldId 0 marks the bit and returns true, which asks the base class for a rebind. Other
   * fieldIds and unknown ids return false, so nothing is scheduled.
   */
  override fun onFieldChange(localFieldId: Int, changed: Any, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 1L
        }
        return true
      }
      1 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 2L
        }
        return true
      }
      2 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 4L
        }
        return true
      }
      3 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 8L
        }
        return true
      }
      4 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x10L
        }
        return true
      }
      5 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x20L
        }
        return true
      }
      6 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x40L
        }
        return true
      }
      7 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x80L
        }
        return true
      }
      8 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x100L
        }
        return true
      }
      9 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x200L
        }
        return true
      }
      10 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x400L
        }
        return true
      }
      11 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x800L
        }
        return true
      }
      12 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x1000L
        }
        return true
      }
      13 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x2000L
        }
        return true
      }
      14 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x4000L
        }
        return true
      }
      15 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x8000L
        }
        return true
      }
      16 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x10000L
        }
        return true
      }
      17 -> {
        if (fieldId != 0) {
          return false
        }
        synchronized(this) {
          dirtyFlags = this.dirtyFlags or 0x20000L
        }
        return true
      }
      else -> return false
    }
  }

  /**
   * Maps variable id 316 to setViewModel and 264 to setAccountFeatureEnabled. A value of the wrong
   * type makes the cast throw ClassCastException, and any other id returns false.
   */
  override fun setVariable(i: Int, variable: Any?): Boolean {
    when (i) {
      316 -> {
        setViewModel(variable as AccountViewModel?)
        return true
      }
      264 -> {
        setAccountFeatureEnabled(variable as Boolean?)
        return true
      }
      else -> return false
    }
  }

  /**
   * Marks bit 0x40000 and notifies with the same id, 264, that setVariable accepts. Only the
   * share-row block (0xc0000) reacts to this bit alone.
   */
  override fun setAccountFeatureEnabled(variable: Boolean?) {
    this.accountFeatureEnabled = variable
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 0x40000L
    }
    notifyPropertyChanged(264)
    super.requestRebind()
  }

  /**
   * Registers first, so that notifications from the new view model arrive on field 8, which sets
   * the same bit 0x100 this setter sets. Passing null drops the registration.
   */
  override fun setViewModel(variable: AccountViewModel?) {
    updateRegistration(8, variable)
    this.viewModel = variable
    synchronized(this) {
      this.dirtyFlags = this.dirtyFlags or 0x100L
    }
    notifyPropertyChanged(316)
    super.requestRebind()
  }

  companion object {
    /**
     * Both tables feed mapBindings in the secondary constructor, and their slot numbers must match
     * the casts in the primary constructor.
     */
    private val includedLayouts: ViewDataBinding.IncludedLayouts
    private val viewIdIndexes: SparseIntArray

    init {
      val ss = arrayOf(
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_icon_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item",
        "layout_account_arrow_item"
      )
      // Sized for the same 31 slots as mapBindings. setIncludes(1, ...) places the fourteen
      // includes inside slot 1 at slots 13 to 26 in list order. The sixth entry, the icon item,
      // therefore lands at slot 18, matching the constructor's cast.
      includedLayouts = ViewDataBinding.IncludedLayouts(31)
      includedLayouts.setIncludes(1, ss, intArrayOf(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26), intArrayOf(
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_icon_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item,
          R.layout.layout_account_arrow_item
        ))
      // Gives these view ids fixed slots 27 to 30; the constructor casts slot 27 to ScrollView.
      viewIdIndexes = SparseIntArray()
      viewIdIndexes.put(R.id.svMain, 27)
      viewIdIndexes.put(R.id.support, 28)
      viewIdIndexes.put(R.id.diagnostics, 29)
      viewIdIndexes.put(R.id.app_version_text, 30)
    }
  }
}
