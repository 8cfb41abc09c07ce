/*
 * Maps each of the eleven ticket-info field kinds to a fixed lowercase key returned by getTitle,
 * for example CPF to "cpf" and UPLOAD to "upload"; getEntries lists them in declaration order.
 */
package br.com.velrerix.presentation.event.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventTicketInfoFieldEnumChoiceModel {
    CHOICES("choices"),
    CPF("cpf"),
    DATE("date"),
    EMAIL("email"),
    IMAGE("image"),
    NAME("name"),
    OTHER("other"),
    PHONE("phone"),
    RG("rg"),
    TEXT("text"),
    UPLOAD("upload");

    private static final EnumEntries<EventTicketInfoFieldEnumChoiceModel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once in the constructor; for every constant it equals the constant's own name in
     * lowercase, so the key and the name can be read interchangeably.
     */
    @NotNull
    private final String title;

    EventTicketInfoFieldEnumChoiceModel(String title) {
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public static EnumEntries<EventTicketInfoFieldEnumChoiceModel> getEntries() {
        return $ENTRIES;
    }
}
