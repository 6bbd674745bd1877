/*
 * Plain holder of dialog settings: title, message and button labels as either text or resource id,
 * an icon, three button click listeners, cancel, dismiss and key listeners, a list adapter with a
 * checked item, and a custom view with four spacing values. Only cancelable starts non-default, as
 * true; every other field starts as zero, false or null. The protected constructor limits creation
 * to this package and to subclasses.
 */
package com.brarofen.account.widget;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public class AlertParams {

	public int titleId;
	public Drawable icon;
	public CharSequence title;
	public int iconId;
	public CharSequence message;
	public int messageId;
	public CharSequence positiveText;
	public int positiveId;
	public DialogInterface.OnClickListener positiveListener;
	public CharSequence negativeText;
	public int negativeId;
	public DialogInterface.OnClickListener negativeListener;
	public CharSequence neutralText;
	public int neutralId;
	public DialogInterface.OnClickListener neutralListener;
	public boolean cancelable = true;
	public DialogInterface.OnCancelListener cancelListener;
	public DialogInterface.OnDismissListener dismissListener;
	public DialogInterface.OnKeyListener keyListener;
	public int itemsId;
	public ListAdapter adapter;
	public View view;
	public int viewSpacingLeft;
	public int viewSpacingTop;
	public int viewSpacingRight;
	public int viewSpacingBottom;
	public boolean viewSpacingSpecified;
	public int checkedItem;

	protected AlertParams() {}
}
