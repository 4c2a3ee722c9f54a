/*
 * Implements BasePractice for matching sounds to sentences in the same way as the character
 * variant. SoundSentencePair items feed sentences(), updateUrls() and bucketNames() as
 * index-aligned lists, and updateUrls(List) writes URLs back by position. answers() maps
 * SoundPairAnswer records to Answer objects. voiceLength is never read here.
 */
package app.solnefen.android.wordextrapart.model;

import app.solnefen.android.common.view.Answer;

import java.util.ArrayList;
import java.util.List;

public class MatchSoundWithSentencePractice implements BasePractice{
    private List<SoundSentencePair> soundSentencePairs;
    private boolean isLoaded;
    private List<SoundPairAnswer> answers;
    private int order;

    public List<SoundSentencePair> getSoundSentencePairs() {
        return soundSentencePairs;
    }

    public void setSoundSentencePairs(List<SoundSentencePair> soundSentencePairs) {
        this.soundSentencePairs = soundSentencePairs;
    }

    /**
     * getLoaded() and isLoaded() return the same field; there is no setLoaded(boolean), so
     * loaded(Boolean) is the only writer.
     */
    public Boolean getLoaded() {
        return isLoaded;
    }

    public List<SoundPairAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<SoundPairAnswer> answer) {
        this.answers = answer;
    }

    @Override
    public List<String> sentences() {
        List<String> sentences = new ArrayList<>();
        for (SoundSentencePair soundSentence : soundSentencePairs) {
            sentences.add(soundSentence.getSentence());
        }
        return sentences;
    }

    @Override
    public List<String> updateUrls() {
        List<String> soundUrls = new ArrayList<>();
        for (SoundSentencePair soundSentence : soundSentencePairs) {
            soundUrls.add(soundSentence.getSoundUrl());
        }
        return soundUrls;
    }

    @Override
    public List<String> bucketNames() {
        List<String> soundBucketNames = new ArrayList<>();
        for (SoundSentencePair soundSentence : soundSentencePairs) {
            soundBucketNames.add(soundSentence.getSoundBucketName());
        }
        return soundBucketNames;

    }

    @Override
    public void updateUrls(List<String> urls) {
        // Entry i of urls replaces the URL of pair i, so the list must be no longer than
        // soundSentencePairs.
        for (int i = 0; i < urls.size(); i++) {
            soundSentencePairs.get(i).setSoundUrl(urls.get(i));
        }
    }

    @Override
    public void loaded(Boolean loaded) {
        // Unboxes into the primitive field, so a null argument throws NullPointerException.
        this.isLoaded = loaded;
    }

    @Override
    public Boolean isLoaded() {
        return isLoaded;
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
        // soundIndex becomes the first Answer argument and sentenceIndex the second; a fresh list
        // is built on each call.
        for (SoundPairAnswer answer: this.answers){
            answers.add(new Answer(answer.getSoundIndex(),answer.getSentenceIndex(),false));
        }
        return answers;
    }
}
