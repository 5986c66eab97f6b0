package editor;

import counters.LessonCounter;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

public final class MatchRangeUpdater implements Function1 {
    public final LessonCounter start;
    public final LessonCounter end;

    public MatchRangeUpdater(LessonCounter start, LessonCounter end) {
        this.start = start;
        this.end = end;
    }

    // Keeps the start of the first match and the end (exclusive) of the latest match; replaces each match with "".
    @Override
    public final Object invoke(Object obj) {
        MatchResult matchResult = (MatchResult) obj;
        LessonCounter lessonCounter = this.start;
        // The value -1 means no match has been seen yet, so start must hold -1 before each scan.
        if (lessonCounter.value == -1) {
            lessonCounter.value = matchResult.getRange().getFirst();
        }
        // getLast is inclusive: a match covering 3..5 sets end to 6.
        this.end.value = matchResult.getRange().getLast() + 1;
        return "";
    }
}
