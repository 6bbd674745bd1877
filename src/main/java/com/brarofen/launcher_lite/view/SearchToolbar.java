/*
 * Toolbar holding a search field, a clear button and a submit button. After inflation,
 * onFinishInflate binds them and attaches helper listener classes that reach back into the
 * package-visible input and call performSearch or updateClearButton. performSearch ignores empty
 * text; otherwise it hides the soft keyboard and passes a search-result action built from the
 * keyword to the ActionHandler service.
 */
package com.brarofen.launcher_lite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brarofen.base.utils.KeyboardUtils;
import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.navigation.NirvanaActions;
import com.brarofen.nirvana.Nirvana;
import com.brarofen.nirvana.TypefaceManager;
import com.brarofen.nirvana.intent.ActionHandler;
import com.brarofen.nirvana.view.NirvanaToolbar;

public class SearchToolbar extends NirvanaToolbar
{
  private ImageView clearButton;
  /**
   * Package-visible so the listener classes can read and clear the text.
   */
  EditText input;
  private ImageView submitButton;

  public SearchToolbar(Context context)
  {
    super(context);
  }

  public SearchToolbar(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public SearchToolbar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();
    // Child views exist only after inflation, so lookups and listener setup wait until here.
    bindViews(this);
  }

  protected int getToolbarResId()
  {
    return R.layout.ll_toolbar_menu_search;
  }

  private void bindViews(View view)
  {
    this.submitButton = ((ImageView)view.findViewById(R.id.search_submit));
    this.input = ((EditText)view.findViewById(R.id.search_input));
    this.clearButton = ((ImageView)view.findViewById(R.id.close_btn));
    this.clearButton.setOnClickListener(new ClearClickListener(this));
    this.input.addTextChangedListener(new InputTextWatcher(this));
    // Sets the clear button's visibility for whatever text is present at bind time.
    updateClearButton();
    this.input.setTypeface(Nirvana.getService(TypefaceManager.class).getTypeface(TypefaceManager.FONT.NORMAL));
    this.input.setOnKeyListener(new SearchKeyListener(this));
    this.submitButton.setOnClickListener(new SearchClickListener(this));
  }

  void performSearch(String keyword)
  {
    // Null or empty keywords do nothing; whitespace-only text still searches.
    if (!TextUtils.isEmpty(keyword))
    {
      KeyboardUtils.hideSoftInput(this.input);
      Nirvana.getService(ActionHandler.class).handle(getContext(), NirvanaActions.searchResult(keyword).build());
    }
  }

  /**
   * The clear button is shown only while the field holds text.
   */
  final void updateClearButton()
  {
    if (TextUtils.isEmpty(this.input.getText()))
    {
      this.clearButton.setVisibility(View.GONE);
      return;
    }
    this.clearButton.setVisibility(View.VISIBLE);
  }
}
