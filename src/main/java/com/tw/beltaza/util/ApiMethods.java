/*
 * Wraps each remote endpoint in a static call that gets a service object, asks it for an
 * Observable of a typed response, and hands that Observable and the caller's Observer to
 * ApiSubscribe. ApiSubscribe is the one shared path: the subscription runs on the RxJava IO
 * scheduler and results come back on the Android main thread, so callers can update the UI inside
 * their Observer. All but two request methods pick their service through ApiStrategy.getApiService
 * with a string argument; getPromoCourseListResponses uses ApiStrategy2 with no argument, and
 * getCwFocus uses ApiStrategy.getCwApiService. Nothing is stored between calls, so calls can be
 * made in any order and each one starts its own subscription.
 */
package com.tw.beltaza.util;

import com.tw.beltaza.responses.AccessTokenResponses;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.ClassChannelResponse;
import com.tw.beltaza.responses.ClassObjectListResponses;
import com.tw.beltaza.responses.ClassObjectResponses;
import com.tw.beltaza.responses.CourseContentResponses;
import com.tw.beltaza.responses.CourseListResponses;
import com.tw.beltaza.responses.CourseTestResponse;
import com.tw.beltaza.responses.CourseTestResponses;
import com.tw.beltaza.responses.CwFocusResponses;
import com.tw.beltaza.responses.CwPodcastChannelResponse;
import com.tw.beltaza.responses.CwPodcastCourseResponse;
import com.tw.beltaza.responses.CwPodcastFavoriteResponses;
import com.tw.beltaza.responses.CwPodcastQuestionnairesResponse;
import com.tw.beltaza.responses.CwPodcastStudentListenedResponse;
import com.tw.beltaza.responses.CwPodcastSubChannelResponse;
import com.tw.beltaza.responses.EsgCourseResponse;
import com.tw.beltaza.responses.EsgListResponse;
import com.tw.beltaza.responses.FirstPassResponses;
import com.tw.beltaza.responses.FollowChannelResponse;
import com.tw.beltaza.responses.FollowChannelsRecommendResponse;
import com.tw.beltaza.responses.GetCourseSetResponse;
import com.tw.beltaza.responses.GetFollowChannelResponse;
import com.tw.beltaza.responses.GetLearMapCourseSetsResponse;
import com.tw.beltaza.responses.GetNoteResponse;
import com.tw.beltaza.responses.GetNotesResponse;
import com.tw.beltaza.responses.GetPaywallTokenResponses;
import com.tw.beltaza.responses.HomeResponses;
import com.tw.beltaza.responses.IndexResponse;
import com.tw.beltaza.responses.KeyWordResponses;
import com.tw.beltaza.responses.LearnMapResponses;
import com.tw.beltaza.responses.LearnPlanCourseSetResponse;
import com.tw.beltaza.responses.LoginResponses;
import com.tw.beltaza.responses.MainMasterChannelResponses;
import com.tw.beltaza.responses.MasterChannelResponses;
import com.tw.beltaza.responses.NoteCoursesResponse;
import com.tw.beltaza.responses.NotificationListResponses;
import com.tw.beltaza.responses.NotificationUnReadResponses;
import com.tw.beltaza.responses.OptionChannelResponses;
import com.tw.beltaza.responses.PromoCourseListResponses;
import com.tw.beltaza.responses.PromoListResponses;
import com.tw.beltaza.responses.QuestionnaireResponse;
import com.tw.beltaza.responses.QuestionnaireStatusResponse;
import com.tw.beltaza.responses.SearchResultResponses;
import com.tw.beltaza.responses.StudentClassListResponses;
import com.tw.beltaza.responses.StudentClassResponses;
import com.tw.beltaza.responses.StudentClassStatusResponses;
import com.tw.beltaza.responses.StudentCoursInfoResponses;
import com.tw.beltaza.responses.StudentCourseResponses;
import com.tw.beltaza.responses.StudentFavoriteCourseResponses;
import com.tw.beltaza.responses.StudentFavoriteSingleResponses;
import com.tw.beltaza.responses.StudentFinishSingleResponses;
import com.tw.beltaza.responses.StudentInfoResponses;
import com.tw.beltaza.responses.StudentInfoResponses2;
import com.tw.beltaza.responses.StudentLearnProcessResponses;
import com.tw.beltaza.responses.StudentProgressCompletedResponses;
import com.tw.beltaza.responses.StudentProgressLearnResponses;
import com.tw.beltaza.responses.SubChannelResponses;
import com.tw.beltaza.responses.SubScribeClassObjectResponses;
import com.tw.beltaza.responses.TestEndResponses;
import com.tw.beltaza.responses.UpdateLearnPlanStateResponse;
import com.tw.beltaza.responses.UpdateResponses;
import com.tw.beltaza.responses.data.QuestionnaireslRequest;
import com.tw.beltaza.responses.data.RecommendCourseResponse;
import com.tw.beltaza.responses.data.WaitingForExamResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields. No method returns its result: every response, error or
 * completion reaches the caller only through the Observer passed in, and the caller can cancel
 * only through the Disposable that Observer receives.
 */
public class ApiMethods {

