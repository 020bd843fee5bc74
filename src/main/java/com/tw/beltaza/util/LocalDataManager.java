/*
 * Keeps the user's session values in one shared object: tokens, login and account fields, eight
 * Select flags each paired with DateTime and DateTime2 strings, permission flags, the last-read
 * item, guide flags and display settings. Every accessor goes through a LePreferences store keyed
 * by PreferencesKey. Setters put one value under one key, and getters read it back typed by
 * String.class or boolean.class, so a getter sees only what its matching setter or logOutclearAll
 * last wrote. Callers obtain the object through getInstance, and the Context from its first call
 * builds the store. getCwAudioPermission combines four stored flags, and logOutclearAll resets
 * most keys in one sequence of setter calls.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.util.Log;

public class LocalDataManager {

    /**
     * Created on the first getInstance call and returned by every later one; volatile makes the
     * written reference visible to other threads.
     */
    private static volatile LocalDataManager localDataManager = null;
    /**
     * Holds the Context from the first getInstance call; it is handed to the constructor and not
     * read anywhere else in this class.
     */
    private static Context context;
    /**
     * The single backing store; two accessors that use the same PreferencesKey share one stored
     * value.
     */
    private LePreferences lePreferences;


    /**
     * Private, so getInstance is the only way to obtain an instance; the parameter shadows the
     * static field but receives the same object.
     */
    private LocalDataManager(final Context context) {
        lePreferences = new LePreferences(context);
    }

    /**
     * The ctx argument matters only while no instance exists; later calls ignore it and return the
     * first instance, so the Context given first backs the store from then on.
     */
    public static LocalDataManager getInstance(Context ctx) {
        if (localDataManager == null) {
            context = ctx;
            localDataManager = new LocalDataManager(context);
        }
        return localDataManager;
    }

    /**
     * Stores the token string as given, with no checks; logOutclearAll overwrites it with an empty
     * string rather than removing the key.
     */
    public void setAccesssToken(String accesssToken) {
        lePreferences.put(PreferencesKey.ACCESSTOKEN, accesssToken);
    }

    /**
     * Returns what setAccesssToken last stored, typed by the String.class argument to the generic
     * get.
     */
    public String getAccessToken() {
        return lePreferences.get(PreferencesKey.ACCESSTOKEN, String.class);
    }

    public void setRefreshToken(String refreshToken) {
        lePreferences.put(PreferencesKey.REFRESHTOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return lePreferences.get(PreferencesKey.REFRESHTOKEN, String.class);
    }

    /**
     * The deadline is kept as a plain string; nothing in this class parses or compares it, so its
     * format is up to the caller.
     */
    public void setRefreshTokenDeadLine(String tokenDeadLine) {
        lePreferences.put(PreferencesKey.REFRESHTOKENDEADLINE, tokenDeadLine);
    }

    public String getRefreshTokenDeadLine() {
        return lePreferences.get(PreferencesKey.REFRESHTOKENDEADLINE, String.class);
    }

    /**
     * logOutclearAll sets this to false, and this is the first write it makes.
     */
    public void setUserIsLogin(boolean userIsLogin) {
        lePreferences.put(PreferencesKey.USERISLOGIN, userIsLogin);
    }

    /**
     * The generic get is typed by boolean.class and its result is returned as a primitive boolean;
     * every boolean getter below reads the same way.
     */
    public boolean getUserIsLogin() {
        return lePreferences.get(PreferencesKey.USERISLOGIN, boolean.class);
    }

    public void setIsFinishExam(boolean isFinishExam) {
        lePreferences.put(PreferencesKey.ISFINISHEXAM, isFinishExam);
    }

    public boolean getIsFinishExam() {
        return lePreferences.get(PreferencesKey.ISFINISHEXAM, boolean.class);
    }

    /**
     * Company id, account and class object are not written by logOutclearAll, so their values
     * survive a logout until set again.
     */
    public void setCompanyId(String companyId) {
        lePreferences.put(PreferencesKey.USERCOMPANYID, companyId);
    }

    public String getCompanyId() {
        return lePreferences.get(PreferencesKey.USERCOMPANYID, String.class);
    }

    public void setUserAccount(String userAccount) {
        lePreferences.put(PreferencesKey.USERACCOUNT, userAccount);
    }

    public String getUserAccount() {
        return lePreferences.get(PreferencesKey.USERACCOUNT, String.class);
    }

    public void setUserId(String userId) {
        lePreferences.put(PreferencesKey.USERID, userId);
    }

    public String getUserId() {
        return lePreferences.get(PreferencesKey.USERID, String.class);
    }

    public void setUserEmail(String userEmail) {
        lePreferences.put(PreferencesKey.USEREMAIL, userEmail);
    }

    public String getUserEmail() {
        return lePreferences.get(PreferencesKey.USEREMAIL, String.class);
    }

    public void setUserEndDate(String userEndDate) {
        lePreferences.put(PreferencesKey.USERENDDATE, userEndDate);
    }

    public String getUserEndDate() {
        return lePreferences.get(PreferencesKey.USERENDDATE, String.class);
    }

    /**
     * The user object is held as one String; any conversion to or from an object happens outside
     * this class.
     */
    public void setUserClassObject(String userClassObject) {
        lePreferences.put(PreferencesKey.USERCLASSOBJECT, userClassObject);
    }

    public String getUserClassObject() {
        return lePreferences.get(PreferencesKey.USERCLASSOBJECT, String.class);
    }

    /**
     * First of eight Select flags (Innovation, Digit, Strategy, Leadership, Operational,
     * International, Market, Manage). Each has a DateTime string next to it and a DateTime2 string
     * further down, and logOutclearAll sets the flag to false and both strings to empty.
     */
    public void setInnovationSelect(boolean selected) {
        lePreferences.put(PreferencesKey.INNOVATION, selected);
    }

    public boolean getInnovationSelect() {
        return lePreferences.get(PreferencesKey.INNOVATION, boolean.class);
    }

    /**
     * Stored and returned as an untyped string; the same holds for every DateTime and DateTime2
     * accessor.
     */
    public void setInnovationDateTime(String innovationDateTime) {
        lePreferences.put(PreferencesKey.INNOVATIONDATETIME, innovationDateTime);
    }

    public String getInnovationDateTime() {
        return lePreferences.get(PreferencesKey.INNOVATIONDATETIME, String.class);
    }

    public void setDigitSelect(boolean selected) {
        lePreferences.put(PreferencesKey.DIGIT, selected);
    }

    public boolean getDigitSelect() {
        return lePreferences.get(PreferencesKey.DIGIT, boolean.class);
    }

    public void setDigitDateTime(String digitDateTime) {
        lePreferences.put(PreferencesKey.DIGITDATETIME, digitDateTime);
    }

    public String getDigitDateTime() {
        return lePreferences.get(PreferencesKey.DIGITDATETIME, String.class);
    }

    /**
     * Same flag-plus-string pattern as Innovation; only the keys differ.
     */
    public void setStrategySelect(boolean selected) {
        lePreferences.put(PreferencesKey.STRATEGY, selected);
    }

    public boolean getStrategySelect() {
        return lePreferences.get(PreferencesKey.STRATEGY, boolean.class);
    }

    public void setStrategyDateTime(String strategyDateTime) {
        lePreferences.put(PreferencesKey.STRATEGYDATETIME, strategyDateTime);
    }

    public String getStrategyDateTime() {
        return lePreferences.get(PreferencesKey.STRATEGYDATETIME, String.class);
    }

    public void setLeadershipSelect(boolean selected) {
        lePreferences.put(PreferencesKey.LEADERSHIP, selected);
    }

    public boolean getLeadershipSelect() {
        return lePreferences.get(PreferencesKey.LEADERSHIP, boolean.class);
    }

    public void setLeadershipDateTime(String leadershipDateTime) {
        lePreferences.put(PreferencesKey.LEADERSHIPDATETIME, leadershipDateTime);
    }

    public String getLeadershipDateTime() {
        return lePreferences.get(PreferencesKey.LEADERSHIPDATETIME, String.class);
    }

    public void setOperationalSelect(boolean selected) {
        lePreferences.put(PreferencesKey.OPERATIONAL, selected);
    }

    public boolean getOperationalSelect() {
        return lePreferences.get(PreferencesKey.OPERATIONAL, boolean.class);
    }

    public void setOperationalDateTime(String operationalDateTime) {
        lePreferences.put(PreferencesKey.OPERATIONALDATETIME, operationalDateTime);
    }

    public String getOperationalDateTime() {
        return lePreferences.get(PreferencesKey.OPERATIONALDATETIME, String.class);
    }

    public void setInternationalSelect(boolean selected) {
        lePreferences.put(PreferencesKey.INTERNATIONAL, selected);
    }

    public boolean getInternationalSelect() {
        return lePreferences.get(PreferencesKey.INTERNATIONAL, boolean.class);
    }

    public void setInternationalDateTime(String internationalDateTime) {
        lePreferences.put(PreferencesKey.INTERNATIONALDATETIME, internationalDateTime);
    }

    public String getInternationalDateTime() {
        return lePreferences.get(PreferencesKey.INTERNATIONALDATETIME, String.class);
    }

    /**
     * Market and Manage follow the same pattern, each under its own pair of keys.
     */
    public void setMarketSelect(boolean selected) {
        lePreferences.put(PreferencesKey.MARKET, selected);
    }

    public boolean getMarketSelect() {
        return lePreferences.get(PreferencesKey.MARKET, boolean.class);
    }

    public void setMarketDateTime(String marketDateTime) {
        lePreferences.put(PreferencesKey.MARKETDATETIME, marketDateTime);
    }

    public String getMarketDateTime() {
        return lePreferences.get(PreferencesKey.MARKETDATETIME, String.class);
    }

    public void setManageSelect(boolean selected) {
        lePreferences.put(PreferencesKey.MANAGE, selected);
    }

    public boolean getManageSelect() {
        return lePreferences.get(PreferencesKey.MANAGE, boolean.class);
    }

    public void setManageDateTime(String manageDateTime) {
        lePreferences.put(PreferencesKey.MANAGEDATETIME, manageDateTime);
    }

    public String getManageDateTime() {
        return lePreferences.get(PreferencesKey.MANAGEDATETIME, String.class);
    }

    /**
     * Id and title are separate keys with nothing here linking them, so a caller that updates one
     * leaves the other as it was; logOutclearAll empties both.
     */
    public void setLastReadId(String lastReadId) {
        lePreferences.put(PreferencesKey.LASTREADID, lastReadId);
    }

    public String getLastReadId() {
        return lePreferences.get(PreferencesKey.LASTREADID, String.class);
    }

    public void setLastReadTitle(String lastReadTitle) {
        lePreferences.put(PreferencesKey.LASTREADTITLE, lastReadTitle);
    }

    public String getLastReadTitle() {
        return lePreferences.get(PreferencesKey.LASTREADTITLE, String.class);
    }

    /**
     * The overdue flag is independent of the end-date string, since nothing here derives one from
     * the other; logOutclearAll sets it to false.
     */
    public void setMemberIsOverdue(boolean memberIsOverdue) {
        lePreferences.put(PreferencesKey.MEMBEROVERDUE, memberIsOverdue);
    }

    public boolean getMemberIsOverdue() {
        return lePreferences.get(PreferencesKey.MEMBEROVERDUE, boolean.class);
    }

    /**
     * The method name and the key differ: this pair reads and writes LEADER_CAMPUS_PERMISSION.
     */
    public void setBeltaZaPermission(boolean beltaZaPermission) {
        lePreferences.put(PreferencesKey.LEADER_CAMPUS_PERMISSION, beltaZaPermission);
    }

    public boolean getBeltaZaPermission() {
        return lePreferences.get(PreferencesKey.LEADER_CAMPUS_PERMISSION, boolean.class);
    }

    //選修
    public void setOptionalPermission(boolean optionalPermission) {
        lePreferences.put(PreferencesKey.OPTIONAL_PERMISSION, optionalPermission);
    }

    /**
     * Reads OPTIONAL_PERMISSION; logOutclearAll resets it to false.
     */
    public boolean getOptionalPermission() {
        return lePreferences.get(PreferencesKey.OPTIONAL_PERMISSION, boolean.class);
    }

    //智慧都市
    public void setCwPermission(boolean cwPermission) {
        lePreferences.put(PreferencesKey.CW_PERMISSION, cwPermission);
    }

    /**
     * CW_PERMISSION is a separate key from the four audio flags, and getCwAudioPermission does not
     * read it.
     */
    public boolean getCwPermission() {
        return lePreferences.get(PreferencesKey.CW_PERMISSION, boolean.class);
    }

    //智慧都市語音課-永續
    public void setCwAudioSustainablePermission(boolean cwAudioSustainablePermission) {
        lePreferences.put(PreferencesKey.CW_AUDIO_SUSTAINABLE_PERMISSION, cwAudioSustainablePermission);
    }
    /**
     * Each of the four audio flags below has its own key and its own setter and getter;
     * getCwAudioPermission combines them.
     */
    public boolean getCwAudioSustainablePermission() {
        return lePreferences.get(PreferencesKey.CW_AUDIO_SUSTAINABLE_PERMISSION, boolean.class);
    }
    //智慧都市語音課-國際
    public void setCwAudioInternationalPermission(boolean cwAudioInternationalPermission) {
        lePreferences.put(PreferencesKey.CW_AUDIO_INTERNATIONAL_PERMISSION, cwAudioInternationalPermission);
    }
    public boolean getCwAudioInternationalPermission() {
        return lePreferences.get(PreferencesKey.CW_AUDIO_INTERNATIONAL_PERMISSION, boolean.class);
    }
    //智慧都市語音課-運營
    public void setCwAudioOperatePermission(boolean cwAudioOperatePermission) {
        lePreferences.put(PreferencesKey.CW_AUDIO_OPERATE_PERMISSION, cwAudioOperatePermission);
    }
    public boolean getCwAudioOperatePermission() {
        return lePreferences.get(PreferencesKey.CW_AUDIO_OPERATE_PERMISSION, boolean.class);
    }
    //智慧都市語音課-健康
    public void setCwAudioHealthyPermission(boolean cwAudioHealthyPermission) {
        lePreferences.put(PreferencesKey.CW_AUDIO_HEALTHY_PERMISSION, cwAudioHealthyPermission);
    }

    public boolean getCwAudioHealthyPermission() {
        return lePreferences.get(PreferencesKey.CW_AUDIO_HEALTHY_PERMISSION, boolean.class);
    }
    /**
     * Returns true when at least one audio flag is true. The debug log reads the sustainable,
     * international and healthy flags before the check, so the return expression reads those keys
     * again.
     */
    public boolean getCwAudioPermission() {
        Log.d("testest", "getCwAudioSustainablePermission()=" + getCwAudioSustainablePermission() + ", getCwAudioOperatePermission()" +
                ", getCwAudioInternationalPermission()=" + getCwAudioInternationalPermission() +
                ", getCwAudioHealthyPermission()=" + getCwAudioHealthyPermission());
        // Short-circuit OR in the order sustainable, operate, international, healthy. For example,
        // sustainable false and operate true returns true without evaluating the last two, and all
        // four false returns false.
        return getCwAudioSustainablePermission() || getCwAudioOperatePermission() ||
                getCwAudioInternationalPermission() || getCwAudioHealthyPermission();

    }

    public void setEsgPermission(boolean esgPermission) {
        lePreferences.put(PreferencesKey.ESG_PERMISSION, esgPermission);
    }

    /**
     * ESG flag under its own key; logOutclearAll resets it to false.
     */
    public boolean getEsgPermission() {
        return lePreferences.get(PreferencesKey.ESG_PERMISSION, boolean.class);
    }

    /**
     * The start time string is not written by logOutclearAll, so it carries over a logout.
     */
    public void setUserStartTime(String userStartTime) {
        lePreferences.put(PreferencesKey.USERSTARTTIME, userStartTime);
    }

    public String getUserStartTime() {
        return lePreferences.get(PreferencesKey.USERSTARTTIME, String.class);
    }

    /**
     * The API URL type is kept across logout, because logOutclearAll does not write it.
     */
    public void setApiUrlType(String apiUrlType) {
        lePreferences.put(PreferencesKey.APIURLTYPE, apiUrlType);
    }

    public String getApiUrlType() {
        return lePreferences.get(PreferencesKey.APIURLTYPE, String.class);
    }

    //簽完到後 人公廣場未開放
    public void setLearnProgressOpen(String learnProgressOpen) {
        lePreferences.put(PreferencesKey.LEARNPROGRESSOPEN, learnProgressOpen);
    }

    /**
     * Held as a String rather than a boolean, so any flag meaning is encoded by the caller; not
     * reset by logOutclearAll.
     */
    public String getLearnProgressOpen() {
        return lePreferences.get(PreferencesKey.LEARNPROGRESSOPEN, String.class);
    }

    //主題課程列表頁 點擊列表內主題課程 跳到首頁 進入完來顯示的界面
    public void setAudioListFireCome(boolean audioListFireCome) {
        lePreferences.put(PreferencesKey.AUDIOLISTFIRECOME, audioListFireCome);
    }

    /**
     * Neither this flag nor the lock-view flag below is reset by logOutclearAll.
     */
    public boolean getAudioListFireCome() {
        return lePreferences.get(PreferencesKey.AUDIOLISTFIRECOME, boolean.class);
    }

    //主題課程列表頁 點擊列表內主題彈出 尚未開放
    public void setAudioListLockViewShow(boolean audioListLockViewShow) {
        lePreferences.put(PreferencesKey.AUDIOLISTLOCKVIEWSHOW, audioListLockViewShow);
    }

    public boolean getAudioListLockViewShow() {
        return lePreferences.get(PreferencesKey.AUDIOLISTLOCKVIEWSHOW, boolean.class);
    }

    /**
     * Second string per Select flag, stored under its own DATETIME2 key and independent of the
     * first DateTime; writing one never changes the other.
     */
    public void setInnovationDateTime2(String innovationDateTime2) {
        lePreferences.put(PreferencesKey.INNOVATIONDATETIME2, innovationDateTime2);
    }

    public String getInnovationDateTime2() {
        return lePreferences.get(PreferencesKey.INNOVATIONDATETIME2, String.class);
    }

    public void setDigitDateTime2(String digitDateTime2) {
        lePreferences.put(PreferencesKey.DIGITDATETIME2, digitDateTime2);
    }

    public String getDigitDateTime2() {
        return lePreferences.get(PreferencesKey.DIGITDATETIME2, String.class);
    }

    public void setStrategyDateTime2(String strategyDateTime2) {
        lePreferences.put(PreferencesKey.STRATEGYDATETIME2, strategyDateTime2);
    }

    public String getStrategyDateTime2() {
        return lePreferences.get(PreferencesKey.STRATEGYDATETIME2, String.class);
    }

    public void setLeadershipDateTime2(String leadershipDateTime2) {
        lePreferences.put(PreferencesKey.LEADERSHIPDATETIME2, leadershipDateTime2);
    }

    public String getLeadershipDateTime2() {
        return lePreferences.get(PreferencesKey.LEADERSHIPDATETIME2, String.class);
    }

    public void setOperationalDateTime2(String operationalDateTime2) {
        lePreferences.put(PreferencesKey.OPERATIONALDATETIME2, operationalDateTime2);
    }

    public String getOperationalDateTime2() {
        return lePreferences.get(PreferencesKey.OPERATIONALDATETIME2, String.class);
    }

    public void setInternationalDateTime2(String internationalDateTime2) {
        lePreferences.put(PreferencesKey.INTERNATIONALDATETIME2, internationalDateTime2);
    }

    public String getInternationalDateTime2() {
        return lePreferences.get(PreferencesKey.INTERNATIONALDATETIME2, String.class);
    }

    public void setMarketDateTime2(String marketDateTime2) {
        lePreferences.put(PreferencesKey.MARKETDATETIME2, marketDateTime2);
    }

    public String getMarketDateTime2() {
        return lePreferences.get(PreferencesKey.MARKETDATETIME2, String.class);
    }

    public void setManageDateTime2(String manageDateTime2) {
        lePreferences.put(PreferencesKey.MANAGEDATETIME2, manageDateTime2);
    }

    public String getManageDateTime2() {
        return lePreferences.get(PreferencesKey.MANAGEDATETIME2, String.class);
    }

    /**
     * Auto-play flag; logOutclearAll writes false here.
     */
    public void setVideoAutoPlay(boolean videoAutoPlay){
        lePreferences.put(PreferencesKey.VIDEOAUTOPLAY, videoAutoPlay);
    }

    public boolean getVideoAutoPlay(){
        return lePreferences.get(PreferencesKey.VIDEOAUTOPLAY, boolean.class);
    }

    /**
     * The methods say title size but the key is TEXTSIZE; the value is a String.
     */
    public void setTitleSize(String titleSize){
        lePreferences.put(PreferencesKey.TEXTSIZE, titleSize);
    }

    public String getTitleSize(){
        return lePreferences.get(PreferencesKey.TEXTSIZE, String.class);
    }

    /**
     * The name is not reset by logOutclearAll.
     */
    public void setName(String name){
        lePreferences.put(PreferencesKey.NAME, name);
    }

    public String getName(){
        return lePreferences.get(PreferencesKey.NAME,String.class);
    }

    /**
     * Main, unit and intro guide flags each have their own key, so marking one as shown leaves the
     * others unchanged.
     */
    public void setShowedMainGuide(boolean isShowed){
        lePreferences.put(PreferencesKey.IS_SHOWED_MAIN_GUIDE, isShowed);
    }

    public boolean getShowedMainGuide(){
        return lePreferences.get(PreferencesKey.IS_SHOWED_MAIN_GUIDE, boolean.class);
    }

    public void setShowedUnitGuide(boolean isShowed){
        lePreferences.put(PreferencesKey.IS_SHOWED_UNIT_GUIDE, isShowed);
    }

    public boolean getShowedUnitGuide(){
        return lePreferences.get(PreferencesKey.IS_SHOWED_UNIT_GUIDE, boolean.class);
    }

    public void setShowedIntroGuide(boolean isShowed){
        lePreferences.put(PreferencesKey.IS_SHOWED_INTRO_GUIDE, isShowed);
    }

    public boolean getShowedIntroGuide(){
        return lePreferences.get(PreferencesKey.IS_SHOWED_INTRO_GUIDE, boolean.class);
    }

    /**
     * Setter and getter names differ (setHadExam, getHasExam), but both use the HAD_EXAM key.
     */
    public void setHadExam(boolean hadExam){
        lePreferences.put(PreferencesKey.HAD_EXAM, hadExam);
    }

    public boolean getHasExam(){
        return lePreferences.get(PreferencesKey.HAD_EXAM, boolean.class);
    }

    /**
     * Reset to false by logOutclearAll.
     */
    public void setCheckLoginQuestionnaire(boolean checkLoginQuestionnaire){
        lePreferences.put(PreferencesKey.CHECK_LOGIN_QUESTIONNAIRE, checkLoginQuestionnaire);
    }

    public boolean getCheckLoginQuestionnaire(){
        return lePreferences.get(PreferencesKey.CHECK_LOGIN_QUESTIONNAIRE, boolean.class);
    }

    /**
     * Not written by logOutclearAll, so its value carries over a logout.
     */
    public void setByLxpExit(boolean byLxpExit) {
        lePreferences.put(PreferencesKey.IS_BY_LXP_EXIT, byLxpExit);
    }

    public boolean getByLxpExit() {
        return lePreferences.get(PreferencesKey.IS_BY_LXP_EXIT, boolean.class);
    }

    /**
     * Resets session state by overwriting values rather than removing keys: each of its 50 setter
     * calls writes an empty string, false or, for text size, a fixed default. Company id, account,
     * class object, start time, API URL type, learn-progress, both audio-list flags, name and the
     * LXP-exit flag are left as they were.
     */
    public void logOutclearAll() {
        setUserIsLogin(false);
        setUserId("");
        setUserEmail("");
        setUserEndDate("");
        setInnovationSelect(false);
        setDigitSelect(false);
        setStrategySelect(false);
        setLeadershipSelect(false);
        setOperationalSelect(false);
        setInternationalSelect(false);
        setMarketSelect(false);
        setManageSelect(false);
        setLastReadId("");
        setLastReadTitle("");
        setInnovationDateTime("");
        setDigitDateTime("");
        setStrategyDateTime("");
        setLeadershipDateTime("");
        setOperationalDateTime("");
        setInternationalDateTime("");
        setMarketDateTime("");
        setManageDateTime("");
        setInnovationDateTime2("");
        setDigitDateTime2("");
        setStrategyDateTime2("");
        setLeadershipDateTime2("");
        setOperationalDateTime2("");
        setInternationalDateTime2("");
        setMarketDateTime2("");
        setManageDateTime2("");
        setIsFinishExam(false);
        // Both tokens and, further down, the refresh deadline are blanked, so the token getters
        // return empty strings after logout.
        setAccesssToken("");
        setRefreshToken("");
        setMemberIsOverdue(false);
        setBeltaZaPermission(false);
        setEsgPermission(false);
        setOptionalPermission(false);
        setCwPermission(false);
        setRefreshTokenDeadLine("");
        setVideoAutoPlay(false);
        // Text size is the one string reset to a non-empty value, "21", instead of an empty
        // string.
        setTitleSize("21");
        setShowedMainGuide(false);
        setShowedUnitGuide(false);
        setShowedIntroGuide(false);
        setHadExam(false);
        // All four audio flags become false, so getCwAudioPermission returns false afterwards.
        setCwAudioHealthyPermission(false);
        setCwAudioInternationalPermission(false);
        setCwAudioOperatePermission(false);
        setCwAudioSustainablePermission(false);
        setCheckLoginQuestionnaire(false);
    }
}
