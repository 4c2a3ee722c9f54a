/*
 * Kinds of part; the type column stores them as the string produced by Converter.fromPartType.
 */
package app.solnefen.android.part;

public enum PartType {
    WATCH, SAY, LISTEN, LEARN, BREAK_TIME, WATCH_EXTRA, LEARN_EXTRA,
    PRACTICE, WORD_BANK, WORD_EXTRA, SPEAK
}
