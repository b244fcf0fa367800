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
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = (id >>> 16) & 0xff;
                    assertTrue(name + " shares a type byte", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
                assertTrue(name + " collides", seen.add(id));
            }
        }
        assertEquals(8, R.class.getDeclaredClasses().length);
    }
}
