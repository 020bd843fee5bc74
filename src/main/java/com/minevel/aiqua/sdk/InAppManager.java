/*
 * Keeps the in-app campaign list, decides which campaign an event should trigger, and shows that
 * campaign as a view over the current activity. It registers itself for activity lifecycle
 * callbacks to track each activity's state and the latest started or resumed activity, and it
 * re-shows the current view when an activity resumes. updateCampaigns merges newly fetched
 * campaigns with the display state persisted under the campaignIdentifier preference, caches their
 * images, drops expired ones and saves the list back. matchAndDisplay picks the first eligible
 * campaign and posts a DisplayDelayTask, whose timer later calls displayCampaign. Recording a
 * display appends to displayHistory and persists the list again.
 */
package com.minevel.aiqua.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.minevel.aiqua.sdk.db.logged_event.LoggedEventStore;
import com.minevel.aiqua.sdk.inapp.Condition;
import com.minevel.aiqua.sdk.inapp.ConditionEvaluator;
import com.minevel.aiqua.sdk.inapp.precondition.Precondition;
import com.minevel.aiqua.sdk.inapp.precondition.PreconditionEvaluator;
import com.minevel.aiqua.sdk.inapp.precondition.PreconditionSchemaException;
import com.minevel.aiqua.sdk.inapp.ui.BadgeDirection;
import com.minevel.aiqua.sdk.model.LoggedEvent;
import com.minevel.common.json.JsonObjectExtensions;

public class InAppManager implements Application.ActivityLifecycleCallbacks {
    static boolean sInitialized = false;
    /**
     * Canonical class names of activities that must not show in-app views. The list is static, so
     * it lasts for the process, and addHiddenActivity adds each name once.
     */
    private static final List<String> hiddenActivityNames = new ArrayList<>();
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static InAppManager instance;
    private final LoggedEventStore loggedEventStore;
    // Activity instances and their current state
    private HashMap<Context, ActivityState> activityStates = new HashMap<>();
    // simple name of the activity that was last started, resumed or paused
    private String activityName;
    /**
     * Holds the application context weakly; methods that need it return early or report no match
     * once it has been cleared.
     */
    private final WeakReference<Context> contextRef;
    /**
     * The in-app view attached to an activity's content frame, or null. Its message is used to
     * skip recording the same campaign twice and to re-show it on resume.
     */
    private InAppContainer currentView;

    /*
     * `historyCampaigns` cached campaigns
     * For storing user interactions with in app campaigns.
     */
    private LinkedHashMap<String, JSONObject> historyCampaigns = null;

    /*
     * `campaigns` received campaigns
     *  Persisted under `campaignIdentifier`.
     */
    private LinkedHashMap<String, JSONObject> campaigns = null;

    /**
     * Notification ids whose campaign has already been re-shown expanded once; later resumes show
     * those campaigns collapsed. clearState empties it.
     */
    final Set<Long> expandedNotifications = new HashSet<>();
    /**
     * Set on each start and each resume, and null until the first activity starts. It is weak so
     * that a finished activity can still be collected.
     */
    WeakReference<Activity> currentActivity;
    /**
     * The pending delay timer. matchAndDisplay cancels it before scheduling another, so only the
     * latest match waits to be shown.
     */
    CountDownTimer displayTimer;

    /**
     * Lifecycle stage tracked per activity: pause steps back to STARTED and stop steps back to
     * CREATED. NOT_CREATED is only returned for activities missing from the map.
     */
    enum ActivityState {
        NOT_CREATED,
        CREATED,
        STARTED,
        RESUMED;
    }

    /**
     * Registers for callbacks at construction, so activities created earlier are unknown to the
     * state map until resumeActivity replays their callbacks.
     */
    private InAppManager(Application application, LoggedEventStore loggedEventStore) {
        application.registerActivityLifecycleCallbacks(this);
        this.contextRef = new WeakReference<>(application.getApplicationContext());
        this.loggedEventStore = loggedEventStore;
    }

    /**
     * The Application argument is only used on the first call; every later call returns the
     * existing instance.
     */
    public static InAppManager getInstance(Application application) {
        if (instance != null) {
            return instance;
        }
        LoggedEventStore loggedEventStore = LoggedEventStore.getInstance(application);
        instance = new InAppManager(application, loggedEventStore);
        return instance;
    }

