/*
 * Abstract binding base for a featured AI-assistant entry. It holds the title, subtitle,
 * send-button and question-input views, together with variables for answer text, a placeholder, an
 * ObservableString question and a send-click listener. Its super call passes 1 as the
 * observed-field count, so the concrete binding tracks one observable field.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.featured.SendQuestionClickListener;

public abstract class ViewHolderFeaturedDiscoveryAiAssistantBinding extends ViewDataBinding {
    public String answerText;

    /**
     * Unlike the plain String fields, this value is observable, so changes to it can be tracked
     * after it is set.
     */
    public ObservableString question;

    public SendQuestionClickListener sendClickListener;

    public final ImageButton sendButton;
    public final TextView subtitleView;
    public final TextView titleView;

    public String placeholder;
    public final EditText questionInput;

    public ViewHolderFeaturedDiscoveryAiAssistantBinding(Object obj, View view, TextView textView, TextView textView2, ImageButton imageButton, EditText editText) {
        super(obj, view, 1);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.sendButton = imageButton;
        this.questionInput = editText;
    }
}
