/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiStrategy2 turns into a
 * working ApiService through Retrofit.create. Each method stands for one request: the verb
 * annotation gives the HTTP method and a path relative to the base URL, and each parameter
 * annotation places its argument in a path segment, the query string, a form field, a header or a
 * Gson-serialized JSON body. Every method returns an RxJava2 Observable that sends its request
 * when subscribed and emits the response body parsed into the named class. Identifiers, paging
 * values and dates all travel as Strings, and most calls carry user_id.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * desc:通用网络请求接口
 */
public interface ApiService {

    /**
     * 首页
     */
    @GET("index/")
    Observable<HomeResponses> getIndexResponses();

    /**
     * The whole address comes from the url argument at call time: a relative value resolves
     * against the base URL, while an absolute one replaces it. Unlike getIndexResponses, the
     * result parses into IndexResponse.
     */
    @GET
    Observable<IndexResponse> getIndexV2Responses(@Url String url);

    /**
     * Member version of the home request; user_id goes in the query string, and a null user_id is
     * left out of the URL rather than sent as an empty value.
     */
    @GET("index/member")
    Observable<HomeResponses> getMemberIndexResponses(@Query("user_id") String user_id);

    /**
     * Combines a caller-supplied URL with user_id appended as a query parameter; if the url
     * already has a query string, user_id is added after it, e.g. a url ending in ?a=1 becomes
     * ?a=1&user_id=7.
     */
    @GET
    Observable<IndexResponse> getMemberIndexV2Responses(@Url String url, @Query("user_id") String user_id);


    /**
     * 热门关键字
     */
    @GET("popular-keyword/")
    Observable<KeyWordResponses> getPopularKeyword();

    /**
     * Paged course-set list filtered by course_set_status and core_id; page and per_page are
     * Strings, so a caller passing null for either leaves that parameter out of the query.
     */
    @GET("class-object/course-set/list")
    Observable<MainMasterChannelResponses> getClassObjectInfoListResponses(@Query("user_id") String user_id, @Query("course_set_status") String course_set_status, @Query("per_page") String per_page, @Query("page") String page, @Query("core_id") String core_id);

    /**
     * Fetches the class-object list with no parameters; it parses into ClassObjectListResponses, a
     * different class from the ClassObjectResponses that getMemberClassObject returns for one
     * user_id.
     */
    @GET("class-object")
    Observable<ClassObjectListResponses> getClassObjectListResponses();

    /**
     * Shares MainMasterChannelResponses with the class-object and master-channel lists, but takes
     * no page or per_page, so it fetches by main_channel_id without paging parameters.
     */
    @GET("main-channel/course-set/list")
    Observable<MainMasterChannelResponses> getMainMasterChannelResponses(@Query("user_id") String user_id, @Query("course_set_status") String course_set_status, @Query("main_channel_id") String main_channel_id);

    /**
     * Same response type as the two lists above; here the filter key is master_channel_id and the
     * request is paged.
     */
    @GET("master-channel/course-set/list")
    Observable<MainMasterChannelResponses> getSecondMasterChannelResponses(@Query("user_id") String user_id, @Query("course_set_status") String course_set_status, @Query("per_page") String per_page, @Query("page") String page, @Query("master_channel_id") String master_channel_id);

    /**
     * Optional-course list; it parses into OptionChannelResponses rather than the
     * MainMasterChannelResponses shared by the preceding channel lists, though its paging
     * arguments come in the same per_page, page order.
     */
    @GET("optional/course-set/list")
    Observable<OptionChannelResponses> getOptionalChannelResponses(@Query("user_id") String user_id, @Query("course_set_status") String course_set_status, @Query("per_page") String per_page, @Query("page") String page);


    /**
     * 课程详情
     */
    @GET("course-set/{course_set_id}/info")
    Observable<GetCourseSetResponse> getCourseInfoResponses(@Path("course_set_id") String course_set_id, @Query("user_id") String user_id);


    /**
     * 课程单案列表
     */
    @GET("course-set/{course_set_id}/course/list")
    Observable<CourseListResponses> getCourseListResponses(@Path("course_set_id") String course_set_id, @Query("user_id") String user_id);

