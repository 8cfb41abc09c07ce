/*
 * Maps each font style to its font file name, returned by getFileName; for example, Bold gives
 * circular_bold.otf. getEntries exposes all eleven styles in declaration order, from a list built
 * at class load.
 */
package br.com.velrerix.uids.widgets.web_view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CircularFontFamily {
    Black("circular_black.otf"),
    BlackItalic("circular_black_italic.otf"),
    Bold("circular_bold.otf"),
    BoldItalic("circular_bold_italic.otf"),
    Book("circular_book.otf"),
    BookItalic("circular_book_italic.otf"),
    Medium("circular_medium.otf"),
    MediumItalic("circular_medium_italic.otf"),
    /**
     * The last three styles point to .ttf files while the first eight use .otf, so callers must
     * not assume one extension or one name prefix.
     */
    StdMedium("circularstd_medium.ttf"),
    RobotoslabBold("robotoslab_bold.ttf"),
    RobotoslabRegular("robotoslab_regular.ttf");

    @NotNull
    private final String fileName;
    private static final EnumEntries $ENTRIES;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private CircularFontFamily(String fileName) {
        this.fileName = fileName;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }

    static {
        CircularFontFamily[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
