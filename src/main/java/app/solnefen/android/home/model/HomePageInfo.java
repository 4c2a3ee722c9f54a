package app.solnefen.android.home.model;

import java.util.List;

/**
 * The home page as the server sends it: the course tree, the two quotes and the banner items.
 */
public class HomePageInfo {
    /**
     * courses carries the whole tree: each Course holds its levels, and each Level holds its
     * topics.
     */
    private List<Course> courses;
    private Quote firstQuote;
    private Quote secondQuote;
    /**
     * The banner items use the same Quote class as the two single quotes.
     */
    private List<Quote> advertise;

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public Quote getFirstQuote() {
        return firstQuote;
    }

    public void setFirstQuote(Quote firstQuote) {
        this.firstQuote = firstQuote;
    }

    public Quote getSecondQuote() {
        return secondQuote;
    }

    public void setSecondQuote(Quote secondQuote) {
        this.secondQuote = secondQuote;
    }

    public List<Quote> getAdvertise() {
        return advertise;
    }

    public void setAdvertise(List<Quote> advertise) {
        this.advertise = advertise;
    }
}
