package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Realm's configuration: a file name under the directory {@link Realm#init} chose (which names the
 * shared in-memory store) and the schema listed by the @RealmModule classes given to modules().
 */
public class RealmConfiguration {
    final String path;
    /** The classes this Realm may hold; null means any class (no modules given). */
    final Set<Class<?>> schema;

    private RealmConfiguration(String path, Set<Class<?>> schema) {
        this.path = path;
        this.schema = schema;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private Set<Class<?>> schema;

        public Builder() {
            this.directory = Realm.defaultDirectory();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            Set<Class<?>> classes = new LinkedHashSet<>();
            addModule(classes, baseModule);
            for (Object module : additionalModules) {
                addModule(classes, module);
            }
            this.schema = classes;
            return this;
        }

        private static void addModule(Set<Class<?>> classes, Object module) {
            RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
            if (annotation == null) {
                throw new IllegalArgumentException(
                        module + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
            Collections.addAll(classes, annotation.classes());
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(directory, name).getAbsolutePath(), schema);
        }
    }
}
