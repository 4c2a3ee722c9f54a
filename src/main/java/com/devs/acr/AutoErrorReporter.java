package com.devs.acr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Catches uncaught exceptions: the crash report is written to a file in the app's files
 * directory, ErrorReporterActivity is brought up to offer sending it, and the crashed process is
 * ended. The report is kept until the next crash replaces it.
 */
public class AutoErrorReporter implements Thread.UncaughtExceptionHandler {

    /**
     * There is one file, so getError reads only the latest crash. saveReport overwrites it and
     * never appends.
     */
    private static final String REPORT_FILE_NAME = "crash.stacktrace";

    private static AutoErrorReporter instance;

    private Context context;
    /**
     * These defaults keep the mail extras non-null until the setters are called.
     */
    private String[] emailAddresses = new String[0];
    private String emailSubject = "";

    private AutoErrorReporter(Context context) {
        this.context = context;
    }

    /**
     * One reporter per process; it keeps the context of the latest caller (the application), which
     * it later uses to store the report and start ErrorReporterActivity.
     */
    public static AutoErrorReporter get(Context context) {
        if (instance == null) {
            instance = new AutoErrorReporter(context);
        }
        instance.context = context;
        return instance;
    }

    public AutoErrorReporter setEmailAddresses(String... emailAddresses) {
        this.emailAddresses = emailAddresses;
        return this;
    }

    public AutoErrorReporter setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
        return this;
    }

    public void start() {
        // Replaces any handler set before, and this class never calls the old one.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Saved first, because ErrorReporterActivity gets the report only from this file. The
        // intent carries none of it.
        saveReport(createReport(thread, throwable));

        Intent intent = new Intent(context, ErrorReporterActivity.class);
        // NEW_TASK lets a non-activity context start the activity. CLEAR_TASK drops the activities
        // left in the crashed task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        // The activity comes up in a new process; this one is left in an unknown state.
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns the stored crash report, or null when there is none.
     */
    public String getError(Context context) {
        File reportFile = new File(context.getFilesDir(), REPORT_FILE_NAME);
        if (!reportFile.exists()) {
            return null;
        }

        try {
            FileInputStream inputStream = new FileInputStream(reportFile);
            // Sized to the file length. The loop stops early at end of stream, and only the bytes
            // read are decoded.
            byte[] bytes = new byte[(int) reportFile.length()];
            int read = 0;
            while (read < bytes.length) {
                int count = inputStream.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            inputStream.close();
            // UTF-8, the same charset saveReport writes.
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens an e-mail app with the stored crash report addressed to the configured addresses; does
     * nothing when no report is stored.
     */
    public void checkErrorAndSendMail(Context context) {
        String error = getError(context);
        if (error == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, error);

        Intent chooser = Intent.createChooser(intent, "Send crash report");
        // NEW_TASK lets this run from a context that is not an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private String createReport(Thread thread, Throwable throwable) {
        StringBuilder report = new StringBuilder();
        report.append("Date: ").append(new Date()).append('\n');
        report.append("Package: ").append(context.getPackageName()).append('\n');
        try {
            // If the package lookup fails, only the version line is left out, and the rest of the
            // report is still built.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            report.append("Version: ").append(packageInfo.versionName)
                    .append(" (").append(packageInfo.versionCode).append(")\n");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        report.append("Android: ").append(Build.VERSION.RELEASE)
                .append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
        report.append("Device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n');
        // A blank line ends the header, and the stack trace follows it.
        report.append("Thread: ").append(thread.getName()).append("\n\n");

        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        report.append(stackTrace);

        return report.toString();
    }

    private void saveReport(String report) {
        try {
            // Opened without append, so the new report replaces the old one.
            FileOutputStream outputStream = new FileOutputStream(new File(context.getFilesDir(), REPORT_FILE_NAME));
            outputStream.write(report.getBytes("UTF-8"));
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
