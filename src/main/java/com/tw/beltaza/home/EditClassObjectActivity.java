/*
 * Lets a user choose which of eight course categories to follow, stores each choice in
 * LocalDataManager, and sends the final set to the server. Each category has a checkbox image and
 * a text label that share one toggle. A boolean flag in this activity mirrors each stored choice
 * so the submit handler can read it. For a logged-in user, the current categories are fetched and
 * written into storage before the toggles are drawn; for a guest, the toggles are drawn straight
 * from storage. Submitting with nothing selected calls the unsubscribe endpoint and clears every
 * stored date; otherwise the selected ids are subscribed, the server time is stored per selected
 * category, and Firebase events report the ids added and the ids dropped since the baseline taken
 * in onCreate. The "welcome" extra decides whether leaving goes to MainActivity or just closes
 * this screen.
 */
package com.tw.beltaza.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.tw.beltaza.MainActivity;
import com.tw.beltaza.QuestionnaireActivity;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.ClassObjectResponses;
import com.tw.beltaza.responses.QuestionnaireStatusResponse;
import com.tw.beltaza.responses.SubScribeClassObjectResponses;
import com.tw.beltaza.responses.data.ClassObjectData;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Category ids are fixed strings: innovation "1", strategy "2", leadership "3", operational "4",
 * international "5", market "6", digit "7", manage "8". The same mapping is written out in
 * getSubId, subScribeClassObjectResponses and getMemberClassObject, so a change to it must be made
 * in all three.
 */
