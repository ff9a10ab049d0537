/*
 * Resolves a layout resource id and its inflated root view to the binding object for that layout.
 * The static table turns each R.layout id into an index from 1 to 41. getDataBinder looks that
 * index up, reads the view's tag, checks it against the one string expected for that layout, and
 * constructs the matching binding class, throwing when the tag is missing or different. Layouts
 * absent from the table yield null, and collectDependencies hands back three other mappers
 * alongside this one. The table is filled once in the static initializer, before any method of the
 * class can run, and both getDataBinder methods only read it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.name.databinding.BarChartWithTitleBindingImpl;
import app.name.databinding.TemperamentAnalysisFullBinding;
import app.name.databinding.TemperamentSuggestBindingImpl;
import app.name.databinding.NameAnalysisBindingImpl;
import app.name.databinding.NameRepeatNameBindingImpl;
import app.name.databinding.XingGeAnalysisBindingImpl;
import app.name.databinding.XingGeSuzaoBindingImpl;
import app.name.databinding.NameAnalysisTopBindingImpl;
import app.name.databinding.GraphItemBindingImpl;
import app.name.databinding.XingGeSuzaoUnlockBindingImpl;
import app.name.databinding.NameVerseDecBinding;
import app.name.databinding.ZiXingJieGouContentBindingImpl;
import app.name.databinding.NameCommonTitleStringBindingImpl;
import app.name.databinding.NameVerseListBindingImpl;
import app.name.databinding.TitleBinding;
import app.name.databinding.CollectListBinding;
import app.name.databinding.BarChartItemBinding;
import app.name.databinding.NameAnalysisImplicationBinding;
import app.name.databinding.NameListBinding;
import app.name.databinding.GraphBinding;
import app.name.databinding.HanZiJieXiBinding;
import app.name.databinding.TitleLineBinding;
import app.name.databinding.FragmentNameParamsSelectBinding;
import app.name.databinding.NameChineseExplainBinding;
import app.name.databinding.NameShiCiContentBinding;
import app.name.databinding.NamePopularListBinding;
import app.name.databinding.GraphTitleBinding;
import app.name.databinding.PoetryBinding;
import app.name.databinding.ArchiveItemBinding;
import app.name.databinding.LocateMostGraphBinding;
import app.name.databinding.TitleDecBinding;
import app.name.databinding.NameListItemBinding;
import app.name.databinding.ChongMingAnalysisBinding;
import app.name.databinding.NameAnalysisTemperamentBinding;
import app.name.databinding.NamePopularListItemBinding;
import app.name.databinding.PieChartBinding;
import app.name.databinding.SyllableZuHeBindingImpl;
import app.name.databinding.NickNameBindingImpl;
import app.name.databinding.ChongMingAnalysisFullBinding;
import app.name.databinding.NameAnalysisItemBindingImpl;
import app.name.databinding.NameCommonTitleListBindingImpl;

import app.core.LayoutDataBinderMapper;
import app.binding.AppDataBinderMapper;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.liba_name.R;

/**
 * Maps layout resource ids to generated binding classes for this module's layouts. Each layout is
 * known by a small index from LAYOUT_IDS, and the switch in getDataBinder pairs each index with
 * exactly one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds 41 entries, so the initial capacity matches the table and it never grows. It is public
   * and mutable, so any put from outside changes what both getDataBinder methods will accept.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(41);

  static {
    // Indices must stay unique and above zero, and each must match its case label in
    // getDataBinder. The lookup returns 0 for an unknown key, so an entry mapped to 0 would be
    // treated as missing.
    LAYOUT_IDS.put(R.layout.name_activity_name_analysis, 1);
    // Entries run in alphabetical order of layout name with indices counting up by one, but the
    // lookup depends only on each key-to-index pair, not on the order of these calls. The highest
    // index used is 41, so a new layout would take 42 and needs a matching new case.
    LAYOUT_IDS.put(R.layout.name_activity_repeat_name, 2);
    LAYOUT_IDS.put(R.layout.name_activity_verse_dec, 3);
    LAYOUT_IDS.put(R.layout.name_activity_verse_list, 4);
    LAYOUT_IDS.put(R.layout.name_analysis_bar_chart_layout, 5);
    LAYOUT_IDS.put(R.layout.name_analysis_bar_chart_with_title, 6);
    LAYOUT_IDS.put(R.layout.name_analysis_chinese_explain_item, 7);
    LAYOUT_IDS.put(R.layout.name_analysis_chinese_explain_last_name_item, 8);
    // Indices 9 through 13 cover the five chongming_analyze layouts, and each of them maps to a
    // different binding class in the switch, from GraphTitleBinding at 9 to
    // ChongMingAnalysisFullBinding at 13.
    LAYOUT_IDS.put(R.layout.name_analysis_chongming_analyze_all_country_layout, 9);
    LAYOUT_IDS.put(R.layout.name_analysis_chongming_analyze_locate_most_layout, 10);
    LAYOUT_IDS.put(R.layout.name_analysis_chongming_analyze_lock_item, 11);
    LAYOUT_IDS.put(R.layout.name_analysis_chongming_analyze_sex_ratio, 12);
    LAYOUT_IDS.put(R.layout.name_analysis_chongming_analyze_unlock_item, 13);
    LAYOUT_IDS.put(R.layout.name_analysis_common_analyze_layout, 14);
    LAYOUT_IDS.put(R.layout.name_analysis_common_analyze_unlock_item, 15);
    LAYOUT_IDS.put(R.layout.name_analysis_evaluate_tag_layout, 16);
    LAYOUT_IDS.put(R.layout.name_analysis_font_structure_item, 17);
    LAYOUT_IDS.put(R.layout.name_analysis_implication_dec_item, 18);
    LAYOUT_IDS.put(R.layout.name_analysis_implication_item, 19);
    LAYOUT_IDS.put(R.layout.name_analysis_item_title_layout, 20);
    LAYOUT_IDS.put(R.layout.name_analysis_shicidiangu_item, 21);
    LAYOUT_IDS.put(R.layout.name_analysis_shicidiangu_poetry_item, 22);
    LAYOUT_IDS.put(R.layout.name_analysis_summary_analyze, 23);
    LAYOUT_IDS.put(R.layout.name_analysis_temperament_item, 24);
    LAYOUT_IDS.put(R.layout.name_analysis_temperament_syllable_layout, 25);
    LAYOUT_IDS.put(R.layout.name_analysis_temperament_title_layout, 26);
    LAYOUT_IDS.put(R.layout.name_analysis_temperament_yindiao_layout, 27);
    LAYOUT_IDS.put(R.layout.name_analysis_xinggesuzao_analyze_lock_item, 28);
    LAYOUT_IDS.put(R.layout.name_analysis_xinggesuzao_analyze_unlock_item, 29);
    LAYOUT_IDS.put(R.layout.name_font_structure_analyze_layout, 30);
    // Indices 31 to 34 are the fragment layouts and 35 to 38 the list item layouts; their binding
    // classes are CollectListBinding through NickNameBindingImpl in the switch.
    LAYOUT_IDS.put(R.layout.name_fragment_collect_name_list, 31);
    LAYOUT_IDS.put(R.layout.name_fragment_name_list, 32);
    LAYOUT_IDS.put(R.layout.name_fragment_name_params_select, 33);
    LAYOUT_IDS.put(R.layout.name_fragment_name_popular_list, 34);
    LAYOUT_IDS.put(R.layout.name_item_archive_record, 35);
    LAYOUT_IDS.put(R.layout.name_item_name_list, 36);
    LAYOUT_IDS.put(R.layout.name_item_name_popular_list, 37);
    LAYOUT_IDS.put(R.layout.name_item_nick_name_list, 38);
    LAYOUT_IDS.put(R.layout.name_temperament_analysis_layout, 39);
    LAYOUT_IDS.put(R.layout.name_temperament_suggest_layout, 40);
    LAYOUT_IDS.put(R.layout.name_view_part_analysis_top_name_info, 41);
  }

  /**
   * Builds a new list and new mapper instances on every call, so callers get fresh objects rather
   * than a shared list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the backing array is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The fully qualified name is required because this class is itself named
    // DataBinderMapperImpl; importing the library class would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new LayoutDataBinderMapper());
    result.add(new AppDataBinderMapper());
    return result;
  }

  /**
   * Gets its result in three steps: translate layoutId to a local index, require a tag on the
   * view, then let the switch compare the tag and construct the binding. Returns null only when
   * the layout is not in LAYOUT_IDS or its index has no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id from outside this module
    // comes back as 0.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // The test against 0 is what separates "not ours" from a real index; since every stored index
    // is 1 or more, no real entry is lost here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so untagged views for other
      // layouts fall through to null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a present but wrong tag raises
        // IllegalArgumentException in the switch, so the two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 41 has a case. Adding a layout means adding both a LAYOUT_IDS entry
      // and a case here, or getDataBinder returns null for it.
      switch(localizedLayoutId) {
        // Worked trace: layoutId R.layout.name_activity_name_analysis maps to 1, so a view tagged
        // "layout/name_activity_name_analysis_0" yields a NameAnalysisBindingImpl. Each expected
        // tag is "layout/" plus the layout name plus "_0", so renaming a layout means changing
        // both its R reference above and this literal.
        case 1: {
          // The literal is the receiver of equals, so a tag that is not a String never matches and
          // reaches the throw below rather than a ClassCastException.
          if ("layout/name_activity_name_analysis_0".equals(tag)) {
            return new NameAnalysisBindingImpl(bindingComponent, view);
          }
          // A mismatched tag fails here instead of returning null, and the message carries the
          // received tag to show which layout the view actually came from.
          throw new IllegalArgumentException("The tag for name_activity_name_analysis is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/name_activity_repeat_name_0".equals(tag)) {
            return new NameRepeatNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_repeat_name is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/name_activity_verse_dec_0".equals(tag)) {
            return new NameVerseDecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_verse_dec is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/name_activity_verse_list_0".equals(tag)) {
            return new NameVerseListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_activity_verse_list is invalid. Received: " + tag);
        }
        // name_analysis_bar_chart_layout binds to BarChartItemBinding, another pairing whose class
        // name differs from the layout name.
        case 5: {
          if ("layout/name_analysis_bar_chart_layout_0".equals(tag)) {
            return new BarChartItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_layout is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/name_analysis_bar_chart_with_title_0".equals(tag)) {
            // The class names do not follow the layout names. This bar_chart_with_title layout
            // binds to GraphBinding, while BarChartWithTitleBindingImpl belongs to
            // name_analysis_common_analyze_layout in case 14. Check each pairing here rather than
            // matching by name.
            return new GraphBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_bar_chart_with_title is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/name_analysis_chinese_explain_item_0".equals(tag)) {
            return new HanZiJieXiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chinese_explain_item is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/name_analysis_chinese_explain_last_name_item_0".equals(tag)) {
            return new NameChineseExplainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chinese_explain_last_name_item is invalid. Received: " + tag);
        }
        // The all_country layout binds to GraphTitleBinding, not to a class named after chongming.
        case 9: {
          if ("layout/name_analysis_chongming_analyze_all_country_layout_0".equals(tag)) {
            return new GraphTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_all_country_layout is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/name_analysis_chongming_analyze_locate_most_layout_0".equals(tag)) {
            return new LocateMostGraphBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_locate_most_layout is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/name_analysis_chongming_analyze_lock_item_0".equals(tag)) {
            return new ChongMingAnalysisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_lock_item is invalid. Received: " + tag);
        }
        // The sex_ratio layout binds to PieChartBinding.
        case 12: {
          if ("layout/name_analysis_chongming_analyze_sex_ratio_0".equals(tag)) {
            return new PieChartBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_sex_ratio is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/name_analysis_chongming_analyze_unlock_item_0".equals(tag)) {
            return new ChongMingAnalysisFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_chongming_analyze_unlock_item is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/name_analysis_common_analyze_layout_0".equals(tag)) {
            return new BarChartWithTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_common_analyze_layout is invalid. Received: " + tag);
        }
        // The common_analyze unlock item binds to XingGeAnalysisBindingImpl; the xinggesuzao
        // layouts in cases 28 and 29 use other classes.
        case 15: {
          if ("layout/name_analysis_common_analyze_unlock_item_0".equals(tag)) {
            return new XingGeAnalysisBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_common_analyze_unlock_item is invalid. Received: " + tag);
        }
        // The evaluate_tag layout binds to GraphItemBindingImpl.
        case 16: {
          if ("layout/name_analysis_evaluate_tag_layout_0".equals(tag)) {
            return new GraphItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_evaluate_tag_layout is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/name_analysis_font_structure_item_0".equals(tag)) {
            return new ZiXingJieGouContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_font_structure_item is invalid. Received: " + tag);
        }
        // The implication_dec item binds to TitleBinding, while the implication item in case 19
        // binds to NameAnalysisImplicationBinding.
        case 18: {
          if ("layout/name_analysis_implication_dec_item_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_implication_dec_item is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/name_analysis_implication_item_0".equals(tag)) {
            return new NameAnalysisImplicationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_implication_item is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/name_analysis_item_title_layout_0".equals(tag)) {
            return new TitleLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_item_title_layout is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/name_analysis_shicidiangu_item_0".equals(tag)) {
            return new NameShiCiContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_shicidiangu_item is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/name_analysis_shicidiangu_poetry_item_0".equals(tag)) {
            return new PoetryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_shicidiangu_poetry_item is invalid. Received: " + tag);
        }
        // The summary_analyze layout binds to TitleDecBinding.
        case 23: {
          if ("layout/name_analysis_summary_analyze_0".equals(tag)) {
            return new TitleDecBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_summary_analyze is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/name_analysis_temperament_item_0".equals(tag)) {
            return new NameAnalysisTemperamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_item is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/name_analysis_temperament_syllable_layout_0".equals(tag)) {
            return new SyllableZuHeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_syllable_layout is invalid. Received: " + tag);
        }
        // Cases 24 to 27 are the four temperament layouts; only case 24 has a class named after
        // temperament, while 26 binds to NameAnalysisItemBindingImpl.
        case 26: {
          if ("layout/name_analysis_temperament_title_layout_0".equals(tag)) {
            return new NameAnalysisItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_title_layout is invalid. Received: " + tag);
        }
        // The yindiao layout binds to TemperamentAnalysisFullBinding.
        case 27: {
          if ("layout/name_analysis_temperament_yindiao_layout_0".equals(tag)) {
            return new TemperamentAnalysisFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_temperament_yindiao_layout is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/name_analysis_xinggesuzao_analyze_lock_item_0".equals(tag)) {
            // The xinggesuzao lock item uses XingGeSuzaoBindingImpl and the unlock item (case 29)
            // uses XingGeSuzaoUnlockBindingImpl. XingGeAnalysisBindingImpl belongs to the common
            // unlock item in case 15.
            return new XingGeSuzaoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_xinggesuzao_analyze_lock_item is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/name_analysis_xinggesuzao_analyze_unlock_item_0".equals(tag)) {
            return new XingGeSuzaoUnlockBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_analysis_xinggesuzao_analyze_unlock_item is invalid. Received: " + tag);
        }
        // The font_structure_analyze layout binds to NameCommonTitleStringBindingImpl, while the
        // font_structure item in case 17 binds to ZiXingJieGouContentBindingImpl.
        case 30: {
          if ("layout/name_font_structure_analyze_layout_0".equals(tag)) {
            return new NameCommonTitleStringBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_font_structure_analyze_layout is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/name_fragment_collect_name_list_0".equals(tag)) {
            return new CollectListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_collect_name_list is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/name_fragment_name_list_0".equals(tag)) {
            return new NameListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_list is invalid. Received: " + tag);
        }
        // Here the class name does follow the layout, with a Fragment prefix the other fragment
        // bindings in cases 31, 32 and 34 lack.
        case 33: {
          if ("layout/name_fragment_name_params_select_0".equals(tag)) {
            return new FragmentNameParamsSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_params_select is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/name_fragment_name_popular_list_0".equals(tag)) {
            return new NamePopularListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_fragment_name_popular_list is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/name_item_archive_record_0".equals(tag)) {
            return new ArchiveItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_item_archive_record is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/name_item_name_list_0".equals(tag)) {
            return new NameListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_item_name_list is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/name_item_name_popular_list_0".equals(tag)) {
            return new NamePopularListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_item_name_popular_list is invalid. Received: " + tag);
        }
        // The nick_name list item binds to NickNameBindingImpl, the only Impl class among the item
        // layouts 35 to 38.
        case 38: {
          if ("layout/name_item_nick_name_list_0".equals(tag)) {
            return new NickNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_item_nick_name_list is invalid. Received: " + tag);
        }
        // The temperament_analysis layout binds to NameCommonTitleListBindingImpl, a sibling of
        // the class in case 30.
        case 39: {
          if ("layout/name_temperament_analysis_layout_0".equals(tag)) {
            return new NameCommonTitleListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_temperament_analysis_layout is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/name_temperament_suggest_layout_0".equals(tag)) {
            return new TemperamentSuggestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_temperament_suggest_layout is invalid. Received: " + tag);
        }
        // Index 41 is the last case; an index above it that is put into LAYOUT_IDS matches no case
        // and leaves the switch without returning.
        case 41: {
          if ("layout/name_view_part_analysis_top_name_info_0".equals(tag)) {
            return new NameAnalysisTopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for name_view_part_analysis_top_name_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the lookup gave 0, or when the index matched no case.
    return null;
  }

  /**
   * Multi-view form: it returns null when views is null or empty or the layout is not in the
   * table. For a layout that is in the table, it throws if the first view has no tag, and
   * otherwise it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Both checks guard the views[0] access below; an empty or null array returns null without
    // touching LAYOUT_IDS.
    if(views != null && views.length != 0) {
      int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      if(localizedLayoutId > 0) {
        // Only the first view's tag is read; the remaining views in the array are never inspected.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // Every path that does not throw ends here, including tagged views for known layouts.
    return null;
  }

  /**
   * Gives 0 for every tag, whatever its content, without consulting LAYOUT_IDS.
   */
  @Override
  public int getLayoutId(String tag) {
    // Callers get 0 even for tags built from this module's own layout names, such as those
    // compared in the switch above.
    return 0;
  }

  /**
   * Returns null for every localId; this mapper holds no table of BR ids to names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Same result for any input, including 0 and negative ids.
    return null;
  }
}
