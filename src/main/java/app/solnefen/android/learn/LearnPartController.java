/*
 * Shows one learning part: it parses the part's content into a LearnPart, plays its video with
 * subtitles, renders its markdown text, and lets the user download and open its PDF script. The
 * constructor only prepares a deferred parse on the computation scheduler. After inflateView has
 * built the navigation bar, onViewBound blocks for that parse and wires the player, text, download
 * button and intro prompt. The download button starts a DownloadFile task, whose completion calls
 * the static view method; view hands the file to a PDF viewer by a route chosen by Android
 * version. The player exists only when there is a video, and onDestroyView releases it.
 */
package app.solnefen.android.learn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.R;
import app.solnefen.android.common.controller.ButterKnifeController;
import app.solnefen.android.common.model.MinimumDurationDoneCondition;
import app.solnefen.android.common.util.FileDownloader;
import app.solnefen.android.common.util.PlayerManager;
import app.solnefen.android.common.util.SimpleMedia;
import app.solnefen.android.common.util.Util;
import app.solnefen.android.common.view.PlayerVisualizerViewTimeBar;
import app.solnefen.android.common.view.SimpleNavigationBar;
import app.solnefen.android.error.BadDataException;
import app.solnefen.android.error.ErrorToaster;
import app.solnefen.android.part.Part;
import app.solnefen.android.part.PartType;
import app.solnefen.android.progressholder.model.SessionProgressHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ivianuu.contributer.conductor.ConductorInjection;
import com.pixplicity.easyprefs.library.Prefs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import ru.noties.markwon.Markwon;
import ru.noties.markwon.SpannableConfiguration;
import ru.noties.markwon.il.AsyncDrawableLoader;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

