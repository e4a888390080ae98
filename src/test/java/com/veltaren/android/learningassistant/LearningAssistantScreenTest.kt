package com.veltaren.android.learningassistant

import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The learning assistant that the featured page offers, answering one of its suggested questions. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h2400dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class LearningAssistantScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun aSuggestedQuestionOpensTheChatWithTheAssistantsAnswer() {
        session.signIn()
        session.step("wait:3000")
        session.step("click:text:Explain coroutines simply")
        session.step("wait:5000")
        assertTrue(session.shown is LearningAssistantChatScreenActivity)
        // The assistant's answer is polled for a moment after the question is sent.
        repeat(10) { if (session.composed(session.root(session.shown)).none { "can help" in session.texts(it).joinToString(" ") }) session.step("wait:500") }
        val texts = session.composed(session.root(session.shown)).map { session.texts(it).joinToString(" ") }
        assertTrue(texts.toString(), texts.any { "Explain coroutines simply" in it })
        assertTrue(texts.toString(), texts.any { "These courses can help: Kotlin from the Ground Up." in it })
    }
}
