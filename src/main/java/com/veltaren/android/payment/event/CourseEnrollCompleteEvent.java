/*
 * Carries the result of one course enrollment as a plain mutable value. For a paid enrollment it
 * holds the price in cents and the installment count; for a failure it holds the server's code and
 * message. Every constructor chains to the two-argument one, so the success flag is always reduced
 * from a nullable Boolean. equals and hashCode cover all nine fields, so two events match only
 * when every field does.
 */
package com.veltaren.android.payment.event;

import com.veltaren.android.analytics.EnrollmentType;
import com.veltaren.android.payment.PaymentController;

import java.util.Objects;

public class CourseEnrollCompleteEvent {
    public long courseId;
    public boolean isSuccess;
    public String transactionId;
    public boolean isFreeEnrollment = false;
    /**
     * Stays the paid type unless a constructor that takes an EnrollmentType replaces it; that
     * value may be null, which Objects.equals and Objects.hash accept.
     */
    public EnrollmentType enrollmentType = EnrollmentType.Paid.INSTANCE;
    public int amountCents;
    public int installments;
    /** For a failed enrollment: the server's status code and its message. */
    public int enrollmentFailureCode;
    public String enrollmentFailureDetail;

    public CourseEnrollCompleteEvent(long courseId, Boolean isSuccess) {
        this.courseId = courseId;
        // A null Boolean counts as failure: Boolean.TRUE.equals(null) is false, so new
        // CourseEnrollCompleteEvent(7, null) has isSuccess false.
        this.isSuccess = Boolean.TRUE.equals(isSuccess);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CourseEnrollCompleteEvent event = (CourseEnrollCompleteEvent) o;
        return courseId == event.courseId &&
                isSuccess == event.isSuccess &&
                isFreeEnrollment == event.isFreeEnrollment &&
                amountCents == event.amountCents &&
                installments == event.installments &&
                Objects.equals(transactionId, event.transactionId) &&
                Objects.equals(enrollmentType, event.enrollmentType) &&
                enrollmentFailureCode == event.enrollmentFailureCode &&
                Objects.equals(enrollmentFailureDetail, event.enrollmentFailureDetail);
    }

    @Override
    public final int hashCode() {
        // Lists the same fields as equals, in a different order, which Objects.hash allows; events
        // that are equal therefore always share a hash.
        return Objects.hash(courseId, isSuccess, transactionId, isFreeEnrollment, enrollmentType, enrollmentFailureCode, enrollmentFailureDetail, amountCents, installments);
    }

    public CourseEnrollCompleteEvent(long courseId, Boolean isSuccess, String transactionId) {
        this(courseId, isSuccess);
        this.transactionId = transactionId;
    }

    /**
     * Success shape: sets the amount and installments and leaves the failure code at 0 and the
     * detail null. For example, (5, true, "t1", false, r, 1999, 3, type) gives amountCents 1999
     * and installments 3.
     */
    public CourseEnrollCompleteEvent(long courseId, Boolean isSuccess, String transactionId, boolean isFreeEnrollment, PaymentController.TransactionResponse extra, int amountCents, int installments, EnrollmentType enrollmentType) {
        this(courseId, isSuccess, transactionId);
        this.enrollmentType = enrollmentType;
        this.isFreeEnrollment = isFreeEnrollment;
        this.amountCents = amountCents;
        this.installments = installments;
    }

    /**
     * Failure shape: the sixth and seventh arguments, an int and a String rather than two ints,
     * select this overload. It sets the failure code and detail and leaves amountCents and
     * installments at 0.
     */
    public CourseEnrollCompleteEvent(long courseId, Boolean isSuccess, String transactionId, boolean isFreeEnrollment, PaymentController.TransactionResponse extra, int enrollmentFailureCode, String enrollmentFailureDetail, EnrollmentType enrollmentType) {
        this(courseId, isSuccess, transactionId);
        this.enrollmentType = enrollmentType;
        this.isFreeEnrollment = isFreeEnrollment;
        this.enrollmentFailureCode = enrollmentFailureCode;
        this.enrollmentFailureDetail = enrollmentFailureDetail;
    }

    /**
     * transactionId stays null and isFreeEnrollment stays false in this shape.
     */
    public CourseEnrollCompleteEvent(long courseId, Boolean isSuccess, EnrollmentType enrollmentType) {
        this(courseId, isSuccess);
        this.courseId = courseId;
        this.isSuccess = Boolean.TRUE.equals(isSuccess);
        this.enrollmentType = enrollmentType;
    }
}
