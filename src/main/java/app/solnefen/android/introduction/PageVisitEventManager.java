/*
 * Reports a page visit about half a second after it is requested. report schedules work that reads
 * the current session's user name, builds the visit and posts it when a visit was built. Failures
 * are logged rather than thrown, both while scheduling and inside the delayed work.
 */
package app.solnefen.android.introduction;

import android.os.Handler;

import app.solnefen.android.Application;
import app.solnefen.android.MainActivity;
import app.solnefen.android.common.http.model.UserSession;

import timber.log.Timber;

public class PageVisitEventManager {
    public static void report(String pageName) {
        try {
            // new Handler() binds to the calling thread's looper; on a thread without one the
            // constructor throws and is logged below.
            new Handler().postDelayed(() -> {
                try {
                    UserSession session = Application.getInstance().getSession();
                    // Without a session the visit is sent with a null user name.
                    PageVisit pageVisit = PageVisitBuilder.create(MainActivity.getInstance(), pageName, session != null ? session.getUserName() : null);
                    if (pageVisit != null) {
                        PageVisitPostMan.post(MainActivity.getInstance(), pageVisit);
                    }
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }, 500);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }
}
