/*
 * Shows one course unit or podcast episode and drives its playback, notes and follow-up lists.
 * onCreate reads the arguments, and onViewCreated wires the note, selection and audio controls
 * before asking the API for the unit or the episode. hasUnit gates each answer before showCourse
 * or showPodcast fills the views and starts the follow-up requests. Video starts once its playback
 * token arrives, and audio waits for the first tap on its bar. Every asynchronous answer checks
 * binding first, because onDestroyView sets it to null; the readReported flag lets the read report
 * or the podcast-listened call happen at most once per fragment instance.
 */
package com.tw.beltaza.course.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.tw.beltaza.AudioPlaybackService;
import com.tw.beltaza.CustomActionWebView;
import com.tw.beltaza.EditNoteActivity;
import com.normetor.player.playback.presentation.callback.DefaultDialogEventListener;
import com.normetor.player.playback.presentation.error.ErrorEventCallback;
import com.normetor.player.playback.presentation.error.UniErrorEvent;
import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.NoteAdapter;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseTestActivity;
import com.tw.beltaza.course.VideoViewModel;
import com.tw.beltaza.course.adapter.CourseContentExtendAdapter;
import com.tw.beltaza.course.adapter.CourseContentMoreAdapter;
import com.tw.beltaza.course.adapter.RecommendAdapter;
import com.tw.beltaza.course.adapter.CwFurtherPodcastAdapter;
import com.tw.beltaza.databinding.CourseContentFocusTempBinding;
import com.tw.beltaza.databinding.CourseContentMoreCourseBinding;
import com.tw.beltaza.databinding.FragmentRecommendListBinding;
import com.tw.beltaza.databinding.FragmentCourseContentBinding;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.CourseContentResponses;
import com.tw.beltaza.responses.CourseListResponses;
import com.tw.beltaza.responses.CourseTestResponses;
import com.tw.beltaza.responses.data.RecommendCourseResponse;
import com.tw.beltaza.responses.CwPodcastCourseResponse;
import com.tw.beltaza.responses.GetNotesResponse;
import com.tw.beltaza.responses.GetNotesResponseItemNote;
import com.tw.beltaza.responses.PlaybackTokenResponse;
import com.tw.beltaza.responses.data.CourseContentItem;
import com.tw.beltaza.responses.data.CourseExternal;
import com.tw.beltaza.responses.data.CwPodcastItem;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.BvApiMethods;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.PlaybackTokenRequest;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of the course content pager: a unit (course/{id}) shown by its kind — video in the
 * player view, audio through the shared AudioViewModel (kept playing by AudioPlaybackService),
 * article in the web view, whose selection menu adds a highlight note — with its focus words,
 * extended reading, its course set's other units and recommendations, the member's notes on it
 * (course/{id}/notes) and its unit test; or a podcast
 * episode (podcasts/{id}) with its further episodes and questionnaire. The host activity hears
 * "Y" when the unit has been read and "noPermission" when it may not be read.
 */
public class CourseContentFragment extends BaseFragment {

    /**
     * Picked up in onAttach only when the host context implements it; without one, reportRead and
     * the no-permission path have nobody to notify and simply skip the call.
     */
    public interface CallBackListener {
        void idCallBack(String id);
    }

    private static final String TAG = "CourseContentFragment";
    /**
     * These three labels are compared verbatim with the unit's type string from the server, so a
     * label that differs in any character shows no player and no read report for that kind;
     * podcasts are always given TYPE_AUDIO.
     */
    private static final String TYPE_VIDEO = "影音";
    private static final String TYPE_ARTICLE = "文章";
    private static final String TYPE_AUDIO = "音頻";
    /**
     * Note type codes passed as the second argument to EditNoteActivity when a new note is started
     * from the audio bar, an article selection or the custom add button.
     */
    private static final String NOTE_TYPE_AUDIO = "1";
    private static final String NOTE_TYPE_ARTICLE = "2";
    private static final String NOTE_TYPE_CUSTOM = "3";
    /**
     * getNotes asks only for page "1" of this size, so at most 50 notes of a unit are listed.
     */
    private static final String NOTES_PER_PAGE = "50";

