/*
 * Immutable quote record; the get methods return the same values as the record accessors for
 * callers using getter names.
 */
package data;

/** One day's quote. */
public record QuoteCard(int day, String quote, String author) {
    public int getDay() {
        return day;
    }

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }
}
