/*
 * Shows one app group as a list under a header. The group comes ready in the arguments as a server
 * group, or is looked up in the local database by local id, or is requested from the category
 * index by group id. When the server group is present, loadData binds the header cards to it and
 * lets the base list load the feed at the apiUrl that updateApiUrl built from the group's package
 * names. Otherwise loadData shows a refreshing state and starts a lookup whose callbacks receive
 * this fragment. onViewBound derives the header offset and the refresh indicator position from the
 * header height.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.widget.ImageView;
import com.brarofen.launcher_lite.LauncherLiteApp;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.AppIconsCard;
import com.brarofen.launcher_lite.card.MixupSubscribeCard;
import com.brarofen.launcher_lite.card.TitleCard;
import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.navigation.BitmapLoader;
import com.brarofen.launcher_lite.processor.ActionAssignProcessor;
import com.brarofen.launcher_lite.processor.TemplateTypeOverrider;
import com.brarofen.launcher_lite.processor.TodayFlattenProcessor;
import com.brarofen.launcher_lite.request.CategoryIndexRequest;
import com.brarofen.nirvana.CardContext;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardBinderBuilder;
import com.brarofen.nirvana.ModelListPage;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.decoration.DividerDecoration;
import com.brarofen.nirvana.fragment.NirvanaListFragment;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.log.ClickLogListener;
import com.brarofen.nirvana.network.NetworkService;
import com.brarofen.nirvana.utils.DisplayUtils;
import com.brarofen.nirvana.view.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MixUpDetailFragment extends NirvanaListFragment<LLModel> {

  private static final String TAG = MixUpDetailFragment.class.getSimpleName();

  /**
   * Group that fills the header and the list. It is null when the arguments carry none, and
   * loadData, cancelLoad and getPage branch on it.
   */
  LLModel serverGroup;
  // The stored group of a local group's page (launcherlite://group/detail/local/<id>).
  LLModel localGroup;

  @Bind(R.id.header_layout)
  View headerLayout;
  @Bind(R.id.title_view)
  CustomFontTextView titleView;
  @Bind(R.id.delegate_title_view)
  CustomFontTextView delegateTitleView;
  @Bind(R.id.cover_layout)
  View coverLayout;
  @Bind(R.id.cover)
  ImageView coverView;
  @Bind(R.id.mixup_toolbar)
  View mixupToolbar;
  @Bind(R.id.apps_layout)
  RelativeLayout appsLayout;

  /**
   * Server id of the group to request, or -1 when the arguments omit it.
   */
  int groupId;
  /**
   * Database id of a stored group. It is -1 when absent, and that value skips the database load in
   * loadData.
   */
  private int localId;

  int headerOffset;
  /**
   * Taken from the "show_follow" argument: true shows the follow and back buttons, false hides
   * them and moves the title left.
   */
  private boolean showFollow;

  /**
   * Card binder over the header views, created in bindHeader and recycled in onDestroyView.
   */
  private CardPresenter headerDelegate;

  private ClickLogListener backClickListener = new MixUpBackClickListener(this);

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_mixup_detail;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    groupId = getArguments().getInt("extra_group_id", -1);
    localId = getArguments().getInt("extra_local_id", -1);
    serverGroup = getArguments().getParcelable("extra_server_group");
    showFollow = getArguments().getBoolean("show_follow", false);
    // updateApiUrl builds apiUrl from the group's sub items, so serverGroup must be read first.
    if (serverGroup != null) {
      updateApiUrl();
    }
    addProcessor(new TodayFlattenProcessor());
    addProcessor(new ActionAssignProcessor());
    addProcessor(new TemplateTypeOverrider(137));
    setSwipeRefreshEnabled(true);
  }

  @Override
  protected Page<LLModel> getPage(String key) {
    // A local group's page lists the group's apps, each with a button that follows it in the
    // stored group.
    if (localGroup != null && serverGroup != null) {
      // This changes the server group's own sub models in place, so each call to getPage applies
      // the same type and extra again.
      for (LLModel app : serverGroup.getSubModels()) {
        app.setTemplateType(6002);
        app.setExtra(R.id.local_group, localGroup);
      }
      return new ModelListPage<>("local_group", serverGroup.getSubModels(), processor);
    }
    // An empty or null key yields no page; any other key goes to the base class.
    return TextUtils.isEmpty(key) ? null : super.getPage(key);
  }

  @Override
  protected void loadData() {
    if (serverGroup != null) {
      bindHeader();
      super.loadData();
    } else {
      swipeRefresh.setSwipeRefreshEnabled(false);
      swipeRefresh.setRefreshing(true);
      hideLoadMore();
      // A local group is read from the database first; its server id then names the group.
      if (localGroup == null && localId >= 0) {
        Nirvana.getService(AsyncModelDao.class).loadGroup(localId, new LocalGroupCallback(this));
        return;
      }
      // This network branch runs when a local group is already loaded or no local id was given,
      // and asks for the group by groupId.
      MixUpDataCallback callback = new MixUpDataCallback(this);
      CategoryIndexRequest request =
          new CategoryIndexRequest(groupId, callback, new MixUpErrorCallback(this));
      Nirvana.getService(NetworkService.class).getRequestQueue().add(request);
    }
  }

  @Override
  protected void cancelLoad() {
    // While there is no server group, a cancel restarts the group fetch through loadData instead
    // of cancelling the base load.
    if (serverGroup == null) {
      loadData();
    } else {
      super.cancelLoad();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null when bindHeader never ran, that is, when no group was bound.
    if (headerDelegate != null) {
      headerDelegate.recycle();
    }
  }

  @Override
  protected RecyclerView.ItemDecoration getItemDecoration() {
    // Reads the header height, so headerLayout must already be bound by onViewBound. The divider
    // color is transparent.
    DividerDecoration dividerDecoration = new GridItemDecoration(headerLayout.getLayoutParams().height, null);
    dividerDecoration.setColorRes(R.color.transparent);
    return dividerDecoration;
  }

  @Override
  public void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);

    ButterKnife.bind(this, view);

    if (showFollow) {
      ButterKnife.findById(view, R.id.follow).setVisibility(View.VISIBLE);
      View back = ButterKnife.findById(view, R.id.back);
      back.setOnClickListener(backClickListener);
      back.setVisibility(View.VISIBLE);
    } else {
      ButterKnife.findById(view, R.id.follow).setVisibility(View.GONE);
      ButterKnife.findById(view, R.id.back).setVisibility(View.GONE);
      RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) delegateTitleView.getLayoutParams();
      // With no back button, the delegate title starts 22dp from the left edge instead.
      lp.leftMargin = (int) DisplayUtils.dpToPx(view.getContext(), 22.0F);
    }

    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mixupToolbar.getLayoutParams();
    // Below KitKat the toolbar's top margin is set to 0 before it enters headerOffset.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      lp.topMargin = 0;
    }
    // Example: a header 300px tall, a 56px toolbar and a 24px top margin give -300 + 56 + 24 =
    // -220.
    headerOffset = -headerLayout.getLayoutParams().height + lp.height + lp.topMargin;

    // The refresh indicator's start and end positions are the header height plus two offset
    // dimensions, which places it below the header.
    swipeRefresh.setProgressViewOffset(false, headerLayout.getLayoutParams().height + getResources().getDimensionPixelOffset(
            R.dimen.mixup_refresh_layout_offset_start),
        headerLayout.getLayoutParams().height + getResources().getDimensionPixelOffset(
            R.dimen.mixup_refresh_layout_offset_end));

    recyclerView.addOnScrollListener(new MixUpScrollListener(this));
  }

  final void bindHeader() {
    // Each card is keyed by the id of the header view it fills, and all of them are bound to
    // serverGroup together below, so serverGroup must be non-null here.
    headerDelegate = new CardBinderBuilder(headerLayout, new CardContext())
        .add(R.id.delegate_title_view, new TitleCard())
        .add(R.id.title_view, new TitleCard())
        .add(R.id.cover, new MixUpCoverBinder(this, R.color.green_primary))
        .add(R.id.follow, new MixupSubscribeCard())
        .add(R.id.share, new MixUpShareBinder(this))
        .add(R.id.apps_container, new AppIconsCard())
        .add(R.id.apps_layout, new MixUpItemBinder(this));
    headerDelegate.bind(serverGroup);

    // From Lollipop up, the group's primary image is loaded as a bitmap on the app's fixed thread
    // scheduler and handed to MixUpTaskDescriptionCallback.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      BitmapLoader.loadBitmap(serverGroup.getPrimary().getUrl())
              .subscribeOn(LauncherLiteApp.getInstance().getFixedThreadScheduler())
              .subscribe(new MixUpTaskDescriptionCallback(this));
    }
  }

  final void updateApiUrl() {
    if (serverGroup != null) {
      List<String> ids = new ArrayList<>();
      // Example: sub items with packages a.b and c.d give pns=a.b,c.d. The query also sets
      // feedCount and max to 20.
      for (LLModel i : serverGroup.getSubItems()) {
        ids.add(i.getPackageName());
      }
      apiUrl = String.format(
          "http://feed.example/api/v2/apps/multiapp.proto?pns=%s&feedCount=20&max=20",
          TextUtils.join(",", ids));
    }
  }
}
