/*
 * Mutable code-and-message pair with getters and setters. code is boxed, so it reads null when the
 * JSON has no code key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StatusBody  {

    @SerializedName("code")
    private Integer code;

    @SerializedName("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
