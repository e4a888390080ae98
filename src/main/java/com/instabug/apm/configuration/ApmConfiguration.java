/*
 * Declares the contract for reading and changing APM settings: per-feature enable flags, sampling
 * rates, timeouts, limits, batch and cache sizes, retry and sync state, plus reset and clear
 * operations. It holds no state or defaults itself, so storage, initial values and the scope of
 * each reset come from implementations.
 */
package com.instabug.apm.configuration;

/**
 *  APM configuration values and feature flags.
 */
public interface ApmConfiguration {

	/**
	 * resetAll sits beside narrower resets such as resetSessionState, resetRetry and
	 * resetSampling. Which values each one restores is decided by implementations, not by this
	 * interface.
	 */
	void resetAll();

	boolean isAppLaunchEnabled();

	void setAppLaunchEnabled(boolean isEnabled);

	/**
	 * Rates are passed as float with no range declared here, so any bounds check must happen in
	 * implementations.
	 */
	void setSampleRate(float value);

	boolean isCrashReportingEnabled();

	void setCrashReportingEnabled(boolean isEnabled);

	int getMaxSpans();

	void setNetworkTracingEnabled(boolean isEnabled);

	boolean isNetworkTracingEnabled();

	void setScreenTracingEnabled(boolean isEnabled);

	/**
	 * Timeouts, intervals, expiry and sync time are all long values whose unit the signatures do
	 * not state, so implementations and callers must agree on one.
	 */
	long getSessionTimeout();

	void setSessionTimeout(long value);

	void setUiTracingEnabled(boolean isEnabled);

	void setColdStartTracingEnabled(boolean isEnabled);

	void resetSessionState();

	boolean isApmEnabled();

	boolean isDatabaseTracingEnabled();

	boolean isFragmentTracingEnabled();

	boolean isWebViewTracingEnabled();

	boolean isAnrTracingEnabled();

	boolean isOnboardingEnabled();

	boolean isSessionReplayEnabled();

	long getAnrTimeout();

	boolean isSessionTracingEnabled();

	void setMaxRetries(int value);

	boolean isBatteryTracingEnabled();

	void setBatchSize(int value);

	int getBatchSize();

	int getLogLevel();

	void setMaxCacheSize(int value);

	void setUploadInterval(long value);

	void setCacheExpiry(long value);

	long getLastSyncTime();

	void setSpanLimit(int value);

	void setLastSyncTime(long value);

	boolean isMemoryTracingEnabled();

	boolean isCpuTracingEnabled();

	void setMemoryTracingEnabled(boolean isEnabled);

	void setCpuTracingEnabled(boolean isEnabled);

	boolean isTraceEnabled();

	/**
	 * Unlike the fixed-name flag getters, this takes the feature name as a string, so its answer
	 * for an unknown or null name depends entirely on the implementation.
	 */
	boolean isFeatureEnabled(String featureName);

	void setTraceSampleRate(float value);

	void setTraceEnabled(boolean isEnabled);

	void setFrameTimeout(long value);

	boolean isFrameTracingEnabled();

	boolean isScreenLoadingEnabled();

	void setScreenLoadingLimit(int value);

	void setScreenLoadingEnabled(boolean isEnabled);

	void setScreenLoadingTimeout(long value);

	boolean isNetworkLimitReached();

	/**
	 * This setter takes an int, while the network log limit getters below return long.
	 */
	void setNetworkLimit(int limit);

	long getNetworkLogsRequestLimit();

	long getNetworkLogsStoreLimit();

	/**
	 * The final modifier on this parameter binds only this declaration; implementing methods may
	 * declare their parameter without it.
	 */
	void setNetworkLogging(final boolean isEnabled);

	boolean isTracingActive();

	void setNetworkTimeout(long value);

	void setTracingActive(boolean isActive);

	void setSpanCapture(boolean isEnabled);

	boolean isSpanCaptureEnabled();

	void clearSpanCapture();

	void setSpanTimeout(long value);

	void clearUserInteractionData();

	void setUserInteractionEnabled(boolean isEnabled);

	void resetUserInteraction();

	void setUserInteractionTimeout(long value);

	boolean isExecutionTracingEnabled();

	void setExecutionTracing(boolean isEnabled);

	void setExecutionTimeout(long value);

	int getRetryCount();

	void setRetryEnabled(boolean isEnabled);

	void resetRetry();

	void setRetryDelay(long value);

	float getSamplingRate();

	void setSamplingEnabled(boolean isEnabled);

	void resetSampling();

	void setSamplingInterval(long value);

	boolean isStartupTracingEnabled();

	void setStartupTracingEnabled(boolean isEnabled);

	long getStartupDuration();

	boolean isAppHangTracingEnabled();

	void setAppHangTimeout(long value);

	void setAppHangTracing(boolean isEnabled);

	float getFrameRate();

	void setFrameRateTracing(boolean isEnabled);

	boolean isNetworkRetryEnabled();

	boolean isTraceDataEnabled();

	void resetTraceData();

	void setTraceDataEnabled(boolean isEnabled);
}
