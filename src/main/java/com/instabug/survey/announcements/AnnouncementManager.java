/*
 * Fetches announcements from the network at most once every 10 seconds, reconciles them with the
 * rows of announcement_table, and then picks one cached announcement to show. A fetch runs through
 * fetchAnnouncements and the network callback into onFetchSucceeded, which deletes stale rows and
 * their user interactions, saves the new list through saveAnnouncements and then calls
 * showPendingAnnouncements. A failed fetch goes through onFetchFailed to the same
 * showPendingAnnouncements. showPendingAnnouncements decides whether to call
 * showValidAnnouncement, which checks the targeting conditions of type 101 announcements first,
 * falls back to type 100 announcements tied to an app update, and posts the first match to a
 * pooled task. The manager is a lazily created singleton; the lazily built conditionsChecker and
 * the isFetching flag are the state its methods share.
 */
package com.instabug.survey.announcements;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import com.braze.ui.inappmessage.f;
import com.instabug.library.Feature;
import com.instabug.library.FeaturesManager;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.sessionreplay.monitoring.DeferredActionRunnable;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.user.UserManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.ObjectMapper;
import com.instabug.library.util.StringUtility;
import com.instabug.library.util.TimeUtils;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.announcements.cache.AnnouncementAssetsDownloader;
import com.instabug.survey.announcements.cache.AnnouncementCacheManager;
import com.instabug.survey.announcements.cache.AnnouncementCacheUpdater;
import com.instabug.survey.announcements.models.Announcement;
import com.instabug.survey.announcements.models.AnnouncementItem;
import com.instabug.survey.announcements.network.AnnouncementNetworkManager;
import com.instabug.survey.announcements.settings.AnnouncementSettings;
import com.instabug.survey.announcements.settings.AnnouncementSettingsStore;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import com.instabug.survey.common.SurveyManager;
import com.instabug.survey.common.models.PrimitiveCondition;
import com.instabug.survey.common.models.SurveyRecord;
import com.instabug.survey.common.models.SurveyTargetingRules;
import com.instabug.survey.common.userInteractions.UserInteractionManager;
import com.instabug.survey.models.ResolvedCountry;
import com.instabug.survey.utils.ConditionsEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches announcements, caches them and shows the first one whose targeting conditions match.
 */
public class AnnouncementManager {

    /**
     * Context given at construction and kept for the life of the singleton; when it is null,
     * fetchAnnouncements returns at once, and it is also the source of the locale and package info
     * used elsewhere.
     */
    public final Context context;

    /**
     * Singleton slot filled by getInstance; only the context passed on the first call is ever
     * stored.
     */
    public static AnnouncementManager instance;

    /**
     * Built on the first showValidAnnouncement call from the package version name and the app
     * version, then reused, so both values are captured once for the life of the manager.
     */
    public AnnouncementConditionsChecker conditionsChecker;

    /**
     * While true, showValidAnnouncement does nothing; onFetchSucceeded clears it as its very last
     * step, after saving and the show attempt.
     */
    public boolean isFetching = false;

    public AnnouncementManager(Context context) {
        this.context = context;
        // A null context skips posting the background task and only logs an error, so construction
        // itself never fails on null.
        if (context != null) {
            PoolProvider.postTask(new f(21));
        } else {
            InstabugSDKLogger.e("IBG-Surveys", "Couldn't sync announcements due to null context");
        }
    }

    /**
     * Get the announcement manager instance, creating it on first use
     *
     * @param context used for configurations
     * @return the announcement manager instance
     */
    public static AnnouncementManager getInstance(Context context) {
        // Later calls with a different context still return the first instance unchanged.
        if (instance == null) {
            instance = new AnnouncementManager(context);
        }
        return instance;
    }

    /**
     * Shows the given announcement unless another announcement is already on top.
     * Nothing happens while there is no application context.
     */
    public static void showAnnouncement(Announcement announcement) {
        // Uses the application context rather than the instance's context, so it works from the
        // static call in the pooled task; with no application context the announcement is silently
        // dropped.
        Context appContext = Instabug.getApplicationContext();

        if (appContext != null) {
            ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is queried; its top activity's class name is compared with
            // AnnouncementActivity, and a null component becomes the empty string, which never
            // matches, so the announcement is shown.
            ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
            ComponentName componentInfo = runningTaskInfo.topActivity;
            String topActivityClassName = componentInfo != null ? componentInfo.getClassName() : "";
            if (!AnnouncementActivity.class.getName().equals(topActivityClassName)) {
                // Showing is delegated to SurveyManager; this method only guards against stacking
                // a second announcement on one already visible.
                SurveyManager.getInstance().showAnnouncement(announcement);
            } else {
                InstabugSDKLogger.d("IBG-Surveys", "An announcement is being displayed. Skip showing another one");
            }
        }
    }

