/* Replacement for the config database client's object mapper: fills a class's public fields from a map of JSON values by reflection. */
package mapping;

import database.DatabaseException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Turns a map read from the database into an object of a given class.
 */
public final class ValueMapper {

    private ValueMapper() {
    }

    /**
     * Makes a T with its no-arg constructor and sets each public field named by a map key.
     * Unknown keys are ignored and null values leave the field's default.
     */
    public static <T> T convert(Object value, Class<T> type) {
        if (!(value instanceof Map)) {
            throw new DatabaseException("Expected a map to convert to " + type.getName() + " but got "
                    + (value == null ? "null" : value.getClass().getName()));
        }
        T result;
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            result = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " has no usable no-arg constructor");
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Field field = findField(type, String.valueOf(entry.getKey()));
            if (field == null || entry.getValue() == null) {
                continue;
            }
            Object converted = toFieldType(field, entry.getValue());
            try {
                field.set(result, converted);
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Cannot set field " + field.getName() + " of " + type.getName());
            }
        }
        return result;
    }

    private static Field findField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object toFieldType(Field field, Object value) {
        Class<?> t = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) {
                return n.intValue();
            } else if (t == long.class || t == Long.class) {
                return n.longValue();
            } else if (t == double.class || t == Double.class) {
                return n.doubleValue();
            } else if (t == float.class || t == Float.class) {
                return n.floatValue();
            }
        }
        if (value instanceof Boolean && (t == boolean.class || t == Boolean.class)) {
            return value;
        }
        if (value instanceof String && t == String.class) {
            return value;
        }
        throw new DatabaseException("Field " + field.getName() + " of type " + t.getSimpleName()
                + " cannot take a value of type " + value.getClass().getSimpleName());
    }
}
