package com.tw.beltaza.util;

/**
 * The constant names act as storage keys, so renaming one makes any value saved under the old name
 * unreadable.
 */
public enum PreferencesKey {
    ACCESSTOKEN,
    REFRESHTOKEN,
    REFRESHTOKENDEADLINE,

    ISFINISHEXAM,

    USERISLOGIN,//用戶是否已登入
    USERCOMPANYID,
    USERACCOUNT,
    USERID,
    USEREMAIL,
    USERENDDATE,//到期時間
    USERCLASSOBJECT,//存放用戶資料 class 物件

    INNOVATION,//六大領域 創新
    INNOVATIONDATETIME,

    DIGIT,//六大領域 數字
    DIGITDATETIME,

    STRATEGY,//六大領域 策略
    STRATEGYDATETIME,

    LEADERSHIP,//六大領域 領導力
    LEADERSHIPDATETIME,

    OPERATIONAL,//六大領域 營運
    OPERATIONALDATETIME,

    INTERNATIONAL,//六大領域 國際
    INTERNATIONALDATETIME,

    MARKET,//六大領域 市場
    MARKETDATETIME,

    MANAGE,//六大領域 管理
    MANAGEDATETIME,

    //還有back一個 放置另一個計數的dateTime
    INNOVATIONDATETIME2,
    DIGITDATETIME2,
    STRATEGYDATETIME2,
    LEADERSHIPDATETIME2,
    OPERATIONALDATETIME2,
    INTERNATIONALDATETIME2,
    MARKETDATETIME2,
    MANAGEDATETIME2,

    LASTREADID,//點哪本進入書
    LASTREADTITLE,

    MEMBEROVERDUE,//是否逾期
    LEADER_CAMPUS_PERMISSION,//有無領袖校園權限
    OPTIONAL_PERMISSION,//選修課程權限
    CW_PERMISSION,//智慧都市權限
    //智慧都市語音課
        CW_AUDIO_SUSTAINABLE_PERMISSION,//永續
        CW_AUDIO_INTERNATIONAL_PERMISSION,//國際
        CW_AUDIO_OPERATE_PERMISSION,//運營
        CW_AUDIO_HEALTHY_PERMISSION,//健康
    ESG_PERMISSION,

    //季考
    USERSTARTTIME,//用戶使用日期

    /**
     * Stored as a String, not a number.
     */
    APIURLTYPE,//localhost 0 dev 1 正式上

    LEARNPROGRESSOPEN,

    AUDIOLISTFIRECOME,
    AUDIOLISTLOCKVIEWSHOW,//主題課程列表頁 點擊列表內主題彈出 尚未開放

    VIDEOAUTOPLAY,//影片結束後 自動播放
    TEXTSIZE,//文字大小
    NAME,

    IS_SHOWED_MAIN_GUIDE,
    IS_SHOWED_UNIT_GUIDE,
    IS_SHOWED_INTRO_GUIDE,
    HAD_EXAM,//填寫問卷

    CHECK_LOGIN_QUESTIONNAIRE,
    /**
     * LocalDataManager.logOutclearAll does not reset this flag.
     */
    IS_BY_LXP_EXIT,//是否由播放影片/語音離開lxp,點選回主頁則回歸false

}
