/*
 * Hosts the explore screen: a search field, feedback and setting buttons, and tabs built from a
 * page assembled in code rather than loaded. getPage ignores its url and returns a one-item page
 * whose TAB model holds three sub-items, each with an action URL, a template type and a title.
 * createTabItem maps positions 0, 1 and 2 to the recommend, category and MixUp fragments, and
 * gives each its action URL and hide_toolbar set to true. Other positions fall back to the base
 * class.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.logv3.model.packages.ViewLogPackage.Action;
import com.brarofen.logv3.model.packages.ViewLogPackage.Element;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.adapter.TabItem;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.model.NirvanaActionBuilder;
import com.brarofen.nirvana.model.BaseItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExploreTabHostFragment extends NirvanaTabFragment<LLModel> {
  @Bind(R.id.search_input) EditText searchInputView;
  @Bind(R.id.feedback_button) View feedbackButton;
  @Bind(R.id.setting_button) View settingButton;

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // The cursor is hidden because the field acts as a button; the click listener takes over.
    searchInputView.setCursorVisible(false);
    searchInputView.setOnClickListener(new ExploreTabSearchListener(this));
    // logClick is chained, and its return value is the listener that gets installed, so feedback
    // clicks are logged with these element and action values.
    feedbackButton.setOnClickListener(new ExploreTabFeedbackListener(this).logClick(feedbackButton, "ui", Element.BUTTON, Action.ENTER, "feedback_home", null));
    settingButton.setOnClickListener(new ExploreTabSettingsListener(this));
  }

  @Override
  protected Page<LLModel> getPage(String url) {
    // This root TAB model only groups the three tab entries below.
    LLModel model = new LLModel(new Entity.Builder().build());
    model.setTemplateType(TemplateType.TAB);
    List<BaseItem> list = new ArrayList<>();

    LLModel model1 = new LLModel(new Entity.Builder().build());
    NirvanaActionBuilder action1 = new NirvanaActionBuilder();
    action1.setUrl("http://content.example/api/v1/launcherlite/hotrecommendation.proto");
    model1.setAction(action1.build());
    // Only the first tab uses DEFAULT_TAB; the other two use TAB.
    model1.setTemplateType(TemplateType.DEFAULT_TAB);
    model1.setTitle("热门推荐");

    LLModel model2 = new LLModel(new Entity.Builder().build());
    NirvanaActionBuilder action2 = new NirvanaActionBuilder();
    action2.setUrl("http://content.example/api/v1/launcherlite/appcategory.proto");
    model2.setAction(action2.build());
    model2.setTemplateType(TemplateType.TAB);
    model2.setTitle("应用分类");

    LLModel model3 = new LLModel(new Entity.Builder().build());
    NirvanaActionBuilder action3 = new NirvanaActionBuilder();
    action3.setUrl("http://content.example/api/v1/launcherlite/category/index.proto");
    model3.setAction(action3.build());
    model3.setTemplateType(TemplateType.TAB);
    model3.setTitle("MixUp");

    list.add(model1);
    list.add(model2);
    list.add(model3);
    model.setSubItems(list);
    // The page holds one root model under the name "tab", with null as the third argument.
    return new ModelListPage<LLModel>("tab", Arrays.asList(model), null);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.ll_explore_layout;
  }

  @Override
  protected TabPagerAdapter createPagerAdapter() {
    return new ExploreTabPagerAdapter(this, getActivity(), getFragmentManager());
  }

  @Override
  protected TabItem createTabItem(BaseItem item, int position) {
    Bundle bundle = new Bundle();
    // An item without an action gets an empty intent and no api_url.
    String intent = "";
    if (item.getAction() != null) {
      bundle.putString("api_url", item.getAction().getUrl());
      intent = item.getAction().getIntent();
    }
    bundle.putBoolean("hide_toolbar", true);
    // Tabs are chosen by position, not by model, so reordering the list in getPage changes which
    // fragment each title opens.
    switch (position) {
      case 0:
        return new TabItem(item.getTitle(), ExploreRecommendFragment.class, intent, bundle);
      case 1:
        return new TabItem(item.getTitle(), ExploreCategoryFragment.class, intent, bundle);
      case 2:
        return new TabItem(item.getTitle(), ExploreMixUpFragment.class, intent, bundle);
    }
    return super.createTabItem(item, position);
  }
}
