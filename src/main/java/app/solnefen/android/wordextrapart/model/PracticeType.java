package app.solnefen.android.wordextrapart.model;

/**
 * Lists the two practice kinds that a WordInfo can be tagged with.
 */
public enum PracticeType {
    MATCH_CHARACTER_WITH_SENTENCE,
    MATCH_SOUND_WITH_SENTENCE;
}
