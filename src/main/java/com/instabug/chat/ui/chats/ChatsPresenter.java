/*
 * Lets the chats fragment start and stop its presenter with its lifecycle.
 */
package com.instabug.chat.ui.chats;

import com.instabug.library.core.ui.BaseContract;

interface ChatsPresenter extends BaseContract.Presenter {
    void start();
    void stop();
}
