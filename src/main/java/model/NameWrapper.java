package model;

import ld.c_2;

/**
 * Has the same shape as NameDto: one read-only string field tagged "name".
 */
public class NameWrapper {

    @c_2("name")
    private String name;

    public String getName() {
        return name;
    }
}
