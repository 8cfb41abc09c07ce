/*
 * Copies selected string resource ids from the app's R class into public static constants, so code
 * can name them without the R import. The private constructor keeps the class a holder of
 * constants only.
 */
package br.com.velrerix;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

/** String resources that enum constants and other static tables name. */
public final class AppStringIds {
    public static final int event_ticket_purchase_step_1 = R.string.event_ticket_purchase_step_1;
    public static final int event_ticket_purchase_step_2 = R.string.event_ticket_purchase_step_2;
    public static final int event_ticket_purchase_step_3 = R.string.event_ticket_purchase_step_3;
    public static final int feeling_notification_empty_list = R.string.feeling_notification_empty_list;
    public static final int feeling_notification_error = R.string.feeling_notification_error;
    public static final int label_try_again = R.string.label_try_again;

    private AppStringIds() {
    }
}
