/*
 * Hosts a swipe-to-close pager of article details. The page of models comes from a CardContext
 * held in ObjectRegistry under the extra_page_context_index argument. If that gives nothing, the
 * page comes from the hosting ArticleDetailActivity, which is also given any page found in the
 * registry. Depending on extra_from_list, the pager shows either that page's items or one item's
 * sub-models. self() reports the fragment of the page currently shown, and falls back to this one.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.activity.ArticleDetailActivity;
import com.brarofen.launcher_lite.adapter.ArticleDetailPagerAdapter;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.logv3.toolkit.LogViewPager;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.fragment.NirvanaFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.intent.ObjectRegistry;
import com.brarofen.nirvana.view.SwipeBackContainer;

import java.util.ArrayList;

public class ArticleDetailPagerFragment extends NirvanaFragment {

  protected View backgroundView;
  protected SwipeBackContainer swipeContainer;
  private int startPosition;
  private LogViewPager viewPager;
  private ArticleDetailPagerAdapter pagerAdapter;
  private Page<LLModel> pageSource;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflating with a null parent means the layout root's own layout params are not applied.
    View view = inflater.inflate(R.layout.detail_pager_fragment, null);
    backgroundView = view.findViewById(R.id.background);
    swipeContainer = (SwipeBackContainer) view
        .findViewById(R.id.swipe);
    // The swipe container is given the background view.
    swipeContainer.setBackgroundView(backgroundView);
    swipeContainer.setEnabled(true);
    return view;
  }

  private boolean fromList;

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    // Without arguments, no pager or adapter is set up at all.
    if (getArguments() != null) {
      startPosition = getArguments().getInt("extra_position", 0);
      fromList = getArguments().getBoolean("extra_from_list", false);
      viewPager = (LogViewPager) view.findViewById(R.id.view_pager);
      pagerAdapter = new ArticleDetailPagerAdapter(getChildFragmentManager());
      viewPager.setAdapter(pagerAdapter);
      pageSource = findPage();
      // If no page can be found, the activity is closed instead of showing an empty pager.
      if (pageSource == null) {
        getActivity().finish();
      } else {
        // From a list, each page item is an article and startPosition is the page shown first.
        // Otherwise the item at startPosition is a group whose sub-models are the pages, from the
        // first.
        if (!fromList) {
          // The sub-models are copied into a new list, so the adapter holds its own list rather
          // than the model's.
          LLModel group = pageSource.getItem(startPosition);
          pagerAdapter.setModels(new ArrayList(group.getSubModels()));
        } else {
          pagerAdapter.setModels(new ArrayList(pageSource.getItems()));
        }
        // For example, from a list with startPosition 3 the pager opens on page 3; otherwise it
        // opens on page 0, the group's first sub-model.
        viewPager.setCurrentItem(fromList ? startPosition : 0);
        swipeContainer.setCloseCallback(new ArticleCloseCallback(this));
      }
    }
  }

  @Override
  public NirvanaFragment self() {
    NirvanaFragment fragment = this;
    if (viewPager != null) {
      int currentItem = viewPager.getCurrentItem();
      // If the index falls outside the adapter's range, including an empty adapter, this container
      // is returned.
      if (currentItem >= 0 && currentItem < pagerAdapter.getCount()) {
        fragment = (NirvanaFragment) pagerAdapter.getFragment(currentItem);
      }
    }
    return fragment;
  }

  @Override
  protected boolean logImpression(View contentView) {
    return false;
  }

  private Page findPage() {
    // The index is -1 when the argument is absent, and it is passed to take unchanged.
    int contextIndex = getArguments().getInt("extra_page_context_index", -1);
    CardContext context = (CardContext) Nirvana.getService(ObjectRegistry.class).take(contextIndex);
    if (context != null) {
      // This assigns the field as well as returning it, so onViewBound's own assignment sees the
      // same value.
      pageSource = context.getPage();
    }
    if (pageSource != null) {
      FragmentActivity activity = getActivity();
      // The registry's page is handed to the activity so that later lookups can fall back to it.
      if (activity != null && activity instanceof ArticleDetailActivity) {
        ((ArticleDetailActivity) activity).setPage(pageSource);
      }
    } else {
      FragmentActivity activity = getActivity();
      if (activity != null && activity instanceof ArticleDetailActivity) {
        // The fallback uses the page the activity already holds, if any.
        pageSource = ((ArticleDetailActivity) activity).getPage();
      }
    }
    return pageSource;
  }

}
