/*
 * Base for the app's activities: it injects Dagger dependencies before super.onCreate, may attach
 * an event-debugger overlay, and tracks lifecycle state. onResume marks the app as foreground,
 * refreshes network status, records the screen name and gives the study-session manager a callback
 * for this activity, while onPause clears the foreground flag. onStart starts the Rx restarter and
 * onStop cancels and drops its subscriber, so the two calls bracket each visible period.
 * Subclasses call setupToolbar after their layout is set, and may call checkGooglePlayServices and
 * openUrl.
 */
package com.veltaren.android.commonui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher;
import com.veltaren.android.commonui.core.util.ApplicationState;
import com.veltaren.android.commonui.rx.AbstractRxRestarter;
import com.veltaren.android.commonui.rx.RxRestarter;
import com.veltaren.android.commonui.util.EventDebuggerManager;
import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.commonui.view.EventDebuggerScreenKt;
import com.veltaren.android.core.util.Logger;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.studysession.StudySessionDataManager;
import com.veltaren.android.ufg.R;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Inject public FirebaseDispatcher analytics;

    @Inject public StudySessionDataManager studySessionManager;

    @Inject public SecurePreferences securePreferences;

    @Inject public EventDebuggerManager eventDebugger;

    /**
     * One per activity; started in onStart, and its subscriber cancelled and cleared in onStop.
     */
    public final RxRestarter rxRestarter = new RxRestarter();

    /**
     * Filled by setupToolbar; null before that call or when the layout has no view with id
     * toolbar.
     */
    public Toolbar toolbar;
    public int attemptCount = 0;
    /** Top system inset last applied to the toolbar as its top padding. */
    public int offset = 0;

    /**
     * Can be overridden by derived classes; when it returns true, onCreate does not attach the
     * event debugger.
     */
    public boolean shouldSkipEventDebugger() { return false; }

    /** Whether the lecture toolbar adds its extra (cast) item; no screen does so far. */
    public boolean shouldUseSupportActionBar() { return false; }

    /**
     * Returns true when services are usable and false for any nonzero status, even a status that
     * gets no prompt. The prompt and its analytics message happen at most once per process,
     * because googleServicesErrorShown is static and set only here.
     */
    public final boolean checkGooglePlayServices() {
        // Builds whose fingerprint contains "generic" skip the check and count as available.
        if (Build.FINGERPRINT.contains("generic")) {
            return true;
        }

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (statusCode != 0) {
            // Only these status codes get the install prompt
            if ((statusCode == 1 || statusCode == 2 || statusCode == 3 || statusCode == 9) && !googleServicesErrorShown) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.google_play_services_error_title);
                builder.setMessage(R.string.google_play_services_error_message);
                // A null listener on Not now just lets the dialog close.
                builder.setNegativeButton(R.string.not_now, null)
                        .setPositiveButton(R.string.install, new BaseActivityClickListener(0, this, googleApiAvailability))
                        .show();
                googleServicesErrorShown = true;

                analytics.logMessage("Google Play Services not detected. Error: " + googleApiAvailability.getErrorString(statusCode));
            }
            return false;
        }
        return true;
    }

    /**
     * Shared by every activity in the process; nothing in this class resets it, so a later
     * activity returns false without prompting.
     */
    public static boolean googleServicesErrorShown = false;

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * Must run after the content view is set, since it looks the toolbar up by id. When no toolbar
     * is found, setSupportActionBar still runs, but insets and display options are left alone.
     */
    public final void setupToolbar(boolean displayHomeAsUpEnabled, boolean displayShowTitleEnabled, boolean handleInsets) {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (toolbar == null) {
            return;
        }

        if (handleInsets) {
            // Only the top padding is replaced, so repeated insets do not stack: an inset of 63
            // and then 0 gives a padding of 63 and then 0. Returning the insets unconsumed lets
            // other views still see them.
            toolbar.setOnApplyWindowInsetsListener((v, insets) -> {
                offset = insets.getSystemWindowInsetTop();
                toolbar.setPadding(toolbar.getPaddingLeft(), offset, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                return insets;
            });
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);
            actionBar.setDisplayShowTitleEnabled(displayShowTitleEnabled);
        }
    }

    public final void openUrl(final String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Throwable t) {
            Timber.e(t);
        }
    }

    public void showEventDebugger() {
        // start() and the overlay setup run on each call; only the attach below is guarded, so a
        // second call keeps the first overlay and drops the new view.
        eventDebugger.start();

        ComposeView composeView = new ComposeView(this);
        EventDebuggerScreenKt.addEventDebugOverlay(
                this,
                composeView,
                eventDebugger.eventsHolder,
                new BaseActivityTask(this, 1),
                new BaseActivityTask(this, 2)
        );
        // 77777 is the view id of the attached event debugger overlay
        ViewGroup decor = (ViewGroup) getWindow().getDecorView().getRootView();
        // The check runs on the root decor view, so at most one overlay is attached per window.
        if (decor.findViewById(77777) == null) {
            composeView.setId(77777);
            decor.addView(composeView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that fields such as eventDebugger are set
        // before any use, including by fragments restored during super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (shouldSkipEventDebugger()) {
            return;
        }

        // Off unless the preference has been written as true.
        boolean eventDebuggerEnabled = eventDebugger.preferences.getBoolean("event_debugger_enabled", false);
        if (eventDebuggerEnabled
                && ((ViewGroup) getWindow().getDecorView().getRootView()).findViewById(77777) == null) {
            showEventDebugger();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled by setupToolbar(true, …) acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When one activity opens another, the new one's onResume runs after the old one's
        // onPause, so the flag ends up true.
        ApplicationState.isInForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ApplicationState.isInForeground = true;
        NetworkStatus.updateNetworkState();
        Logger.setValue("last activity", getClass().getSimpleName());
        // Replaced on each resume, so the callback belongs to whichever activity resumed last;
        // nothing here clears it on pause.
        studySessionManager.activityCallback = new BaseActivityTask(this, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        rxRestarter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels whatever subscriber the restarter holds and nulls it, so the next onStart begins
        // from an empty restarter.
        AbstractRxRestarter restarter = this.rxRestarter;
        LambdaSubscriber subscriber = restarter.subscriber;
        if (subscriber != null) {
            SubscriptionHelper.cancel(subscriber);
        }
        restarter.subscriber = null;
    }
}
