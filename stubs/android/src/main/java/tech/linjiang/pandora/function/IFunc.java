package tech.linjiang.pandora.function;

/** Stand-in for Pandora's custom menu entry. */
public interface IFunc {
    int getIcon();

    String getName();

    /** Runs when the entry is tapped. */
    boolean onClick();
}
