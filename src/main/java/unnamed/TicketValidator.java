package unnamed;

/**
 * Checks the fields of a ticket typed by hand before it is sent.
 */
public class TicketValidator {

    private TicketValidator() {
    }

    /**
     * The ticket number: digits only.
     */
    public static boolean isValidNumber(String number) {
        return number != null && number.matches("\\d+");
    }

    /**
     * An amount above zero with at most two decimals, with a point or a comma: "7", "7.5",
     * "12,95".
     */
    public static boolean isValidPrice(String price) {
        if (price == null || !price.matches("\\d+([.,]\\d{1,2})?")) {
            return false;
        }
        return Double.parseDouble(price.replace(',', '.')) > 0;
    }
}
