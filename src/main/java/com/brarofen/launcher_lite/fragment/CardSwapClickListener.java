/*
 * Applies the style chosen in the style dialog. The tapped label's tag is an index into
 * TemplateTypeOverrider's tables, giving both the shown name and the style id. The style is stored
 * on the server group and saved through AsyncModelDao. A new request carrying a
 * TemplateTypeOverrider then replaces the fragment's page, and the dialog is dismissed and
 * cleared.
 */
package com.brarofen.launcher_lite.fragment;

import android.view.View;
import android.widget.Toast;

import com.brarofen.launcher_lite.database.AsyncModelDao;
import com.brarofen.launcher_lite.processor.TemplateTypeOverrider;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.framework.network.page.Page;
import com.brarofen.nirvana.request.ProtoApiPage;

class CardSwapClickListener implements View.OnClickListener {
  final LabelViewHolder           holder;
  final OldMixUpDetailFragment fragment;

  CardSwapClickListener(LabelViewHolder outerInstance, OldMixUpDetailFragment outerInstance2) {
    holder = outerInstance;
    fragment = outerInstance2;
  }

  @Override
  public void onClick(View view) {
    // Does nothing once the fragment has no activity or the dialog has already been closed.
    if (holder.fragment.getActivity() == null || holder.fragment.styleDialog == null) {
      return;
    }
    // StyleAdapter sets this tag to the row position; an untagged view does nothing.
    Integer id = (Integer) holder.title.getTag();
    if (id != null) {
      Toast.makeText(holder.fragment.getActivity(),
          "为您把卡片替换成" + TemplateTypeOverrider.layoutNames.get(id), Toast.LENGTH_SHORT).show();
      holder.fragment.openPage(holder.fragment.page.getKey());
      Page request = new ProtoApiPage<>(holder.fragment.apiUrl, holder.fragment.processor);
      // The style is written before the overrider is built, because the processor is given this
      // new value.
      holder.fragment.serverGroup.style = TemplateTypeOverrider.typeIds.get(id);
      Nirvana.getService(AsyncModelDao.class).updateGroup(holder.fragment.serverGroup, null);
      request.addProcessor(new TemplateTypeOverrider(holder.fragment.serverGroup.style));
      holder.fragment.setPage(request);
      holder.fragment.cancelPage();
      holder.fragment.styleDialog.dismiss();
      holder.fragment.styleDialog = null;
    }

  }
}
