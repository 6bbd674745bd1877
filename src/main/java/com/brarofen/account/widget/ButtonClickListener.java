/*
 * Shared click handler for the dialog's three buttons: it matches the clicked view by reference,
 * sends a copy of that button's stored Message, then sends a what-1 message with the dialog to the
 * dialog's handler. Message.obtain copies the stored message because a sent message is recycled
 * after dispatch, and the stored one must survive for later clicks.
 */
package com.brarofen.account.widget;

import android.os.Message;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

	final BaseAlertDialog dialog;

	ButtonClickListener(BaseAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Message m = null;
		if ((v == this.dialog.positiveButton) && (this.dialog.positiveMessage != null)) {
			m = Message.obtain(this.dialog.positiveMessage);
		} else if ((v == this.dialog.negativeButton)
				&& (this.dialog.negativeMessage != null)) {
			m = Message.obtain(this.dialog.negativeMessage);
		} else if ((v == this.dialog.neutralButton)
				&& (this.dialog.neutralMessage != null)) {
			m = Message.obtain(this.dialog.neutralMessage);
		}
		if (m != null) {
			m.sendToTarget();
		}
		// This goes out on every click, even when the clicked button has no stored message.
		Message msg = this.dialog.handler.obtainMessage(1, this.dialog);
		msg.sendToTarget();
	}
}
