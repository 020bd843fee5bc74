/*
 * Runs a search screen with three panels: popular keyword buttons fetched from the server, a
 * search history list kept as JSON under the "HISTORY" key in shared preferences, and a paged
 * result list with load-more. Entry points are the keyboard search action, tapping a history
 * entry, tapping a popular button, and confirming the sort/filter dialog. Each one resets loadPage
 * to 1, clears the shared searchResult list, requests page one, and saves the keyword to history.
 * Load-more then reuses the stored keyWord, class_type and searchSort fields to fetch later pages.
 * Those fields carry state from one search to the next, so whatever path last changed them decides
 * what later pages and the dialog's initial state use.
 */
package com.tw.beltaza.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syleza.sdk.QG;
import com.tw.beltaza.MyApplication;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.KeyWordResponses;
import com.tw.beltaza.responses.SearchResultResponses;
import com.tw.beltaza.responses.data.MainMasterChannelObjectData;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.CustomerSearchDialog;
import com.tw.beltaza.util.DefineLoadMoreView;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.FlowLayout;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.SearchInputView;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.WrapContentLinearLayoutManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the search dialog's listener, so the dialog's confirm and cancel calls land in the
 * two methods at the bottom of this class.
 */
public class SearchActivity extends BaseActivity implements CustomerSearchDialog.customListener {

    private SearchInputView search_query;
    private ImageView search_close;
    private ImageView search_sort;

    private LinearLayout search_result_count;
    private TextView search_total;
    private TextView search_no_detail;
    private TextView search_detail_clean;
    private TextView search_nothing;
    private RecyclerView searchDetailRecyclerView;
    private SwipeRecyclerView resultRecyclerView;
    private SearchDetailAdapter searchDetailAdapter;
    private SearchResultAdapter searchResultAdapter;
    private Toolbar toolbar;
    private View search_hot;
    private View search_detail;
    private FlowLayout mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * Holds history keywords with the newest at index 0. The same list instance is handed to
     * SearchDetailAdapter, so edits made here are what the history list displays.
     */
    private ArrayList<String> mHistoryKeywords;

    private LinearLayoutManager linearLayoutManager;
    private CustomerSearchDialog custom;
    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;

    /**
     * One-based page number of the last requested result page. It is advanced by load-more and
     * stepped back when a load-more reply reports failure.
     */
    private int loadPage = 1;
    /**
     * Keyword of the current search, reused by load-more and by the sort dialog's confirm.
     */
    private String keyWord = "";
    /**
     * Sort code sent to the server. Codes "1", "2", "4", "5" and "6" get labels in confirm, and
     * "1" is the default restored by back navigation and history taps.
     */
    private String searchSort = "1";
    /**
     * Filter code sent as the request type: "0" all, "1" article, "3" video, "5" audio, going by
     * the labels used in getSearchResult and confirm.
     */
    private String class_type = "0";

    /**
     * Backing list of the result adapter. It is cleared before each new search and appended to by
     * each page reply.
     */
    private ArrayList<MainMasterChannelObjectData> searchResult;

