/*
 * Uses reflection to check that every field in R's eight nested classes holds a distinct id with
 * top byte 0x7f, and that each class uses its own type byte.
 */
package com.ralnerex.science14588;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueAndStayInTheirTypesRange() throws Exception {
        Set<Integer> seen = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        Class<?>[] types = R.class.getDeclaredClasses();
        assertEquals(8, types.length);
        for (Class<?> type : types) {
            Set<Integer> ownTypeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads a static field; a field that isn't an int throws and fails
                // the test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                ownTypeBytes.add((id >>> 16) & 0xff);
                assertTrue(name + " collides", seen.add(id));
            }
            assertEquals(type.getSimpleName() + " mixes type bytes", 1, ownTypeBytes.size());
            // ownTypeBytes holds exactly one byte here, so addAll returns false only when an
            // earlier class already used it.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(ownTypeBytes));
        }
    }
}