    /**
     * Clear cached campaigns and expanded notifications
     */
    void clearState() {
        // With campaigns null, getMatchingCampaign matches nothing until the next updateCampaigns.
        campaigns = null;
        historyCampaigns = null;
        expandedNotifications.clear();
    }

    /*
     * Get the first campaign matching the event, or null
     */
    private JSONObject getMatchingCampaign(String data, JSONObject params) throws JSONException {
        SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign called");
        if (campaigns == null) {
            return null;
        }

        for (Map.Entry<String, JSONObject> entry : campaigns.entrySet()) {
            JSONObject campaign = entry.getValue();
            SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: campaign " + campaign);
            long startTime = campaign.getLong("startTime");
            long endTime = campaign.getLong("endTime");
            // check if it's between startTime and endTime
            if (!(startTime <= SdkUtils.currentTime() && endTime >= SdkUtils.currentTime())) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: current time < startTime");
                continue;
            }
            // check if it is shown, if `showOnce` is true
            boolean showOnce = campaign.optBoolean("showOnce", true);
            boolean shown = campaign.optBoolean("shown", false);
            if (showOnce && shown) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: showOnce && shown");
                continue;
            }
            // check if it's permanently closed
            if (campaign.optBoolean("closePermanent")) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: closePermanent");
                continue;
            }
            // check if it has shown maxNumTimesToShow times
            int maxNumTimesToShow = campaign.optInt("maxNumTimesToShow", -1);
            JSONArray displayHistory = campaign.optJSONArray("displayHistory");
            int numTimesShown;
            if (displayHistory == null) {
                numTimesShown = 0;
            } else {
                numTimesShown = displayHistory.length();
            }
            if (maxNumTimesToShow != -1 && maxNumTimesToShow <= numTimesShown) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: maxNumTimesToShow != -1 && maxNumTimesToShow <= numTimesShown");
                continue;
            }
            // check if condition met
            JSONObject whenCond = campaign.getJSONObject("whenCond");
            if (!matchesWhenCondition(data, whenCond, params)) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: condition not matching");
                continue;
            }
            int freq = campaign.optInt("frequency", 0);
            int cycle = campaign.optInt("cycle", 0);
            // minutes to milliseconds
            long interval = campaign.optInt("msgInterval", 0) * 60L * 1000;
            long currTime = System.currentTimeMillis();
            if (displayHistory == null) {
                // never displayed
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: displayHistory == null");
                if (checkPreconditions(campaign)) {
                    return campaign;
                }
            } else {
                int historyLength = displayHistory.length();
                // An empty history skips the interval check but still goes through the frequency
                // check below.
                if (historyLength > 0) {
                    // check current time with the most recent pop time
                    long lastDisplayTimeStamp = displayHistory.optLong(historyLength - 1);
                    SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: currTime == " + currTime);
                    SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: lastDisplayTimeStamp == " + lastDisplayTimeStamp);
                    SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: msgInterval == " + interval);
                    // Example: with the last display at t and an interval of 300000, an event at t
                    // + 120000 gives 120000 < 300000, so the campaign waits.
                    if (currTime - lastDisplayTimeStamp < interval) {
                        SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: currTime - lastDisplayTimeStamp < msgInterval");
                        continue;
                    }
                }
                // total cap when freq == 0
                if (freq == 0) {
                    SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: MATCH (total cap) !!!");
                    if (checkPreconditions(campaign)) {
                        return campaign;
                    }
                } else {
                    // Fewer than freq displays have ever been recorded, so the per-cycle limit
                    // cannot be reached yet.
                    if (historyLength < freq) {
                        SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: historyLength < frequency");
                        if (checkPreconditions(campaign)) {
                            return campaign;
                        }
                    } else {
                        // Reads the freq-th most recent display. If at least cycle days have
                        // passed since that day began, fewer than freq displays fall inside the
                        // cycle. Example: freq 2, cycle 1 and history [a, b, c] read b, and the
                        // campaign matches once daysBetween(b, now) >= 1.
                        long recordTimeStamp = displayHistory.optLong(historyLength - freq);
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(currTime);
                        cal = Calendar.getInstance();
                        cal.setTimeInMillis(recordTimeStamp);
                        int currDate = daysBetween(recordTimeStamp, currTime);
                        if (currDate >= cycle) {
                            SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: MATCH !!!");
                            if (checkPreconditions(campaign)) {
                                return campaign;
                            }
                        } else {
                            SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: currTime == " + currTime + " recordTimeStamp == " + recordTimeStamp + " cycle == " + cycle);
                        }
                    }
                }
            }
        }
        return null;
    }

    /*
     * Merge campaigns fetched from API and campaigns stored locally
     */
    private JSONObject mergeCampaignState(JSONObject apiCampaign, JSONObject localCampaign) {
        try {
            // compare the messageNo, if messageNo of server campaign is smaller, drop the campaign
            long localMessageNo = localCampaign.getLong("messageNo");
            long apiMessageNo = apiCampaign.getLong("messageNo");
            if (localMessageNo > apiMessageNo) {
                return null;
            }

            JsonObjectExtensions.copyTo(localCampaign, apiCampaign,
                                        "shown", "displayHistory", "closePermanent");
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "json exception: " + e);
            return null;
        }
        return apiCampaign;
    }

    /**
     * Adds the view to the activity's content frame and makes it currentView; a null view changes
     * nothing. displayCampaign removes the previous view first.
     */
    private void showInAppView(Activity activity, InAppContainer view) {
        if (view == null) {
            return;
        }
        currentView = view;
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.addView(currentView);
    }

    /**
     * displays a campaign
     *
     * @param activity - activity on which the campaign will be displayed
     * @param c        - campaign
     */
    void displayCampaign(Activity activity, JSONObject c, boolean needRecord) {
        try {
            // InApp Campaign was already shown.
            if (currentView != null && currentView.message != null && needRecord) {
                JSONObject msg = currentView.message;
                long nId = msg.optLong("notificationId");
                long nId2 = c.optLong("notificationId");
                if (nId == nId2) {
                    return;
                }
            }

            InAppContainer inAppContainer = new InAppContainer(activity);
            inAppContainer.bind(c, this);
            int type = c.optInt("type", -1);
            if (type > 0) {
                inAppContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                            ViewGroup.LayoutParams.MATCH_PARENT));
                // Removing first keeps at most one in-app view attached at a time.
                removeInAppView();
                showInAppView(activity, inAppContainer);
            }

            if (needRecord) {
                recordDisplay(c);
                // Type 0 is tracked as received. Every other type, including -1 which was never
                // attached, is tracked as displayed.
                inAppContainer.trackEvent(type == 0 ? "aiq_cg_received" : "qg_inapp_displayed");
            }
        } catch (Exception e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "Exception in displaying campaign - %s", e);
        }
    }

    /**
     * update InApp campaigns from a list of linked inApp info
     */
    public synchronized void updateCampaigns(List<JSONObject> linkedInAppInfoList) {
        try {
            Context context = contextRef.get();
            // Must run before campaigns is replaced and saved, because it reads the persisted list
            // that saveCampaigns rewrites at the end.
            restoreCampaigns();
            campaigns = new LinkedHashMap<>();
            for (JSONObject linkedInAppInfo : linkedInAppInfoList) {
                // iterate through inApp JSONObjects
                JSONObject inAppJsonObject = linkedInAppInfo.getJSONObject("inApp");
                String nid = Long.toString(inAppJsonObject.getLong("notificationId"));
                // copy information from existing campaign
                if (historyCampaigns != null) {
                    JSONObject cachedCampaign = historyCampaigns.get(nid);
                    if (cachedCampaign != null) {
                        inAppJsonObject = mergeCampaignState(inAppJsonObject, cachedCampaign);
                    }
                    // mergeCampaignState returned null because the stored copy is newer or
                    // malformed, so this campaign is left out of the new list.
                    if (inAppJsonObject == null) {
                        continue;
                    }
                }
                // The receipt carries only notificationId and messageNo, and it is logged on every
                // update that includes a campaign with sendReceipt true.
                if (inAppJsonObject.optBoolean("sendReceipt", false)) {
                    // send a receipt event
                    JSONObject receiptParams = JsonObjectExtensions.pick(inAppJsonObject,
                            new String[]{"notificationId", "messageNo"});
                    Coordinator coordinator = Coordinator.getInstance(context);
                    coordinator.logEventWithParams("qg_inapp_received", receiptParams);
                }
                cacheCampaignImages(inAppJsonObject);
                campaigns.put(nid, inAppJsonObject);
            }
            removeExpiredCampaigns();
            // historyCampaigns is only needed during the merge, so it is dropped afterwards.
            historyCampaigns = null;
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "json exception: " + e);
        } catch (IOException e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "FetchingResourcesException - %s", e);
        }
    }

    /**
     * Replays the create, start and resume callbacks for an activity that was already running, so
     * its state, currentActivity and the resume re-show catch up. The null Bundle is ignored by
     * onActivityCreated.
     */
    void resumeActivity(Activity activity) {
        onActivityCreated(activity, null);
        onActivityStarted(activity);
        onActivityResumed(activity);
    }

    /**
     * Indexes the stored array by notificationId string. A malformed entry ends the load but keeps
     * the entries read so far.
     */
    private void loadHistoryFromArray(JSONArray jsonArray) {
        try {
            historyCampaigns = new LinkedHashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // iterate through existing inApp JSONObjects
                JSONObject cachedCampaign = jsonArray.getJSONObject(i);
                String key = Long.toString(cachedCampaign.getLong("notificationId"));
                historyCampaigns.put(key, cachedCampaign);
            }
        } catch (JSONException e) {
            SdkUtils.logException(e, "InApp", "Load history campaigns from JSONArray failed.");
        }
    }

    /**
     * check if a campaign needs preconditions and if preconditions are met
     */
    boolean checkPreconditions(JSONObject c) {
        if (c.isNull("preconditions")) {
            return true;
        }
        Context context = contextRef.get();
        if (context == null) {
            return false;
        }
        try {
            JSONObject jsonPreconditions = c.optJSONObject("preconditions");
            Precondition preconditions = Precondition.fromJson(jsonPreconditions);
            // Example: a one-day window (86400000 ms) reads the events logged since now minus
            // 86400000.
            long windowStart = System.currentTimeMillis() - preconditions.getTimeWindow().getDurationMillis();
            LoggedEvent[] loggedEvents = loggedEventStore.getEventsSince(windowStart);
            ConditionEvaluator conditionEvaluator = new ConditionEvaluator();
            PreconditionEvaluator preconditionEvaluator = new PreconditionEvaluator(preconditions, conditionEvaluator);
            boolean preconditionsMet = preconditionEvaluator.evaluate(loggedEvents);
            if (preconditionsMet) {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: precondition fulfilled.");
            } else {
                SdkUtils.log(LogLevel.DEBUG, "InApp", "getMatchingCampaign: precondition not fulfilled.");
            }
            return preconditionsMet;
        } catch (PreconditionSchemaException exception) {
            SdkUtils.logException(exception, "InApp", "Precondition schema exception");
        }
        return false;
    }

    /**
     * remove all in-app campaigns which have expired
     *
     * @throws JSONException
     */
    private void removeExpiredCampaigns() throws JSONException {
        if (campaigns == null) {
            return;
        }
        List<String> expiredCampaigns = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : campaigns.entrySet()) {
            JSONObject campaign = entry.getValue();
            String identifier = entry.getKey();
            long endTime = campaign.getLong("endTime");
            if (endTime < SdkUtils.currentTime()) {
                expiredCampaigns.add(identifier);
            }
        }
        for (int i = 0; i < expiredCampaigns.size(); i++) {
            campaigns.remove(expiredCampaigns.get(i));
        }
        saveCampaigns();
    }

    /**
     * currentView is cleared only when it was attached; a view without a parent stays referenced.
     */
    void removeInAppView() {
        if (currentView != null && currentView.getParent() != null) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
            currentView = null;
        }
    }

    /**
     * Writes campaigns, in insertion order, as one JSON array under the campaignIdentifier
     * preference; restoreCampaigns reads it back on the next update. Any exception is logged and
     * nothing is written.
     */
    void saveCampaigns() {
        if (campaigns == null) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "`campaigns` are null");
        }

        try {
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            JSONArray array = new JSONArray();
            for (Map.Entry<String, JSONObject> entry : campaigns.entrySet()) {
                array.put(entry.getValue());
            }
            SdkUtils.savePreference("campaignIdentifier", array.toString(), context);
        } catch (Exception e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "Exception - %s", e);
        }
    }

    /**
     * Reads a stored object whose keys are taken unchanged as campaign ids. A non-object value
     * ends the load but keeps the entries read so far.
     */
    private void loadHistoryFromObject(JSONObject jsonObject) {
        try {
            historyCampaigns = new LinkedHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // iterate through existing inApp JSONObjects
                String key = keys.next();
                JSONObject cachedCampaign = jsonObject.getJSONObject(key);
                historyCampaigns.put(key, cachedCampaign);
            }
        } catch (JSONException e) {
            SdkUtils.logException(e, "InApp", "Load history campaigns from JSONObject failed.");
        }
    }

    /*
    !!! only called when receiving updated in-app campaigns
     */
    private void restoreCampaigns() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        String existInApp = SdkUtils.getStringPreference(context, "campaignIdentifier");
        String jsonString = "".equals(existInApp) ? "[]" : existInApp;
        try {
            // Peeks at the first value only to choose the loader; the chosen loader parses the
            // string again in full.
            Object json = new JSONTokener(jsonString).nextValue();
            if (json instanceof JSONObject) {
                loadHistoryFromObject(new JSONObject(jsonString));
            } else if (json instanceof JSONArray) {
                loadHistoryFromArray(new JSONArray(jsonString));
            }
        } catch (JSONException e) {
            SdkUtils.logException(e, "InApp", "Parse JSONString failed.");
        }
    }

    /**
     * Compares by canonical class name, so every instance of a hidden activity class is blocked.
     */
    boolean isActivityAllowed(Activity activity) {
        final String canonicalName = activity.getClass().getCanonicalName();
        SdkUtils.log(LogLevel.DEBUG, "InApp", "hideShowInApp: " + canonicalName + " " + !hiddenActivityNames.contains(canonicalName));
        return !hiddenActivityNames.contains(canonicalName);
    }

    /**
     * The event name must equal eventName exactly. An empty operator or an empty conditions list
     * matches on the name alone. With conditions but no params, it logs inapp_param_missing and
     * fails.
     */
    private boolean matchesWhenCondition(String data, JSONObject whenCond, JSONObject params) throws JSONException {
        if (!whenCond.optString("eventName").equals(data)) {
            return false;
        }

        String rawOperator = whenCond.optString("operator");
        if (rawOperator == null || rawOperator.equals("")) {
            return true;
        }

        // Locale.ENGLISH keeps lowercasing independent of the device locale, so AND or Or match as
        // well.
        String operator = rawOperator.toLowerCase(Locale.ENGLISH);
        JSONArray conditions = whenCond.optJSONArray("conditions");
        if (conditions == null || conditions.length() == 0) {
            return true;
        }

        if (params == null) {
            Context context = contextRef.get();
            if (context == null) {
                return false;
            }
            Coordinator coordinator = Coordinator.getInstance(context);
            // the `when` condition needs parameters, so track that they were missing
            coordinator.logSimpleEvent("inapp_param_missing");
            return false;
        }

        ConditionEvaluator conditionEvaluator = new ConditionEvaluator();

        for (int i = 0; i < conditions.length(); i++) {
            Condition condition = new Condition(conditions.getJSONObject(i));
            boolean matches = conditionEvaluator.evaluate(condition, params);

            if (operator.equals("and")) {
                if (!matches) {
                    return false;
                }
            } else if (operator.equals("or")) {
                if (matches) {
                    return true;
                }
            }
        }

        // Reached when and found no failing condition (true), when or found no match (false), or
        // when the operator is neither, which also gives true. Example: or with results [false,
        // false] returns false, and and with [true, true] returns true.
        return !operator.equals("or");
    }

    /**
     * Sets align to topLeft or topRight from the current badge's direction, starting from an empty
     * object when no badge was given. It reads currentView.badge, so callers must check that it is
     * non-null first, as onActivityResumed does.
     */
    private JSONObject withBadgeAlignment(JSONObject badge) {
        if (badge == null) {
            badge = new JSONObject();
        }
        BadgeDirection direction = currentView.badge.getDirection();
        try {
            String align = direction == BadgeDirection.LEFT ? "topLeft" : "topRight";
            badge.put("align", align);
            return badge;
        } catch (JSONException e) {
            SdkUtils.logException(e, "InApp", "Set badge alignment failed");
        }
        return null;
    }

    /**
     * Caches the icon, plus the image backgrounds of the hero, body and actions sections under
     * fbCreative's fb_push_card, all into the qginapp store. Type 0 campaigns are skipped.
     * Sections without a background, and backgrounds whose _type is not Image in any letter case,
     * are ignored.
     */
    private void cacheCampaignImages(JSONObject campaign) throws FileNotFoundException {
        int type = campaign.optInt("type", -1);
        if (type == 0) {
            // nothing to cache for type 0
            return;
        }
        final String icon = campaign.optString("icon");
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        ImageLoader.cacheImage(context, icon, "qginapp");
        // facebook assets
        JSONObject fbCreative = campaign.optJSONObject("fbCreative");
        if (fbCreative != null) {
            JSONObject fbPushCard = fbCreative.optJSONObject("fb_push_card");
            if (fbPushCard != null) {
                String[] keys = {"hero", "body", "actions"};
                for (String key : keys) {
                    JSONObject obj = fbPushCard.optJSONObject(key);
                    if (obj == null) {
                        continue;
                    }
                    JSONObject background = obj.optJSONObject("background");
                    if (background == null) {
                        continue;
                    }
                    String type1 = background.optString("_type");
                    if ("Image".equalsIgnoreCase(type1)) {
                        String url = background.optString("url");
                        ImageLoader.cacheImage(context, url, "qginapp");
                    }
                }
            }
        }
    }

    /**
     * Activity Lifecycle methods
     */

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The Bundle is unused, which is why resumeActivity can pass null.
        activityStates.put(activity, ActivityState.CREATED);
        SdkUtils.log(LogLevel.DEBUG, "InApp", "activity created - " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume set currentActivity and activityName, so the display target is the
        // most recently started or resumed activity.
        activityStates.put(activity, ActivityState.STARTED);
        activityName = activity.getClass().getSimpleName();
        currentActivity = new WeakReference<>(activity);
        SdkUtils.log(LogLevel.DEBUG, "InApp", "activity started: " + activity.getClass().getSimpleName());
    }

    /**
     * When a view is on screen and this activity is allowed, shows a copy of its campaign again
     * here without recording it. The copy is collapsed if it was already re-shown expanded once,
     * and it takes the badge's current top margin and alignment. The re-show runs through
     * runOnUiThread.
     */
    @Override
    public void onActivityResumed(final Activity activity) {
        activityStates.put(activity, ActivityState.RESUMED);
        activityName = activity.getClass().getSimpleName();
        currentActivity = new WeakReference<>(activity);
        if (currentView != null) {
            if (isActivityAllowed(activity) && currentView.message != null) {
                try {
                    // Copying through toString keeps the edits below off the message held by the
                    // current view.
                    String raw = currentView.message.toString();
                    final JSONObject c = new JSONObject(raw);
                    long notificationId = c.optLong("notificationId");
                    // Example: the first resume with expanded true stores the id. The next resume
                    // finds it and sets expanded false, so a re-show expands at most once.
                    if (expandedNotifications.contains(notificationId)) {
                        c.put("expanded", false);
                    }
                    if (c.optBoolean("expanded")) {
                        expandedNotifications.add(notificationId);
                    }
                    if (currentView.badge != null) {
                        Context context = contextRef.get();
                        if (context != null) {
                            c.put("margin", SdkUtils.convertMargin(context, currentView.badge.getTopMargin()));
                        }
                        c.put("badge", withBadgeAlignment(currentView.message.optJSONObject("badge")));
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayCampaign(activity, c, false);
                        }
                    });
                } catch (JSONException e) {
                    SdkUtils.log(LogLevel.DEBUG, "InApp", "JSONException in displaying campaign: %s", e);
                }
            }
        }
        SdkUtils.log(LogLevel.DEBUG, "InApp", "activity resumed: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pausing steps back to STARTED and keeps currentActivity, so a pending delayed display
        // can still target this activity.
        activityStates.put(activity, ActivityState.STARTED);
        activityName = activity.getClass().getSimpleName();
        SdkUtils.log(LogLevel.DEBUG, "InApp", "activity paused: " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stopping steps back to CREATED. The fal and fep handling below only runs when the
        // stopped activity is the one last started, resumed or paused, and when fal is still true,
        // which is its default. It sets fal to false before checking fep, so it runs at most once
        // while fal stays false.
        activityStates.put(activity, ActivityState.CREATED);
        try {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "activity stopped: " + activity.getClass().getSimpleName());
            SdkUtils.log(LogLevel.DEBUG, "InApp", "mActivityName: " + activityName);
            SdkUtils.log(LogLevel.DEBUG, "InApp", "First app launch: " + SdkUtils.getBooleanPreference(activity, "fal", true));
            if (activityName.equals(activity.getClass().getSimpleName())
                    && SdkUtils.getBooleanPreference(activity, "fal", true)) {
                SdkUtils.savePreference("fal", Boolean.FALSE, activity);
                String message = SdkUtils.getStringPreference(activity, "fep");
                if (message.isEmpty()) {
                    return;
                }
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                // A non-empty fep message is handed to NotificationJobIntentService with action QG
                // under the bundle key message.
                Intent receivedIntent = new Intent(context, NotificationJobIntentService.class);
                receivedIntent.setAction("QG");
                Bundle bundle = new Bundle();
                SdkUtils.log(LogLevel.DEBUG, "InApp", "message: ", new Object[]{message});
                bundle.putString("message", message);
                receivedIntent.putExtras(bundle);
                NotificationJobIntentService.enqueue(context, receivedIntent);
                SdkUtils.log(LogLevel.DEBUG, "InApp", "enqueued the first exit push");
            }
        } catch (Exception e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "Exception: " + e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the entry makes getActivityState report NOT_CREATED again and stops the map
        // from keeping the destroyed activity.
        activityStates.remove(activity);
        SdkUtils.log(LogLevel.DEBUG, "InApp", "activity destroyed: " + activity.getClass().getSimpleName());
    }

    /**
     * Matches event name data with params event and, if there is an activity to show on, schedules
     * the campaign on the main thread. Returns true only when a display was scheduled;
     * DisplayCountdown can still skip it later. Errors are logged and give false.
     */
    boolean matchAndDisplay(String data, JSONObject event) {
        try {

            JSONObject campaign = getMatchingCampaign(data, event);
            SdkUtils.log(LogLevel.DEBUG, "InApp", "campaigns matched: %s", campaign);
            // Checked after matching, so getMatchingCampaign still runs, and may log
            // inapp_param_missing, before any activity has started.
            if (currentActivity == null) {
                return false;
            }
            if (campaign != null) {
                // Example: delayTime 3 gives 3000 ms, and 0 lets the timer finish right away.
                int delay = campaign.optInt("delayTime", 0) * 1000;
                if (displayTimer != null) {
                    // Cancelling here lets a newer match replace a campaign that is still waiting
                    // out its delay.
                    displayTimer.cancel();
                }
                new Handler(Looper.getMainLooper()).post(new DisplayDelayTask(this, delay, campaign));
                return true;
            }
        } catch (JSONException e) {
            SdkUtils.log(LogLevel.DEBUG, "InApp", "JSONException in loading campaign - %s", e);
        } catch (Exception e) {
            SdkUtils.logException(e, "InApp", "Match and display inApp exception");
        }

        return false;
    }

    /**
     * Counts whole days from midnight of the start's day, in the default time zone, to endDate,
     * rounded down. Example: a start at 23:00 and an end at 01:00 the next day give 25 hours from
     * midnight, so the result is 1, although only 2 hours passed.
     */
    public int daysBetween(long startDate, long endDate) {
        Calendar sDate = Calendar.getInstance();
        sDate.setTimeInMillis(startDate);
        sDate.set(sDate.get(Calendar.YEAR), sDate.get(Calendar.MONTH), sDate.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        return (int) Math.floor((endDate - sDate.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    ActivityState getActivityState(Context context) {
        // Activities never seen, or already destroyed, report NOT_CREATED.
        ActivityState state = activityStates.get(context);
        if (state == null) {
            return ActivityState.NOT_CREATED;
        }
        return state;
    }

    /**
     * Record timestamp for the display
     *
     * @param campaign the campaign object
     * @throws JSONException unable to read nId
     */
    private void recordDisplay(JSONObject campaign) throws JSONException {
        long nId = campaign.getLong("notificationId");
        JSONArray array = campaign.optJSONArray("displayHistory");
        if (array == null) {
            array = new JSONArray();
            campaign.put("displayHistory", array);
        }
        // getMatchingCampaign reads the last entry as the most recent display for its interval,
        // frequency and cap checks, so timestamps must be appended in time order.
        array.put(System.currentTimeMillis());
        campaign.put("shown", true);
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Coordinator.getInstance(context).storeNotificationId("lastNotification",
                campaign.getLong("notificationId"));
        campaigns.put(Long.toString(nId), campaign);
        saveCampaigns();
    }

    /**
     * Blocks in-app display for this activity's whole class from now on; nothing in this class
     * removes names.
     */
    void addHiddenActivity(Activity activity) {
        final String canonicalName = activity.getClass().getCanonicalName();
        SdkUtils.log(LogLevel.DEBUG, "InApp", "hideShowInApp: " + canonicalName);
        if (!hiddenActivityNames.contains(canonicalName)) {
            hiddenActivityNames.add(canonicalName);
        }
    }
}
