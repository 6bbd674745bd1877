// Stand-in for the EaseUI chat screen (com.easemob.easeui.ui): sends the typed text.
package com.easemob.easeui.ui;

import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;

class SendClickListener implements View.OnClickListener {

  final ChatActivity activity;

  SendClickListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    String text = activity.input.getText().toString();
    if (text.trim().isEmpty()) return;
    try {
      EMChatManager.getInstance().sendMessage(EMMessage.createTxtSendMessage(text,
          activity.userName));
      activity.input.setText("");
      activity.showConversation();
    } catch (EaseMobException e) {
      Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
}
