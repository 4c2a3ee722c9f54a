/*
 * Joins the network repository to the local DAO. loadParts fetches a session's parts from the
 * server, loadOfflineParts reads the cached rows, and saveParts replaces a session's cached rows.
 */
package app.solnefen.android.part;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartUseCase {

    private final PartRepository partRepository;
    private final PartDao partDao;

    @Inject
    public PartUseCase(PartRepository partRepository, PartDao partDao) {
        this.partRepository = partRepository;
        this.partDao = partDao;
    }

    ArrayList<Part> loadOfflineParts(Integer sessionId) {
        // The cast holds because PartDao_Impl builds an ArrayList. Passing the id to an int
        // parameter unboxes it, so a null sessionId throws NullPointerException.
        return (ArrayList<Part>) partDao.findBySessionId(sessionId);
    }

    void saveParts(Integer sessionId, List<Part> partsToSave) {
        List<Part> parts = new ArrayList<>();
        parts.addAll(partsToSave);
        // The delete and the insert run in separate transactions, so a read between them sees the
        // session with no parts.
        partDao.deleteAll(sessionId);
        partDao.insertAll(parts);
    }

    Observable<ArrayList<Part>> loadParts(Integer sessionId) {
        return partRepository.loadParts(sessionId);
    }

}
