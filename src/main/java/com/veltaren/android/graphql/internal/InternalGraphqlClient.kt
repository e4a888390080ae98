package com.veltaren.android.graphql.internal

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.graphql.BadgeAssertion
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.BadgeCourseInProgress
import com.veltaren.android.graphql.BadgeData
import com.veltaren.android.graphql.BadgeInProgressData
import com.veltaren.android.graphql.BadgeInProgressPath
import com.veltaren.android.graphql.CertificationPreparationFilters
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.GraphqlModule
import com.veltaren.android.graphql.IssuersAndSubjectArea
import com.veltaren.android.graphql.LearningPath
import com.veltaren.android.graphql.LearningProduct
import com.veltaren.android.graphql.LearningReminder
import com.veltaren.android.graphql.LearningReminderInput
import com.veltaren.android.graphql.LearningReminders
import com.veltaren.android.graphql.TopicInterest
import com.veltaren.android.graphql.apiplatform.ActiveBadgeClassesQuery
import com.veltaren.android.graphql.apiplatform.AssessmentVariantAttemptsLatestByCollectionQuery
import com.veltaren.android.graphql.apiplatform.BadgeAssertionQuery
import com.veltaren.android.graphql.apiplatform.BadgeClassesByTopicQuery
import com.veltaren.android.graphql.apiplatform.GetTopicInterestsQuery
import com.veltaren.android.graphql.apiplatform.OrganizationUserLicensesAssignedByTypeAndStatusQuery
import com.veltaren.android.graphql.apiplatform.BadgeAssertionsImportedQuery
import com.veltaren.android.graphql.apiplatform.CurrentSubscriptionEnrollmentQuery
import com.veltaren.android.graphql.apiplatform.EnrollmentCreateMutation
import com.veltaren.android.graphql.apiplatform.FetchExperimentsQuery
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateWithCourseMutation
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessagesQuery
import com.veltaren.android.graphql.apiplatform.ProLearningPathsByTopicQuery
import com.veltaren.android.graphql.apiplatform.BadgeClassEnrollmentsByBadgeClassIdQuery
import com.veltaren.android.graphql.apiplatform.BadgeClassWithTopicQuery
import com.veltaren.android.graphql.apiplatform.BadgeClassesByLearningProductsQuery
import com.veltaren.android.graphql.apiplatform.FeedbackCreateMutation
import com.veltaren.android.graphql.apiplatform.GetBadgeCertificationSubjectAreasQuery
import com.veltaren.android.graphql.apiplatform.GetBadgeClassIssuersQuery
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateMutation
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageSendForCourseMutation
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatMessageTextSendMutation
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation
import com.veltaren.android.graphql.apiplatform.LearningReminderDeleteMutation
import com.veltaren.android.graphql.apiplatform.LearningReminderUpdateMutation
import com.veltaren.android.graphql.apiplatform.LearningRemindersQuery
import com.veltaren.android.graphql.apiplatform.OrganizationSettingsByNamesAndOrganizationIdQuery
import com.veltaren.android.graphql.apiplatform.SearchBadgeClassesQuery
import com.veltaren.android.graphql.apiplatform.SubscriptionPlansByProductTypeQuery
import com.veltaren.android.graphql.apiplatform.StoreAssertionByUrlMutation
import com.veltaren.android.graphql.apiplatform.SuggestedPromptsQuery
import com.veltaren.android.graphql.apiplatform.TopicInterestAssignMutation
import com.veltaren.android.graphql.apiplatform.TopicInterestUnassignMutation
import com.veltaren.android.graphql.apiplatform.UserOccupationInfoQuery
import com.veltaren.android.graphql.apiplatform.type.FeedbackCreateInput
import com.veltaren.android.graphql.apiplatform.type.FeedbackInputTarget
import com.veltaren.android.graphql.apiplatform.type.FeedbackOption
import com.veltaren.android.graphql.apiplatform.type.FeedbackTargetType
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatContextInputForCourse
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatName
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantSuggestedPromptPageSource
import com.veltaren.android.graphql.apiplatform.type.LearningProductInput
import com.veltaren.android.graphql.apiplatform.type.LearningProductType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderLearningProductInput
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod
import com.veltaren.android.graphql.apiplatform.type.OrganizationSettingName
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseStatus
import com.veltaren.android.graphql.apiplatform.type.OrganizationUserLicenseType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionStatus
import com.veltaren.android.data.client.helper.JsonUtil
import com.veltaren.android.data.model.Price
import com.veltaren.android.graphql.data.AssessmentAttempt
import com.veltaren.android.graphql.data.Assignment
import com.veltaren.android.graphql.data.CourseFields
import com.veltaren.android.graphql.data.Group
import com.veltaren.android.graphql.data.Results
import com.veltaren.android.graphql.data.Stats
import com.veltaren.android.graphql.data.Testlet
import com.veltaren.android.graphql.data.TestletAttempt
import com.veltaren.android.graphql.data.LearningAssistantChatCodeBlock
import com.veltaren.android.graphql.data.LearningAssistantChatMessages
import com.veltaren.android.graphql.data.LectureFields
import com.veltaren.android.graphql.data.ApiSubscriptionPlan
import com.veltaren.android.graphql.data.Feedback
import com.veltaren.android.graphql.data.LearningAssistantChatInitiateWithCourse
import com.veltaren.android.graphql.data.LearningAssistantChatMessage
import com.veltaren.android.graphql.data.LearningAssistantChatMessageItems
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompt
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompts
import com.veltaren.android.graphql.data.Occupation
import com.veltaren.android.graphql.data.OccupationGroup
import com.veltaren.android.graphql.data.SubscriptionPlan
import com.veltaren.android.graphql.data.UserOccupation
import com.veltaren.android.graphql.http.JsonWebTokenSource
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named
import org.threeten.bp.Instant

