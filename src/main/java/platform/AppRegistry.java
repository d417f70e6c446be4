/*
 * Static registry of component objects keyed by their exact runtime class.
 */
package platform;

import java.util.HashMap;

/** The app's components by class. */
public class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static void initialize(Object... components) {
        for (Object component : components) {
            INSTANCE.components.put(component.getClass(), component);
        }
    }

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * A lookup by a superclass or interface finds nothing and returns null; a second component of
     * the same class replaces the first.
     */
    public final <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
