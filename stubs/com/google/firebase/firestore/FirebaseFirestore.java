package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import store.StoreQuery;

/** Stand-in for the quotes database. */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private final Collection quotes = new Collection();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public final Collection quotes() {
        return quotes;
    }

    /** Quote documents; a test may change them. */
    public static class Collection {
        public final List<Map<String, Object>> documents = new ArrayList<>();

        Collection() {
            try {
                // Quotes come from the test resource quotes.json when the collection is built, not
                // from a server as with the real Firestore client.
                JSONArray array = new JSONArray(new String(getClass().getResourceAsStream("/quotes.json").readAllBytes()));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject quote = array.getJSONObject(i);
                    documents.add(Map.of("day", quote.getInt("day"), "quote", quote.getString("quote"),
                            "author", quote.getString("author")));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        public final StoreQuery query() {
            return new StoreQuery(documents);
        }
    }
}
