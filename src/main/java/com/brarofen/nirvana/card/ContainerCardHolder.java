/*
 * Binds a container view to an item's sub items, one child view per sub item up to getMaxItems,
 * reusing existing children and pooled presenters where it can. Children whose tagged view type
 * still matches are rebound in place. Mismatched and surplus children go back to the recycle pool
 * taken from the theme. New children come from that pool or from the shared CardPresenterFactory.
 * Every presenter bound is tracked so that unbind can recycle them all.
 */
package com.brarofen.nirvana.card;

import android.view.View;
import android.view.ViewGroup;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.CardPresenter;
import com.brarofen.nirvana.CardPresenterFactory;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.model.BaseItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.tags.ViewTags;
import com.brarofen.nirvana.utils.ViewHolderPool;

import java.util.HashSet;
import java.util.Set;

/**
 * 一个子项可变的容器类卡片，子项可以是任何子项卡片类型。
 * 可通过{@link #getMaxItems()}控制最大的可显示的子项个数。
 * 
 *
 */
public class ContainerCardHolder extends CardBinder {

  ViewGroup container;
  /**
   * Presenters bound since the last unbind; being a set, rebinding the same presenter twice keeps
   * one entry.
   */
  private Set<CardPresenter> activeItems = new HashSet<CardPresenter>();
  private ViewHolderPool<CardPresenter> recycledPool;
  private CardPresenterFactory factory = Nirvana.getService(CardPresenterFactory.class);

  @Override
  protected void bind(BaseItem baseItem) {
    // Re-read on every bind and may be null, in which case removed children are simply dropped and
    // every new child is built by the factory.
    recycledPool = (ViewHolderPool<CardPresenter>)
        theme.get(R.id.recycler_pool);
    container = (ViewGroup) getView();
    if (CollectionUtils.isEmpty(baseItem.getSubItems())) {
      container.setVisibility(View.GONE);
    } else {
      container.setVisibility(View.VISIBLE);
      // getMaxItems caps the count; for example 5 sub items with a cap of 3 binds items 0 to 2,
      // and the trim loop below removes children 3 and 4.
      int count = Math.min(baseItem.getSubItems().size(), getMaxItems());
      for (int i = 0; i < count; i++) {
        BaseItem subItem = baseItem.getSubItems().get(i);

        CardPresenter presenter;
        // Slot i is reused only if it holds a view of the same type; otherwise its presenter is
        // pooled and a matching one is inserted at the same index, so child order follows the sub
        // item list.
        if (i < container.getChildCount()) {
          View childView = container.getChildAt(i);
          if (isSameItem(childView, subItem)) {
            presenter = ViewTags.getPresenter(childView);
          } else {
            if (recycledPool != null) {
              recycledPool.put(ViewTags.getViewType(childView), ViewTags.getPresenter(childView));
            }
            container.removeViewAt(i);
            presenter = obtainItemHolder(subItem, container);
            container.addView(presenter.getView(), i);
          }
        } else {
          presenter = obtainItemHolder(subItem, container);
          container.addView(presenter.getView());
        }
        presenter.bind(subItem);
        activeItems.add(presenter);
      }
      // Trims from the end so the indexes of the children kept above never shift.
      while (container.getChildCount() > count) {
        View childView = container.getChildAt(container.getChildCount()-1);
        if (recycledPool != null) {
          recycledPool.put(ViewTags.getViewType(childView), ViewTags.getPresenter(childView));
        }
        container.removeView(childView);
      }
    }
  }

  /**
   * Compares the view type tagged on the view when it was created with the sub item's type.
   */
  private boolean isSameItem(View view, BaseItem subItem) {
    return ViewTags.getViewType(view) == subItem.getViewType();
  }

  /**
   * The pool is tried first; only a freshly created presenter gets its view tagged, because pooled
   * ones already carry their tags from creation.
   */
  private CardPresenter obtainItemHolder(BaseItem subItem, ViewGroup parent) {
    CardPresenter result = null;
    if (recycledPool != null) {
      result = recycledPool.get(subItem.getViewType());
    }
    if (result == null) {
      result = factory.createViewHolder(parent, subItem.getViewType(), theme);
      ViewTags.setViewType(result.getView(), subItem.getViewType());
      ViewTags.setPresenter(result.getView(), result);
    }
    return result;
  }

  /**
   * 最大的可显示的子项个数
   */
  protected int getMaxItems() {
    // 默认显示所有子项
    return Integer.MAX_VALUE;
  }

  /**
   * Recycles every presenter bound since the previous unbind; the child views stay in the
   * container for the next bind to reuse.
   */
  @Override
  public void unbind() {
    super.unbind();
    for (CardPresenter item : activeItems) {
      item.recycle();
    }
    activeItems.clear();
  }

}
