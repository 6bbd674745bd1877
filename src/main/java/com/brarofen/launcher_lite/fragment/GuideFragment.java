/*
 * Shows one guide page. onCreate reads image, title and description resource ids from the fragment
 * arguments, and onViewBound binds the three views with ButterKnife and fills them with those
 * resources. The argument keys match the ones GuideTabHostFragment puts in each tab's bundle.
 */
package com.brarofen.launcher_lite.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.fragment.NirvanaFragment;

public class GuideFragment extends NirvanaFragment {

  @Bind(R.id.image)
  ImageView imageView;
  @Bind(R.id.title)
  TextView titleView;
  @Bind(R.id.description)
  TextView descriptionView;

  private int imageResId;
  private int titleResId;
  private int descriptionResId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle.getInt yields 0 for a missing key, so a page built without these extras gets resource
    // id 0.
    imageResId = getArguments().getInt("extra_image_res_id");
    titleResId = getArguments().getInt("extra_title_res_id");
    descriptionResId = getArguments().getInt("extra_description_res_id");
  }

  @Override
  protected void onViewBound(View view, Bundle savedInstanceState) {
    super.onViewBound(view, savedInstanceState);
    // Binding must come before the three view fields are used below, because they are null until
    // then.
    ButterKnife.bind(this, view);

    imageView.setImageResource(imageResId);
    titleView.setText(titleResId);
    descriptionView.setText(descriptionResId);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_guide;
  }
}
