package com.google.firebase.firestore;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import store.StoreQuery;

/**
 * Stand-in for the quotes database server: one collection of documents (maps of day, quote and
 * author), loaded from quotes.json on the class path.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final Collection quotes = new Collection();

    /** The one instance. */
    public static synchronized FirebaseFirestore c() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /** The quotes collection. */
    public final Collection b() {
        return quotes;
    }

    /** The documents of one collection; a test may add or clear them. */
    public static class Collection {
        public final List<Map<String, Object>> documents = new ArrayList<>();

        Collection() {
            try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/quotes.json")) {
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Map<String, Object> document = new HashMap<>();
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        document.put(key, object.get(key));
                    }
                    documents.add(document);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot load quotes.json", e);
            }
        }

        /** A query over every document. */
        public final StoreQuery c() {
            return new StoreQuery(documents);
        }
    }
}
