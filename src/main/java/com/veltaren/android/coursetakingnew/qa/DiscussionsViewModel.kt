/*
 * Holds the Q&A state for one course: it fetches course and lecture discussions and a discussion's
 * replies, and it posts, edits and deletes them through the repository's flows. Every fetching or
 * changing method launches a coroutine in viewModelScope and collects the Resource values the
 * repository emits. Each Success, error or Loading value is turned into a new DiscussionState,
 * built by copying the current one into the single Compose state holder. The current lecture from
 * the course taking context is tracked with a forever observer, which onCleared removes.
 */
package com.veltaren.android.coursetakingnew.qa

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.commonui.compose.InfiniteListState
import com.veltaren.android.commonui.compose.mergeWithPrevious
import com.veltaren.android.commonui.compose.retainItems
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureType
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The ViewModel's courseId is used for every repository call except the lecture fetch, which takes
 * the course id from the lecture passed in.
 */
class DiscussionsViewModel(
    val discussionRepository: DiscussionRepository,
    val securePreferences: SecurePreferences,
    val courseTakingContext: CourseTakingContext,
    val courseId: Long,
) : ViewModel() {

    /**
     * Every update replaces the whole DiscussionState with a copy of the current one, so Compose
     * readers see each change as a new value.
     */
    val state = mutableStateOf(DiscussionState())

    /**
     * Written by the observer below whenever currentLecture emits, so it holds the latest lecture,
     * or null when the context has none.
     */
    var lecture: Lecture? = null

    // Register observer for course taking context lecture changes
    private val observer = Observer<Lecture?> { newLecture ->
        lecture = newLecture
    }.also { courseTakingContext.currentLecture.observeForever(it) }

    /**
     * The default page is INITIAL_PAGE + 1, which is 1. On Success the page is merged into the
     * featured or the regular course list, chosen by isFeatured, and hasError is cleared. Errors
     * set hasError and are logged. Loading emissions are ignored here, so isLoading is never
     * touched by this fetch.
     */
    fun fetchDiscussionsForCourse(isFeatured: Boolean = false, pageNumber: Int = INITIAL_PAGE + 1) {
        viewModelScope.launch {
            discussionRepository.fetchCourseDiscussions(courseId, isFeatured = isFeatured, pageNumber).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // A Success with null data leaves the state unchanged.
                        resource.data?.let { result ->
                            state.value = if (isFeatured) {
                                // Passing the previous items to mergeWithPrevious lets pages build
                                // up in one list. getState() is read when each value is emitted,
                                // not when the fetch starts.
                                getState().copy(featuredCourseDiscussions = result.mergeWithPrevious(getState().featuredCourseDiscussions.items), hasError = false)
                            } else {
                                getState().copy(courseDiscussions = result.mergeWithPrevious(getState().courseDiscussions.items), hasError = false)
                            }
                        }
                    }

                    is Resource.HttpError -> {
                        // Only the flag changes, so lists that were already loaded stay on screen.
                        state.value = getState().copy(hasError = true)
                        Timber.e(resource.exception)
                    }

                    is Resource.NonHttpError -> {
                        state.value = getState().copy(hasError = true)
                        Timber.e(resource.exception)
                    }

                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * Always requests page 1 and merges it with an empty list, so each call replaces the earlier
     * lecture results instead of adding to them. Error emissions fall to the else branch, so
     * hasError is left as it is.
     */
    fun fetchDiscussionsForLecture(
        lecture: Lecture,
        isFeatured: Boolean,
    ) {
        viewModelScope.launch {
            // Item types other than lecture, quiz or assignment are sent with an empty type
            // string. Lowercasing does not depend on the device's locale.
            val lectureType = when {
                // The checks run in order and the first true flag wins, so an item flagged as both
                // lecture and quiz is sent as a lecture.
                lecture.isLecture -> {
                    LectureType.LECTURE.toString().lowercase()
                }
                lecture.isQuiz -> {
                    LectureType.QUIZ.toString().lowercase()
                }
                lecture.isAssignment -> {
                    // Assignments are sent with the PRACTICE type name, not an assignment name.
                    LectureType.PRACTICE.toString().lowercase()
                }
                else -> {
                    ""
                }
            }
            discussionRepository.fetchLectureDiscussions(lecture.courseId, lecture.id, lectureType, isFeatured, pageNumber = 1).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let {
                            state.value = if (isFeatured) {
                                getState().copy(featuredLectureDiscussions = it.mergeWithPrevious(emptyList()))
                            } else {
                                getState().copy(lectureDiscussions = it.mergeWithPrevious(emptyList()))
                            }
                        }
                    }
                    is Resource.Loading -> {
                        // Loading emissions drive the shared isLoading flag, which the other write
                        // operations also set.
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On Success the deleted discussion is removed from the featured and the regular course lists.
     * If it is the open discussion, it is closed as well.
     */
    fun deleteDiscussion(discussionId: Long) {
        viewModelScope.launch {
            discussionRepository.deleteDiscussion(courseId, discussionId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val activeDiscussion = getState().activeDiscussion
                        // Example: with activeDiscussion id 42, deleting 42 sets it to null, while
                        // deleting 7 leaves it open.
                        if (activeDiscussion != null && activeDiscussion.id == discussionId) {
                            state.value = getState().copy(activeDiscussion = null)
                        }

                        // The collections in state are copied first. The retainItems filter runs
                        // on those copies before they are placed into the new state.
                        val featuredDiscussions = getState().featuredCourseDiscussions.copy().also {
                            it.retainItems { discussion -> discussion.id != discussionId }
                        }

                        val courseDiscussions = getState().courseDiscussions.copy().also {
                            it.retainItems { discussion -> discussion.id != discussionId }
                        }

                        // getState() is read again here, so the activeDiscussion change made above
                        // is kept in the final state.
                        state.value = getState().copy(
                            courseDiscussions = courseDiscussions,
                            featuredCourseDiscussions = featuredDiscussions,
                        )
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Removes the reply from a copy of the open discussion's replies and swaps that copy into the
     * state. Other lists are not touched.
     */
    fun deleteDiscussionReply(discussionId: Long, replyId: Long) {
        viewModelScope.launch {
            discussionRepository.deleteDiscussionReply(courseId, discussionId, replyId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val repliesList = getState().activeDiscussionReplies.copy().also {
                            it.retainItems { reply -> reply.id != replyId }
                        }

                        state.value = getState().copy(activeDiscussionReplies = repliesList)
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The discussion is marked active before the request, so the screen can show it while its
     * replies load. numReplies is passed to the repository along with the id.
     */
    fun fetchRepliesForDiscussion(discussion: Discussion) {
        viewModelScope.launch {
            state.value = getState().copy(activeDiscussion = discussion)

            discussionRepository.fetchDiscussionReplies(courseId, discussion.id, discussion.numReplies).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Each returned reply is stamped with its parent's id before it is stored,
                        // so later actions on a reply can find its discussion.
                        resource.data?.results?.forEach { it.discussionId = discussion.id }
                        resource.data?.let {
                            // Merging with an empty list replaces any replies left over from a
                            // discussion opened earlier.
                            state.value = getState().copy(activeDiscussionReplies = it.mergeWithPrevious(emptyList()), hasError = false)
                        }
                    }
                    is Resource.HttpError -> {
                        state.value = getState().copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        state.value = getState().copy(hasError = true)
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    fun postDiscussion(relatedObject: Map<String, String>, title: String, body: String, userId: Long) {
        viewModelScope.launch {
            // The saved consent flag defaults to false when it was never set. It is sent with the
            // post.
            val isAcceptedReplyLink = securePreferences.getBoolean("pref_user_accepted_qa_links", false)

            discussionRepository.postDiscussion(courseId, relatedObject, title, body, userId, isAcceptedReplyLink).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let { discussion ->
                            // A copy, so that the state changes and the course's list, which skips an
                            // unchanged list state, shows the new discussion.
                            val discussionCollection = getState().courseDiscussions.copy()
                            // Unlike the course list, this collection is not copied: the object
                            // already held in the state has its items replaced in place.
                            val lectureDiscussionCollection = getState().lectureDiscussions

                            // Because the lecture collection is that same object, changing it
                            // below also shows through currentState.
                            val currentState = getState()
                            lectureDiscussionCollection.apply {
                                // The new discussion goes at the end. Example: three items become
                                // four, with the new one last.
                                items = items + listOf(discussion)
                            }
                            discussionCollection.apply {
                                items = items + listOf(discussion)
                            }

                            state.value = currentState.copy(
                                lectureDiscussions = lectureDiscussionCollection,
                                courseDiscussions = discussionCollection,
                            )
                        }
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On Success the new reply is put at the front of the open replies. The course list is then
     * cleared and fetched again from page 1, so its counts reflect the reply. Errors are only
     * logged and do not set hasError.
     */
    fun postDiscussionReply(discussionId: Long, body: String) {
        viewModelScope.launch {
            val isAcceptedReplyLink = securePreferences.getBoolean("pref_user_accepted_qa_links", false)

            discussionRepository.postDiscussionReply(courseId, discussionId, body, isAcceptedReplyLink).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        resource.data?.let { reply ->
                            val replies = getState().activeDiscussionReplies.copy()
                            val currentState = getState()
                            // Example: replies [a, b] become [r, a, b].
                            replies.items = listOf(reply) + replies.items
                            state.value = currentState.copy(activeDiscussionReplies = replies)
                        }
                        // Reload the course discussions once a reply is posted
                        state.value = getState().copy(courseDiscussions = InfiniteListState(items = emptyList()))
                        // This starts a separate coroutine with the defaults (not featured, page
                        // 1). The list was emptied just before, so the merge starts from nothing.
                        fetchDiscussionsForCourse()
                    }
                    is Resource.HttpError -> {
                        Timber.e(resource.exception)
                    }
                    is Resource.NonHttpError -> {
                        Timber.e(resource.exception)
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On Success the returned discussion replaces the open discussion and any entry with the same
     * id in the featured and the regular course lists.
     */
    fun updateDiscussion(discussionId: Long, title: String, body: String, userId: Long) {
        viewModelScope.launch {
            val isAcceptedReplyLink = securePreferences.getBoolean("pref_user_accepted_qa_links", false)

            discussionRepository.updateDiscussion(courseId, discussionId, userId, title, body, isAcceptedReplyLink).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val activeDiscussion = getState().activeDiscussion
                        if (activeDiscussion != null && activeDiscussion.id == discussionId) {
                            state.value = getState().copy(activeDiscussion = resource.data)
                        }

                        // The copy lets entries be swapped by index without changing the list that
                        // the current state holds.
                        val featuredDiscussions = getState().featuredCourseDiscussions.items.toMutableList()
                        featuredDiscussions.forEachIndexed { index, discussion ->
                            if (discussion.id == discussionId) {
                                // The returned object takes the upvote count of the entry it
                                // replaces, so the count shown before the edit is kept. If the
                                // discussion sits in both lists, the same object is placed in
                                // each.
                                resource.data?.numUpvotes = discussion.numUpvotes
                                resource.data?.let {
                                    featuredDiscussions[index] = it
                                }
                            }
                        }

                        val discussions = getState().courseDiscussions.items.toMutableList()
                        discussions.forEachIndexed { index, discussion ->
                            if (discussion.id == discussionId) {
                                resource.data?.numUpvotes = discussion.numUpvotes
                                resource.data?.let {
                                    discussions[index] = it
                                }
                            }
                        }

                        // The new InfiniteListState objects are built with items only, so any
                        // other properties take the constructor defaults instead of the previous
                        // list state's values.
                        state.value = getState().copy(
                            featuredCourseDiscussions = InfiniteListState(items = featuredDiscussions),
                            courseDiscussions = InfiniteListState(items = discussions),
                        )
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Returns whatever was assigned last, which is why the methods above call it again after each
     * write instead of keeping an older copy.
     */
    fun getState(): DiscussionState = state.value

    companion object {
        /**
         * Page numbers start from this value plus one, so the first page requested is 1.
         */
        private const val INITIAL_PAGE = 0
    }

    /**
     * observeForever is not tied to a lifecycle, so without this call the context would keep a
     * reference to this ViewModel after it is cleared.
     */
    override fun onCleared() {
        courseTakingContext.currentLecture.removeObserver(observer)
    }
}
