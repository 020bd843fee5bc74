/*
 * Turns Android layout resource ids and root view tags into the concrete data binding objects for
 * this app's 33 layouts. A resource id is first narrowed to a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that local id then checks the root view's tag and builds
 * the matching BindingImpl class. getLayoutId goes the other way, turning a tag string back into a
 * resource id through InnerLayoutIdLookup, so the tag strings in both places must match. The
 * lookup tables are static, filled once in static initializers and only read by the methods here,
 * and collectDependencies adds the library's base adapter mapper alongside this one.
 */
package com.tw.beltaza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tw.beltaza.databinding.ActivityEditNoteBindingImpl;
import com.tw.beltaza.databinding.ActivityLearningCourseBindingImpl;
import com.tw.beltaza.databinding.ActivityOpinionBindingImpl;
import com.tw.beltaza.databinding.ActivityQuestionnaireBindingImpl;
import com.tw.beltaza.databinding.ActivityUpdateFollowChannelBindingImpl;
import com.tw.beltaza.databinding.FragmentLearningBindingImpl;
import com.tw.beltaza.databinding.FragmentLearningMapBindingImpl;
import com.tw.beltaza.databinding.FragmentLearningMapCourseBindingImpl;
import com.tw.beltaza.databinding.FragmentLearningPlanBindingImpl;
import com.tw.beltaza.databinding.FragmentMissionTaskBindingImpl;
import com.tw.beltaza.databinding.FragmentNewsCourseBindingImpl;
import com.tw.beltaza.databinding.FragmentPurposeQuestionnaireBindingImpl;
import com.tw.beltaza.databinding.FragmentStudentNoteBindingImpl;
import com.tw.beltaza.databinding.ItemCwFocusBindingImpl;
import com.tw.beltaza.databinding.ItemFollowChannelBindingImpl;
import com.tw.beltaza.databinding.ItemFollowChannelBlockBindingImpl;
import com.tw.beltaza.databinding.ItemLearnMapBindingImpl;
import com.tw.beltaza.databinding.ItemLearningPlanBindingImpl;
import com.tw.beltaza.databinding.ItemMainFollowChannelBindingImpl;
import com.tw.beltaza.databinding.ItemMainFollowChannelContentBindingImpl;
import com.tw.beltaza.databinding.ItemMainMasterChannelLayoutBindingImpl;
import com.tw.beltaza.databinding.ItemMissionTaskBindingImpl;
import com.tw.beltaza.databinding.ItemNewsCourseBindingImpl;
import com.tw.beltaza.databinding.ItemNoteArticleBindingImpl;
import com.tw.beltaza.databinding.ItemNoteAudioBindingImpl;
import com.tw.beltaza.databinding.ItemNoteCustomBindingImpl;
import com.tw.beltaza.databinding.ItemOpinionBindingImpl;
import com.tw.beltaza.databinding.ItemProgressCourseSetBindingImpl;
import com.tw.beltaza.databinding.ItemPurposeQuestionnaireBindingImpl;
import com.tw.beltaza.databinding.ItemStudentNoteBindingImpl;
import com.tw.beltaza.databinding.LayoutLxpLogoutBindingImpl;
import com.tw.beltaza.databinding.MainChannelsLayoutBindingImpl;
import com.tw.beltaza.databinding.StageDoneWarningDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same and all share the static
 * tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local ids run from 1 to 33 with no gaps and no zero. SparseIntArray.get returns 0 for a
   * missing key, so 0 must stay free to mean "not one of our layouts". A new layout needs a fresh
   * positive id here, a put in the static block, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITNOTE = 1;

  private static final int LAYOUT_ACTIVITYLEARNINGCOURSE = 2;

  private static final int LAYOUT_ACTIVITYOPINION = 3;

  private static final int LAYOUT_ACTIVITYQUESTIONNAIRE = 4;

  private static final int LAYOUT_ACTIVITYUPDATEFOLLOWCHANNEL = 5;

  private static final int LAYOUT_FRAGMENTLEARNING = 6;

  private static final int LAYOUT_FRAGMENTLEARNINGMAP = 7;

  private static final int LAYOUT_FRAGMENTLEARNINGMAPCOURSE = 8;

  private static final int LAYOUT_FRAGMENTLEARNINGPLAN = 9;

  private static final int LAYOUT_FRAGMENTMISSIONTASK = 10;

  private static final int LAYOUT_FRAGMENTNEWSCOURSE = 11;

  private static final int LAYOUT_FRAGMENTPURPOSEQUESTIONNAIRE = 12;

  private static final int LAYOUT_FRAGMENTSTUDENTNOTE = 13;

  private static final int LAYOUT_ITEMCWFOCUS = 14;

  private static final int LAYOUT_ITEMFOLLOWCHANNEL = 15;

  private static final int LAYOUT_ITEMFOLLOWCHANNELBLOCK = 16;

  private static final int LAYOUT_ITEMLEARNMAP = 17;

  private static final int LAYOUT_ITEMLEARNINGPLAN = 18;

  private static final int LAYOUT_ITEMMAINFOLLOWCHANNEL = 19;

  private static final int LAYOUT_ITEMMAINFOLLOWCHANNELCONTENT = 20;

  private static final int LAYOUT_ITEMMAINMASTERCHANNELLAYOUT = 21;

  private static final int LAYOUT_ITEMMISSIONTASK = 22;

  private static final int LAYOUT_ITEMNEWSCOURSE = 23;

  private static final int LAYOUT_ITEMNOTEARTICLE = 24;

  private static final int LAYOUT_ITEMNOTEAUDIO = 25;

  private static final int LAYOUT_ITEMNOTECUSTOM = 26;

  private static final int LAYOUT_ITEMOPINION = 27;

  private static final int LAYOUT_ITEMPROGRESSCOURSESET = 28;

  private static final int LAYOUT_ITEMPURPOSEQUESTIONNAIRE = 29;

  private static final int LAYOUT_ITEMSTUDENTNOTE = 30;

  private static final int LAYOUT_LAYOUTLXPLOGOUT = 31;

  private static final int LAYOUT_MAINCHANNELSLAYOUT = 32;

  /**
   * The highest local id equals the layout count, which is also the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_STAGEDONEWARNINGDIALOG = 33;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ constant. The capacity of 33 is
   * only an initial size, so adding more entries still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // The order of the puts does not matter, but two puts with the same resource id would leave
    // only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_note, LAYOUT_ACTIVITYEDITNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learning_course, LAYOUT_ACTIVITYLEARNINGCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire, LAYOUT_ACTIVITYQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_follow_channel, LAYOUT_ACTIVITYUPDATEFOLLOWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning, LAYOUT_FRAGMENTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_map, LAYOUT_FRAGMENTLEARNINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_map_course, LAYOUT_FRAGMENTLEARNINGMAPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learning_plan, LAYOUT_FRAGMENTLEARNINGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mission_task, LAYOUT_FRAGMENTMISSIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_course, LAYOUT_FRAGMENTNEWSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purpose_questionnaire, LAYOUT_FRAGMENTPURPOSEQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_note, LAYOUT_FRAGMENTSTUDENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cw_focus, LAYOUT_ITEMCWFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_channel, LAYOUT_ITEMFOLLOWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_channel_block, LAYOUT_ITEMFOLLOWCHANNELBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_map, LAYOUT_ITEMLEARNMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learning_plan, LAYOUT_ITEMLEARNINGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_follow_channel, LAYOUT_ITEMMAINFOLLOWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_follow_channel_content, LAYOUT_ITEMMAINFOLLOWCHANNELCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_master_channel_layout, LAYOUT_ITEMMAINMASTERCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mission_task, LAYOUT_ITEMMISSIONTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_course, LAYOUT_ITEMNEWSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_article, LAYOUT_ITEMNOTEARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_audio, LAYOUT_ITEMNOTEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_custom, LAYOUT_ITEMNOTECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_opinion, LAYOUT_ITEMOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress_course_set, LAYOUT_ITEMPROGRESSCOURSESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purpose_questionnaire, LAYOUT_ITEMPURPOSEQUESTIONNAIRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_note, LAYOUT_ITEMSTUDENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lxp_logout, LAYOUT_LAYOUTLXPLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_channels_layout, LAYOUT_MAINCHANNELSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stage_done_warning_dialog, LAYOUT_STAGEDONEWARNINGDIALOG);
  }

  /**
   * Builds the binding for a single root view. It returns null when the layout is not listed here,
   * and throws when the view's tag is missing or does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 from SparseIntArray, so the check below sends it straight to
    // the final return null instead of into the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Views are dereferenced without a null check, so callers must pass a non-null view for any
      // listed layout. Unlisted layouts never reach this line.
      final Object tag = view.getTag();
      // A layout this mapper knows but whose root carries no tag cannot be matched to a binding,
      // so it fails with a RuntimeException. A mismatched tag gets the more specific
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. It compares the tag with the one string expected for that
      // layout, builds that layout's BindingImpl with the given component and view, or throws
      // naming both the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITNOTE: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the throw, with no cast error.
          if ("layout/activity_edit_note_0".equals(tag)) {
            return new ActivityEditNoteBindingImpl(component, view);
          }
          // The message adds the tag through string concatenation, so a non-String tag appears as
          // its toString text.
          throw new IllegalArgumentException("The tag for activity_edit_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNINGCOURSE: {
          if ("layout/activity_learning_course_0".equals(tag)) {
            return new ActivityLearningCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learning_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if ("layout/activity_opinion_0".equals(tag)) {
            return new ActivityOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIRE: {
          if ("layout/activity_questionnaire_0".equals(tag)) {
            return new ActivityQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFOLLOWCHANNEL: {
          if ("layout/activity_update_follow_channel_0".equals(tag)) {
            return new ActivityUpdateFollowChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_follow_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNING: {
          if ("layout/fragment_learning_0".equals(tag)) {
            return new FragmentLearningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGMAP: {
          if ("layout/fragment_learning_map_0".equals(tag)) {
            return new FragmentLearningMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGMAPCOURSE: {
          if ("layout/fragment_learning_map_course_0".equals(tag)) {
            return new FragmentLearningMapCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_map_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGPLAN: {
          if ("layout/fragment_learning_plan_0".equals(tag)) {
            return new FragmentLearningPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONTASK: {
          if ("layout/fragment_mission_task_0".equals(tag)) {
            return new FragmentMissionTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSCOURSE: {
          if ("layout/fragment_news_course_0".equals(tag)) {
            return new FragmentNewsCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURPOSEQUESTIONNAIRE: {
          if ("layout/fragment_purpose_questionnaire_0".equals(tag)) {
            return new FragmentPurposeQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purpose_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDENTNOTE: {
          if ("layout/fragment_student_note_0".equals(tag)) {
            return new FragmentStudentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_note is invalid. Received: " + tag);
        }
        // For example, getLayoutId("layout/item_cw_focus_0") gives R.layout.item_cw_focus, the
        // static table maps that to 14, and this case returns an ItemCwFocusBindingImpl once the
        // same tag is found on the view.
        case  LAYOUT_ITEMCWFOCUS: {
          if ("layout/item_cw_focus_0".equals(tag)) {
            return new ItemCwFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cw_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWCHANNEL: {
          if ("layout/item_follow_channel_0".equals(tag)) {
            return new ItemFollowChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWCHANNELBLOCK: {
          if ("layout/item_follow_channel_block_0".equals(tag)) {
            return new ItemFollowChannelBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_channel_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNMAP: {
          if ("layout/item_learn_map_0".equals(tag)) {
            return new ItemLearnMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNINGPLAN: {
          if ("layout/item_learning_plan_0".equals(tag)) {
            return new ItemLearningPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFOLLOWCHANNEL: {
          if ("layout/item_main_follow_channel_0".equals(tag)) {
            return new ItemMainFollowChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_follow_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFOLLOWCHANNELCONTENT: {
          if ("layout/item_main_follow_channel_content_0".equals(tag)) {
            return new ItemMainFollowChannelContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_follow_channel_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMASTERCHANNELLAYOUT: {
          if ("layout/item_main_master_channel_layout_0".equals(tag)) {
            return new ItemMainMasterChannelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_master_channel_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONTASK: {
          if ("layout/item_mission_task_0".equals(tag)) {
            return new ItemMissionTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSCOURSE: {
          if ("layout/item_news_course_0".equals(tag)) {
            return new ItemNewsCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTEARTICLE: {
          if ("layout/item_note_article_0".equals(tag)) {
            return new ItemNoteArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTEAUDIO: {
          if ("layout/item_note_audio_0".equals(tag)) {
            return new ItemNoteAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTECUSTOM: {
          if ("layout/item_note_custom_0".equals(tag)) {
            return new ItemNoteCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_custom is invalid. Received: " + tag);
        }
        // For example, a view tagged "layout/item_opinion_0" with layoutId R.layout.item_opinion
        // reaches here as local id 27 and gets an ItemOpinionBindingImpl. The same view passed
        // with R.layout.item_note_audio lands in case 25 and throws instead.
        case  LAYOUT_ITEMOPINION: {
          if ("layout/item_opinion_0".equals(tag)) {
            return new ItemOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESSCOURSESET: {
          if ("layout/item_progress_course_set_0".equals(tag)) {
            return new ItemProgressCourseSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_progress_course_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURPOSEQUESTIONNAIRE: {
          if ("layout/item_purpose_questionnaire_0".equals(tag)) {
            return new ItemPurposeQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purpose_questionnaire is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTNOTE: {
          if ("layout/item_student_note_0".equals(tag)) {
            return new ItemStudentNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLXPLOGOUT: {
          if ("layout/layout_lxp_logout_0".equals(tag)) {
            return new LayoutLxpLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lxp_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCHANNELSLAYOUT: {
          if ("layout/main_channels_layout_0".equals(tag)) {
            return new MainChannelsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_channels_layout is invalid. Received: " + tag);
        }
        // The last case matches the last local id, 33. A local id above 33 could not come from the
        // table, so the switch has no default branch.
        case  LAYOUT_STAGEDONEWARNINGDIALOG: {
          if ("layout/stage_done_warning_dialog_0".equals(tag)) {
            return new StageDoneWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stage_done_warning_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every listed
    // local id has a case that either returns or throws.
    return null;
  }

  /**
   * The variant for a layout whose roots come as an array of views. Only the first element's tag
   * is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Both a null and an empty array return null before any lookup, so view[0] below is always in
    // range.
    if(view == null || view.length == 0) {
      return null;
    }
    // Uses the same resource-to-local table as the single-view method, so unknown ids again skip
    // to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is checked. Later elements may be null or untagged without affecting the
      // result.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases. For a listed layout whose first view is tagged, control falls
      // through to return null, and only the missing-tag path throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view tag string back to its R.layout id, or 0 when the tag is null or not one of the 33
   * known tags. For example, "layout/stage_done_warning_dialog_0" gives
   * R.layout.stage_done_warning_dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what keeps a null tag from being treated
    // as a lookup and makes it yield 0 directly.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers that nested class's static initializer on first
    // use. The tag table is only built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw a NullPointerException, so the null case is mapped
    // to 0 explicitly. That keeps 0 as the "unknown" value, the same convention the layout table
    // uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for absent keys, so every id except 0 returns null here, and 0
    // returns "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on. The list is new on each call and holds exactly
   * one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new instance of the library mapper rather than reusing one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of variable-id names. Being a nested static class, it is initialised only on
   * the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, named "_all". It is the one name convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse table from tag string to layout resource id, read only by getLayoutId and
   * built lazily on its first call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings that getDataBinder compares against. A spelling change in one
     * place without the other would make getLayoutId and getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each tag is "layout/", the layout name, then "_0". Every value is the same R.layout id
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP, which lets a tag found here round-trip into
      // getDataBinder.
      sKeys.put("layout/activity_edit_note_0", R.layout.activity_edit_note);
      sKeys.put("layout/activity_learning_course_0", R.layout.activity_learning_course);
      sKeys.put("layout/activity_opinion_0", R.layout.activity_opinion);
      sKeys.put("layout/activity_questionnaire_0", R.layout.activity_questionnaire);
      sKeys.put("layout/activity_update_follow_channel_0", R.layout.activity_update_follow_channel);
      sKeys.put("layout/fragment_learning_0", R.layout.fragment_learning);
      sKeys.put("layout/fragment_learning_map_0", R.layout.fragment_learning_map);
      sKeys.put("layout/fragment_learning_map_course_0", R.layout.fragment_learning_map_course);
      sKeys.put("layout/fragment_learning_plan_0", R.layout.fragment_learning_plan);
      sKeys.put("layout/fragment_mission_task_0", R.layout.fragment_mission_task);
      sKeys.put("layout/fragment_news_course_0", R.layout.fragment_news_course);
      sKeys.put("layout/fragment_purpose_questionnaire_0", R.layout.fragment_purpose_questionnaire);
      sKeys.put("layout/fragment_student_note_0", R.layout.fragment_student_note);
      sKeys.put("layout/item_cw_focus_0", R.layout.item_cw_focus);
      sKeys.put("layout/item_follow_channel_0", R.layout.item_follow_channel);
      sKeys.put("layout/item_follow_channel_block_0", R.layout.item_follow_channel_block);
      sKeys.put("layout/item_learn_map_0", R.layout.item_learn_map);
      sKeys.put("layout/item_learning_plan_0", R.layout.item_learning_plan);
      sKeys.put("layout/item_main_follow_channel_0", R.layout.item_main_follow_channel);
      sKeys.put("layout/item_main_follow_channel_content_0", R.layout.item_main_follow_channel_content);
      sKeys.put("layout/item_main_master_channel_layout_0", R.layout.item_main_master_channel_layout);
      sKeys.put("layout/item_mission_task_0", R.layout.item_mission_task);
      sKeys.put("layout/item_news_course_0", R.layout.item_news_course);
      sKeys.put("layout/item_note_article_0", R.layout.item_note_article);
      sKeys.put("layout/item_note_audio_0", R.layout.item_note_audio);
      sKeys.put("layout/item_note_custom_0", R.layout.item_note_custom);
      sKeys.put("layout/item_opinion_0", R.layout.item_opinion);
      sKeys.put("layout/item_progress_course_set_0", R.layout.item_progress_course_set);
      sKeys.put("layout/item_purpose_questionnaire_0", R.layout.item_purpose_questionnaire);
      sKeys.put("layout/item_student_note_0", R.layout.item_student_note);
      sKeys.put("layout/layout_lxp_logout_0", R.layout.layout_lxp_logout);
      sKeys.put("layout/main_channels_layout_0", R.layout.main_channels_layout);
      sKeys.put("layout/stage_done_warning_dialog_0", R.layout.stage_done_warning_dialog);
    }
  }
}
