/*
 * Handles the mix-up detail toolbar menu. One item opens the group app list for the current server
 * group. Another builds and shows a dialog listing template styles, kept on the fragment so
 * CardSwapClickListener can dismiss it. Every click returns true, including unknown ids and clicks
 * after the fragment has lost its activity.
 */
package com.brarofen.launcher_lite.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.utils.DisplayUtils;
import com.brarofen.nirvana.view.AlertDialogBuilder;

class MixUpMenuListener implements Toolbar.OnMenuItemClickListener {
  final OldMixUpDetailFragment      fragment;

  MixUpMenuListener(OldMixUpDetailFragment outerInstance) {fragment = outerInstance;}

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (fragment.getActivity() == null) {
      return true;
    }
    switch (item.getItemId()) {
      case R.id.action_add_group:
        // The intent names no component, only a data URI, so the system resolves its target from
        // that URI; the server group and an API URL travel as extras.
        Intent intent = new Intent();
        intent.setData(Uri.parse("launcherlite://group/app_list"));
        intent.putExtra("extra_server_group", fragment.serverGroup);
        intent.putExtra("api_url", "http://api.example/api/v1/provider/all.proto");
        fragment.getActivity().startActivity(intent);
        return true;
      case R.id.action_set_style:
        FrameLayout container = new FrameLayout(fragment.getActivity());
        RecyclerView listView = new RecyclerView(fragment.getActivity());
        listView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        StyleAdapter adapter = new StyleAdapter(fragment);
        listView.setAdapter(adapter);
        // The list is sized at 40dp per style row, so 5 styles give 200dp.
        container.addView(listView, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, (int) DisplayUtils.dpToPx(
                fragment.getActivity(), adapter.getItemCount() * 40)));

        // The dialog is kept on the fragment; CardSwapClickListener checks it for null, then
        // dismisses and clears it after a choice.
        fragment.styleDialog = new AlertDialogBuilder(fragment.getActivity()).setTitle("选择一个样式吧")
            .setView(container).create();
        fragment.styleDialog.show();
        return true;

      default:
        return true;
    }
  }

}
