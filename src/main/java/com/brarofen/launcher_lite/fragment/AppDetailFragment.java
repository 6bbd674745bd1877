/*
 * Shows one app's detail as a tabbed page. The arguments give the package name and whether to
 * offer a follow action. onViewBound builds a header presenter over the header view and over the
 * themed toolbar and tab strip. handleLoadResult takes the first loaded item as the app model,
 * binds it to the header, shows or hides the install item by platform, and attaches the page
 * listener. getModelList exposes that item's sub-models, and translateHeader moves the header for
 * the helper listeners. onDestroyView recycles the header presenter, so onViewBound must run again
 * before another result is bound.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewHelper;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.SystemUtil;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.homepage.AppFeedListFragment;
import com.brarofen.launcher_lite.homepage.ScrollCallback;
import com.brarofen.launcher_lite.homepage.feed.FeedView;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.BitmapLoader;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.adapter.TabPagerAdapter;
import com.brarofen.nirvana.card.CardFieldBinder;
import com.brarofen.nirvana.fragment.NirvanaTabFragment;
import com.brarofen.nirvana.framework.network.page.DataLoadListener;
import com.brarofen.nirvana.framework.network.page.PageResult;
import com.brarofen.nirvana.installer.model.AppDetail;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;
import com.brarofen.nirvana.utils.DisplayUtils;

import java.util.Collections;
import java.util.List;

/**
 * 应用详情页
 */
public class AppDetailFragment extends NirvanaTabFragment<LLModel> {

