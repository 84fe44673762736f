package com.yqbsoft.laser.service.tool.util;

/**
 * Stand-in for the maker's library, which no registry serves: only the blank check the controllers call.
 */
public class StringUtils {
    /**
     * True for null and for a value whose text is blank.
     */
    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }
}
