/*
 * Keeps a local copy of the home page in DAO-backed tables and forwards the network calls to
 * HomeRepository. The home page is a tree, with courses holding levels, levels holding topics,
 * topics holding sessions and sessions holding parts, plus a set of quotes. saveHomePageInfo
 * flattens that tree into one list per table, and loadOfflineHomePageInfo rebuilds it from the top
 * down by id lookups. The Observable methods return the repository streams unchanged, so threading
 * and error handling are left to the caller.
 */
package app.solnefen.android.home;

import app.solnefen.android.home.dao.CourseDao;
import app.solnefen.android.home.dao.HomePartDao;
import app.solnefen.android.home.dao.LevelDao;
import app.solnefen.android.home.dao.QuoteDao;
import app.solnefen.android.home.dao.TopicDao;
import app.solnefen.android.home.model.ConsumeGiftData;
import app.solnefen.android.home.model.Course;
import app.solnefen.android.home.model.HomePageInfo;
import app.solnefen.android.home.model.HomePagePart;
import app.solnefen.android.home.model.Level;
import app.solnefen.android.home.model.PublicContents;
import app.solnefen.android.home.model.Quote;
import app.solnefen.android.home.model.QuoteType;
import app.solnefen.android.home.model.Topic;
import app.solnefen.android.session.Session;
import app.solnefen.android.session.SessionDao;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeUseCase {

    private final HomeRepository homeRepository;

    private final CourseDao courseDao;
    private final LevelDao levelDao;
    private final TopicDao topicDao;
    private final SessionDao sessionDao;
    private final QuoteDao quoteDao;
    private final HomePartDao partDao;

    @Inject
    public HomeUseCase(CourseDao courseDao, LevelDao levelDao, TopicDao topicDao, SessionDao sessionDao, QuoteDao quoteDao, HomePartDao partDao, HomeRepository repository) {
        this.courseDao = courseDao;
        this.levelDao = levelDao;
        this.topicDao = topicDao;
        this.sessionDao = sessionDao;
        this.quoteDao = quoteDao;
        this.partDao = partDao;
        this.homeRepository = repository;
    }

    public HomePageInfo loadOfflineHomePageInfo() {
        List<Course> courses;
        // A failing course query counts as no stored data, so an offline load still returns the
        // quotes. Failures in the lower lookups are not caught here.
        try {
            courses = courseDao.findAll();
        } catch (Throwable throwable) {
            courses = new ArrayList<>();
        }
        // Each course is filled by querying its levels, then each level's topics, each topic's
        // sessions and each session's parts, so a load costs one query per node. Child lists are
        // set even when they are empty.
        if (!courses.isEmpty()) {
            for (Course course : courses) {
                List<Level> levels = levelDao.findByCourseId(course.getId());
                if (!levels.isEmpty()) {
                    for (Level level : levels) {
                        List<Topic> topics = topicDao.findByLevelId(level.getId());
                        if (!topics.isEmpty()) {
                            for (Topic topic : topics) {
                                List<Session> sessions = sessionDao.findByTopicId(topic.getId());
                                topic.setSessions(sessions);
                                for (Session session : sessions) {
                                    session.setParts(partDao.findBySessionId(session.getId()));
                                }
                            }
                        }
                        level.setTopics(topics);
                    }
                }
                course.setLevels(levels);
            }
        }
        // Quotes are stored by type. Only the first stored quote of each quote type is used, but
        // every stored banner is kept.
        List<Quote> firstQuote = quoteDao.findByType(QuoteType.HOME_PAGE_QUOTE_ONE);
        List<Quote> secondQuote = quoteDao.findByType(QuoteType.HOME_PAGE_QUOTE_TWO);
        List<Quote> advertise = quoteDao.findByType(QuoteType.HOME_PAGE_BANNER);

        HomePageInfo result = new HomePageInfo();
        result.setCourses(courses);
        // Empty or null lists become null fields. For example, two stored HOME_PAGE_QUOTE_ONE rows
        // yield the first one, and no banners yields a null advertise list rather than an empty
        // one.
        result.setFirstQuote(firstQuote != null &&!firstQuote.isEmpty() ? firstQuote.get(0) : null);
        result.setSecondQuote(secondQuote != null && !secondQuote.isEmpty() ? secondQuote.get(0) : null);
        result.setAdvertise(advertise != null && !advertise.isEmpty() ? advertise : null);
        return result;
    }

    public void saveHomePageInfo(HomePageInfo homePageInfo) {

        ArrayList<Course> courses = new ArrayList<>();
        ArrayList<Level> levels = new ArrayList<>();
        ArrayList<Topic> topics = new ArrayList<>();
        ArrayList<Session> sessions = new ArrayList<>();
        ArrayList<HomePagePart> parts = new ArrayList<>();
        ArrayList<Quote> quotes = new ArrayList<>();

        // homePageInfo and its course list must be non-null. Both quote slots are added as they
        // are, and banners are added only when present.
        courses.addAll(homePageInfo.getCourses());
        quotes.add(homePageInfo.getFirstQuote());
        quotes.add(homePageInfo.getSecondQuote());
        if (homePageInfo.getAdvertise() != null && !homePageInfo.getAdvertise().isEmpty()) {
            quotes.addAll(homePageInfo.getAdvertise());
        }

        // Quotes are replaced on every save, before the course tree is touched.
        quoteDao.deleteAll();
        quoteDao.insertAll(quotes);

        // These loops flatten the tree one level at a time and skip null child lists, so each
        // table receives every row of its level across all parents.
        for (Course course : courses) {
            if (course.getLevels() != null)
                levels.addAll(course.getLevels());
        }

        if (!levels.isEmpty()) {
            for (Level level : levels) {
                if (level.getTopics() != null) {
                    topics.addAll(level.getTopics());
                }
            }
        }

        if (!topics.isEmpty()) {
            for (Topic topic : topics) {
                if (topic.getSessions() != null) {
                    sessions.addAll(topic.getSessions());
                }
            }
        }

        if (!sessions.isEmpty()) {
            for (Session session : sessions) {
                if (session.getParts() != null)
                    parts.addAll(session.getParts());
            }
        }

        // Tables are cleared and refilled from the top down, and each one only when every level
        // above it is non-empty. Example: three courses with no levels replace the course table
        // but leave the old levels, topics, sessions and parts in place.
        if (!courses.isEmpty()) {
            courseDao.deleteAll();
            courseDao.insertAll(courses);
            if (!levels.isEmpty()) {
                levelDao.deleteAll();
                levelDao.insertAll(levels);
                if (!topics.isEmpty()) {
                    topicDao.deleteAll();
                    topicDao.insertAll(topics);
                    if (!sessions.isEmpty()) {
                        sessionDao.deleteAll();
                        sessionDao.insertAll(sessions);
                        if (!parts.isEmpty()) {
                            partDao.deleteAll();
                            partDao.insertAll(parts);
                        }
                    }
                }
            }
        }
    }

    public Observable<HomePageInfo> loadHomePageInfo() {
        return homeRepository.loadHomePageInfo();
    }

    public Observable<ConsumeGiftData> consumeGift(String code) {
        return homeRepository.consumeGift(code);
    }

    Observable<PublicContents> listCategories() {
        return homeRepository.listCategories();
    }

    Observable<Boolean> forceGold(String username) {
        return homeRepository.forceGold(username);
    }

    /**
     * A topic with this id must exist, because the result is used at once. Its sessions and their
     * parts are loaded the same way as in the offline tree.
     */
    public Topic getTopicById(int lastTopicId) {
        Topic topic = topicDao.findById(lastTopicId);
        topic.setSessions(sessionDao.findByTopicId(topic.getId()));
        for (Session session : topic.getSessions()) {
            session.setParts(partDao.findBySessionId(session.getId()));
        }
        return topic;
    }


}
