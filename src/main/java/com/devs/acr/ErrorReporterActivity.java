/*
 * Shows a dialog-style crash prompt with three choices: dismiss it, post the stored error to a
 * support endpoint, or hand the error to email. On report, onClick reads the saved error from
 * AutoErrorReporter, trims it, wraps it in a FeedbackPost, serializes it with Gson and runs
 * CallAPI. CallAPI's background request reads the shared activity field as its context. The click
 * handler then waits on the task's result before closing the activities in the task. Failures on
 * either thread go through the toast helpers, which post to the UI thread.
 */
package com.devs.acr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.solnefen.android.Application;
import app.solnefen.android.R;
import app.solnefen.android.common.http.ServiceCall;
import app.solnefen.android.support.FeedbackPost;
import app.solnefen.android.support.FeedbackPostResponse;
import app.solnefen.android.support.FeedbackPostType;

import com.google.gson.Gson;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.ExecutionException;

public class ErrorReporterActivity extends Activity implements View.OnClickListener {
    /**
     * CallAPI hands this to ServiceCall as its context; it stays null until the first report click
     * with a stored error.
     */
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erroe_reporter);
        // The transparent background with full width and wrapped height makes the layout appear as
        // a panel, and a tap outside it finishes the activity.
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        init();
    }

    /**
     * Each button sends its clicks to this activity, and onClick tells them apart by view id.
     */
    private void init() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_email).setOnClickListener(this);

    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onClick(View v) {
        int vId = v.getId();

        if (vId == R.id.tv_cancel) {
            // finishAffinity closes this activity and the ones below it in the same task, not just
            // the dialog.
            finishAffinity();
        } else if (vId == R.id.tv_report) {
            String error = AutoErrorReporter.get(getApplication()).getError(Application.getInstance());
            // When no error is stored, a report click does nothing and the dialog stays open.
            if (error != null) {
                FeedbackPost feedbackPost = new FeedbackPost();
                feedbackPost.setMessage("error report in Plus Planet");

                // Caps the trace at 5000 characters, so a 7200-character trace keeps only its
                // first 5000, where the top frames are.
                if (error.length()>5000){
                    error = error.substring(0,5000);
                }
                feedbackPost.setStackTrace(error);
                // The session's user name is what goes into the phone number field.
                feedbackPost.setPhoneNumber(Application.getInstance().getSession().getUserName());
                feedbackPost.setType(FeedbackPostType.ErrorReport);
                // CallAPI passes this reference to ServiceCall as its context, so it must be set
                // before execute is called.
                activity = this;

                String url = "https://sso.service.example/auth-api/public/v1/support/send";
                AsyncTask<String, String, FeedbackPostResponse> execute = new CallAPI().execute(url, new Gson().toJson(feedbackPost));

                try {
                    // get waits for the post to finish, so the success toast shows once it was
                    // sent and the activity closes after the result.
                    if (execute.get()!=null) {
                        toast("Crash report sent.");
                        finishAffinity();
                    }

                    finishAffinity();

                } catch (ExecutionException e) {
                    toast("Crash report not sent.", e);
                    finishAffinity();
                } catch (InterruptedException e) {
                    toast("Crash report not sent.", e);
                    finishAffinity();

                }
            }
        } else if (vId == R.id.tv_email) {
            AutoErrorReporter.get(Application.getInstance()).checkErrorAndSendMail(this);
        }

    }

    /**
     * The exception message follows the prefix with nothing in between, and a null message adds
     * nothing.
     */
    void toast(String string, Throwable e) {
        runOnUiThread(() -> Toasty.info(Application.getInstance(), string + (e.getMessage() == null ? "" : e.getMessage())).show());
    }

    void toast(String string) {
        runOnUiThread(() -> Toasty.info(Application.getInstance(), string).show());
    }

    public class CallAPI extends AsyncTask<String, String, FeedbackPostResponse> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FeedbackPostResponse doInBackground(String... params) {
            String urlString = params[0]; // URL to call
            String data = params[1]; // data to post
            try {
                ServiceCall.Response response = ServiceCall.invoke(activity, urlString, data, false, "POST", "application/json", null);
                return new Gson().fromJson(response.getBody(), FeedbackPostResponse.class);
            } catch (Exception e) {
                // This runs on the background thread, and toast posts through runOnUiThread so the
                // message is shown on the UI thread.
                toast("Crash report not sent: ", e);
            }
            return null;
        }
    }

}
