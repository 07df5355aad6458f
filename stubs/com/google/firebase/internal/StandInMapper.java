// Stand-in for the object mapping of Firebase Realtime Database and Firestore (not served here):
// turns objects into plain values (maps, lists, strings, numbers, booleans) and plain values back
// into objects. Shared by the database and firestore stand-ins.
package com.google.firebase.internal;

import com.google.firebase.Timestamp;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps values by reflection with a per-class property cache, and converts some inputs that
 * Firestore's own mapper rejects, as noted below.
 */
public final class StandInMapper {
    private StandInMapper() {}

    /** One mapped property of a class: its stored name and how to read and write it. */
    private static final class Prop {
        String storedName;
        Method getter, setter;
        Field publicField, anyField;
        boolean excluded, serverTimestamp, documentId;
    }

    private static final Map<Class<?>, Map<String, Prop>> PROPS = new ConcurrentHashMap<>();

    /**
     * Plain form of a value. firestore: nulls in maps are kept, Dates become Timestamps and
     * com.google.firebase objects (Timestamp, FieldValue, references) are kept as they are.
     */
    public static Object toPlain(Object value, boolean firestore) {
        // No depth limit is kept, so an object cycle overflows the stack; Firebase's mappers stop
        // at a depth of 500.
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        // Short and Byte are taken here, where Firestore accepts only int, long, float and double
        // numbers.
        if (value instanceof Number) return ((Number) value).longValue();
        // Characters and arrays become strings and lists here; Firestore's mapper rejects both.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (firestore && value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toPlain(e.getValue(), firestore);
                // Keys of any type are turned into strings here; Firestore accepts only String
                // keys.
                if (v != null || firestore) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toPlain(o, firestore));
            return out;
        }
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) out.add(toPlain(Array.get(value, i), firestore));
            return out;
        }
        if (value.getClass().getName().startsWith("com.google.firebase.")) return value;
        Map<String, Object> out = new HashMap<>();
        for (Prop p : props(value.getClass()).values()) {
            if (p.excluded || p.documentId || (p.getter == null && p.publicField == null)) continue;
            Object v;
            try {
                v = p.getter != null ? p.getter.invoke(value) : p.publicField.get(value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not read " + p.storedName + " of " + value.getClass(), e);
            }
            // The local clock fills a null @ServerTimestamp here, at mapping time and for any
            // property type; Firestore writes a sentinel that the server resolves and allows only
            // Date and Timestamp properties.
            if (v == null && p.serverTimestamp) v = Timestamp.now();
            v = toPlain(v, firestore);
            if (v != null || firestore) out.put(p.storedName, v);
        }
        return out;
    }

    /** The plain value converted to the given type; documentId fills @DocumentId properties. */
    @SuppressWarnings("unchecked")
    public static <T> T fromPlain(Object plain, Type type, String documentId) {
        return (T) convert(plain, type, documentId);
    }

    private static Object convert(Object v, Type type, String documentId) {
        if (type instanceof WildcardType) return convert(v, ((WildcardType) type).getUpperBounds()[0], documentId);
        if (type instanceof TypeVariable) return convert(v, ((TypeVariable<?>) type).getBounds()[0], documentId);
        // Array types get the value unchanged here; Firestore's mapper refuses to convert to
        // arrays.
        if (type instanceof GenericArrayType) return v;
        if (v == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) return toMap(v, args[1], raw);
            if (Collection.class.isAssignableFrom(raw)) return toCollection(v, args[0], raw);
            return convert(v, raw, documentId);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return v;
        if (c.isPrimitive()) c = boxed(c);
        if (c == String.class) {
            if (v instanceof String) return v;
            throw mismatch(v, c);
        }
        if (Number.class.isAssignableFrom(c)) {
            if (!(v instanceof Number)) throw mismatch(v, c);
            Number n = (Number) v;
            // intValue() wraps a number outside the int range here, as from 3000000000L; Firestore
            // throws instead.
            if (c == Integer.class) return n.intValue();
            if (c == Long.class) return n.longValue();
            if (c == Double.class) return n.doubleValue();
            if (c == Float.class) return n.floatValue();
            if (c == Short.class) return n.shortValue();
            if (c == Byte.class) return n.byteValue();
            return n;
        }
        if (c == Boolean.class) {
            if (v instanceof Boolean) return v;
            throw mismatch(v, c);
        }
        if (c.isEnum()) {
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(v)) return constant;
            }
            throw new IllegalArgumentException("No enum constant " + c.getName() + "." + v);
        }
        if (c == Date.class) {
            if (v instanceof Timestamp) return ((Timestamp) v).toDate();
            if (v instanceof Date) return v;
            if (v instanceof Number) return new Date(((Number) v).longValue());
            throw mismatch(v, c);
        }
        if (c == Timestamp.class) {
            if (v instanceof Date) return new Timestamp((Date) v);
            if (v instanceof Timestamp) return v;
            throw mismatch(v, c);
        }
        if (Map.class.isAssignableFrom(c)) return toMap(v, Object.class, c);
        if (Collection.class.isAssignableFrom(c)) return toCollection(v, Object.class, c);
        if (c.isInstance(v)) return v;
        if (!(v instanceof Map)) throw mismatch(v, c);
        return toBean((Map<?, ?>) v, c, documentId);
    }

    private static Map<String, Object> toMap(Object v, Type valueType, Class<?> raw) {
        if (!(v instanceof Map)) throw mismatch(v, raw);
        Map<String, Object> out = raw.isAssignableFrom(HashMap.class) ? new HashMap<>() : new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
            out.put(String.valueOf(e.getKey()), convert(e.getValue(), valueType, null));
        }
        return out;
    }

    private static Collection<Object> toCollection(Object v, Type elementType, Class<?> raw) {
        Collection<?> in;
        if (v instanceof Collection) in = (Collection<?>) v;
        else if (v instanceof Map) in = ((Map<?, ?>) v).values();
        else throw mismatch(v, raw);
        Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
        for (Object o : in) out.add(convert(o, elementType, null));
        return out;
    }

    private static Object toBean(Map<?, ?> map, Class<?> c, String documentId) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + c.getName() + " has no usable no-argument constructor", e);
        }
        Map<String, Prop> props = props(c);
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Prop p = props.get(String.valueOf(e.getKey()));
            if (p != null && !p.excluded && !p.documentId) set(bean, p, e.getValue());
        }
        if (documentId != null) {
            // Only String-typed @DocumentId properties can take the id here, since convert rejects
            // a String for other types; Firestore also fills DocumentReference ones.
            for (Prop p : props.values()) if (p.documentId) set(bean, p, documentId);
        }
        return bean;
    }

    private static void set(Object bean, Prop p, Object plain) {
        try {
            if (p.setter != null) {
                Object value = convert(plain, p.setter.getGenericParameterTypes()[0], null);
                if (value != null || !p.setter.getParameterTypes()[0].isPrimitive()) p.setter.invoke(bean, value);
            } else if (p.anyField != null) {
                Object value = convert(plain, p.anyField.getGenericType(), null);
                if (value != null || !p.anyField.getType().isPrimitive()) p.anyField.set(bean, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not set " + p.storedName + " of " + bean.getClass(), e);
        }
    }

    /** Properties of a class by stored name: public getters and setters, and fields of any visibility. */
    private static Map<String, Prop> props(Class<?> c) {
        Map<String, Prop> cached = PROPS.get(c);
        if (cached != null) return cached;
        Map<String, Prop> byName = new LinkedHashMap<>();
        for (Method m : c.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class || m.isBridge()) continue;
            String name = m.getName();
            if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
                if (name.startsWith("get") && name.length() > 3) prop(byName, name.substring(3)).getter = m;
                else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    prop(byName, name.substring(2)).getter = m;
                }
            } else if (m.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3) {
                prop(byName, name.substring(3)).setter = m;
            }
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                String name = f.getName();
                Prop p = byName.get(name);
                if (p == null && name.startsWith("is") && name.length() > 2 && Character.isUpperCase(name.charAt(2))) {
                    p = byName.get(decapitalize(name.substring(2)));
                }
                if (p == null) p = prop(byName, name);
                if (p.anyField != null) continue; // a subclass field of the same name wins
                f.setAccessible(true);
                p.anyField = f;
                if (Modifier.isPublic(mod)) p.publicField = f;
            }
        }
        Map<String, Prop> byStoredName = new LinkedHashMap<>();
        for (Map.Entry<String, Prop> e : byName.entrySet()) {
            Prop p = e.getValue();
            p.storedName = e.getKey();
            for (AccessibleObject member : new AccessibleObject[] {p.getter, p.setter, p.anyField}) {
                if (member == null) continue;
                for (Annotation a : member.getAnnotations()) {
                    String type = a.annotationType().getName();
                    if (!type.startsWith("com.google.firebase.")) continue;
                    switch (a.annotationType().getSimpleName()) {
                        case "Exclude": p.excluded = true; break;
                        case "ServerTimestamp": p.serverTimestamp = true; break;
                        case "DocumentId": p.documentId = true; break;
                        case "PropertyName":
                            try {
                                p.storedName = (String) a.annotationType().getMethod("value").invoke(a);
                            } catch (ReflectiveOperationException ex) {
                                throw new IllegalStateException(ex);
                            }
                            break;
                        default: break;
                    }
                }
            }
            if (!byStoredName.containsKey(p.storedName) || !p.excluded) byStoredName.put(p.storedName, p);
        }
        PROPS.put(c, byStoredName);
        return byStoredName;
    }

    private static Prop prop(Map<String, Prop> byName, String suffix) {
        return byName.computeIfAbsent(decapitalize(suffix), k -> new Prop());
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Class<?> boxed(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return c;
    }

    private static IllegalArgumentException mismatch(Object v, Class<?> c) {
        return new IllegalArgumentException("Failed to convert a value of type " + v.getClass().getName() + " to " + c.getName());
    }
}