    /**
     * @param course_id  课程单案id
     * @param user_id    用户id
     */
    @GET("course/{course_id}/")
    Observable<CourseContentResponses> getCourseContentResponses(@Path("course_id") String course_id, @Query("user_id") String user_id);

    /**
     * 课程记录阅读
     */
    @FormUrlEncoded
    @POST("course/{course_id}/read")
    Observable<BaseResponses> setCourseRead(@Path("course_id") String course_id, @Field("user_id") String user_id);

    /**
     * 获取测验
     */
    @GET("exam/{id}")
    Observable<CourseTestResponses> getCourseTestResponses(@Path("id") String id);

    /**
     * 课程测验结束回传
     */
    @FormUrlEncoded
    @POST("exam/{id}/finish")
    Observable<CourseTestResponse> getCourseTestFinishResponses(@Path("id") String id, @Field("user_id") String user_id, @Field("correct") String correct);

    /**
     * 领取课程证书
     */
    @FormUrlEncoded
    @POST("certificate/{course_set_id}")
    Observable<BaseResponses> getCertificate(@Path("course_set_id") String course_set_id, @Field("user_id") String user_id);

    /**
     * Asks whether a forced update is required; it takes no arguments and sends no user_id or
     * headers.
     */
    @GET("force_update")
    Observable<UpdateResponses> getIsUpdate();