    /**
     * Non-null only between onCreateView and onDestroyView; every network callback tests it before
     * touching a view.
     */
    private FragmentCourseContentBinding binding;
    private LocalDataManager localDataManager;
    private CallBackListener callBackListener;
    /**
     * Created once per fragment instance and reattached to the recycler in each onViewCreated, so
     * the list survives view recreation.
     */
    private final NoteAdapter noteAdapter = new NoteAdapter();
    private VideoViewModel videoViewModel;
    private AudioViewModel audioViewModel;

    /**
     * Starts as the argument id and is replaced in showCourse by the id the server returns, when
     * that id is non-empty; notes, the test and the read report all use the replaced value.
     */
    private String courseId = "";
    private String courseSetId = "";
    /**
     * An empty type means the page belongs to a course set pager; only then, and only with a
     * non-empty courseSetId, are the set's other units and the recommendations loaded. It is also
     * forwarded to the test screen.
     */
    private String pageType = "";
    private boolean isByNote;
    private boolean isPodcast;

    /**
     * Holds the unit's own id, not courseSetId: it is set from courseId in onCreate and
     * showCourse, and the host reads it through getCourse_set_Id.
     */
    private String course_set_Id = "";
    private String userCoursefavorite = "";
    private String title = "";
    private String uiType = "";
    /**
     * Shared by reportRead and markPodcastListened, so a unit reports "Y" once and a podcast is
     * marked listened once, however many times playback starts.
     */
    private boolean readReported;

    /** A unit of a course set (or a single unit when courseSetId is ""). */
    public static CourseContentFragment newInstance(String courseId, String courseSetId, int position, String type, boolean isByNote) {
        // The position argument is stored in the bundle here, but onCreate reads only the id, set
        // id, type and the two flags.
        CourseContentFragment fragment = new CourseContentFragment();
        Bundle args = new Bundle();
        args.putString("id", courseId);
        args.putString("course_set_id", courseSetId);
        args.putInt("position", position);
        args.putString("type", type);
        args.putBoolean("isByNote", isByNote);
        args.putBoolean("isPodcast", false);
        fragment.setArguments(args);
        return fragment;
    }

