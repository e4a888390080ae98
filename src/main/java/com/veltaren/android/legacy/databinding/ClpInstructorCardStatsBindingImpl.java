/*
 * Fills the instructor stats card. Three TextViews get a formatted course count, rating and
 * student total from the bound Instructor, and a label gets a short or long average-rating caption
 * chosen by the is_tablet resource. Setting the instructor sets bit 0x1 and requests a rebind;
 * invalidateAll, run from the constructor, sets 0x2. executeBindings takes a snapshot of the bits,
 * clears them, formats the strings when either bit is set, and rewrites the label only when 0x2 is
 * set.
 */
package com.veltaren.android.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veltaren.android.data.model.Instructor;
import com.veltaren.android.ufg.BR;
import com.veltaren.android.ufg.R;

public class ClpInstructorCardStatsBindingImpl extends ClpInstructorCardStatsBinding  {

    /**
     * Maps layout ids of views that have no binding expressions to their slots in the array
     * mapBindings returns. Slots 0 to 4 hold the root and the bound views and slots 5 to 9 hold
     * these five, which is why mapBindings is asked for 10.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.student_icon, 5);
        idToIndex.put(R.id.students_text, 6);
        idToIndex.put(R.id.course_icon, 7);
        idToIndex.put(R.id.course_text, 8);
        idToIndex.put(R.id.rating_icon, 9);
    }
    public long mDirtyFlags = -1L;
    public final TextView averageRatingLabel;

    public ClpInstructorCardStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idToIndex));
    }

    private ClpInstructorCardStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] list) {
        // Slots 1 to 3 go to the superclass fields. The constructor then clears the tags on those
        // views, on the root and on slot 4, which mapBindings used to find them.
        super(bindingComponent, root, (TextView) list[3], (TextView) list[2], (TextView) list[1]);
        ImageView courseIcon = (ImageView) list[7];
        TextView courseText = (TextView) list[8];
        ImageView ratingIcon = (ImageView) list[9];
        ImageView studentIcon = (ImageView) list[5];
        TextView studentsText = (TextView) list[6];
        this.ratingText.setTag(null);
        ((RelativeLayout) list[0]).setTag(null);
        this.averageRatingLabel = (TextView) list[4];
        this.averageRatingLabel.setTag(null);
        this.numCoursesText.setTag(null);
        this.numStudentsText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Instructor instructor = mInstructor;
        String numCoursesString = null;
        String ratingString = null;
        String totalStudentsString = null;

        // 0x3 covers both a new instructor (0x1) and a full invalidation (0x2), so the first pass
        // after construction formats the strings even before any instructor is set.
        if ((dirtyFlags & 0x3L) != 0) {
            int instructorNumTaughtCourses = 0;
            float instructorRating = 0f;
            int instructorTotalStudents = 0;

                // A null instructor leaves the defaults, so the three texts are formatted from 0,
                // 0f and 0.
                if (instructor != null) {
                    // read instructor.numTaughtCourses
                    instructorNumTaughtCourses = instructor.getNumTaughtCourses();
                    // read instructor.rating
                    instructorRating = instructor.getRating();
                    // read instructor.totalStudents
                    instructorTotalStudents = instructor.getTotalStudents();
                }

            // Each string resource is formatted with its number as the single format argument,
            // read through the target view's own Resources.
            numCoursesString = this.numCoursesText.getResources().getString(R.string.formatted_num_courses, instructorNumTaughtCourses);
            ratingString = this.ratingText.getResources().getString(R.string.formatted_rating, instructorRating);
            totalStudentsString = this.numStudentsText.getResources().getString(R.string.total_num_of_enrolled_users_instructor_has, instructorTotalStudents);
        }
        boolean averageRatingLabelTrue = false;

        // The tablet flag is read only on a full invalidation, because setting an instructor sets
        // just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {
                // read @bool/is_tablet
                averageRatingLabelTrue = this.averageRatingLabel.getResources().getBoolean(R.bool.is_tablet);
                if((dirtyFlags & 0x2L) != 0) {
					if(averageRatingLabelTrue) {
							dirtyFlags |= 0x8L;
					}
					else {
							dirtyFlags |= 0x4L;
					}
				}
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            TextViewBindingAdapter.setText(this.numCoursesText, numCoursesString);
            TextViewBindingAdapter.setText(this.numStudentsText, totalStudentsString);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Where is_tablet is true the label gets cap_average_rating_short; otherwise it gets
            // cap_average_rating.
            TextViewBindingAdapter.setText(this.averageRatingLabel, this.averageRatingLabel.getResources().getBoolean(R.bool.is_tablet) ? this.averageRatingLabel.getResources().getString(R.string.cap_average_rating_short) : this.averageRatingLabel.getResources().getString(R.string.cap_average_rating));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int flagId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.instructor == variableId) {
            // The instructor is stored here without a setter, then marked with bit 0x1 so the next
            // pass reformats the three stat texts.
            this.mInstructor = (Instructor) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.instructor);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, because it passes both the 0x3 check and the 0x2 check in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
