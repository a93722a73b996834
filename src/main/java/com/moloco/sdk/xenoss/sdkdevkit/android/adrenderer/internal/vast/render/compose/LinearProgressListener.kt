/*
 * Turns player callbacks into view-model updates for a linear VAST ad. In mode 0 the value is a
 * mute flag, which goes to the mute flow and the state holder. In any other mode the value is a
 * PlaybackProgress, and ProgressSkip only goes to the state holder. Other progress values set the
 * playback position and fire percent and time tracking URLs, each once, using indices kept on the
 * tracker. They then send Start after a ProgressMillis, update the go-next state or timer, and
 * recompute the skip button state. Finally the state holder receives the raw value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import adstate.AdStateHolder
import androidx.compose.runtime.MutableState
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.OffsetMillis
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.OffsetPercent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.Finished
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.NoTimer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackProgress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressDone
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressMillis
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressRange
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressSkip
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.ButtonAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearTrackingEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearViewModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.PercentTrackingEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.TimeTrackingEvent

class LinearProgressListener(
  val linearState: LinearViewModel,
  val stateHolder: MutableState<Any?>,
  val mode: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {

    // mode 0 forwards a boolean toggle, any other mode handles playback progress
    if (mode == 0) {
      // The cast throws ClassCastException if a non-Boolean reaches mode 0.
      val muted = value as Boolean
      linearState.muteFlow.updateState(null, muted)
      stateHolder.value = muted
      return
    }

    val progress = value as PlaybackProgress

    // ProgressMillis yields start equal to end, so percent is 100 and the go-next branch reports
    // Finished. ProgressDone yields start 0, so the playback position is reset to 0.
    val (start, end) = when (progress) {
      is ProgressMillis -> progress.millis.toInt() to progress.millis.toInt()
      is ProgressRange -> progress.currentMillis.toInt() to progress.totalMillis.toInt()
      is ProgressDone -> 0 to progress.totalMillis.toInt()
      // Skip is forwarded without touching position, tracking, go-next or skip-button state.
      ProgressSkip -> {
        stateHolder.value = progress
        return
      }
    }

    linearState.playbackPosition = start

    // Tracking is skipped while suppressed, and for ProgressDone, whose start of 0 would otherwise
    // be the position.
    if (!linearState.suppressTracking &&
      progress !is ProgressDone
    ) {
      val timeInterval =
        start.toDouble() / end * 100

      // tracking
      linearState.tracker.run {
        // takeWhile stops at the first event above the current percentage, so the events must be
        // sorted ascending. For example, start 7500 and end 30000 give 25.0, so pending events up
        // to 25% fire.
        val percentTrackingEvents =
          percentEvents
            .subList(percentEventIndex, percentEvents.size)
            .takeWhile {
              it as PercentTrackingEvent // casting must always be ok
              it.percent <= timeInterval
            }
            .map {
              it as PercentTrackingEvent // casting must always be ok
              it.url
            }

        trackingReporter.trackEvents(
          urls = percentTrackingEvents,
          eventReportCallback = null,
          positionMillis = start,
          assetUrl = linearState.assetUrl
        )

        // Advancing the index past the fired events keeps each URL from being reported twice.
        percentEventIndex += percentTrackingEvents.size

        // Time events follow the same pattern, compared against start in milliseconds.
        val secondTrackingEvents =
          timeEvents
            .subList(timeEventIndex, timeEvents.size)
            .takeWhile {
              it as TimeTrackingEvent // casting must always be ok
              it.offsetMillis <= start
            }
            .map {
              it as TimeTrackingEvent // casting must always be ok
              it.url
            }

        trackingReporter.trackEvents(
          urls = secondTrackingEvents,
          eventReportCallback = null,
          positionMillis = start,
          assetUrl = linearState.assetUrl
        )

        timeEventIndex += secondTrackingEvents.size
      }
    }

    // A ProgressMillis sends Start and disables an enabled button unless tracking is suppressed.
    // In either case it clears the suppression flag, so later progress is tracked.
    if (progress is ProgressMillis) {
      if (!linearState.suppressTracking) {
        linearState.trackLinearEvent(LinearTrackingEvent.Start)

        if (linearState.isButtonEnabled) {
          linearState.setButtonEnabled(
            enabled = false,
            action = ButtonAction
          )
        }
      }

      linearState.suppressTracking = false
    }

    val percent =
      start.toDouble() / end * 100

    linearState.goNextAction.run {
      val stateFlow = i1i1I11iii1 as AdStateHolder
      when {
        // The first matching case wins. If iIlIi1LIli is null there is no timer, and a timer is
        // started only while II1LlI1i is null.
        start >= end -> {
          stateFlow.updateState(null, Finished)
        }

        iIlIi1LIli == null -> {
          stateFlow.updateState(null, NoTimer)
        }

        II1LlI1i == null -> {
          MolocoLogger.info("LinearGoNextActionImpl", "Starting timer")

          when (val offset = iIlIi1LIli) {
            is OffsetPercent -> {
              MolocoLogger.info("LinearGoNextActionImpl", "Offset Percents detected")

              val lastSecond = (percent.toInt()..offset.percent).last
              // For example, at 20% with an offset of 50%, 30 percent remain. With end 10000 ms
              // this gives 30*10000/100/1000 = 3 seconds passed to i1lLLiILI.
              val percentLeftToSkip =
                (lastSecond - percent.toInt()).takeIf { it > 0 } ?: 0

              this.i1lLLiILI(
                (percentLeftToSkip * end / 100.0 / 1000).coerceAtLeast(0.0).toUInt().toULong()
              )
            }

            is OffsetMillis -> {
              MolocoLogger.info("LinearGoNextActionImpl", "Offset Millis detected")

              // Integer division truncates, so 2500 ms becomes 2.
              this.i1lLLiILI(
                (offset.millis / 1000L).toULong()
              )
            }

            else -> Unit
          }
        }
      }
    }

    // The start time is clamped to 0..end. For example, end 30000 with a 20% offset gives 6000.
    linearState.adData.skipConfig?.run {
      linearState.skipButtonEnabled.updateState(
        null,
        when (val vplt = offset) {
          is OffsetPercent -> end / 100 * vplt.percent
          is OffsetMillis -> vplt.millis.toInt()
          else -> 0
        }.coerceIn(0..end)
          .let { skipOffsetStartTime ->
            when (val duration = durationMillis) {
              // Without a duration the button stays enabled from the start time onward. With a
              // duration of 5000 it is enabled only for start in 6000..11000.
              null -> start >= skipOffsetStartTime
              else -> (skipOffsetStartTime..skipOffsetStartTime + duration).contains(start)
            }
          }
      )
    }

    // This is set last, so observers of the holder see it after the view-model updates above.
    stateHolder.value = progress
  }
}
