/*
 * Draws a translucent overlay over an activity that lists tracked debug events, plus a bottom
 * sheet of settings switches. addEventDebugOverlay ties a ComposeView to the activity's lifecycle
 * and saved-state owners, renders EventDebuggerScreen in it and starts the view disabled.
 * EventDebuggerScreen observes the holder's state flows and keeps local state for scroll mode and
 * for the side the header sits on. Entering or leaving scroll mode also calls toggleTouch, which
 * flips the view's enabled flag, so the two stay paired. Each event becomes an EventRow, which can
 * expand to show its JSON only while scroll mode is on.
 */
package com.veltaren.android.commonui.view

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.veltaren.android.commonui.activity.BaseActivityTask
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.DebugEvent
import com.veltaren.eventtracking.DebugEventStateHolder
import com.veltaren.eventtracking.EventState

@Composable
fun EventDebugSwitch(
    title: String,
    defaultValue: Boolean,
    onSwitched: (Boolean) -> Unit) {
    // The state is seeded from defaultValue only on first composition. remember has no key, so a
    // later defaultValue does not reset the switch.
    var checked by remember {
        mutableStateOf(defaultValue)
    }

    Row(modifier = Modifier.padding(
        horizontal = dimensionResource(R.dimen.common_side_padding_16),
        vertical = dimensionResource(R.dimen.common_side_padding_4)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(modifier = Modifier
            .weight(1f),
            text = title,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )
        // Local state is set before onSwitched, so the thumb moves even if the caller never
        // recomposes with a new value.
        Switch(checked = checked,
            onCheckedChange = {
                checked = it
                onSwitched(it)
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = MaterialTheme.colorScheme.secondary
            )
        )
    }
}

/**
 * Stacks a title and three switches; each flag is passed only as that switch's starting value, and
 * its callback is forwarded unchanged.
 */
@Composable
fun EventDebuggerBottomSheet(enabled: Boolean,
                             enabledToggle: (Boolean) -> Unit,
                             highOpacity: Boolean,
                             opacityToggle: (Boolean) -> Unit,
                             largeFont: Boolean,
                             fontToggle: (Boolean) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(
        start = dimensionResource(R.dimen.common_side_padding_16),
        top = dimensionResource(R.dimen.common_side_padding_16),
        end = dimensionResource(R.dimen.common_side_padding_16),
        bottom = dimensionResource(R.dimen.common_side_padding_32)
    ), horizontalAlignment = Alignment.CenterHorizontally) {

        Text(text = "Event Debugger",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_16)))
        EventDebugSwitch("Enabled", enabled, enabledToggle)
        EventDebugSwitch("Increase opacity", highOpacity, opacityToggle)
        EventDebugSwitch("Increase font size", largeFont, fontToggle)
        Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_32)))
    }
}

@Composable
fun EventDebuggerScreen(
    debugEventHolder: DebugEventStateHolder,
    clearAll: () -> Unit,
    share: () -> Unit,
    toggleTouch: () -> Unit
) {
    // collectAsState recomposes on every emission; toList takes a separate list of the current
    // snapshot for indexing below.
    val events = debugEventHolder.events.collectAsState().value.toList()
    val isTracking = debugEventHolder.isTracking.collectAsState()
    // This flag's value, not a font setting from the holder, is what each EventRow receives as
    // largeFont.
    val isCollecting = debugEventHolder.isCollecting.collectAsState()
    // Scroll mode: false shows one icon, no scrolling and non-clickable rows; true enables
    // scrolling, row expansion and the full header.
    var scrollable by remember { mutableStateOf(false) }
    var movedToLeft by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // Without the scroll modifier, rows below the screen height cannot be reached.
    val columModifier =
        if (scrollable) Modifier.verticalScroll(scrollState)
        else Modifier

    // In scroll mode the list is always 0.9; outside it, 0.9 while tracking and 0.3 when not, e.g.
    // scrollable=false, isTracking=false gives 0.3.
    val columnOpacity = when {
        scrollable -> 0.9f
        !isTracking.value -> 0.3f
        else -> 0.9f
    }

    AppTheme {
        Box(modifier = Modifier.fillMaxWidth()) {
            // A full-size backdrop at 0.3 alpha sits behind the header and list so the app stays
            // visible through them.
            Box(
                modifier = Modifier.fillMaxSize()
                    .alpha(0.3f)
                    .background(MaterialTheme.colorScheme.background))
            Column(
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.common_side_padding_48)))

                // The header's solid background hides rows that scroll under it, and its alignment
                // follows movedToLeft.
                Row(
                    modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxWidth().padding(
                        horizontal = dimensionResource(R.dimen.common_side_padding_8),
                        vertical = dimensionResource(R.dimen.common_side_padding_8),
                    ),
                    horizontalArrangement = if (movedToLeft) Arrangement.Start else Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Both transitions call toggleTouch. The view starts disabled with scrollable
                    // false, so each flip keeps "scroll mode" and "view takes touches" in step.
                    if (scrollable) {
                        ScrollableHeader(
                            movedToLeft = movedToLeft,
                            switchSides = { movedToLeft = !movedToLeft },
                            trash = clearAll,
                            share = share,
                            disableScroll = {
                                scrollable = false
                                toggleTouch()
                            }
                        )
                    } else NonScrollableHeader {
                        // Entering scroll mode enables the view so it can receive the scroll and
                        // click gestures.
                        scrollable = true
                        toggleTouch()
                    }
                }
                Column(
                    modifier = columModifier.fillMaxSize().alpha(columnOpacity),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    (events.indices).reversed().forEach {
                        // Walking indices backwards puts the list's last element at the top.
                        EventRow(event = events[it],
                            largeFont = isCollecting.value,
                            scrollable = scrollable)
                    }
                }
            }
        }
    }
}

