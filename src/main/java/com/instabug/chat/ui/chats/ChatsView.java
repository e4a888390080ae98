/*
 * Operations a presenter uses to hand chats to the list, redraw it, and check visibility.
 */
package com.instabug.chat.ui.chats;

import com.instabug.chat.model.Chat;
import com.instabug.library.core.ui.BaseContract;

import java.util.ArrayList;

interface ChatsView extends BaseContract.View {
    void refreshList();
    void setChats(ArrayList<Chat> chats);
    boolean isChatsVisible();
}
