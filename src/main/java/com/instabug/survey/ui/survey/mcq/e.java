/*
 * One click listener class used by three click sites; the type code b picks the behaviour. Type 0
 * selects a multiple-choice option, type 1 forwards to NotesRvController.onNoteClick, and any
 * other value goes to DiscussionListRvController.handleViewClick. The untyped fields d and e are
 * cast in onClick according to b, so the constructor arguments must match the type code.
 */
package com.instabug.survey.ui.survey.mcq;

import android.view.View;

import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.notes.NoteLectureModel;
import com.veltaren.android.notes.NotesRvController;
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionListRvController;

public final class e implements View.OnClickListener {
    public final int b;
    public final Object d;
    public final Object e;
    public final int c;

    /**
     * Fixes the type code at 2, so onClick takes the discussion path.
     */
    public e(Discussion discussion, DiscussionListRvController listController, int position){
        b = 2;
        this.d = discussion;
        this.e = listController;
        this.c = position;
    }

    @Override
    public final void onClick(View view) {

        switch(b){

            case 0: {

                // Type 0 expects d to be the option adapter and e the option text.
                String item = (String) e;
                c adapter = (c) d;
                // Sets the adapter's selection to this row's position and redraws. The text passed
                // to AccessibilityUtils.b is the option followed by the selected string.
                adapter.e = c;
                adapter.notifyDataSetChanged();
                AccessibilityUtils.b(item + " "
                        + view.getResources().getString(R.string.ib_selected));
                // adapter.c is not null here, because c creates type-0 listeners only when its
                // listener is set.
                adapter.c.q(item);
                break;
            }

            case 1: {

                NotesRvController.onNoteClick((NotesRvController) d, c, (NoteLectureModel) e, view);
                break;
            }

            default: {

                DiscussionListRvController.handleViewClick((Discussion) d,
                        (DiscussionListRvController) e, c, view);
            }

        }
    }

    public e(Object first, int position, Object second, int type) {
        this.b = type;
        this.d = first;
        this.c = position;
        this.e = second;
    }

}
