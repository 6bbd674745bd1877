/*
 * A binder that, on each bind, finds one view and themes it from a ThemeAttribute, either through
 * the attribute's applier or by setting the theme's variant of a resource through ThemeUtils.
 */
package com.brarofen.nirvana.theme;

import android.view.View;

import com.brarofen.nirvana.CardBinder;
import com.brarofen.nirvana.model.BaseItem;

/**
 * Applies one ThemeAttribute under the presenter's theme name. The view is looked up under the
 * binder's view, or, with fromRootView, in the whole window (a header binder theming the toolbar
 * beside it).
 */
public class ThemeBinding extends CardBinder {

  private final ThemeAttribute attribute;
  private final boolean fromRootView;

  public ThemeBinding(ThemeAttribute attribute) {
    this(attribute, false);
  }

  public ThemeBinding(ThemeAttribute attribute, boolean fromRootView) {
    this.attribute = attribute;
    this.fromRootView = fromRootView;
  }

  @Override
  protected void bind(BaseItem item) {
    View root = fromRootView ? getView().getRootView() : getView();
    View target = root.findViewById(attribute.viewId);
    if (target == null) {
      // A view missing from this layout leaves the bind unthemed, with no error.
      return;
    }
    // Without a theme the name is null, and ThemeUtils then keeps the base resource.
    String themeName = theme == null ? null : theme.getThemeName();
    if (attribute.applier != null) {
      // The applier is called without the theme name.
      attribute.applier.apply(target);
    } else if (attribute.type == ThemeType.BACKGROUND) {
      ThemeUtils.applyBackground(target, attribute.res, themeName);
    }
  }
}
