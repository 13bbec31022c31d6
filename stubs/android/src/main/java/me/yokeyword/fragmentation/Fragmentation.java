package me.yokeyword.fragmentation;

/** Stand-in for Fragmentation's global set-up: install() keeps the chosen settings; nothing else reads them. */
public class Fragmentation {
    public static final int NONE = 0;

    private static volatile Fragmentation installed;

    private final int mode;
    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        this.mode = builder.mode;
        this.debug = builder.debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int mode = NONE;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Any stack view mode shows nothing here, unlike the library, whose non-NONE modes show a
         * stack view.
         */
        public Fragmentation install() {
            installed = new Fragmentation(this);
            return installed;
        }
    }
}
