/*
 * Base fragment that reads its settings from its arguments and the host activity's intent,
 * inflates a layout, sets up an optional toolbar and logs a page impression on each start.
 * onCreate builds the FragmentConfig and reads the api url, intent uri and theme name.
 * onCreateView inflates getLayoutRes and looks up the toolbar views. onViewCreated runs the
 * onViewBound hook, applies theme bindings to the toolbar when a theme name is set, then calls
 * setupToolbar. Subclasses change the layout, title, navigation icon, menu and toolbar hiding
 * through the overridable hooks.
 */
package com.brarofen.nirvana.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.logv3.toolkit.PageViewHost;
import com.brarofen.logv3.model.packages.ViewLogPackage;
import com.brarofen.logv3.toolkit.ViewLogUtils;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.FragmentConfig;
import com.brarofen.nirvana.FragmentConfigBuilder;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.log.Logger;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.theme.ThemeAttribute;
import com.brarofen.nirvana.theme.ThemeBinding;
import com.brarofen.nirvana.theme.ThemeType;

public class NirvanaFragment extends Fragment {

  protected View contentView;
  protected ViewGroup toolbarContainer;
  protected Toolbar toolbar;
  protected View toolbarDeco;
  @Deprecated public String apiUrl;
  @Deprecated public String intentUri;
  @Deprecated public String themeName;
  @Deprecated private String title;
  @Deprecated private boolean hideToolbar;
  /**
   * Built in onCreate; isConfigEnabled dereferences it, so it must not be called before onCreate.
   */
  private FragmentConfig config;
  /**
   * Set only when both a theme name and a toolbar exist; recycled in onDestroyView.
   */
  private CardPresenter themeBinder;

  /**
   * 0 means no menu. getMenuRes returns this field unless overridden, so by default no menu is
   * inflated.
   */
  private int menuResId = 0;
  @Deprecated private int navigationIconRes = R.drawable.nirvana_back_black;

  /**
   * setupToolbar stores getMenuItemListener here; with the default hooks it stays null and no
   * click listener is attached.
   */
  private Toolbar.OnMenuItemClickListener menuItemListener = null;

