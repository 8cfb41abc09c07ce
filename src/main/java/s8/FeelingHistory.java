/*
 * Immutable value for one history entry. All five fields are set once in the constructor and only
 * read through getters, and getSortKey orders entries by their date.
 */
package s8;

import java.util.Date;

import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType;
import br.com.velrerix.domain.model.feeling.FeelingHistoryStatus;
import br.com.velrerix.domain.model.feeling.FeelingHistoryType;

/** An entry of the feeling history as the history screen lists it: a reminder scheduled or a notification shown. */
public class FeelingHistory {
    private final FeelingHistoryFilterType type;
    private final FeelingHistoryType notificationType;
    /**
     * This must not be null: getSortKey calls getTime on it, and a null date makes sorting throw
     * NullPointerException.
     */
    private final Date date;
    private final Date nextDate;
    private final FeelingHistoryStatus status;

    public FeelingHistory(FeelingHistoryFilterType type, FeelingHistoryType notificationType, Date date, Date nextDate, FeelingHistoryStatus status) {
        this.type = type;
        this.notificationType = notificationType;
        this.date = date;
        this.nextDate = nextDate;
        this.status = status;
    }

    public FeelingHistoryFilterType getType() {
        return type;
    }

    public FeelingHistoryType getNotificationType() {
        return notificationType;
    }

    public Date getDate() {
        return date;
    }

    public Date getNextDate() {
        return nextDate;
    }

    public FeelingHistoryStatus getStatus() {
        return status;
    }

    /** The latest entry sorts highest. */
    public long getSortKey() {
        // Milliseconds since the epoch, so an entry at 10:00 sorts above one at 09:00 on the same
        // day.
        return date.getTime();
    }
}
