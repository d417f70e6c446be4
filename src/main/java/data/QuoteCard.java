package data;

/** One day's quote. */
public class QuoteCard {
    private final int day;
    private final String quote;
    private final String author;

    public QuoteCard(int day, String quote, String author) {
        this.day = day;
        this.quote = quote;
        this.author = author;
    }

    public final int getDay() {
        return day;
    }

    public final String getQuote() {
        return quote;
    }

    public final String getAuthor() {
        return author;
    }
}