  /**
   * Null or empty strings are left out, so onCreate then reads null for them and may fall back to
   * the intent's api_url.
   */
  @Deprecated
  public static Bundle createArguments(String intentUri, String apiUrl) {
    Bundle args = new Bundle();
    if (!TextUtils.isEmpty(apiUrl)) {
      args.putString("api_url", apiUrl);
    }

    if (!TextUtils.isEmpty(intentUri)) {
      args.putString("intent_uri", intentUri);
    }

    return args;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Missing arguments give a default builder, so config is set on every path through onCreate.
    FragmentConfigBuilder configs = getArguments() == null
        ? new FragmentConfigBuilder() : new FragmentConfigBuilder(getArguments());
    this.config = configs.build();
    if (getArguments() != null) {
      Bundle bundle = getArguments();
      apiUrl = bundle.getString("api_url");
      intentUri = bundle.getString("intent_uri");
      themeName = bundle.getString("theme_name");
    }

    // getActivity is set here because onCreate runs after attach. The intent is consulted only
    // when the arguments gave no api url.
    if (apiUrl == null && getActivity().getIntent() != null
        && getActivity().getIntent().getExtras() != null) {
      apiUrl = getActivity().getIntent().getExtras().getString("api_url");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView = inflater.inflate(getLayoutRes(), container, false);
    // Must follow the inflate, since it searches contentView for the toolbar views.
    bindViews();
    return contentView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    onViewBound(view, savedInstanceState);

    // The theme is applied only when a theme name is set and the layout has a toolbar. The toolbar
    // and decoration backgrounds get bindings with bg_default, and ToolbarThemeApplier handles the
    // toolbar itself.
    if (!TextUtils.isEmpty(themeName) && toolbar != null) {
      CardContext themeContext = new CardContext();
      themeContext.setThemeName(themeName);
      themeBinder = new CardBinderBuilder(contentView, themeContext);
      themeBinder.addPresenter(new ThemeBinding(new ThemeAttribute(R.id.nirvana_toolbar, ThemeType.BACKGROUND, R.color.bg_default)))
          .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.nirvana_toolbar_deco, ThemeType.BACKGROUND, R.color.bg_default)))
          .addPresenter(new ThemeBinding(new ThemeAttribute(R.id.nirvana_toolbar, new ToolbarThemeApplier(this))));
      themeBinder.bind((BaseItem) null);
    }

    // Runs after onViewBound, so a subclass can call setHideToolbar or setTitle there and have it
    // used here.
    setupToolbar();

  }

  @Override
  public final void onStart() {
    super.onStart();
    logPageView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (themeBinder != null) {
      themeBinder.recycle();
    }
  }

  @Deprecated
  protected void onViewBound(View view, Bundle savedInstanceState) {
  }

  @Deprecated
  private void bindViews() {
    toolbarContainer = (ViewGroup) contentView.findViewById(R.id.nirvana_toolbar_container);
    toolbar = (Toolbar) contentView.findViewById(R.id.nirvana_toolbar);
    toolbarDeco = contentView.findViewById(R.id.nirvana_toolbar_deco);
  }

  @Deprecated
  protected void setupToolbar() {
    if (shouldHideToolbar()) {
      if (toolbarContainer != null) {
        toolbarContainer.setVisibility(View.GONE);
      }
    } else if (toolbar != null) {
      toolbar.setTitleTextColor(getResources().getColor(R.color.grey_20));
      // An icon id of 0 removes the navigation icon; the default is nirvana_back_black.
      if (getNavigationIcon() == 0) {
        toolbar.setNavigationIcon(null);
      } else {
        toolbar.setNavigationIcon(getNavigationIcon());
      }

      toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

      // The listener is fetched and attached only when a menu resource is non-zero. The default of
      // 0 means no menu. A toolbar kept from an earlier view already holds the menu, so it is
      // cleared first.
      menuResId = getMenuRes();
      if (menuResId != 0) {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuResId);
        menuItemListener = getMenuItemListener();
        if (menuItemListener != null) {
          toolbar.setOnMenuItemClickListener(menuItemListener);
        }
      }

      title = getTitle();
      if (!TextUtils.isEmpty(title)) {
        toolbar.setTitle(title);
      }
    }
  }

  @Deprecated
  protected int getLayoutRes() {
    return R.layout.nirvana_list_fragment;
  }

  public boolean isConfigEnabled() {
    return config.isEnabled();
  }

  @Deprecated
  protected String getTitle() {
    // Caches the result in the title field. A title set earlier wins; otherwise the "title"
    // argument, then the intent extra. Example: with no "title" argument and an intent extra
    // "News", "News" is returned and later calls do not read the sources again.
    if (!TextUtils.isEmpty(title)) {
      return title;
    }

    if (getArguments() != null && getArguments().containsKey("title")) {
      title = getArguments().getString("title");
    } else if (getActivity() != null && getActivity().getIntent() != null
        && getActivity().getIntent().getExtras() != null) {
      title = getActivity().getIntent().getStringExtra("title");
    }

    return title;
  }

  @Deprecated
  public void setTitle(String title) {
    this.title = title;
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  @Deprecated
  protected boolean shouldHideToolbar() {
    // Any of three sources can hide the toolbar: the field, a true hide_toolbar argument or a true
    // intent extra. None of them can force it to show.
    boolean hide = hideToolbar;

    hide = hide || (getArguments() != null && getArguments().containsKey("hide_toolbar")
        && getArguments().getBoolean("hide_toolbar", false));

    hide = hide || (getActivity() != null && getActivity().getIntent() != null
        && getActivity().getIntent().getBooleanExtra("hide_toolbar", false));

    return hide;
  }

  @Deprecated
  public void setHideToolbar(boolean hide) {
    this.hideToolbar = hide;
  }

  /**
   * Returns the fragment's root view only when it carries a log package or a log uri; otherwise,
   * or before the view exists, returns null.
   */
  public View findLoggableView() {
    View loggerView = getView();
    if (loggerView != null) {
      ViewLogPackage payload = ViewLogUtils.getLogPackage(loggerView);
      String url = ViewLogUtils.getLogUri(loggerView);
      if (payload != null || url != null) {
        return loggerView;
      }
    }

    return null;
  }

  @Deprecated
  protected boolean logImpression(View pageView) {
    boolean impressionLogged = false;
    if (getArguments() != null && intentUri != null) {
      Nirvana.getService(Logger.class).logImpression(pageView, intentUri);
      impressionLogged = true;
    }
    return impressionLogged;
  }

  private void logPageView() {
    boolean impressionLogged = logImpression(getView());
    if (impressionLogged) {
      FragmentActivity activity = getActivity();
      // The host activity hears of the page view only if it implements PageViewHost.
      if (activity instanceof PageViewHost) {
        ((PageViewHost) activity).onPageViewLogged();
      }
    }
  }

  /**
   * Empty hook; NirvanaListFragment overrides it to recheck which cards are shown.
   */
  public void onReload() {
  }

  @Deprecated
  protected int getNavigationIcon() {
    return navigationIconRes;
  }

  @Deprecated
  protected int getMenuRes() {
    return menuResId;
  }

  @Deprecated
  protected Toolbar.OnMenuItemClickListener getMenuItemListener() {
    return menuItemListener;
  }

  public NirvanaFragment self() {
    return this;
  }
}
