/*
 * Joins local progress storage in the DAO with the remote repository for one session. Loading
 * reads the session row and attaches its part rows. Replacing deletes and reinserts both kinds of
 * rows for that session, then reloads them. Saving passes straight through to the repository's
 * Observable.
 */
package app.solnefen.android.progressholder;

import app.solnefen.android.progressholder.model.SessionProgressHolder;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ProgressHolderUseCase {

    private final ProgressHolderRepository progressHolderRepository;
    private final ProgressHolderDao progressHolderDao;

    @Inject
    public ProgressHolderUseCase(ProgressHolderRepository progressHolderRepository, ProgressHolderDao progressHolderDao) {
        this.progressHolderRepository = progressHolderRepository;
        this.progressHolderDao = progressHolderDao;
    }

    /**
     * Returns null when no session row exists; the part rows are only fetched and attached when
     * the session row is found.
     */
    SessionProgressHolder loadOfflineProgressHolder(Long sessionId) {
        SessionProgressHolder sessionProgressHolder = progressHolderDao.findSessionProgressHolderBySessionId(sessionId);
        if (sessionProgressHolder != null) {
            sessionProgressHolder.setPartProgressHolders(progressHolderDao.findPartProgressHolderBySessionId(sessionId));
        }
        return sessionProgressHolder;
    }

    /**
     * Part rows are replaced before the session row. The method returns a fresh reload rather than
     * its argument, so callers see what storage actually holds, or null if the session row cannot
     * be read back.
     */
    SessionProgressHolder replaceOfflineProgressHolder(SessionProgressHolder sessionProgressHolder) {

        // Delete all previous records : Part Progress holders
        progressHolderDao.deleteAllPartProgressHolder(sessionProgressHolder.getSessionId());

        // Insert new records : Part Progress holders
        progressHolderDao.insertAllPartProgressHolder(sessionProgressHolder.getPartProgressHolders());
        // Delete all previous records : Session Progress holder
        progressHolderDao.deleteSessionProgressHolder(sessionProgressHolder.getSessionId());

        // Insert new record : Session Progress holder
        progressHolderDao.insertSessionProgressHolder(sessionProgressHolder);
        return loadOfflineProgressHolder(sessionProgressHolder.getSessionId());
    }

    Observable<SessionProgressHolder> saveProgressHolder(Long sessionId, SessionProgressHolder sessionProgressHolder) {
        return progressHolderRepository.saveProgressHolder(sessionId, sessionProgressHolder);
    }


}