    /**
     * Called when fetching announcements succeed
     * Updates announcements that already exist in the cache and caches the new ones
     *
     * @param newAnnouncements list of announcements to save
     */
    public static void saveAnnouncements(ArrayList<Announcement> newAnnouncements) {
        // Each fetched announcement is either reconciled with its existing row or inserted as a
        // new one; null entries are skipped without affecting the rest of the list.
        for (Announcement announcement : newAnnouncements) {
            if (announcement == null) {
                continue;
            }

            //  Check if the announcement exists in the db
            boolean exists;
            // The existence check looks for any row with the same announcement_id.
            long announcementId = announcement.getId();
            SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
            try (Cursor cursor = database.query("announcement_table", null, "announcement_id=? ",
                    new String[]{String.valueOf(announcementId)}, null)) {
                // A null cursor or an empty result both mean the announcement is new.
                exists = cursor != null && cursor.moveToFirst();
            } catch (Exception | OutOfMemoryError e) {
                // A failed query is reported and treated as "not cached", which sends the
                // announcement down the insert path; if a row does exist, the insert returns -1
                // and the code falls back to an update.
                NonFatalReporter.reportNonFatal("check announcement Existing failed due to " + e.getMessage(), 0, e);
                exists = false;
            } finally {
                synchronized (database) {
                }
            }

            // The existing row is read back only to compare its paused flag and current locale
            // with the fetched copy; the fetched copy itself is not rewritten unless one of those
            // changed.
            if (exists) {
                // Read the cached copy of the announcement
                String[] selectionArgs = new String[1];
                long cachedAnnouncementId = announcement.getId();
                SQLiteDatabaseWrapper announcementDatabase = DatabaseManager.getInstance().openDatabase();
                selectionArgs[0] = String.valueOf(cachedAnnouncementId);
                // The selection is the same id lookup as the existence check, and the column
                // indexes below are resolved once before the row is read.
                Cursor cursor = announcementDatabase.query("announcement_table", null, "announcement_id=? ", selectionArgs, null);
                Announcement oldAnnouncement = null;
                if (cursor != null) {
                    int idIndex = cursor.getColumnIndex("announcement_id");
                    int typeIndex = cursor.getColumnIndex("announcement_type");
                    int titleIndex = cursor.getColumnIndex("announcement_title");
                    int operatorIndex = cursor.getColumnIndex("conditions_operator");
                    int answeredIndex = cursor.getColumnIndex("answered");
                    int dismissedAtIndex = cursor.getColumnIndex("dismissed_at");
                    int shownAtIndex = cursor.getColumnIndex("shown_at");
                    int cancelledIndex = cursor.getColumnIndex("isCancelled");
                    int eventIndexIndex = cursor.getColumnIndex("eventIndex");
                    int alreadyShownIndex = cursor.getColumnIndex("isAlreadyShown");
                    int pausedIndex = cursor.getColumnIndex("paused");
                    int targetAudiencesIndex = cursor.getColumnIndex("targetAudiences");
                    int announcementIndex = cursor.getColumnIndex("announcement");
                    int assetsStatusIndex = cursor.getColumnIndex("announceAssetsStatus");
                    int supportedLocalesIndex = cursor.getColumnIndex("supportedLocales");
                    int localizedIndex = cursor.getColumnIndex("isLocalized");
                    int currentLocaleIndex = cursor.getColumnIndex("currentLocale");
                    try {
                        // An empty result leaves oldAnnouncement null, so both change flags below
                        // come out false.
                        if (cursor.moveToFirst()) {
                            Announcement cachedAnnouncement = new Announcement();
                            cachedAnnouncement.setId(cursor.getLong(idIndex));
                            cachedAnnouncement.setType(cursor.getInt(typeIndex));
                            cachedAnnouncement.setTitle(cursor.getString(titleIndex));
                            cachedAnnouncement.setConditionsOperator(cursor.getString(operatorIndex));
                            cachedAnnouncement.setAnswered(cursor.getInt(answeredIndex) == 1);
                            cachedAnnouncement.setDismissedAt(cursor.getInt(dismissedAtIndex));
                            cachedAnnouncement.setShownAt(cursor.getInt(shownAtIndex));
                            cachedAnnouncement.setCancelled(cursor.getInt(cancelledIndex) == 1);
                            cachedAnnouncement.setEventIndex(cursor.getInt(eventIndexIndex));
                            cachedAnnouncement.setAlreadyShown(cursor.getInt(alreadyShownIndex) == 1);
                            cachedAnnouncement.setPaused(cursor.getInt(pausedIndex) == 1);
                            // Announcement items, supported locales and targeting are stored as
                            // JSON strings; a parse failure here is caught below, and because
                            // oldAnnouncement is assigned only after the whole row is read, it
                            // stays null and no update is triggered.
                            cachedAnnouncement.setAnnouncementItems(
                                    AnnouncementItem.fromJson(new JSONArray(cursor.getString(announcementIndex))));
                            cachedAnnouncement.setAssetsStatus(cursor.getInt(assetsStatusIndex));
                            cachedAnnouncement.getLocalization().setSupportedLocales(
                                    new JSONArray(cursor.getString(supportedLocalesIndex)));
                            cachedAnnouncement.getLocalization().setCurrentLocale(cursor.getString(currentLocaleIndex));
                            cachedAnnouncement.getLocalization().setLocalized(cursor.getInt(localizedIndex) == 1);
                            SurveyTargetingRules targeting = new SurveyTargetingRules();
                            targeting.fromJson(cursor.getString(targetAudiencesIndex));
                            cachedAnnouncement.setTargeting(targeting);
                            // Assigned only after every column parsed, so a partially read row is
                            // never used for comparison.
                            oldAnnouncement = cachedAnnouncement;
                        } else {
                            cursor.close();
                        }
                    } catch (Exception | OutOfMemoryError e) {
                        // Conversion errors, including OutOfMemoryError, are reported as non-fatal
                        // and do not stop the loop over the remaining announcements.
                        NonFatalReporter.reportNonFatal("announcement conversion failed due to " + e.getMessage(), 0, e);
                    } finally {
                        cursor.close();
                        synchronized (announcementDatabase) {
                        }
                    }
                }

                // update the status if it has changed
                boolean isStatusChanged = oldAnnouncement != null && oldAnnouncement.isPaused() != announcement.isPaused();

                // if the locale changed
                boolean isLocaleChanged = oldAnnouncement != null
                        && announcement.getLocalization().getCurrentLocale() != null
                        && !announcement.getLocalization().getCurrentLocale().equals(oldAnnouncement.getLocalization().getCurrentLocale());

                // If the announcement was being downloading its images make sure to download remaining assets
                if (announcement.getAssetsStatus() == 0) {
                    // Runs whether or not the status or locale changed, so an announcement whose
                    // earlier asset download left status 0 gets another download attempt on every
                    // successful fetch.
                    AnnouncementAssetsDownloader.downloadAssets(announcement);
                }

                if (isStatusChanged || isLocaleChanged) {
                    // The updater is told which of the two changes happened, so it can act on the
                    // status, the locale, or both.
                    AnnouncementCacheUpdater.update(announcement, isStatusChanged, isLocaleChanged);
                }
            } else {
                //  Add new announcement to the db
                if (!announcement.isPaused()) {
                    // Download the announcement assets before caching the announcement if it wasn't downloaded
                    AnnouncementAssetsDownloader.downloadAssets(announcement);
                    // Holds the same class lock as the stale-row deletion in onFetchSucceeded, so
                    // those inserts and deletes do not interleave.
                    synchronized (AnnouncementCacheManager.class) {
                        SQLiteDatabaseWrapper insertDatabase = DatabaseManager.getInstance().openDatabase();
                        try {
                            insertDatabase.beginTransaction();
                            // SQLite's insert returns -1 when the row could not be inserted, and
                            // in that case the announcement is written through updateAnnouncement
                            // instead.
                            if (insertDatabase.insert("announcement_table",
                                    AnnouncementCacheManager.toContentValues(announcement)) == -1L) {
                                AnnouncementCacheManager.updateAnnouncement(announcement);
                            }
                            // Reached only if neither the insert nor the fallback update threw; on
                            // an exception endTransaction runs without this mark, so the
                            // transaction is not committed.
                            insertDatabase.setTransactionSuccessful();
                            InstabugSDKLogger.d("IBG-Surveys",
                                    "announcement id: " + announcement.getId() + " has been added to DB");
                        } catch (Exception | OutOfMemoryError e) {
                            NonFatalReporter.reportNonFatal("announcement insertion failed due to " + e.getMessage(), 0, e);
                        } finally {
                            insertDatabase.endTransaction();
                            synchronized (insertDatabase) {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when fetching announcements fail
     *
     * @param throwable the cause of the failure
     */
    public final void onFetchFailed(Throwable throwable) {
        // Even on failure, cached announcements may still be shown, so a network error does not
        // suppress announcements already stored on the device.
        InstabugSDKLogger.e("IBG-Surveys", "Announcement Fetching Failed due to " + throwable.getMessage());
        showPendingAnnouncements();
    }

    /**
     * Fetch announcements, at most once every 10 seconds, or show a cached one otherwise
     */
    public final void fetchAnnouncements(String currentLocaleStr) {
        // With no context nothing happens, not even the fallback show of cached announcements.
        if (context == null) {
            return;
        }
        try {
            // Fetch only once the SDK features were fetched and announcements are enabled
            FeaturesManager.getInstance();
            Context appContext = Instabug.getApplicationContext();
            boolean featuresFetched = false;
            if (appContext != null) {
                SharedPreferences preferences = CoreServiceLocator.getInstabugSharedPreferences(appContext, "instabug");
                // Features count as fetched only when LAST_FETCHED_AT holds a positive time;
                // missing preferences or a missing application context read as 0, so the method
                // returns.
                featuresFetched = (preferences == null ? 0L : preferences.getLong("LAST_FETCHED_AT", 0L)) > 0L;
            }
            // If features were never fetched or announcements are not enabled, the method returns
            // without showing cached announcements either.
            if (!featuresFetched || InstabugCore.getFeatureState("ANNOUNCEMENTS") != Feature.State.ENABLED) {
                return;
            }

            long currentTime = TimeUtils.currentTimeMillis();
            AnnouncementSettings.getInstance();
            // The last fetch time is -1 when there is no settings store, 0 when the store has no
            // preferences, and otherwise the stored value, defaulting to 0.
            long oldFetchTime = 0L;
            if (AnnouncementSettingsStore.getInstance() == null) {
                oldFetchTime = -1L;
            } else {
                SharedPreferences settingsPreferences = AnnouncementSettingsStore.getInstance().preferences;
                if (settingsPreferences != null) {
                    oldFetchTime = settingsPreferences.getLong("announcements_last_fetch_time", 0L);
                }
            }

            // Example: a last fetch at 1,000,000 ms and a current time of 1,008,000 ms give 8,000,
            // which is not above 10,000, so the cache is used; at 1,012,000 ms a network fetch
            // starts.
            if (currentTime - oldFetchTime > 10000L) {
                AnnouncementNetworkManager.getInstance().fetchAnnouncements(
                        currentLocaleStr,
                        new Request.Callbacks<JSONObject, Throwable>() {
                            @Override
                            public void onSucceeded(JSONObject announcementsJson) {
                                try {
                                    // Update last fetch time
                                    AnnouncementSettings.getInstance().setLastFetchTime(TimeUtils.currentTimeMillis());

                                    if (announcementsJson != null) {
                                        // A response without a "published" array throws
                                        // JSONException, which is routed to onFetchFailed like a
                                        // network error.
                                        JSONArray featuredJson = announcementsJson.getJSONArray("published");
                                        ArrayList<Announcement> announcements = new ArrayList<>();
                                        for (int i = 0; i < featuredJson.length(); i++) {
                                            JSONObject currentAnnouncementJson = featuredJson.getJSONObject(i);
                                            Announcement announcement = new Announcement();
                                            // Each element is parsed from its string form by
                                            // Announcement.fromJson; the list keeps the server's
                                            // order.
                                            announcement.fromJson(currentAnnouncementJson.toString());
                                            announcements.add(announcement);
                                        }
                                        onFetchSucceeded(announcements);
                                    } else {
                                        // A null body is reported as a failure with a
                                        // NullPointerException built here, so cached announcements
                                        // can still be shown.
                                        onFetchFailed(new NullPointerException("json response is null"));
                                    }
                                } catch (JSONException exception) {
                                    onFetchFailed(exception);
                                }
                            }

                            @Override
                            public void onFailed(Throwable throwable) {
                                onFetchFailed(throwable);
                            }
                        });
            } else {
                // Inside the 10-second window, showValidAnnouncement is called directly, skipping
                // the shouldShow pre-check done by showPendingAnnouncements.
                showValidAnnouncement();
            }
        } catch (JSONException e) {
            // Any JSONException escaping the outer block is handled like a failed fetch and is
            // also logged with its stack trace.
            onFetchFailed(e);
            InstabugSDKLogger.e("IBG-Surveys", "Something went wrong while fetching announcements", e);
        }
    }

    /**
     * Called when fetching new announcements succeed
     *
     * @param newAnnouncements list of newAnnouncements to save
     */
    public final void onFetchSucceeded(ArrayList<Announcement> newAnnouncements) {
        InstabugSDKLogger.d("IBG-Surveys", "Announcement Fetching Succeeded");
        // When the SDK is disabled, nothing is saved or shown and isFetching is left unchanged.
        if (!Instabug.isEnabled()) {
            return;
        }

        if (context != null) {
            // Save the last retrieved language
            String lang = LocaleUtils.getLocale(context);
            if (AnnouncementSettingsStore.getInstance() != null) {
                SharedPreferences.Editor editor = AnnouncementSettingsStore.getInstance().editor;
                if (editor != null) {
                    editor.putString("announcement_last_retrieved_locale", lang);
                    editor.apply();
                }
            }
        }

        for (Announcement announcement : newAnnouncements) {
            // The frequency setting is overwritten for every type 100 or 101 announcement in list
            // order, so the last one wins; example: frequencies A, B, C leave C stored.
            if (announcement.getType() == 101 || announcement.getType() == 100) {
                AnnouncementSettings.getInstance().setFrequency(announcement.getTargeting().getFrequency());
            }
        }

        // Save announcements
        // Step 1 : Get previously cached announcements
        final ArrayList<Announcement> cachedAnnouncements = AnnouncementCacheManager.getAnnouncements();
        final String userUuid = UserManager.getUserUuid();
        ArrayList<SurveyRecord> defaultUserInteractions = new ArrayList<>();

        // Step 2 : Check If there are previously cached announcements that no longer exist in new announcements
        for (Announcement announcement : cachedAnnouncements) {
            // Membership uses Announcement's equals against the freshly fetched list.
            if (!newAnnouncements.contains(announcement)) {
                // Looks up the stored interaction record of the current user for this announcement
                // id; a null result means there is nothing to clear.
                SurveyRecord defaultInteractionsToClear = UserInteractionManager.getUserInteraction(1, userUuid, announcement.getId());
                if (defaultInteractionsToClear != null) {
                    defaultUserInteractions.add(defaultInteractionsToClear);
                }
            }
        }

        // Step 3: delete interactions of announcements that are no longer in the announcements list
        if (!defaultUserInteractions.isEmpty())
            UserInteractionManager.deleteUserInteractions(defaultUserInteractions);

        // Step 4 : Delete previously cached announcements that no longer exist in new announcements
        for (Announcement announcement : AnnouncementCacheManager.getAnnouncements()) {
            // The cache is read again here, and each cached row whose announcement is no longer in
            // the fetched list is deleted by id.
            if (!newAnnouncements.contains(announcement)) {
                String announcementId = String.valueOf(announcement.getId());
                synchronized (AnnouncementCacheManager.class) {
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                    String[] whereArgs = {announcementId};
                    // Each stale row is deleted in its own transaction under the class lock; there
                    // is no catch, so a failure ends the transaction uncommitted and propagates
                    // out of this method.
                    database.beginTransaction();
                    try {
                        database.delete("announcement_table", "announcement_id=? ", whereArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        synchronized (database) {
                        }
                    }
                }
            }
        }

        // Step 5 : Save the new announcements
        saveAnnouncements(newAnnouncements);
        // isFetching is still unchanged during this call and is cleared only afterwards, so its
        // value at this point decides whether the show attempt inside runs.
        showPendingAnnouncements();
        isFetching = false;
    }

    /**
     * Picks the first cached announcement whose targeting conditions match and shows it
     */
    public final void showValidAnnouncement() {
        // Showing goes ahead only when the feature is available, enabled and no fetch is marked as
        // in progress.
        boolean shouldFetchAnnouncements = InstabugCore.isFeatureAvailable("ANNOUNCEMENTS")
                && InstabugCore.getFeatureState("ANNOUNCEMENTS") == Feature.State.ENABLED
                && !isFetching;

        if (shouldFetchAnnouncements) {
            if (conditionsChecker == null) {
                // The checker captures the package version name and the app version once; later
                // calls reuse these values even if they change.
                conditionsChecker = new AnnouncementConditionsChecker(
                        InstabugDeviceProperties.getPackageInfo(context).versionName,
                        DeviceStateProvider.getAppVersion(context)
                );
            }

            AnnouncementConditionsChecker checker = conditionsChecker;
            // Type 101 announcements are evaluated first, and every one of them is checked fully;
            // all that pass are collected, but only the first is shown.
            ArrayList<Announcement> regularAnnouncements = AnnouncementCacheManager.getAnnouncementsByType(101);
            ArrayList<Announcement> validAnnouncements = new ArrayList<>();
            if (regularAnnouncements.size() > 0) {
                for (Announcement announcement : regularAnnouncements) {
                    AnnouncementConditionsChecker.log("checkStringCondition(announcement: " + announcement + ")");
                    ArrayList<PrimitiveCondition> primitiveConditions = announcement.getTargeting().getPrimitiveConditions();
                    String conditionsOperator = announcement.getConditionsOperator();
                    int size = primitiveConditions.size();
                    AnnouncementConditionsChecker.log("checkPrimitiveTypes(primitiveTypesConditions: " + size
                            + ", conditionsOperator: " + conditionsOperator + ")");
                    // The seed matters only when there are no primitive conditions, because the
                    // first condition replaces it without combining; example: "and" with no
                    // conditions yields true, "or" yields false.
                    boolean primitiveTypesValidity = conditionsOperator.equals("and");
                    for (int i = 0; i < size; i++) {
                        PrimitiveCondition condition = primitiveConditions.get(i);
                        AnnouncementConditionsChecker.log("checkPrimitiveType(primitiveTypeCondition: " + condition + ")");
                        boolean conditionValidity;
                        if (condition.getKey() != null) {
                            switch (condition.getKey()) {
                                case "app_version": {
                                    AnnouncementConditionsChecker.log("validateAppVersion(condition: " + condition + ")");
                                    String conditionValue = condition.getValue();
                                    String conditionVersion = null;
                                    if (conditionValue != null) {
                                        // Pulls the first run of dotted digits out of the
                                        // condition value; example: "v2.3.1-beta" yields "2.3.1".
                                        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(conditionValue);
                                        if (matcher.find()) {
                                            conditionVersion = matcher.group(0);
                                        }
                                    }
                                    String versionName = checker.versionName;
                                    String currentVersion = null;
                                    if (versionName != null) {
                                        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)*").matcher(versionName);
                                        if (matcher.find()) {
                                            currentVersion = matcher.group(0);
                                        }
                                    }
                                    // A condition value with no numeric version falls back to a
                                    // plain string comparison against the app version.
                                    if (conditionVersion == null) {
                                        conditionValidity = ConditionsEvaluator.checkStringCondition(condition, checker.appVersion);
                                        break;
                                    }
                                    // If the installed version name has no numeric part, the
                                    // condition fails whatever the operator.
                                    if (currentVersion == null) {
                                        conditionValidity = false;
                                        break;
                                    }
                                    int comparison;
                                    try {
                                        // A comparison that throws NumberFormatException makes the
                                        // condition fail instead of aborting the loop.
                                        comparison = StringUtility.compareVersions(currentVersion, conditionVersion);
                                    } catch (NumberFormatException e) {
                                        conditionValidity = false;
                                        break;
                                    }
                                    String operator = condition.getOperator();
                                    if (operator == null) {
                                        conditionValidity = false;
                                        break;
                                    }
                                    // Only results of exactly 1, 0 or -1 are matched for greater,
                                    // equal and less; example: a comparison of 1 with
                                    // "greater_than" passes, and an unknown operator always fails.
                                    switch (operator) {
                                        case "greater_than":
                                            conditionValidity = comparison == 1;
                                            break;
                                        case "equal":
                                            conditionValidity = comparison == 0;
                                            break;
                                        case "less_than":
                                            conditionValidity = comparison == -1;
                                            break;
                                        case "not_equal":
                                            conditionValidity = comparison != 0;
                                            break;
                                        default:
                                            conditionValidity = false;
                                            break;
                                    }
                                    break;
                                }
                                case "android_version": {
                                    AnnouncementConditionsChecker.log("validateOSApiLevel(condition: " + condition + ")");
                                    // Compares the device API level with the integer value;
                                    // example: API 33 with "less_than" and "30" fails.
                                    int sdkVersion = Build.VERSION.SDK_INT;
                                    AnnouncementConditionsChecker.log("Build.VERSION.SDK_INT: " + sdkVersion);
                                    conditionValidity = false;
                                    if (condition.getValue() != null && condition.getOperator() != null) {
                                        int expectedVersion = Integer.parseInt(condition.getValue());
                                        switch (condition.getOperator()) {
                                            case "greater_than":
                                                conditionValidity = sdkVersion > expectedVersion;
                                                break;
                                            case "equal":
                                                conditionValidity = sdkVersion == expectedVersion;
                                                break;
                                            case "less_than":
                                                conditionValidity = sdkVersion < expectedVersion;
                                                break;
                                            case "not_equal":
                                                conditionValidity = sdkVersion != expectedVersion;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "email": {
                                    String userEmail = UserManager.getUserEmail();
                                    AnnouncementConditionsChecker.log("validateUserEmail(condition: " + condition
                                            + "). userEmail: " + userEmail);
                                    // The user email is compared by ConditionsEvaluator with the
                                    // same string rules used for non-numeric versions.
                                    conditionValidity = ConditionsEvaluator.checkStringCondition(condition, userEmail);
                                    break;
                                }
                                case "country": {
                                    SharedPreferences preferences;
                                    String countryJson = null;
                                    // The resolved country is read as JSON from the settings
                                    // store; no store, no preferences or no stored value all leave
                                    // countryJson null.
                                    if (AnnouncementSettingsStore.getInstance() != null
                                            && (preferences = AnnouncementSettingsStore.getInstance().preferences) != null) {
                                        countryJson = preferences.getString("survey_resolve_country_code", null);
                                    }
                                    ResolvedCountry resolvedCountry = (ResolvedCountry) ObjectMapper.fromJson(countryJson);
                                    // Only "equal" is supported, matched case-insensitively;
                                    // example: a value of "eg" passes when the resolved code is
                                    // "EG", and a missing resolved country fails.
                                    conditionValidity = resolvedCountry != null
                                            && "equal".equals(condition.getOperator())
                                            && condition.getValue() != null
                                            && condition.getValue().equalsIgnoreCase(resolvedCountry.countryCode);
                                    break;
                                }
                                case "app_version_v2":
                                    // The v2 app version rule is evaluated entirely by the checker
                                    // built above.
                                    conditionValidity = checker.checkAppVersionCondition(condition);
                                    break;
                                case "sessions_count": {
                                    // Compares the stored session count with the integer value;
                                    // example: 5 sessions with "greater_than" and "3" passes, and
                                    // a missing value or operator fails.
                                    int sessionsCount = SettingsManager.getInstance().getSessionsCount();
                                    AnnouncementConditionsChecker.log("checkSessionCountCondition(condition: " + condition
                                            + "). actualSessionCount: " + sessionsCount);
                                    conditionValidity = false;
                                    if (condition.getValue() != null && condition.getOperator() != null) {
                                        int expectedCount = Integer.parseInt(condition.getValue());
                                        switch (condition.getOperator()) {
                                            case "greater_than":
                                                conditionValidity = sessionsCount > expectedCount;
                                                break;
                                            case "equal":
                                                conditionValidity = sessionsCount == expectedCount;
                                                break;
                                            case "less_than":
                                                conditionValidity = sessionsCount < expectedCount;
                                                break;
                                            case "not_equal":
                                                conditionValidity = sessionsCount != expectedCount;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                }
                                case "last_seen":
                                    if (condition.getOperator() != null && condition.getValue() != null) {
                                        // The value is a number of days and is parsed only when
                                        // both operator and value are present.
                                        long expectedDays = Long.parseLong(condition.getValue());
                                        long lastSeen = InstabugCore.getLastSeenTimestamp();
                                        long currentTime = TimeUtils.currentTimeMillis();
                                        // Days are truncated to whole days; example: 36 hours
                                        // since last seen gives 1, so "greater_than" with 1 fails
                                        // and "equal" with 1 passes.
                                        long daysSinceLastSeen = (int) TimeUnit.DAYS.convert(currentTime - lastSeen, TimeUnit.MILLISECONDS);
                                        AnnouncementConditionsChecker.log("checkLastSeenTimestamp(condition: " + condition
                                                + "). daysSinceLastSeen: " + daysSinceLastSeen);
                                        switch (condition.getOperator()) {
                                            case "greater_than":
                                                conditionValidity = daysSinceLastSeen > expectedDays;
                                                break;
                                            case "equal":
                                                conditionValidity = daysSinceLastSeen == expectedDays;
                                                break;
                                            case "less_than":
                                                conditionValidity = daysSinceLastSeen < expectedDays;
                                                break;
                                            case "not_equal":
                                                conditionValidity = daysSinceLastSeen != expectedDays;
                                                break;
                                            default:
                                                conditionValidity = false;
                                                break;
                                        }
                                        break;
                                    }
                                    // an incomplete condition falls through to invalid
                                default:
                                    // Any unrecognized key, or an incomplete last_seen condition,
                                    // fails the condition rather than being ignored.
                                    conditionValidity = false;
                                    break;
                            }
                        } else {
                            // A condition with no key is invalid in the same way as an unknown
                            // key.
                            conditionValidity = false;
                        }
                        // From the second condition on, each result is folded into the running
                        // value with "or", and any other operator folds with "and"; example: "or"
                        // over false, true, false gives false, true, true, ending true.
                        if (i != 0) {
                            if ("or".equals(conditionsOperator)) {
                                conditionValidity |= primitiveTypesValidity;
                            } else {
                                conditionValidity &= primitiveTypesValidity;
                            }
                        }
                        primitiveTypesValidity = conditionValidity;
                    }
                    AnnouncementConditionsChecker.log("primitiveTypesValidity: " + primitiveTypesValidity);
                    // Custom attributes and user events are evaluated by ConditionsEvaluator with
                    // the same operator as the primitive conditions.
                    boolean customAttributesValidity = ConditionsEvaluator.checkCustomAttributes(
                            announcement.getConditionsOperator(), announcement.getTargeting().getCustomAttributes());
                    AnnouncementConditionsChecker.log("customAttributesValidity: " + customAttributesValidity);
                    boolean userEventsValidity = ConditionsEvaluator.checkUserEvents(
                            announcement.getConditionsOperator(), announcement.getTargeting().getUserEvents());
                    AnnouncementConditionsChecker.log("userEventsValidity: " + userEventsValidity);
                    // An announcement without conditions is always valid
                    if ((announcement.getTargeting().getUserEvents().size() <= 0
                            && announcement.getTargeting().getCustomAttributes().size() <= 0
                            && announcement.getTargeting().getPrimitiveConditions().size() <= 0
                            || ("or".equals(announcement.getConditionsOperator())
                            ? primitiveTypesValidity || customAttributesValidity || userEventsValidity
                            : primitiveTypesValidity && customAttributesValidity && userEventsValidity))
                            && AnnouncementConditionsChecker.isValidToShow(announcement)) {
                        // Reached when the announcement has no conditions of any kind, or when the
                        // three results pass together ("or" needs any one, any other operator
                        // needs all three), and in both cases isValidToShow must also hold.
                        validAnnouncements.add(announcement);
                    }
                }
            }

            // The fallback runs only when no type 101 announcement qualified, so a valid regular
            // announcement always takes priority.
            if (validAnnouncements.size() == 0) {
                // Fall back to announcements that target the current app version after an update
                ArrayList<Announcement> updateAnnouncements = AnnouncementCacheManager.getAnnouncementsByType(100);
                validAnnouncements = new ArrayList<>();
                if (updateAnnouncements.size() > 0) {
                    for (Announcement announcement : updateAnnouncements) {
                        boolean isTargetVersionValid = false;
                        if (Instabug.getApplicationContext() != null) {
                            Context appContext = Instabug.getApplicationContext();
                            boolean isFirstInstall;
                            try {
                                // The app counts as never updated when the first install time
                                // equals the last update time; if the package is not found it is
                                // treated as a first install, so no update announcement can
                                // qualify.
                                isFirstInstall = appContext.getPackageManager()
                                        .getPackageInfo(InstabugDeviceProperties.getPackageName(appContext), 0).firstInstallTime
                                        == appContext.getPackageManager()
                                        .getPackageInfo(InstabugDeviceProperties.getPackageName(appContext), 0).lastUpdateTime;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                isFirstInstall = true;
                            }
                            // Only after an update is the first app_version_v2 condition looked up
                            // and checked; an announcement without such a condition never
                            // qualifies here.
                            if (!isFirstInstall) {
                                PrimitiveCondition targetVersionCondition = null;
                                if (announcement != null) {
                                    AnnouncementConditionsChecker.log("getTargetVersionCondition(announcementId: "
                                            + announcement.getId() + ")");
                                    Iterator<?> iterator = announcement.getTargeting().getPrimitiveConditions().iterator();
                                    while (iterator.hasNext()) {
                                        PrimitiveCondition condition = (PrimitiveCondition) iterator.next();
                                        if (condition.getKey() != null && condition.getKey().equals("app_version_v2")) {
                                            AnnouncementConditionsChecker.log("condition: " + condition);
                                            targetVersionCondition = condition;
                                            break;
                                        }
                                    }
                                } else {
                                    AnnouncementConditionsChecker.log("getTargetVersionCondition(announcement: null)");
                                }
                                if (targetVersionCondition != null) {
                                    isTargetVersionValid = checker.checkAppVersionCondition(targetVersionCondition);
                                }
                            }
                        }
                        // Besides the version check and isValidToShow, update announcements also
                        // need assets status 1, a check the regular path does not make.
                        if (isTargetVersionValid && AnnouncementConditionsChecker.isValidToShow(announcement)
                                && announcement.getAssetsStatus() == 1) {
                            validAnnouncements.add(announcement);
                        }
                    }
                }
            }

            Announcement validAnnouncement;
            if (validAnnouncements.size() > 0) {
                // The first valid announcement in list order is chosen, so the order returned by
                // getAnnouncementsByType decides which one is shown.
                validAnnouncement = validAnnouncements.get(0);
                AnnouncementConditionsChecker.log("getFirstValidAnnouncement:" + validAnnouncements.size()
                        + " available announcements");
                AnnouncementConditionsChecker.log("getFirstValidAnnouncement: " + validAnnouncement);
            } else {
                AnnouncementConditionsChecker.log("getFirstValidAnnouncement: no valid announcements. Returning null...");
                validAnnouncement = null;
            }
            if (validAnnouncement != null) {
                // The chosen announcement is handed to a task on the pool together with this
                // manager, not shown inline on the calling thread.
                PoolProvider.postTask(new DeferredActionRunnable(7, this, validAnnouncement));
            }
        }
    }

    /**
     * Tries to show a valid announcement when a cached announcement is due to be shown
     */
    public final void showPendingAnnouncements() {
        // Despite the variable names, these are simply the cached type 101 and type 100
        // announcements.
        ArrayList<Announcement> dismissedAnnouncements =
                AnnouncementCacheManager.getAnnouncementsByType(101);
        ArrayList<Announcement> pendingAnnouncements =
                AnnouncementCacheManager.getAnnouncementsByType(100);

        if (dismissedAnnouncements.size() > 0) {
            for (Announcement announcement : dismissedAnnouncements) {
                // shouldShow only decides whether to attempt a show; showValidAnnouncement then
                // re-evaluates every candidate on its own, and at most one attempt is made here.
                if (announcement.shouldShow()) {
                    showValidAnnouncement();
                    return;
                }
            }
        }
        // Reached when no type 101 announcement reported shouldShow; any cached type 100
        // announcement triggers the attempt, and with none of either type nothing happens.
        if (pendingAnnouncements.size() > 0) {
            showValidAnnouncement();
        }
    }
}
