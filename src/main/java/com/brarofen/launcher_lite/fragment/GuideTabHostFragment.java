/*
 * Hosts a two-page guide in a tab pager without any server data. getPage builds a local tab model
 * whose two sub items become the pages. createTabItem turns each position into a GuideFragment
 * whose arguments carry that page's image, title and description. onViewBound sets up the
 * page-point indicator, the next button and a page-change listener. The point count of 2 and the
 * two switch cases in createTabItem both follow from the two sub items, so adding a page means
 * changing all three.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.view.PagePointsBox;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.adapter.TabItem;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.BaseItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideTabHostFragment extends NirvanaTabFragment<LLModel> {

  @Bind(R.id.page_points_box)
  PagePointsBox pagePointsBox;
  @Bind(R.id.action_button)
  TextView actionButton;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_guide_tab_host;
  }

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);

    // Binding must come before pagePointsBox and actionButton are used below.
    ButterKnife.bind(this, view);

    pagePointsBox.setPointCount(2);
    pagePointsBox.setActivePoint(0);
    actionButton.setText(R.string.guide_next_page);
    actionButton.setOnClickListener(new GuideNextClickListener(this));

    viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
  }

  @Override
  protected Page<LLModel> getPage(String key) {
    // A local tab model with two empty sub items, one per guide page.
    LLModel model = new LLModel(new Entity.Builder().build());
    model.setTemplateType(TemplateType.TAB);

    List<LLModel> models = new ArrayList<LLModel>();
    LLModel model1 = new LLModel(new Entity.Builder().build());
    model1.setTemplateType(TemplateType.DEFAULT_TAB);

    LLModel model2 = new LLModel(new Entity.Builder().build());
    model2.setTemplateType(TemplateType.DEFAULT_TAB);

    models.add(model1);
    models.add(model2);

    model.setSubItems(models);

    // The page wraps the single tab model in a list under key "tab", with null in the processor
    // position.
    return new ModelListPage<>("tab", Arrays.asList(model), null);
  }

  @Override
  protected TabItem createTabItem(@SuppressWarnings("unused") BaseItem tabModel, int position) {
    Bundle bundle = new Bundle();
    // Positions other than 0 and 1 leave the bundle empty, so GuideFragment would read 0 for every
    // resource id.
    switch (position) {
      case 0:
        bundle.putInt("extra_image_res_id", R.drawable.bg_guide_first);
        bundle.putInt("extra_title_res_id", R.string.guide_title_first);
        bundle.putInt("extra_description_res_id", R.string.guide_description_first);
        break;
      case 1:
        bundle.putInt("extra_image_res_id", R.drawable.bg_guide_second);
        bundle.putInt("extra_title_res_id", R.string.guide_title_second);
        bundle.putInt("extra_description_res_id", R.string.guide_description_second);
        break;
    }
    return new TabItem("", GuideFragment.class, "", bundle);
  }

  @Override
  protected boolean shouldHideToolbar() {
    // Returning true asks the base tab fragment to hide its toolbar for the guide.
    return true;
  }
}
