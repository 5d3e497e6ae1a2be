package app.collage;

/**
 * Stand-in for the AMap search SDK's limits, which come from AMap's servers (they can't be had):
 * the keyword length and page limits are off unless set.
 */
public final class SearchConfig {
    private static final SearchConfig INSTANCE = new SearchConfig();

    public boolean limitKeyword;
    public int maxKeywordLength = Integer.MAX_VALUE;
    public boolean limitPage;
    public int maxPageNum = Integer.MAX_VALUE;
    public int maxPageSize = Integer.MAX_VALUE;

    public static SearchConfig getInstance() {
        return INSTANCE;
    }
}