    /**
     * 查询搜索资料
     *
     * @param keyword
     * @param type    'course_set','course'
     * @param sort    create_date_asc,create_date_desc,hot_asc,hot_desc,correlation_asc,correlation_desc
     */
    @GET("search")
    Observable<SearchResultResponses> getSearchResult(@Query("keyword") String keyword, @Query("type") String type, @Query("sort") String sort, @Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("favorite/add")
    Observable<BaseResponses> addFavoriteResponses(@Field("user_id") String user_id, @Field("id") String id, @Field("type") String type);

    /**
     * 移除收藏
     */
    @FormUrlEncoded
    @POST("favorite/delete")
    Observable<BaseResponses> deleteFavoriteResponses(@Field("user_id") String user_id, @Field("id") String id, @Field("type") String type);

    @FormUrlEncoded
    @POST("login")
    Observable<LoginResponses> getLoginResponses(@Header("Accept") String Accept, @Header("Authorization") String Authorization, @Field("company_account") String company_account, @Field("account") String account, @Field("password") String password);

    /**
     * Same endpoint and arguments as getStudentInfoResponses2; the two differ only in the class
     * Gson maps the JSON into, so each caller picks the shape it reads.
     */
    @GET("member/info")
    Observable<StudentInfoResponses> getStudentInfoResponses(@Header("Accept") String Accept, @Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * Second mapping of member/info: a field renamed or retyped in one response class does not
     * affect the other.
     */
    @GET("member/info")
    Observable<StudentInfoResponses2> getStudentInfoResponses2(@Header("Accept") String Accept, @Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * Logout is a GET that carries user_id in the query string and the same two per-call headers
     * as login.
     */
    @GET("logout")
    Observable<BaseResponses> getLogoutResponses(@Header("Accept") String Accept, @Header("Authorization") String Authorization, @Query("user_id") String user_id);

    /**
     * 学员学习进度
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/learn")
    Observable<StudentProgressLearnResponses> getStudentProgressResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 学员取得成绩纪录
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/grade")
    Observable<StudentProgressCompletedResponses> getStudentGradeResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 等待证书进度
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/waiting-for-certificate")
    Observable<StudentProgressCompletedResponses> getStudentProgressWaitingCertificateResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 学员考试进度纪录
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/exam")
    Observable<StudentProgressCompletedResponses> getStudentProgressExamResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 学习旅程
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/learn-info")
    Observable<StudentLearnProcessResponses> getStudentLearnInfoResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date);

    /**
     * 首次通过考试的课程列表
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/first-passed/course")
    Observable<FirstPassResponses> getStudentFirstPassResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 等待考试清单 (态)
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/waiting-for-exam")
    Observable<WaitingForExamResponse> getWaitingForExamResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 考试结束清单 (态)
     *
     * @param user_id    用户ID
     * @param start_date 开始日期(YYYY-MM-DD)
     * @param end_date   结束日期(YYYY-MM-DD)
     */
    @GET("progress/tested/course")
    Observable<TestEndResponses> getStudentProgressTestedResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 课程收藏列表
     */
    @GET("favorite/course/list")
    Observable<StudentFavoriteSingleResponses> getStudentFavoriteSingleResponses(@Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 收藏学习方案列表
     */
    @GET("favorite/course-set/list")
    Observable<StudentFavoriteCourseResponses> getStudentFavoriteCourseResponses(@Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 课程纪录
     */
    @GET("progress/completed/course")
    Observable<StudentFinishSingleResponses> getStudentFinishSingleResponses(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 班级列表
     */
    @GET("class/list")
    Observable<StudentClassListResponses> getStudentClassList(@Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page, @Query("class_status") String type);

    /**
     * 课程信息
     *
     * @param user_id
     */
    @GET("class/{id}/info")
    Observable<StudentCoursInfoResponses> getStudentCourseInfo(@Path("id") String id, @Query("user_id") String user_id);

    /**
     * 判断是否已加入
     *
     * @param class_id
     * @param user_id
     */
    @FormUrlEncoded
    @POST("class/{id}/status")
    Observable<StudentClassStatusResponses> getStudentClassStatus(@Path("id") String class_id, @Field("user_id") String user_id);

    /**
     * 课程列表
     *
     * @param id
     */
    @GET("class/{id}/course")
    Observable<StudentCourseResponses> getStudentCourse(@Path("id") String id, @Query("user_id") String user_id, @Query("status") String status, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 课程列表
     *
     * @param id
     */
    @GET("class/{id}/course-set")
    Observable<StudentClassResponses> getStudentCourseSet(@Path("id") String id, @Query("user_id") String user_id, @Query("status") String status, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * The learning-plan calls from here on identify the user through user_id alone; this one
     * fetches the plan's course sets.
     */
    @GET("learn-plan/course-sets")
    Observable<LearnPlanCourseSetResponse> getLearnPlanCourseSets(@Query("user_id") String user_id);


    /**
     * PUT with no body or form fields: Retrofit sends an empty request body, and user_id travels
     * only in the query string.
     */
    @PUT("learn-plan/stage")
    Observable<UpdateLearnPlanStateResponse> updateLearnPlanStage(@Query("user_id") String user_id);



    /**
     * The questionnaire answers are sent as query parameters on a POST with an empty body, not as
     * form fields; any null answer is omitted from the URL, and values are percent-encoded so text
     * with spaces or & keeps its meaning.
     */
    @POST("learn-plan/questionnaire")
    Observable<BaseResponses> setLearnPlanQuestionnaire(@Query("user_id") String user_id, @Query("purpose") String purpose, @Query("current_role") String current_role, @Query("future_role") String future_role, @Query("improvement") String improvement);


    /**
     * Reads the stored learning-plan questionnaire; it shares one path with the POST above and the
     * PUT and DELETE below, so only the verb annotation tells these operations apart.
     */
    @GET("learn-plan/questionnaire")
    Observable<QuestionnaireResponse> getLearnPlanQuestionnaire(@Query("user_id") String user_id);

    /**
     * Separate status endpoint for the questionnaire, parsed into QuestionnaireStatusResponse
     * instead of the full questionnaire.
     */
    @GET("learn-plan/questionnaire/status")
    Observable<QuestionnaireStatusResponse> getLearnPlanQuestionnaireStatus(@Query("user_id") String user_id);


    /**
     * The update sends only current_role; the other answers taken by setLearnPlanQuestionnaire
     * have no parameter here.
     */
    @PUT("learn-plan/questionnaire")
    Observable<BaseResponses> updateLearnPlanQuestionnaire(@Query("user_id") String user_id, @Query("current_role") String current_role);

    /**
     * Deletes the questionnaire for user_id; the DELETE carries no body, so user_id is only in the
     * query string.
     */
    @DELETE("learn-plan/questionnaire")
    Observable<BaseResponses> deleteLearnPlanQuestionnaire(@Query("user_id") String user_id);


    /**
     * 问卷上传
     *
     * @param questionnaireslRequest
     */
    @POST("questionnaires")
    Observable<BaseResponses> setQuestionnaires(@Body QuestionnaireslRequest questionnaireslRequest);

    /**
     * 取得会员的课程笔记列表
     *
     * @param user_id
     * @param course_name
     * @param page
     * @param per_page
     */
    @GET("progress/note-courses")
    Observable<NoteCoursesResponse> getNoteCourses(@Query("user_id") String user_id, @Query("course_name") String course_name, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 获取笔记列表
     *
     * @param id
     * @param user_id
     * @param page
     * @param per_page
     */
    @GET("course/{course_id}/notes")
    Observable<GetNotesResponse> getNotes(@Path("course_id") String id, @Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 课程笔记加入
     */
    @POST("course/{course_id}/notes")
    Observable<BaseResponses> addNote(@Path("course_id") String course_id, @Query("user_id") String user_id, @Query("type") String type, @Query("second") String second, @Query("highlight_text") String highlight_text, @Query("note") String note);


    /**
     * 课程笔记删除
     */
    @DELETE("course/{course_id}/notes/{note_id}")
    Observable<BaseResponses> deleteNote(@Path("course_id") String course_id, @Path("note_id") String note_id, @Query("user_id") String user_id);


    /**
     * 课程笔记更新
     */
    @PUT("course/{course_id}/notes/{note_id}")
    Observable<BaseResponses> updateNote(@Path("course_id") String course_id, @Path("note_id") String note_id, @Query("user_id") String user_id, @Query("note") String note);

    /**
     * 获取课程笔记内容
     *
     * @param course_id
     * @param note_id
     * @param user_id
     */
    @GET("course/{course_id}/notes/{note_id}")
    Observable<GetNoteResponse> getNote(@Path("course_id") String course_id, @Path("note_id") String note_id, @Query("user_id") String user_id);


    /**
     * 取得会员已加入课程个班级
     */
    @GET("subscribe/class-object/list")
    Observable<ClassObjectResponses> getMemberClassObject(@Query("user_id") String user_id);

    /**
     * 通知信息清单
     *
     * @param user_id
     * @param per_page
     * @param page
     */
    @GET("notification/list")
    Observable<NotificationListResponses> getNotificationList(@Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 取得未读通知信息清单
     *
     * @param user_id
     */
    @GET("notification/unread")
    Observable<NotificationUnReadResponses> getUnReadNotification(@Query("user_id") String user_id);

    /**
     * 全部通知信息设成已读
     *
     * @param user_id
     */
    @POST("notification/read-all")
    Observable<BaseResponses> sendAllReadNotification(@Query("user_id") String user_id);

    /**
     * Promo-course list with no arguments; the courses inside one promo are fetched by its id
     * through getPromoCourseListResponses.
     */
    @GET("promo-course/list")
    Observable<PromoListResponses> getPromoListResponses();

    /**
     * Learning map for a user under a tag_id; getLearnMapCourseSets takes the same user_id and
     * tag_id plus filters and paging.
     */
    @GET("learn-map")
    Observable<LearnMapResponses> getLearnMap(@Query("user_id") String user_id, @Query("tag_id") String tag_id);

    /**
     * Filtered, paged course sets: core, keyword and learn_status narrow the list, and each
     * argument left null is dropped, e.g. passing only user_id 7, tag_id 2, page 1 and per_page 20
     * yields ?user_id=7&tag_id=2&page=1&per_page=20.
     */
    @GET("learn-map/course-sets")
    Observable<GetLearMapCourseSetsResponse> getLearnMapCourseSets(@Query("user_id") String user_id, @Query("tag_id") String tag_id, @Query("core") String core, @Query("keyword") String keyword, @Query("learn_status") String learn_status, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 单获通知信息设成已读
     *
     * @param notification_id
     * @param user_id
     */
    @POST("notification/{id}/read")
    Observable<BaseResponses> sendSingleReadNotification(@Path("id") String notification_id, @Query("user_id") String user_id);

    /**
     * 导览内容
     *
     * @param promo_course_id
     * @param user_id
     */
    @GET("promo-course/{promo_course_id}/course/list")
    Observable<PromoCourseListResponses> getPromoCourseListResponses(@Path("promo_course_id") String promo_course_id, @Query("user_id") String user_id);


    /**
     * 课程单元详情→问卷
     *
     * @param id
     */
    @GET("questionnaires/{id}")
    Observable<CwPodcastQuestionnairesResponse> getQuestionnaires(@Path("id") String id, @Query("user_id") String user_id, @Query("product") String product);

    @GET("podcasts/{id}")
    Observable<CwPodcastCourseResponse> getPodcast(@Path("id") String id, @Query("user_id") String user_id);


    /**
     * 取得已听完尚未写课问卷
     *
     * @param user_id
     * @param start_date
     * @param end_date
     * @param page
     * @param per_page
     */
    @GET("progress/wait-write-questionnaire/podcasts")
    Observable<CwPodcastStudentListenedResponse> getCwPodcastStudentWaitWriteQuestionnaireResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 取得总在听的自媒体课程单元
     *
     * @param user_id
     * @param start_date
     * @param end_date
     * @param page
     * @param per_page
     */
    @GET("progress/listened/podcasts")
    Observable<CwPodcastStudentListenedResponse> getCwPodcastStudentListenedResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * 取得会员已得到证书的自媒体课程单元
     *
     * @param user_id
     * @param start_date
     * @param end_date
     * @param page
     * @param per_page
     */
    @GET("progress/certificate-received/podcasts")
    Observable<CwPodcastStudentListenedResponse> getCwPodcastStudentCertificateReceivedResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 取得会员在收藏清单中的自媒体课程单元
     *
     * @param user_id
     * @param page
     * @param per_page
     */
    @GET("favorite/podcast/list")
    Observable<CwPodcastFavoriteResponses> getCwPodcastFavoriteResponse(@Query("user_id") String user_id, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * 取得於master_channel中的自媒体课程单元
     *
     * @param user_id
     */
    @GET("saas/master-channels/{master_channel_id}/objects")
    Observable<CwPodcastChannelResponse> getMasterChannels(@Path("master_channel_id") String master_channel_id, @Query("user_id") String user_id, @Query("learn_status") String learn_status);

    /**
     * 取得厂商在sub_channel中的自媒体课程单元
     *
     * @param user_id
     */
    @GET("saas/sub-channels/{sub_channel_id}/objects")
    Observable<CwPodcastSubChannelResponse> getSubChannels(@Path("sub_channel_id") String sub_channel_id, @Query("user_id") String user_id, @Query("learn_status") String learn_status, @Query("per_page") String per_page, @Query("page") String page);

    /**
     * 取得厂商课程模组清单
     *
     * @param user_id
     */
    @GET("saas/channels/list")
    Observable<SubChannelResponses> getChannelsList(@Query("user_id") String user_id, @Query("product") String product);

    /**
     * 取得自媒体账号校检后所回传的重新导向网址
     *
     * @param user_id
     */
    @GET("cw/paywall/token")
    Observable<GetPaywallTokenResponses> getCwPaywallToken(@Query("user_id") String user_id);


    /**
     * 取得分眾的课程模组
     *
     * @param user_id
     */
    @GET("channels/list")
    Observable<MasterChannelResponses> getMasterChannelListResponses(@Query("user_id") String user_id);

    /**
     * Subscribes to several class objects in one request: each element of ids is sent as its own
     * id[] form field, e.g. ["3","5"] becomes id[]=3&id[]=5 with the brackets percent-encoded, and
     * an empty list sends only user_id.
     */
    @FormUrlEncoded
    @POST("subscribe/class-object/multiple")
    Observable<SubScribeClassObjectResponses> subScribeClassObjectResponses(@Field("user_id") String user_id, @Field("id[]") ArrayList<String> ids);

    /**
     * Removes every class-object subscription for user_id in one request; user_id is the only form
     * field.
     */
    @FormUrlEncoded
    @POST("unsubscribe/class-object/all")
    Observable<BaseResponses> unScribeClassObjectResponses(@Field("user_id") String user_id);

    /**
     * Channels of one class; the class_id argument fills the {id} path segment.
     */
    @GET("class/{id}/channel")
    Observable<ClassChannelResponse> getClassChannelResponse(@Path("id") String class_id, @Query("user_id") String user_id);

    /**
     * 新增通路ID
     */
    @POST("follow-channels")
    Observable<FollowChannelResponse> addFollowChannel(@Query("user_id") String user_id, @Query("master_channel_id") String master_channel_id);


    /**
     * 删除通路ID
     */
    @DELETE("follow-channels")
    Observable<FollowChannelResponse> deleteFollowChannel(@Query("user_id") String user_id, @Query("master_channel_id") String master_channel_id);


    /**
     * 获取通路列表
     */
    @GET("follow-channels")
    Observable<GetFollowChannelResponse> getFollowChannels(@Query("user_id") String user_id);

    /**
     * 更新通路列表
     */
    @FormUrlEncoded
    @PUT("follow-channels")
    Observable<FollowChannelResponse> updateFollowChannels(@Query("user_id") String user_id, @Field("master_channel_ids[]") List<Integer> arrayId);

    /**
     * 推荐通路
     */
    @GET("follow-channels/recommend")
    Observable<FollowChannelsRecommendResponse> getFollowChannelsRecommend(@Query("user_id") String user_id);


    /**
     * 新增单门课程评比资讯
     *
     * @param user_id
     * @param participation
     * @param correlation
     * @param satisfaction
     * @param opinion
     * @param evaluation_tag
     */
    @FormUrlEncoded
    @POST("course-set/{course_set_id}/opinion")
    Observable<BaseResponses> addCourseSetOpinion(
            @Path("course_set_id") String course_set_id,
            @Query("user_id") String user_id,
            @Query("participation") String participation,
            @Query("correlation") String correlation,
            @Query("satisfaction") String satisfaction,
            @Query("opinion") String opinion,
            @Field("evaluation_tag[]") ArrayList<String> evaluation_tag
    );


    /**
     * 课程推荐
     *
     * @param course_set_id
     */
    @GET("course-set/{course_set_id}/recommend")
    Observable<RecommendCourseResponse> getRecommendCourseListResponses(@Path("course_set_id") String course_set_id);


    /**
     * 刷新用户token
     *
     * @param refresh_token
     */
    @FormUrlEncoded
    @POST("oauth/refresh/token")
    Observable<AccessTokenResponses> getRefreshToken(@Field("refresh_token") String refresh_token);


    /**
     * 企业获取用户token
     *
     * @param company_account
     * @param account
     * @param password
     */
    @FormUrlEncoded
    @POST("oauth/user/token")
    Observable<AccessTokenResponses> getAccessToken(@Field("company_account") String company_account, @Field("account") String account, @Field("password") String password);

    /**
     * ESG course sets from the optional catalogue; the arguments run page then per_page, the
     * reverse of getOptionalChannelResponses, and since both are Strings a swapped call still
     * compiles.
     */
    @GET("optional/esg/course-set/list")
    Observable<EsgListResponse> getEsgListResponses(@Query("user_id") String user_id, @Query("course_set_status") String course_set_status, @Query("page") String page, @Query("per_page") String per_page);


    /**
     * Passed ESG courses within a date range; the dates follow the YYYY-MM-DD form the other
     * progress calls document.
     */
    @GET("progress/tested/esg-course")
    Observable<EsgCourseResponse> getEsgPassedCourseResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);

    /**
     * Same arguments and EsgCourseResponse type as the call above; only the path differs,
     * selecting optional ESG courses.
     */
    @GET("progress/tested/optional-esg-course")
    Observable<EsgCourseResponse> getOptionalEsgPassedCourseResponse(@Query("user_id") String user_id, @Query("start_date") String start_date, @Query("end_date") String end_date, @Query("page") String page, @Query("per_page") String per_page);



}
