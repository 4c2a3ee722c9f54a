/*
 * Implements BasePractice for matching characters to sentences over a list of
 * CharacterSentencePair items. sentences(), updateUrls() and bucketNames() each walk that list and
 * return a new list whose index i describes pair i. The three results stay aligned with each other
 * and with the list passed back to updateUrls(List). answers() converts the stored
 * CharacterPairAnswer records into Answer objects. The pair list and answer list must be set
 * before these methods run, since iterating a null list throws NullPointerException.
 */
package app.solnefen.android.wordextrapart.model;

import app.solnefen.android.common.view.Answer;

import java.util.ArrayList;
import java.util.List;

public class MatchCharacterWithSentencePractice implements BasePractice{
    private List<CharacterSentencePair> characterSentencePairs;
    private boolean isLoaded;
    private List<CharacterPairAnswer> answers;
    private int order;


    public List<CharacterSentencePair> getCharacterSentencePairs() {
        return characterSentencePairs;
    }

    public void setCharacterSentencePairs(List<CharacterSentencePair> characterSentencePairs) {
        this.characterSentencePairs = characterSentencePairs;
    }

    /**
     * Autoboxes the primitive flag, so it never returns null; loaded(Boolean) and
     * setLoaded(boolean) both write the same field.
     */
    public Boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    public List<CharacterPairAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<CharacterPairAnswer> answers) {
        this.answers = answers;
    }
    @Override
    public List<String> sentences() {
        List<String> sentences = new ArrayList<>();
        for (CharacterSentencePair characterSentence : characterSentencePairs) {
            sentences.add(characterSentence.getSentence());
        }
        return sentences;
    }

    @Override
    public List<String> updateUrls() {
        List<String> characterUrls = new ArrayList<>();
        for (CharacterSentencePair characterSentence : characterSentencePairs) {
            characterUrls.add(characterSentence.getCharacterUrl());
        }
        return characterUrls;
    }

    @Override
    public List<String> bucketNames() {
        List<String> characterBucketNames = new ArrayList<>();
        for (CharacterSentencePair characterSentence : characterSentencePairs) {
            characterBucketNames.add(characterSentence.getCharacterBucketName());
        }
        return characterBucketNames;
    }

    @Override
    public void updateUrls(List<String> urls) {
        // Loops over urls, not the pairs. A shorter list updates only the leading pairs, and a
        // longer one throws IndexOutOfBoundsException at the first missing pair.
        for (int i = 0; i < urls.size(); i++) {
            characterSentencePairs.get(i).setCharacterUrl(urls.get(i));
        }
    }

    @Override
    public void loaded(Boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order=order;
    }

    @Override
    public List<Answer> answers() {
        List<Answer> answers = new ArrayList<>();
        for (CharacterPairAnswer characterPair: this.answers){
            answers.add(new Answer(characterPair.getCharacterIndex(),characterPair.getSentenceIndex(),false));
        }
        return answers;
    }
}