    /** A podcast episode. */
    public static CourseContentFragment newInstance(String podcastId, String type, boolean isByNote) {
        // A podcast gets an empty course_set_id, so showCourse's set-only requests never run for
        // it.
        CourseContentFragment fragment = new CourseContentFragment();
        Bundle args = new Bundle();
        args.putString("id", podcastId);
        args.putString("course_set_id", "");
        args.putString("type", type);
        args.putBoolean("isByNote", isByNote);
        args.putBoolean("isPodcast", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof CallBackListener) {
            callBackListener = (CallBackListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was built without one of the newInstance
        // factories.
        Bundle args = requireArguments();
        courseId = args.getString("id", "");
        courseSetId = args.getString("course_set_id", "");
        pageType = args.getString("type", "");
        isByNote = args.getBoolean("isByNote", false);
        isPodcast = args.getBoolean("isPodcast", false);
        // Mirrors the unit id until showCourse possibly replaces both with the server's id.
        course_set_Id = courseId;
        localDataManager = LocalDataManager.getInstance(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCourseContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The shimmer runs until hasUnit stops it; every media section stays hidden until the
        // unit's type is known.
        binding.shimmerViewContainer.startShimmer();
        binding.playerViewConstraint.setVisibility(View.GONE);
        binding.courseContentAudio.setVisibility(View.GONE);
        binding.contentWebView.setVisibility(View.GONE);
        binding.courseContentBottomBar.setVisibility(View.GONE);

        binding.recyclerNote.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerNote.setAdapter(noteAdapter);
        // A tap on a note opens the editor on that note's id within this unit.
        noteAdapter.setOnItemClickListener(new NoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, @NonNull GetNotesResponseItemNote item) {
                EditNoteActivity.Companion.launch(item.getId(), courseId, requireContext());
            }
        });
        // A tap on an audio note's time jumps the current player to the second stored with that
        // note.
        noteAdapter.setOnAudioClickListener(new NoteAdapter.OnAudioClickListener() {
            @Override
            public void onAudioClick(int position, @NonNull GetNotesResponseItemNote item) {
                seekTo(item.getSecond());
            }
        });
        binding.layoutNoteCustomAdd.setOnClickListener(v ->
                EditNoteActivity.Companion.launch("-1", NOTE_TYPE_CUSTOM, courseId, requireContext()));
        // New audio notes carry the player's current second (0 when nothing is playing), which
        // seekTo later uses to jump back.
        binding.layoutAudioNoteAdd.setOnClickListener(v ->
                EditNoteActivity.Companion.launch("-1", NOTE_TYPE_AUDIO, currentSecond(), courseId, requireContext()));

        // The selection menu offers a single action, so the listener ignores actionTitle and only
        // needs the selected text; an empty selection opens nothing.
        binding.contentWebView.setActionList(Collections.singletonList(getString(R.string.text_add_course_note)));
        binding.contentWebView.setActionSelectListener((actionTitle, selectText) -> {
            if (!TextUtils.isEmpty(selectText)) {
                EditNoteActivity.Companion.launch("-1", NOTE_TYPE_ARTICLE, selectText, courseId, requireContext());
            }
        });
        binding.courseContentAudioImg.setOnClickListener(v -> toggleAudio());
        // The overlay is dismissed on the first tap and the persisted flag keeps it hidden on
        // every later page.
        binding.lockView.setOnClickListener(v -> deleteCenterView());

        // Podcasts have no notes section; onResume also skips getNotes for them.
        if (isPodcast) {
            binding.layoutNote.setVisibility(View.GONE);
            getPodcast();
        } else {
            getCourseContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes notes added or edited in EditNoteActivity appear on
        // return; guests get no notes request.
        if (!isPodcast && localDataManager.getUserIsLogin()) {
            getNotes();
        }
    }

    @Override
    public void onDestroyView() {
        // Playback is paused before the video player is released, and the audio is paused only
        // when the shared audio player belongs to this page.
        closePlayIng();
        if (videoViewModel != null) {
            videoViewModel.releasePlayer();
        }
        super.onDestroyView();
        binding = null; // a dropped page's answers find no view
    }

    // ---- members the host activity calls ----

    public String getUserCoursefavorite() {
        return userCoursefavorite;
    }

    public void setUserCoursefavorite(String favorite) {
        // A null favorite becomes "", so the getter never hands the host a null.
        userCoursefavorite = favorite == null ? "" : favorite;
    }

    public String getCourse_set_Id() {
        return course_set_Id;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    /** Pauses this page's audio when the pager leaves it. */
    public void closeAudioListPlay() {
        // AudioViewModel keeps one shared instance; the identity check means leaving a page pauses
        // audio only when this page started it, never audio started on another page.
        if (audioViewModel != null && AudioViewModel.isInitialized() && AudioViewModel.getInstance() == audioViewModel) {
            audioViewModel.pausePlayer();
            showAudioPlaying(false);
        }
    }

    /** Pauses whatever this page plays. */
    public void closePlayIng() {
        if (videoViewModel != null) {
            videoViewModel.pausePlayer();
        }
        closeAudioListPlay();
    }

    /** Removes the overlay that covers the audio bar until it is first tapped. */
    public void deleteCenterView() {
        if (binding != null) {
            binding.lockView.setVisibility(View.GONE);
        }
        // The stored flag means the overlay has been dismissed; showAudioBar hides lockView
        // whenever it is true.
        localDataManager.setAudioListLockViewShow(true);
    }

    // ---- unit ----

    private void getCourseContent() {
        ObserverOnNextListener<CourseContentResponses> next = response -> {
            // Only the first item of the answer is shown, and only after hasUnit has accepted the
            // answer.
            if (hasUnit(response, response.getItems())) showCourse(response.getItems().get(0));
        };
        ApiMethods.getCourseContentResponses(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseId, localDataManager.getUserId());
    }

    /** Ends the loading look; true when the answer holds a unit to show (no permission, 0096 and failures are handled here). */
    private boolean hasUnit(BaseResponses response, List<?> items) {
        // Once the view is gone this returns false, so the caller shows nothing.
        if (binding == null) return false;
        binding.shimmerViewContainer.stopShimmer();
        binding.shimmerViewContainer.setVisibility(View.GONE);
        // Code "0190" shows the server's message and tells the host "noPermission".
        if ("0190".equals(response.getCode())) {
            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            if (callBackListener != null) callBackListener.idCallBack("noPermission");
            return false;
        }
        // Code "0096" goes through logout, which ends the session on the server and then locally.
        if ("0096".equals(response.getCode())) {
            logout(response.getMsg());
            return false;
        }
        // Any other failure, or a success without items, only shows the server's message; the
        // shimmer is already gone, so the page stays blank.
        if (!response.getSuccess() || items == null || items.isEmpty()) {
            Toast.makeText(getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void showCourse(CourseContentItem item) {
        // An empty id from the server keeps the argument id, so the later requests still have an
        // id to use.
        if (!TextUtils.isEmpty(item.getId())) {
            courseId = item.getId();
            course_set_Id = item.getId();
        }
        title = nonNull(item.getTitle());
        uiType = nonNull(item.getType());
        setUserCoursefavorite(item.getFavoriteStatus());
        // The unit shown last is stored as the last read id and title.
        localDataManager.setLastReadId(courseId);
        localDataManager.setLastReadTitle(title);

        binding.contentTitle.setText(title);
        binding.contentAuthor.setText(nonNull(item.getAuthor()));
        binding.contentPlanning.setText(nonNull(item.getPlanningPeople()));
        binding.contentTime.setText(Utility.parsePublishTime(nonNull(item.getPublishTime())));
        binding.courseContentAuthorName.setText(nonNull(item.getLecturer()));
        if (!TextUtils.isEmpty(item.getLecturerImageUrl())) {
            Picasso.get().load(item.getLecturerImageUrl()).placeholder(R.drawable.main_item_placeholder).into(binding.courseContentAuthorPhoto);
        }
        binding.courseContentAuthorInfo.loadDataWithBaseURL(null, html(nonNull(item.getLecturerInfo())), "text/html", "utf-8", null);

        showFocus(item.getCourseFocus());
        showExternal(item.getCourseExternal());
        // A single unit opened with courseSetId "" skips both lists, as does any page opened with
        // a non-empty type.
        if (pageType.isEmpty() && !courseSetId.isEmpty()) {
            getMoreUnits();
            getRecommend();
        }
        // The test bar makes its own request and stays hidden unless the test has questions.
        showExam(item);

        if (TYPE_VIDEO.equals(uiType)) {
            binding.playerViewConstraint.setVisibility(View.VISIBLE);
            // The player view is shown at once, but the video starts only when the token arrives;
            // a unit without a resource id gets "" immediately.
            requestPlaybackToken(item.getBv_resource_id(), "video", token -> startVideo(item.getVideoUrl(), token));
        } else if (TYPE_AUDIO.equals(uiType)) {
            // Audio only prepares the bar here; nothing plays until the bar is tapped.
            showAudioBar(item.getSoundUrl(), item.getBv_resource_id());
        }
        // The text of every kind (an article's body, a video's or audio's script) goes in the web view.
        if (!TextUtils.isEmpty(item.getContent())) {
            binding.contentWebView.setVisibility(View.VISIBLE);
            binding.contentWebView.getSettings().setDefaultFontSize(textSize());
            binding.contentWebView.loadDataWithBaseURL(null, html(item.getContent()), "text/html", "utf-8", null);
        }
        // Articles count as read as soon as they are shown, videos when playback starts and audio
        // units on their first play.
        if (TYPE_ARTICLE.equals(uiType)) {
            reportRead();
        }
        if (isByNote) {
            // Posting waits for layout, so getTop is the measured position of the notes section
            // when the scroll starts.
            binding.layoutNote.post(() -> binding.scrollCourseContent.smoothScrollTo(0, binding.layoutNote.getTop()));
        }
    }

    private void showFocus(List<String> focus) {
        // Cleared first, so showing the unit again never duplicates its tags.
        binding.flowLayout.removeAllViews();
        boolean has = focus != null && !focus.isEmpty();
        binding.btnCourseFocus.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String word : focus) {
            // Inflated without attaching and then added, so each tag takes the flow layout's
            // layout params.
            CourseContentFocusTempBinding tag = CourseContentFocusTempBinding.inflate(inflater, binding.flowLayout, false);
            tag.focus.setText(word);
            binding.flowLayout.addView(tag.getRoot());
        }
    }

    private void showExternal(List<CourseExternal> external) {
        boolean has = external != null && !external.isEmpty();
        binding.courseContentExtendedLayout.setVisibility(has ? View.VISIBLE : View.GONE);
        if (!has) return;
        CourseContentExtendAdapter adapter = new CourseContentExtendAdapter(external);
        adapter.setOnItemClickListener((v, position) -> {
            // The tapped position indexes the same list the adapter shows; an item with an empty
            // url opens nothing.
            String url = external.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        binding.courseContentExtendedRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.courseContentExtendedRecycleView.setAdapter(adapter);
    }

    /** The course set's units with the member's progress; a tap turns the host's pager to that unit. */
    private void getMoreUnits() {
        ObserverOnNextListener<CourseListResponses> next = response -> {
            if (binding == null || response.getItems() == null || response.getItems().isEmpty()) return;
            // Attached straight into courseContentCourse, so each answer appends one more section.
            CourseContentMoreCourseBinding more = CourseContentMoreCourseBinding.inflate(getLayoutInflater(), binding.courseContentCourse, true);
            CourseContentMoreAdapter adapter = new CourseContentMoreAdapter(requireContext(), response.getItems());
            adapter.setOnItemClickListener((v, position) ->
                    ((ViewPager) requireActivity().findViewById(R.id.course_content_view_page)).setCurrentItem(position));
            more.courseContentMoreRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            more.courseContentMoreRecycleView.setAdapter(adapter);
        };
        ApiMethods.getCourseListResponses(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseSetId, localDataManager.getUserId());
    }

    /** Related and remaining course sets (course-set/{id}/recommend); RecommendAdapter opens their introductions. */
    private void getRecommend() {
        ObserverOnNextListener<RecommendCourseResponse> next = response -> {
            if (binding == null || response.getItems() == null || response.getItems().isEmpty()) return;
            // Appended to courseContentList the same way as the list of units.
            FragmentRecommendListBinding recommend = FragmentRecommendListBinding.inflate(getLayoutInflater(), binding.courseContentList, true);
            recommend.recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recommend.recycleView.setAdapter(new RecommendAdapter(requireContext(), response.getItems()));
        };
        ApiMethods.getRecommendCourseListResponses(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseSetId);
    }

    /** The unit test bar, for a unit whose test (exam/{id}) has questions: its status and, on tap, the test. */
    private void showExam(CourseContentItem item) {
        ObserverOnNextListener<CourseTestResponses> next = response -> {
            // With no questions the bar keeps the GONE state set in onViewCreated.
            if (binding == null || response.getItems() == null || response.getItems().isEmpty()) return;
            binding.courseContentBottomBar.setVisibility(View.VISIBLE);
            // An exam status of "1" shows the passed text; any other value, including null, shows
            // the plain test label.
            boolean passed = "1".equals(item.getExamStatus());
            binding.courseContentBottomBarStatus.setText(passed ? "已通過測驗" : "課後測驗");
            binding.courseContentBottomBar.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), CourseTestActivity.class);
                intent.putExtra("id", courseId);
                intent.putExtra("first_exam_time", nonNull(item.getFirst_exam_time()));
                intent.putExtra("exam_status", nonNull(item.getExamStatus()));
                intent.putExtra("type", pageType);
                intent.putExtra("title", title);
                intent.putExtra("course_set_id", courseSetId);
                startActivity(intent);
            });
        };
        ApiMethods.getCourseTestResponses(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseId);
    }

    // ---- podcast ----

    private void getPodcast() {
        ObserverOnNextListener<CwPodcastCourseResponse> next = response -> {
            // Same gate as a unit: no permission, logout and failures are handled before any view
            // is filled.
            if (hasUnit(response, response.getItems())) showPodcast(response.getItems().get(0));
        };
        ApiMethods.getPodcast(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseId, localDataManager.getUserId());
    }

    private void showPodcast(CwPodcastItem item) {
        title = nonNull(item.getTitle());
        uiType = TYPE_AUDIO;
        // Only a collect status of "1" counts as bookmarked; any other value clears the favorite
        // to "".
        setUserCoursefavorite("1".equals(item.getCollectStatus()) ? "1" : "");
        // The host's bookmark icon is set directly, and only when the host is
        // CourseContentActivity.
        if (getActivity() instanceof CourseContentActivity) {
            if ("1".equals(item.getCollectStatus())) {
                ((CourseContentActivity) getActivity()).setBookmarkIcon("1");
            } else {
                ((CourseContentActivity) getActivity()).setUnBookmarkIcon("0");
            }
        }
        binding.contentTitle.setText(title);
        binding.contentAuthor.setText(nonNull(item.getHost()));
        binding.contentPlanning.setText(nonNull(item.getGuest()));
        binding.contentTime.setText(Utility.parsePublishTime(nonNull(item.getOnlineDatetime())));
        // The full content is preferred and the introduction used when it is empty; the web view
        // is shown even when both are empty.
        String body = !TextUtils.isEmpty(item.getContent()) ? item.getContent() : nonNull(item.getIntroduction());
        binding.contentWebView.setVisibility(View.VISIBLE);
        binding.contentWebView.getSettings().setDefaultFontSize(textSize());
        binding.contentWebView.loadDataWithBaseURL(null, html(body), "text/html", "utf-8", null);
        showAudioBar(item.getSoundUrl(), item.getBv_resource_id());

        boolean hasFurther = item.getFurtherPodcasts() != null && !item.getFurtherPodcasts().isEmpty();
        binding.courseContentExtendedLayout.setVisibility(hasFurther ? View.VISIBLE : View.GONE);
        if (hasFurther) {
            CwFurtherPodcastAdapter adapter = new CwFurtherPodcastAdapter(item.getFurtherPodcasts());
            // A further episode opens in a new CourseContentActivity rather than in this pager.
            adapter.setOnItemClickListener((v, position, further) ->
                    CourseContentActivity.launchByCwPodcast(requireContext(), further.getId()));
            binding.courseContentExtendedRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.courseContentExtendedRecycleView.setAdapter(adapter);
        }
        // The episode's questionnaire, until it has been answered.
        boolean answered = "1".equals(item.getQuestionnaireStatus());
        // An episode with questionnaire status "1" hides the bar; any other value shows it with
        // the questionnaire label.
        binding.courseContentBottomBar.setVisibility(answered ? View.GONE : View.VISIBLE);
        binding.courseContentBottomBarStatus.setText("填寫聲音庫問卷");
        binding.courseContentBottomBar.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CourseTestActivity.class);
            intent.putExtra("id", courseId);
            intent.putExtra("type", CourseContentActivity.TYPE_CW_PODCAST);
            intent.putExtra("title", title);
            startActivity(intent);
        });
    }

