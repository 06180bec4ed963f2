/*
 * Gson-bound holder for a JSON "name" string, exposed read-only, null when absent.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class NameDto {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
