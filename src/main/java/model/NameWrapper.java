/*
 * Holds the JSON "name" value that Gson fills reflectively; there is no setter.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class NameWrapper {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
