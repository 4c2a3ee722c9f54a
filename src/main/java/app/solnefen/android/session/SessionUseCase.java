package app.solnefen.android.session;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the offline DAO cache and the network repository behind one API for the view model.
 */
public class SessionUseCase {

    private final SessionRepository sessionRepository;
    private final SessionDao sessionDao;

    @Inject
    public SessionUseCase(SessionRepository sessionRepository,
                          SessionDao sessionDao) {
        this.sessionRepository = sessionRepository;
        this.sessionDao = sessionDao;
    }

    /**
     * The cast assumes the DAO returns an ArrayList. Any other List implementation throws
     * ClassCastException here.
     */
    ArrayList<Session> loadOfflineSessions(Integer levelId) {
        return (ArrayList<Session>) sessionDao.findByTopicId(levelId);
    }

    /**
     * Deleting before inserting replaces the cached rows for levelId rather than merging into
     * them.
     */
    void saveTopics(Integer levelId, List<Session> sessions) {
        sessionDao.deleteAll(levelId);
        sessionDao.insertAll(sessions);
    }

    public Observable<ArrayList<Session>> loadSessions(Integer topicId) {
        return sessionRepository.loadSessions(topicId);
    }
}
