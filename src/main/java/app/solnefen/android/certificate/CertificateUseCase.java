package app.solnefen.android.certificate;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CertificateUseCase {
    private final CertificateRepository certificateRepository;
    private final CertificateDao certificateDao;

    @Inject
    public CertificateUseCase(CertificateRepository certificateRepository, CertificateDao certificateDao) {
        this.certificateRepository = certificateRepository;
        this.certificateDao = certificateDao;
    }

    Certificate loadOfflineCertificate(Integer courseId) {
        return certificateDao.findByCourseId(courseId);
    }

    /**
     * Delete-then-insert replaces the stored row with the same localid. Both steps run as separate
     * transactions, so a failed insert leaves the row deleted.
     */
    void saveCertificate(Certificate certificate) {
        // The server's certificate has no localid: it takes the stored one's, so the delete removes
        // that row and the insert takes its place.
        Certificate stored = certificateDao.findByCourseId(certificate.getCourseId());
        if (stored != null)
            certificate.setLocalid(stored.getLocalid());
        certificateDao.delete(certificate);
        certificateDao.insert(certificate);
    }

    public Observable<Certificate> loadCertificate(Integer courseId) {
        return certificateRepository.loadCertificate(courseId);
    }
}