    /**
     * Raw Observable and Observer types let one helper serve every response type. The compiler
     * does not check that the Observer matches what the Observable emits, so the typed wrapper
     * methods below are what keep each pair matched.
     */
    public static void ApiSubscribe(Observable o, Observer observer) {

        // subscribeOn moves the subscription, and the upstream work it starts, onto the IO
        // scheduler. unsubscribeOn runs disposal there as well. observeOn then delivers onNext,
        // onError and onComplete on the main thread. Without observeOn these callbacks would
        // arrive on an IO thread, and Android does not allow view updates from there. The
        // Observable itself is built on the calling thread before this helper runs.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The host string goes straight to getApiService, the slot that most other methods fill with
     * department_id. The two tokens, the department id and the device fields are then forwarded to
     * the login call in the declared order.
     */
    public static void getLoginResponses(Observer<LoginResponses> observer, String host, String token, String department_id, String access_token, String device_id, String device_model) {
        Observable<LoginResponses> o = ApiStrategy.getApiService(host).getLoginResponses(token, department_id, access_token, device_id, device_model);
        ApiSubscribe(o, observer);
    }

    /**
     * Works like login, but the service is selected by the url string. delete_token is forwarded
     * unchanged next to token and access_token.
     */
    public static void getLogoutResponses(Observer<BaseResponses> observer, String url, String token, String access_token, String delete_token) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(url).getLogoutResponses(token, access_token, delete_token);
        ApiSubscribe(o, observer);
    }

    /**
     * department_id is used only to get the service. The index request itself takes no arguments,
     * unlike the member variant below, which adds the token.
     */
    public static void getIndexResponses(Observer<HomeResponses> observer, String department_id) {
        Observable<HomeResponses> o = ApiStrategy.getApiService(department_id).getIndexResponses();
        ApiSubscribe(o, observer);
    }

    /**
     * Member version of the index call: it emits the same HomeResponses type as getIndexResponses,
     * so one Observer type handles both, and the token is its only request argument.
     */
    public static void getMemberIndexResponses(Observer<HomeResponses> observer, String department_id, String token) {
        Observable<HomeResponses> o = ApiStrategy.getApiService(department_id).getMemberIndexResponses(token);
        ApiSubscribe(o, observer);
    }


    /**
     * Fetches the class objects tied to the member identified by token. The result arrives as a
     * single ClassObjectResponses.
     */
    public static void getMemberClassObject(Observer<ClassObjectResponses> observer, String department_id, String token) {
        Observable<ClassObjectResponses> o = ApiStrategy.getApiService(department_id).getMemberClassObject(token);
        ApiSubscribe(o, observer);
    }

    /**
     * class_categories is passed as a list object. An empty list or repeated ids are forwarded as
     * they are, because no filtering happens before the service call.
     */
    public static void subScribeClassObjectResponses(Observer<SubScribeClassObjectResponses> observer, String department_id, String token, ArrayList<String> class_categories) {
        Observable<SubScribeClassObjectResponses> o = ApiStrategy.getApiService(department_id).subScribeClassObjectResponses(token, class_categories);
        ApiSubscribe(o, observer);
    }

