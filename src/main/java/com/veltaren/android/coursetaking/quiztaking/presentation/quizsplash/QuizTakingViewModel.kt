/*
 * Drives the quiz splash and question flow: it fetches quiz info, attempts, assessments and
 * progress from QuizRepository and folds every emission into one Compose QuizSplashState held in
 * state, copying the current value each time. Loading starts with loadQuizInfoAndAttempt, then
 * startQuiz or resumeQuiz; resumeQuiz calls getQuizProgress only after the assessments are stored,
 * because the progress map is built by position in that list. submitAssessmentResponse records an
 * answer in progressMap and sends it, and moveToFirstUnanswered then advances; when the attempt
 * reports a completion time, the lecture is queued as complete and Complete is posted to
 * attemptLiveData. The state is also written into the SavedStateHandle so it survives process
 * death, and writes that can race with timer threads are wrapped in synchronized(state).
 */
package com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.courserating.CourseRatingDataManager
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Quiz
import com.veltaren.android.analytics.eventtracking.eventsV2.quiz.QuizCompleted
import com.veltaren.android.analytics.eventtracking.eventsV2.quiz.QuizStarted
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.coursetaking.quiztaking.domain.model.AnsweredQuestionResponse
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessment
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessmentAnswer
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAssessments
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizAttempt
import com.veltaren.android.coursetaking.quiztaking.domain.model.QuizInfo
import com.veltaren.android.coursetaking.quiztaking.domain.repository.QuizRepository
import com.veltaren.android.coursetaking.quiztaking.events.QuizCompleteEvent
import com.veltaren.android.coursetaking.quiztaking.events.QuizResponseSubmitEvent
import com.veltaren.android.coursetaking.quiztaking.presentation.quizsplash.QuizSplashState.QuizQuestionState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.worker.MarkLectureCompleteWorker
import com.veltaren.eventtracking.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import org.threeten.bp.Instant
import java.util.Timer
import javax.inject.Inject
import java.util.TimerTask

/**
 * Strips one wrapping paragraph pair only when the text both starts with <p> and ends with </p>:
 * "<p>Hi</p>" becomes "Hi", while "<p>a</p><p>b</p>" becomes "a</p><p>b" because only the leading
 * and trailing tags go. Anything else is returned unchanged.
 */
internal fun String.stripParagraphTags(): String {
    var result = this
    if (startsWith("<p>") && endsWith("</p>")) {
        // Remove the first occurrence of <p> and the last four characters (</p>)
        // to obtain the desired string
        val firstOpenTagIndex = result.indexOf("<p>")
        if (firstOpenTagIndex >= 0) {
            result = result.replaceRange(firstOpenTagIndex, firstOpenTagIndex + 3, "")
        }
        result = result.dropLast(4)
    }
    return result
}

/**
 * Built by injection with the repository, the saved-state handle used to persist state, and the
 * rating manager used only by displayCourseRating.
 */