    /**
     * Sets up the screen, then loads saved history into mHistoryKeywords. initView must run before
     * setView because setView attaches listeners to the views found there and hands
     * mHistoryKeywords to the history adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the sort dialog fragment may already exist, so it is looked
        // up by tag to keep confirm and cancel able to dismiss it.
        custom = (CustomerSearchDialog) getSupportFragmentManager().findFragmentByTag(CustomerSearchDialog.TAG);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_search);
        localDataManager = LocalDataManager.getInstance(this);
        firebaseManager = FirebaseManager.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When results or the history panel are showing, back returns to the
                // popular-keyword panel and resets sort and filter to their defaults instead of
                // leaving the screen. Only from that idle state does back finish the activity.
                if (search_detail.getVisibility() == View.VISIBLE || resultRecyclerView.getVisibility() == View.VISIBLE){
                    search_detail.setVisibility(View.GONE);
                    search_hot.setVisibility(View.VISIBLE);
                    resultRecyclerView.setVisibility(View.GONE);
                    search_result_count.setVisibility(View.GONE);
                    search_query.setText("");
                    search_close.setVisibility(View.INVISIBLE);
                    searchSort = "1";
                    class_type = "0";
                    search_nothing.setVisibility(View.GONE);
                    // Marks load-more as having no further data so the footer does not try to load
                    // pages for the cleared search.
                    resultRecyclerView.loadMoreFinish(true, false);
                }else {
                    finish();
                }
                // Runs on both branches, so the keyboard is hidden whether the screen resets or
                // finishes.
                closeKeyBoard();
            }
        });

        searchResult = new ArrayList<>();

        initView();
        setView();
        // Popular keywords are fetched asynchronously; their buttons are added whenever the reply
        // arrives.
        getKeyWord();
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("HISTORY",
                Activity.MODE_PRIVATE);
        // Returns null when nothing has been saved yet, in which case history simply starts empty.
        String historyStr = preferences.getString("HISTORY", null);
        if (historyStr != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> historyList = new ArrayList<>();
            // Gson parses the JSON array written by saveAndClean back into a list of strings. The
            // result replaces the empty list created just above.
            historyList = gson.fromJson(historyStr, type);
            // Appends into the list the history adapter already holds, rather than replacing the
            // field, so the adapter keeps pointing at the loaded entries.
            for (int i = 0; i < historyList.size(); i++) {
                mHistoryKeywords.add(historyList.get(i));
            }
        }
    }

    /**
     * Looks up the views and creates the empty history list. The history-related views are
     * searched inside search_detail and the flow layout inside search_hot, so those containers
     * must be found first.
     */
    private void initView() {
        search_detail = findViewById(R.id.search_detail);
        searchDetailRecyclerView = search_detail.findViewById(R.id.search_detail_recycle_view);
        resultRecyclerView = findViewById(R.id.search_result_detail);
        search_nothing = findViewById(R.id.search_nothing);
        search_no_detail = search_detail.findViewById(R.id.search_no_detail);
        search_detail_clean = search_detail.findViewById(R.id.search_detail_clean);
        search_hot = findViewById(R.id.search_hot);
        mInflater = LayoutInflater.from(MyApplication.getContext());
        mFlowLayout = search_hot.findViewById(R.id.search_hot_lin);
        search_query = findViewById(R.id.search_query);
        // Makes the keyboard's action key a search key; setView's editor listener reacts only to
        // IME_ACTION_SEARCH.
        search_query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //再請求一次Focus
        search_query.setFocusableInTouchMode(true);
        search_query.setCursorVisible(true);
        search_query.requestFocus();
        search_close = findViewById(R.id.search_close);
        search_result_count = findViewById(R.id.search_result_count);
        search_total = findViewById(R.id.search_total);
        search_sort = findViewById(R.id.search_sort);
        mHistoryKeywords = new ArrayList<>();
    }

