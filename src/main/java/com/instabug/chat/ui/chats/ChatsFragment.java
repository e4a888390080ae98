/*
 * Shows the conversation list and forwards a tapped conversation's id to the hosting activity. A
 * presenter created in onCreate supplies data through setChats, then refreshList pushes that list
 * into the adapter. The presenter is started in onStart and stopped in onStop, tying its work to
 * the fragment's visible lifetime.
 */
package com.instabug.chat.ui.chats;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.instabug.bug.R;
import com.instabug.bug.onboardingbugreporting.utils.ActionRunnable;
import com.instabug.chat.model.Chat;
import com.instabug.chat.ui.ChatActivity;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.ui.ToolbarFragment;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;

/**
 * Fragment that displays a list of conversations in a {@link ListView}.
 *
 */
public class ChatsFragment extends ToolbarFragment implements ChatsView, AdapterView.OnItemClickListener {

    public interface ConversationSelectionListener {
        void onConversationSelected(String chatId);
    }

    public static final int DEFAULT_POSITION = 0;
    public ArrayList<Chat> chats;
    public ChatsAdapter adapter;
    public ConversationSelectionListener listener;

    @Override
    public final void refreshList() {
        // Depends on the adapter created in initContentViews, and shows whatever list setChats
        // last stored.
        adapter.chats = chats;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setChats(ArrayList<Chat> chats) {
        // Only stores the list; nothing is shown until refreshList runs.
        this.chats = chats;
    }

    @Override
    public final boolean isChatsVisible() {
        // True when any ChatsFragment, not necessarily this instance, occupies the fragment
        // container.
        return getFragmentManager() != null
                && getFragmentManager().findFragmentById(R.id.instabug_fragment_container) instanceof ChatsFragment;
    }

    @Override
    public final String getTitle() {
        // A custom conversations-list title replaces the localized default.
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CONVERSATIONS_LIST_TITLE, getLocalizedString(R.string.instabug_str_conversations));
    }

    @Override
    public final void onToolbarAction() {
        // Do nothing
    }

    @Override
    public final int getContentLayout() {
        return R.layout.instabug_fragment_chats;
    }

    @Override
    public final void initContentViews(View view) {
        final ImageButton addButton = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_right);
        if (addButton != null) {
            // The right toolbar button is hidden on this screen.
            addButton.setVisibility(View.GONE);
        }

        final ListView listView = (ListView) view.findViewById(R.id.instabug_lst_chats);
        if (listView != null) {
            listView.setOnItemClickListener(this);

            ArrayList<Chat> chats = this.chats;
            if (presenter != null) {
                // The presenter is told the view is ready before the adapter is created and
                // attached.
                presenter.onViewReady();
            }
            adapter = new ChatsAdapter(chats);
            listView.setAdapter(adapter);
        }

        final ImageButton cancelButton = (ImageButton) view.findViewById(R.id.instabug_btn_toolbar_left);
        if (cancelButton != null) {
            cancelButton.setTag(R.id.TAG_BTN_CLOSE, "instabug_btn_close");
            cancelButton.setContentDescription(
                    getLocalizedString(R.string.ibg_chats_conversations_close_content_description));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives configuration changes, so the presenter, the chat list
        // and the listener are kept.
        setRetainInstance(true);

        if (getActivity() != null) {
            // Only a ChatActivity host becomes the listener; the cast assumes it implements
            // ConversationSelectionListener. With any other host, clicks do nothing.
            if (getActivity() instanceof ChatActivity) {
                listener = (ConversationSelectionListener) getActivity();
            }
        }

        this.presenter = new ChatsPresenterImpl(this);
        // Starts with an empty list so the adapter built later has data before the presenter fills
        // it.
        chats = new ArrayList<>();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            // The id comes from the Chat the adapter returns for the tapped position.
            listener.onConversationSelected(((Chat) parent.getItemAtPosition(position)).getId());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (presenter != null) {
            ((ChatsPresenter) presenter).start();
        }

        // With accessibility on, an action is posted to the main thread after 300 ms.
        if (AccessibilityUtils.isAccessibilityEnabled()) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new ActionRunnable(this, 2), 300L);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            ((ChatsPresenter) presenter).stop();
        }
    }
}
