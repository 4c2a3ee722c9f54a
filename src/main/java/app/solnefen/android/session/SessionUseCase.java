/*
 * Sits between SessionViewModel and the data sources. Network loads go straight to
 * SessionRepository, while the cached copy for each topic is read from and replaced in SessionDao.
 */
package app.solnefen.android.session;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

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
     * Reads the cached sessions for a topic on the calling thread. The cast requires findByTopicId
     * to return an ArrayList; any other List type throws ClassCastException.
     */
    ArrayList<Session> loadOfflineSessions(Integer topicId) {
        return (ArrayList<Session>) sessionDao.findByTopicId(topicId);
    }

    /**
     * Deleting before inserting replaces the cached rows for topicId rather than merging into
     * them.
     */
    void saveSessions(Integer topicId, List<Session> sessions) {
        sessionDao.deleteAll(topicId);
        sessionDao.insertAll(sessions);
    }

    public Observable<ArrayList<Session>> loadSessions(Integer topicId) {
        return sessionRepository.loadSessions(topicId);
    }
}
