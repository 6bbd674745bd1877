/*
 * Pages through article models, with one ArticleDetailFragment per position. Adds and removes made
 * during a pager update collect in one pending transaction, which finishUpdate commits and runs at
 * once. Live fragments and the saved state of destroyed pages are kept in position-keyed sparse
 * arrays. saveState and restoreState carry both arrays across recreation.
 */
package com.brarofen.launcher_lite.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.brarofen.launcher_lite.fragment.ArticleDetailFragment;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.launcher_lite.processor.EntityCardProcessor;
import com.brarofen.logv3.toolkit.PagerFragmentProvider;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.service.UrlResolver;

import java.util.List;

public class ArticleDetailPagerAdapter extends PagerAdapter implements PagerFragmentProvider {

  private List<LLModel> models;
  private final FragmentManager fragmentManager;
  private FragmentTransaction transaction = null;
  private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
  /**
   * Holds the state of destroyed pages by position until restoreState replaces it. setModels does
   * not clear it, so a position's saved state goes to whatever model is then at that position.
   */
  private SparseArray<Fragment.SavedState> savedStates = new SparseArray<Fragment.SavedState>();
  /**
   * Tracked so that only one fragment at a time has its menu and user-visible flags switched on.
   */
  private Fragment currentPrimary = null;

  public ArticleDetailPagerAdapter(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override
  public Fragment getFragment(int index) {
    return fragments.get(index);
  }

  public void setModels(List<LLModel> models) {
    this.models = models;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return models == null ? 0 : models.size();
  }

  public Fragment getOrCreateFragment(ViewGroup container, int position) {
    Fragment fragment = fragments.get(position);
    if (fragment == null) {
      fragment = new ArticleDetailFragment();
      ((ArticleDetailFragment) fragment).addProcessor(new EntityCardProcessor());
      // The detail URI is the article prefix plus the model id. The API URL is the model's url
      // passed through the UrlResolver service.
      Bundle bundle = ArticleDetailFragment.createArguments(
          "launcherlite://article/detail/" + models.get(position).getId(),
          Nirvana.getService(UrlResolver.class).resolve(models.get(position).getUrl())
      );
      bundle.putParcelable("extra_model", models.get(position));
      fragment.setArguments(bundle);

      // State saved when this position was last destroyed is applied to the new fragment before it
      // is added.
      Fragment.SavedState savedState = savedStates.get(position);
      if (savedState != null) {
        fragment.setInitialSavedState(savedState);
      }
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
      fragments.put(position, fragment);
      if (transaction == null) {
        transaction = fragmentManager.beginTransaction();
      }
      transaction.add(container.getId(), fragment);
    }
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    // State is saved before removal so the page can be rebuilt later. The live entry goes at once,
    // while the actual removal waits for finishUpdate.
    savedStates.put(position, fragmentManager.saveFragmentInstanceState(fragment));
    fragments.remove(position);

    transaction.remove(fragment);
  }

  @Override
  public void startUpdate(ViewGroup container) {}

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return getOrCreateFragment(container, position);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    // Only a change of primary page touches the flags: moving from page 2 to page 3 clears them on
    // 2 and sets them on 3.
    if (fragment != currentPrimary) {
      if (currentPrimary != null) {
        currentPrimary.setMenuVisibility(false);
        currentPrimary.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentPrimary = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // commitAllowingStateLoss does not throw if the host has already saved its state.
      // executePendingTransactions then applies the adds and removes immediately.
      transaction.commitAllowingStateLoss();
      transaction = null;
      if (fragmentManager != null) {
        fragmentManager.executePendingTransactions();
      }
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    Bundle state = null;
    // Saved states go under the key state, and each live fragment under f plus its position, such
    // as f3 for page 3. The result is null when there is nothing to keep.
    if (savedStates.size() > 0) {
      state = new Bundle();
      state.putSparseParcelableArray("state", savedStates);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment f = fragments.get(fragments.keyAt(i));
      if (f != null) {
        if (state == null) {
          state = new Bundle();
        }
        String key = "f" + fragments.keyAt(i);
        fragmentManager.putFragment(state, key, f);
      }
    }
    return state;
  }

  @Override
  public void restoreState(Parcelable obj, ClassLoader classLoader) {
    if (obj != null) {
      Bundle bundle = (Bundle) obj;
      bundle.setClassLoader(classLoader);
      SparseArray<Fragment.SavedState> savedStateList = bundle.getSparseParcelableArray("state");
      savedStates.clear();
      fragments.clear();
      if (savedStateList != null) {
        savedStates = savedStateList;
      }
      Iterable<String> keys = bundle.keySet();
      for (String key : keys) {
        if (key.startsWith("f")) {
          // A key like f3 parses back to position 3. Fragments the manager cannot find are
          // skipped, and restored ones start with their menus hidden.
          int index = Integer.parseInt(key.substring(1));
          Fragment f = fragmentManager.getFragment(bundle, key);
          if (f != null) {
            f.setMenuVisibility(false);
            fragments.put(index, f);
          }
        }
      }
    }
  }
}