  @Bind(R.id.header_container) View header;
  private CardPresenter headerBinding;
  private String packageName;
  LLModel appModel;
  /**
   * The collapse threshold is 60dp in pixels, computed once from the application context when the
   * class loads. translateHeader resets the header state once the offset reaches minus this value.
   */
  static final int collapseDistance = (int) DisplayUtils
      .dpToPx(GlobalConfig.getAppContext(), 60.0f);
  /**
   * This is 100dp in pixels, fixed when the class loads, so later density changes are not
   * reflected.
   */
  static final int expandedHeight = (int) DisplayUtils
      .dpToPx(GlobalConfig.getAppContext(), 100.0f);
  /**
   * This is 40dp in pixels, fixed when the class loads.
   */
  static final int paddingSize = (int) DisplayUtils
      .dpToPx(GlobalConfig.getAppContext(), 40.0f);
  FeedView currentFeed;
  /**
   * These fields are package-private state shared with the helper listener and runnable classes
   * that receive this fragment.
   */
  int headerTranslation;
  private CardContext cardContext;
  boolean isHeaderShown = true;
  /**
   * translateHeader sets this back to 0 when the header reaches the collapse threshold.
   */
  int scrollOffset = 0;
  String pendingUrl = null;
  boolean hasLoaded = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() is dereferenced without a check, so this fragment needs an arguments bundle.
    // A missing extra_pn leaves packageName null.
    packageName = getArguments().getString("extra_pn");
    showFollow = getArguments().getBoolean("show_follow", false);
  }

  /**
   * The value is filled in onCreate and read by setupToolbar to pick between the follow and
   * discover menu items.
   */
  private boolean showFollow = false;

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    // themeName comes from the base class, and only the exact string "Night" switches the activity
    // to the night style.
    if (TextUtils.equals("Night", themeName)) {
      getActivity().setTheme(R.style.LL_Theme_Base_Night);
    }
    super.onViewBound(view, savedInstanceState);
    // This fills header, which must happen before the CardBinderBuilder below wraps that view.
    ButterKnife.bind(this, view);

    cardContext = new CardContext();
    cardContext.setThemeName(themeName);
    // The custom toolbar layout is inflated with attachToRoot false and then added explicitly, so
    // it is added once.
    toolbar.addView(LayoutInflater.from(view.getContext()).inflate(R.layout.view_app_detail_toolbar_custom, toolbar, false));
      // Field binders fill the icon, title and subtitle from the bound model. Theme bindings
      // colour the toolbar, its underline and the tab strip, and the last binding hands the tab
      // strip to a TabStripThemer built on this fragment.
      headerBinding = new CardBinderBuilder(header, cardContext)
          .add(R.id.icon, new CardFieldBinder())
          .add(R.id.title, new CardFieldBinder())
          .add(R.id.sub_title, new CardFieldBinder())
          .add(new ThemeBinding(new ThemeAttribute(R.id.nirvana_toolbar, ThemeType.BACKGROUND, R.color.bg_color_toolbar), true))
          .add(new ThemeBinding(new ThemeAttribute(R.id.nirvana_toolbar_deco, ThemeType.BACKGROUND, R.color.bg_color_toolbar_underline), true))
          .add(new ThemeBinding(new ThemeAttribute(R.id.nirvana_tab, ThemeType.BACKGROUND, R.color.bg_color_tab_strip), true))
          .add(new ThemeBinding(new ThemeAttribute(R.id.nirvana_tab, new TabStripThemer(this)), true));
      headerBinding.tintEnabled = true;

    // Both content insets are removed, and only an 8dp right padding is kept.
    toolbar.setContentInsetsAbsolute(0, 0);
    toolbar.setPadding(0, 0, (int) DisplayUtils.dpToPx(view.getContext(), 8f), 0);

  }

  @Override
  public void handleLoadResult(DataLoadListener.Op op, PageResult result) {
    super.handleLoadResult(op, result);
    // A null result or an empty item list leaves the header, the menu and the listeners unchanged.
    if (result != null) {
      List list = result.items;
      if (!CollectionUtils.isEmpty(list)) {
        appModel = (LLModel) list.get(0);
        // When the app has sub-models, the first sub-model's primary replaces the app's own. That
        // primary's URL is also the image loaded below.
        if (!CollectionUtils.isEmpty(appModel.getSubModels())) {
          appModel.setPrimary(appModel.getSubModels().get(0).getPrimary());
        }
        // Install is shown only when a detail exists and its platform is neither IOS nor
        // MEDIA_PRESS. A null detail hides it.
        if (appModel.getAppDetail() != null && appModel.getAppDetail().getPlatform() != AppDetail.AppPlatform.IOS && appModel.getAppDetail().getPlatform() != AppDetail.AppPlatform.MEDIA_PRESS) {
          toolbar.getMenu().findItem(R.id.action_install).setVisible(true);
        } else {
          toolbar.getMenu().findItem(R.id.action_install).setVisible(false);
        }
        headerBinding.bind(appModel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // This runs only on Lollipop and later. The bitmap is loaded on the app's fixed thread
          // scheduler and delivered to a callback that holds this fragment.
          BitmapLoader.loadBitmap(appModel.getPrimary().getUrl()).subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler()).subscribe(new AppDetailTaskDescriptionCallback(this));
        }
        // Removed first, so a later load result does not register it again.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Posting defers PageSelectRunnable to a later main-thread pass instead of running it
        // inside this load callback.
        contentView.post(new PageSelectRunnable(this));
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check makes a second call harmless.
    if (headerBinding != null) {
      headerBinding.recycle();
      headerBinding = null;
    }
  }

  @Override
  protected void setupToolbar() {
    super.setupToolbar();
    // Follow and discover are mutually exclusive: exactly one of them is visible.
    toolbar.getMenu().findItem(R.id.action_follow).setVisible(showFollow);
    toolbar.getMenu().findItem(R.id.action_discover).setVisible(!showFollow);
  }

  @Override
  protected int getNavigationIcon() {
    return 0;
  }

  @Override
  protected String getTitle() {
    return null;
  }

  @Override
  protected int getMenuRes() {
    // The night menu variant is chosen by the same "Night" test used in onViewBound.
    return TextUtils.equals("Night", themeName) ? R.menu.toolbar_app_detail_night : R.menu.toolbar_app_detail;
  }

  @Override
  protected Toolbar.OnMenuItemClickListener getMenuItemListener() {
    return new AppDetailMenuListener(this);
  }

  /**
   * There is a single final instance, so the remove-then-add in handleLoadResult keeps at most one
   * registration.
   */
  final ViewPager.OnPageChangeListener pageChangeListener = new DetailPageChangeListener(this);

  /**
   * This returns an empty list when nothing has loaded or the page has no items. Otherwise it
   * returns the first item's getSubModels() result without checking it.
   */
  final List<LLModel> getModelList() {
    if (dataPage == null || CollectionUtils.isEmpty(dataPage.getItems())) {
      return Collections.emptyList();
    }
    return dataPage.getItems().get(0).getSubModels();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.ll_detail_fragment;
  }

  @Override
  protected TabPagerAdapter createPagerAdapter() {
    return new DetailPagerAdapter(this, getActivity(), getFragmentManager());
  }

  @Override
  protected Class<? extends Fragment> getTabFragmentClass() {
    return AppFeedListFragment.class;
  }

  final ScrollCallback feedListener = new DetailScrollListener(this);

  /**
   * Shifts the header vertically by offset pixels, but only above Honeycomb; on older levels the
   * call does nothing. At 3x density collapseDistance is 180, so an offset of -200 sets
   * isHeaderShown to true and scrollOffset to 0, while -100 changes neither.
   */
  void translateHeader(int offset) {
    if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.HONEYCOMB)) {
      ViewHelper.setTranslationY(header, offset);
      if (offset <= -collapseDistance) {
        isHeaderShown = true;
        scrollOffset = 0;
      }
    }
  }

}