@Suppress("RedundantCompanionReference")
class QuizTakingViewModel @Inject constructor(
    private val quizRepository: QuizRepository,
    private val savedStateHandle: SavedStateHandle,
    private val courseRatingDataManager: CourseRatingDataManager
) : ViewModel() {

    init {
        // The lambda runs only when saved state is written, so it reads state after the init below
        // has assigned it; the key matches the one read back there.
        savedStateHandle.setSavedStateProvider("quiz_splash_state") {
            Bundle().apply { putParcelable("quiz_splash_state", getState()) }
        }
    }

    val state: MutableState<QuizSplashState>

    init {
        // Restores the last saved splash state after process death, otherwise starts from the
        // defaults.
        val initialState = savedStateHandle.get<Bundle>("quiz_splash_state")?.getParcelable<QuizSplashState>("quiz_splash_state") ?: QuizSplashState()
        state = mutableStateOf(initialState)
    }

    /**
     * Only Complete is posted here, once a submitted answer reports the attempt finished;
     * postValue is used because that happens on an IO thread.
     */
    val attemptLiveData: MutableLiveData<QuizAttemptState> = MutableLiveData(QuizAttemptState())

    fun getState(): QuizSplashState {
        return state.value
    }

    /**
     * Loads the quiz info and the quiz attempt for the given course and quiz into the splash state.
     */
    fun loadQuizInfoAndAttempt(courseId: Long, quizId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Resets both fetched flags to null so "not yet known" stays distinct from a failed
            // fetch (false) and a success (true).
            state.value = getState().copy(
                courseId = courseId,
                quizId = quizId,
                quizInfoFetched = null,
                quizAttemptFetched = null
            )

            val quizInfoFlow = quizRepository.getQuestions(courseId, quizId)
            val quizAttemptFlow = quizRepository.getProgress(courseId, quizId)

            // flattenMerge collects both flows concurrently, so info and attempt results may
            // arrive in either order; each Success is routed by the runtime type of its data.
            flowOf(quizInfoFlow, quizAttemptFlow).flattenMerge()
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            resource.data?.let { value ->
                                when (value) {
                                    is QuizInfo -> {
                                        state.value = getState().copy(quizInfo = value, courseId = courseId, quizInfoFetched = true)
                                    }
                                    is QuizAttempt -> {
                                        // An attempt with a completion time is already finished;
                                        // otherwise a fresh Started marks it in progress.
                                        val startState = if (value.completionTime != null) Complete else Started()
                                        state.value = getState().copy(quizAttemptId = value.quizAttemptId, quizStartedState = startState, quizAttemptFetched = true)
                                    }
                                }
                            }
                        }
                        is Resource.HttpError -> {
                            // Errors are told apart by their tag, so one failing call only marks
                            // its own fetch as failed.
                            handleFetchError(resource.tag)
                        }
                        is Resource.NonHttpError -> {
                            handleFetchError(resource.tag)
                        }
                        is Resource.Loading -> {
                            state.value = getState().copy(isLoading = resource.isLoading)
                        }
                    }
                }
        }
    }

    /**
     * Loads the quiz progress. When [started] is set, the per-question progress map is rebuilt from it and,
     * unless the quiz is complete, the current question moves to the first unanswered one.
     */
    fun getQuizProgress(
        courseId: Long,
        quizId: Long,
        quizAttemptId: Long,
        started: Started?
    ) {
        // Cleared before the request so a retry starts without a stale error.
        state.value = getState().copy(isError = false)
        viewModelScope.launch {
            quizRepository.getQuiz(courseId, quizId, quizAttemptId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val quizProgress = resource.data ?: return@collect
                        // A null started stores the progress alone and leaves the map and current
                        // index untouched.
                        if (started != null) {
                            val completed = started is Complete
                            val quizProgressSummary = quizProgress.quizProgressSummary
                            val assessments = getState().assessments
                            val lConfigAssessments: List<QuizAssessment>? = assessments?.results
                            // The map is keyed by position in assessments.results, so assessments
                            // must be loaded first; if they are not, an empty map replaces the
                            // current one.
                            val progressMap = if (assessments != null && lConfigAssessments != null) {
                                val progressStates = lConfigAssessments.map { assessment ->
                                    val assessmentId = assessment.id
                                    // Correct ids win over wrong ids; any id in neither list
                                    // counts as unanswered.
                                    when {
                                        quizProgressSummary.correct.contains(assessmentId) ->
                                            QuizQuestionState.CORRECT

                                        quizProgressSummary.wrong.contains(assessmentId) ->
                                            QuizQuestionState.INCORRECT

                                        else -> QuizQuestionState.UNANSWERED
                                    }
                                }

                                if (!completed) {
                                    // currentIndex is one-based: for states [CORRECT, UNANSWERED,
                                    // INCORRECT] indexOf gives 1 and currentIndex becomes 2; with
                                    // no unanswered question indexOf gives -1 and currentIndex
                                    // becomes 0.
                                    val firstNotAnswered = progressStates.indexOf(QuizQuestionState.UNANSWERED) + 1
                                    state.value = getState().copy(currentIndex = firstNotAnswered)
                                }

                                // The example above becomes {0=CORRECT, 1=UNANSWERED,
                                // 2=INCORRECT}.
                                progressStates.withIndex().associate { it.index to it.value }.toMutableMap()
                            } else {
                                emptyMap<Int, QuizQuestionState>().toMutableMap()
                            }

                            state.value = getState().copy(progressMap = progressMap)
                        }
                        // The raw progress is stored on every success, after the map.
                        state.value = getState().copy(quizProgress = quizProgress)
                    }
                    is Resource.HttpError -> {
                        state.value = getState().copy(isError = true)
                    }
                    is Resource.NonHttpError -> {
                        state.value = getState().copy(isError = true)
                    }
                    is Resource.Loading -> {
                        state.value = getState().copy(isLoading = resource.isLoading)
                    }
                }
            }
        }
    }

    /**
     * Loads the quiz assessments and then the progress of the given attempt.
     */
    fun resumeQuiz(courseId: Long, quizId: Long, quizAttemptId: Long, quizStarted: Started) {
        viewModelScope.launch {
            quizRepository.getAttempts(courseId, quizId)
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // Each successful emission stores the assessments and then starts a
                            // separate progress load, so the progress map is built against the
                            // assessments just stored.
                            val assessment = resource.data ?: return@collect
                            state.value = getState().copy(assessments = assessment)
                            getQuizProgress(courseId, quizId, quizAttemptId, quizStarted)
                        }
                        is Resource.HttpError -> {
                            // Only a failure tagged getQuizAssessments raises startQuizError;
                            // other tags are ignored.
                            handleAssessmentsError(resource.tag)
                        }
                        is Resource.NonHttpError -> {
                            handleAssessmentsError(resource.tag)
                        }
                        is Resource.Loading -> {
                            // This follows the isLoading value of each Loading emission.
                            state.value = getState().copy(isLoading = resource.isLoading)
                        }
                    }
                }
        }
    }

    /** Loads the quiz assessments and the attempt used for a new run of the quiz. */
    fun startQuiz(courseId: Long, quizId: Long) {
        // Cleared first so a retry hides the previous error.
        state.value = getState().copy(startQuizError = false)
        viewModelScope.launch {
            // Both calls run concurrently; QuizAssessments data fills assessments and QuizAttempt
            // data supplies the attempt id, in whichever order they arrive.
            flowOf(
                quizRepository.getAttempts(courseId, quizId),
                quizRepository.getResults(courseId, quizId)
            )
                .flattenMerge()
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            resource.data?.let { value ->
                                when (value) {
                                    is QuizAssessments -> {
                                        state.value = getState().copy(assessments = value)
                                    }
                                    is QuizAttempt -> {
                                        state.value = getState().copy(quizAttemptId = value.quizAttemptId)
                                    }
                                }
                            }
                        }
                        is Resource.HttpError -> {
                            handleAssessmentsError(resource.tag)
                        }
                        is Resource.NonHttpError -> {
                            handleAssessmentsError(resource.tag)
                        }
                        is Resource.Loading -> {
                            state.value = getState().copy(isLoading = resource.isLoading)
                        }
                    }
                }
        }
    }

    // Records the answer in the progress map, then submits it; a skipped question goes straight to the next unanswered one
    fun submitAssessmentResponse(
        assessment: QuizAssessment,
        response: String?,
        quizAttemptId: Long
    ) {
        // Read before isSubmitted is set; progressMap is the map object held in the state, since
        // copy is shallow, so writes to it below are seen through the state as well.
        val courseId = getState().courseId
        // quizTimer holds the instant the current question started, as set by applyResponseResult;
        // its epoch second is used below to measure time spent on the question.
        val quizDuration = getState().quizTimer.epochSecond
        val progressMap = getState().progressMap

        // Keeps the same question from being classified twice when the call repeats before
        // moveToFirstUnanswered clears the flag.
        if (!getState().isSubmitted) {
            val assessments = getState().assessments
            // If the assessment is not in the list, or no assessments are loaded, the result is
            // stored under key -1.
            val index = assessments?.results?.indexOf(assessment) ?: -1
            // A null response is a skip; otherwise it is compared with the current assessment's
            // correct response, so the answer counts as correct only on an exact string match.
            val quizProgress = when {
                response == null -> QuizQuestionState.SKIPPED
                response == getState().currentAssessment()?.correctResponse ->
                    QuizQuestionState.CORRECT
                response != getState().currentAssessment()?.correctResponse ->
                    QuizQuestionState.INCORRECT
                else -> QuizQuestionState.UNANSWERED
            }
            progressMap[index] = quizProgress
        }

        // Locks the answer and marks it submitted before any network work starts.
        state.value = getState().copy(isSubmitting = true, isAnswerLocked = true, isSubmitted = true)

        viewModelScope.launch {
            if (response != null) {
                // submitFinished=false lets the 2-second spinner task show the spinner if no
                // result has arrived by then.
                state.value = getState().copy(acceptedCorrectResponse = response, submitFinished = false)
                // The three lambdas are, in order, the 2-second spinner callback, the 10-second
                // error callback and the reset run when a result arrives; each locks on state
                // because the first two run on Timer threads.
                val timer = SubmitResponseTimer(
                    {
                        synchronized(state) {
                            // Skipped once a result or the error timeout has already finished the
                            // submission.
                            if (getState().submitFinished != true) state.value = getState().copy(isSpinnerVisible = true)
                        }
                    },
                    {
                        synchronized(state) {
                            // After 10 seconds without a result the spinner is hidden and the
                            // submit is flagged as failed.
                            state.value = getState().copy(isSpinnerVisible = false, submitQuizError = true, submitFinished = true)
                        }
                    },
                    {
                        synchronized(state) {
                            state.value = getState().copy(isSpinnerVisible = false, submitQuizError = false, submitFinished = true)
                        }
                    }
                )
                withContext(Dispatchers.IO) {
                    // Falls back to -1 when the quiz info is not loaded
                    val quizId = getState().quizInfo?.id ?: -1L
                    // The third value is time spent on the question in seconds, now minus the
                    // start instant: a question started at epoch second 1000 and answered at 1045
                    // gives 45.
                    val quizResponse = QuizAssessmentAnswer(
                        assessment.id,
                        listOf(response),
                        Instant.now()
                            .let {
                                if (quizDuration == Long.MIN_VALUE) it.plusSeconds(Long.MAX_VALUE).plusSeconds(1L) else it.plusSeconds(-quizDuration)
                            }
                            .epochSecond
                    )
                    // flattenConcat collects the answer flow to its end before the progress flow
                    // starts, so the answer result is handled before the attempt is checked for
                    // completion.
                    flowOf(
                        quizRepository.getAnswers(courseId, quizId, quizAttemptId, quizResponse),
                        quizRepository.getProgress(courseId, quizId)
                    )
                        .flattenConcat()
                        .collect { resource ->
                            when (resource) {
                                is Resource.Success -> {
                                    resource.data?.let { value ->
                                        when (value) {
                                            is QuizAttempt -> {
                                                // Only an attempt with a completion time triggers
                                                // completion; an unfinished one is ignored here.
                                                if (value.completionTime != null) {
                                                    // Events are tracked only when quiz info is loaded,
                                                    // since the question count comes from it; the
                                                    // completion steps below still run without it.
                                                    getState().quizInfo?.let {
                                                        // These shadow the outer quizId and courseId with
                                                        // the values held in state.
                                                        val quizId = getState().quizId
                                                        val courseId = getState().courseId
                                                        val quizAttemptId = getState().quizAttemptId
                                                        val progressMap = getState().progressMap.filterValues { it == QuizQuestionState.CORRECT }
                                                        val totalScore = progressMap.size.toFloat()
                                                        val numAssessments = it.numAssessments

                                                        // Score is the share of correct answers in the
                                                        // progress map, e.g. 3 correct out of 4 questions
                                                        // gives 0.75; skipped and wrong answers add nothing.
                                                        val score = totalScore / numAssessments

                                                        val hydratedQuiz = Quiz(quizId, numAssessments)
                                                        val hydratedCourse = courseId?.let { Course(it) }
                                                        EventTracker.track(
                                                            QuizCompleted(
                                                                quiz = hydratedQuiz,
                                                                course = hydratedCourse,
                                                                quizAttemptId = quizAttemptId,
                                                                score = score,
                                                                score100 = null
                                                            )
                                                        )
                                                        val quizAttemptNumber = getState().quizId
                                                        EventTracker.track(QuizCompleteEvent(quizAttemptNumber, numAssessments = numAssessments))
                                                    }
                                                    // Marks the attempt complete under the lock shared
                                                    // with the timer callbacks.
                                                    synchronized(state) {
                                                        state.value = getState().copy(
                                                            quizStartedState = Complete
                                                        )
                                                    }
                                                    // Uses the outer courseId and quizId read before the
                                                    // request, not the shadowed ones in the block above.
                                                    val lectureCompositeId = LectureCompositeId(
                                                        courseId,
                                                        LectureUniqueId(
                                                            quizId.toLong(),
                                                            LectureType.QUIZ
                                                        )
                                                    )
                                                    // Queues a background job that marks the quiz
                                                    // lecture complete.
                                                    MarkLectureCompleteWorker.enqueueLectureCompletionById(lectureCompositeId, shouldComplete = true)
                                                    attemptLiveData.postValue(Complete)
                                                }
                                            }
                                            is AnsweredQuestionResponse -> {
                                                // A result arrived: both timers are stopped, and
                                                // onCancel hides the spinner and marks the submit
                                                // finished with no error.
                                                timer.spinnerTask.cancel()
                                                timer.errorTask.cancel()
                                                timer.onCancel.invoke()
                                                // currentIndex is one-based, so subtracting one
                                                // gives the zero-based question index for the event.
                                                val quizNumber = getState().currentIndex - 1
                                                val assessmentId = assessment.id
                                                EventTracker.track(QuizResponseSubmitEvent(quizId = quizId, index = quizNumber, questionId = assessmentId))
                                                // Passes the map captured at the start of the call,
                                                // which already holds this answer's result.
                                                applyResponseResult(response, progressMap)
                                            }
                                        }
                                    }
                                }
                                is Resource.HttpError -> {
                                    // handleSubmitError acts only on errors tagged
                                    // submitAssessmentResponse; errors from the progress request
                                    // change nothing.
                                    handleSubmitError(resource.tag, timer)
                                }
                                is Resource.NonHttpError -> {
                                    handleSubmitError(resource.tag, timer)
                                }
                                is Resource.Loading -> {
                                }
                            }
                        }
                }
            } else {
                // A skip never reaches the server: the result is shown, then the view moves to the
                // lowest question still marked UNANSWERED, which excludes the one just marked
                // SKIPPED.
                applyResponseResult(response, progressMap)
                moveToFirstUnanswered()
            }
        }
    }

    /**
     * Only the two known tags change state; any other origin, including null, is ignored.
     */
    private fun handleFetchError(origin: String?) {
        if (origin == "getQuizAttempt") {
            // A failed attempt fetch is treated as no attempt existing.
            state.value = getState().copy(quizStartedState = NoAttempt, quizAttemptFetched = false)
        } else if (origin == "getQuizInfo") {
            state.value = getState().copy(quizInfoFetched = false)
        }
    }

    private fun handleAssessmentsError(origin: String?) {
        if (origin == "getQuizAssessments") {
            state.value = getState().copy(startQuizError = true)
        }
    }

    /**
     * Both timers are stopped first so the 10-second callback cannot fire later; onCancel resets
     * submitQuizError to false, so the true set afterwards is the value that remains.
     */
    private fun handleSubmitError(origin: String?, timer: SubmitResponseTimer) {
        if (origin == "submitAssessmentResponse") {
            timer.spinnerTask.cancel()
            timer.errorTask.cancel()
            timer.onCancel.invoke()
            synchronized(state) {
                state.value = getState().copy(submitQuizError = true)
            }
        }
    }

    /**
     * Shows the result and explanation for the answered question and resets quizTimer to now, the
     * start instant that the next submission measures its time from; isSubmitting stays true until
     * moveToFirstUnanswered clears it.
     */
    private fun applyResponseResult(
        response: String?,
        progressMap: MutableMap<Int, QuizQuestionState>
    ) {
        val quizTimer = Instant.now()
        synchronized(state) {
            state.value = getState().copy(
                isLoading = false,
                acceptedCorrectResponse = response,
                isSubmitting = true,
                showAnswerResult = true,
                showExplanation = true,
                quizTimer = quizTimer,
                progressMap = progressMap,
                isSpinnerVisible = false,
                submitQuizError = false
            )
        }
    }

    // Moves to the lowest-index unanswered question and clears the answer state of the previous one
    fun moveToFirstUnanswered() {
        // Once the quiz is finished, the current question and its answer state are left as they
        // are.
        if (getState().isFinished()) {
            return
        }
        val unansweredProgress = getState().progressMap.filterValues {
            it == QuizQuestionState.UNANSWERED
        }
        // With {0=CORRECT, 1=SKIPPED, 2=UNANSWERED} this picks 2 and currentIndex becomes 3; with
        // nothing unanswered the current one-based index is used, so currentIndex advances by one.
        val firstUnansweredIndex = if (unansweredProgress.isNotEmpty()) {
            unansweredProgress.keys.min()
        } else {
            getState().currentIndex
        }
        // submitFinished=true keeps a still-pending spinner callback from showing the spinner on
        // the new question.
        state.value = getState().copy(
            acceptedCorrectResponse = null,
            selectedAnswer = null,
            isSubmitting = false,
            showExplanation = false,
            isAnswerLocked = false,
            showAnswerResult = false,
            currentIndex = firstUnansweredIndex + 1,
            selectedAnswers = mutableMapOf(),
            isCorrect = false,
            isSpinnerVisible = false,
            submitQuizError = false,
            isSubmitted = false,
            submitFinished = true
        )
    }

    /** Offers the course rating sheet once a quiz is complete. */
    fun displayCourseRating(activity: FragmentActivity, courseId: Long, videoControllerView: VideoControllerView?) {
        courseRatingDataManager.displayCourseRating(activity, courseId, videoControllerView)
    }

    /** Tracks the start of a new attempt of the loaded quiz. */
    fun trackQuizStarted() {
        // Nothing is tracked until quiz info has loaded.
        val quizInfo = getState().quizInfo ?: return
        EventTracker.track(QuizStarted(Quiz(quizInfo.id, quizInfo.numAssessments), Course(getState().courseId)))
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Each instance creates two java.util.Timer objects. Cancelling a task stops that task's
     * callback and its timer's thread.
     */
    class SubmitResponseTimer(
        atSpinnerDuration: () -> Unit,
        atErrorDuration: () -> Unit,
        val onCancel: () -> Unit
    ) {
        /**
         * Runs atSpinnerDuration once, 2000 ms after construction, unless cancelled first.
         */
        val spinnerTask: TimerTask

        /**
         * Runs atErrorDuration once, 10000 ms after construction, unless cancelled first.
         */
        val errorTask: TimerTask

        /**
         * Both countdowns start in the constructor, so they measure from the moment the object is
         * built.
         */
        init {
            val spinnerTimer = Timer()
            spinnerTask = object : TimerTask() {
                override fun run() {
                    atSpinnerDuration()
                    // Cancelling its own Timer after the single run lets that timer's thread end.
                    spinnerTimer.cancel()
                }

                override fun cancel(): Boolean {
                    spinnerTimer.cancel()
                    return super.cancel()
                }
            }
            spinnerTimer.schedule(spinnerTask, 2000)

            val timer = Timer()
            errorTask = object : TimerTask() {
                override fun run() {
                    atErrorDuration()
                    timer.cancel()
                }

                override fun cancel(): Boolean {
                    timer.cancel()
                    return super.cancel()
                }
            }
            timer.schedule(errorTask, 10000)
        }

        companion object
    }
}
