package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * A ticket status as the ticket screens show it: its code and the icon, title and message of the
 * dialog or row that tells it.
 */
public class TicketResult {

    private final int code;
    @DrawableRes private final int iconRes;
    @StringRes private final int titleRes;
    @StringRes private final int messageRes;

    public TicketResult(int code, @DrawableRes int iconRes, @StringRes int titleRes, @StringRes int messageRes) {
        this.code = code;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    public int getCode() {
        return code;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    @StringRes
    public int getMessageRes() {
        return messageRes;
    }
}