    // ---- playback ----

    private interface TokenCallback {
        /**
         * Receives the token asynchronously, or synchronously with "" when there is no resource
         * id.
         */
        void onToken(String token);
    }

    /** The playback token of a resource (empty when the resource has none or the call fails). */
    private void requestPlaybackToken(String resourceId, String resourceType, TokenCallback callback) {
        // No resource means no request: the caller proceeds at once with an empty token.
        if (TextUtils.isEmpty(resourceId)) {
            callback.onToken("");
            return;
        }
        PlaybackTokenRequest request = new PlaybackTokenRequest();
        request.setResourceId(resourceId);
        request.setResourceType(resourceType);
        ObserverOnNextListener<PlaybackTokenResponse> next = response ->
                callback.onToken(response.getToken() != null ? response.getToken() : "");
        // Sent with the stored access token as a Bearer header and the stored company id.
        BvApiMethods.getBvToken(new ProgressObserver<>(requireContext(), next, false), "getBvToken",
                "Bearer " + localDataManager.getAccessToken(), localDataManager.getCompanyId(), request);
    }

    private void startVideo(String mpdUrl, String token) {
        // No stream url, or a view already destroyed, means no player.
        if (TextUtils.isEmpty(mpdUrl) || binding == null) return;
        // ViewModelProvider returns the fragment's existing VideoViewModel when one exists, and
        // the factory is used only on first creation.
        videoViewModel = new ViewModelProvider(this, new VideoViewModelFactory(mpdUrl, token, localDataManager.getVideoAutoPlay()))
                .get(VideoViewModel.class);
        videoViewModel.initializePlayer(requireContext());
        // When initialization fails the view gets no player and the unit is not reported read.
        if (!videoViewModel.isPlayerInitialized()) return;
        binding.playerView.setUnifiedPlayer(videoViewModel.getPlayer());
        binding.playerView.setDialogEventListener(new DefaultDialogEventListener(requireActivity(), binding.playerView));
        videoViewModel.loadPlayer();
        videoViewModel.startPlayer();
        reportRead();
    }

