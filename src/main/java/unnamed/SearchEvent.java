package unnamed;

/** The search field's text after each change. */
public class SearchEvent {
    private final String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
