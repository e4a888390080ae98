/*
 * Holds the views and string values of the note create-or-edit screen; the concrete subclass
 * stores each value through the abstract setters and later writes it into these views during a
 * binding pass. The protected fields are read back through the public getters. The constructor
 * tells the library that no observable fields are watched.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewCreateOrEditNoteBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView saveLabel;
    public final ImageView backgroundImage;
    public final EditText noteInput;
    public final TextView footerText;
    public final TextView noteHintText;
    public final TextView subtitleText;
    protected String footer;

    public String getFooter() {
      return footer;
    }
    protected String noteText;

    public String getNoteText() {
      return noteText;
    }
    protected String subtitle;

    public String getSubtitle() {
      return subtitle;
    }
    protected String title;

    public String getTitle() {
      return title;
    }

    /**
     * Each parameter fills the field of the same name, even though the parameter order differs
     * from the field order.
     */
    public ViewCreateOrEditNoteBinding(Object component, View view, TextView saveLabel, Button cancelButton, EditText noteInput, ImageView backgroundImage, TextView footerText, TextView subtitleText, TextView noteHintText) {
        super(component, view, 0);
        this.saveLabel = saveLabel;
        this.cancelButton = cancelButton;
        this.noteInput = noteInput;
        this.backgroundImage = backgroundImage;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.noteHintText = noteHintText;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, rather than touching
     * a view directly.
     */
    public abstract void setFooter(String footer);

    public abstract void setNoteText(String noteText);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