    /**
     * Unlike the subscribe call above, this one takes no category list, so the request carries
     * only the token.
     */
    public static void unScribeClassObjectResponses(Observer<BaseResponses> observer, String department_id, String token) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).unScribeClassObjectResponses(token);
        ApiSubscribe(o, observer);
    }

    /**
     * Takes no user or token argument. The list depends only on the service chosen by
     * department_id.
     */
    public static void getClassObjectListResponses(Observer<ClassObjectListResponses> observer, String department_id) {
        Observable<ClassObjectListResponses> o = ApiStrategy.getApiService(department_id).getClassObjectListResponses();
        ApiSubscribe(o, observer);
    }

    /**
     * class_object_id is the only request argument. An id taken from the ClassObjectListResponses
     * result would typically be passed in here.
     */
    public static void getMasterChannelListResponses(Observer<MasterChannelResponses> observer, String department_id, String class_object_id) {
        Observable<MasterChannelResponses> o = ApiStrategy.getApiService(department_id).getMasterChannelListResponses(class_object_id);
        ApiSubscribe(o, observer);
    }


    /**
     * Like getClassObjectListResponses, the request has no arguments, and department_id only
     * selects the service.
     */
    public static void getPromoListResponses(Observer<PromoListResponses> observer, String department_id) {
        Observable<PromoListResponses> o = ApiStrategy.getApiService(department_id).getPromoListResponses();
        ApiSubscribe(o, observer);
    }

    /**
     * This is the only method that goes through ApiStrategy2, and it takes no department or host
     * argument. The service it reaches therefore does not depend on anything the caller passes;
     * only promotion_id and sort are sent.
     */
    public static void getPromoCourseListResponses(Observer<PromoCourseListResponses> observer, String promotion_id, String sort) {
        Observable<PromoCourseListResponses> o = ApiStrategy2.getApiService().getPromoCourseListResponses(promotion_id, sort);
        ApiSubscribe(o, observer);
    }

    /**
     * course_id and keywords are forwarded in that order. An empty keywords string is passed as
     * is, not turned into null.
     */
    public static void getCourseListResponses(Observer<CourseListResponses> observer, String department_id, String course_id, String keywords) {
        Observable<CourseListResponses> o = ApiStrategy.getApiService(department_id).getCourseListResponses(course_id, keywords);
        ApiSubscribe(o, observer);
    }

    /**
     * The single string argument is forwarded unchanged. The result type comes from the data
     * package, unlike most responses here.
     */
    public static void getRecommendCourseListResponses(Observer<RecommendCourseResponse> observer, String department_id, String recommend_sodify) {
        Observable<RecommendCourseResponse> o = ApiStrategy.getApiService(department_id).getRecommendCourseListResponses(recommend_sodify);
        ApiSubscribe(o, observer);
    }

    /**
     * Identifies the user by uid, not token, when asking for a course set.
     */
    public static void getCourseInfoResponses(Observer<GetCourseSetResponse> observer, String department_id, String uid, String course_set_id) {
        Observable<GetCourseSetResponse> o = ApiStrategy.getApiService(department_id).getCourseInfoResponses(uid, course_set_id);
        ApiSubscribe(o, observer);
    }

    /**
     * narrator_id goes together with course_set_id, so the same course set can give different
     * results per narrator.
     */
    public static void getMainMasterChannelResponses(Observer<MainMasterChannelResponses> observer, String department_id, String token, String course_set_id, String narrator_id) {
        Observable<MainMasterChannelResponses> o = ApiStrategy.getApiService(department_id).getMainMasterChannelResponses(token, course_set_id, narrator_id);
        ApiSubscribe(o, observer);
    }

    /**
     * select_ids is one string, not a list. If several ids are needed, the caller must join them
     * before this call.
     */
    public static void getOptionalChannelResponses(Observer<OptionChannelResponses> observer, String department_id, String token, String course_set_id, String narrator_id, String select_ids) {
        Observable<OptionChannelResponses> o = ApiStrategy.getApiService(department_id).getOptionalChannelResponses(token, course_set_id, narrator_id, select_ids);
        ApiSubscribe(o, observer);
    }

    /**
     * Emits the same MainMasterChannelResponses type as getMainMasterChannelResponses, so one
     * Observer type serves both. master_category_id and is_optional are extra, and is_optional is
     * a string rather than a boolean.
     */
    public static void getSecondMasterChannelResponses(Observer<MainMasterChannelResponses> observer, String department_id, String token, String course_set_id, String narrator_id, String master_category_id, String is_optional) {
        Observable<MainMasterChannelResponses> o = ApiStrategy.getApiService(department_id).getSecondMasterChannelResponses(token, course_set_id, narrator_id, master_category_id, is_optional);
        ApiSubscribe(o, observer);
    }

    /**
     * Also delivers MainMasterChannelResponses, but identifies the user by uid instead of token
     * and adds the cart fields is_in_cart and cart_course_id.
     */
    public static void getClassObjectInfoListResponses(Observer<MainMasterChannelResponses> observer, String department_id, String uid, String course_set_id, String narrator_id, String is_in_cart, String cart_course_id) {
        Observable<MainMasterChannelResponses> o = ApiStrategy.getApiService(department_id).getClassObjectInfoListResponses(uid, course_set_id, narrator_id, is_in_cart, cart_course_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The token is the only request argument. The list comes back as CourseTestResponses, while
     * finishing a test yields the singular CourseTestResponse.
     */
    public static void getCourseTestResponses(Observer<CourseTestResponses> observer, String department_id, String token) {
        Observable<CourseTestResponses> o = ApiStrategy.getApiService(department_id).getCourseTestResponses(token);
        ApiSubscribe(o, observer);
    }

    /**
     * batch_number and score are strings. For example, a score of 85 is sent as "85" with no range
     * check at this layer.
     */
    public static void getCourseTestFinishResponses(Observer<CourseTestResponse> observer, String department_id, String token, String batch_number, String score) {
        Observable<CourseTestResponse> o = ApiStrategy.getApiService(department_id).getCourseTestFinishResponses(token, batch_number, score);
        ApiSubscribe(o, observer);
    }

    /**
     * Needs both token and course_set_id. A wrong or empty id is still sent and fails only through
     * the Observer's error or response.
     */
    public static void getCourseContentResponses(Observer<CourseContentResponses> observer, String department_id, String token, String course_set_id) {
        Observable<CourseContentResponses> o = ApiStrategy.getApiService(department_id).getCourseContentResponses(token, course_set_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The argument order is token, uid, course_set_id, which the service call mirrors exactly.
     */
    public static void getStudentLearnInfoResponses(Observer<StudentLearnProcessResponses> observer, String department_id, String token, String uid, String course_set_id) {
        Observable<StudentLearnProcessResponses> o = ApiStrategy.getApiService(department_id).getStudentLearnInfoResponses(token, uid, course_set_id);
        ApiSubscribe(o, observer);
    }


    /**
     * Both this method and getStudentInfoResponses2 take identical arguments. They differ in the
     * service method called and the response class emitted.
     */
    public static void getStudentInfoResponses(Observer<StudentInfoResponses> observer, String department_id, String token, String uid, String course_set_id) {
        Observable<StudentInfoResponses> o = ApiStrategy.getApiService(department_id).getStudentInfoResponses(token, uid, course_set_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The same inputs as getStudentInfoResponses, routed to a separate service method that returns
     * StudentInfoResponses2.
     */
    public static void getStudentInfoResponses2(Observer<StudentInfoResponses2> observer, String department_id, String token, String uid, String course_set_id) {
        Observable<StudentInfoResponses2> o = ApiStrategy.getApiService(department_id).getStudentInfoResponses2(token, uid, course_set_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The public name says ProgressLearn, but it calls getStudentProgressResponses on the service.
     * page and per go through untouched: page "2" with per "20" reaches the service as those exact
     * strings, with no parsing or bounds check here.
     */
    public static void getStudentProgressLearnResponses(Observer<StudentProgressLearnResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<StudentProgressLearnResponses> o = ApiStrategy.getApiService(department_id).getStudentProgressResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Follows the same paging pattern as the progress calls: page and per are forwarded after
     * course_set_id.
     */
    public static void getStudentFinishSingleResponses(Observer<StudentFinishSingleResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<StudentFinishSingleResponses> o = ApiStrategy.getApiService(department_id).getStudentFinishSingleResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Shares StudentProgressCompletedResponses with the exam and grade calls, so one adapter type
     * can consume any of them.
     */
    public static void getStudentProgressWaitingCertificateResponses(Observer<StudentProgressCompletedResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<StudentProgressCompletedResponses> o = ApiStrategy.getApiService(department_id).getStudentProgressWaitingCertificateResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Same inputs and response type as the waiting-certificate call; only the service method
     * differs.
     */
    public static void getStudentProgressExamResponses(Observer<StudentProgressCompletedResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<StudentProgressCompletedResponses> o = ApiStrategy.getApiService(department_id).getStudentProgressExamResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Returns TestEndResponses rather than the completed-progress type used by its neighbours.
     */
    public static void getStudentProgressTestedResponses(Observer<TestEndResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<TestEndResponses> o = ApiStrategy.getApiService(department_id).getStudentProgressTestedResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * The response class comes from the data package. The paging arguments work as in the other
     * progress calls.
     */
    public static void getWaitingForExamResponse(Observer<WaitingForExamResponse> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<WaitingForExamResponse> o = ApiStrategy.getApiService(department_id).getWaitingForExamResponse(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Course-set form of the grade query. See getStudentGradeResponses2 for the channel form.
     */
    public static void getStudentGradeResponses(Observer<StudentProgressCompletedResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<StudentProgressCompletedResponses> o = ApiStrategy.getApiService(department_id).getStudentGradeResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Calls the same service method as getStudentGradeResponses, but puts channel_id where that
     * method puts course_set_id. The two wrappers differ only in what the caller supplies in that
     * position.
     */
    public static void getStudentGradeResponses2(Observer<StudentProgressCompletedResponses> observer, String department_id, String token, String uid, String channel_id, String page, String per) {
        Observable<StudentProgressCompletedResponses> o = ApiStrategy.getApiService(department_id).getStudentGradeResponses(token, uid, channel_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Paged like the other progress calls, with the result typed as FirstPassResponses.
     */
    public static void getStudentFirstPassResponses(Observer<FirstPassResponses> observer, String department_id, String token, String uid, String course_set_id, String page, String per) {
        Observable<FirstPassResponses> o = ApiStrategy.getApiService(department_id).getStudentFirstPassResponses(token, uid, course_set_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Checks a single course by course_id, in contrast to the listing call below.
     */
    public static void getStudentFavoriteSingleResponses(Observer<StudentFavoriteSingleResponses> observer, String department_id, String token, String uid, String course_id) {
        Observable<StudentFavoriteSingleResponses> o = ApiStrategy.getApiService(department_id).getStudentFavoriteSingleResponses(token, uid, course_id);
        ApiSubscribe(o, observer);
    }

    /**
     * favorite_type picks which favourites are listed. It is forwarded as a plain string.
     */
    public static void getStudentFavoriteCourseResponses(Observer<StudentFavoriteCourseResponses> observer, String department_id, String token, String uid, String favorite_type) {
        Observable<StudentFavoriteCourseResponses> o = ApiStrategy.getApiService(department_id).getStudentFavoriteCourseResponses(token, uid, favorite_type);
        ApiSubscribe(o, observer);
    }

    /**
     * Adds a favourite by favorite_id. Success or failure is reported only as a BaseResponses
     * through the Observer.
     */
    public static void addFavoriteResponses(Observer<BaseResponses> observer, String department_id, String token, String uid, String favorite_id) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).addFavoriteResponses(token, uid, favorite_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Mirror of addFavoriteResponses with the same argument order. Calling it for an item that is
     * not a favourite still sends the request.
     */
    public static void deleteFavoriteResponses(Observer<BaseResponses> observer, String department_id, String token, String uid, String favorite_id) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).deleteFavoriteResponses(token, uid, favorite_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Takes no request arguments. department_id only chooses the service.
     */
    public static void getIsUpdate(Observer<UpdateResponses> observer, String department_id) {
        Observable<UpdateResponses> o = ApiStrategy.getApiService(department_id).getIsUpdate();
        ApiSubscribe(o, observer);

    }

    /**
     * client_id, grant_type and intranet are forwarded in that order. intranet is a string flag,
     * not a boolean.
     */
    public static void getAccessToken(Observer<AccessTokenResponses> observer, String department_id, String client_id, String grant_type, String intranet) {
        Observable<AccessTokenResponses> o = ApiStrategy.getApiService(department_id).getAccessToken(client_id, grant_type, intranet);
        ApiSubscribe(o, observer);
    }

    /**
     * Emits the same AccessTokenResponses type as getAccessToken, so one Observer type can handle
     * both issuing a token and refreshing it.
     */
    public static void getRefreshToken(Observer<AccessTokenResponses> observer, String department_id, String token) {
        Observable<AccessTokenResponses> o = ApiStrategy.getApiService(department_id).getRefreshToken(token);
        ApiSubscribe(o, observer);
    }

    /**
     * Marks one course, by course_id, as read for the token's user.
     */
    public static void setCourseRead(Observer<BaseResponses> observer, String department_id, String token, String course_id) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).setCourseRead(token, course_id);
        ApiSubscribe(o, observer);

    }

    /**
     * json_data must already be a serialized string. This method builds nothing itself.
     */
    public static void getCertificate(Observer<BaseResponses> observer, String department_id, String token, String json_data) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).getCertificate(token, json_data);
        ApiSubscribe(o, observer);

    }


    /**
     * No request arguments besides the service selection.
     */
    public static void getPopularKeyword(Observer<KeyWordResponses> observer, String department_id) {
        Observable<KeyWordResponses> o = ApiStrategy.getApiService(department_id).getPopularKeyword();
        ApiSubscribe(o, observer);

    }

    /**
     * The misspelled parameter name is kept as is. sort, page and per are strings forwarded after
     * keywords; for example, page "1" and per "10" arrive exactly as given.
     */
    public static void getSearchResult(Observer<SearchResultResponses> observer, String department_id, String token, String keywords, String has_membe_prly_courses, String sort, String page, String per) {
        Observable<SearchResultResponses> o = ApiStrategy.getApiService(department_id).getSearchResult(token, keywords, has_membe_prly_courses, sort, page, per);
        ApiSubscribe(o, observer);

    }

    /**
     * classObjectSid and routeWith are forwarded after token and uid, in declared order.
     */
    public static void getStudentClassList(Observer<StudentClassListResponses> observer, String department_id, String token, String uid, String classObjectSid, String routeWith) {
        Observable<StudentClassListResponses> o = ApiStrategy.getApiService(department_id).getStudentClassList(token, uid, classObjectSid, routeWith);
        ApiSubscribe(o, observer);

    }

    /**
     * Same argument list as getStudentCourse below, but it calls getStudentCourseSet and emits
     * StudentClassResponses.
     */
    public static void getStudentCourseSet(Observer<StudentClassResponses> observer, String department_id, String token, String uid, String classObjectSid, String study_status, String sort) {
        Observable<StudentClassResponses> o = ApiStrategy.getApiService(department_id).getStudentCourseSet(token, uid, classObjectSid, study_status, sort);
        ApiSubscribe(o, observer);

    }

    /**
     * Needs only token and uid. No class or course filter is applied.
     */
    public static void getStudentClassStatus(Observer<StudentClassStatusResponses> observer, String department_id, String token, String uid) {
        Observable<StudentClassStatusResponses> o = ApiStrategy.getApiService(department_id).getStudentClassStatus(token, uid);
        ApiSubscribe(o, observer);

    }

    /**
     * Same inputs as getStudentCourseSet, but routed to getStudentCourse and typed as
     * StudentCourseResponses.
     */
    public static void getStudentCourse(Observer<StudentCourseResponses> observer, String department_id, String token, String uid, String classObjectSid, String study_status, String sort) {
        Observable<StudentCourseResponses> o = ApiStrategy.getApiService(department_id).getStudentCourse(token, uid, classObjectSid, study_status, sort);
        ApiSubscribe(o, observer);

    }

    /**
     * Returns the course summary for uid, authenticated by token.
     */
    public static void getStudentCourseInfo(Observer<StudentCoursInfoResponses> observer, String department_id, String token, String uid) {
        Observable<StudentCoursInfoResponses> o = ApiStrategy.getApiService(department_id).getStudentCourseInfo(token, uid);
        ApiSubscribe(o, observer);

    }

    /**
     * Paged listing. page and per strings go straight to the service.
     */
    public static void getNotificationList(Observer<NotificationListResponses> observer, String department_id, String token, String page, String per) {
        Observable<NotificationListResponses> o = ApiStrategy.getApiService(department_id).getNotificationList(token, page, per);
        ApiSubscribe(o, observer);

    }

    /**
     * Fetches the unread state for the token's user. The type differs from the list response.
     */
    public static void getUnReadNotification(Observer<NotificationUnReadResponses> observer, String department_id, String token) {
        Observable<NotificationUnReadResponses> o = ApiStrategy.getApiService(department_id).getUnReadNotification(token);
        ApiSubscribe(o, observer);

    }

    /**
     * Marks one notification, by notification_id, as read.
     */
    public static void sendSingleReadNotification(Observer<BaseResponses> observer, String department_id, String token, String notification_id) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).sendSingleReadNotification(token, notification_id);
        ApiSubscribe(o, observer);

    }

    /**
     * Marks every notification read for the token's user. No id list is sent.
     */
    public static void sendAllReadNotification(Observer<BaseResponses> observer, String department_id, String token) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).sendAllReadNotification(token);
        ApiSubscribe(o, observer);

    }

    /**
     * This is the only method that uses getCwApiService instead of getApiService. The request
     * itself takes no arguments.
     */
    public static void getCwFocus(Observer<CwFocusResponses> observer, String department_id) {
        Observable<CwFocusResponses> o = ApiStrategy.getCwApiService(department_id).getCwFocus();
        ApiSubscribe(o, observer);

    }

    /**
     * Despite the Cw prefix, this goes through getApiService, not getCwApiService. device_id is
     * its only request argument.
     */
    public static void getCwPaywallToken(Observer<GetPaywallTokenResponses> observer, String department_id, String device_id) {
        Observable<GetPaywallTokenResponses> o = ApiStrategy.getApiService(department_id).getCwPaywallToken(device_id);
        ApiSubscribe(o, observer);

    }

    /**
     * Here uid comes before token, the reverse of most calls. The service receives them in that
     * same order.
     */
    public static void getChannelsList(Observer<SubChannelResponses> observer, String department_id, String uid, String token) {
        Observable<SubChannelResponses> o = ApiStrategy.getApiService(department_id).getChannelsList(uid, token);
        ApiSubscribe(o, observer);

    }

    /**
     * token, uid, course_category_id are forwarded in that order.
     */
    public static void getMasterChannels(Observer<CwPodcastChannelResponse> observer, String department_id, String token, String uid, String course_category_id) {
        Observable<CwPodcastChannelResponse> o = ApiStrategy.getApiService(department_id).getMasterChannels(token, uid, course_category_id);
        ApiSubscribe(o, observer);
    }

    /**
     * uid comes before token again. class_category_id, master_channel_id and course_id follow.
     */
    public static void getSubChannels(Observer<CwPodcastSubChannelResponse> observer, String department_id, String uid, String token, String class_category_id, String master_channel_id, String course_id) {
        Observable<CwPodcastSubChannelResponse> o = ApiStrategy.getApiService(department_id).getSubChannels(uid, token, class_category_id, master_channel_id, course_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Needs only token and channel_id.
     */
    public static void getPodcast(Observer<CwPodcastCourseResponse> observer, String department_id, String token, String channel_id) {
        Observable<CwPodcastCourseResponse> o = ApiStrategy.getApiService(department_id).getPodcast(token, channel_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Reads questionnaires for one channel. Answers are sent back through setQuestionnaires.
     */
    public static void getQuestionnaires(Observer<CwPodcastQuestionnairesResponse> observer, String department_id, String token, String uid, String channel_id) {
        Observable<CwPodcastQuestionnairesResponse> o = ApiStrategy.getApiService(department_id).getQuestionnaires(token, uid, channel_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The whole request object is passed through; any token or user data must already be inside
     * it.
     */
    public static void setQuestionnaires(Observer<BaseResponses> observer, String department_id, QuestionnaireslRequest jsonParams) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).setQuestionnaires(jsonParams);
        ApiSubscribe(o, observer);
    }

    /**
     * This method and the next two share one argument list and one response type. Each calls a
     * different service method, so one adapter can show any of the three lists.
     */
    public static void getCwPodcastStudentListenedResponse(Observer<CwPodcastStudentListenedResponse> observer, String department_id, String token, String uid, String class_category_id, String page, String per) {
        Observable<CwPodcastStudentListenedResponse> o = ApiStrategy.getApiService(department_id).getCwPodcastStudentListenedResponse(token, uid, class_category_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Same arguments and response type as the listened call, routed to the wait-questionnaire
     * service method.
     */
    public static void getCwPodcastStudentWaitWriteQuestionnaireResponse(Observer<CwPodcastStudentListenedResponse> observer, String department_id, String token, String uid, String class_category_id, String page, String per) {
        Observable<CwPodcastStudentListenedResponse> o = ApiStrategy.getApiService(department_id).getCwPodcastStudentWaitWriteQuestionnaireResponse(token, uid, class_category_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Same arguments and response type again, routed to the certificate-received service method.
     */
    public static void getCwPodcastStudentCertificateReceivedResponse(Observer<CwPodcastStudentListenedResponse> observer, String department_id, String token, String uid, String class_category_id, String page, String per) {
        Observable<CwPodcastStudentListenedResponse> o = ApiStrategy.getApiService(department_id).getCwPodcastStudentCertificateReceivedResponse(token, uid, class_category_id, page, per);
        ApiSubscribe(o, observer);
    }

    /**
     * type chooses the favourite kind and is forwarded unchanged.
     */
    public static void getCwPodcastFavoriteResponse(Observer<CwPodcastFavoriteResponses> observer, String department_id, String token, String uid, String type) {
        Observable<CwPodcastFavoriteResponses> o = ApiStrategy.getApiService(department_id).getCwPodcastFavoriteResponse(token, uid, type);
        ApiSubscribe(o, observer);
    }

    /**
     * from_date and to_date are strings with no parsing here. Any date format checking belongs to
     * the caller or the service.
     */
    public static void getEsgPassedCourseResponse(Observer<EsgCourseResponse> observer, String department_id, String token, String esg_ids, String uid, String from_date, String to_date) {
        Observable<EsgCourseResponse> o = ApiStrategy.getApiService(department_id).getEsgPassedCourseResponse(token, esg_ids, uid, from_date, to_date);
        ApiSubscribe(o, observer);
    }

    /**
     * s_count is a string. without_related_classobjects is a string flag forwarded before uid.
     */
    public static void getEsgListResponses(Observer<EsgListResponse> observer, String department_id, String token, String without_related_classobjects, String uid, String s_count) {
        Observable<EsgListResponse> o = ApiStrategy.getApiService(department_id).getEsgListResponses(token, without_related_classobjects, uid, s_count);
        ApiSubscribe(o, observer);
    }

    /**
     * Identical argument list and response type to getEsgPassedCourseResponse, routed to the
     * optional variant of the service method.
     */
    public static void getOptionalEsgPassedCourseResponse(Observer<EsgCourseResponse> observer, String department_id, String token, String esg_ids, String uid, String from_date, String to_date) {
        Observable<EsgCourseResponse> o = ApiStrategy.getApiService(department_id).getOptionalEsgPassedCourseResponse(token, esg_ids, uid, from_date, to_date);
        ApiSubscribe(o, observer);
    }

    /**
     * Looks up by cwCourseSubChannelId, together with the token.
     */
    public static void getClassChannelResponse(Observer<ClassChannelResponse> observer, String department_id, String token, String cwCourseSubChannelId) {
        Observable<ClassChannelResponse> o = ApiStrategy.getApiService(department_id).getClassChannelResponse(token, cwCourseSubChannelId);
        ApiSubscribe(o, observer);
    }

    /**
     * Takes token before department_id, the reverse of most methods here. Both are strings, so
     * swapping them at a call site would still compile.
     */
    public static void getIndexV2Responses(Observer<IndexResponse> observer, String token, String department_id) {
        Observable<IndexResponse> o = ApiStrategy.getApiService(department_id).getIndexV2Responses(token);
        ApiSubscribe(o, observer);
    }

    /**
     * Also takes token before department_id, then accessToken, which is the only request argument
     * besides token.
     */
    public static void getMemberIndexV2Responses(Observer<IndexResponse> observer, String token, String department_id, String accessToken) {
        Observable<IndexResponse> o = ApiStrategy.getApiService(department_id).getMemberIndexV2Responses(token, accessToken);
        ApiSubscribe(o, observer);
    }

    /**
     * Only uid is sent. No token is passed for the learning-plan calls.
     */
    public static void getLearnPlanQuestionnaire(Observer<QuestionnaireResponse> observer, String department_id, String uid) {
        Observable<QuestionnaireResponse> o = ApiStrategy.getApiService(department_id).getLearnPlanQuestionnaire(uid);
        ApiSubscribe(o, observer);
    }

    /**
     * Reports questionnaire status for uid using a separate response type.
     */
    public static void getLearnPlanQuestionnaireStatus(Observer<QuestionnaireStatusResponse> observer, String department_id, String uid) {
        Observable<QuestionnaireStatusResponse> o = ApiStrategy.getApiService(department_id).getLearnPlanQuestionnaireStatus(uid);
        ApiSubscribe(o, observer);
    }

    /**
     * months, goals, hours and minutes are strings. For example, a plan of 1 hour 30 minutes is
     * passed as "1" and "30" without combining them here.
     */
    public static void setLearnPlanQuestionnaire(Observer<BaseResponses> observer, String department_id, String uid, String months, String goals, String hours, String minutes) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).setLearnPlanQuestionnaire(uid, months, goals, hours, minutes);
        ApiSubscribe(o, observer);
    }

    /**
     * Sends only months. The other plan fields are left out of this request.
     */
    public static void updateLearnPlanQuestionnaire(Observer<BaseResponses> observer, String department_id, String uid, String months) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).updateLearnPlanQuestionnaire(uid, months);
        ApiSubscribe(o, observer);
    }

    /**
     * Deletes the plan questionnaire for uid. The result is only a BaseResponses.
     */
    public static void deleteLearnPlanQuestionnaire(Observer<BaseResponses> observer, String department_id, String uid) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).deleteLearnPlanQuestionnaire(uid);
        ApiSubscribe(o, observer);
    }

    /**
     * Lists the course sets of the learning plan for uid.
     */
    public static void getLearnPlanCourseSets(Observer<LearnPlanCourseSetResponse> observer, String department_id, String uid) {
        Observable<LearnPlanCourseSetResponse> o = ApiStrategy.getApiService(department_id).getLearnPlanCourseSets(uid);
        ApiSubscribe(o, observer);
    }

    /**
     * Advances the stage for uid and returns its own response type rather than BaseResponses.
     */
    public static void updateLearnPlanStage(Observer<UpdateLearnPlanStateResponse> observer, String department_id, String uid) {
        Observable<UpdateLearnPlanStateResponse> o = ApiStrategy.getApiService(department_id).updateLearnPlanStage(uid);
        ApiSubscribe(o, observer);
    }

    /**
     * series_channel_id selects the map for uid.
     */
    public static void getLearnMap(Observer<LearnMapResponses> observer, String department_id, String uid, String series_channel_id) {
        Observable<LearnMapResponses> o = ApiStrategy.getApiService(department_id).getLearnMap(uid, series_channel_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Seven request arguments are forwarded in declared order, so the call site must match it; all
     * are strings, so a mix-up would still compile.
     */
    public static void getLearnMapCourseSets(Observer<GetLearMapCourseSetsResponse> observer, String department_id, String uid, String series_channel_id, String page, String per, String sort_channel, String sort_type, String keywords) {
        Observable<GetLearMapCourseSetsResponse> o = ApiStrategy.getApiService(department_id).getLearnMapCourseSets(uid, series_channel_id, page, per, sort_channel, sort_type, keywords);
        ApiSubscribe(o, observer);
    }

    /**
     * Recommended channels to follow, for the token's user.
     */
    public static void getFollowChannelsRecommend(Observer<FollowChannelsRecommendResponse> observer, String department_id, String token) {
        Observable<FollowChannelsRecommendResponse> o = ApiStrategy.getApiService(department_id).getFollowChannelsRecommend(token);
        ApiSubscribe(o, observer);
    }

    /**
     * Current followed channels for the token's user.
     */
    public static void getFollowChannels(Observer<GetFollowChannelResponse> observer, String department_id, String token) {
        Observable<GetFollowChannelResponse> o = ApiStrategy.getApiService(department_id).getFollowChannels(token);
        ApiSubscribe(o, observer);
    }

    /**
     * Adds one follow by series_channel_id and returns FollowChannelResponse, the same type as
     * update and delete.
     */
    public static void addFollowChannel(Observer<FollowChannelResponse> observer, String department_id, String token, String series_channel_id) {
        Observable<FollowChannelResponse> o = ApiStrategy.getApiService(department_id).addFollowChannel(token, series_channel_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Takes a List of Integer ids, unlike the string ids elsewhere. The whole list is forwarded as
     * one argument.
     */
    public static void updateFollowChannels(Observer<FollowChannelResponse> observer, String department_id, String token, List<Integer> seiresChannelIds) {
        Observable<FollowChannelResponse> o = ApiStrategy.getApiService(department_id).updateFollowChannels(token, seiresChannelIds);
        ApiSubscribe(o, observer);
    }

    /**
     * Removes one follow. The response type matches the add and update calls.
     */
    public static void deleteFollowChannel(Observer<FollowChannelResponse> observer, String department_id, String token, String series_channel_id) {
        Observable<FollowChannelResponse> o = ApiStrategy.getApiService(department_id).deleteFollowChannel(token, series_channel_id);
        ApiSubscribe(o, observer);
    }

    /**
     * The four scores are strings. selectTags is a list forwarded unchanged, and an empty list is
     * sent as is.
     */
    public static void addCourseSetOpinion(Observer<BaseResponses> observer, String department_id, String token, String uid, String score, String practical_score, String systematic_score, String recommend_score, ArrayList<String> selectTags) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).addCourseSetOpinion(token, uid, score, practical_score, systematic_score, recommend_score, selectTags);
        ApiSubscribe(o, observer);
    }

    /**
     * min_course_set_id and per are forwarded after uid. No page argument is taken here, unlike
     * most paged calls.
     */
    public static void getNotes(Observer<GetNotesResponse> observer, String department_id, String token, String uid, String min_course_set_id, String per) {
        Observable<GetNotesResponse> o = ApiStrategy.getApiService(department_id).getNotes(token, uid, min_course_set_id, per);
        ApiSubscribe(o, observer);
    }

    /**
     * Fetches a single note by note_id for uid.
     */
    public static void getNote(Observer<GetNoteResponse> observer, String department_id, String token, String uid, String note_id) {
        Observable<GetNoteResponse> o = ApiStrategy.getApiService(department_id).getNote(token, uid, note_id);
        ApiSubscribe(o, observer);
    }

    /**
     * point, remark, content and class_start_at are forwarded in that order after course_set_id.
     */
    public static void addNote(Observer<BaseResponses> observer, String department_id, String token, String course_set_id, String point, String remark, String content, String class_start_at) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).addNote(token, course_set_id, point, remark, content,class_start_at);
        ApiSubscribe(o, observer);
    }

    /**
     * note_id comes before token here, unlike addNote. Parameters are forwarded in the order they
     * are declared.
     */
    public static void updateNote(Observer<BaseResponses> observer, String department_id, String note_id, String token, String course_set_id, String content) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).updateNote(note_id, token, course_set_id, content);
        ApiSubscribe(o, observer);
    }

    /**
     * Same leading order as updateNote: note_id, token, then course_set_id.
     */
    public static void deleteNote(Observer<BaseResponses> observer, String department_id, String note_id, String token, String course_set_id) {
        Observable<BaseResponses> o = ApiStrategy.getApiService(department_id).deleteNote(note_id, token, course_set_id);
        ApiSubscribe(o, observer);
    }

    /**
     * Paged list of courses that have notes. page and per are forwarded as given.
     */
    public static void getNoteCourses(Observer<NoteCoursesResponse> observer, String department_id, String token, String uid, String page, String per) {
        Observable<NoteCoursesResponse> o = ApiStrategy.getApiService(department_id).getNoteCourses(token, uid, page, per);
        ApiSubscribe(o, observer);
    }
}