public class EditClassObjectActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * btn_skip is visible only when the screen was opened with welcome equal to "welcome"; btn_sub
     * submits the current selection.
     */
    private Button btn_skip,btn_sub;

    //訂閱按鈕區
    private ImageView innovation_select, digit_select, strategy_select, leadership_select, operational_select, international_select, market_select, manage_select;
    /**
     * Each label pairs with the ImageView of the same prefix declared above, and both views of a
     * pair get identical click handlers. These views are looked up inside the per-category setup
     * methods rather than in onCreate, so they stay null until those methods run.
     */
    private TextView innovation, digit, strategy, leadership, operational, international, market, manage;
    /**
     * The eight status flags mirror the stored selection booleans in LocalDataManager. They are
     * set when a category's setup method runs and on every click, and getSubId and
     * subScribeClassObjectResponses read them to build id lists. They start false, so a category
     * whose setup method has not run yet counts as unselected.
     */
    private boolean innovation_status = false;
    private boolean digit_status = false;
    private boolean strategy_status = false;
    private boolean leadership_status = false;
    private boolean operational_status = false;
    private boolean international_status = false;
    private boolean market_status = false;
    private boolean manage_status = false;
    /**
     * subId holds the ids selected at the end of onCreate, and id_2 holds the ids selected at
     * submit time. ubSubId is reused as the output list of getDifferent and getUnSubId.
     * sendUnSubFireBaseEvent compares id_2 against subId to find dropped categories.
     */
    private ArrayList<String> subId, ubSubId,id_2;

    /**
     * Both managers come from getInstance in onCreate. localDataManager holds the login state,
     * user id, API url type, and the per-category selection and date values that this screen reads
     * and writes.
     */
    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;
    /**
     * Defaults to an empty string so the equals checks against "welcome" never run on null when
     * the extra is absent.
     */
    private String welcome = "";
    /**
     * Sent as the "source" value in every Firebase event from this screen.
     */
    private String fireBaseSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_8C3517));
        setContentView(R.layout.activity_edit_class_object);
        // The managers must exist before the extras are handled, because the questionnaire check
        // below reads the user id and API url type from localDataManager.
        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(this);

        // Each extra replaces its default only when present, so welcome and fireBaseSource stay
        // non-null empty strings otherwise.
        if(getIntent().getStringExtra("welcome")!=null)
            welcome = getIntent().getStringExtra("welcome");
        if(getIntent().getStringExtra("fireBaseSource")!=null)
            fireBaseSource = getIntent().getStringExtra("fireBaseSource");
        // The questionnaire status request goes out before any view is bound, and its result may
        // open QuestionnaireActivity on top of this screen.
        if(getIntent().getBooleanExtra("isNeedQuestionnaire",false)){
            getLearnPlanQuestionnaireStatus(localDataManager.getUserId());
        }
        btn_sub = findViewById(R.id.btn_sub);
        btn_skip = findViewById(R.id.btn_skip);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        // In the welcome flow, back navigation goes on to MainActivity and closes this screen. In
        // any other flow it only closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(welcome.equals("welcome")){
                    Intent intent = new Intent(EditClassObjectActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }

            }
        });
        // The skip button appears only in the welcome flow, where it does the same MainActivity
        // hand-off as back navigation.
        if(welcome.equals("welcome")){
            btn_skip.setVisibility(View.VISIBLE);
        }else{
            btn_skip.setVisibility(View.GONE);
        }

        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip submits nothing. Any toggles changed on this screen remain only as the
                // values already written to LocalDataManager by the click handlers.
                Intent intent = new Intent(EditClassObjectActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // A logged-in user's selection is refreshed from the server first: getMemberClassObject
        // writes it into LocalDataManager and then runs the eight setup methods from its callback.
        // A guest has no server record, so the setup methods run at once from whatever
        // LocalDataManager already stores.
        if(localDataManager.getUserIsLogin()){
            getMemberClassObject();
        }else{
            innovation();
            digit();
            strategy();
            leadership();
            operational();
            international();
            market();
            manage();
        }


        // Submit passes the stored user id. Whether unsubscribe or subscribe is called is decided
        // inside, from the status flags.
        btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subScribeClassObjectResponses(localDataManager.getUserId());
            }
        });

        // Takes the baseline snapshot that sendUnSubFireBaseEvent compares against. It uses the
        // status flags as they stand at this point, so it must come after the guest setup calls
        // above have set them.
        getSubId();
    }

    /**
     * Asks the server for the learning plan questionnaire status and may open
     * QuestionnaireActivity. A response is acted on only when its code is "0000", and only
     * items.get(0) is read, so an empty items list makes get(0) throw. Status "2" opens the
     * questionnaire plainly, "3" opens it with isUpdate set to true, and any other status does
     * nothing.
     */
    private void getLearnPlanQuestionnaireStatus(String userId){
        ObserverOnNextListener<QuestionnaireStatusResponse> observerOnNextListener = new ObserverOnNextListener<QuestionnaireStatusResponse>() {
            @Override
            public void onNext(QuestionnaireStatusResponse result) {
                if (result.getCode().equals("0000")) {
                    String questionnaire_status = result.getItems().get(0).getQuestionnaire_status();
                    if(questionnaire_status.equals("2")){
                        //未填寫
                        if(!localDataManager.getCheckLoginQuestionnaire()){
                            localDataManager.setCheckLoginQuestionnaire(true);
                            startActivity(new Intent(EditClassObjectActivity.this, QuestionnaireActivity.class));
                        }
                    }else if(questionnaire_status.equals("3")){
                        //已填寫
                        if(!localDataManager.getCheckLoginQuestionnaire()){
                            localDataManager.setCheckLoginQuestionnaire(true);
                            Intent intent = new Intent(EditClassObjectActivity.this, QuestionnaireActivity.class);
                            intent.putExtra("isUpdate",true);
                            startActivity(intent);
                        }
                    }
                }
            }
        };
        ApiMethods.getLearnPlanQuestionnaireStatus(new ProgressObserver<>(this,observerOnNextListener,true),localDataManager.getApiUrlType(), userId);
    }


    /**
     * Builds subId from the eight flags in a fixed check order, so the ids come out as 1, 7, 2, 3,
     * 4, 5, 6, 8, keeping only those selected. For example, innovation, leadership and digit
     * selected gives ["1", "7", "3"]. A new list is created on each call, so earlier contents are
     * dropped.
     */
    private void getSubId() {
        subId = new ArrayList<>();
        if(innovation_status){
            subId.add("1");
        }
        if(digit_status){
            subId.add("7");
        }
        if(strategy_status){
            subId.add("2");
        }
        if(leadership_status){
            subId.add("3");
        }
        if(operational_status){
            subId.add("4");
        }
        if(international_status){
            subId.add("5");
        }
        if(market_status){
            subId.add("6");
        }
        if(manage_status){
            subId.add("8");
        }


    }
    private ArrayList<String> getUnSubId() {
        ubSubId = new ArrayList<>();

        if(subId.size() > id_2.size() ){
            for(int i =0;i<subId.size();i++) {
                if (id_2.size()>0 && !subId.get(i).equals(id_2.get(0))) {
                    ubSubId.add(subId.get(i));
                }
            }
        } else if(subId.size() == id_2.size() ){

                if(id_2.size()>0 && subId.size()>0){
                if(!id_2.get(0).equals(subId.get(0))) {
                    ubSubId.add(subId.get(0));
                }
                }

        } else  {
            for(int i =0;i<id_2.size();i++) {
                if(subId.size()>0){
                if (!id_2.get(i).equals(subId.get(0))) {
                    ubSubId.add(subId.get(i));
                }
                }

            }
        }
        return ubSubId;
    }

    /**
     * Returns the items of list2 that do not occur in list1; here, the ids selected at the
     * baseline but not at submit time. Both input lists are first sorted in place, which reorders
     * the caller's id_2 and subId. The output order then follows HashMap iteration over list2's
     * keys, not that sort. Example: list1 ["2"] and list2 ["1","7","2"] leave "1" and "7" marked
     * 1, so the result holds "1" and "7".
     */
    private List<String> getDifferent(List<String> list1, List<String> list2) {

        Collections.sort(list1);
        Collections.sort(list2);
        // The result is written into the ubSubId field as well as returned, replacing whatever was
        // stored there before.
        ubSubId = new ArrayList<>();
        List<String> result_2 = new ArrayList<>();
        // Every id from list2 starts with marker 1, and duplicates in list2 collapse to one key.
        // An id still at 1 after the next loop occurs only in list2.
        Map<String, Integer> map = new HashMap<>(list2.size());
        for (String str: list2) {
            map.put(str, 1);
        }
        // Only ids already in the map are raised to 2, so ids that are in list1 but not in list2
        // never enter the result.
        for (String str: list1) {
            if (map.get(str) != null) {
                map.put(str, 2);
            }
        }
        // Entries still marked 1 are the ids unique to list2; entries marked 2 were found in both
        // lists and are skipped.
        for (Map.Entry<String, Integer> entry: map.entrySet()) {
            if (entry.getValue() == 1) {
                result_2.add(entry.getKey());
            }
        }

        for (String str:
                result_2) {
            ubSubId.add(str);
        }
        return ubSubId;
    }

    /**
     * Collects the selected ids from the flags into subClassId, stores that list as id_2, and then
     * makes one of two requests. An empty selection calls the unsubscribe endpoint with only the
     * user id. A non-empty selection calls the subscribe endpoint with the ids after list removes
     * duplicates. Both success handlers show the same toast and leave the screen the same way.
     */
    private void subScribeClassObjectResponses(String userId){

        ArrayList<String> subClassId = new ArrayList<>();
        id_2 = new ArrayList<>();
        if(innovation_status){
            subClassId.add("1");
        }
        if(digit_status){
            subClassId.add("7");
        }
        if(strategy_status){
            subClassId.add("2");
        }
        if(leadership_status){
            subClassId.add("3");
        }
        if(operational_status){
            subClassId.add("4");
        }
        if(international_status){
            subClassId.add("5");
        }
        if(market_status){
            subClassId.add("6");
        }
        if(manage_status){
            subClassId.add("8");
        }

        // id_2 now refers to the same list object as subClassId, so the later in-place sort in
        // getDifferent reorders both. The subscribe request gets its own copy from list before
        // that sort happens.
        id_2 = subClassId;
        // With zero categories selected, the whole subscription is removed instead of sending an
        // empty id list.
        if(id_2.size()==0){
            //執行退訂程序
            ObserverOnNextListener<BaseResponses> observerOnNextListener = new ObserverOnNextListener<BaseResponses>() {
                @Override
                public void onNext(BaseResponses result) {
                    // All sixteen date fields, two per category, are cleared because no category
                    // remains followed. Any exception in this block is caught and discarded, and
                    // the steps after the throwing call are skipped.
                    try{
                        localDataManager.setInnovationDateTime("");
                        localDataManager.setInnovationDateTime2("");
                        localDataManager.setDigitDateTime("");
                        localDataManager.setDigitDateTime2("");
                        localDataManager.setStrategyDateTime("");
                        localDataManager.setStrategyDateTime2("");
                        localDataManager.setLeadershipDateTime("");
                        localDataManager.setLeadershipDateTime2("");
                        localDataManager.setOperationalDateTime("");
                        localDataManager.setOperationalDateTime2("");
                        localDataManager.setInternationalDateTime("");
                        localDataManager.setInternationalDateTime2("");
                        localDataManager.setMarketDateTime("");
                        localDataManager.setMarketDateTime2("");
                        localDataManager.setManageDateTime("");
                        localDataManager.setManageDateTime2("");
                        Toast.makeText(EditClassObjectActivity.this, "\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                        // Same exit as back navigation: the welcome flow goes to MainActivity,
                        // otherwise the screen just closes. No Firebase event is sent on this
                        // path.
                        if(welcome.equals("welcome")){
                            Intent intent = new Intent(EditClassObjectActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{

                            finish();
                        }
                    }catch (Exception e){

                    }
                }
            };
            // The unsubscribe request carries only the API url type and user id; no category ids
            // are passed.
            ApiMethods.unScribeClassObjectResponses(new ProgressObserver<>(this,observerOnNextListener,true),localDataManager.getApiUrlType(), userId);

        }else{
            ObserverOnNextListener<SubScribeClassObjectResponses> observer = new ObserverOnNextListener<SubScribeClassObjectResponses>(){
                @Override
                public void onNext(SubScribeClassObjectResponses responses){
                    // Only selected categories get new dates. Each selected one gets the same
                    // value, the system datetime of items.get(0), in both of its date fields.
                    // Unselected categories keep whatever dates were stored before. An empty items
                    // list makes get(0) throw, and the catch below then skips the toast, the
                    // navigation and the events.
                    try{
                        if(innovation_status){
                            localDataManager.setInnovationDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setInnovationDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(digit_status){
                            localDataManager.setDigitDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setDigitDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(strategy_status){
                            localDataManager.setStrategyDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setStrategyDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(leadership_status){
                            localDataManager.setLeadershipDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setLeadershipDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(operational_status){
                            localDataManager.setOperationalDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setOperationalDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(international_status){
                            localDataManager.setInternationalDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setInternationalDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(market_status){
                            localDataManager.setMarketDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setMarketDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        if(manage_status){
                            localDataManager.setManageDateTime(responses.getItems().get(0).getSystem_datetime());
                            localDataManager.setManageDateTime2(responses.getItems().get(0).getSystem_datetime());
                        }
                        Toast.makeText(EditClassObjectActivity.this, "\u5b8c\u6210", Toast.LENGTH_SHORT).show();
                        if(welcome.equals("welcome")){
                            Intent intent = new Intent(EditClassObjectActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{

                            finish();
                        }
                        // The events are sent after finish() because finish() only schedules
                        // teardown and does not end this method. The call order matters:
                        // sendSubFireBaseEvent joins id_2 in collection order, and only then does
                        // sendUnSubFireBaseEvent call getDifferent, which sorts id_2 and subId in
                        // place.
                        sendSubFireBaseEvent();
                        sendUnSubFireBaseEvent();

                    }catch (Exception e){

                    }
                }};
            // Each flag adds a distinct id at most once, so list returns the same ids in the same
            // order, as a separate copy.
            ApiMethods.subScribeClassObjectResponses(new ProgressObserver<>(this,observer,true),localDataManager.getApiUrlType(), userId, list(subClassId));
        }





    }
    /**
     * Returns a new list that keeps the first occurrence of each string in its original order; for
     * example, ["1","7","1","2"] becomes ["1","7","2"]. The input list is not changed. contains
     * scans listTemp on every step, so the cost grows with the square of the list length.
     */
    public static ArrayList<String> list(ArrayList<String> list){
        ArrayList<String> listTemp = new ArrayList<>();
        for(String str : list){
            if (listTemp.contains(str)) {
                continue;
            }
            listTemp.add(str);
        }
        return listTemp;
    }
    /**
     * Loads the logged-in user's followed categories and copies each into LocalDataManager: the
     * selection is set true, and both date fields get the item's newCourseDate. It only ever sets
     * selections to true, so a category stored as selected but absent from the response stays
     * selected. After the loop, the eight setup methods redraw every toggle from storage and set
     * the status flags.
     */
    private void getMemberClassObject() {
        ObserverOnNextListener<ClassObjectResponses> responsesObserverOnNextListener = new ObserverOnNextListener<ClassObjectResponses>() {
            @Override
            public void onNext(ClassObjectResponses result) {
                try{
                    // Each returned item is checked against every known id, and an id outside "1"
                    // to "8" matches nothing. A null id or null data list throws and is caught
                    // below; in that case none of the setup methods run.
                    for(ClassObjectData dataItem : result.getClassObjectData()){
                        //1 創新思維
                        if(dataItem.getId().equals("1")){
                            localDataManager.setInnovationSelect(true);
                            localDataManager.setInnovationDateTime(dataItem.getNewCourseDate());
                            localDataManager.setInnovationDateTime2(dataItem.getNewCourseDate());
                        }
                        //7 數位改造
                        if(dataItem.getId().equals("7")){
                            localDataManager.setDigitSelect(true);
                            localDataManager.setDigitDateTime(dataItem.getNewCourseDate());
                            localDataManager.setDigitDateTime2(dataItem.getNewCourseDate());
                        }
                        //2 創新策略
                        if(dataItem.getId().equals("2")){
                            localDataManager.setStrategySelect(true);
                            localDataManager.setStrategyDateTime(dataItem.getNewCourseDate());
                            localDataManager.setStrategyDateTime2(dataItem.getNewCourseDate());
                        }
                        //3 領導魅力
                        if(dataItem.getId().equals("3")){
                            localDataManager.setLeadershipSelect(true);
                            localDataManager.setLeadershipDateTime(dataItem.getNewCourseDate());
                            localDataManager.setLeadershipDateTime2(dataItem.getNewCourseDate());
                        }
                        //4 營運創新
                        if(dataItem.getId().equals("4")){
                            localDataManager.setOperationalSelect(true);
                            localDataManager.setOperationalDateTime(dataItem.getNewCourseDate());
                            localDataManager.setOperationalDateTime2(dataItem.getNewCourseDate());
                        }
                        //5 國際觀
                        if(dataItem.getId().equals("5")){
                            localDataManager.setInternationalSelect(true);
                            localDataManager.setInternationalDateTime(dataItem.getNewCourseDate());
                            localDataManager.setInternationalDateTime2(dataItem.getNewCourseDate());
                        }
                        //6 市場創新
                        if(dataItem.getId().equals("6")){
                            localDataManager.setMarketSelect(true);
                            localDataManager.setMarketDateTime(dataItem.getNewCourseDate());
                            localDataManager.setMarketDateTime2(dataItem.getNewCourseDate());
                        }

                        //8 管理創新
                        if(dataItem.getId().equals("8")){
                            localDataManager.setManageSelect(true);
                            localDataManager.setManageDateTime(dataItem.getNewCourseDate());
                            localDataManager.setManageDateTime2(dataItem.getNewCourseDate());
                        }

                    }
                    // Setup runs only after storage is updated, because each setup method reads
                    // its selection from LocalDataManager, not from the response.
                    innovation();
                    digit();
                    strategy();
                    leadership();
                    operational();
                    international();
                    market();
                    manage();

                }catch (Exception e){

                }
            }
        };
        // The user id is read from LocalDataManager here rather than passed in as a parameter.
        ApiMethods.getMemberClassObject(new ProgressObserver<>(this,responsesObserverOnNextListener,true),localDataManager.getApiUrlType(), localDataManager.getUserId());


    }

    /**
     * Binds the innovation checkbox and label, draws them from the stored selection, sets
     * innovation_status to match, and attaches the toggle to both views. Calling it again rebinds
     * the same views and replaces the earlier listeners, because a View keeps a single click
     * listener.
     */
    private void innovation() {

        innovation_select = findViewById(R.id.innovation_select);
        innovation = findViewById(R.id.innovation);
        // The stored selection, not innovation_status, is the source of truth: the flag is copied
        // from it here and on every click.
        if (localDataManager.getInnovationSelect() == true) {
            innovation_status = true;
            innovationSelect();

        } else {
            innovation_status = false;
            innovationUnSelect();

        }
        // Both handlers read the stored value, flip it, redraw, and update the flag. Tapping the
        // box or the label therefore has the same effect, and the two views stay in step. The
        // change is written to LocalDataManager at once, before any submit.
        innovation_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getInnovationSelect()) {
                    localDataManager.setInnovationSelect(false);
                    innovationUnSelect();
                    innovation_status = false;
                } else {
                    localDataManager.setInnovationSelect(true);
                    innovationSelect();
                    innovation_status = true;
                }

            }
        });
        innovation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getInnovationSelect()) {
                    localDataManager.setInnovationSelect(false);
                    innovationUnSelect();
                    innovation_status = false;
                } else {
                    localDataManager.setInnovationSelect(true);
                    innovationSelect();
                    innovation_status = true;
                }

            }
        });
    }

    /**
     * Unselected look: empty checkbox, the unsubscribe background, and grey color_9b9b text.
     */
    private void innovationUnSelect() {
        innovation_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
        innovation.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
        innovation.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
    }

    /**
     * Selected look: checked box, the subscribe background, and white text. The other seven
     * categories repeat these same three calls inline.
     */
    private void innovationSelect() {
        innovation_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
        innovation.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
        innovation.setTextColor(ContextCompat.getColor(this,R.color.white));
    }



    /**
     * Digit category (id "7"), same pattern as innovation but with the selected and unselected
     * styling written inline instead of in helper methods. The stored selection flips on each tap
     * of either view, and digit_status follows it.
     */
    private void digit() {

        digit_select = findViewById(R.id.digit_select);
        digit = findViewById(R.id.digit);
        if (localDataManager.getDigitSelect() == true) {
            digit_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            digit.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            digit.setTextColor(ContextCompat.getColor(this,R.color.white));
            digit_status = true;
        } else {
            digit_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            digit.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            digit.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            digit_status = false;
        }
        digit_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener, plain this would be the listener object, so the
                // activity is passed as EditClassObjectActivity.this for the ContextCompat
                // lookups.
                if (localDataManager.getDigitSelect()) {
                    localDataManager.setDigitSelect(false);
                    digit_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    digit.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    digit.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    digit_status = false;
                } else {
                    localDataManager.setDigitSelect(true);
                    digit_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    digit.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    digit.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    digit_status = true;
                }

            }
        });
        digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getDigitSelect()) {
                    localDataManager.setDigitSelect(false);
                    digit_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    digit.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    digit.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    digit_status = false;
                } else {
                    localDataManager.setDigitSelect(true);
                    digit_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    digit.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    digit.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    digit_status = true;
                }

            }
        });
    }

    /**
     * Strategy category (id "2"). Binds both views, draws them from the stored selection, and sets
     * strategy_status; each tap on either view flips the stored value and redraws.
     */
    private void strategy() {

        strategy_select = findViewById(R.id.strategy_select);
        strategy = findViewById(R.id.strategy);
        if (localDataManager.getStrategySelect() == true) {
            strategy_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            strategy.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            strategy.setTextColor(ContextCompat.getColor(this,R.color.white));
            strategy_status = true;
        } else {
            strategy_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            strategy.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            strategy.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            strategy_status = false;
        }
        strategy_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getStrategySelect()) {
                    localDataManager.setStrategySelect(false);
                    strategy_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    strategy.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    strategy.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    strategy_status = false;
                } else {
                    localDataManager.setStrategySelect(true);
                    strategy_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    strategy.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    strategy.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    strategy_status = true;
                }


            }
        });
        strategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getStrategySelect()) {
                    localDataManager.setStrategySelect(false);
                    strategy_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    strategy.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    strategy.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    strategy_status = false;
                } else {
                    localDataManager.setStrategySelect(true);
                    strategy_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    strategy.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    strategy.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    strategy_status = true;
                }


            }
        });
    }

    /**
     * Leadership category (id "3"), same structure. leadership_status is set here and on every
     * tap, so submit sees the latest state.
     */
    private void leadership() {

        leadership_select = findViewById(R.id.leadership_select);
        leadership = findViewById(R.id.leadership);
        if (localDataManager.getLeadershipSelect() == true) {
            leadership_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            leadership.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            leadership.setTextColor(ContextCompat.getColor(this,R.color.white));
            leadership_status = true;
        } else {
            leadership_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            leadership.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            leadership.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            leadership_status = false;
        }
        leadership_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getLeadershipSelect()) {
                    localDataManager.setLeadershipSelect(false);
                    leadership_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    leadership.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    leadership.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    leadership_status = false;
                } else {
                    localDataManager.setLeadershipSelect(true);
                    leadership_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    leadership.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    leadership.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    leadership_status = true;
                }
            }
        });
        leadership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getLeadershipSelect()) {
                    localDataManager.setLeadershipSelect(false);
                    leadership_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    leadership.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    leadership.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    leadership_status = false;
                } else {
                    localDataManager.setLeadershipSelect(true);
                    leadership_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    leadership.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    leadership.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    leadership_status = true;
                }
            }
        });
    }

    /**
     * Operational category (id "4"), same structure as the other setup methods. A repeat call
     * replaces both listeners.
     */
    private void operational() {

        operational_select = findViewById(R.id.operational_select);
        operational = findViewById(R.id.operational);
        if (localDataManager.getOperationalSelect() == true) {
            operational_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            operational.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            operational.setTextColor(ContextCompat.getColor(this,R.color.white));
            operational_status = true;
        } else {
            operational_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            operational.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            operational.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            operational_status = false;
        }
        operational_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getOperationalSelect()) {
                    localDataManager.setOperationalSelect(false);
                    operational_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    operational.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    operational.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    operational_status = false;
                } else {
                    localDataManager.setOperationalSelect(true);
                    operational_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    operational.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    operational.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    operational_status = true;
                }
            }
        });
        operational.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getOperationalSelect()) {
                    localDataManager.setOperationalSelect(false);
                    operational_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    operational.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    operational.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    operational_status = false;
                } else {
                    localDataManager.setOperationalSelect(true);
                    operational_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    operational.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    operational.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    operational_status = true;
                }
            }
        });
    }

    /**
     * International category (id "5"). The stored selection drives the initial look and
     * international_status.
     */
    private void international() {

        international_select = findViewById(R.id.international_select);
        international = findViewById(R.id.international);
        if (localDataManager.getInternationalSelect() == true) {
            international_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            international.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            international.setTextColor(ContextCompat.getColor(this,R.color.white));
            international_status = true;
        } else {
            international_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            international.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            international.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            international_status = false;
        }
        international_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getInternationalSelect()) {
                    localDataManager.setInternationalSelect(false);
                    international_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    international.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    international.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    international_status = false;
                } else {
                    localDataManager.setInternationalSelect(true);
                    international_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    international.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    international.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    international_status = true;
                }
            }
        });
        international.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getInternationalSelect()) {
                    localDataManager.setInternationalSelect(false);
                    international_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    international.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    international.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    international_status = false;
                } else {
                    localDataManager.setInternationalSelect(true);
                    international_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    international.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    international.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    international_status = true;
                }
            }
        });
    }

    /**
     * Market category (id "6"). Both views toggle the same stored value, so they never disagree.
     */
    private void market() {

        market_select = findViewById(R.id.market_select);
        market = findViewById(R.id.market);
        if (localDataManager.getMarketSelect() == true) {
            market_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            market.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            market.setTextColor(ContextCompat.getColor(this,R.color.white));
            market_status = true;
        } else {
            market_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            market.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            market.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            market_status = false;
        }
        market_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getMarketSelect()) {
                    localDataManager.setMarketSelect(false);
                    market_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    market.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    market.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    market_status = false;
                } else {
                    localDataManager.setMarketSelect(true);
                    market_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    market.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    market.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    market_status = true;
                }
            }
        });
        market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getMarketSelect()) {
                    localDataManager.setMarketSelect(false);
                    market_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    market.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    market.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    market_status = false;
                } else {
                    localDataManager.setMarketSelect(true);
                    market_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    market.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    market.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    market_status = true;
                }
            }
        });
    }

    /**
     * Manage category (id "8"). Its id is checked last when the id lists are built, so it ends up
     * last in id_2 and subId when selected.
     */
    private void manage() {

        manage_select = findViewById(R.id.manage_select);
        manage = findViewById(R.id.manage);
        if (localDataManager.getManageSelect() == true) {
            manage_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_select));
            manage.setBackground(ContextCompat.getDrawable(this,R.drawable.subscribe));
            manage.setTextColor(ContextCompat.getColor(this,R.color.white));
            manage_status = true;
        } else {
            manage_select.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.check_box_unselect));
            manage.setBackground(ContextCompat.getDrawable(this,R.drawable.unsubscribe));
            manage.setTextColor(ContextCompat.getColor(this,R.color.color_9b9b));
            manage_status = false;
        }
        manage_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getManageSelect()) {
                    localDataManager.setManageSelect(false);
                    manage_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    manage.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    manage.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    manage_status = false;
                } else {
                    localDataManager.setManageSelect(true);
                    manage_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    manage.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    manage.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    manage_status = true;
                }
            }
        });
        manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (localDataManager.getManageSelect()) {
                    localDataManager.setManageSelect(false);
                    manage_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_unselect));
                    manage.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.unsubscribe));
                    manage.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.color_9b9b));
                    manage_status = false;
                } else {
                    localDataManager.setManageSelect(true);
                    manage_select.setImageDrawable(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.check_box_select));
                    manage.setBackground(ContextCompat.getDrawable(EditClassObjectActivity.this,R.drawable.subscribe));
                    manage.setTextColor(ContextCompat.getColor(EditClassObjectActivity.this,R.color.white));
                    manage_status = true;
                }
            }
        });
    }

    /**
     * Joins id_2 into a comma-separated string in collection order and logs it as
     * class_object_subscribe, with the id string and source. For example, innovation and market
     * selected gives id_2 ["1","6"] and the string "1,6". id_2 is assigned only in
     * subScribeClassObjectResponses, so this must run after a submit, and it is called only from
     * that submit's success handler.
     */
    private void sendSubFireBaseEvent(){
        String Sub = "";
        int count = 0;
        for (String item: id_2){
            if(count < id_2.size()){
                if(count==0){
                    Sub =  item;
                    count++;
                }else{
                    Sub = Sub + "," + item;
                    count++;
                }
            }
        }
        // The joined string is also written to logcat at debug level.
        Log.d("20190902-Sub", Sub);
        Bundle bundle = new Bundle();
        bundle.putString("id", Sub);
        bundle.putString("source", fireBaseSource);
        if(!Sub.equals("")) {
            fireBaseEvent("class_object_subscribe", bundle);
        }
    }

    /**
     * Finds the ids selected at the baseline (subId) but not at submit (id_2) and logs them as
     * class_object_unsubscribe. For subId ["1","2","7"] and id_2 ["2"], getDifferent yields "1"
     * and "7", joined as "1,7" or "7,1" depending on HashMap order. No event is sent when nothing
     * was dropped.
     */
    private void sendUnSubFireBaseEvent(){
        List<String> unSub = getDifferent(id_2, subId);
        if(unSub.size() != 0){
            String UnSub = "";
            int count = 0;
            for (String item: unSub){
                if(count < unSub.size()){
                    if(count==0){
                        UnSub =  item;
                        count++;
                    }else{
                        UnSub = UnSub + "," + item;
                        count++;
                    }
                }
            }
            Log.d("20190902-unSub", UnSub);
            Bundle bundle = new Bundle();
            bundle.putString("id", UnSub);
            // The source comes from the fireBaseSource extra and is an empty string when the
            // screen was opened without it.
            bundle.putString("source", fireBaseSource);
            if(!UnSub.equals("")) {
                fireBaseEvent("class_object_unsubscribe", bundle);
            }
        }
    }

    /**
     * Every event from this screen goes through FirebaseManager.sendFirebaseLogEvent with the
     * given name and bundle.
     */
    private void fireBaseEvent(String eventName, Bundle bundle){
        firebaseManager.sendFirebaseLogEvent(eventName,bundle);
    }
}
