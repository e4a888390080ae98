/*
 * Loads a conversation's attachment image for a list row as a Runnable, so the work can be
 * scheduled rather than done inline. The loaded bitmap is passed to an ImageCallback built around
 * the row's ViewHolder.
 */
package com.instabug.chat.ui.chats;

import android.content.Context;

import com.instabug.chat.model.Attachment2;
import com.instabug.chat.model.Chat;
import com.instabug.library.util.BitmapUtils;

public final class AttachmentImageLoader implements Runnable {
    public final ChatsAdapter adapter;
    public final Chat conversation;
    public final Context context;
    public final ChatsAdapter.ViewHolder holder;

    public AttachmentImageLoader(ChatsAdapter adapter, Chat conversation, Context context, ChatsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.conversation = conversation;
        this.context = context;
        this.holder = holder;
    }

    @Override public final void run() {
        Chat conversation1 = conversation;
        Attachment2 attachment = conversation1.getAttachment();
        String attachmentPath = null;
        // Nothing is loaded when the chat has no attachment or the attachment has no URL, so the
        // row keeps its current image.
        if ((attachment != null ? attachment.getUrl() : null) != null) {
            Attachment2 attachment2 = conversation1.getAttachment();
            String path = attachment2 != null ? attachment2.getUrl() : attachmentPath;
            BitmapUtils.loadBitmap(context, path, new ChatsAdapter.ImageCallback(holder));
        }
    }
}
