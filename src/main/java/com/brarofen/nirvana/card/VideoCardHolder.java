/*
 * Makes a video card open a confirm dialog on tap. The dialog's OK opens the first video's url in
 * a browser, and its cancel just dismisses it.
 */
package com.brarofen.nirvana.card;

import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.nirvana.model.VideoItem;
import com.brarofen.nirvana.R;
import com.brarofen.nirvana.view.AlertDialogBuilder;

public class VideoCardHolder extends ContentBinder {

  @Override
  protected void bindContent(final VideoItem item) {
    // Only cards whose first video has a url get the click, which keeps the lookups in
    // VideoClickListener and OpenInBrowserListener valid.
    if (!CollectionUtils.isEmpty(item.getVideos())
        && item.getVideos().get(0).getUrl() != null) {
      getView().setOnClickListener(new VideoClickListener(this, item));
    }
  }

  final void showOpenInBrowserDialog() {
    AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
    dialog.setTitle(R.string.open_video_in_browser);
    dialog.setCancelable(true);
    dialog.setPositiveButton(R.string.ok, new OpenInBrowserListener(this));
    dialog.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
    dialog.show();
  }

}
