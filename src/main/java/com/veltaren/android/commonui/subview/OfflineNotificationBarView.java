/*
 * A bar that is visible while the device is offline and gone while it is connected. While attached
 * it listens to NetworkStatus on the UI scheduler and re-checks connectivity on each emission,
 * unless setConnected has already fixed the state; detaching cancels that subscription. The retry
 * button shows the progress bar, refreshes the network state and re-checks. updateVisibility then
 * swaps the progress bar back for the retry button after 1.5 seconds.
 */
package com.veltaren.android.commonui.subview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veltaren.android.commonui.util.NetworkStatus;
import com.veltaren.android.core.rx.RxSchedulers;
import com.veltaren.android.ufg.R;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import timber.log.Timber;

public class OfflineNotificationBarView extends RelativeLayout {
    public static final int DEFAULT_STATE = 0;
    /**
     * Starts false; only setConnected sets it, and once it is true the connectivity stream no
     * longer drives visibility.
     */
    public boolean connectionKnown;
    public final boolean hideRetryButton;
    public TextView messageText;
    public ProgressBar progressBar;
    public Button retryButton;
    public LambdaSubscriber connectivitySubscription;
    /**
     * Never assigned in this class, so unless it is set from outside it stays null and every toast
     * check is skipped.
     */
    public Toast toast = null;

    public OfflineNotificationBarView(Context context) {
        this(context, null);
    }

    public final void updateVisibility(boolean isConnected) {
        try {
            if (!isConnected) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
            // The delayed swap is scheduled only while the progress bar shows, as after a retry
            // tap; getHandler can be null when the view is not attached, and the catch logs such
            // failures instead of throwing.
            if (this.progressBar.getVisibility() == View.VISIBLE) {
                getHandler().postDelayed(() -> {
                    this.progressBar.setVisibility(View.GONE);
                    if (!this.hideRetryButton) {
                        this.retryButton.setVisibility(View.VISIBLE);
                    }
                }, 1500L);
            }
        } catch (Throwable e) {
            Timber.e(e);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The emitted state is ignored; each emission only triggers a fresh isConnected check,
        // delivered on the UI scheduler because it touches views.
        this.connectivitySubscription = (LambdaSubscriber) NetworkStatus.INSTANCE.getLatestState().observeOn(RxSchedulers.ui()).subscribe(state -> {
            if (!this.connectionKnown) {
                updateVisibility(NetworkStatus.INSTANCE.isConnected());
                if (this.toast != null && this.toast.getView() != null && this.toast.getView().getWindowVisibility() == View.VISIBLE) {
                    this.toast.cancel();
                }
            }
        });
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SubscriptionHelper.cancel(this.connectivitySubscription);
        Toast toast = this.toast;
        // The toast is cancelled only when its view exists and is visible.
        if (toast != null && toast.getView() != null && toast.getView().getWindowVisibility() == View.VISIBLE) {
            toast.cancel();
        }
    }

    public void setConnected(boolean isConnected) {
        // Set before updateVisibility, so later stream emissions leave the bar as this call sets
        // it.
        this.connectionKnown = true;
        updateVisibility(isConnected);
        Toast toast = this.toast;
        if (toast != null && toast.getView() != null && toast.getView().getWindowVisibility() == View.VISIBLE) {
            toast.cancel();
        }
    }

    public OfflineNotificationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineNotificationBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.connectionKnown = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIdsThird, defStyle, 0);
        String string = typedArray.getString(1);
        this.hideRetryButton = typedArray.getBoolean(0, false);
        typedArray.recycle();
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.offline_footer_view, this, true);
        this.messageText = (TextView) findViewById(R.id.no_connection);
        this.progressBar = (ProgressBar) findViewById(R.id.offline_progress);
        // An empty listener makes the bar clickable, so taps on it are consumed instead of
        // reaching views underneath.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        this.retryButton = (Button) findViewById(R.id.try_again);
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows progress and hides retry first, so the progress bar check in
                // updateVisibility schedules the 1.5 second swap back.
                OfflineNotificationBarView.this.progressBar.setVisibility(View.VISIBLE);
                OfflineNotificationBarView.this.retryButton.setVisibility(View.GONE);
                NetworkStatus.updateNetworkState();
                OfflineNotificationBarView.this.updateVisibility(NetworkStatus.INSTANCE.isConnected());
            }
        });
        // Sets the first visibility from the current network state before any stream emission
        // arrives.
        updateVisibility(NetworkStatus.INSTANCE.isConnected());
        if (string != null) {
            this.messageText.setText(string);
        }
        // INVISIBLE keeps the button's space, and its listener is removed.
        if (this.retryButton != null && this.hideRetryButton) {
            this.retryButton.setOnClickListener(null);
            this.retryButton.setVisibility(View.INVISIBLE);
        }
    }
}
