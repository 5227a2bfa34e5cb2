/*
 * Reflectively checks every int id in R's nested classes: its top byte is 0x7f, each class shares
 * one type byte, and no id repeats.
 */
package com.sellerex.books23330;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreInPackageTypedByClassAndUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            int typeByte = -1;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertTrue(field + " outside package", id >>> 24 == 0x7f);
                // Bits 16 to 23 hold the type byte, so 0x7f0b0003 gives 0x0b.
                int fieldType = id >> 16 & 0xff;
                // -1 marks the byte as unset, because a masked byte is never negative.
                if (typeByte < 0) typeByte = fieldType;
                assertTrue(field + " type byte", fieldType == typeByte);
                assertTrue(field + " repeats", ids.add(id));
            }
            assertTrue(type + " shares type byte", types.add(typeByte));
        }
        // Every class had to add a new type byte, so this requires exactly eight nested classes.
        assertTrue(types.size() == 8);
    }
}
