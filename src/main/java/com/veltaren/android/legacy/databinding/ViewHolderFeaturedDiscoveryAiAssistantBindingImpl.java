/*
 * Binds a featured-discovery card to four variables: two prompt strings shown in a title and a
 * subtitle view, an observable question mirrored into an edit text, and a listener that receives a
 * question string. setVariable stores a value, sets its bit in mDirtyFlags and requests a rebind.
 * onFieldChange sets the question bit when the registered observable reports a change.
 * executeBindings takes and clears the flags under the lock, then writes only the views whose bits
 * are set. Three click callbacks, installed on a full bind, lead to onItemClick, which picks the
 * string to send by callback id.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.commonui.extensions.ObservableString;
import com.veltaren.android.commonui.util.CommonDataBindingAdaptersKt;
import com.veltaren.android.featured.SendQuestionClickListener;
import com.veltaren.android.legacy.generated.callback.OnClickListener;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ViewHolderFeaturedDiscoveryAiAssistantBindingImpl extends ViewHolderFeaturedDiscoveryAiAssistantBinding implements OnClickListener.Listener {
    /**
     * Maps five view ids to slot indexes 5 through 9 of the array mapBindings fills; those views
     * are neither passed to the superclass nor kept in fields.
     */
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    static {
        idToViewIndex.put(R.id.ai_icon, 5);
        idToViewIndex.put(R.id.ai_header, 6);
        idToViewIndex.put(R.id.ai_description, 7);
        idToViewIndex.put(R.id.top_line, 8);
        idToViewIndex.put(R.id.bottom_line, 9);
    }

    /**
     * The numbers given to these relays are matched in onItemClick: mCallback2 carries 3 (send
     * button, sends the input text), mCallback3 carries 1 (title, sends placeholder) and
     * mCallback1 carries 2 (subtitle, sends answerText).
     */
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;

    public ViewHolderFeaturedDiscoveryAiAssistantBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 10 slots: slots 0 to 4 for the root and the four bound views, plus the five
        // id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idToViewIndex));
    }

    private ViewHolderFeaturedDiscoveryAiAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are the title, subtitle, send button and question input handed to the
        // superclass; slot 0 is the root layout.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (ImageButton) bindings[4], (EditText) bindings[3]);
        final ConstraintLayout bindingSender = (ConstraintLayout) bindings[0];
        // The tags used to find these views are cleared once they are found, and the root then
        // carries this binding under R.id.dataBinding so it can be looked up from the view.
        bindingSender.setTag(null);
        this.sendButton.setTag(null);
        this.questionInput.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings sets the texts and installs the
        // click callbacks.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only a full invalidation sets 0x10, and every mask in executeBindings includes it.
            // Assigning it rather than OR-ing it therefore still rebinds every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, which includes the state right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each recognised id casts and stores the value, so a wrong type throws
        // ClassCastException, then sets its bit, notifies observers and schedules a rebind. An
        // unknown id returns false.
        if (BR.promptTextFirst == variableId) {
            this.placeholder = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.promptTextFirst);
            requestRebind();
        }
        else if (BR.sendQuestionClickListener == variableId) {
            // Sets bit 0x4, which no mask in executeBindings tests; the listener is read only when
            // onItemClick runs.
            this.sendClickListener = (SendQuestionClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.sendQuestionClickListener);
            requestRebind();
        }
        else if (BR.promptTextSecond == variableId) {
            this.answerText = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.promptTextSecond);
            requestRebind();
        }
        else if (BR.question == variableId) {
            ObservableString question = (ObservableString) variable;
            // Registers the observable under local field id 0, replacing any earlier registration
            // there, so its changes reach onFieldChange.
            updateRegistration(0, question);
            this.question = question;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.question);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the question) is ever registered. Returning true tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                // field id 0 stands for a change of the whole question
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a variable set during this pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // placeholder
        java.lang.String placeholder = this.placeholder;
        // answerText
        java.lang.String answerText = this.answerText;
        // question
        ObservableString question = this.question;
        // question != null
        boolean questionJavaLangObjectNull = false;
        // question.get()
        java.lang.String questionGet = null;
        // placeholder != null
        boolean placeholderJavaLangObjectNull = false;
        // answerText != null
        boolean answerTextJavaLangObjectNull = false;

        // The three null checks run on every pass. question.get() is called only when the question
        // bit or the full-refresh bit is set (mask 0x11).
        placeholderJavaLangObjectNull = ((placeholder) != (null));
        answerTextJavaLangObjectNull = ((answerText) != (null));
        questionJavaLangObjectNull = ((question) != (null));
        if ((dirtyFlags & 0x11L) != 0) {
            if (questionJavaLangObjectNull) {
                questionGet = question.get();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 means the placeholder bit or a full refresh, and setGone receives true
            // when placeholder is non-null. For example, setVariable(promptTextFirst, "Ask")
            // leaves the flags at 0x2, and 0x2 & 0x12 is nonzero, so this block runs and the
            // others are skipped.
            TextViewBindingAdapter.setText(this.titleView, placeholder);
            CommonDataBindingAdaptersKt.setGone(this.titleView, placeholderJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, because the callbacks are final and never change.
            this.titleView.setOnClickListener(mCallback3);
            this.subtitleView.setOnClickListener(mCallback1);
            this.sendButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means the answerText bit or a full refresh.
            TextViewBindingAdapter.setText(this.subtitleView, answerText);
            CommonDataBindingAdaptersKt.setGone(this.subtitleView, answerTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null question leaves questionGet null, and that null is what is passed to the
            // input as text.
            TextViewBindingAdapter.setText(this.questionInput, questionGet);
        }
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        // localize variables for thread safety
        // sendClickListener != null
        boolean sendClickListenerJavaLangObjectNull = false;
        // questionInput
        android.widget.EditText questionInput = null;
        // questionInput.getText().toString()
        java.lang.String questionInputGetTextToString = null;
        // answerText
        java.lang.String answerText = null;
        // sendClickListener
        SendQuestionClickListener sendClickListener = this.sendClickListener;
        // placeholder
        java.lang.String placeholder = null;
        // questionInput.getText()
        android.text.Editable questionInputGetText = null;

        // Ids 1 and 2 send the stored placeholder or answerText as they are, possibly null. Id 3
        // reads the input's live text, so typed text is sent even though the bound question was
        // not updated. With no listener, nothing is called.
        switch (callbackId) {
            case 1: {
                // placeholder
                placeholder = this.placeholder;

                sendClickListenerJavaLangObjectNull = (sendClickListener) != (null);
                if (sendClickListenerJavaLangObjectNull) {
                    sendClickListener.onSendQuestionClick(placeholder);
                }
                break;
            }
            case 2: {
                // answerText
                answerText = this.answerText;

                sendClickListenerJavaLangObjectNull = (sendClickListener) != (null);
                if (sendClickListenerJavaLangObjectNull) {
                    sendClickListener.onSendQuestionClick(answerText);
                }
                break;
            }
            case 3: {
                sendClickListenerJavaLangObjectNull = (sendClickListener) != (null);
                if (sendClickListenerJavaLangObjectNull) {
                    questionInput = this.questionInput;

                    // Nothing is sent when the view or its Editable is null; an empty field sends
                    // an empty string.
                    if (questionInput != null) {
                        questionInputGetText = questionInput.getText();
                        if ((questionInputGetText) != (null)) {
                            // questionInput.getText().toString()
                            questionInputGetTextToString = questionInput.getText().toString();
                            sendClickListener.onSendQuestionClick(questionInputGetTextToString);
                        }
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): placeholder
        flag 2 (0x4L): sendClickListener
        flag 3 (0x8L): answerText
        flag 4 (0x10L): null
      flag mapping end*/
}
