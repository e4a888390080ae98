package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The enrolments of a badge come back typed by their learning product: a course fills onCourse,
 * a learning path fills onLearningPath.
 */
class BadgeClassEnrollmentsResponseTest {

    @Test
    fun learningProductIsTypedByTypename() {
        val json = """
            {"data": {"badgeClassEnrollmentsByBadgeClassId": [
              {"learningProduct": {"__typename": "Course", "id": "11", "title": "Kotlin",
                 "images": {"px100x100": "https://img/11.png"}, "instructors": [{"name": "Ada"}]},
               "completionPercentage": 40},
              {"learningProduct": {"__typename": "LearningPath", "id": "7", "learningPathTitle": "Cloud",
                 "description": null, "itemCount": 3},
               "completionPercentage": 0}
            ]}}
        """.trimIndent()

        val data = BadgeClassEnrollmentsByBadgeClassIdQuery("b1").parseJsonResponse(json).dataAssertNoErrors
        val (course, path) = data.badgeClassEnrollmentsByBadgeClassId

        assertEquals("Kotlin", course.learningProduct.onCourse?.title)
        assertEquals("Ada", course.learningProduct.onCourse?.instructors?.single()?.name)
        assertNull(course.learningProduct.onLearningPath)
        assertEquals(3, path.learningProduct.onLearningPath?.itemCount)
        assertNull(path.learningProduct.onCourse)
    }
}
