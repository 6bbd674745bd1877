// Stand-in for the EaseUI chat screen (com.easemob.easeui.ui): logs in, then shows the conversation
// with the user named in the intent and sends typed text to them.
package com.easemob.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarofen.chat.ChatHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

public class ChatActivity extends Activity {

  String userName;
  ArrayAdapter<EMMessage> adapter;
  EditText input;
  Button sendButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    userName = getIntent().getStringExtra("userName");
    adapter = new ArrayAdapter<EMMessage>(this, android.R.layout.simple_list_item_1);
    ListView messageList = new ListView(this);
    messageList.setAdapter(adapter);
    input = new EditText(this);
    input.setText(getIntent().getStringExtra("feedbackMsg"));
    sendButton = new Button(this);
    sendButton.setText("Send");
    // Sending needs a logged-in user, so the button waits for login.
    sendButton.setEnabled(false);
    sendButton.setOnClickListener(new SendClickListener(this));
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(messageList, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    layout.addView(input);
    layout.addView(sendButton);
    setContentView(layout);
    ChatHelper.getInstance().login(new ChatLoginCallback(this));
  }

  void showConversation() {
    adapter.clear();
    adapter.addAll(EMChatManager.getInstance().getConversation(userName).getAllMessages());
    sendButton.setEnabled(true);
  }
}
