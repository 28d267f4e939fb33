/*
 * Pairs a string with an Integer code; the success flag passed to ResultEvent is always false.
 */
package unnamed;

public class StringIntegerResult extends ResultEvent<String> {

    private String value;
    private Integer code;

    public StringIntegerResult(String value, Integer code) {
        super(value, false);
        this.value = value;
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
