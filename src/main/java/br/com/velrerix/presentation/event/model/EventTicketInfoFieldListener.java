/*
 * Callback contract with one method per edited field kind (free text, CPF, email and phone), each
 * passed the field content as a String.
 */
package br.com.velrerix.presentation.event.model;

public interface EventTicketInfoFieldListener {
    void onTextChanged(String content);

    void onCpfChanged(String content);

    void onEmailChanged(String content);

    void onPhoneChanged(String content);
}
