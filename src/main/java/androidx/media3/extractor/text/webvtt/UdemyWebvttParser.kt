/*
 * Decodes WebVTT bytes into a Subtitle of cues and can flatten that Subtitle into Caption objects
 * timed in milliseconds. decode and parseCaptions both go through parseSubtitle, which resets the
 * shared byte buffer and style list first, so one instance parses one input at a time. Parsing
 * checks the header, skips the header block, then repeatedly peeks at the next line to choose
 * comment, style or cue handling.
 */
package androidx.media3.extractor.text.webvtt

import android.text.TextUtils
import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.text.SimpleSubtitleDecoder
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleDecoderException
import com.veltaren.android.videoshared.subtitles.Caption
import kotlin.time.DurationUnit
import kotlin.time.toDuration

//role of this parser to extract captions from subtitle
class UdemyWebvttParser : SimpleSubtitleDecoder("WebvttParser") {
  val parsableBytes = ParsableByteArray()
  private val cueParser = WebvttCueParser()
  private val cssParser = WebvttCssParser()
  /**
   * Filled from STYLE blocks and handed to every cue parse, so styles must be read before any cue.
   */
  val styles = ArrayList<WebvttCssStyle>()

  @Throws(SubtitleDecoderException::class)
  public override fun decode(data: ByteArray, length: Int, reset: Boolean): Subtitle {
    // The reset flag is ignored; every call parses from scratch.
    return parseSubtitle(data, length)
  }

  @Throws(SubtitleDecoderException::class)
  fun parseSubtitle(data: ByteArray, size: Int): Subtitle {
    parsableBytes.reset(data, size)
    styles.clear()
    try {
      WebvttParserUtil.validateWebvttHeaderLine(parsableBytes)
    } catch (e: ParserException) {
      throw SubtitleDecoderException("Failed to parse subtitle header line!", e)
    }
    // Skips the rest of the header block; readLine returns null at the end of data, which
    // TextUtils.isEmpty treats as empty, so the loop also stops there.
    while (!TextUtils.isEmpty(parsableBytes.readLine())) {
    }
    val cues = ArrayList<WebvttCueInfo>()
    loop@ while (true) {
      // The position is restored after classification so each branch reads its block from its
      // first line.
      val position = parsableBytes.position
      val type = getNextEvent(parsableBytes)
      parsableBytes.position = position
      when (type) {
        EVENT_NONE -> break@loop
        EVENT_COMMENT ->
          while (!TextUtils.isEmpty(parsableBytes.readLine())) {
          }
        EVENT_STYLE_BLOCK -> {
          // Styles must precede all cues; one found later fails the whole parse.
          if (!cues.isEmpty()) {
            throw SubtitleDecoderException("A style block was found after the first cue.")
          }
          parsableBytes.readLine() // consume STYLE tag
          val styleList = cssParser.parseBlock(parsableBytes)
          if (!styleList.isEmpty()) {
            styles.addAll(styleList)
          }
        }
        EVENT_CUE -> {
          // A null result drops that block without stopping the parse.
          val cueInfo = WebvttCueParser.parseCue(parsableBytes, styles)
          if (cueInfo != null) {
            cues.add(cueInfo)
          }
        }
      }
    }
    return WebvttSubtitle(cues)
  }

  @Throws(SubtitleDecoderException::class)
  public fun parseCaptions(bytes: ByteArray, size: Int): ArrayList<Caption> {
    val subtitle = parseSubtitle(bytes, size)
    val count = subtitle.eventTimeCount
    val captionList = ArrayList<Caption>()

    var caption = StringBuilder()
    var start: Long
    var end = 0L

    for (i in 0 until count) {
      // Event times are in microseconds; dividing by 1000 gives milliseconds. Each caption spans
      // one event time to the next, e.g. events 1,000,000 and 3,500,000 give a caption from 1000
      // ms to 3500 ms, while the last event ends at 0.
      start = subtitle.getEventTime(i) / 1000
      if ((i + 1) < count) {
        end = subtitle.getEventTime(i + 1) / 1000
      } else {
        end = 0L
      }
      for (message in subtitle.getCues(subtitle.getEventTime(i))) {
        // Texts of all cues active at this time are joined, each followed by a space, so "Hi" and
        // "there" give "Hi there "; a gap with no cues gives an empty text.
        caption.append(message.text.toString()).append(" ")
      }
      // Skips events whose neighbours round to the same millisecond, such as 1,000,400 and
      // 1,000,900, and a final event at time 0.
      if (end != start) {
        captionList.add(Caption(start.toDuration(DurationUnit.MILLISECONDS), end.toDuration(DurationUnit.MILLISECONDS), caption.toString()))
      }
      caption = StringBuilder()

    }
    return captionList
  }

  /**
   * Reads the next line and returns the type of the event it starts. The caller restores the
   * read position afterwards.
   *
   * @param parsableWebvttData The data from which next event is determined.
   * @return One of the EVENT_* constants.
   */
  private fun getNextEvent(parsableWebvttData: ParsableByteArray): Int {
    val currentLine = parsableWebvttData.readLine() ?: return EVENT_NONE
    return when {
      // STYLE must match the whole line, but any line beginning with NOTE counts as a comment; any
      // other line, empty ones included, is taken as the start of a cue.
      STYLE_START == currentLine -> EVENT_STYLE_BLOCK
      currentLine.startsWith(NOTE_START) -> EVENT_COMMENT
      else -> EVENT_CUE
    }
  }

  companion object {
    private const val EVENT_NONE = 0
    private const val EVENT_COMMENT = 1
    private const val EVENT_STYLE_BLOCK = 2
    private const val EVENT_CUE = 3
    private const val STYLE_START = "STYLE"
    private const val NOTE_START = "NOTE"
  }
}