public class LearnPartController extends ButterKnifeController
        implements PlayerManager.QueuePositionListener {

    @BindView(R.id.title_rv)
    RippleView titleRV;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.learn_part_vv)
    PlayerView learnPartVV;
    @BindView(R.id.learn_part_text_tv)
    TextView learnPartTV;
    @BindView(R.id.learn_part_download_rv)
    RippleView learnPartDownloadBtn;

    /**
     * A deferred parse of the LEARN part's content; nothing runs until onViewBound subscribes to
     * it.
     */
    private Observable<LearnPart> learnPartObservable;
    private List<Part> parts;
    private LearnPart learnPart;
    private PlayerManager playerManager;
    private SimpleNavigationBar navigationBar;
    /**
     * Index of this screen's part within parts; it drives the navigation bar and the intro text.
     */
    private int position;

    @SuppressWarnings("unused")
    public LearnPartController() {
    }

    /**
     * Conductor rebuilds the screen through this constructor after a process restore, from the
     * parts, position and progress that the constructor below keeps in the args.
     */
    public LearnPartController(Bundle args) {
        this(partsOf(args), args.getInt("position"), progressHolderOf(args));
    }

    @SuppressLint("CheckResult")
    public LearnPartController(@NonNull List<Part> parts, int position, SessionProgressHolder progressHolder) {
        Gson gson = new Gson();
        keepPartArgs(parts, position, progressHolder);
        // Each LEARN part overwrites the fields, so when several parts are LEARN the last one
        // wins; with none, learnPartObservable stays null.
        for (Part part : parts) {
            if (part.getType() == PartType.LEARN) {
                // Observable.create is lazy, so the Gson round trip (content to JSON tree to
                // LearnPart) runs on the computation scheduler only when something subscribes.
                learnPartObservable = Observable.create((ObservableEmitter<LearnPart> emitter) -> {
                    JsonElement element = gson.toJsonTree(part.getContent());
                    // Content that serializes to JSON null cannot become a LearnPart, so the
                    // stream fails with BadDataException, which surfaces from blockingFirst in
                    // onViewBound.
                    if (element.isJsonNull()) {
                        emitter.onError(new BadDataException());
                    } else {
                        emitter.onNext(gson.fromJson(element, LearnPart.class));
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.computation());
                this.parts = parts;
                this.position = position;
                this.progressHolder = progressHolder;
                // The done condition is built from this part's stored minimum duration and done
                // flag, both read once here.
                this.partProgressHolder = progressHolder.getPartProgressHolder(PartType.LEARN);
                this.doneCondition = new MinimumDurationDoneCondition(partProgressHolder.getMinimumDuration(), partProgressHolder.getDone());
            }
        }
    }

    /**
     * Opens a downloaded script in an external PDF viewer. fileAddress is appended to the app's
     * files directory, as in "/SolneFen/scripts/LearnPart42.pdf".
     */
    public static void view(String fileAddress) {
        File exportedFile = new File(Application.getInstance().getFilesDir() + fileAddress);
        Uri targetUri;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Android Q and later copy the file into the shared Downloads collection and open that
        // copy. N to P share the private file through the FileProvider, and older versions pass a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The display name is fileAddress with ".pdf" added, so the MIME type that
            // saveFileUsingMediaStore chooses is application/pdf here.
            targetUri = saveFileUsingMediaStore(
                    MainActivity.getInstance(), exportedFile.toURI().toString(), fileAddress + ".pdf");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            targetUri = FileProvider.getUriForFile(
                    MainActivity.getInstance(),
                    MainActivity.getInstance().getPackageName() + ".provider",
                    exportedFile
            );
            // The intent carries the PDF's URI and type before the query, so only the apps that
            // view this PDF are granted reading it.
            intent.setDataAndType(targetUri, "application/pdf");
            List<ResolveInfo> resInfoList = MainActivity.getInstance()
                    .getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                MainActivity.getInstance().grantUriPermission(
                        packageName,
                        targetUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                );
            }
        } else {
            targetUri = Uri.fromFile(exportedFile);
        }

        // Data and type are set again here because the Q and pre-N branches have not set them yet.
        // The read-grant flag reaches the chosen viewer for content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(targetUri, "application/pdf");
        try {
            MainActivity.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    MainActivity.getInstance(),
                    "No Application available to view PDF" + " but you can see it on \n" + fileAddress,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Inserts a Downloads entry, then streams sourceFilePath, a file: URI string, into it. It
     * returns the entry's URI even when copying throws an IOException, and null when the insert
     * yields no entry.
     */
    private static Uri saveFileUsingMediaStore(Context context, String sourceFilePath, String fileName) {
        Uri uri = null;
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, fileName.endsWith(".pdf") ? "application/pdf" : "image/png");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        ContentResolver contentResolver = context.getContentResolver();
        uri = contentResolver.
                insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
        if (uri != null) {
            try (InputStream inputStream = new URL(sourceFilePath).openStream();
                 OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                FileUtils.copy(inputStream, outputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }

    @Override
    protected View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.learnpart, container, false);
        // Binds the navigation bar's own views to this layout. Back is enabled unless this is the
        // first part, and next is null on the last part: with 3 parts at position 2, 2 + 1 >= 3
        // gives null.
        ButterKnife.bind(
                navigationBar = new SimpleNavigationBar(position != 0, getRouter(),
                        position + 1 >= parts.size() ? null :
                                Util.getController(parts, position + 1, progressHolder)),
                view
        );
        navigationBar.initNav();
        // Requests storage write permission when it is not granted. The answer is ignored, and an
        // error in the request is only printed.
        if (!MainActivity.getInstance().getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MainActivity.getInstance().getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            granted -> {
                            },
                            Throwable::printStackTrace
                    );
        }
        return view;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onViewBound(@NonNull View view) {
        // ConductorInjection.inject fills the controller's injected members before the content
        // below is used.
        ConductorInjection.inject(this);
        try {
            // Blocks the calling thread until the computation-thread parse emits. A parse failure
            // is thrown here and lands in the catch below.
            learnPart = learnPartObservable.blockingFirst();
            // A player is created only when the part has a non-empty video URL. Otherwise
            // playerManager stays null and onDestroyView skips the release.
            if (Util.isNotNullAndNotEmpty(learnPart.getVideoUrl())) {
                playerManager = PlayerManager.createPlayerManager(this, learnPartVV, MainActivity.getInstance());
                playerManager.addItem(
                        new SimpleMedia(
                                learnPart.getVideoUrl(),
                                learnPart.getFaSubtitleUrl(),
                                learnPart.getEnSubtitleUrl(),
                                "",
                                "video/mp4"
                        )
                );
                PlayerVisualizerViewTimeBar mPlayerTimeBar = learnPartVV.findViewById(R.id.exo_progress);
                // The time bar's visualizer is fed the bytes of the URL string itself, not of the
                // video.
                mPlayerTimeBar.updateVisualizer(learnPart.getVideoUrl().getBytes());
            }
            title.setText(R.string.toolbar_title_learn);

            final SpannableConfiguration configuration = SpannableConfiguration.builder(MainActivity.getInstance())
                    .asyncDrawableLoader(AsyncDrawableLoader.create())
                    .build();

            if (learnPart.getText() != null && !learnPart.getText().isEmpty()) {
                Markwon.setMarkdown(learnPartTV, configuration, learnPart.getText());
            }

            // The script file is named from learnPart.hashCode(), which covers all five content
            // fields. The same content therefore maps to the same name, and DownloadFile reuses an
            // existing file. A negative hash yields a name like "LearnPart-42.pdf".
            learnPartDownloadBtn.setOnRippleCompleteListener(rippleView -> {
                // Pause playback before downloading the script
                learnPartVV.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
                new DownloadFile().execute(learnPart.getScriptUrl() , "LearnPart" + learnPart.hashCode() + ".pdf");
            });

            learnPartTV.setMovementMethod(new ScrollingMovementMethod());

            titleRV.setOnRippleCompleteListener(view1 -> showIntro(true));

            // On display, the intro appears only while the preference flag is unset; tapping the
            // title shows it again regardless.
            showIntro(false);
        } catch (Throwable e) {
            ErrorToaster.onError(e, getActivity());
        }
    }

    @Override
    public void onQueuePositionChanged(int previousIndex, int newIndex) {
    }

    /**
     * Shows the tap-target intro on the title, using the current part's description as text, when
     * forced or not yet shown. It then records the flag in preferences, so later screens skip the
     * intro unless it is forced.
     */
    private void showIntro(boolean force) {
        Boolean introductionLoaded = Prefs.getBoolean("LEARN_PART_INTRODUCTION_LOADED", false);
        if (force || !introductionLoaded) {
            new MaterialTapTargetPrompt.Builder(MainActivity.getInstance())
                    .setTarget(titleRV)
                    .setPrimaryText(R.string.learn_part_introduction_title)
                    .setSecondaryText(parts.get(position).getDescription())
                    .setPromptBackground(new CirclePromptBackground())
                    .setPromptFocal(new CirclePromptFocal())
                    .setBackgroundColour(MainActivity.getInstance().getResources().getColor(R.color.TourBgColor))
                    .setFocalColour(MainActivity.getInstance().getResources().getColor(R.color.TourFocalColor))
                    .show();
            Prefs.putBoolean("LEARN_PART_INTRODUCTION_LOADED", true);
        }
    }

    @CallSuper
    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        if (playerManager != null) {
            playerManager.release();
        }
    }

    /**
     * Downloads the script on a background thread and opens it when done. fileAddress carries the
     * result from doInBackground to onPostExecute: the relative path on success, and null after an
     * IOException.
     */
    private static class DownloadFile extends AsyncTask<String, Void, Void> {
        private String fileAddress;

        @Override
        protected Void doInBackground(String... params) {
            MainActivity.getInstance().showProgressBar();
            String fileUrl = params[0];
            String fileName = params[1];
            // view opens getFilesDir() plus this relative path, so the path has to name the file
            // that is created below.
            fileAddress = "/SolneFen/scripts/" + fileName;
            String filePath = Util.createAndGetFilePath("scripts" , fileName);
            File file = new File(filePath);
            try {
                // A file that already exists is reused as it is. On an IOException the partial
                // file is deleted, so a later tap downloads it again, and no viewer is opened.
                if(!file.exists()) {
                    file.createNewFile();
                    FileDownloader.downloadFile(fileUrl, file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
                fileAddress = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the toast and the viewer launch happen
            // there; a null fileAddress means the download failed.
            MainActivity.getInstance().hideProgressBar();
            if (fileAddress == null)
                Toast.makeText(MainActivity.getInstance(), R.string.server_connection_error, Toast.LENGTH_LONG).show();
            else
                LearnPartController.view(fileAddress);
        }
    }
}
