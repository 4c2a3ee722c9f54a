/*
 * Shows the speak part of a session. It parses the SPEAK part's content into a SpeakPart, lists
 * its characters in a hidden horizontal chooser, and lists its dialog lines in a vertical list
 * that stays disabled until a character is picked. The constructor only prepares a cold
 * Observable. onViewBound runs it, blocking until the content is parsed, and then wires the two
 * adapters. The chooser adapter calls back into setSelectedCharacter, and tapping the title
 * reopens the introduction prompt, which otherwise shows only once.
 */
package app.solnefen.android.speakpart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.CheckListDoneCondition;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.SimpleNavigationBar;
import app.solnefen.android.error.BadDataException;
import app.solnefen.android.error.ErrorToaster;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class SpeakPartController extends ButterKnifeController {
    @BindView(R.id.speak_part_dialogs_rv)
    RecyclerView speakPartDialogRV;

    @BindView(R.id.speak_part_choose_character_ripv)
    RippleView speakPartChooseCharacterRipV;

    @BindView(R.id.speak_part_choose_character_rv)
    RecyclerView speakPartChooseCharacterRV;

    @BindView(R.id.title_rv)
    RippleView titleRV;

    @BindView(R.id.title)
    TextView title;

    /**
     * Cold: each subscription parses the content again on the computation scheduler.
     */
    private Observable<SpeakPart> speakPartObservable;

    private SpeakPartDialogAdapter speakPartDialogAdapter;
    private SpeakPart speakPart;
    private List<Part> parts;
    /**
     * Index of this part within parts; it drives the navigation bar and the text of the intro.
     */
    private int position;

    @SuppressWarnings("unused")
    public SpeakPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public SpeakPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    public SpeakPartController(List<Part> parts, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        // Each SPEAK part overwrites the observable and the fields, so with several the last one
        // wins; with none, speakPartObservable stays null.
        for (Part part : parts) {
            if (part.getType() == PartType.SPEAK) {
                speakPartObservable = Observable.<SpeakPart>create(subscriber -> {
                    // Converting to a tree first accepts any content type; a null content becomes
                    // JsonNull and is reported as BadDataException.
                    JsonElement tree = gson.toJsonTree(part.getContent());
                    if (tree.isJsonNull()) {
                        subscriber.onError(new BadDataException());
                    } else {
                        SpeakPart speakPart = gson.fromJson(tree, SpeakPart.class);
                        subscriber.onNext(speakPart);
                        subscriber.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // The SPEAK entry of the session progress, whose getDone() later seeds the done
                // condition.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.SPEAK);
            }
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.speakpart, container, false);
        // The first argument is false only at position 0. The last argument is the next part's
        // controller, or null on the last part: for example, 3 parts at position 2 give 2+1 >= 3
        // and so null.
        SimpleNavigationBar simpleNavigationBar = new SimpleNavigationBar(position != 0, getRouter(), position + 1 >= parts.size() ? null : Util.getController(parts, position + 1, progressHolder));
        ButterKnife.bind(simpleNavigationBar, view);
        simpleNavigationBar.initNav();
        return view;
    }

    @Override
    protected void onViewBound(final View view) {
        // Members are injected on each view bind rather than in the constructor.
        ConductorInjection.inject(this);
        try {
            // Blocks the calling thread until the content is parsed. An error from the Observable,
            // or a null observable, lands in the catch below and leaves the screen without
            // adapters.
            speakPart = speakPartObservable.blockingFirst();

            title.setText(R.string.toolbar_title_speak);
            // The chooser starts hidden, and the ripple view below toggles it.
            speakPartChooseCharacterRV.setVisibility(View.GONE);

            SpeakPartChooseCharacterAdapter speakPartChooseCharacterAdapter = new SpeakPartChooseCharacterAdapter(speakPart.getCharacters(), this);
            LinearLayoutManager characterLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            speakPartChooseCharacterRV.setHasFixedSize(true);
            speakPartChooseCharacterRV.setLayoutManager(characterLayoutManager);
            speakPartChooseCharacterRV.setAdapter(speakPartChooseCharacterAdapter);

            speakPartChooseCharacterRipV.setOnRippleCompleteListener(rippleView -> {
                if (speakPartChooseCharacterRV.getVisibility() == View.VISIBLE) {
                    speakPartChooseCharacterRV.setVisibility(View.GONE);
                } else {
                    speakPartChooseCharacterRV.setVisibility(View.VISIBLE);
                }
            });

            // Built from the number of dialog lines and the done value kept in this part's
            // progress.
            doneCondition = new CheckListDoneCondition(speakPart.getDialogs().size(), partProgressHolder.getDone());
            speakPartDialogRV.setHasFixedSize(true);
            speakPartDialogAdapter = new SpeakPartDialogAdapter(speakPart, this);
            LinearLayoutManager dialogLayoutManager = new LinearLayoutManager(view.getContext());
            speakPartDialogRV.setLayoutManager(dialogLayoutManager);
            speakPartDialogRV.setAdapter(speakPartDialogAdapter);
            // The dialog list stays disabled and not clickable until setSelectedCharacter enables
            // it.
            speakPartDialogRV.setEnabled(false);
            speakPartDialogRV.setClickable(false);

            // Shows the prompt only if the preference flag is unset; tapping the title forces it.
            showIntro(false);
            titleRV.setOnRippleCompleteListener(rippleView -> showIntro(true));
        } catch (Throwable e) {
            ErrorToaster.onError(e, getActivity());
        }
    }

    /**
     * The chooser adapter calls this on a row tap. It requires onViewBound to have created the
     * dialog adapter.
     */
    void setSelectedCharacter(Character character) {
        speakPartDialogAdapter.setSelectedCharacter(character);
        speakPartDialogRV.setEnabled(true);
        speakPartDialogRV.setClickable(true);
        speakPartChooseCharacterRV.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Null if onViewBound failed before the adapter was created.
        if (speakPartDialogAdapter != null)
            speakPartDialogAdapter.onDestroy();
    }

    private void showIntro(boolean forceToShow) {

        // The flag is global, not kept per part or per session, so after the first show on any
        // speak part the prompt returns only when the title is tapped.
        Boolean isIntroductionLoaded = Prefs.getBoolean("SPEAK_PART_INTRODUCTION_LOADED", false);
        if(forceToShow || !isIntroductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.speak_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();

            // Set right after show, so a prompt dismissed at once still counts as seen.
            Prefs.putBoolean("SPEAK_PART_INTRODUCTION_LOADED", true);
        }
    }
}
