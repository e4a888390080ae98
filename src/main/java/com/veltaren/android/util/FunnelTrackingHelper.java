/*
 * Collects, per course, the lecture ids a user has seen and sends the new ones in batches as a
 * background job. recordSeen adds each id to a seen set and, the first time it is seen, to an
 * unsent set. sendSeenUnits hands the unsent set to a SendUnitCoursesSeenJob and starts a fresh
 * set. Both methods synchronize on the helper, which keeps the plain HashSets inside the
 * concurrent maps consistent.
 */
package com.veltaren.android.util;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.FunnelMarkAsSeenData;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SendUnitCoursesSeenJob;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class FunnelTrackingHelper {

    @Inject public JobExecuter jobExecuter;

    /**
     * All three maps are keyed by course id. Seen ids stay for the helper's lifetime, so each
     * lecture is queued at most once.
     */
    public final ConcurrentHashMap seenLectureIdsByCourse = new ConcurrentHashMap();
    public final ConcurrentHashMap unsentLectureIdsByCourse = new ConcurrentHashMap();
    public final ConcurrentHashMap markAsSeenDataByCourse = new ConcurrentHashMap();

    public FunnelTrackingHelper() {
        UdemyApplication.instance.getAppComponent().inject(this);
    }

    public final synchronized void recordSeen(String eventName, String funnelLog, String courseId, Long categoryId, Long lectureId) {
        if (markAsSeenDataByCourse.get(courseId) == null) {
            // The first call for a course fixes its event data; later calls with a different
            // eventName or funnelLog do not replace it.
            markAsSeenDataByCourse.put(courseId, new FunnelMarkAsSeenData(eventName, funnelLog, courseId, categoryId));
        }

        if (seenLectureIdsByCourse.get(courseId) == null) {
            seenLectureIdsByCourse.put(courseId, new HashSet());
        }

        if (unsentLectureIdsByCourse.get(courseId) == null) {
            unsentLectureIdsByCourse.put(courseId, new HashSet());
        }

        // Set.add returns false for a duplicate, so repeated sightings of one lecture are queued
        // only once.
        boolean addSuccess = ((Set) seenLectureIdsByCourse.get(courseId)).add(lectureId);
        if (Boolean.TRUE.equals(addSuccess)) {
            // Item seen for the first time
            ((Set) unsentLectureIdsByCourse.get(courseId)).add(lectureId);
        }
    }

    public final synchronized void sendSeenUnits(String courseId) {
        Set lecturesToSend = (Set) unsentLectureIdsByCourse.get(courseId);
        if (lecturesToSend == null || lecturesToSend.isEmpty()) {
            return;
        }

        // The old set is swapped out rather than cleared, because the job keeps a reference to it.
        unsentLectureIdsByCourse.put(courseId, new HashSet());

        FunnelMarkAsSeenData markAsSeenData = (FunnelMarkAsSeenData) markAsSeenDataByCourse.get(courseId);
        SendUnitCoursesSeenJob job = new SendUnitCoursesSeenJob(lecturesToSend, markAsSeenData);
        jobExecuter.addJob(job);
    }
}