@Composable
fun EventRow(
    event: DebugEvent,
    largeFont: Boolean,
    scrollable: Boolean,
) {
    // Per-row expansion state; it can only be toggled while scrollable, but it keeps its value
    // when scroll mode is left.
    var expanded by remember { mutableStateOf(false) }
    // QUEUED events are shown in red_200; every other state uses the theme's primary colour.
    val color = when (event.state) {
        EventState.QUEUED -> colorResource(R.color.red_200)
        else -> MaterialTheme.colorScheme.primary
    }

    val textStyle = if (largeFont) MaterialTheme.typography.titleMedium
    else MaterialTheme.typography.bodyMedium

    // Expanded rows show the event type in bold, a newline, then the raw event JSON; collapsed
    // rows show only the type.
    val string = if (expanded) buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(event.eventType)
        }
        append("\n")
        append(event.eventData.eventJson)
    } else buildAnnotatedString { append(event.eventType) }

    val clickModifier =
        if (scrollable) Modifier.clickable { expanded = !expanded }
        else Modifier

    // The outer vertical padding lies outside the background, leaving a gap around expanded rows;
    // the inner 2-unit padding lies inside it.
    Text(modifier = clickModifier
        .padding(vertical =
            if (expanded) dimensionResource(R.dimen.common_side_padding_8)
            else dimensionResource(R.dimen.common_side_padding_0))
        .background(MaterialTheme.colorScheme.background)
        .padding(dimensionResource(R.dimen.common_side_padding_2)),
        text = string,
        color = color,
        style = textStyle
    )
}

/**
 * A clickable 32-unit icon tinted with brand_200; the caller's modifier is applied first, so
 * rotation affects the whole icon.
 */
@Composable
fun HeaderIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    onClick: () -> Unit
) {
    Image(modifier = modifier
        .clickable(onClick = onClick)
        .size(dimensionResource(R.dimen.common_side_padding_32)),
        painter = painterResource(id = iconRes),
        contentDescription = null,
        colorFilter = ColorFilter.tint(colorResource(R.color.brand_200)))
}

/**
 * Collapsed header: a single icon whose click switches the screen into scroll mode.
 */
@Composable
fun NonScrollableHeader(
    onScrollable: () -> Unit,
) {
    HeaderIcon(
        iconRes = R.drawable.ic_event_view,
        onClick = onScrollable)
}

/**
 * Four actions whose order is mirrored by side, so the double arrow always sits toward the screen
 * centre and the click icon at the outer edge.
 */
@Composable
fun ScrollableHeader(
    movedToLeft: Boolean,
    switchSides: () -> Unit,
    trash: () -> Unit,
    share: () -> Unit,
    disableScroll: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.common_side_padding_16)),
        verticalAlignment = Alignment.CenterVertically) {
        if (movedToLeft) {
            HeaderIcon(iconRes = R.drawable.ic_click, onClick = disableScroll)
            HeaderIcon(iconRes = R.drawable.ic_ios_share, onClick = share)
            HeaderIcon(iconRes = R.drawable.ic_clear_all, onClick = trash)
            HeaderIcon(iconRes = R.drawable.ic_double_arrow, onClick = switchSides)
        } else {
            // Rotated half a turn so the arrow points the opposite way when the header is on the
            // right.
            HeaderIcon(modifier = Modifier.rotate(180f),
                iconRes = R.drawable.ic_double_arrow,
                onClick = switchSides)

            HeaderIcon(iconRes = R.drawable.ic_clear_all, onClick = trash)
            HeaderIcon(iconRes = R.drawable.ic_ios_share, onClick = share)
            HeaderIcon(iconRes = R.drawable.ic_click, onClick = disableScroll)
        }
    }
}

/**
 * Hosts the overlay in the given ComposeView; clearAll and share are handed straight to the screen
 * as its click callbacks.
 */
fun addEventDebugOverlay(appCompatActivity: AppCompatActivity,
                         view: ComposeView,
                         debugEventHolder: DebugEventStateHolder,
                         clearAll: BaseActivityTask,
                         share: BaseActivityTask) {
    // Compose resolves these owners from the view tree, so setting them from the activity lets the
    // view compose and remember state wherever it is attached.
    view.setViewTreeLifecycleOwner(appCompatActivity)
    view.setViewTreeSavedStateRegistryOwner(appCompatActivity)
    view.setContent {
        EventDebuggerScreen(
            debugEventHolder = debugEventHolder,
            clearAll = clearAll,
            share = share,
            // Enabling the view lets the overlay take touches
            toggleTouch = { view.isEnabled = !view.isEnabled }
        )
    }
    // Starts disabled to match the initial non-scroll mode; the first toggleTouch then enables it.
    view.isEnabled = false
}
