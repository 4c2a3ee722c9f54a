/*
 * Decides whether a topic or course counts as bought and records purchases, checking the local
 * topic, level and course tables before falling back to PurchaseRepository. Both purchase and
 * isBought go through checkLocalDB, which walks from a topic up to its level and then its course.
 * Any owned ancestor makes the item owned, and that ownership is written back to the topic row,
 * and to the level row when the course was the owner. An amount of 0, or goldPack on the
 * Application with an amount over 1000, treats each row in the chain as purchased.
 * savePurchaseItem persists a result and spreads a bought course down to its levels and topics.
 */
package app.solnefen.android.purchase;

import app.solnefen.android.Application;
import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.Topic;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class PurchaseUseCase {

    private final PurchaseRepository purchaseRepository;
    private final CourseDao courseDao;
    private final LevelDao levelDao;
    private final TopicDao topicDao;

    @Inject
    public PurchaseUseCase(PurchaseRepository purchaseRepository, CourseDao courseDao, LevelDao levelDao, TopicDao topicDao) {
        this.purchaseRepository = purchaseRepository;
        this.courseDao = courseDao;
        this.levelDao = levelDao;
        this.topicDao = topicDao;
    }

    /**
     * With force set, this marks the topic or course row as purchased directly and emits the item
     * as given, without asking the repository; other product types just emit. Without force, the
     * local check runs first. The repository is asked only when no row in the local chain is
     * owned, and its events are forwarded to the outer emitter.
     */
    public Observable<PurchaseItem> purchase(PurchaseItem purchaseItem, boolean force) {
        if (force) {
            return Observable.create(e -> {

                if (purchaseItem.getProductType() == ProductType.TOPIC) {
                    topicDao.updatePurchase(purchaseItem.getItemId(), true);
                } else if (purchaseItem.getProductType() == ProductType.COURSE) {
                    courseDao.updatePurchase(purchaseItem.getItemId(), true);
                }
                e.onNext(purchaseItem);

            });
        } else {

            return Observable.create(e -> checkLocalDB(purchaseItem).subscribe(isInLocal -> {

                if (isInLocal) {
                    purchaseItem.setPurchased(true);
                    e.onNext(purchaseItem);
                } else {
                    // All four callbacks are forwarded, including setDisposable, so disposing the
                    // outer stream also disposes the repository call.
                    purchaseRepository.purchase(purchaseItem).subscribe(e::onNext, e::onError
                            , e::onComplete, e::setDisposable);
                }

            }));
        }
    }

    /**
     * Emits an AuthorityStatus. It is true when the local chain is owned. When nothing local is
     * owned, it is false if local is true, and otherwise it is whatever the repository reports. So
     * local keeps the call from reaching the repository.
     */
    Observable<AuthorityStatus> isBought(PurchaseItem purchaseItem,boolean local) {
        return Observable.create(e -> checkLocalDB(purchaseItem).subscribe(isInLocal -> {

            if (isInLocal) {
                purchaseItem.setPurchased(true);
                e.onNext(new AuthorityStatus(true));
            }
            else  {

                if (local){
                    e.onNext(new AuthorityStatus(false));
                }
                else {

                    purchaseRepository.isBought(purchaseItem).subscribe(e::onNext, e::onError
                            , e::onComplete, e::setDisposable);
                }
            }

        }));
    }


    /**
     * Emits one Boolean. For a topic it reads the topic, then its level, then its course, and
     * stops at the first owned row.
     */
    private Observable<Boolean> checkLocalDB(PurchaseItem purchaseItem) {
        return Observable.create(e -> {

            if (purchaseItem.getProductType() == ProductType.TOPIC) {
                Topic topic = topicDao.findById(purchaseItem.getItemId());

                // Example: an amount of 0 always counts as owned. With goldPack true, an amount of
                // 1500 counts but 1000 does not, because the test is strictly greater.
                if ((Application.getInstance().goldPack && purchaseItem.getAmount() > 1000) || (purchaseItem.getAmount()==0)) {
                    topic.setPurchased(true);
                }

                if (topic.getPurchased()) {
                    e.onNext(true);
                    return;
                } else {

                    Level level = levelDao.findById(topic.getLevelId());

                    if ((Application.getInstance().goldPack && purchaseItem.getAmount() > 1000) || (purchaseItem.getAmount()==0)) {
                        level.setPurchased(true);
                    }

                    if (level.getPurchased()) {

                        // The level is owned, so ownership is written to the topic row and the
                        // next check stops at the topic.
                        topicDao.updatePurchase(topic.getId(), true);
                        e.onNext(true);
                        return;
                    } else {

                        Course course = courseDao.findById(level.getCourseId());

                        if ((Application.getInstance().goldPack && purchaseItem.getAmount() > 1000) || (purchaseItem.getAmount()==0)) {
                            course.setPurchased(true);
                        }

                        if (course.getPurchased()) {
                            // The course is owned, so ownership is written to both the topic row
                            // and the level row.
                            topicDao.updatePurchase(topic.getId(), true);
                            levelDao.updatePurchase(level.getId(), true);
                            e.onNext(true);
                            return;
                        } else {
                            e.onNext(false);
                        }
                    }
                }

            } else if (purchaseItem.getProductType() == ProductType.COURSE) {

                Course course = courseDao.findById((purchaseItem.getItemId()));
                if ((Application.getInstance().goldPack && purchaseItem.getAmount() > 1000) || (purchaseItem.getAmount()==0)) {
                    course.setPurchased(true);
                }

                // A course is checked on its own, with no walk down to levels or topics.
                e.onNext(course.getPurchased());
            } else {
                // Other product types are never owned locally.
                e.onNext(false);
            }
        });

    }

    /**
     * A topic stores the given flag, true or false. A course is written only when it is purchased:
     * each level under it, and each topic under each level, is marked first, and the course row
     * last. An unpurchased course writes nothing.
     */
    void savePurchaseItem(PurchaseItem purchaseItem) {
        if (purchaseItem.getProductType() == ProductType.TOPIC) {
            topicDao.updatePurchase(purchaseItem.getItemId(), purchaseItem.getPurchased());
        } else if (purchaseItem.getProductType() == ProductType.COURSE && purchaseItem.getPurchased()) {
            List<Level> levels = levelDao.findByCourseId(purchaseItem.getItemId());
            for (Level level : levels) {
                List<Topic> topics = topicDao.findByLevelId(level.getId());
                if (!topics.isEmpty())
                    for (Topic topic : topics) {
                        topicDao.updatePurchase(topic.getId(), true);
                    }
                levelDao.updatePurchase(level.getId(), true);
            }
            courseDao.updatePurchase(purchaseItem.getItemId(), true);
        }
    }


    /**
     * Passes the price and discount code to the repository and returns its stream unchanged.
     */
    public Observable<Integer> getDiscounted(int price, String discountCode) {
        return purchaseRepository.getDiscounted(price,discountCode);
    }
}
