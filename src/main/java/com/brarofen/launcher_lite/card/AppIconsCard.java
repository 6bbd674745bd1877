/*
 * Fills a panel view with up to five round app icons, one per sub-model of the bound model,
 * loading each image from the sub-model's primary URL.
 */
package com.brarofen.launcher_lite.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.util.ViewUtils;
import com.brarofen.nirvana.view.ImageLoader;

import java.util.List;

public class AppIconsCard extends LLModelCard {

  private static final int MAX_ICON_COUNT = 5;

  @Override
  protected void bindModel(LLModel model) {
    List<LLModel> icons = model.getSubModels();

    ViewGroup iconPanel = (ViewGroup) getView();
    // Clears icons left from an earlier bind so that rebinding never stacks extra views.
    iconPanel.removeAllViews();

    // Caps the count, e.g. 7 sub-models give 5 icons and 3 give 3.
    for (int i = 0; i < Math.min(icons.size(), MAX_ICON_COUNT); i++) {
      View iconView = ViewUtils.inflate(iconPanel, R.layout.rip_round_app_icon);

      new ImageLoader().load((ImageView) iconView, iconUrl(model.getSubModels().get(i)), R.color.bg_attach);
      iconPanel.addView(iconView);
    }
  }

  private String iconUrl(LLModel model) {
    return model != null && model.getPrimary() != null ? model.getPrimary().getUrl() : null;
  }

}