    /**
     * Set by showAudioBar; while empty, toggleAudio does nothing.
     */
    private String audioUrl = "";
    private String audioResourceId = "";

    private void showAudioBar(String soundUrl, String resourceId) {
        audioUrl = nonNull(soundUrl);
        audioResourceId = nonNull(resourceId);
        binding.courseContentAudio.setVisibility(TextUtils.isEmpty(audioUrl) ? View.GONE : View.VISIBLE);
        binding.courseContentAudioText.setText(title);
        // The overlay shows until it is dismissed once on any page.
        binding.lockView.setVisibility(localDataManager.getAudioListLockViewShow() ? View.GONE : View.VISIBLE);
        // Returning to a page whose unit is already playing in the shared player shows the playing
        // icon at once.
        showAudioPlaying(AudioViewModel.isInitialized() && AudioViewModel.getInstance().getPlayID().equals(courseId)
                && AudioViewModel.getInstance().getPlayer() != null && AudioViewModel.getInstance().getPlayer().isPlaying());
    }

    /** Play / pause of this page's audio; the first play builds the shared player for this unit. */
    private void toggleAudio() {
        if (TextUtils.isEmpty(audioUrl)) return;
        // When this page already owns the shared player, the tap only pauses or resumes it.
        if (audioViewModel != null && AudioViewModel.isInitialized() && AudioViewModel.getInstance() == audioViewModel) {
            if (audioViewModel.getPlayer() != null && audioViewModel.getPlayer().isPlaying()) {
                audioViewModel.pausePlayer();
                showAudioPlaying(false);
            } else {
                audioViewModel.playPlayer();
                showAudioPlaying(true);
            }
            return;
        }
        // Otherwise a fresh token is fetched and a new player replaces whatever the shared player
        // was playing.
        requestPlaybackToken(audioResourceId, "audio", token -> {
            if (binding == null) return; // the page went before the token came
            // The previous shared player is stopped and released first, so two audio streams never
            // play together.
            if (AudioViewModel.isInitialized()) {
                AudioViewModel.getInstance().stopPlayer();
                AudioViewModel.getInstance().releasePlayer();
            }
            // Built through the factory directly rather than a ViewModelProvider, so no
            // ViewModelStore of this fragment holds it.
            audioViewModel = new AudioViewModelFactory(audioUrl, token, courseId).create(AudioViewModel.class);
            // The application context outlives this page, and audio keeps playing after the page
            // is gone.
            audioViewModel.initializePlayer(requireContext().getApplicationContext());
            if (!audioViewModel.isPlayerInitialized()) return;
            audioViewModel.getPlayer().addErrorEventListener(new ErrorEventCallback() {
                @Override
                public boolean onUniError(@NonNull UniErrorEvent event) {
                    // The player has stopped: nothing is left to keep going in the background.
                    showAudioPlaying(false);
                    Context context = getContext();
                    // Without a context the event is returned as unhandled.
                    if (context == null) return false;
                    context.stopService(new Intent(context, AudioPlaybackService.class));
                    Toast.makeText(context, event.getErrorMessage(context), Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            audioViewModel.loadPlayer();
            audioViewModel.startPlayer();
            showAudioPlaying(true);
            Intent service = new Intent(requireContext(), AudioPlaybackService.class);
            service.putExtra(AudioPlaybackService.EXTRA_TITLE, title);
            // A foreground service titled with the unit keeps the audio alive while the app is in
            // the background.
            androidx.core.content.ContextCompat.startForegroundService(requireContext(), service);
            // Podcasts are marked listened on the server; units notify the host, which marks them
            // read.
            if (isPodcast) {
                markPodcastListened();
            } else {
                localDataManager.setAudioListFireCome(true); // the host marks a played audio unit read and lets it be bookmarked
                reportRead();
                if (getActivity() instanceof CourseContentActivity) ((CourseContentActivity) getActivity()).showFavoriteActiv();
            }
        });
    }

    private void showAudioPlaying(boolean playing) {
        if (binding == null) return;
        binding.courseContentAudioImg.setImageResource(playing ? R.drawable.icon_player_play_do : R.drawable.icon_player_play);
        binding.courseContentAudioPlayAnim.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    /**
     * Milliseconds are truncated to whole seconds, with video checked before audio: 65400 ms gives
     * 65; no player, or any exception, gives 0.
     */
    private int currentSecond() {
        try {
            if (videoViewModel != null && videoViewModel.isPlayerInitialized()) {
                return (int) (videoViewModel.getPlayer().getPosition() / 1000);
            }
            if (audioViewModel != null && audioViewModel.isPlayerInitialized() && audioViewModel.getPlayer() != null) {
                return (int) (audioViewModel.getPlayer().getPosition() / 1000);
            }
        } catch (Exception e) {
            Log.d(TAG, "no position: " + e);
        }
        return 0;
    }

    /**
     * The note's second is a decimal string: "65" seeks to 65000 ms; text that does not parse is
     * ignored.
     */
    private void seekTo(String second) {
        long ms;
        try {
            ms = Long.parseLong(second) * 1000;
        } catch (NumberFormatException e) {
            return;
        }
        // A live video player takes the seek; otherwise any audio model this page built gets the
        // position.
        if (videoViewModel != null && videoViewModel.isPlayerInitialized()) {
            videoViewModel.getPlayer().seek(ms);
        } else if (audioViewModel != null) {
            audioViewModel.setPlayPosition(ms);
        }
    }

    private void reportRead() {
        // Without a host listener nothing is reported, and the flag stays false, so a later call
        // can still report.
        if (readReported || callBackListener == null) return;
        readReported = true;
        callBackListener.idCallBack("Y");
    }

    private void markPodcastListened() {
        // Sets the same flag as reportRead, so the server is asked at most once per page.
        if (readReported) return;
        readReported = true;
        ObserverOnNextListener<BaseResponses> next = response -> Log.d(TAG, "podcast read: " + response.getCode());
        ApiMethods.setCourseRead(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseId, localDataManager.getUserId());
    }

    // ---- notes ----

    private void getNotes() {
        ObserverOnNextListener<GetNotesResponse> next = response -> {
            if (binding == null) return;
            List<GetNotesResponseItemNote> notes = new ArrayList<>();
            // Only code "0000" with items uses the first item's notes; anything else clears the
            // list and shows the empty state.
            if ("0000".equals(response.getCode()) && response.getItems() != null && !response.getItems().isEmpty()) {
                notes = response.getItems().get(0).getNotes();
            }
            noteAdapter.updateNoteList(notes);
            binding.layoutNoteEmpty.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        };
        ApiMethods.getNotes(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), courseId, localDataManager.getUserId(), "1", NOTES_PER_PAGE);
    }

    // ---- helpers ----

    private void logout(String message) {
        // Local data is cleared and the dialog shown only when the logout answer arrives.
        ObserverOnNextListener<BaseResponses> next = response -> {
            localDataManager.logOutclearAll();
            FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
            Utility.showLxpLogoutDialog(requireContext(), message);
        };
        ApiMethods.getLogoutResponses(new ProgressObserver<>(requireContext(), next, false),
                localDataManager.getApiUrlType(), "application/json", "Bearer " + localDataManager.getAccessToken(),
                localDataManager.getUserId());
    }

    /** TEXTSIZE ("21" unless changed in the more tab) as the web view's font size. */
    private int textSize() {
        try {
            // A stored size that is not an integer falls back to 21.
            return Integer.parseInt(localDataManager.getTitleSize());
        } catch (NumberFormatException e) {
            return 21;
        }
    }

    private static String html(String body) {
        // The viewport meta makes the body fit the device width, not a desktop-width layout.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + body + "</body></html>";
    }

    private static String nonNull(String s) {
        // Maps null to "", so text views and string comparisons never receive null.
        return s == null ? "" : s;
    }
}
