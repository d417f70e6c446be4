package platform;

import java.util.HashMap;

/** The app's components by class. */
public class AppRegistry {
    private static AppRegistry instance;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    public static synchronized void initialize(Object... components) {
        instance = new AppRegistry();
        for (Object component : components) {
            instance.components.put(component.getClass(), component);
        }
    }

    public static synchronized AppRegistry getInstance() {
        return instance;
    }

    public final Object get(Class<?> type) {
        return components.get(type);
    }
}
