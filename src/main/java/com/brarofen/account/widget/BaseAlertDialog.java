/*
 * A dialog on its own layout whose setters only store values; no view is touched until show(),
 * which calls setupViews to size the window, fill or hide the message, buttons, title and custom
 * panel, and only then displays it. Because setupViews runs on every show(), settings changed
 * between two shows take effect on the next one. Button clicks all go through one
 * ButtonClickListener, which sends the clicked button's stored Message and then a what-1 message
 * carrying the dialog to handler.
 */
package com.brarofen.account.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarofen.account.R;

public class BaseAlertDialog extends Dialog {

	private Context context;
	private Window window;
	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	private LinearLayout parentPanel;
	private LinearLayout contentPanel;
	private LinearLayout topPanel;
	private LinearLayout titleTemplate;
	private TextView alertTitleView;
	private ImageView iconView;
	private ScrollView scrollView;
	private TextView messageView;
	private FrameLayout customPanel;
	private FrameLayout customFrame;
	Button negativeButton;
	Button positiveButton;
	Button neutralButton;
	private LinearLayout buttonPanel;
	Handler handler;
	private boolean hasPositive = false;
	private boolean hasNegative = false;
	private boolean hasNeutral = false;
	private boolean useCustomPadding = false;
	private int widthPercent;
	private int iconResId = 0;
	private Drawable icon;
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private CharSequence neutralText;
	Message positiveMessage;
	Message negativeMessage;
	Message neutralMessage;
	private View customView;
	private int fixedWidth;
	/**
	 * One instance serves all three buttons; it tells them apart by view reference.
	 */
	private View.OnClickListener buttonClickListener =  new ButtonClickListener(this);

	/**
	 * getLayoutResId is called here, before any subclass fields are set, so an override must
	 * return a constant and not read subclass state.
	 */
	protected BaseAlertDialog(Context context) {
		super(context, R.style.account_base_alertDialog);
		this.context = context;
		setContentView(getLayoutResId());
		this.parentPanel = (LinearLayout) findViewById(R.id.base_alert_dialog_parentPanel);
		this.handler = new ButtonHandler(this);
		this.window = this.getWindow();
	}

	/**
	 * The context must be an Activity; any other Context makes the cast throw ClassCastException.
	 */
	protected static Display getDisplay(Context context) {
		Window mWindow = ((Activity) context).getWindow();
		WindowManager wm = mWindow.getWindowManager();
		Display d = wm.getDefaultDisplay();
		return d;
	}

	/**
	 * Takes the shorter screen side, so the width is the same in both orientations: 1080x1920 or
	 * 1920x1080 at 90 gives 1080*90/100 = 972. Integer division truncates the result.
	 */
	protected static int getPercentOfScreen(Context context, int percent) {
		if (getDisplay(context).getWidth() > getDisplay(context).getHeight()) {
			return getDisplay(context).getHeight() * percent / 100;
		}
		return getDisplay(context).getWidth() * percent / 100;
	}

	protected static int getDefaultWidth(Context context) {
		return getPercentOfScreen(context, 90);
	}

	protected int getLayoutResId() {
		return R.layout.account_base_alert_dialog;
	}

