/*
 * Shows one four-option multiple-choice question at a time and reports choices to the host
 * activity through CallBack. Two instance overloads fill the arguments for two sources: a podcast
 * questionnaire with a type and title, or a CourseTestResponses list with an index and an upDown
 * string. onViewCreated copies the arguments into fields, then initView renders item 0 and wires
 * the option rows; updateQuestion later swaps in another item. The one, two, three and four flags
 * act as a radio group, so a tap sets exactly one of them and the host hears which. cvt and
 * convert turn a number into Chinese numerals and touch no view state.
 */
package com.tw.beltaza.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.responses.CourseTestResponses;
import com.tw.beltaza.responses.CwPodcastQuestionnairesResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CourseTestFragment extends BaseFragment {

    private CourseTestResponses data;
    private CwPodcastQuestionnairesResponse response;
    private TextView test_title, test_content, test_one_content, test_two_content, test_three_content, test_four_content, test_count_left, test_count_right;
    private int index;
    private LinearLayout test_one, test_two, test_three, test_four;
    private ImageView test_one_select, test_two_select, test_three_select, test_four_select;
    /**
     * Overwritten by each instance call, so it points at the most recently built fragment.
     */
    private static CourseTestFragment courseTestFragment;
    /**
     * At most one of these is true at a time, because each click handler sets its own flag and
     * clears the other three.
     */
    private boolean one, two, three, four;
    private CallBack callBack;

    /**
     * Digits are grouped in fours, so positions 4, 8 and 12 from the right are the group units in
     * CN_UNITS.
     */
    public int UNIT_STEP = 4;
    private String type = "";
    private String title = "";
    /**
     * The index is the digit position counted from the right. With 13 entries, convert is limited
     * to numbers of at most 13 digits.
     */
    public String[] CN_UNITS = {"個", "十", "百", "千", "萬", "十", "百", "千",
            "億", "十", "百", "千", "萬"};
    /**
     * The index is the digit value, so convert looks up a digit char c as CN_CHARS[c - '0'].
     */
    public String[] CN_CHARS = {"零", "一", "二", "三", "四", "五", "六", "七",
            "八", "九"};


    /**
     * Builds the podcast variant; type must be "type_cw_podcast" for initView and updateQuestion
     * to read from response instead of data.
     */
    public static CourseTestFragment instance(CwPodcastQuestionnairesResponse response, String title,
                                              String type) {

        courseTestFragment = new CourseTestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response", response);
        bundle.putString("type", type);
        bundle.putString("title", title);
        courseTestFragment.setArguments(bundle);


        return courseTestFragment;
    }

    /**
     * Builds the course-test variant; it stores no type, so type stays empty and the
     * CourseTestResponses branch is used.
     */
    public static CourseTestFragment instance(CourseTestResponses data, int pos, String upDown) {

        courseTestFragment = new CourseTestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CourseTestResponses", data);
        bundle.putInt("index", pos);
        bundle.putString("upDown", upDown);
        courseTestFragment.setArguments(bundle);


        return courseTestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement CallBack, otherwise this cast throws
        // ClassCastException; every option tap and updateQuestion report through it.
        callBack = (CallBack) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both variants read every key, and keys that the chosen instance overload did not set
        // come back as null, or 0 for index.
        data = (CourseTestResponses) getArguments().getSerializable("CourseTestResponses");
        index = getArguments().getInt("index");

        upDown = getArguments().getString("upDown");

        // The null checks keep title and type at their empty defaults, so type.equals below cannot
        // throw on a missing key.
        if (getArguments().getString("title") != null)
            title = getArguments().getString("title");

        if (getArguments().getString("type") != null)
            type = getArguments().getString("type");

        response = (CwPodcastQuestionnairesResponse) getArguments().getSerializable("response");

        initView(view);
    }

    private void initView(View view) {

        test_title = view.findViewById(R.id.test_title);
        test_content = view.findViewById(R.id.test_content);
        test_one = view.findViewById(R.id.test_one);
        test_one_select = view.findViewById(R.id.test_one_select);
        test_one_content = view.findViewById(R.id.test_one_content);
        test_two = view.findViewById(R.id.test_two);
        test_two_select = view.findViewById(R.id.test_two_select);
        test_two_content = view.findViewById(R.id.test_two_content);
        test_three = view.findViewById(R.id.test_three);
        test_three_select = view.findViewById(R.id.test_three_select);
        test_three_content = view.findViewById(R.id.test_three_content);
        test_four = view.findViewById(R.id.test_four);
        test_four_select = view.findViewById(R.id.test_four_select);
        test_four_content = view.findViewById(R.id.test_four_content);


        // Each item must offer at least four options, because options 0 to 3 are read without a
        // size check.
        if (type.equals("type_cw_podcast")) {
            test_title.setText(title);
            test_content.setText(response.getItems().get(0).getTitle());

            test_one_content.setText(response.getItems().get(0).getOptions().get(0).getOption());
            test_two_content.setText(response.getItems().get(0).getOptions().get(1).getOption());
            test_three_content.setText(response.getItems().get(0).getOptions().get(2).getOption());
            test_four_content.setText(response.getItems().get(0).getOptions().get(3).getOption());
        } else {

            test_title.setText(data.getItems().get(0).getTitle());
            test_content.setText(data.getItems().get(0).getQuestion());

            test_one_content.setText(data.getItems().get(0).getAnswerOption().get(0).getContent());
            test_two_content.setText(data.getItems().get(0).getAnswerOption().get(1).getContent());
            test_three_content.setText(data.getItems().get(0).getAnswerOption().get(2).getContent());
            test_four_content.setText(data.getItems().get(0).getAnswerOption().get(3).getContent());
        }


        // The !one guard makes a repeat tap on the already chosen row a no-op, so the host is not
        // told twice.
        test_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!one) {
                    one = true;
                    two = false;
                    three = false;
                    four = false;
                    // Reports the zero-based option index with true; the other three rows report
                    // 1, 2 and 3.
                    callBack.putStringValue(0, one);

                    test_one_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_select));
                    test_two_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_three_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_four_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));


                }
            }
        });

        test_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!two) {
                    one = false;
                    two = true;
                    three = false;
                    four = false;
                    callBack.putStringValue(1, two);

                    test_one_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_two_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_select));
                    test_three_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_four_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                }
            }
        });
        test_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!three) {
                    one = false;
                    two = false;
                    three = true;
                    four = false;
                    callBack.putStringValue(2, three);

                    test_one_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_two_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_three_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_select));
                    test_four_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                }
            }
        });
        test_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!four) {
                    one = false;
                    two = false;
                    three = false;
                    four = true;
                    callBack.putStringValue(3, four);
                    test_one_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_two_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_three_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
                    test_four_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_select));
                }
            }
        });

    }

    /**
     * position indexes the items list of whichever source type selects, and must lie within that
     * list's bounds.
     */
    public void updateQuestion(int position) {

        if (type.equals("type_cw_podcast")) {

            test_title.setText(title);
            test_content.setText(response.getItems().get(position).getTitle());

            test_one_content.setText(response.getItems().get(position).getOptions().get(0).getOption());
            test_two_content.setText(response.getItems().get(position).getOptions().get(1).getOption());
            test_three_content.setText(response.getItems().get(position).getOptions().get(2).getOption());
            test_four_content.setText(response.getItems().get(position).getOptions().get(3).getOption());
        } else {

            // Clears the radio group before the new question appears, so any row can be tapped
            // again even if it was picked on the previous question.
            one = false;
            two = false;
            three = false;
            four = false;

            test_one_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
            test_two_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
            test_three_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));
            test_four_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.btn_radiobtn_unselect));

            test_title.setText(data.getItems().get(position).getTitle());
            test_content.setText(data.getItems().get(position).getQuestion());

            test_one_content.setText(data.getItems().get(position).getAnswerOption().get(0).getContent());
            test_two_content.setText(data.getItems().get(position).getAnswerOption().get(1).getContent());
            test_three_content.setText(data.getItems().get(position).getAnswerOption().get(2).getContent());
            test_four_content.setText(data.getItems().get(position).getAnswerOption().get(3).getContent());

            // Index -1 with false tells the host that the new question has no answer chosen yet.
            callBack.putStringValue(-1, false);
        }
    }

    private String upDown = "";

    /**
     * Implemented by the host activity to receive the chosen option index and whether it is
     * selected.
     */
    public static interface CallBack {
        public void putStringValue(int num, boolean selected);
    }

    /**
     * Joins the pieces from convert. With upDown true, 13 gives 十三 and 100 gives 一百, while a
     * number of more than 13 digits gives an empty string.
     */
    public String cvt(long num, boolean upDown) {
        String[] arr;
        arr = convert(num, upDown);
        StringBuffer result = new StringBuffer(32);
        for (String item : arr) {
            result.append(item);
        }
        return result.toString();
    }

    /**
     * Builds the numeral from the lowest digit upwards, adding the unit before the digit, so that
     * reversing the list at the end yields each digit before its unit.
     */
    public String[] convert(long num, boolean upDown) {
        // Single digits map straight to CN_CHARS, so 0 returns 零 here instead of reaching the
        // end-of-list trimming.
        if (num < 10) {
            return new String[]{CN_CHARS[(int) num]};
        }
        char[] numChars = String.valueOf(num).toCharArray();
        if (numChars.length > CN_UNITS.length) {
            return new String[]{};
        }

        // Each digit contributes at most one unit and one digit, hence twice the length as the
        // initial capacity.
        List<String> chineseNums = new ArrayList<>(numChars.length * 2);

        boolean isUnit = false;
        boolean isZero;
        boolean isNextZero;
        char numChar;
        String numCN;
        String unitCN;
        boolean isUnitStep;

        // i runs from the last char, so numChars.length - i - 1 is the position from the right: 0
        // for ones, 1 for tens, and so on.
        for (int i = numChars.length - 1; i >= 0; i--) {
            numChar = numChars[i];
            numCN = CN_CHARS[numChar - '0'];
            unitCN = CN_UNITS[numChars.length - i - 1];
            isZero = numChar == '0';
            // isNextZero looks at the next lower digit, which the previous iteration handled.
            isNextZero = i + 1 < numChars.length && numChars[i + 1] == '0';
            isUnitStep = (numChars.length - i - 1) >= UNIT_STEP
                    && (numChars.length - i - 1) % UNIT_STEP == 0;
            // isUnit is still true only when the previous group unit had no digit after it,
            // meaning a whole group of four zeros. For 100000000 the 萬 added at position 4 is
            // removed here. A 零 is appended only if the new last element is not already 零, so the
            // result is 一億.
            if (isUnitStep && isUnit) {
                int size = chineseNums.size();
                chineseNums.remove(size - 1);

                if (!CN_CHARS[0].equals(chineseNums.get(size - 2))) {
                    chineseNums.add(CN_CHARS[0]);
                }
            }

            // Zero digits get no unit except at group boundaries, where the group unit is still
            // needed, as with 萬 in 10000.
            if (!isUnitStep && isZero) {
                // 当前位是零且不允许插入单位。
            } else {
                chineseNums.add(unitCN);
                isUnit = isUnitStep;
            }

            // 当前位是零并且不允许插入为零的数字。
            if (isZero && (isNextZero || isUnitStep)) {

            } else {
                // A zero is written only when the next lower digit is nonzero and this is not a
                // group boundary, so runs of zeros collapse to one 零. For 1001 the list grows as
                // 個, 一, 零, 千, 一 and ends as 一千零一.
                chineseNums.add(numCN);
                isUnit = false;
            }

        }

        // Reversal puts the highest position first.
        Collections.reverse(chineseNums);

        int lastIndex = chineseNums.size() - 1;

        // 如果列表的最后一位非法（即为零或单位），则将其删除。
        if (CN_CHARS[0].equals(chineseNums.get(lastIndex))
                || CN_UNITS[0].equals(chineseNums.get(lastIndex))) {
            // After reversal the last element is the ones unit 個, or 零 from a zero ones digit; for
            // 13 the list 一, 十, 三, 個 loses its 個.
            chineseNums.remove(lastIndex);
        }

        // This is the boolean parameter, which hides the upDown String field. It only changes
        // numbers that begin with 一 followed by 十: with false, 13 stays 一十三.
        if (upDown) {
            // 将类似“一十三”的号码修改为“十三”。
            if ((chineseNums.get(0).equals(CN_CHARS[1]) && chineseNums.get(1).startsWith(CN_UNITS[1]))) {
                chineseNums.remove(0);
            }
        }
        return chineseNums.toArray(new String[]{});
    }
}