    /**
     * Wires the text field, close button, both recycler views, the clear-history dialog and the
     * sort button.
     */
    private void setView() {
        search_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fades the clear icon in over 500 ms only when the field becomes non-empty while
                // the icon is hidden, so further typing does not restart the fade. Emptying the
                // field hides it again at once.
                if (!search_query.getText().toString().equals("") && search_close.getVisibility() == View.INVISIBLE) {
                    search_close.setAlpha(0f);
                    search_close.setVisibility(View.VISIBLE);
                    ViewCompat.animate(search_close).alpha(1f).setDuration(500).start();
                } else if (search_query.getText().toString().length() == 0) {
                    search_close.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        search_query.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While results are displayed, touching the field does not switch panels.
                // Otherwise it opens the history panel and the keyboard.
                if (resultRecyclerView.getVisibility() != View.VISIBLE) {
                    searchDetailVisible();
                    search_detail.setVisibility(View.VISIBLE);
                    search_hot.setVisibility(View.GONE);
                    search_query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    search_query.setFocusableInTouchMode(true);
                    search_query.setCursorVisible(true);
                    search_query.requestFocus();
                    openKeyBoard();
                }
                // Returning false lets the text field still handle the touch itself, for example
                // placing the cursor.
                return false;
            }
        });

        search_query.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = search_query.getText().toString();
                // An empty query is ignored, and returning false leaves the action to the default
                // handling.
                if (keyWord.equals("")) {
                    return false;
                }
                loadPage = 1;
                resultRecyclerView.setVisibility(View.VISIBLE);
                searchResult.clear();
                searchResultAdapter.notifyDataSetChanged();
                // Resets the filter to "all" but keeps the current searchSort code, while the
                // label passed is always "最相關".
                class_type = "0";
                getSearchResult("最相關","0", keyWord, searchSort, String.valueOf(loadPage));
                search_detail_clean.setVisibility(View.GONE);
                search_detail.setVisibility(View.GONE);
                // saveAndClean reads the keyword from the text field, which at this point holds
                // the same text as keyWord.
                saveAndClean("save");
                searchDetailRecyclerView.setVisibility(View.GONE);
                search_no_detail.setVisibility(View.GONE);
                sendKeywordSearch(keyWord);
                QG qg = QG.getInstance(getApplicationContext());
                JSONObject item = new JSONObject();
                try {
                    item.put("keyword", keyWord);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                qg.logEvent("keyword_search",item);
                return true;
            }
            return false;
        });

        // Clears the query and returns to the history panel, leaving any loaded results hidden
        // rather than removed.
        search_close.setOnClickListener(v -> {
            resultRecyclerView.setVisibility(View.GONE);
            search_result_count.setVisibility(View.GONE);
            search_query.setText("");
            // The text was just cleared, so this always yields INVISIBLE.
            search_close.setVisibility(search_query.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
            search_detail.setVisibility(View.VISIBLE);
            searchDetailVisible();
            search_nothing.setVisibility(View.GONE);
            search_query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            openKeyBoard();

        });


        searchResultAdapter = new SearchResultAdapter(searchResult);
        linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The listener set here does nothing; result taps are handled by the adapter's own
        // listener below.
        resultRecyclerView.setOnItemClickListener(mItemClickListener);
        // The same view serves as the footer and as the load-more indicator, so the library can
        // show progress at the list bottom.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(this);
        resultRecyclerView.addFooterView(loadMoreView);
        resultRecyclerView.setLoadMoreView(loadMoreView);
        resultRecyclerView.setLoadMoreListener(mLoadMoreListener);
        resultRecyclerView.setLayoutManager(linearLayoutManager);
        resultRecyclerView.setAdapter(searchResultAdapter);
        // Opens the course introduction for the tapped result. The index i is read from
        // searchResult, the same list the adapter displays.
        searchResultAdapter.setOnItemClickListener((view, i) -> {
                Intent intent = new Intent(SearchActivity.this, CourseIntroductionActivity.class);
//            看是”課程ID“或"促銷ID"
                intent.putExtra("courseOrPromote", "course");
                intent.putExtra("id", searchResult.get(i).getId());
                startActivity(intent);
        });


        searchDetailAdapter = new SearchDetailAdapter(MyApplication.getContext(), mHistoryKeywords);
        // Replaces the result list's manager in this field; the result RecyclerView keeps the
        // instance it was given above.
        linearLayoutManager = new LinearLayoutManager(MyApplication.getContext(),
                LinearLayoutManager.VERTICAL, false);
        searchDetailRecyclerView.setLayoutManager(linearLayoutManager);
        searchDetailRecyclerView.setAdapter(searchDetailAdapter);
        // Tapping a history entry resets the sort to "1" and class_type to "0", so a later
        // load-more uses the same filter as the first page.
        searchDetailAdapter.setOnItemClickListener(keyword -> {
            loadPage = 1;
            resultRecyclerView.setVisibility(View.VISIBLE);
            searchResult.clear();
            searchResultAdapter.notifyDataSetChanged();
            searchSort = "1";
            class_type = "0";
            keyWord = keyword;
            getSearchResult("最相關", "0", keyword, "1", String.valueOf(loadPage));
            search_detail_clean.setVisibility(View.GONE);
            search_detail.setVisibility(View.GONE);
            searchDetailRecyclerView.setVisibility(View.GONE);
            search_no_detail.setVisibility(View.GONE);
            // The field must hold the keyword before saveAndClean runs, because saveAndClean takes
            // the keyword from the field, not from its argument.
            search_query.setText(keyword);
            saveAndClean("save");
            // Logs a click from the history list with type "recent"; popular buttons log
            // "popular".
            sendKeywordClick(keyWord, "recent");
        });
        // Starting to drag the history list hides the keyboard so it does not cover the entries.
        searchDetailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    closeKeyBoard();
            }
        });
        // Asks for confirmation before wiping history. Any command other than "save" makes
        // saveAndClean clear the list and store an empty JSON array.
        search_detail_clean.setOnClickListener(v -> {
            new MaterialDialog.Builder(SearchActivity.this)
                    .title("清除全部")
                    .backgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white))
                    .titleColor(ContextCompat.getColor(MyApplication.getContext(), R.color.black))
                    .positiveText("確認")
                    .onPositive((dialog, which) -> {
                        saveAndClean("clean");
                        // Recomputes panel visibility, which now shows the "no history" text
                        // because the list is empty.
                        searchDetailVisible();
                    })
                    .negativeText("取消")
                    .show();
        });
        /** 搜尋排序彈出式視窗*/
        search_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog with the current filter and sort so it starts from the active
                // choices. The field is reassigned so confirm and cancel dismiss this instance.
                custom = CustomerSearchDialog.newInstanceDialog(class_type, searchSort);
                custom.show(SearchActivity.this.getSupportFragmentManager(), CustomerSearchDialog.TAG);
            }
        });
    }

    /**
     * Called by the result list when the footer is reached. The page is advanced inside the
     * delayed runnable, so the number used is read when the request is actually sent.
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 延遲一秒後載入下一頁
            resultRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: after page 1, the first load-more sends page "2". If that reply
                    // reports failure, loadPage drops back to 1, so the next attempt requests page
                    // 2 again.
                    loadPage++;
                    getLoadMoreSearchResult(keyWord, class_type, searchSort, String.valueOf(loadPage));
                }
            }, 1000);
        }
    };

    /**
     * 熱門關鍵字
     */
    private void getKeyWord() {
        // Builds one button per keyword from the first item of the reply. An empty keyword list
        // hides the popular panel.
        ObserverOnNextListener<KeyWordResponses> observer = new ObserverOnNextListener<KeyWordResponses>() {
            @Override
            public void onNext(KeyWordResponses keyWordResponses) {
                try {
                    if (keyWordResponses.getSuccess()) {
                        if (keyWordResponses.getItems().get(0).getKeywords().size() == 0){
                            search_hot.setVisibility(View.GONE);
                        }else {
                            search_hot.setVisibility(View.VISIBLE);
                            for (int i = 0; i < keyWordResponses.getItems().get(0).getKeywords().size(); i++) {
                                // The button is inflated with mFlowLayout as parent for layout
                                // parameters but not attached yet; addView below attaches it.
                                Button button = (Button) mInflater.inflate(R.layout.search_button, mFlowLayout, false);
                                button.setText(keyWordResponses.getItems().get(0).getKeywords().get(i));
                                button.setOnClickListener(view -> {

                                    // Starts a search for this button's text with the filter reset
                                    // to "all" and the current sort code, mirroring the keyboard
                                    // search path.
                                    loadPage = 1;
                                    search_hot.setVisibility(View.GONE);
                                    search_close.setVisibility(View.VISIBLE);
                                    resultRecyclerView.setVisibility(View.VISIBLE);
                                    searchResult.clear();
                                    searchResultAdapter.notifyDataSetChanged();
                                    class_type = "0";
                                    getSearchResult("最相關", "0", button.getText().toString(), searchSort, String.valueOf(loadPage));
                                    keyWord = button.getText().toString();
                                    // The text must be in the field before saveAndClean, which
                                    // reads the keyword from the field.
                                    search_query.setText(button.getText().toString());
                                    saveAndClean("save");
                                    sendKeywordClick(keyWord, "popular");
                                    QG qg = QG.getInstance(getApplicationContext());
                                    JSONObject item = new JSONObject();
                                    try {
                                        item.put("keyword", keyWord);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    qg.logEvent("keyword_click",item);
                                });
                                mFlowLayout.addView(button);
                            }
                        }
                    }
                }catch (Exception e){

                }
            }
        };
        // The third argument passed to ProgressObserver is false here, unlike the first-page
        // result request, which passes true.
        ApiMethods.getPopularKeyword(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType());
    }

    /**
     * 搜尋結果
     */
    private void getSearchResult(String searchSort, String type, String keyWord, String sort, String page) {
        ObserverOnNextListener<SearchResultResponses> observer = new ObserverOnNextListener<SearchResultResponses>() {
            @Override
            public void onNext(SearchResultResponses searchResultResponses) {
                try {
                    if (searchResultResponses.getSuccess()) {
                        // A successful reply with zero objects shows the "nothing found" message
                        // and leaves the count bar and list unchanged.
                        if (searchResultResponses.getItems().get(0).getObject().size() == 0){
                            search_nothing.setVisibility(View.VISIBLE);
                        }else {
                            search_result_count.setVisibility(View.VISIBLE);
                            // Builds the summary from the label, the filter name and the total.
                            // For example, label "最相關", type "0" and total 37 give
                            // "最相關、全部，共37筆結果". A type other than 0, 1, 3 or 5 leaves the previous
                            // text in place.
                            if (type.equals("0")) {
                                search_total.setText(searchSort + "、全部" + "，" + "共" + searchResultResponses.getItems().get(0).getTotal() + "筆結果");
                            }
                            if (type.equals("1")) {
                                search_total.setText(searchSort + "、文章" + "，" + "共" + searchResultResponses.getItems().get(0).getTotal() + "筆結果");
                            }
                            if (type.equals("3")) {
                                search_total.setText(searchSort + "、影音" + "，" + "共" + searchResultResponses.getItems().get(0).getTotal() + "筆結果");
                            }
                            if (type.equals("5")) {
                                search_total.setText(searchSort + "、音頻" + "，" + "共" + searchResultResponses.getItems().get(0).getTotal() + "筆結果");
                            }
                            searchResult.addAll(searchResultResponses.getItems().get(0).getObject());
                            search_nothing.setVisibility(View.GONE);
                            searchResultAdapter.notifyDataSetChanged();
                            // Reopens load-more after the first page so the footer can request
                            // page 2.
                            resultRecyclerView.loadMoreFinish(false, true);
                        }
                        // Hides the keyboard only on a successful reply, whether or not results
                        // were found.
                        closeKeyBoard();
                    }
                }catch (Exception e) {

                }
            }
        };
        // Guests have an empty user id, and an empty string is then sent in the user parameter.
        // Otherwise the stored id goes with the request. Both ask for 10 results per page.
        if (localDataManager.getUserId().equals("")) {
            ApiMethods.getSearchResult(new ProgressObserver<>(this, observer, true), localDataManager.getApiUrlType(), keyWord, type, sort, "", page, "10");
        } else {
            ApiMethods.getSearchResult(new ProgressObserver<>(this, observer, true), localDataManager.getApiUrlType(), keyWord, type, sort, localDataManager.getUserId(), page, "10");
        }
    }

    /**
     * 搜尋結果加載更多
     */
    private void getLoadMoreSearchResult(String keyWord, String type, String sort, String page) {
        // Appends the next page to the shared list. An empty page tells the list that no further
        // loads are needed.
        ObserverOnNextListener<SearchResultResponses> observer = new ObserverOnNextListener<SearchResultResponses>() {
            @Override
            public void onNext(SearchResultResponses searchResultResponses) {
                try {
                    if (searchResultResponses.getSuccess()) {
                        List<MainMasterChannelObjectData> sData = searchResultResponses.getItems().get(0).getObject();

                        searchResult.addAll(sData);
                        searchResultAdapter.notifyDataSetChanged();
                        if (searchResultResponses.getItems().get(0).getObject().size() != 0) {
                            resultRecyclerView.loadMoreFinish(false, true);
                        } else {
                            resultRecyclerView.loadMoreFinish(true, false);
                        }
                    } else {
                        // On an unsuccessful reply, steps the page back so the next load-more asks
                        // for the same page, and keeps load-more open.
                        loadPage--;
                        resultRecyclerView.loadMoreFinish(false, true);
                    }
                }catch (Exception e){

                }
            }
        };
        if (localDataManager.getUserId().equals("")) {
            ApiMethods.getSearchResult(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), keyWord, type, sort, "", page, "10");
        } else {
            ApiMethods.getSearchResult(new ProgressObserver<>(this, observer, false), localDataManager.getApiUrlType(), keyWord, type, sort, localDataManager.getUserId(), page, "10");
        }
    }

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
        //無操作
        }
    };

    /**
     * Hides the soft keyboard attached to the search field's window.
     */
    private void closeKeyBoard() {
        //Hide keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(search_query.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard for the search field using the SHOW_FORCED flag.
     */
    private void openKeyBoard() {
        //Show keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(search_query, InputMethodManager.SHOW_FORCED);
    }
    /** 儲存搜尋關鍵字*/
    public void saveAndClean(String command) {
        boolean isRepeat = false;
        String keyword = search_query.getText().toString();
        Gson gson = new Gson();
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("HISTORY",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (command.equals("save")) {
            if (!TextUtils.isEmpty(keyword)) {
                for (int i = 0; i < mHistoryKeywords.size(); i++) {
                    // A keyword already in history is moved to index 0 and isRepeat is set, which
                    // skips the insert and trimming below.
                    if (mHistoryKeywords.get(i).equals(keyword)) {
                        mHistoryKeywords.remove(i);
                        mHistoryKeywords.add(0, keyword);
                        editor.commit();
                        isRepeat = true;
                    }
                }
                if (!isRepeat) {
                    mHistoryKeywords.add(0, keyword);
                    // Keeps at most 20 entries: when a new keyword makes the list 21 long, the
                    // oldest one at the end is dropped. For example, with 20 saved and "A" new,
                    // "A" becomes index 0 and the former index 19 is removed.
                    if (mHistoryKeywords.size() == 21) {
                        mHistoryKeywords.remove(mHistoryKeywords.size()-1);
                    }
                    // The whole list is written back as one JSON array, the format onCreate parses
                    // on the next launch.
                    String value = gson.toJson(mHistoryKeywords);
                    editor.putString("HISTORY", value);
                    editor.commit();
                }
                searchDetailAdapter.notifyDataSetChanged();
            }
        } else {
            mHistoryKeywords.clear();
            String value = gson.toJson(mHistoryKeywords);
            editor.putString("HISTORY", value);
            editor.commit();
        }
    }

    /**
     * Shows either the "no history" message, or the history list with its clear button. When
     * showing the list it scrolls to the top, where the newest keyword sits.
     */
    private void searchDetailVisible(){
        if (mHistoryKeywords.size() == 0) {
            search_no_detail.setVisibility(View.VISIBLE);
            search_detail_clean.setVisibility(View.GONE);
            searchDetailRecyclerView.setVisibility(View.GONE);
        }else {
            search_no_detail.setVisibility(View.GONE);
            search_detail_clean.setVisibility(View.VISIBLE);
            searchDetailRecyclerView.setVisibility(View.VISIBLE);
            searchDetailRecyclerView.smoothScrollToPosition(0);
        }
    }
    //搜尋事件
    private void sendKeywordSearch(String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        fireBaseEvent("keyword_search", bundle);

    }
    //點擊事件
    private void sendKeywordClick(String keyWord, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        bundle.putString("type", type);
        fireBaseEvent("keyword_click", bundle);
    }

    /**
     * Sends a "search_result_sort" event naming the chosen sort and filter in words.
     */
    private void sendSearchResultSort(String keyWord, String sort,String filter) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        bundle.putString("sort", sort);
        bundle.putString("filter", filter);
        fireBaseEvent("search_result_sort", bundle);
    }

    /**
     * Every Firebase event from this screen goes through this one call into FirebaseManager.
     */
    private void fireBaseEvent(String key, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(key, bundle);
    }

    /**
     * 彈出視窗 -> 確定
     */
    @Override
    public void confirm(String filter, String sort) {
        class_type = filter;
        searchSort = sort;
        String searchSortName = "", excludeText = "";
        // Turns the filter code into the word logged with the sort event. An unmatched code leaves
        // it empty.
        if (class_type.equals("0")){
            excludeText = "all";
        }
        if (class_type.equals("5")){
           excludeText = "audio";
        }
        if (class_type.equals("3")){
            excludeText = "video";
        }
        if (class_type.equals("1")){
            excludeText = "article";
        }
        loadPage = 1;
        resultRecyclerView.setVisibility(View.VISIBLE);
        searchResult.clear();
        searchResultAdapter.notifyDataSetChanged();
        // Each recognised sort code logs its event and picks its label. Code "3" or any other
        // unmatched code logs nothing and leaves the label empty.
        if (searchSort.equals("1")) {
            sendSearchResultSort(keyWord, "related", excludeText);
            searchSortName = "最相關";
        }
        if (searchSort.equals("2")) {
            sendSearchResultSort(keyWord, "desc", excludeText);
            searchSortName = "新至舊";

        }
        if (searchSort.equals("4")) {
            sendSearchResultSort(keyWord, "most_read", excludeText);
            searchSortName = "熱門度高至低";
        }
        if (searchSort.equals("5")) {
            sendSearchResultSort(keyWord, "duration_shortest", excludeText);
            searchSortName = "課程長度 - 短到長";
        }
        if (searchSort.equals("6")) {
            sendSearchResultSort(keyWord, "duration_longest", excludeText);
            searchSortName = "課程長度 - 長到短";
        }
        getSearchResult(searchSortName, class_type, keyWord, searchSort, String.valueOf(loadPage));
        search_detail_clean.setVisibility(View.GONE);
        search_detail.setVisibility(View.GONE);
        // Re-saves the keyword still showing in the text field, moving it to the front of history.
        saveAndClean("save");
        searchDetailRecyclerView.setVisibility(View.GONE);
        search_no_detail.setVisibility(View.GONE);
        // custom is assigned when the sort button opens the dialog or a recreated screen finds it
        // again, so confirm and cancel expect that dialog to exist.
        custom.dismiss();
    }

    /**
     * 彈出視窗 -> 取消
     */
    @Override
    public void cancel() {
        // Closes the dialog without changing the sort, the filter or the shown results.
        custom.dismiss();
    }
}
