package model;

import ld.c_2;

/**
 * Has no setter, so getName returns null until something assigns the field.
 */
public class NameDto {

    @c_2("name")
    private String name;

    public String getName() {
        return name;
    }
}