	protected void setupViews() {
		// contentPanel must be found before setupMessage, which hides it when there is no message.
		this.contentPanel = (LinearLayout) this
				.findViewById(R.id.base_alert_dialog_contentPanel);
		WindowManager.LayoutParams p = new WindowManager.LayoutParams();
		p.copyFrom(this.window.getAttributes());
		// Zero means unset: fixedWidth wins, then widthPercent, then 90 percent of the shorter
		// side.
		if (this.fixedWidth != 0) {
			p.width = this.fixedWidth;
		} else if (this.widthPercent != 0) {
			p.width = getPercentOfScreen(this.context, this.widthPercent);
		} else {
			p.width = getDefaultWidth(this.context);
		}
		this.window.setAttributes(p);

		setupMessage();
		boolean hasButtons = setupButtons();

		this.topPanel = (LinearLayout) this
				.findViewById(R.id.base_alert_dialog_topPanel);
		setupTitle(topPanel);

		this.buttonPanel = (LinearLayout) this
				.findViewById(R.id.base_alert_dialog_buttonPanel);
		// The panel is hidden only when all three labels are null or empty.
		if (!hasButtons) {
			buttonPanel.setVisibility(View.GONE);
		}

		if (customView != null) {
			this.customPanel = (FrameLayout) this
					.findViewById(R.id.base_alert_dialog_customPanel);
			// A show() without a custom view before this one left the panel hidden.
			this.customPanel.setVisibility(View.VISIBLE);
			this.customFrame = (FrameLayout) this
					.findViewById(R.id.base_alert_dialog_custom);
			// Clearing the frame first lets show() run more than once without adding the same view
			// twice or failing because it already has this frame as parent.
			this.customFrame.removeAllViews();
			this.customFrame.addView(customView, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Only setCustomViewWithPadding turns this on; setCustomView leaves the frame's
			// current padding as it is.
			if (useCustomPadding) {
				this.customFrame.setPadding(this.paddingLeft, this.paddingTop,
						this.paddingRight, this.paddingBottom);
			}
		} else {
			this.customPanel = (FrameLayout) this
					.findViewById(R.id.base_alert_dialog_customPanel);
			this.customPanel.setVisibility(View.GONE);
		}
	}

	protected void setupMessage() {
		this.scrollView = (ScrollView) this
				.findViewById(R.id.base_alert_dialog_scrollView);
		this.scrollView.setFocusable(false);
		this.messageView = (TextView) this
				.findViewById(R.id.base_alert_dialog_message);
		if (this.messageView != null) {
			// The message cannot be cleared once set, since setMessageText ignores null.
			if (this.message != null) {
				this.messageView.setText(message);
			} else {
				this.contentPanel.setVisibility(View.GONE);
			}
		}
	}

	protected void setupTitle(LinearLayout topPanel) {

		// An empty title hides the whole top panel, the icon included, even when an icon was set.
		boolean hasTitle = !TextUtils.isEmpty(title) ? true : false;
		this.iconView = (ImageView) this.findViewById(R.id.base_alert_dialog_icon);
		if (hasTitle) {
			this.alertTitleView = (TextView) this
					.findViewById(R.id.base_alert_dialog_alertTitle);
			this.alertTitleView.setText(title);
			// A resource id takes precedence over a Drawable; a Drawable has to be a
			// BitmapDrawable, or the cast below throws ClassCastException.
			if (this.iconResId > 0) {
				this.iconView.setImageResource(iconResId);
				this.iconView.setVisibility(View.VISIBLE);
			} else if (this.icon != null) {
				this.iconView.setImageBitmap(((BitmapDrawable) icon).getBitmap());
				this.iconView.setVisibility(View.VISIBLE);
			} else if (iconResId == 0) {
				alertTitleView.setPadding(iconView.getPaddingLeft(),
						iconView.getPaddingTop(), iconView.getPaddingRight(),
						iconView.getPaddingBottom());
				this.iconView.setVisibility(View.GONE);
			}
		} else {
			this.titleTemplate = (LinearLayout) this
					.findViewById(R.id.base_alert_dialog_title_template);
			this.titleTemplate.setVisibility(View.GONE);
			this.iconView.setVisibility(View.GONE);
			topPanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Null is ignored, so the title cannot be reset to null; passing an empty string hides it
	 * instead.
	 */
	public void setTitleText(CharSequence text) {
		if (text != null)
			this.title = text;
	}

	public void setMessageText(CharSequence text) {
		if (text != null)
			this.message = text;
	}

	/**
	 * Zero or negative ids are ignored, so a set resource cannot be removed.
	 */
	public void setIconResId(int iconResId) {
		if (iconResId > 0)
			this.iconResId = iconResId;
	}

	public void setIcon(Drawable icon) {
		if (icon != null)
			this.icon = icon;
	}

	/**
	 * Percent of the shorter screen side; zero falls back to the default width, and setFixedWidth
	 * takes precedence.
	 */
	public void setWidthPercent(int percent) {
		this.widthPercent = percent;
	}

	public void setFixedWidth(int width) {
		this.fixedWidth = width;
	}

	/**
	 * With no Message given, a listener is wrapped in a handler message whose what is whichButton
	 * and whose obj is the listener. The has flags are set even for a null or empty label, which
	 * affects isSingleButton. An unknown whichButton throws before any field changes.
	 */
	public void setButton(int whichButton, CharSequence text,
			final DialogInterface.OnClickListener listener, Message msg) {
		if ((msg == null) && (listener != null)) {
			msg = this.handler.obtainMessage(whichButton, listener);
		}
		switch (whichButton) {
		case DialogInterface.BUTTON_NEUTRAL:
			this.neutralText = text;
			this.neutralMessage = msg;
			this.hasNeutral = true;
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			this.negativeText = text;
			this.negativeMessage = msg;
			this.hasNegative = true;
			break;
		case DialogInterface.BUTTON_POSITIVE:
			this.positiveText = text;
			this.positiveMessage = msg;
			this.hasPositive = true;
			break;
		default:
			throw new IllegalArgumentException("Button does not exist");
		}
	}

	/**
	 * Example: positive and neutral labels give 1 | 4 = 5, so no button is centered; the method
	 * returns whether any button is shown.
	 */
	protected boolean setupButtons() {
		// bit flags of the shown buttons: 1 positive, 2 negative, 4 neutral
		int shownButtons;
		this.positiveButton = (Button) this
				.findViewById(R.id.base_alert_dialog_positiveButton);
		this.positiveButton.setOnClickListener(this.buttonClickListener);
		if (TextUtils.isEmpty(this.positiveText)) {
			this.positiveButton.setVisibility(View.GONE);
			shownButtons = 0;
		} else {
			this.positiveButton.setText(this.positiveText);
			this.positiveButton.setVisibility(View.VISIBLE);
			shownButtons = 1;
		}
		this.negativeButton = (Button) this
				.findViewById(R.id.base_alert_dialog_negativeButton);
		this.negativeButton.setOnClickListener(this.buttonClickListener);
		if (TextUtils.isEmpty(this.negativeText)) {
			this.negativeButton.setVisibility(View.GONE);
		} else {
			this.negativeButton.setText(this.negativeText);
			this.negativeButton.setVisibility(View.VISIBLE);
			shownButtons |= 2;
		}
		this.neutralButton = (Button) this
				.findViewById(R.id.base_alert_dialog_neutraButton);
		this.neutralButton.setOnClickListener(this.buttonClickListener);
		if (TextUtils.isEmpty(this.neutralText)) {
			this.neutralButton.setVisibility(View.GONE);
		} else {
			this.neutralButton.setText(this.neutralText);
			this.neutralButton.setVisibility(View.VISIBLE);
			shownButtons |= 4;
		}
		// Centering needs both exactly one setButton call and exactly one visible label;
		// isSingleButton counts calls, not visible buttons.
		if (isSingleButton()) {
			if (shownButtons == 1) {
				centerButton(this.positiveButton);
			} else if (shownButtons == 2) {
				centerButton(this.negativeButton);
			} else if (shownButtons == 4) {
				centerButton(this.neutralButton);
			}
		}
		return shownButtons != 0;
	}

	protected boolean isSingleButton() {
		int buttons = 0 + (this.hasPositive ? 1 : 0) + (this.hasNegative ? 1 : 0)
				+ (this.hasNeutral ? 1 : 0);
		return buttons == 1;
	}

	/**
	 * The cast assumes the button sits in a LinearLayout; any other parent type throws
	 * ClassCastException.
	 */
	protected void centerButton(Button button) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button
				.getLayoutParams();
		params.gravity = Gravity.CENTER_HORIZONTAL;
		button.setLayoutParams(params);
	}

	/**
	 * A null view hides the custom panel on the next show(); this also turns off custom padding.
	 */
	public void setCustomView(View view) {
		this.customView = view;
		this.useCustomPadding = false;
	}

	public void setCustomViewWithPadding(View view, int paddingLeft, int paddingTop,
			int paddingRight, int paddingBottom) {
		this.customView = view;
		this.paddingLeft = paddingLeft;
		this.paddingTop = paddingTop;
		this.paddingRight = paddingRight;
		this.paddingBottom = paddingBottom;
		this.useCustomPadding = true;
	}

	/**
	 * Views are rebuilt from the stored settings before each display.
	 */
	@Override
	public void show() {
		setupViews();
		super.show();
	}
}
