/*
 * Gson request body wrapping one string, serialized under the uniqueCode key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CodeBody {

    @SerializedName("uniqueCode")
    private String uniqueCode;

    public CodeBody(String uniqueCode){
        this.uniqueCode = uniqueCode;
    }

}
