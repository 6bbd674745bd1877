/*
 * Settings row that inflates a fixed item layout into itself and shows a title, an optional
 * subtitle, an optional switch-style indicator and an optional divider. init reads the initial
 * values from styled attributes into fields, and onFinishInflate binds the child views and applies
 * those values. Setters update both field and child view, so they need onFinishInflate to have
 * run. The indicator's on/off image is tracked separately from its visibility.
 */
package com.brarofen.launcher_lite.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarofen.launcher_lite.R;
import com.brarofen.nirvana.theme.ThemeUtils;
import com.brarofen.nirvana.theme.Themeable;

public class SettingView extends FrameLayout
  implements Themeable
{
  private View divider;
  /**
   * Only recorded by setIndicatorOn and returned by getIndicatorOn; nothing here flips it on
   * click.
   */
  private boolean indicatorOn;
  private ImageView indicator;
  private boolean showDivider;
  private boolean showIndicator;
  private String subTitle;
  private TextView subTitleView;
  private String title;
  private TextView titleView;

  public SettingView(Context context)
  {
    super(context);
    // A code-created row gets no inflation callback, so onFinishInflate is called directly to bind
    // the children and apply the defaults.
    init(context, null);
    onFinishInflate();
  }

  public SettingView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context, attrs);
  }

  public SettingView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs)
  {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingView, 0, 0);
    // The indicator defaults to hidden and the divider to shown, and title and subtitle are null
    // when absent.
    this.showIndicator = ta.getBoolean(R.styleable.SettingView_showIndicator, false);
    this.showDivider = ta.getBoolean(R.styleable.SettingView_showDivider, true);
    this.title = ta.getString(R.styleable.SettingView_settingTitle);
    this.subTitle = ta.getString(R.styleable.SettingView_settingSubTitle);
    // Recycled only after all four values are read, since the array must not be used afterwards.
    ta.recycle();
    // Child references are set in onFinishInflate, which the inflater runs for a row from XML and
    // the single-argument constructor calls itself.
    LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
  }

  protected void onFinishInflate()
  {
    super.onFinishInflate();
    this.indicator = ((ImageView)findViewById(R.id.indicator));
    this.titleView = ((TextView)findViewById(R.id.title));
    this.subTitleView = ((TextView)findViewById(R.id.sub_title));
    this.divider = findViewById(R.id.divider);
    // Applies the stored attribute values to the freshly bound children.
    if (this.showIndicator)
      this.indicator.setVisibility(View.VISIBLE);
    else
      this.indicator.setVisibility(View.GONE);
    if (this.showDivider)
      this.divider.setVisibility(View.VISIBLE);
    else
      this.divider.setVisibility(View.GONE);
    setTitle(this.title);
    setSubTitle(this.subTitle);
  }

  public void setTitle(String title)
  {
    this.title = title;
    // Null or empty text hides the title view, though the value is still stored.
    if (TextUtils.isEmpty(title))
    {
      this.titleView.setVisibility(View.GONE);
      return;
    }
    this.titleView.setVisibility(View.VISIBLE);
    this.titleView.setText(title);
  }

  public void setSubTitle(String subTitle)
  {
    this.subTitle = subTitle;
    // Mirrors setTitle: text shows the view, null or empty hides it.
    if (!TextUtils.isEmpty(subTitle))
    {
      this.subTitleView.setVisibility(View.VISIBLE);
      this.subTitleView.setText(subTitle);
      return;
    }
    this.subTitleView.setVisibility(View.GONE);
  }

  public void setShowIndicator(boolean showIndicator)
  {
    this.showIndicator = showIndicator;
    // Changes visibility only; the on/off image stays as last set.
    this.indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
  }

  public void setIndicatorOn(boolean indicatorOn)
  {
    this.indicatorOn = indicatorOn;
    // Only the image changes, so an indicator hidden by showIndicator stays hidden whatever its
    // state.
    if (indicatorOn)
    {
      this.indicator.setImageResource(R.drawable.ic_switch_on);
      return;
    }
    this.indicator.setImageResource(R.drawable.ic_switch_off);
  }

  public boolean getIndicatorOn()
  {
    return this.indicatorOn;
  }

  @Override
  public void applyTheme(String themeClassName)
  {
    // Both the divider and the row background are resolved against the given theme class name.
    ThemeUtils.applyBackground(this.divider, R.color.divider, themeClassName);
    ThemeUtils.applyBackground(this, R.drawable.selector_setting_item_bg, themeClassName);
  }
}