/**
 * The app's GraphQL client: each call runs one operation of graphql/apiplatform on the API
 * platform endpoint and maps its typed answer onto the app's own data classes. An answer with
 * errors throws (ApolloException), so callers see failures as exceptions.
 */
class InternalGraphqlClient @Inject constructor(
    private val context: Context,
    @Named(GraphqlModule.API_PLATFORM) private val apolloClient: ApolloClient,
    @Named(GraphqlModule.FEDERATION) private val secondaryApolloClient: ApolloClient,
    private val appFlavor: AppFlavor,
    private val jsonWebTokenSource: JsonWebTokenSource,
) : GraphqlClient {

    private suspend fun <D : Query.Data> query(query: Query<D>): D =
        apolloClient.query(query).execute().dataAssertNoErrors

    private suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): D =
        apolloClient.mutation(mutation).execute().dataAssertNoErrors

    override suspend fun createLearningReminder(input: LearningReminderInput): LearningReminder {
        val reminder = mutate(LearningReminderCreateMutation(input.toApi())).learningReminderCreate?.learningReminder
            ?: throw IllegalStateException("learningReminderCreate returned no reminder")
        return with(reminder) {
            learningReminder(id, title, learningProduct?.let { LearningProduct(it.id, it.__typename) }, startDate, endDate,
                durationInMinutes, calendarType, recurrencePattern, reminderMethod, reminderMinutesBefore)
        }
    }

    override suspend fun fetchLearningReminders(): LearningReminders {
        val reminders = query(LearningRemindersQuery()).learningReminders
        return LearningReminders(reminders.page, reminders.pageCount, reminders.items.map {
            with(it) {
                learningReminder(id, title, learningProduct?.let { product ->
                    LearningProduct(product.id, if (product.onCourse != null) COURSE else null, product.onCourse?.title)
                }, startDate, endDate, durationInMinutes, calendarType, recurrencePattern, reminderMethod, reminderMinutesBefore)
            }
        })
    }

    override suspend fun updateLearningReminder(id: String, input: LearningReminderInput): LearningReminder {
        val reminder = mutate(LearningReminderUpdateMutation(id, input.toApi())).learningReminderUpdate?.learningReminder
            ?: throw IllegalStateException("learningReminderUpdate returned no reminder")
        return with(reminder) {
            learningReminder(this.id, title, learningProduct?.let { LearningProduct(it.id, it.__typename) }, startDate,
                endDate, durationInMinutes, calendarType, recurrencePattern, reminderMethod, reminderMinutesBefore)
        }
    }

    override suspend fun deleteLearningReminder(id: String): Boolean =
        mutate(LearningReminderDeleteMutation(id)).learningReminderDelete?.learningReminderId == id

    /** The pro learning paths of the topic [courseId] (a topic id). */
    override suspend fun fetchCourseReviews(courseId: String?): List<LearningPath> =
        query(ProLearningPathsByTopicQuery(courseId.orEmpty())).proLearningPathsByTopic.map {
            LearningPath(it.id, it.title, it.description?.toString(), it.itemCount, it.numberOfEnrollments)
        }

    override suspend fun fetchLearningPathById(id: Long): Serializable? = noOperation("fetchLearningPathById")

    override suspend fun fetchBadges(): BadgeData? = fetchActiveBadges()

    override suspend fun fetchActiveBadges(): BadgeData =
        BadgeData(query(ActiveBadgeClassesQuery()).badgeClassesActive.map {
            BadgeClass(it.id, it.image.id, it.name, it.issuer.name, topicId = it.topic?.id.orEmpty())
        })

    /** Stores the badge assertion found at [id], the assertion's external URL, and answers it. */
    override suspend fun fetchBadgeAssertion(id: String?): BadgeAssertion? {
        val assertion = mutate(StoreAssertionByUrlMutation(id.orEmpty())).badgeAssertionStoreByUrl?.badgeAssertion
            ?: return null
        val badgeClass = assertion.badgeClass
        return BadgeAssertion(
            id = assertion.id,
            issuedOn = assertion.issuedOn.toString(),
            expires = assertion.expires?.toString(),
            externalUrl = assertion.externalUrl,
            badgeClass = BadgeClass(badgeClass.id, badgeClass.image.id, badgeClass.name, badgeClass.issuer.name,
                topicId = badgeClass.topic?.id.orEmpty())
        )
    }

    override suspend fun fetchBadgeClass(id: String?): BadgeClass? {
        val badgeClass = query(BadgeClassWithTopicQuery(id.orEmpty())).badgeClass ?: return null
        return with(badgeClass) {
            BadgeClass(
                id = this.id,
                imageUrl = image.id,
                title = name,
                issuer = issuer.name,
                description = description,
                tags = tags.filterNotNull(),
                criteria = criteria.id,
                topicId = topic?.id.orEmpty(),
                assertions = assertions.filterNotNull().map {
                    BadgeAssertion(
                        id = it.id,
                        issuedOn = it.issuedOn.toString(),
                        expires = it.expires?.toString(),
                        externalUrl = it.externalUrl,
                        userName = "${it.user.profile.name} ${it.user.profile.surname}".trim()
                    )
                }
            )
        }
    }

    /** The badge class of the user's badge assertion [id] (the badge screen opened from an assertion), with that assertion. */
    override suspend fun fetchBadgeClassBySlug(id: String?): BadgeClass? {
        val assertion = query(BadgeAssertionQuery(id.orEmpty())).badgeAssertion ?: return null
        return with(assertion.badgeClass) {
            BadgeClass(this.id, image.id, name, issuer.name, description = description, topicId = topic?.id.orEmpty(),
                assertions = listOf(
                    BadgeAssertion(
                        id = assertion.id,
                        issuedOn = assertion.issuedOn.toString(),
                        expires = assertion.expires?.toString(),
                        userName = "${assertion.user.profile.name} ${assertion.user.profile.surname}".trim()
                    )
                )
            )
        }
    }

    /** Removes the user's interest in the topic [id]; answers the interest removed. */
    override suspend fun fetchTopicInterest(id: String): TopicInterest? =
        mutate(TopicInterestUnassignMutation(listOf(id))).topicInterestUnassign?.topicInterests
            ?.firstOrNull { it.id == id }?.let { TopicInterest(it.id, it.name, it.url) }

    /** Adds the user's interest in the topic [id]; answers the interest added. */
    override suspend fun fetchTopicInterestBySlug(id: String): TopicInterest? =
        mutate(TopicInterestAssignMutation(listOf(id))).topicInterestAssign?.topicInterests
            ?.firstOrNull { it.id == id }?.let { TopicInterest(it.id, it.name, it.url) }

    override suspend fun removeTopicInterest(topicId: String): TopicInterest? = fetchTopicInterest(topicId)

    /** [isInterested] is the interest the user has now: the call turns it the other way. */
    override suspend fun updateCertificationInterest(topicId: String, isInterested: Boolean): TopicInterest? =
        if (isInterested) fetchTopicInterest(topicId) else fetchTopicInterestBySlug(topicId)

    override suspend fun searchBadges(query: String, issuers: List<String>, subjectArea: List<String>, page: Int, pageSize: Int): BadgeData? {
        val search = query(
            SearchBadgeClassesQuery(
                query = query,
                issuerIds = Optional.present(issuers),
                certificationAreaIds = Optional.present(subjectArea),
                page = Optional.present(page),
                size = pageSize
            )
        ).badgeClassSearch ?: return null
        return BadgeData(
            search.items.map { BadgeClass(it.id, it.image.id, it.name, it.issuer.name, topicId = it.topic?.id.orEmpty()) },
            hasMore = search.page + 1 < search.pageCount
        )
    }

    override suspend fun fetchBadgeProgress(slug: String): BadgeInProgressData? {
        val enrollments = query(BadgeClassEnrollmentsByBadgeClassIdQuery(slug)).badgeClassEnrollmentsByBadgeClassId
        val percentage: (Any) -> Int = { it.toString().toDoubleOrNull()?.toInt() ?: 0 }
        return BadgeInProgressData(
            badgeCourses = enrollments.mapNotNull { enrollment ->
                enrollment.learningProduct.onCourse?.let {
                    BadgeCourseInProgress(it.id, it.title, it.images.px100x100.orEmpty(),
                        it.instructors.filterNotNull().joinToString(", ") { instructor -> instructor.name },
                        percentage(enrollment.completionPercentage))
                }
            },
            badgePath = enrollments.firstNotNullOfOrNull { it.learningProduct.onLearningPath }?.let {
                BadgeInProgressPath(it.id, it.learningPathTitle, it.description?.toString().orEmpty(), it.itemCount)
            }
        )
    }

    override suspend fun submitFeedback(article: String, feedback: String, url: String): Feedback? {
        val input = FeedbackCreateInput(
            option = FeedbackOption.safeValueOf(article),
            target = FeedbackInputTarget(FeedbackTargetType.safeValueOf(feedback), url)
        )
        return mutate(FeedbackCreateMutation(input)).feedbackCreate?.feedback?.let {
            Feedback(it.id, it.text, it.option.rawValue)
        }
    }

    /** The badges that the course [courseId] leads to. */
    override suspend fun fetchEnrollmentStatus(courseId: Long): List<BadgeClass> =
        query(BadgeClassesByLearningProductsQuery(listOf(LearningProductInput(courseId.toString(), LearningProductType.COURSE))))
            .badgeClassesByLearningProducts.orEmpty().map {
                BadgeClass(it.id, it.image.id, it.name, it.issuer.name, topicId = it.topic?.id.orEmpty())
            }

    /** Enrols the user in the subscription course [courseId]; whether the enrolment was made. */
    override suspend fun hasCompletedCourse(courseId: Long): Boolean =
        mutate(EnrollmentCreateMutation(courseId.toString())).enrollmentCreate?.enrollment != null

    /**
     * The user's assignments for the features [tags], as the JSON the experiment reader takes: the
     * configurations of the features the user is in, merged under "and" (the Android set).
     */
    override suspend fun buildSearchQuery(tags: List<String>): String? {
        val android = linkedMapOf<String, Any?>()
        query(FetchExperimentsQuery(tags)).featureVariantAssignmentsByFeatureCodes
            .filter { it.isInExperiment == true }
            .forEach { (it.configuration as? Map<*, *>)?.forEach { (key, value) -> android[key.toString()] = value } }
        return JsonUtil.objectMapper.writeValueAsString(mapOf("and" to android))
    }

    /**
     * The user's latest attempt of each assessment in the content collections of their active
     * subscription plan; null without a plan.
     */
    override suspend fun fetchUserSettings(): List<AssessmentAttempt>? {
        val collections = fetchApiSubscriptionPlan()?.contentCollections ?: return null
        return collections.flatMap { collection ->
            query(AssessmentVariantAttemptsLatestByCollectionQuery(collection.id.toString()))
                .assessmentVariantAttemptsLatestByCollection.map {
                    val assessment = it.variant.assessment
                    AssessmentAttempt(
                        group = Group(assessment.assignment?.let { assignment -> Assignment(assignment.id) }, assessment.id,
                            assessment.isBeta, assessment.urlLanding, assessment.title),
                        testletAttempt = TestletAttempt(it.id, !it.isCompleted, it.lastInteraction,
                            it.evaluation?.let { evaluation -> Results(Stats(evaluation.percentile, evaluation.score)) },
                            Testlet(it.variant.id))
                    )
                }
        }
    }

    override suspend fun fetchCertificationFilters(): CertificationPreparationFilters =
        CertificationPreparationFilters(
            subjectAreas = query(GetBadgeCertificationSubjectAreasQuery()).badgeCertificationSubjectAreas.map {
                IssuersAndSubjectArea(it.id, it.name)
            },
            issuers = query(GetBadgeClassIssuersQuery()).badgeClassIssuers.map { IssuersAndSubjectArea(it.id, it.name) }
        )

    /** Whether the topic [courseId] (a topic id) is among the user's topic interests. */
    override suspend fun isCourseBookmarked(courseId: String): Boolean =
        query(GetTopicInterestsQuery()).topicInterests.any { it.id == courseId }

    /** Whether the organisation has assigned the user a licence of the type [courseId] (an OrganizationUserLicenseType). */
    override suspend fun isCourseEnrolled(courseId: String): Boolean =
        !query(
            OrganizationUserLicensesAssignedByTypeAndStatusQuery(
                OrganizationUserLicenseType.safeValueOf(courseId), OrganizationUserLicenseStatus.ASSIGNED
            )
        ).organizationUserLicenses.isNullOrEmpty()

    /** Starts a chat of the name [jobTitle] (a LearningAssistantChatName) about the course [userId]. */
    override suspend fun updateProfileField(userId: Long, jobTitle: String): LearningAssistantChatInitiateWithCourse? =
        mutate(LearningAssistantChatInitiateWithCourseMutation(LearningAssistantChatName.safeValueOf(jobTitle), userId.toString()))
            .learningAssistantChatInitiateWithCourse?.let { LearningAssistantChatInitiateWithCourse(it.chatId) }

    /**
     * The badge classes of the topic [courseId] (a topic id). Every query goes to the network (the Apollo clients
     * keep no cache), so [forceNetwork] changes nothing.
     */
    override suspend fun loadCourseDetails(courseId: String, forceNetwork: Boolean): List<BadgeClass> =
        query(BadgeClassesByTopicQuery(courseId)).badgeClassesByTopic.map {
            BadgeClass(it.id, it.image.id, it.name, it.issuer.name, topicId = it.topic?.id.orEmpty())
        }

    override suspend fun fetchUserOccupation(): UserOccupation {
        val info = query(UserOccupationInfoQuery()).userOccupationInfo
        return UserOccupation(
            canonical = info.canonical?.let { Occupation(it.id, it.name) },
            raw = info.raw?.let { Occupation(it.id, it.name) },
            occupationGroup = info.group?.let { OccupationGroup(it.id, it.name) },
            isManager = info.isManager
        )
    }

    override suspend fun fetchSuggestedPrompts(courseId: String, pageContext: String): LearningAssistantSuggestedPrompts {
        val prompts = query(
            SuggestedPromptsQuery(
                LearningAssistantChatName.safeValueOf(courseId),
                LearningAssistantSuggestedPromptPageSource.safeValueOf(pageContext)
            )
        ).learningAssistantSuggestedPrompts
        return LearningAssistantSuggestedPrompts(prompts.items.map { LearningAssistantSuggestedPrompt(it.id, it.template) })
    }

    /** Sends [textField] to the chat [courseId] (a chat id) and answers the assistant's reply. */
    override suspend fun sendChatMessage(courseId: String, textField: String): LearningAssistantChatMessage? =
        mutate(LearningAssistantChatMessageTextSendMutation(courseId, textField)).learningAssistantChatMessageTextSend
            ?.message?.let { message ->
                chatMessage(message.id, message.created, message.role.rawValue,
                    message.items.map { it.onLearningAssistantChatTextMessage?.text })
            }

    /** Sends [message] to the chat [chatId] about the course [id] and its lecture [pageContext]. */
    override suspend fun sendChatMessageWithContext(chatId: String, message: String, id: String, pageContext: String): LearningAssistantChatMessage? {
        val context = LearningAssistantChatContextInputForCourse(
            courseId = Optional.present(id),
            lectureId = Optional.present(pageContext)
        )
        return mutate(LearningAssistantChatMessageSendForCourseMutation(chatId, message, context))
            .learningAssistantChatMessageSendForCourse?.message?.let { reply ->
                chatMessage(reply.id, reply.created, reply.role.rawValue,
                    reply.items.map { it.onLearningAssistantChatTextMessage?.text })
            }
    }

    /** Starts a chat of the name [courseId] (a LearningAssistantChatName) and answers its id. */
    override suspend fun startChatWithCourse(courseId: String): LearningAssistantChatInitiateWithCourse? =
        mutate(LearningAssistantChatInitiateMutation(LearningAssistantChatName.safeValueOf(courseId)))
            .learningAssistantChatInitiate?.let { LearningAssistantChatInitiateWithCourse(it.chatId) }

    /** The badges the user imported (first page). */
    override suspend fun fetchUserPreferences(): List<BadgeAssertion>? =
        query(BadgeAssertionsImportedQuery(0, IMPORTED_PAGE_SIZE)).badgeAssertionsImported?.items?.map {
            BadgeAssertion(
                id = it.id,
                issuedOn = it.issuedOn.toString(),
                expires = it.expires?.toString(),
                badgeClass = BadgeClass(it.badgeClass.id, it.badgeClass.image.id, it.badgeClass.name, it.badgeClass.issuer.name,
                    topicId = it.badgeClass.topic?.id.orEmpty())
            )
        }

    /**
     * The consumer subscription plan offered, priced by its monthly option; its call to action is
     * "trial" when that option has a free trial, else "paid" (as SubscriptionCTAClickEvent names them).
     */
    override suspend fun fetchSubscriptionPlan(): SubscriptionPlan? {
        val plan = query(SubscriptionPlansByProductTypeQuery()).subscriptionPlans.firstOrNull() ?: return null
        val monthly = plan.priceOptions.firstNotNullOfOrNull { it.onMonthlySubscriptionPlanPricingOption } ?: return null
        return SubscriptionPlan(
            planPriceId = monthly.id,
            planPriceIds = plan.priceOptions.mapNotNull {
                (it.onMonthlySubscriptionPlanPricingOption?.id ?: it.onAnnualSubscriptionPlanPricingOption?.id)?.toLongOrNull()
            },
            productType = plan.productType.rawValue,
            ctaType = if (monthly.trial != null) "trial" else "paid",
            urlLearnMore = plan.urlLearnMore,
            urlExpressCheckout = plan.urlExpressCheckout,
            price = Price(monthly.listPrice.amount?.toFloatOrNull() ?: return null, monthly.listPrice.currency?.rawValue ?: return null)
        )
    }

    /** The plan of the user's active subscription, with the content collections it opens; null without one. */
    override suspend fun fetchApiSubscriptionPlan(): ApiSubscriptionPlan? =
        query(CurrentSubscriptionEnrollmentQuery()).currentSubscriptionEnrollment
            ?.takeIf { it.status == SubscriptionStatus.ACTIVE }?.subscribedPlan?.let { plan ->
                ApiSubscriptionPlan(plan.id.toLong(), plan.productType.rawValue,
                    plan.contentCollections.map { ApiSubscriptionPlan.ContentCollection(it.id.toLong()) })
            }

    /** The messages of the chat [curriculum] (a chat id) created at or after [courseId] (epoch milliseconds). */
    override suspend fun updateCourseProgress(courseId: Long, curriculum: String): LearningAssistantChatMessages {
        val messages = query(
            LearningAssistantChatMessagesQuery(curriculum, since = Optional.present(Instant.ofEpochMilli(courseId).toString()))
        ).learningAssistantChatMessages
        return LearningAssistantChatMessages(messages.page, messages.pageCount, messages.items.map { message ->
            chatMessage(message.id, message.created, message.role.rawValue, emptyList()).copy(
                chatMessageItems = message.items.map { item ->
                    val products = item.onLearningAssistantChatLearningProductOrCurriculumItem?.learningProducts.orEmpty()
                    LearningAssistantChatMessageItems(
                        text = item.onLearningAssistantChatTextMessage?.text,
                        courseFields = products.mapNotNull { it.onLearningAssistantLearningProduct?.learningProduct?.courseFields }
                            .map { CourseFields(it.id, it.images.px240x135, it.title, it.instructors.map { i -> i.name },
                                it.rating.average?.toString()?.toDoubleOrNull() ?: 0.0, it.rating.count) },
                        lectureFields = products.mapNotNull { it.onLearningAssistantCurriculumItem?.learningProduct?.videoLectureFields }
                            .map { LectureFields(it.id, it.thumbnail, it.lectureTitle, it.durationInSeconds.toString().toDoubleOrNull()?.toInt() ?: 0,
                                it.course?.id.orEmpty(), it.course?.title.orEmpty(), it.course?.instructors?.map { i -> i.name }) },
                        codeBlock = item.onLearningAssistantChatCodeBlock?.let {
                            LearningAssistantChatCodeBlock(it.id, it.content, it.language.rawValue)
                        },
                        fallbackText = item.onLearningAssistantBaseChatMessageItem?.fallbackText
                    )
                }
            )
        })
    }

    /** Whether the organisation [organizationId] lets its users use the learning assistant. */
    override suspend fun fetchOrgAIOptIn(organizationId: String): Boolean =
        query(
            OrganizationSettingsByNamesAndOrganizationIdQuery(
                listOf(OrganizationSettingName.LEARNING_ASSISTANT_ENABLED), organizationId
            )
        ).organizationSettingsByNamesAndOrganizationId
            .firstOrNull { it.name == OrganizationSettingName.LEARNING_ASSISTANT_ENABLED }?.value ?: false

    /** This build ships no GraphQL operation for [call]; it fails instead of answering a made-up value. */
    private fun noOperation(call: String): Nothing =
        throw UnsupportedOperationException("No GraphQL operation for $call in this build")

    private fun LearningReminderInput.toApi() =
        com.veltaren.android.graphql.apiplatform.type.LearningReminderInput(
            title = title,
            learningProduct = Optional.presentIfNotNull(learningProduct?.let { product ->
                product.id?.let { LearningReminderLearningProductInput(it, product.type ?: COURSE) }
            }),
            startDate = startDate,
            endDate = endDate,
            durationInMinutes = Optional.present(duration),
            calendarType = Optional.presentIfNotNull(calendarType?.let { LearningReminderCalendarType.safeValueOf(it) }),
            recurrencePattern = Optional.presentIfNotNull(recurrencePattern),
            reminderMethod = LearningReminderNotificationMethod.safeValueOf(reminderMethod),
            reminderMinutesBefore = reminderMinutesBefore
        )

    private fun learningReminder(
        id: String,
        title: String,
        learningProduct: LearningProduct?,
        startDate: String,
        endDate: String,
        durationInMinutes: Any?,
        calendarType: LearningReminderCalendarType?,
        recurrencePattern: Any?,
        reminderMethod: LearningReminderNotificationMethod,
        reminderMinutesBefore: Int,
    ) = LearningReminder(
        id.toLong(),
        title,
        learningProduct,
        startDate,
        endDate,
        durationInMinutes?.toString()?.toDoubleOrNull()?.toInt() ?: 0,
        calendarType?.rawValue,
        recurrencePattern?.toString(),
        reminderMethod.rawValue,
        reminderMinutesBefore
    )

    private fun chatMessage(id: String, created: Any, role: String, texts: List<String?>) =
        LearningAssistantChatMessage(
            id = id,
            created = created.toString().let { it.toLongOrNull() ?: runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
            role = role,
            chatMessageItems = texts.map { LearningAssistantChatMessageItems(text = it) }
        )

    private companion object {
        const val COURSE = "COURSE"
        const val IMPORTED_PAGE_SIZE = 50
    }
}
